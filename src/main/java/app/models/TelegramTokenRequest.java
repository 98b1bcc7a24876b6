/*
 * Immutable token request with a client id, an optional client secret, a scope list, a
 * TelegramAuthData value, raw init data and a referral. The bitmask constructor used on decode
 * requires only clientId. Other absent elements become null, except scope, which becomes an empty
 * list. A second constructor takes only a scope and auth data and fills in the rest itself.
 * equals, hashCode and toString cover all six fields.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class TelegramTokenRequest {

    public static final TelegramTokenRequestCompanion Companion = new TelegramTokenRequestCompanion();
    /**
     * Only index 2, scope, has a serializer stored here, an ArrayListSerializer of strings; the
     * other slots are null.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null};
    public final String clientId;
    public final String clientSecret;
    public final List scope;
    public final TelegramAuthData telegram;
    public final String telegramInitData;
    public final String referral;

    // Bit n of seen is set when element n was decoded; clientId is required
    public TelegramTokenRequest(int seen, String clientId, String clientSecret, List scope, TelegramAuthData telegram, String telegramInitData, String referral) {
        // Bit 0 is clientId: seen = 6 (secret and scope only) masks to 0, so construction fails
        // against TelegramTokenRequestSerializer.descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TelegramTokenRequestSerializer.descriptor);
            // Never reached because the helper throws; it closes the path for the final-field
            // assignments.
            throw null;
        }
        this.clientId = clientId;
        if ((seen & 2) == 0) {
            this.clientSecret = null;
        } else {
            this.clientSecret = clientSecret;
        }
        if ((seen & 4) == 0) {
            // EmptyList keeps scope non-null when absent, which hashCode needs because it calls
            // scope.hashCode() directly.
            this.scope = EmptyList.INSTANCE;
        } else {
            this.scope = scope;
        }
        if ((seen & 8) == 0) {
            this.telegram = null;
        } else {
            this.telegram = telegram;
        }
        if ((seen & 16) == 0) {
            this.telegramInitData = null;
        } else {
            this.telegramInitData = telegramInitData;
        }
        if ((seen & 32) == 0) {
            this.referral = null;
        } else {
            this.referral = referral;
        }
    }

    public TelegramTokenRequest(List scope, TelegramAuthData telegram) {
        // clientId and clientSecret are set to constant strings, and telegramInitData and referral
        // stay null. scope and telegram are stored as given, without null checks.
        this.clientId = "YOUR_CLIENT_ID";
        this.clientSecret = "YOUR_CLIENT_SECRET";
        this.scope = scope;
        this.telegram = telegram;
        this.telegramInitData = null;
        this.referral = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TelegramTokenRequest)) {
            return false;
        }
        TelegramTokenRequest telegramTokenRequest = (TelegramTokenRequest) obj;
        if (!Intrinsics.areEqual(this.clientId, telegramTokenRequest.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientSecret, telegramTokenRequest.clientSecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scope, telegramTokenRequest.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telegram, telegramTokenRequest.telegram)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telegramInitData, telegramTokenRequest.telegramInitData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referral, telegramTokenRequest.referral)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // clientId is dereferenced, so it must be non-null; nullable fields add 0 when absent.
        int clientIdHash = this.clientId.hashCode() * 31;
        String clientSecret = this.clientSecret;
        int clientSecretHash = (clientIdHash + (clientSecret == null ? 0 : clientSecret.hashCode())) * 31;
        // scope is dereferenced too, so hashCode needs a non-null scope; on the decode path its
        // EmptyList default provides one.
        int scopeHash = this.scope.hashCode() + clientSecretHash;
        int result = scopeHash * 31;
        TelegramAuthData telegramAuthData = this.telegram;
        int telegramHash = (result + (telegramAuthData == null ? 0 : telegramAuthData.hashCode())) * 31;
        String telegramInitData = this.telegramInitData;
        int initDataHash = telegramInitData == null ? 0 : telegramInitData.hashCode();
        String referral = this.referral;
        // For every field the running value is multiplied by 31 before the next hash is added, so
        // the order of the fields changes the result.
        return ((initDataHash + telegramHash) * 31) + (referral != null ? referral.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TelegramTokenRequest(clientId=");
        sb.append(this.clientId);
        sb.append(", clientSecret=");
        sb.append(this.clientSecret);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", telegram=");
        sb.append(this.telegram);
        sb.append(", telegramInitData=");
        sb.append(this.telegramInitData);
        sb.append(", referral=");
        return ModelHelpers.str(sb, this.referral, ")");
    }
}
