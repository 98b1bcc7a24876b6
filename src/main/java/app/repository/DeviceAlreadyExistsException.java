package app.repository;

import app.models.Device;

/**
 * Thrown when the device name is already taken in the given backend account.
 */
public final class DeviceAlreadyExistsException extends Exception {

    /**
     * The backend account in which the device name already exists.
     */
    public final Device    account;
    public final String deviceName;

    /**
     * Creates the Exception with the causing account and the device's localDeviceName.
     *
     * @param account         The backend account that already holds the device name.
     * @param localDeviceName The device's name that already exists in the account.
     */
    public DeviceAlreadyExistsException(Device account,
                                        String localDeviceName,
                                        String localDeviceUuid,
                                        Exception causingException) {
        // String concatenation prints a null name as 'null'. causingException becomes the cause.
        // localDeviceUuid is not stored.
        super("Device with name '" + localDeviceName + "' already exists in backend account.", causingException);
        this.account = account;
        this.deviceName = localDeviceName;
    }
}
