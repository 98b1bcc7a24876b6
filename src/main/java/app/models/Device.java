package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

/**
 * Ten properties, all required on decode. hashCode dereferences id and type without a null check,
 * so those two must be non-null.
 */
@d8.g_2
@StabilityInferred(parameters = 0)
public final class Device {
    public static final DeviceCompanion Companion = new DeviceCompanion();
    public static final d8.b_2[] fieldSerializers;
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
        // Indexed by property position. Only slot 1 (type) and slot 7 (ips) hold a serializer; the
        // other slots are null.
        fieldSerializers = new d8.b_2[]{null, DeviceType.Companion.serializer(), null, null, null, null, null, new g8.d_2(g8.t1_2.a, 0), null, null};
    }

    public Device(int seen, String id, DeviceType type, String created, String clusterName, boolean online, Long down, Long up, List ips, String name, String externalUuid) {
        // every one of the ten fields is required
        if (0x3FF != (seen & 0x3FF)) {
            // 0x3FF is 1023, the ten low bits. With seen = 0x3FE, for example, id is missing and
            // this branch is taken.
            io.ktor.utils.io.f0_2.O0(seen, 0x3FF, DeviceSerializer.descriptor);
            // This is reached only if O0 returns, so the assignments below never run with a
            // required field missing.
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
        if (!e6.j_2.L(this.id, device.id)) {
            return false;
        }
        // type is compared by identity, not through e6.j_2.L like the other reference fields.
        if (this.type != device.type) {
            return false;
        }
        if (!e6.j_2.L(this.created, device.created)) {
            return false;
        }
        if (!e6.j_2.L(this.clusterName, device.clusterName)) {
            return false;
        }
        if (this.online != device.online) {
            return false;
        }
        if (!e6.j_2.L(this.down, device.down)) {
            return false;
        }
        if (!e6.j_2.L(this.up, device.up)) {
            return false;
        }
        if (!e6.j_2.L(this.ips, device.ips)) {
            return false;
        }
        if (!e6.j_2.L(this.name, device.name)) {
            return false;
        }
        if (!e6.j_2.L(this.externalUuid, device.externalUuid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain starts as (id * 31 + type) * 31, then folds created, clusterName and online in
        // declaration order.
        int idTypeHash = (this.type.hashCode() + this.id.hashCode() * 0x1F) * 0x1F;
        int createdHash = androidx.compose.foundation.lazy.grid.a.g(this.created, idTypeHash, 0x1F);
        int clusterNameHash = androidx.compose.foundation.lazy.grid.a.g(this.clusterName, createdHash, 0x1F);
        int onlineHash = a1.b_2.e(this.online, clusterNameHash, 0x1F);
        int externalUuidHash = 0;
        int downHash = this.down == null ? 0 : this.down.hashCode();
        int upHash = this.up == null ? 0 : this.up.hashCode();
        int ipsHash = this.ips == null ? 0 : this.ips.hashCode();
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        String s = this.externalUuid;
        if (s != null) {
            externalUuidHash = s.hashCode();
        }
        // Continues the same 31-multiplier chain over down, up, ips, name and externalUuid.
        // Nullable fields add 0 when null.
        return ((nameHash + ((ipsHash + ((upHash + ((onlineHash + downHash) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F + externalUuidHash);
    }

    @Override
    public final String toString() {
        return a1.b_2.q(new StringBuilder("Device(id=").append(this.id).append(", type=").append(this.type).append(", created=")
                .append(this.created).append(", clusterName=").append(this.clusterName).append(", online=").append(this.online)
                .append(", down=").append(this.down).append(", up=").append(this.up).append(", ips=").append(this.ips)
                .append(", name=").append(this.name).append(", externalUuid="), this.externalUuid, ")");
    }
}
