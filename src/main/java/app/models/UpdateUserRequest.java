/*
 * Update request with six nullable fields: email, firstName, lastName, telegramUsername, an image
 * and language. The mask constructor keeps an argument only when its bit in seen is set and stores
 * null otherwise. The direct constructor copies all six as given, nulls included. equals compares
 * every field with null-safe areEqual, and hashCode folds the fields with multiplier 31, counting
 * null as 0.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class UpdateUserRequest {
    public static final UpdateUserRequestCompanion Companion = new UpdateUserRequestCompanion();
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String telegramUsername;
    public final UserImage image;
    public final String language;

    /**
     * Bits follow parameter order: email 1, firstName 2, lastName 4, telegramUsername 8, image 16,
     * language 32. Example: seen 33 keeps email and language and sets the other four to null, even
     * if non-null arguments were passed.
     */
    public UpdateUserRequest(int seen, String email, String firstName, String lastName, String telegramUsername, UserImage image, String language) {
        if ((seen & 1) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seen & 2) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }
        if ((seen & 4) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        if ((seen & 8) == 0) {
            this.telegramUsername = null;
        } else {
            this.telegramUsername = telegramUsername;
        }
        if ((seen & 16) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
        if ((seen & 32) == 0) {
            this.language = null;
        } else {
            this.language = language;
        }
    }

    /**
     * No argument is checked, so any mix of nulls is accepted.
     */
    public UpdateUserRequest(String email, String firstName, String lastName, String telegramUsername, UserImage image, String language) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.telegramUsername = telegramUsername;
        this.image = image;
        this.language = language;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateUserRequest)) {
            return false;
        }
        // Fields are compared in declaration order, and the first difference returns false.
        UpdateUserRequest updateUserRequest = (UpdateUserRequest)other;
        if (!Intrinsics.areEqual(this.email, updateUserRequest.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, updateUserRequest.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, updateUserRequest.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telegramUsername, updateUserRequest.telegramUsername)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, updateUserRequest.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, updateUserRequest.language)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int emailHash = this.email == null ? 0 : this.email.hashCode();
        int firstNameHash = this.firstName == null ? 0 : this.firstName.hashCode();
        int lastNameHash = this.lastName == null ? 0 : this.lastName.hashCode();
        int telegramUsernameHash = this.telegramUsername == null ? 0 : this.telegramUsername.hashCode();
        UserImage userImage = this.image;
        int imageHash = userImage == null ? 0 : userImage.hashCode();
        int languageHash = this.language == null ? 0 : this.language.hashCode();
        // Expands to (((((email*31 + firstName)*31 + lastName)*31 + telegramUsername)*31 +
        // image)*31 + language in int arithmetic. Example: all fields null gives 0; with only
        // language set to "x", the result is "x".hashCode(), which is 120.
        return ((imageHash + ((telegramUsernameHash + ((lastNameHash + ((firstNameHash + (emailHash * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F + languageHash);
    }

    @Override
    public final String toString() {
        // The builder ends at "language="; ModelHelpers.str receives the language value and the
        // closing ")" to finish the text.
        return ModelHelpers.str(new StringBuilder("UpdateUserRequest(email=").append(this.email).append(", firstName=").append(this.firstName)
                .append(", lastName=").append(this.lastName).append(", telegramUsername=").append(this.telegramUsername)
                .append(", image=").append(this.image).append(", language="), this.language, ")");
    }
}
