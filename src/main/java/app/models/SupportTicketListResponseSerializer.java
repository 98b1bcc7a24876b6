/*
 * Converts SupportTicketListResponse to and from a six-element structure: a list of issues, total,
 * page, limit, hasMore and nextPageToken. serialize writes the first five every time and writes
 * the token only when needed. deserialize gathers elements in decoder order, sets one bit per
 * element in seen, and passes the mask and values to the SupportTicketListResponse constructor.
 * serialize, deserialize and childSerializers all take the issue list serializer from slot 0 of
 * SupportTicketListResponse.childSerializers, which keeps encoding and decoding in step.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SupportTicketListResponseSerializer implements GeneratedSerializer {
   public static final SupportTicketListResponseSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] typeParametersSerializers() {
       return new KSerializer[0];
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SupportTicketListResponse response = (SupportTicketListResponse)value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      KSerializer issuesSerializer = SupportTicketListResponse.childSerializers[0];
      CompositeEncoder writer = (CompositeEncoder)output;
      // Elements 0 to 4 are written in descriptor order with no default check, because the
      // descriptor marks them as required.
      writer.encodeSerializableElement(serialDesc, 0, issuesSerializer, response.issues);
      writer.encodeIntElement(serialDesc, 1, response.total);
      writer.encodeIntElement(serialDesc, 2, response.page);
      writer.encodeIntElement(serialDesc, 3, response.limit);
      writer.encodeBooleanElement(serialDesc, 4, response.hasMore);
      // the page token is written when the format asks for defaults or when it is set
      boolean encodeToken = writer.shouldEncodeElementDefault(serialDesc, 5);
      String nextPageToken = response.nextPageToken;
      // Example: a null nextPageToken is skipped under normal settings, so the output ends after
      // hasMore. A non-null token is written through StringSerializer at index 5.
      if (encodeToken || nextPageToken != null) {
         writer.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, nextPageToken);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      KSerializer[] serializers = SupportTicketListResponse.childSerializers;
      input.decodeSequentially();
      List issues = null;
      String nextPageToken = null;
      // bit i of seen is set once element i has been decoded
      int seen = 0;
      // The int and boolean locals start at 0 and false. Only seen shows whether they were
      // actually read.
      int total = 0;
      int page = 0;
      int limit = 0;
      boolean hasMore = false;
      boolean reading = true;
      while(reading) {
         int index = input.decodeElementIndex(serialDesc);
         // -1 ends the loop. Indexes outside 0 to 5 raise UnknownFieldException.
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               issues = (List)input.decodeSerializableElement(serialDesc, 0, serializers[0], issues);
               seen |= 1;
               break;
            case 1:
               total = input.decodeIntElement(serialDesc, 1);
               seen |= 2;
               break;
            case 2:
               page = input.decodeIntElement(serialDesc, 2);
               seen |= 4;
               break;
            case 3:
               limit = input.decodeIntElement(serialDesc, 3);
               seen |= 8;
               break;
            case 4:
               hasMore = input.decodeBooleanElement(serialDesc, 4);
               seen |= 16;
               break;
            case 5:
               nextPageToken = (String)input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, nextPageToken);
               seen |= 32;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // Example: input with all five required elements and no token gives seen = 31 (bits 0 to 4).
      // Adding a token raises it to 63.
      return new SupportTicketListResponse(seen, issues, total, page, limit, hasMore, nextPageToken);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = SupportTicketListResponse.childSerializers;
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // Entries follow descriptor order. The token is wrapped by getNullable so that null is
      // accepted, and the three ints share one IntSerializer.
      return new KSerializer[]{serializers[0], intSerializer, intSerializer, intSerializer, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      SupportTicketListResponseSerializer serializer = new SupportTicketListResponseSerializer();
      INSTANCE = serializer;
      // These are the serial names, including the camel-case hasMore and nextPageToken. Only
      // nextPageToken passes true, which marks it optional.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.vless.client.data.models.SupportTicketListResponse", serializer, 6);
      desc.addElement("issues", false);
      desc.addElement("total", false);
      desc.addElement("page", false);
      desc.addElement("limit", false);
      desc.addElement("hasMore", false);
      desc.addElement("nextPageToken", true);
      descriptor = desc;
   }
}
