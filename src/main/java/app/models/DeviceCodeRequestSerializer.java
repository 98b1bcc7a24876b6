/*
 * Converts DeviceCodeRequest to and from a structured format through kotlinx.serialization, using
 * one descriptor of seven named elements built in the static block. serialize writes client_id and
 * client_secret every time. It writes each of the other five elements only when the format asks
 * for defaults or when the value differs from its default. deserialize reads elements in whatever
 * order the decoder reports them, records each in a bit mask, and passes that mask with the values
 * to the DeviceCodeRequest constructor. The indexes used in serialize, deserialize and
 * childSerializers must follow the order of the addElement calls.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;

public final class DeviceCodeRequestSerializer implements GeneratedSerializer {
   /**
    * Assigned in the static block together with descriptor, so both exist as soon as the class is
    * initialised.
    */
   public static final DeviceCodeRequestSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] typeParametersSerializers() {
       // DeviceCodeRequest has no type parameters, so the array is empty.
       return new KSerializer[0];
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      DeviceCodeRequest request = (DeviceCodeRequest)value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder writer = encoder.beginStructure(serialDesc);
      // Indexes 0 and 1 are written with no default check because the descriptor marks them as
      // required.
      writer.encodeStringElement(serialDesc, 0, request.clientId);
      writer.encodeStringElement(serialDesc, 1, request.clientSecret);
      // optional elements are written when the format asks for defaults or when they differ from them
      boolean encodeScope = writer.shouldEncodeElementDefault(serialDesc, 2);
      List scope = request.scope;
      // scope is compared with listOf("self:*"). An equal list is left out at index 2 unless
      // writer.shouldEncodeElementDefault returns true.
      if (encodeScope || !Intrinsics.areEqual(scope, CollectionsKt.listOf("self:*"))) {
         // The list serializer comes from slot 2 of DeviceCodeRequest.childSerializers, the same
         // slot deserialize uses for this element.
         writer.encodeSerializableElement(serialDesc, 2, DeviceCodeRequest.childSerializers[2], scope);
      }

      boolean encodeTtl = writer.shouldEncodeElementDefault(serialDesc, 3);
      int ttlSeconds = request.ttlSeconds;
      // 300 acts as the default for ttl_seconds. Under the usual settings a ttlSeconds of 300 is
      // skipped, while 600 is written at index 3.
      if (encodeTtl || ttlSeconds != 300) {
         writer.encodeIntElement(serialDesc, 3, ttlSeconds);
      }

      boolean encodeIpAddress = writer.shouldEncodeElementDefault(serialDesc, 4);
      String ipAddress = request.ipAddress;
      // Null is the default for ip_address, model and uuid, so a null value is dropped unless
      // defaults are requested. A non-null value goes through StringSerializer.
      if (encodeIpAddress || ipAddress != null) {
         writer.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, ipAddress);
      }

      boolean encodeModel = writer.shouldEncodeElementDefault(serialDesc, 5);
      String model = request.model;
      if (encodeModel || model != null) {
         writer.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, model);
      }

      boolean encodeUuid = writer.shouldEncodeElementDefault(serialDesc, 6);
      String uuid = request.uuid;
      if (encodeUuid || uuid != null) {
         writer.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, uuid);
      }

      writer.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      KSerializer[] serializers = DeviceCodeRequest.childSerializers;
      input.decodeSequentially();
      // bit i of seen is set once element i has been decoded
      int seen = 0;
      // ttlSeconds starts at 0, not 300. When ttl_seconds is absent, the constructor receives 0
      // with bit 3 (value 8) of seen clear.
      int ttlSeconds = 0;
      String clientId = null;
      String clientSecret = null;
      List scope = null;
      String ipAddress = null;
      String model = null;
      String uuid = null;
      boolean reading = true;
      while(reading) {
         // -1 means no elements remain. Any index outside 0 to 6 is rejected with
         // UnknownFieldException.
         int index = input.decodeElementIndex(serialDesc);
         switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               clientId = input.decodeStringElement(serialDesc, 0);
               seen |= 1;
               break;
            case 1:
               clientSecret = input.decodeStringElement(serialDesc, 1);
               seen |= 2;
               break;
            case 2:
               // The current scope is handed in as the previous value for this element.
               scope = (List)input.decodeSerializableElement(serialDesc, 2, serializers[2], scope);
               seen |= 4;
               break;
            case 3:
               ttlSeconds = input.decodeIntElement(serialDesc, 3);
               seen |= 8;
               break;
            case 4:
               ipAddress = (String)input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, ipAddress);
               seen |= 16;
               break;
            case 5:
               model = (String)input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, model);
               seen |= 32;
               break;
            case 6:
               uuid = (String)input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, uuid);
               seen |= 64;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // Example: input holding only client_id and client_secret gives seen = 3 (bits 0 and 1). In
      // that case scope, ttlSeconds and the three strings arrive as null, 0 and null, with their
      // bits clear.
      return new DeviceCodeRequest(seen, clientId, clientSecret, scope, ttlSeconds, ipAddress, model, uuid);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = DeviceCodeRequest.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Entries follow descriptor order. The last three wrap StringSerializer with getNullable so
      // that null values are accepted.
      return new KSerializer[]{stringSerializer, stringSerializer, serializers[2], IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      DeviceCodeRequestSerializer serializer = new DeviceCodeRequestSerializer();
      INSTANCE = serializer;
      // Seven elements are declared, and the boolean passed to addElement marks an element
      // optional. client_id and client_secret pass false, so they are required; the other five may
      // be absent.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.DeviceCodeRequest", serializer, 7);
      desc.addElement("client_id", false);
      desc.addElement("client_secret", false);
      desc.addElement("scope", true);
      desc.addElement("ttl_seconds", true);
      desc.addElement("ip_address", true);
      desc.addElement("model", true);
      desc.addElement("uuid", true);
      descriptor = desc;
   }
}
