/*
 * Gathers the app's server calls behind one class. It keeps tokens and device overrides in the
 * given prefs and exposes sign-in state as a StateFlow. It passes itself to helper call objects,
 * and those build API clients from serverConfig's shared HTTP client. Most suspend methods switch
 * to Dispatchers.IO, and many wrap a helper's Result in runCatching plus getOrThrow. Token changes
 * and server switches close and clear serverConfig.httpClient. A device's identity comes from
 * stored overrides first, then from a UUID hashed from the Android ID.
 */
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
import app.context.ContextProvider
import app.features.DeviceSession
import app.features.UnleashFeatureRepository
import app.models.BalanceType
import app.models.Cluster
import app.models.Device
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
import app.repository.getOrCreateDevice as findOrCreateDevice

/**
 * sessionPrefs and devicePrefs are not kept as properties; they are stored below only through
 * their TokenStore and DeviceStore types.
 */
class AppRepository(
    internal val serverConfig: ServerConfig,
    sessionPrefs: SessionPrefs,
    internal val contextProvider: ContextProvider,
    devicePrefs: DevicePrefs
) {
    /**
     * logout casts this back to SessionPrefs to reach prefs and clearTokens, so that cast holds
     * only while a SessionPrefs is passed in here.
     */
    internal val tokenStore: TokenStore = sessionPrefs
    /**
     * Declared nullable, so every reader uses ?. and overrideDeviceIds returns early when it is
     * null.
     */
    internal val deviceStore: DeviceStore? = devicePrefs

    /**
     * Seeded from whether an access token is already stored, so a restart with a saved token
     * starts logged in. activateWithCode sets it to true and logout sets it to false.
     */
    internal val loggedInState =
        MutableStateFlow(sessionPrefs.prefs.getString("access_token", null) != null)
    val loggedInFlow: StateFlow<Boolean> = loggedInState.asStateFlow()

    private val _deviceState = MutableStateFlow<String?>(null)
    val deviceFlow: StateFlow<String?> = _deviceState.asStateFlow()

    /**
     * Built once, on the first getDeviceSession call, from the factory with argument 1. Kotlin's
     * default lazy is synchronized, so concurrent first callers get the same instance. The cast
     * throws ClassCastException if the result is not a DeviceSession.
     */
    private val serviceLazy = lazy<DeviceSession> {
        ServiceTaskFactory(this, 1)() as DeviceSession
    }

    /**
     * The provider lambda calls overriddenDeviceId each time it runs, so later overrideDeviceIds
     * calls take effect without rebuilding serverConfig.
     */
    init {
        serverConfig.deviceIdProvider = { overriddenDeviceId() }
        // A refused refresh token signs the user out.
        serverConfig.refreshJob = ServiceTaskFactory(this, 0)
    }

    /**
     * Each builder wraps whatever serverConfig.getHttpClient returns. buildApiService,
     * buildTokenApi, buildSessionApi and createApiService all build the same kind of ApiClient.
     */
    internal fun buildApiService(): ApiClient {
        return ApiClient(serverConfig.getHttpClient())
    }

    internal fun buildUserApi(): ClientRepository {
        return ClientRepository(serverConfig.getHttpClient())
    }

    internal fun buildTokenApi(): ApiClient {
        return ApiClient(serverConfig.getHttpClient())
    }

    internal fun buildDeviceApi(): SupportApi {
        return SupportApi(serverConfig.getHttpClient())
    }

    internal fun buildSessionApi(): ApiClient {
        return ApiClient(serverConfig.getHttpClient())
    }

    /**
     * Spots a device-exists conflict by lowercase substring tests, with null body or message
     * treated as empty. The body must hold device+name+exist or already+exist+device, or the
     * message must hold all of device, name, already and exist. Example: the body "Device name
     * already exists" matches; the message "device exists" alone does not.
     */
    internal fun isDeviceExistsError(ex: ApiException): Boolean {
        val body = (ex.errorBody ?: "").lowercase()
        val msg = (ex.message ?: "").lowercase()
        val detected = (("device" in body && "name" in body && "exist" in body) ||
                ("already" in body && "exist" in body && "device" in body)) ||
                ("device" in msg && "name" in msg && "already" in msg && "exist" in msg)
        return detected
    }

    /**
     * Trimmed override, or null when there is no store, no value, or only whitespace; serverConfig
     * reads it through the deviceIdProvider set in init.
     */
    internal fun overriddenDeviceId(): String? {
        return (deviceStore?.getString("device_id_override")?.trim()?.takeIf { it.isNotEmpty() })
    }

    /**
     * runCatching around getOrThrow rethrows an inner failed Result and catches it again. Callers
     * therefore get one flat Result rather than a success that holds a failure. Several methods
     * below use the same pattern.
     */
    suspend fun fetchChannelsOnIo(groupId: String) = withContext(Dispatchers.IO) {
        runCatching {
            LoadByKeyCoroutine(this@AppRepository, groupId)().getOrThrow()
        }
    }

    suspend fun getOrCreateDevice(
        isTv: Boolean?,
        deviceUuid: String?,
        deviceModel: String?
    ): Result<Device> {
        // With isTv null, the device counts as a TV if the UI mode is television or the leanback
        // feature is present.
        val effectiveIsTv = isTv ?: run {
            val context = contextProvider.context
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        }
        // resolveDeviceId prefers a stored uuid override over the hashed Android ID.
        val uuid = deviceUuid ?: resolveDeviceId()
        val model = deviceModel ?: Build.MODEL

        println("AppRepository: getOrCreateDevice called. isTv=$effectiveIsTv, uuid=$uuid")

        // findOrCreateDevice is the imported extension getOrCreateDevice under an alias, so this
        // call does not recurse into this member of the same name.
        return withContext(Dispatchers.IO) {
            // Every error ends up as a failed Result instead of being thrown to the caller.
            findOrCreateDevice(effectiveIsTv, uuid, model)
        }
    }

    suspend fun fetchGuideOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            LoadAllTask(this@AppRepository).run().getOrThrow()
        }
    }

    /**
     * Runs disconnect() and flattens its Result.
     */
    suspend fun fetchSettingsOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            disconnect().getOrThrow()
        }
    }

    /**
     * getMyReferral(false) returns no inner Result, so only a thrown exception turns into the
     * failed Result.
     */
    suspend fun fetchTvModeOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            buildApiService().getMyReferral(false)
        }
    }

    /**
     * The limit goes first and the second argument is fixed at 0.
     */
    suspend fun fetchPlaylistOnIo(limit: Int) = withContext(Dispatchers.IO) {
        runCatching {
            CreateRequestCoroutine(this@AppRepository, limit, 0)().getOrThrow()
        }
    }

    suspend fun updateNotificationPreferencesOnIo(update: NotificationPreferencesUpdate) =
        withContext(Dispatchers.IO) {
            runCatching {
                RunFlowTask(this@AppRepository, update).run().getOrThrow()
            }
        }

    fun logout() {
        val sessionPrefs = tokenStore as SessionPrefs
        // Read before clearTokens below, so the background call still holds the token after local
        // storage is cleared. A null or blank token skips the server call.
        val token = sessionPrefs.prefs.getString("access_token", null)

        if (token != null && !token.isBlank()) {
            // Tell the server in the background; local logout does not wait for it
            CoroutineScope(Dispatchers.IO).launch {
                // runCatching swallows any server failure; the scope is not tied to any lifecycle.
                runCatching {
                    EndSessionCall(this@AppRepository, token).run()
                }
            }
        }

        sessionPrefs.clearTokens()
        loggedInState.value = false
        // Builds the device session here if nothing has touched it yet.
        getDeviceSession().setUserId(null)
    }

    suspend fun fetchBannerOnIo(deviceId: String) = withContext(Dispatchers.IO) {
        runCatching {
            ResetDeviceIdCall(this@AppRepository, deviceId).run().getOrThrow()
        }
    }

    /**
     * Without a device store nothing is saved. deviceId is always written, even when null; a null
     * or blank deviceUuid leaves any earlier uuid override in place.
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
            ConfirmSessionTask(credentials, this@AppRepository).run().getOrThrow()
        }
    }

    /**
     * Runs fetchDevices() and flattens its Result.
     */
    suspend fun refreshTokenOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            fetchDevices().getOrThrow()
        }
    }

    /**
     * Runs refresh() and flattens its Result.
     */
    suspend fun fetchProfileOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            refresh().getOrThrow()
        }
    }

    /**
     * All five arguments are handed on in the same order.
     */
    suspend fun postEventOnIo(
        paymentMethod: EventRequest, currency: String, amount: String, email: String?, notes: String?
    ) = withContext(Dispatchers.IO) {
        runCatching {
            UpdateCoroutine(this@AppRepository, paymentMethod, currency, amount, email, notes)().getOrThrow()
        }
    }

    /**
     * Repeating the same port is a no-op that keeps the cached client; for example, a second
     * useLocalServer(8080) returns right here. Otherwise the host and port change, and the old
     * client is closed and cleared so it is not reused for the new address.
     */
    fun useLocalServer(port: Int) {
        if (serverConfig.host == "127.0.0.1" && serverConfig.port == port) {
            return
        }
        serverConfig.host = "127.0.0.1"
        serverConfig.port = port
        serverConfig.httpClient?.close()
        serverConfig.httpClient = null
    }

    suspend fun uploadLogOnIo(request: UpdateUserRequest) = withContext(Dispatchers.IO) {
        runCatching {
            SaveQueryTask(this@AppRepository, request).run().getOrThrow()
        }
    }

    suspend fun checkCodeOnIo(issueKey: String, comment: String, attachments: String?) =
        withContext(Dispatchers.IO) {
            runCatching {
                SubmitCoroutine(this@AppRepository, issueKey, comment, attachments)().getOrThrow()
            }
        }

    /**
     * department is last here but goes fourth in the call, ahead of the attachment fields, and
     * attachmentFilename comes before attachmentBytes.
     */
    suspend fun submitWithFilesOnIo(
        summary: String,
        description: String,
        priority: String?,
        attachmentBytes: ByteArray,
        attachmentFilename: String,
        attachmentMime: String?,
        department: String?
    ) = withContext(Dispatchers.IO) {
        runCatching {
            // The call takes the idempotency key before the attachment fields, in a different
            // order from this method's parameters.
            RegisterDeviceCall(
                this@AppRepository, summary, description, priority, department, attachmentFilename, attachmentBytes, attachmentMime
            ).run().getOrThrow()
        }
    }

    /**
     * Runs on the caller's dispatcher with no runCatching. A failed exchange throws before
     * saveTokens, so stored tokens, the cached client and the login state stay as they were.
     */
    suspend fun activateWithCode(code: String): CreateTokenResponse {
        val res = createApiService().fetchDeviceCodeToken(DeviceCodeTokenRequest(code))
        tokenStore.saveTokens(res.accessToken, res.refreshToken)
        // Drop the cached client so the next requests carry the new token
        serverConfig.httpClient?.close()
        serverConfig.httpClient = null
        // Set last, so collectors see the logged-in state only after the tokens are saved and the
        // old client is dropped.
        loggedInState.value = true
        return res
    }

    fun createApiService(): ApiClient {
        return ApiClient(serverConfig.getHttpClient())
    }

    suspend fun submitCodeOnIo(request: RegisterRequest) = withContext(Dispatchers.IO) {
        runCatching {
            saveDevice(request).getOrThrow()
        }
    }

    /**
     * Runs findDevice(balanceType) and flattens its Result.
     */
    suspend fun fetchBalance(balanceType: BalanceType) = withContext(Dispatchers.IO) {
        runCatching {
            findDevice(balanceType).getOrThrow()
        }
    }

    /**
     * Flattens the task's Result like the methods above.
     */
    suspend fun fetchNotificationPreferencesOnIo() = withContext(Dispatchers.IO) {
        runCatching {
            RefreshAllTask(this@AppRepository).run().getOrThrow()
        }
    }

    /**
     * A non-blank uuid override wins. Otherwise the Android ID, or the fallback string when the
     * platform returns null, is hashed, so the same input gives the same UUID on every run.
     */
    fun resolveDeviceId(): String {
        val override = deviceStore?.getString("device_uuid_override")?.trim()?.takeIf { it.isNotEmpty() }
        if (override != null) return override
        val context = contextProvider.context
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: "unknown_device_id"
        // Stable name-based UUID (version 4 layout) derived from the Android ID
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(androidId.toByteArray(Charsets.UTF_8))
        // Keeps the first 16 of SHA-256's 32 bytes, the size of a UUID.
        val bytes = digest.copyOf(16)
        // Forces the version nibble to 4: 0xA7 becomes 0x07 after the mask, then 0x47.
        bytes[6] = ((bytes[6].toInt() and 0x0F) or 0x40).toByte()
        // Forces the top two bits to 10: 0xFF becomes 0x3F after the mask, then 0xBF.
        bytes[8] = ((bytes[8].toInt() and 0x3F) or 0x80).toByte()
        // ByteBuffer is big-endian by default, so bytes 0–7 form the high long and bytes 8–15 the
        // low long.
        val buffer = ByteBuffer.wrap(bytes)
        val high = buffer.long
        val low = buffer.long
        return UUID(high, low).toString()
    }

    /**
     * The first call builds the session through serviceLazy; later calls return that same
     * instance.
     */
    fun getDeviceSession(): DeviceSession {
        return serviceLazy.value
    }

    // Sign-in: password login, reset link, Telegram code request and poll.
    suspend fun registerUserOnIo(username: String, password: String) =
        withContext(Dispatchers.IO) { LoginTask(this@AppRepository, username, password).run() }

    /**
     * Calls sendResetLink inside runCatching. Most other methods in this group have no
     * runCatching, so what they return on error depends on their helper.
     */
    suspend fun signInOnIo(usernameOrEmail: String) =
        withContext(Dispatchers.IO) { runCatching { createApiService().sendResetLink(usernameOrEmail) } }

    suspend fun fetchAccountOnIo() = withContext(Dispatchers.IO) { SendDeviceInfoCoroutine(this@AppRepository)() }

    suspend fun fetchDeviceInfoOnIo(code: String) = withContext(Dispatchers.IO) { registerDevice(code) }

    // Account: user, server list, password, deletion.
    suspend fun refreshUser(save: Boolean = false) =
        withContext(Dispatchers.IO) { LoadAndStoreCoroutine(this@AppRepository, save)() }

    /**
     * Unlike most methods here, any exception from getClusters reaches the caller.
     */
    suspend fun fetchLocations(): List<Cluster> = withContext(Dispatchers.IO) { buildUserApi().getClusters() }

    suspend fun fetchMetaOnIo(password: String) =
        withContext(Dispatchers.IO) { StoreResultTask(this@AppRepository, password).run() }

    /**
     * Returns loadSession()'s value unchanged, on IO.
     */
    suspend fun fetchGuestOnIo() = withContext(Dispatchers.IO) { loadSession() }

    /** Keeps the chosen backend device as this device's override. */
    fun saveSelectedDevice(deviceId: String, deviceName: String?) = overrideDeviceIds(deviceId, null)

    // Billing and referral.
    suspend fun payInvoice(invoiceId: String, walletName: String?) =
        withContext(Dispatchers.IO) { SaveValueCall(this@AppRepository, invoiceId, walletName).run() }

    suspend fun fetchRemoteOnIo(invoiceId: String) =
        withContext(Dispatchers.IO) { DeleteItemTask(this@AppRepository, invoiceId).run() }

    suspend fun fetchSubscriptionOnIo(name: String) =
        withContext(Dispatchers.IO) { CheckItemTask(this@AppRepository, name).run() }

    suspend fun createReferralLink(name: String) =
        withContext(Dispatchers.IO) { LoadItemTask(this@AppRepository, name).run() }

    suspend fun fetchFeedOnIo(linkName: String) =
        withContext(Dispatchers.IO) { LoadValueCall(this@AppRepository, linkName).run() }

    // Support tickets.
    suspend fun requestPinOnIo(summary: String, description: String, priority: String?, department: String?) =
        withContext(Dispatchers.IO) { SubmitFormTask(this@AppRepository, summary, description, priority, department).run() }

    /**
     * page and pageSize come before the repository in this helper's arguments.
     */
    suspend fun loadPageOnIo(page: Int, pageSize: Int, search: String?) =
        withContext(Dispatchers.IO) { ResolveRangeTask(page, pageSize, this@AppRepository, search).run() }

    /**
     * Starts at 0 with the given limit, and the ticketId goes last.
     */
    suspend fun loadItemOnIo(limit: Int, ticketId: String) =
        withContext(Dispatchers.IO) { ResolveFileTask(0, limit, this@AppRepository, ticketId).run() }

    // Notifications.
    suspend fun fetchNotificationsOnIo(sortCreatedAt: Int?, page: Int, limit: Int) =
        withContext(Dispatchers.IO) { NotificationsCall(this@AppRepository, sortCreatedAt, page, limit).run() }

    /**
     * Nullable filters and paging values are passed through as they are.
     */
    suspend fun fetchNotificationTopicsOnIo(name: String?, sortName: Int?, page: Int?, limit: Int?) =
        withContext(Dispatchers.IO) { NotificationTopicsCall(this@AppRepository, name, sortName, page, limit).run() }

    suspend fun fetchSessionOnIo(notificationId: String) =
        withContext(Dispatchers.IO) { FetchByIdCall(this@AppRepository, notificationId).run() }

    /**
     * Runs executeWithFallback(token) on IO and returns its value unchanged.
     */
    suspend fun registerFcmToken(token: String) = withContext(Dispatchers.IO) { executeWithFallback(token) }

    // Subscriptions.
    suspend fun getSubscription(name: String) =
        withContext(Dispatchers.IO) { LoadByNameCoroutine(this@AppRepository, name, name)() }

    /**
     * Takes only the repository, unlike getSubscription above, which passes name for both of its
     * name arguments.
     */
    suspend fun getDefaultSubscription() = withContext(Dispatchers.IO) { LoadStateCoroutine(this@AppRepository)() }
}
