/*
 * Encodes and decodes UserImage as two string elements, data and mime_type. serialize writes both
 * unconditionally at indexes 0 and 1. deserialize reads them in whatever order the decoder
 * reports, records each in a bit mask, and passes the mask with both strings to the UserImage
 * constructor.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UserImageSerializer implements GeneratedSerializer {
   public static final UserImageSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] typeParametersSerializers() {
       return new KSerializer[0];
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      UserImage image = (UserImage)value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      CompositeEncoder writer = (CompositeEncoder)output;
      // No default checks are made because neither element is optional in the descriptor.
      writer.encodeStringElement(serialDesc, 0, image.data);
      writer.encodeStringElement(serialDesc, 1, image.mimeType);
      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      input.decodeSequentially();
      // Both strings start as null and stay null when their element is absent, so seen is the only
      // record of presence.
      String data = null;
      boolean reading = true;
      String mimeType = null;
      // bit i of seen is set once element i has been decoded
      int seen = 0;
      while(reading) {
         int index = input.decodeElementIndex(serialDesc);
         // -1 ends the loop. Any index other than 0 or 1 throws UnknownFieldException.
         switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               data = input.decodeStringElement(serialDesc, 0);
               seen |= 1;
               break;
            case 1:
               mimeType = input.decodeStringElement(serialDesc, 1);
               seen |= 2;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // Example: data alone gives seen = 1, mime_type alone gives 2, and both give 3.
      return new UserImage(seen, data, mimeType);
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // One StringSerializer instance fills both slots, matching the two non-null string elements
      // at indexes 0 and 1.
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      UserImageSerializer serializer = new UserImageSerializer();
      INSTANCE = serializer;
      // 2 is the element count. Both addElement calls pass false, so data and mime_type are
      // required.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.UserImage", serializer, 2);
      desc.addElement("data", false);
      desc.addElement("mime_type", false);
      descriptor = desc;
   }
}
