/*
 * Returns UserImageSerializer.INSTANCE as the KSerializer for UserImage.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class UserImageCompanion {
   public final KSerializer serializer() {
      return (KSerializer)UserImageSerializer.INSTANCE;
   }
}
