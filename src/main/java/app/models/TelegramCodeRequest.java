/*
 * Describes a request for a code: client credentials, a list of scopes, a lifetime in seconds, an
 * optional IP address and an optional model. The two-argument constructor fills the credentials
 * with fixed literals, the lifetime with 300 and the IP with null. The mask-taking constructor
 * fills fields from decoded input and supplies defaults for the four optional ones. equals,
 * hashCode and toString cover all six fields in declaration order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.CollectionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class TelegramCodeRequest {
    public static final TelegramCodeRequestCompanion Companion = new TelegramCodeRequestCompanion();

    /**
     * Slot 2, for scope, holds an ArrayListSerializer of strings; the other slots are null.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null};

    public final String clientId;

    public final String clientSecret;

    /**
     * Raw List whose elements are strings, per the serializer in childSerializers slot 2.
     */
    public final List scope;

    public final int ttlSeconds;

    public final String ipAddress;

    public final String model;

    /**
     * scope and model are taken as given, with no null check.
     */
    public TelegramCodeRequest(List scope, String model) {
        this.clientId = "YOUR_CLIENT_ID";
        this.clientSecret = "YOUR_CLIENT_SECRET";
        this.scope = scope;
        this.ttlSeconds = 300;
        this.ipAddress = null;
        this.model = model;
    }

    // i: bit mask of the properties present in the decoded input
    public TelegramCodeRequest(int i, int i2, String clientId, String clientSecret, String ipAddress, String model, List scope) {
        // 3 covers bits 0 and 1, so clientId and clientSecret are required. A mask without either
        // one throws.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, TelegramCodeRequestSerializer.descriptor);
            throw null;
        }
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        if ((i & 4) == 0) {
            // An absent scope defaults to a list holding the single entry self:*.
            this.scope = CollectionsKt.listOf("self:*");
        } else {
            this.scope = scope;
        }
        // Bit 3 selects the decoded lifetime. With mask 3 and any i2 the lifetime is 300; with
        // mask 11 and an i2 of 60 it is 60.
        this.ttlSeconds = (i & 8) == 0 ? 300 : i2;
        // ipAddress (bit 4) and model (bit 5) default to null when absent.
        if ((i & 16) == 0) {
            this.ipAddress = null;
        } else {
            this.ipAddress = ipAddress;
        }
        if ((i & 32) == 0) {
            this.model = null;
        } else {
            this.model = model;
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TelegramCodeRequest)) {
            return false;
        }
        TelegramCodeRequest otherRequest = (TelegramCodeRequest) obj;
        if (!Intrinsics.areEqual(this.clientId, otherRequest.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientSecret, otherRequest.clientSecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scope, otherRequest.scope)) {
            return false;
        }
        // ttlSeconds is an int, so it is compared with != rather than areEqual.
        if (this.ttlSeconds != otherRequest.ttlSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ipAddress, otherRequest.ipAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, otherRequest.model)) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        int w = this.clientId.hashCode() * 31;
        int g = ModelHelpers.hashStr(this.clientSecret, w, 31);
        int i = (this.scope.hashCode() + g) * 31;
        // The lifetime folds in through ModelHelpers.hashInt. clientId and scope are dereferenced
        // directly, while a null ipAddress or model contributes 0.
        int combined = ModelHelpers.hashInt(this.ttlSeconds, i, 31);
        String ipAddress = this.ipAddress;
        int hashCode4 = (combined + (ipAddress == null ? 0 : ipAddress.hashCode())) * 31;
        String model = this.model;
        return hashCode4 + (model == null ? 0 : model.hashCode());
    }


    @Override
    public final String toString() {
        // Prints every field, credentials included, in the form TelegramCodeRequest(clientId=...,
        // ...).
        StringBuilder w = new StringBuilder();
        w.append("TelegramCodeRequest(clientId=");
        w.append(this.clientId);
        w.append(", clientSecret=");
        w.append(this.clientSecret);
        w.append(", scope=");
        w.append(this.scope);
        w.append(", ttlSeconds=");
        w.append(this.ttlSeconds);
        w.append(", ipAddress=");
        w.append(this.ipAddress);
        w.append(", model=");
        w.append(this.model);
        w.append(")");
        return w.toString();
    }
}
