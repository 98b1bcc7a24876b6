/*
 * Converts Cluster values to and from kotlinx.serialization formats using a six-element
 * descriptor, where indices 0 to 5 are id, name, country, inbounds, domain and api_domain.
 * serialize writes all six elements in index order between beginStructure and endStructure.
 * deserialize reads elements in whatever order the decoder reports and records each index it sees
 * as a bit in a mask. It then passes the mask and the values to a Cluster constructor. Index 3 of
 * Cluster.childSerializers handles the inbounds list and is used by childSerializers, serialize
 * and deserialize alike.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class ClusterSerializer implements GeneratedSerializer {

    public static final ClusterSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ClusterSerializer clusterSerializer = new ClusterSerializer();
        INSTANCE = clusterSerializer;
        // The order of the addElement calls sets the indices that serialize and deserialize use,
        // so reordering them would change which field each index means. Each element is added with
        // false, so none of them is optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.Cluster", clusterSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("country", false);
        pluginGeneratedSerialDescriptor.addElement("inbounds", false);
        pluginGeneratedSerialDescriptor.addElement("domain", false);
        pluginGeneratedSerialDescriptor.addElement("api_domain", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Cluster cluster = (Cluster) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(cluster, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        CompositeEncoder structureEncoder = (CompositeEncoder) composite;
        structureEncoder.encodeStringElement(desc, 0, cluster.id);
        structureEncoder.encodeStringElement(desc, 1, cluster.name);
        structureEncoder.encodeStringElement(desc, 2, cluster.country);
        structureEncoder.encodeSerializableElement(desc, 3, Cluster.childSerializers[3], cluster.inbounds);
        structureEncoder.encodeStringElement(desc, 4, cluster.domain);
        structureEncoder.encodeStringElement(desc, 5, cluster.apiDomain);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = Cluster.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array order must match the descriptor indices: string serializers at 0, 1, 2, 4 and
        // 5, and Cluster's list serializer at 3.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, serializers[3], stringSerializer, stringSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        KSerializer[] serializers = Cluster.childSerializers;
        // list starts as null and is passed back as the previous value to
        // decodeSerializableElement, so a repeated index 3 is decoded with the earlier list
        // available to that serializer.
        List list = null;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        String id = null;
        String country = null;
        String domain = null;
        String name = null;
        String apiDomain = null;
        // i is the presence mask, where bit n is set when element n is decoded. For example,
        // reading id, inbounds and domain gives 1|8|16 = 25. The mask is passed to the Cluster
        // constructor together with the values.
        int i = 0;
        boolean running = true;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's signal that no elements remain, and it is the only way the
                // loop ends.
                case -1:
                    running = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    name = composite.decodeStringElement(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    country = composite.decodeStringElement(desc, 2);
                    i |= 4;
                    break;
                case 3:
                    list = (List) composite.decodeSerializableElement(desc, 3, serializers[3], list);
                    i |= 8;
                    break;
                case 4:
                    domain = composite.decodeStringElement(desc, 4);
                    i |= 16;
                    break;
                case 5:
                    apiDomain = composite.decodeStringElement(desc, 5);
                    i |= 32;
                    break;
                // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure closes the structure opened by beginStructure, and it runs only after the
        // loop has seen the end signal.
        composite.endStructure(desc);
        return new Cluster(i, id, name, country, list, domain, apiDomain);
    }
}
