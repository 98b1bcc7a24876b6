/*
 * Converts Device objects to and from kotlinx.serialization formats, using one shared singleton
 * and a ten-element descriptor that the static block builds once. The order in which elements are
 * added fixes each element's index. deserialize maps each index the decoder returns to a local
 * variable, sets bit 1<<index in a presence mask, and passes the mask and all values to the Device
 * constructor. serialize writes the same ten elements in the same index order. childSerializers
 * and the slots taken by position from Device.$childSerializers (1 for type, 7 for ips) must stay
 * aligned with that order.
 */
package app.models;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class DeviceSerializer implements GeneratedSerializer {

    public static final DeviceSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DeviceSerializer deviceSerializer = new DeviceSerializer();
        INSTANCE = deviceSerializer;
        // PluginGeneratedSerialDescriptor sizes its element storage from this count, so 10 must
        // match the number of addElement calls below.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.Device", deviceSerializer, 10);
        // Each false flag marks the element as not optional, so none of the ten has a default. The
        // key strings, such as cluster_name and external_uuid, are what formats read and write.
        // Each call's position becomes the element index used by every method here.
        generatedSerialDescriptor.addElement("_id", false);
        generatedSerialDescriptor.addElement("type", false);
        generatedSerialDescriptor.addElement("created", false);
        generatedSerialDescriptor.addElement("cluster_name", false);
        generatedSerialDescriptor.addElement("online", false);
        generatedSerialDescriptor.addElement("down", false);
        generatedSerialDescriptor.addElement("up", false);
        generatedSerialDescriptor.addElement("ips", false);
        generatedSerialDescriptor.addElement("name", false);
        generatedSerialDescriptor.addElement("external_uuid", false);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Device takes no type parameters, so there are no type-parameter serializers to report.
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // Only slots 1 and 7 of this array are read in this method, for the type and ips elements.
        // Both are looked up by position, so the array order must follow the descriptor.
        KSerializer[] serializers = Device.$childSerializers;
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int i = 0;
        // The locals start as null or false. An element the input never supplies reaches the
        // constructor with that starting value and with its bit clear in i.
        String id = null;
        String created = null;
        String clusterName = null;
        Long down = null;
        Long up = null;
        List ips = null;
        String name = null;
        String externalUuid = null;
        DeviceType deviceType = null;
        boolean online = false;
        while (reading) {
            // The loop handles indices in whatever order the format returns them. If an index
            // repeats, the local is overwritten and the same bit is set again. The value -1 ends
            // the structure.
            int elementIndex = compositeDecoder.decodeElementIndex(desc);
            switch (elementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(desc, 0);
                    // Bit positions equal element indices. For example, input carrying only _id,
                    // online and ips leaves i = 1 | 16 | 128 = 145.
                    i |= 1;
                    break;
                case 1:
                    // The current value is passed as the previous value, so a repeated type
                    // element is decoded with the earlier one available to the serializer.
                    deviceType = (DeviceType) compositeDecoder.decodeSerializableElement(desc, 1, serializers[1], deviceType);
                    i |= 2;
                    break;
                case 2:
                    created = compositeDecoder.decodeStringElement(desc, 2);
                    i |= 4;
                    break;
                case 3:
                    clusterName = compositeDecoder.decodeStringElement(desc, 3);
                    i |= 8;
                    break;
                case 4:
                    online = compositeDecoder.decodeBooleanElement(desc, 4);
                    i |= 16;
                    break;
                case 5:
                    // Elements 5 to 9 go through the nullable path, so an explicit null on input
                    // yields null and still sets the element's bit.
                    down = (Long) compositeDecoder.decodeNullableSerializableElement(desc, 5, LongSerializer.INSTANCE, down);
                    i |= 32;
                    break;
                case 6:
                    up = (Long) compositeDecoder.decodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, up);
                    i |= 64;
                    break;
                case 7:
                    ips = (List) compositeDecoder.decodeNullableSerializableElement(desc, 7, serializers[7], ips);
                    i |= 128;
                    break;
                case 8:
                    name = (String) compositeDecoder.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, name);
                    i |= 256;
                    break;
                case 9:
                    externalUuid = (String) compositeDecoder.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, externalUuid);
                    i |= 512;
                    break;
                default:
                    // An index outside 0..9 is one this descriptor does not define, so decoding
                    // stops here.
                    throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoder.endStructure(desc);
        // The presence mask comes first, followed by every local in descriptor order, including
        // any that were never read.
        return new Device(i, id, deviceType, created, clusterName, online, down, up, ips, name, externalUuid);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = Device.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions mirror the descriptor. Indices 5 to 9 are wrapped with getNullable to match
        // their nullable decode and encode calls, while 0 to 4 are non-null.
        return new KSerializer[]{stringSerializer, serializers[1], stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[7]), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Device device = (Device) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(device, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        CompositeEncoder encoderImpl = (CompositeEncoder) compositeEncoder;
        // Every element is written unconditionally in index order, including nullable ones holding
        // null. No shouldEncodeElementDefault check applies because no element is marked optional.
        encoderImpl.encodeStringElement(desc, 0, device.id);
        KSerializer[] serializers = Device.$childSerializers;
        encoderImpl.encodeSerializableElement(desc, 1, serializers[1], device.type);
        encoderImpl.encodeStringElement(desc, 2, device.created);
        encoderImpl.encodeStringElement(desc, 3, device.clusterName);
        encoderImpl.encodeBooleanElement(desc, 4, device.online);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        encoderImpl.encodeNullableSerializableElement(desc, 5, longSerializer, device.down);
        encoderImpl.encodeNullableSerializableElement(desc, 6, longSerializer, device.up);
        encoderImpl.encodeNullableSerializableElement(desc, 7, serializers[7], device.ips);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        encoderImpl.encodeNullableSerializableElement(desc, 8, stringSerializer, device.name);
        encoderImpl.encodeNullableSerializableElement(desc, 9, stringSerializer, device.externalUuid);
        // Closes the structure opened by beginStructure above; the two calls must be paired around
        // the element writes.
        compositeEncoder.endStructure(desc);
    }
}
