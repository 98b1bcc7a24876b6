/*
 * An immutable value describing a clash between a device record on the backend and the local
 * device name, with value equality over its four strings. Only backendExternalUuid may be null.
 * The constructor rejects null for the other three, and hashCode treats a null UUID as 0.
 */
package app.home;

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
        // Objects.equals is used for each field, so two prompts whose UUIDs are both null still
        // compare equal.
        return java.util.Objects.equals(this.backendDeviceId, deviceRegistrationConflictPrompt.backendDeviceId) && java.util.Objects.equals(this.backendDeviceName, deviceRegistrationConflictPrompt.backendDeviceName) && java.util.Objects.equals(this.backendExternalUuid, deviceRegistrationConflictPrompt.backendExternalUuid) && java.util.Objects.equals(this.localDeviceName, deviceRegistrationConflictPrompt.localDeviceName);
    }

    @Override
    public final int hashCode() {
        // Fold order is backendDeviceId, backendDeviceName, backendExternalUuid, localDeviceName,
        // with the running hash multiplied by 31 before each later field is added.
        int combinedHash = (this.backendDeviceName.hashCode() + this.backendDeviceId.hashCode() * 31) * 31;
        String externalUuid = this.backendExternalUuid;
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
        return sb.append(this.localDeviceName).append(")").toString();
    }

    /**
     * backendExternalUuid is the one parameter left unchecked, which matches the null branch in
     * hashCode.
     */
    public DeviceRegistrationConflictPrompt(String backendDeviceId, String backendDeviceName, String backendExternalUuid, String localDeviceName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backendDeviceId, "backendDeviceId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backendDeviceName, "backendDeviceName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localDeviceName, "localDeviceName");
        this.backendDeviceId = backendDeviceId;
        this.backendDeviceName = backendDeviceName;
        this.backendExternalUuid = backendExternalUuid;
        this.localDeviceName = localDeviceName;
    }
}
