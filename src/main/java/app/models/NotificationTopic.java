/*
 * Immutable topic record with an id, a name, two string-to-string maps (names and descriptions), a
 * default language and a creation time. The bitmask constructor gives every element a decoder did
 * not report a default: null for id and createdAt, an empty string for name, empty maps for the
 * two maps, and "en" for defaultLanguage. equals and hashCode use all six fields, and they compare
 * the maps by content.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;
import kotlin.collections.MapsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class NotificationTopic {

    public static final NotificationTopicCompanion Companion = new NotificationTopicCompanion();
    /**
     * Only indices 2 and 3 hold serializers here, each a LinkedHashMapSerializer with string keys
     * and values; the other slots are null.
     */
    public static final KSerializer[] childSerializers = {null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null, null};
    public final String id;
    public final String name;
    public final Map names;
    public final Map descriptions;
    public final String defaultLanguage;
    public final String createdAt;

    // Bit n of seen is set when element n was decoded; unset elements get their defaults
    public NotificationTopic(int seen, String id, String name, Map names, Map descriptions, String defaultLanguage, String createdAt) {
        // With seen = 2 (only name decoded), id and createdAt become null, both maps are empty and
        // defaultLanguage is "en".
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        // The empty-map default keeps names non-null, which hashCode relies on when it calls
        // names.hashCode().
        if ((seen & 4) == 0) {
            this.names = MapsKt.emptyMap();
        } else {
            this.names = names;
        }
        if ((seen & 8) == 0) {
            this.descriptions = MapsKt.emptyMap();
        } else {
            this.descriptions = descriptions;
        }
        if ((seen & 16) == 0) {
            this.defaultLanguage = "en";
        } else {
            this.defaultLanguage = defaultLanguage;
        }
        if ((seen & 32) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationTopic)) {
            return false;
        }
        NotificationTopic other = (NotificationTopic) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.names, other.names)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptions, other.descriptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultLanguage, other.defaultLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // id may be null, and then it adds 0.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        int nameHash = ModelHelpers.hashStr(this.name, idHash, 31);
        int namesHash = this.names.hashCode();
        // Map hash codes depend only on entries, so equal maps built in a different insertion
        // order give the same result.
        int descriptionsHash = (this.descriptions.hashCode() + ((namesHash + nameHash) * 31)) * 31;
        int languageHash = ModelHelpers.hashStr(this.defaultLanguage, descriptionsHash, 31);
        String createdAt = this.createdAt;
        // createdAt adds 0 when null, which matches areEqual treating two nulls as equal.
        return languageHash + (createdAt != null ? createdAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationTopic(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", names=");
        sb.append(this.names);
        sb.append(", descriptions=");
        sb.append(this.descriptions);
        sb.append(", defaultLanguage=");
        sb.append(this.defaultLanguage);
        sb.append(", createdAt=");
        // The builder, createdAt and the closing text go to ModelHelpers.str, whose result is
        // returned.
        return ModelHelpers.str(sb, this.createdAt, ")");
    }
}
