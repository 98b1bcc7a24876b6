/*
 * Resolves the Device to use by checking, in order, a stored pinned id, a device whose
 * externalUuid equals deviceId, a newly created device, and lastly an existing device of the same
 * form factor. Whichever device is chosen has its id and externalUuid passed to overrideDeviceIds
 * before returning. Exceptions raised along the way end in the outer catch as a failed Result.
 */
package app.repository

import app.logging.AppLog
import app.models.Device
import app.models.Platform
import app.api.ApiException
import app.prefs.DevicePrefs

internal suspend fun AppRepository.getOrCreateDevice(isTv: Boolean, deviceId: String, deviceName: String): Result<Device> {
  return try {
    // A failed device list fetch is treated as no devices, so creation is attempted next.
    val devices = fetchGuideOnIo().getOrNull() ?: emptyList()
    AppLog.debug("AppRepository: Existing devices: ${devices.size}")

    val pinnedDeviceId = overriddenDeviceId()
    // The pinned id only counts if it is still in the fetched list.
    val pinned = pinnedDeviceId?.let { pinnedId -> devices.firstOrNull { it.id == pinnedId } }

    // Clear a stored override that no longer matches any known device.
    if (pinnedDeviceId != null && pinned == null) {
      deviceStore?.let { (it as DevicePrefs).putString("device_id_override", null) }
    }

    pinned?.let {
      AppLog.debug("AppRepository: Using pinned device: ${it.name} (${it.id})")
      overrideDeviceIds(it.id, it.externalUuid)
      return Result.success(it)
    }

    devices.firstOrNull { it.externalUuid == deviceId }?.let {
      AppLog.debug("AppRepository: Found existing device: ${it.name} (${it.id})")
      overrideDeviceIds(it.id, it.externalUuid)
      return Result.success(it)
    }

    AppLog.debug("AppRepository: No existing device found. Creating new device...")
    // For example, isTv with platformName "android" gives ANDROID_TV, isTv elsewhere gives TV, and
    // non-TV uses the current platform.
    val platform = when {
      isTv && contextProvider.platformName == "android" -> Platform.ANDROID_TV
      isTv -> Platform.TV
      else -> Platform.currentPlatform()
    }

    try {
      // The name is cut to its first 50 characters, while the same-name check below still compares
      // the full deviceName.
      val newDevice = buildUserApi().addDevice(platform, deviceId, deviceName.take(50))
      AppLog.debug("AppRepository: New device created: ${newDevice.id}")
      // If the server omits externalUuid, the local deviceId is stored instead.
      overrideDeviceIds(newDevice.id, newDevice.externalUuid ?: deviceId)
      Result.success(newDevice)
    } catch (e: Exception) {
      AppLog.error("AppRepository: Failed to create device: ${e.message}", e)

      // When the limit is hit, a device that already carries this name is reported to the caller.
      if (e is ApiException && isDeviceExistsError(e)) {
        val sameName = devices.firstOrNull { device ->
          val name = device.name
          name != null && name.equals(deviceName, ignoreCase = true)
        }
        if (sameName != null) {
          throw DeviceAlreadyExistsException(sameName, deviceName, deviceId, e)
        }
      }

      // Otherwise reuse any existing device of the same form factor.
      val fallback = devices.firstOrNull {
        // TV requests only reuse TV or Android TV devices, and non-TV requests reuse the six
        // listed desktop and mobile platforms.
        if (isTv) {
          it.platform == Platform.TV || it.platform == Platform.ANDROID_TV
        } else {
          it.platform == Platform.ANDROID || it.platform == Platform.MACOS ||
            it.platform == Platform.WINDOWS || it.platform == Platform.LINUX ||
            it.platform == Platform.IOS || it.platform == Platform.IPAD
        }
      }
      if (fallback == null) {
        AppLog.error("AppRepository: No fallback device found.")
        // Rethrowing sends the original creation error to the outer catch.
        throw e
      }
      AppLog.warn("AppRepository: Device limit reached, falling back to existing device: ${fallback.name}")
      overrideDeviceIds(fallback.id, fallback.externalUuid)
      Result.success(fallback)
    }
  } catch (e: Exception) {
    AppLog.error("AppRepository: getOrCreateDevice exception: ${e.message}", e)
    Result.failure(e)
  }
}

// The backend reports a device's platform as its type; both enums share the constant names.
private val Device.platform: Platform get() = Platform.valueOf(type.name)
