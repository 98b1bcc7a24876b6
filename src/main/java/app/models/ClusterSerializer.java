package app.models;

import d8.KSerializer;
import d8.UnknownFieldException;
import e6.Intrinsics;
import e8.SerialDescriptor;
import f8.CompositeDecoder;
import f8.CompositeEncoder;
import f8.Decoder;
import f8.Encoder;
import g8.GeneratedSerializer;
import g8.PluginGeneratedSerialDescriptor;
import g8.StringSerializer;
import java.util.List;

/**
 * Serializer for Cluster. All six fields are required, so serialize writes every one without
 * default checks.
 */
public final class ClusterSerializer implements GeneratedSerializer {

    public static final ClusterSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ClusterSerializer clusterSerializer = new ClusterSerializer();
        INSTANCE = clusterSerializer;
        // The element count of 6 and the order of the j calls fix indices 0 to 5 used below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.Cluster", clusterSerializer, 6);
        pluginGeneratedSerialDescriptor.j("id", false);
        pluginGeneratedSerialDescriptor.j("name", false);
        pluginGeneratedSerialDescriptor.j("country", false);
        pluginGeneratedSerialDescriptor.j("inbounds", false);
        pluginGeneratedSerialDescriptor.j("domain", false);
        pluginGeneratedSerialDescriptor.j("api_domain", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Cluster cluster = (Cluster) obj;
        Intrinsics.X(encoder, "encoder");
        Intrinsics.X(cluster, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.c(desc);
        f3.b_2 structureEncoder = (f3.b_2) composite;
        structureEncoder.D(desc, 0, cluster.id);
        structureEncoder.D(desc, 1, cluster.name);
        structureEncoder.D(desc, 2, cluster.country);
        // inbounds uses the list serializer held in Cluster.childSerializers[3]. deserialize uses
        // the same entry.
        structureEncoder.C(desc, 3, Cluster.childSerializers[3], cluster.inbounds);
        structureEncoder.D(desc, 4, cluster.domain);
        structureEncoder.D(desc, 5, cluster.apiDomain);
        composite.b(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = Cluster.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, serializers[3], stringSerializer, stringSerializer};
    }

    @Override
    public final void typeParametersSerializers() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.X(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        KSerializer[] serializers = Cluster.childSerializers;
        List list = null;
        CompositeDecoder composite = decoder.c(desc);
        composite.y();
        String id = null;
        String country = null;
        String domain = null;
        String name = null;
        String apiDomain = null;
        int i = 0;
        boolean running = true;
        while (running) {
            // Each field sets bit 1 << index. A complete cluster gives 63; one without api_domain
            // gives 31.
            int index = composite.m(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    id = composite.d(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    name = composite.d(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    country = composite.d(desc, 2);
                    i |= 4;
                    break;
                case 3:
                    list = (List) composite.u(desc, 3, serializers[3], list);
                    i |= 8;
                    break;
                case 4:
                    domain = composite.d(desc, 4);
                    i |= 16;
                    break;
                case 5:
                    apiDomain = composite.d(desc, 5);
                    i |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.b(desc);
        // Arguments follow field order, with inbounds passed fourth, between country and domain.
        return new Cluster(i, id, name, country, list, domain, apiDomain);
    }
}
