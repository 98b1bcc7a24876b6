/*
 * Holds a user account read from serialized input. It has four required strings, an optional list
 * of grants, and optional deleted, blocked, name, telegramId, telegramUsername and image fields.
 * Its one constructor takes a decoder's presence mask and rejects input that lacks any required
 * field. equals, hashCode and toString all cover the same twelve fields, and any optional field
 * may be null.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class User {
    public static final KSerializer[] childSerializers;
    public static final UserCompanion Companion = new UserCompanion();
    public final List grants;
    public final String userId;
    public final String username;
    public final String email;
    public final String language;
    public final String deleted;
    public final String blocked;
    public final String firstName;
    public final String lastName;
    /**
     * A boxed Long, so that absence can be stored as null rather than as a number.
     */
    public final Long telegramId;
    public final String telegramUsername;
    public final UserImage image;

    static {
        // One slot for each field in constructor order. Only slot 4, for grants, holds a
        // serializer, and it reads a list of strings.
        childSerializers = new KSerializer[]{null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, null, null, null, null};
    }

    /**
     * Bit k of i marks the parameter in position k after i: 1 userId, 2 username, 4 email, 8
     * language, then 16 grants up to 2048 image.
     */
    public User(int i, String userId, String username, String email, String language, List grants, String deleted, String blocked, String firstName, String lastName, Long telegramId, String telegramUsername, UserImage image) {
        // 15 covers the four required fields. Missing any of them throws through
        // throwMissingFieldException, and the throw after it only ends the branch for Java. For i
        // = 7, 7 & 15 = 7, so language is reported missing.
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, UserSerializer.descriptor);
            throw null;
        }
        this.userId = userId;
        this.username = username;
        this.email = email;
        this.language = language;
        // Each optional field is stored only when its bit is set. Otherwise null is kept whatever
        // was passed. For i = 15 | 16 | 512 = 543, grants and telegramId are kept and the other
        // six optional fields are null.
        if ((i & 16) == 0) {
            this.grants = null;
        } else {
            this.grants = grants;
        }
        if ((i & 32) == 0) {
            this.deleted = null;
        } else {
            this.deleted = deleted;
        }
        if ((i & 64) == 0) {
            this.blocked = null;
        } else {
            this.blocked = blocked;
        }
        if ((i & 128) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }
        if ((i & 256) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        if ((i & 512) == 0) {
            this.telegramId = null;
        } else {
            this.telegramId = telegramId;
        }
        if ((i & 1024) == 0) {
            this.telegramUsername = null;
        } else {
            this.telegramUsername = telegramUsername;
        }
        if ((i & 2048) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        // Optional fields compare as equal when both are null.
        return Intrinsics.areEqual(this.userId, user.userId) && Intrinsics.areEqual(this.username, user.username) && Intrinsics.areEqual(this.email, user.email) && Intrinsics.areEqual(this.language, user.language) && Intrinsics.areEqual(this.grants, user.grants) && Intrinsics.areEqual(this.deleted, user.deleted) && Intrinsics.areEqual(this.blocked, user.blocked) && Intrinsics.areEqual(this.firstName, user.firstName) && Intrinsics.areEqual(this.lastName, user.lastName) && Intrinsics.areEqual(this.telegramId, user.telegramId) && Intrinsics.areEqual(this.telegramUsername, user.telegramUsername) && Intrinsics.areEqual(this.image, user.image);
    }

    @Override
    public final int hashCode() {
        // Starts from userId, username, email and language through ModelHelpers. Each later field
        // adds its hash (0 when null), and the sum is multiplied by 31 before the next field.
        int hash = ModelHelpers.hashStr(this.language, ModelHelpers.hashStr(this.email, ModelHelpers.hashStr(this.username, this.userId.hashCode() * 31, 31), 31), 31);
        List grants = this.grants;
        int hash2 = (hash + (grants == null ? 0 : grants.hashCode())) * 31;
        String deleted = this.deleted;
        int hash3 = (hash2 + (deleted == null ? 0 : deleted.hashCode())) * 31;
        String blocked = this.blocked;
        int hash4 = (hash3 + (blocked == null ? 0 : blocked.hashCode())) * 31;
        String firstName = this.firstName;
        int hash5 = (hash4 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        int hash6 = (hash5 + (lastName == null ? 0 : lastName.hashCode())) * 31;
        Long telegramId = this.telegramId;
        int hash7 = (hash6 + (telegramId == null ? 0 : telegramId.hashCode())) * 31;
        String telegramUsername = this.telegramUsername;
        int hash8 = (hash7 + (telegramUsername == null ? 0 : telegramUsername.hashCode())) * 31;
        UserImage userImage = this.image;
        // image is the last field, so it is added without a further multiply.
        return hash8 + (userImage != null ? userImage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label id is printed for the userId field.
        StringBuilder sb = new StringBuilder("User(id=");
        sb.append(this.userId);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", grants=");
        sb.append(this.grants);
        sb.append(", deleted=");
        sb.append(this.deleted);
        sb.append(", blocked=");
        sb.append(this.blocked);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", telegramId=");
        sb.append(this.telegramId);
        sb.append(", telegramUsername=");
        sb.append(this.telegramUsername);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(")");
        return sb.toString();
    }
}
