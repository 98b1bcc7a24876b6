package app.repository

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import app.api.ApiClient
import app.api.ApiException
import app.api.ClientRepository
import app.api.ServerConfig
import app.api.SupportApi
import app.config.json.ContextProvider
import app.features.DeviceSession
import app.features.UnleashFeatureRepository
import app.models.BalanceType
import app.models.CreateTokenResponse
import app.models.DeviceCodeTokenRequest
import app.models.EventRequest
import app.models.NotificationPreferencesUpdate
import app.models.RegisterRequest
import app.models.TelegramAuthData
import app.models.UpdateUserRequest
import app.prefs.DevicePrefs
import app.prefs.SessionPrefs
import app.store.DeviceStore
import app.store.TokenStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

class AppRepository(
    private val serverConfig: ServerConfig,
    sessionPrefs: SessionPrefs,
    private val contextProvider: ContextProvider,
    devicePrefs: DevicePrefs
) {
    private val tokenStore: TokenStore = sessionPrefs
    private val deviceStore: DeviceStore? = devicePrefs

    /**
     * Only the presence of the access token is checked, so the initial state is true whenever that
     * key holds any string.
     */
    private val _loggedInState =
        MutableStateFlow(sessionPrefs.prefs.getString("access_token", null) != null)
    val loggedInFlow: StateFlow<Boolean> = _loggedInState.asStateFlow()

    private val _deviceState = MutableStateFlow<String?>(null)
    val deviceFlow: StateFlow<String?> = _deviceState.asStateFlow()

    /**
     * Built on the first getDeviceSession call rather than at construction, and it receives this
     * repository.
     */
    private val serviceLazy = lazy<DeviceSession> {
        UnleashFeatureRepository(this)
    }

    init {
        // The provider calls overriddenDeviceId each time it is invoked, so it re-reads the store
        // rather than keeping a value captured here.
        serverConfig.deviceIdProvider = { overriddenDeviceId() }
    }

    /**
     * Each request builds a fresh wrapper instead of caching one, so it uses whatever client
     * serverConfig hands out at call time.
     */
    private fun buildApiService(): ApiClient {
        return ApiClient(serverConfig.getHttpClient())
    }

    private fun buildUserApi(): ClientRepository {
        return ClientRepository(serverConfig.getHttpClient())
    }

    private fun buildTokenApi(): ApiClient {
        return ApiClient(serverConfig.getHttpClient())
    }

    private fun buildDeviceApi(): SupportApi {
        return SupportApi(serverConfig.getHttpClient())
    }

    private fun buildSessionApi(): ApiClient {
        return ApiClient(serverConfig.getHttpClient())
    }

    private fun isDeviceExistsError(ex: ApiException): Boolean {
        val body = (ex.errorBody ?: "").lowercase()
        val msg = (ex.message ?: "").lowercase()
        // Matching ignores case, and a null body or message counts as empty. The message check
        // needs all four words, while the body accepts either word set.
        val detected = (("device" in body && "name" in body && "exist" in body) ||
                ("already" in body && "exist" in body && "device" in body)) ||
                ("device" in msg && "name" in msg && "already" in msg && "exist" in msg)
        return detected
    }

    /**
     * The value is trimmed, and blank text counts as no override.
     */
    private fun overriddenDeviceId(): String? {
        return (deviceStore?.getString("device_id_override")?.trim()?.takeIf { it.isNotEmpty() })
    }

    suspend fun fetchChannelsOnIo(groupId: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchChannels(groupId)
        }
    }

    suspend fun fetchHomeOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().fetchHome()
        }
    }

    suspend fun searchContentOnIo(query: String, categoryId: Int?, page: Int?, pageSize: Int?) =
        withContext(Dispatchers.IO) {
            runCatching {
                buildApiService().searchContent(query, categoryId, page, pageSize)
            }
        }

    suspend fun fetchHistoryOnIo(categoryId: Int?, page: Int) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchHistory(categoryId, page)
        }
    }

    suspend fun getOrCreateDevice(
        isTv: Boolean?,
        deviceUuid: String?,
        deviceModel: String?
    ): Result<Any?> {
        // TV detection runs on the calling thread, before the switch to IO. Either TV UI mode or
        // the leanback feature counts as a TV.
        val effectiveIsTv = isTv ?: run {
            val context = contextProvider.context
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        }
        val uuid = deviceUuid ?: resolveDeviceId()
        val model = deviceModel ?: Build.MODEL

        println("AppRepository: getOrCreateDevice called. isTv=$effectiveIsTv, uuid=$uuid")

        return withContext(Dispatchers.IO) {
            // Any other ApiException, and any other error, ends up as a failed Result instead of
            // being thrown to the caller.
            runCatching {
                val api = buildDeviceApi()
                try {
                    api.createDevice(uuid, model, effectiveIsTv)
                } catch (e: ApiException) {
                    // The device is already registered: load the existing one instead
                    if (!isDeviceExistsError(e)) throw e
                    api.getDeviceByUuid(uuid)
                }
            }
        }
    }

    suspend fun fetchBrowseOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchBrowse()
        }
    }

    suspend fun fetchGuideOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchGuide()
        }
    }

    suspend fun fetchOnboardingOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().fetchOnboarding()
        }
    }

    suspend fun fetchSettingsOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchSettings(false)
        }
    }

    suspend fun fetchTvModeOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchTvMode(false)
        }
    }

    suspend fun fetchPlaylistOnIo(lastId: Int) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchPlaylist(lastId)
        }
    }

    suspend fun rateContentOnIo(contentId: Int, rating: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().rateContent(contentId, rating)
        }
    }

    suspend fun reportPlaybackOnIo(contentId: Int, position: Int, status: String) =
        withContext(Dispatchers.IO) {
            runCatching {
                buildApiService().reportPlayback(contentId, position, status)
            }
        }

    suspend fun sendRequestOnIo(email: String, deviceName: String) =
        withContext(Dispatchers.IO) {
            runCatching {
                buildUserApi().sendRequest(email, deviceName)
            }
        }

    suspend fun updateNotificationPreferencesOnIo(update: NotificationPreferencesUpdate) =
        withContext(Dispatchers.IO) {
            runCatching {
                buildUserApi().updateNotificationPreferences(update)
            }
        }

    fun logout() {
        // This cast holds because tokenStore is always the SessionPrefs passed to the constructor.
        val sessionPrefs = tokenStore as SessionPrefs
        // The token is read before clearTokens, so the background call still has it.
        val token = sessionPrefs.prefs.getString("access_token", null)

        if (token != null && !token.isBlank()) {
            // Tell the server in the background; local logout does not wait for it
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    buildSessionApi().logout(token)
                }
            }
        }

        sessionPrefs.clearTokens()
        _loggedInState.value = false
        getDeviceSession().setUserId(null)
    }

    suspend fun deleteDeviceOnIo(deviceId: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildDeviceApi().deleteDevice(deviceId)
        }
    }

    suspend fun fetchCatalogOnIo(categorySlug: String, seriesSlug: String) =
        withContext(Dispatchers.IO) {
            runCatching {
                buildApiService().fetchCatalog(categorySlug, seriesSlug)
            }
        }

    /**
     * Does nothing without a device store. The ID override is written as given, even when null or
     * blank, but a null or blank UUID leaves any earlier UUID override in place.
     */
    fun overrideDeviceIds(deviceId: String?, deviceUuid: String?) {
        val deviceStore = deviceStore ?: return

        deviceStore.putString("device_id_override", deviceId)
        if (!deviceUuid.isNullOrBlank()) {
            deviceStore.putString("device_uuid_override", deviceUuid)
        }
    }

    suspend fun syncDeviceInfo(credentials: TelegramAuthData) = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().syncDeviceInfo(credentials)
        }
    }

    suspend fun setDeviceNameOnIo(name: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildDeviceApi().setDeviceName(name)
        }
    }

    suspend fun refreshTokenOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildTokenApi().refreshToken()
        }
    }

    suspend fun verifyPinOnIo(pin: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().verifyPin(pin)
        }
    }

    suspend fun fetchProfileOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().fetchProfile()
        }
    }

    suspend fun topUpBalanceOnIo(
        balanceType: BalanceType,
        amount: String,
        currency: String,
        phone: String,
        reference: String
    ) = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().topUpBalance(balanceType, amount, currency, phone, reference)
        }
    }

    suspend fun postEventOnIo(
        userName: String, userPassword: String, packageId: String, friendId: String
    ) = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().postEvent(userName, userPassword, packageId, friendId)
        }
    }

    fun useLocalServer(port: Int) {
        // Returning early keeps the open client when host and port already match. Otherwise the
        // client is closed and cleared, so it is not reused with the old address.
        if (serverConfig.host == "127.0.0.1" && serverConfig.port == port) {
            return
        }
        serverConfig.host = "127.0.0.1"
        serverConfig.port = port
        serverConfig.httpClient?.close()
        serverConfig.httpClient = null
    }

    suspend fun postEventRequestOnIo(request: EventRequest) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().postEventRequest(request)
        }
    }

    suspend fun updateUserOnIo(request: UpdateUserRequest) = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().updateUser(request)
        }
    }

    suspend fun checkCodeOnIo(name: String, username: String, countryCode: String?) =
        withContext(Dispatchers.IO) {
            runCatching {
                buildUserApi().checkCode(name, username, countryCode)
            }
        }

    suspend fun fetchPackageOnIo(packageId: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchPackage(packageId)
        }
    }

    suspend fun activatePackageOnIo(packageId: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().activatePackage(packageId)
        }
    }

    suspend fun fetchCategoryOnIo(slug: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchCategory(slug)
        }
    }

    suspend fun postLoginOnIo(name: String, email: String, password: String, countryCode: String) =
        withContext(Dispatchers.IO) {
            runCatching {
                buildUserApi().postLogin(name, email, password, countryCode)
            }
        }

    suspend fun submitWithFilesOnIo(
        token: String,
        userName: String,
        phone: String,
        avatarBytes: ByteArray,
        avatarFilename: String,
        mimeType: String,
        pin: String
    ) = withContext(Dispatchers.IO) {
        runCatching {
            // The client takes the pin before the avatar fields, in a different order from this
            // method's parameters.
            buildUserApi().completeUserCreation(
                token, userName, phone, pin, avatarFilename, avatarBytes, mimeType
            )
        }
    }

    suspend fun fetchChannelOnIo(channelId: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchChannel(channelId)
        }
    }

    suspend fun fetchStreamUrlOnIo(channelId: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchStreamUrl(channelId)
        }
    }

    suspend fun loginWithDeviceCode(code: String): CreateTokenResponse {
        // Unlike the OnIo methods, this runs on the caller's dispatcher and lets errors propagate.
        // Tokens are saved only after the call returns.
        val res = createApiService().fetchDeviceCodeToken(DeviceCodeTokenRequest(code))
        tokenStore.saveTokens(res.accessToken, res.refreshToken)
        // Drop the cached client so the next requests carry the new token
        serverConfig.httpClient?.close()
        serverConfig.httpClient = null
        // This is set after the tokens are stored and the client is reset, so observers reacting
        // to login find the new token in place.
        _loggedInState.value = true
        return res
    }

    suspend fun searchOnIo(query: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().search(query)
        }
    }

    fun createApiService(): ApiClient {
        return ApiClient(serverConfig.getHttpClient())
    }

    suspend fun submitCodeOnIo(request: RegisterRequest) = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().register(request)
        }
    }

    suspend fun fetchBalanceOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().fetchBalance()
        }
    }

    suspend fun fetchDevicesOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildDeviceApi().fetchDevices()
        }
    }

    suspend fun fetchEpgOnIo(channelId: String) = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().fetchEpg(channelId)
        }
    }

    suspend fun registerDeviceOnIo(deviceId: String, uuid: String) =
        withContext(Dispatchers.IO) {
            runCatching {
                buildDeviceApi().registerDevice(deviceId, uuid)
            }
        }

    suspend fun fetchNotificationPreferencesOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildUserApi().fetchNotificationPreferences()
        }
    }

    /**
     * Returns the UUID override when it holds non-blank text. Otherwise it derives the value from
     * ANDROID_ID, so the same ID yields the same UUID on every call.
     */
    fun resolveDeviceId(): String {
        val override = deviceStore?.getString("device_uuid_override")?.trim()?.takeIf { it.isNotEmpty() }
        if (override != null) return override
        val context = contextProvider.context
        // When ANDROID_ID is unavailable, every such device hashes the same fallback text and so
        // gets the same UUID.
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: "unknown_device_id"
        // Stable name-based UUID (version 4 layout) derived from the Android ID
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(androidId.toByteArray(Charsets.UTF_8))
        // Only the first 16 of the 32 digest bytes are kept, exactly the size of one UUID.
        val bytes = digest.copyOf(16)
        // Forces the high nibble of byte 6 to 4, the UUID version; for example 0xA7 becomes 0x47.
        bytes[6] = ((bytes[6].toInt() and 0x0F) or 0x40).toByte()
        // Forces the top two bits of byte 8 to binary 10, the RFC 4122 variant; for example 0xF3
        // becomes 0xB3.
        bytes[8] = ((bytes[8].toInt() and 0x3F) or 0x80).toByte()
        // ByteBuffer reads big-endian by default, so bytes 0 to 7 become the high half and bytes 8
        // to 15 the low half.
        val buffer = ByteBuffer.wrap(bytes)
        val high = buffer.long
        val low = buffer.long
        return UUID(high, low).toString()
    }

    fun getDeviceSession(): DeviceSession {
        return serviceLazy.value
    }
}
