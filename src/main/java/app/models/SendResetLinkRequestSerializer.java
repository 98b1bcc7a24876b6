/*
 * Encodes and decodes SendResetLinkRequest as a structure with one element, username_or_email.
 * serialize writes that single string. deserialize reads elements until the decoder signals the
 * end and sets bit 0 when the string appears. It then hands the mask and the string to the
 * SendResetLinkRequest constructor.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class SendResetLinkRequestSerializer implements GeneratedSerializer {
   public static final SendResetLinkRequestSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] typeParametersSerializers() {
       return new KSerializer[0];
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SendResetLinkRequest request = (SendResetLinkRequest)value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      ((CompositeEncoder)output).encodeStringElement(serialDesc, 0, request.usernameOrEmail);
      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      input.decodeSequentially();
      boolean reading = true;
      // Stays null if the element never appears, and bit 0 of seen is then the only sign that it
      // was not read.
      String usernameOrEmail = null;
      // bit i of seen is set once element i has been decoded
      int seen = 0;
      while(reading) {
         int index = input.decodeElementIndex(serialDesc);
         // The descriptor has a single element, so any index other than -1 or 0 raises
         // UnknownFieldException.
         switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               usernameOrEmail = input.decodeStringElement(serialDesc, 0);
               seen |= 1;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // Example: an empty structure gives seen = 0 with a null string, while input containing
      // username_or_email gives seen = 1.
      return new SendResetLinkRequest(seen, usernameOrEmail);
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      SendResetLinkRequestSerializer serializer = new SendResetLinkRequestSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SendResetLinkRequest", serializer, 1);
      // false marks username_or_email as required.
      desc.addElement("username_or_email", false);
      descriptor = desc;
   }
}
