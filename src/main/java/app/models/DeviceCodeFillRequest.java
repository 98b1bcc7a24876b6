/*
 * Holds one code string as an immutable value whose equality, hashing and text form all depend
 * only on that string. The two-argument constructor is the decoding path: it checks a bit mask of
 * decoded elements before storing the code. The one-argument constructor stores the code directly.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(
   parameters = 0
)
public final class DeviceCodeFillRequest {
   public static final DeviceCodeFillRequestCompanion Companion = new DeviceCodeFillRequestCompanion();
   public final String code;

   /**
    * seen is a bit mask in which bit 0 stands for code. For example, seen = 1 passes the check,
    * while seen = 0 makes throwMissingFieldException report the element against
    * DeviceCodeFillRequestSerializer.descriptor.
    */
   public DeviceCodeFillRequest(int seen, String code) {
      // the code element is required when decoding
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, DeviceCodeFillRequestSerializer.descriptor);
      }

      this.code = code;
   }

   public DeviceCodeFillRequest(String code) {
      this.code = code;
   }

   @Override
   public final String toString() {
      String code = this.code;
      return "DeviceCodeFillRequest(code=" + code + ")";
   }

   @Override
   public final int hashCode() {
      return this.code.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeviceCodeFillRequest)) {
         return false;
      } else {
         DeviceCodeFillRequest that = (DeviceCodeFillRequest)other;
         return Intrinsics.areEqual(this.code, that.code);
      }
   }
}
