/*
 * Returns SendResetLinkRequestSerializer.INSTANCE as the KSerializer for SendResetLinkRequest.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class SendResetLinkRequestCompanion {
   public final KSerializer serializer() {
      return (KSerializer)SendResetLinkRequestSerializer.INSTANCE;
   }
}
