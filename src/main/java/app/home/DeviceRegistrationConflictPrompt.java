package app.home;

/**
 * Pairs the backend's device record with the local device name. Of the four fields, only
 * backendExternalUuid is not checked in the constructor, and it may be null.
 */
public final class DeviceRegistrationConflictPrompt {
    public final String backendDeviceId;
    public final String backendDeviceName;
    public final String backendExternalUuid;
    public final String localDeviceName;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceRegistrationConflictPrompt)) {
            return false;
        }
        DeviceRegistrationConflictPrompt deviceRegistrationConflictPrompt = (DeviceRegistrationConflictPrompt) other;
        return e6.j_2.L(this.backendDeviceId, deviceRegistrationConflictPrompt.backendDeviceId) && e6.j_2.L(this.backendDeviceName, deviceRegistrationConflictPrompt.backendDeviceName) && e6.j_2.L(this.backendExternalUuid, deviceRegistrationConflictPrompt.backendExternalUuid) && e6.j_2.L(this.localDeviceName, deviceRegistrationConflictPrompt.localDeviceName);
    }

    @Override
    public final int hashCode() {
        int combinedHash = androidx.compose.foundation.lazy.grid.a.g(this.backendDeviceName, this.backendDeviceId.hashCode() * 31, 31);
        String externalUuid = this.backendExternalUuid;
        // A null backendExternalUuid counts as 0, so prompts without one still hash consistently
        // with equals.
        return this.localDeviceName.hashCode() + ((combinedHash + (externalUuid == null ? 0 : externalUuid.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceRegistrationConflictPrompt(backendDeviceId=");
        sb.append(this.backendDeviceId);
        sb.append(", backendDeviceName=");
        sb.append(this.backendDeviceName);
        sb.append(", backendExternalUuid=");
        sb.append(this.backendExternalUuid);
        sb.append(", localDeviceName=");
        return a1.b_2.q(sb, this.localDeviceName, ")");
    }

    /**
     * Three fields are checked here. backendExternalUuid passes through unchecked and can be null.
     */
    public DeviceRegistrationConflictPrompt(String backendDeviceId, String backendDeviceName, String backendExternalUuid, String localDeviceName) {
        e6.j_2.X(backendDeviceId, "backendDeviceId");
        e6.j_2.X(backendDeviceName, "backendDeviceName");
        e6.j_2.X(localDeviceName, "localDeviceName");
        this.backendDeviceId = backendDeviceId;
        this.backendDeviceName = backendDeviceName;
        this.backendExternalUuid = backendExternalUuid;
        this.localDeviceName = localDeviceName;
    }
}
