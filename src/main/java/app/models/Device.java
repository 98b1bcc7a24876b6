/*
 * Immutable model for one device with ten fields: a string id, a DeviceType, created and
 * clusterName strings, an online flag, nullable Long values down and up, a list of IP strings,
 * name and externalUuid. Its only constructor takes a seen bitmask, which is checked before any
 * field is assigned. equals and hashCode cover the same ten fields, so equal devices hash alike,
 * and toString lists the fields in declaration order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class Device {
    public static final DeviceCompanion Companion = new DeviceCompanion();
    /**
     * Per-field serializer table in field order; only slot 1 (type, through DeviceType's own
     * serializer) and slot 7 (ips, a list of strings) are filled, and every other slot is null.
     */
    public static final KSerializer[] $childSerializers;
    public final String id;
    public final DeviceType type;
    public final String created;
    public final String clusterName;
    public final boolean online;
    public final Long down;
    public final Long up;
    public final List ips;
    public final String name;
    public final String externalUuid;

    static {
        $childSerializers = new KSerializer[]{null, DeviceType.Companion.serializer(), null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null};
    }

    /**
     * Only the low ten bits are checked: seen 0x7FF passes, while seen 0x3FE masks to 0x3FE rather
     * than 0x3FF, so throwMissingFieldException gets the mask, the expected 0x3FF and the
     * descriptor before any field is set.
     */
    public Device(int seen, String id, DeviceType type, String created, String clusterName, boolean online, Long down, Long up, List ips, String name, String externalUuid) {
        // every one of the ten fields is required
        if (0x3FF != (seen & 0x3FF)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0x3FF, DeviceSerializer.descriptor);
            // throwMissingFieldException is expected to throw; throw null only keeps this branch
            // from falling through to the assignments.
            throw null;
        }
        this.id = id;
        this.type = type;
        this.created = created;
        this.clusterName = clusterName;
        this.online = online;
        this.down = down;
        this.up = up;
        this.ips = ips;
        this.name = name;
        this.externalUuid = externalUuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Device)) {
            return false;
        }
        Device device = (Device)other;
        if (!Intrinsics.areEqual(this.id, device.id)) {
            return false;
        }
        // type is compared by identity, not through Intrinsics.areEqual like the other reference fields.
        if (this.type != device.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created, device.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clusterName, device.clusterName)) {
            return false;
        }
        if (this.online != device.online) {
            return false;
        }
        if (!Intrinsics.areEqual(this.down, device.down)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.up, device.up)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ips, device.ips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, device.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalUuid, device.externalUuid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31: id*31 + type, times 31, then
        // created, clusterName and online go through the ModelHelpers helpers, each given the
        // running hash.
        int idTypeHash = (this.type.hashCode() + this.id.hashCode() * 0x1F) * 0x1F;
        int createdHash = ModelHelpers.hashStr(this.created, idTypeHash, 0x1F);
        int clusterNameHash = ModelHelpers.hashStr(this.clusterName, createdHash, 0x1F);
        int onlineHash = ModelHelpers.hashBool(this.online, clusterNameHash, 0x1F);
        int externalUuidHash = 0;
        // Each of the five nullable fields contributes 0 when null.
        int downHash = this.down == null ? 0 : this.down.hashCode();
        int upHash = this.up == null ? 0 : this.up.hashCode();
        int ipsHash = this.ips == null ? 0 : this.ips.hashCode();
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        String s = this.externalUuid;
        if (s != null) {
            externalUuidHash = s.hashCode();
        }
        // Expands to ((((onlineHash + down)*31 + up)*31 + ips)*31 + name)*31 + externalUuid in int
        // arithmetic, wrapping on overflow. Example: with those five null, the result is
        // onlineHash * 923521, that is 31^4.
        return ((nameHash + ((ipsHash + ((upHash + ((onlineHash + downHash) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F + externalUuidHash);
    }

    @Override
    public final String toString() {
        // The builder stops at "externalUuid="; the last value and the closing ")" are handed to
        // ModelHelpers.str to finish the text.
        return ModelHelpers.str(new StringBuilder("Device(id=").append(this.id).append(", type=").append(this.type).append(", created=")
                .append(this.created).append(", clusterName=").append(this.clusterName).append(", online=").append(this.online)
                .append(", down=").append(this.down).append(", up=").append(this.up).append(", ips=").append(this.ips)
                .append(", name=").append(this.name).append(", externalUuid="), this.externalUuid, ")");
    }
}
