/*
 * Reads and writes Notification values with kotlinx.serialization through one descriptor of eight
 * named elements: _id, username, message, subject, source_idempotency_key, created_at, read_at and
 * sent_methods. serialize compares each element with its default (null, the empty string or an
 * empty list) and skips it unless the format requests defaults. deserialize loops over the element
 * indexes the decoder reports, stores each value and sets one bit per element in seen. It then
 * passes the mask and the values to the Notification constructor. Indexes in both methods and in
 * childSerializers follow the addElement order in the static block.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;

/**
 * Serializer for Notification. All eight descriptor elements are optional, so an empty object
 * decodes with seen equal to 0.
 */
public final class NotificationSerializer implements GeneratedSerializer {
   /**
    * Both INSTANCE and descriptor are assigned in the static block, so descriptor is set before
    * any instance method can run.
    */
   public static final NotificationSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] typeParametersSerializers() {
       return new KSerializer[0];
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Notification notification = (Notification)value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // optional elements are written when the format asks for defaults or when they differ from them
      boolean encodeId = output.shouldEncodeElementDefault(serialDesc, 0);
      String id = notification.id;
      // _id is nullable with null as its default, so a null id is left out and a set id is written
      // through StringSerializer.
      if (encodeId || id != null) {
         output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, id);
      }

      boolean encodeUsername = output.shouldEncodeElementDefault(serialDesc, 1);
      String username = notification.username;
      // username and message are compared with the empty string, and an equal value is skipped
      // unless output.shouldEncodeElementDefault returns true.
      if (encodeUsername || !Intrinsics.areEqual(username, "")) {
         ((CompositeEncoder)output).encodeStringElement(serialDesc, 1, username);
      }

      boolean encodeMessage = output.shouldEncodeElementDefault(serialDesc, 2);
      String message = notification.message;
      if (encodeMessage || !Intrinsics.areEqual(message, "")) {
         ((CompositeEncoder)output).encodeStringElement(serialDesc, 2, message);
      }

      boolean encodeSubject = output.shouldEncodeElementDefault(serialDesc, 3);
      String subject = notification.subject;
      // The same null check applies to subject, source_idempotency_key, created_at and read_at at
      // indexes 3 to 6.
      if (encodeSubject || subject != null) {
         output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, subject);
      }

      boolean encodeKey = output.shouldEncodeElementDefault(serialDesc, 4);
      String sourceIdempotencyKey = notification.sourceIdempotencyKey;
      if (encodeKey || sourceIdempotencyKey != null) {
         output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, sourceIdempotencyKey);
      }

      boolean encodeCreatedAt = output.shouldEncodeElementDefault(serialDesc, 5);
      String createdAt = notification.createdAt;
      if (encodeCreatedAt || createdAt != null) {
         output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, createdAt);
      }

      boolean encodeReadAt = output.shouldEncodeElementDefault(serialDesc, 6);
      String readAt = notification.readAt;
      if (encodeReadAt || readAt != null) {
         output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, readAt);
      }

      boolean encodeSentMethods = output.shouldEncodeElementDefault(serialDesc, 7);
      List sentMethods = notification.sentMethods;
      // sentMethods is written only when it differs from an empty list or when output.shouldEncodeElementDefault returns true.
      if (encodeSentMethods || !Intrinsics.areEqual(sentMethods, CollectionsKt.emptyList())) {
         // Slot 7 of Notification.childSerializers is used, so encoding and decoding share one
         // serializer for this element.
         KSerializer sentMethodsSerializer = Notification.childSerializers[7];
         ((CompositeEncoder)output).encodeSerializableElement(serialDesc, 7, sentMethodsSerializer, sentMethods);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      KSerializer[] serializers = Notification.childSerializers;
      input.decodeSequentially();
      // Every local starts as null, so an element missing from the input shows up only as a clear
      // bit in seen, not in its value.
      String id = null;
      String username = null;
      String message = null;
      String subject = null;
      String sourceIdempotencyKey = null;
      String createdAt = null;
      String readAt = null;
      List sentMethods = null;
      // bit i of seen is set once element i has been decoded
      int seen = 0;
      boolean reading = true;
      while(reading) {
         // -1 ends the loop. Indexes other than 0 to 7 raise UnknownFieldException carrying that
         // index.
         int index = input.decodeElementIndex(serialDesc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               id = (String)input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, id);
               seen |= 1;
               break;
            case 1:
               // username and message use decodeStringElement, which yields a plain String, unlike
               // the nullable string elements around them.
               username = input.decodeStringElement(serialDesc, 1);
               seen |= 2;
               break;
            case 2:
               message = input.decodeStringElement(serialDesc, 2);
               seen |= 4;
               break;
            case 3:
               subject = (String)input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, subject);
               seen |= 8;
               break;
            case 4:
               sourceIdempotencyKey = (String)input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, sourceIdempotencyKey);
               seen |= 16;
               break;
            case 5:
               createdAt = (String)input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, createdAt);
               seen |= 32;
               break;
            case 6:
               readAt = (String)input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, readAt);
               seen |= 64;
               break;
            case 7:
               sentMethods = (List)input.decodeSerializableElement(serialDesc, 7, serializers[7], sentMethods);
               seen |= 128;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // Example: an object holding only username and sent_methods gives seen = 2 | 128 = 130. In
      // that case id, message and the other strings stay null.
      return new Notification(seen, id, username, message, subject, sourceIdempotencyKey, createdAt, readAt, sentMethods);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = Notification.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Slots follow descriptor order. Slots 0 and 3 to 6 hold nullable wrappers. Slots 1 and 2
      // hold plain StringSerializer because username and message are non-null strings. Slot 7
      // holds the list serializer from Notification.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), serializers[7]};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      NotificationSerializer serializer = new NotificationSerializer();
      INSTANCE = serializer;
      // The element count passed here is 8. Every addElement call passes true, so each element is
      // optional. The names given are the serial names used when encoding and decoding.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.Notification", serializer, 8);
      desc.addElement("_id", true);
      desc.addElement("username", true);
      desc.addElement("message", true);
      desc.addElement("subject", true);
      desc.addElement("source_idempotency_key", true);
      desc.addElement("created_at", true);
      desc.addElement("read_at", true);
      desc.addElement("sent_methods", true);
      descriptor = desc;
   }
}
