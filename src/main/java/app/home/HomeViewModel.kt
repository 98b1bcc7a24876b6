/*
 * Backs the signed-in home screen: account, devices, VPN connection and routing, billing,
 * referral, support tickets and notifications. Their state lives in MutableStateFlow fields that
 * both the UI and the action objects in app/home read and write. Many fields are second names for
 * one flow (currentUser, userState and account are all user), so a write through any of them
 * changes the same value. Public methods mostly launch an action or loader in viewModelScope and
 * pass this. init reads the stored direct-access and disclosure flags and then starts loadData.
 * start launches a single PeriodicRefresh job, which setActive(false) cancels.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.SubscriptionResult
import app.features.UnleashFeatureRepository
import app.home.measureLatency as runLatencyTest
import app.logging.AppLog
import app.models.Device
import app.models.Invoice
import app.models.Notification
import app.models.NotificationPreferencesResponse
import app.models.NotificationTopic
import app.models.PaymentMethodsStatus
import app.models.ReferralProgram
import app.models.SupportComment
import app.models.SupportCreateTicketResponse
import app.models.SupportTicket
import app.models.User
import app.prefs.DevicePrefs
import app.repository.AppRepository
import app.repository.DirectAccessCountries
import app.vpn.VpnServiceController
import java.io.Closeable
import java.net.ServerSocket
import java.net.URL
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The home/account view model (logs as "SharedHomeViewModel"); most bodies live in the files of app/home. */
class HomeViewModel(
    val repository: AppRepository,
    @JvmField val preferences: DirectAccessCountries,
    val vpnController: VpnServiceController,
) : ViewModel() {
    /**
     * Second names for the constructor values; they refer to the same objects.
     */
    val appRepository = repository
    val prefs = preferences
    @JvmField val logSink = vpnController

    /**
     * Holds a config text, its key and an open Closeable; this class itself never sets them.
     */
    class LocalProxy { var config: String? = null; var configKey: String? = null; var server: Closeable? = null }
    class ProxyRepository { val localProxy = LocalProxy() }
    val proxyRepository = ProxyRepository()

    /**
     * Inner class, so reset can close the menu and go back to the first tab of this model's own
     * flows.
     */
    inner class Navigator { fun reset() { isMenuExpanded.value = false; selectedTab.value = 0 } }
    val navigator = Navigator()

    // Account
    @JvmField val user = MutableStateFlow<User?>(null)
    /**
     * Aliases of user: a write through any of them is seen through all.
     */
    val currentUser = user
    val userState = user
    val account = user
    val isSaving = MutableStateFlow(false)
    val saveMessage = MutableStateFlow<String?>(null)
    val accountMessage = saveMessage
    val passwordLoading = MutableStateFlow(false)
    val passwordChanging = passwordLoading
    val passwordError = MutableStateFlow<String?>(null)
    val passwordResult = MutableStateFlow<User?>(null)
    val isRequestingAccountDeletion = MutableStateFlow(false)
    val isDeletingAccount = isRequestingAccountDeletion
    val accountDeletionMessage = MutableStateFlow<String?>(null)

    // Start / load
    val isLoading = MutableStateFlow(false)
    /**
     * Starts idle; refreshServersNow sets SuccessState on success, and a failed fetch leaves the
     * previous value.
     */
    val clustersState = MutableStateFlow<AsyncState>(IdleState.instance)
    @JvmField val errorState = MutableStateFlow<ErrorState?>(null)
    val errorMessage = errorState
    val subscription = MutableStateFlow<SubscriptionResult?>(null)

    // Devices
    val currentDevice = MutableStateFlow<Device?>(null)
    val selectedDevice = currentDevice
    val device = currentDevice
    val devices = MutableStateFlow<List<Device>>(emptyList())
    val selectedDeviceIds = MutableStateFlow<Set<String>>(emptySet())
    val isLoadingDevices = MutableStateFlow(false)
    val devicesError = MutableStateFlow<String?>(null)
    val devicesMessage = devicesError
    val deviceError = MutableStateFlow<String?>(null)
    val deletingDeviceIds = MutableStateFlow<Set<String>>(emptySet())
    val deletingDevices = deletingDeviceIds
    val deviceToDelete = MutableStateFlow<Device?>(null)
    val deviceConflictPrompt = MutableStateFlow<DeviceRegistrationConflictPrompt?>(null)
    val devicePrompt = deviceConflictPrompt

    // VPN / routing
    @JvmField val vpnState = MutableStateFlow<ConnectionState>(VpnState.stopped)
    val connectionState = vpnState
    val isConnecting = MutableStateFlow(false)
    /**
     * Set by onConnectVpn; connectionAttempt counts the attempts so that only the newest attempt
     * clears isConnecting.
     */
    var connectJob: Job? = null
    var connectionAttempt = 0L
    /**
     * Maps a key to a vless link; loadDefaultSubscription and restartProxy use the link's position
     * ("0", "1", ...) as the key.
     */
    @JvmField val servers = MutableStateFlow<Map<String, String>>(emptyMap())
    val proxyLinks = MutableStateFlow<List<String>>(emptyList())
    var proxyRestartJob: Job? = null
    @JvmField val dnsServers = MutableStateFlow("")
    @JvmField val routingEnabled = MutableStateFlow(true)
    @JvmField val bypassLan = MutableStateFlow(true)
    val socksPort = MutableStateFlow<Int?>(null)
    val selectedDestination = MutableStateFlow("")
    val vpnDisclosureAccepted = MutableStateFlow(false)
    /**
     * The direct-access flags are loaded in init from the keys direct_access_ru, _ir and _cn.
     */
    val ruAccess = MutableStateFlow(false)
    val russiaEnabled = ruAccess
    val irAccess = MutableStateFlow(false)
    val cnAccess = MutableStateFlow(false)
    val chinaEnabled = cnAccess
    /** The store page where a newer version of the app is offered; the settings' update button opens it. */
    val updateUri: Uri = Uri.parse("market://details?id=" + vpnController.context.packageName)
    /** Updates are offered when a store on the device can show that page. */
    val updateAvailable = MutableStateFlow(Intent(Intent.ACTION_VIEW, updateUri).resolveActivity(vpnController.context.packageManager) != null)
    /**
     * Copied from the feature-flag repository by refreshFeatureFlags.
     */
    val featureFlags = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private var flagsJob: Job? = null
    val latencyResults = MutableStateFlow<Map<String, Long>>(emptyMap())
    val latencyTesting = MutableStateFlow(false)
    /**
     * statusJob holds the single state watcher; refreshJob holds the single periodic refresh.
     */
    private var statusJob: Job? = null
    private var refreshJob: Job? = null

    // Billing
    val balance = MutableStateFlow<String?>(null)
    val paymentMethods = MutableStateFlow<PaymentMethodsStatus?>(null)
    val paymentLoading = MutableStateFlow(false)
    val paymentError = MutableStateFlow<String?>(null)
    val topUpInvoice = MutableStateFlow<Invoice?>(null)
    val isCreatingTopUpInvoice = MutableStateFlow(false)
    val topUpInvoiceError = MutableStateFlow<String?>(null)
    val invoices = MutableStateFlow<List<Invoice>>(emptyList())
    val invoicesLoading = MutableStateFlow(false)
    val invoicesError = MutableStateFlow<String?>(null)
    val isPaying = MutableStateFlow(false)
    val payError = MutableStateFlow<String?>(null)
    val paymentResult = MutableStateFlow<Invoice?>(null)

    // Referral
    val referralInfo = MutableStateFlow<ReferralProgram?>(null)
    val referralProgram = referralInfo
    val referralResult = referralInfo
    val deletedReferral = referralInfo
    val referralBalance = MutableStateFlow<String?>(null)
    val pendingBalance = MutableStateFlow<String?>(null)
    val loading = MutableStateFlow(false)
    val isLoadingReferralStats = loading
    val referralError = MutableStateFlow<String?>(null)
    val referralMessage = referralError
    val isJoining = MutableStateFlow(false)
    val joinError = MutableStateFlow<String?>(null)
    val referralRunning = MutableStateFlow(false)
    val isCreatingReferralLink = referralRunning
    val linkInProgress = referralRunning
    val isDeletingReferral = MutableStateFlow(false)
    val referralCodeInput = MutableStateFlow<String?>(null)
    val canApplyReferralCode = MutableStateFlow(false)
    val isApplyingReferralCode = MutableStateFlow(false)

    // Support
    val tickets = MutableStateFlow<List<SupportTicket>>(emptyList())
    val supportTickets = tickets
    val supportMessages = tickets
    val ticketPage = MutableStateFlow(0)
    val page = ticketPage
    val ticketsHasMore = MutableStateFlow(false)
    val hasMore = ticketsHasMore
    val ticketsNextPageToken = MutableStateFlow<String?>(null)
    val nextPageToken = ticketsNextPageToken
    val ticketsLoading = MutableStateFlow(false)
    val ticketsError = MutableStateFlow<String?>(null)
    val error = ticketsError
    val expandedTickets = MutableStateFlow<Set<String>>(emptySet())
    val comments = MutableStateFlow<Map<String, List<SupportComment>>>(emptyMap())
    val commentsByIssue = comments
    val loadingCommentIds = MutableStateFlow<Set<String>>(emptySet())
    val commentErrors = MutableStateFlow<Map<String, String>>(emptyMap())
    val isSubmitting = MutableStateFlow(false)
    val isCommentSubmitting = isSubmitting
    val commentError = MutableStateFlow<String?>(null)
    val _commentError = commentError
    val newComment = MutableStateFlow<SupportComment?>(null)
    val keyedFilterResolver = newComment
    val pendingComments = MutableStateFlow<Map<String, String>>(emptyMap())
    val isCreating = MutableStateFlow(false)
    val createError = MutableStateFlow<String?>(null)
    val supportError = createError
    val createdTicket = MutableStateFlow<SupportCreateTicketResponse?>(null)
    val supportResult = createdTicket
    val supportSubject = MutableStateFlow<String?>(null)
    val supportMessage = MutableStateFlow<String?>(null)
    val supportCategory = MutableStateFlow<String?>(null)
    val supportTopic = MutableStateFlow<String?>(null)
    val supportAttachments = MutableStateFlow<List<Any>>(emptyList())
    val supportFieldErrors = MutableStateFlow<Map<Any, String>>(emptyMap())
    val openSupportRequest = MutableStateFlow(false)

    // Notifications
    val notifications = MutableStateFlow<List<Notification>>(emptyList())
    val notificationsLoading = MutableStateFlow(false)
    val notificationsError = MutableStateFlow<String?>(null)
    val pendingIds = MutableStateFlow<Set<String>>(emptySet())
    @JvmField val notificationCenterRequest = MutableStateFlow<NotificationCenterOpenRequest?>(null)
    var lastOpenedNotificationId: String? = null
    @JvmField val selectedNotification = MutableStateFlow<String?>(null)
    val selectedEntry = selectedNotification
    val notices = MutableStateFlow<List<Notification>>(emptyList())
    val notificationPreferencesLoading = MutableStateFlow(false)
    val notificationPreferencesMessage = MutableStateFlow<String?>(null)
    val saveResultMessage = notificationPreferencesMessage
    val saving = MutableStateFlow(false)
    val topicDefinitions = MutableStateFlow<List<NotificationTopicDefinition>>(emptyList())
    val topicPreferences = MutableStateFlow<List<NotificationTopicPreference>>(emptyList())
    val notificationsEnabled = MutableStateFlow(false)

    // Screen
    val selectedTab = MutableStateFlow(0)
    val isMenuExpanded = MutableStateFlow(false)
    val sheetVisible = MutableStateFlow(false)
    val isActive = MutableStateFlow(false)
    val modeState = MutableStateFlow<SettingsState>(ModeState.primary)
    val pendingDeepLink = MutableStateFlow<HomeDeepLinkCommand?>(null)
    val deepLinkCommand = pendingDeepLink

    /**
     * preferences.settings must be a DevicePrefs, or construction fails with a ClassCastException.
     * Each flag defaults to false when nothing is stored. The flags are read before loadData is
     * launched, so the load sees the stored values.
     */
    init {
        val store = preferences.settings as DevicePrefs
        ruAccess.value = store.getBoolean("direct_access_ru", false)
        irAccess.value = store.getBoolean("direct_access_ir", false)
        cnAccess.value = store.getBoolean("direct_access_cn", false)
        vpnDisclosureAccepted.value = store.getBoolean("vpn_disclosure_accepted", false)
        viewModelScope.launch { loadData() }
    }

    // Account
    fun resolveField(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }
    fun saveProfile(email: String, firstName: String, lastName: String, language: String?) {
        viewModelScope.launch { ProfileSaver(this@HomeViewModel, email, firstName, lastName, language).save() }
    }
    fun changePassword(password: String) { viewModelScope.launch { ChangePassword(this@HomeViewModel, password) } }
    suspend fun deleteAccount() = RequestAccountDeletionAction(this).run()
    fun refreshAccount(force: Boolean) {
        // On failure the current user is kept.
        viewModelScope.launch { repository.refreshUser().getOrNull()?.let { user.value = it } }
    }
    fun reloadSession() = refreshAccount(true)
    suspend fun requestWebSessionCode(onReady: (String) -> Unit, onError: (String) -> Unit) =
        RequestWebSessionCodeAction(this, onReady, onError).run()
    suspend fun authorizeTv(code: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) =
        authorizeDeviceSuspend(code, onSuccess, onFailure)

    // Start / load
    fun retryLoad() { viewModelScope.launch { loadData() } }
    suspend fun startAction() = StartAction(this).run()
    suspend fun reloadAction() = ReloadAction(this).run()
    suspend fun fetchFeatureFlagsAction() = FetchFeatureFlagsAction(this).run()
    suspend fun ensureDeviceAction(user: User) = EnsureDeviceAction(this, user).run()
    /**
     * A new PeriodicRefresh starts only when none is held. Repeated calls do not stack, and after
     * setActive(false) clears the job the next call starts a fresh one.
     */
    suspend fun start() {
        if (refreshJob == null) refreshJob = viewModelScope.launch { PeriodicRefresh(this@HomeViewModel) }
    }
    /**
     * The steps run in order: optionally empty the device list, then fetch clusters, then the
     * subscription and its links.
     */
    suspend fun reload(clearDevices: Boolean) {
        if (clearDevices) devices.value = emptyList()
        refreshServersNow()
        loadDefaultSubscription()
    }
    /** Mirrors the feature-flag repository's flags into featureFlags (fetched by FetchFeatureFlagsAction). */
    fun refreshFeatureFlags() {
        // Does nothing when the session is not an UnleashFeatureRepository. The collector is
        // launched once, and later calls leave it running.
        val flags = (repository.getDeviceSession() as? UnleashFeatureRepository)?._features ?: return
        if (flagsJob == null) flagsJob = viewModelScope.launch { flags.collect { featureFlags.value = it } }
    }
    /** The default subscription and its server links (vless://, one per line, or base64 of those lines). */
    suspend fun loadDefaultSubscription() {
        // If the subscription cannot be fetched, subscription and servers keep their old values.
        val sub = repository.getDefaultSubscription().getOrNull() ?: return
        subscription.value = sub
        // URL.readText blocks, so it runs on the IO dispatcher; any error in the read, the decode
        // or the parse is only logged.
        runCatching { withContext(Dispatchers.IO) { URL(sub.url).readText() } }.mapCatching { body ->
            val text = body.trim().let { if (it.startsWith("vless://")) it else String(Base64.decode(it, Base64.DEFAULT)) }
            val links = text.lines().map { it.trim() }.filter { it.startsWith("vless://") }
            servers.value = links.withIndex().associate { (i, link) -> i.toString() to link }
        }.onFailure { AppLog.warn("SharedHomeViewModel: Failed to load subscription links: ${it.message}") }
    }
    fun refreshSubscription() { viewModelScope.launch { loadDefaultSubscription() } }
    fun refreshServers() { viewModelScope.launch { reload(false) } }
    private suspend fun refreshServersNow() {
        // Any exception from fetchLocations is dropped and clustersState is left as it was.
        runCatching { repository.fetchLocations() }.onSuccess { clusters -> clustersState.value = SuccessState(clusters) }
    }
    /**
     * Suspends until a user is set; it returns at once if one already is.
     */
    suspend fun awaitReady() { user.first { it != null } }
    suspend fun applyDeviceFlag(enabled: Boolean) = setActive(enabled)

    // Devices
    fun loadDevices() { viewModelScope.launch { LoadDevicesAction(this@HomeViewModel).run() } }
    fun refreshDevices(force: Boolean) = loadDevices()
    suspend fun deleteDevice(device: Device, user: User) {
        // Clears the pending delete prompt before the request, so the dialog closes even if the
        // deletion fails.
        deviceToDelete.value = null
        deleteDeviceSuspend(device.id)
    }
    suspend fun onDeviceReady(deviceRequest: User?, localDevice: Device) {
        // The device is set before start so that the periodic refresh sees it.
        currentDevice.value = localDevice
        start()
    }
    suspend fun completeDeviceSelection(user: User, device: Device) = onDeviceReady(user, device)
    fun selectBackendDevice(prompt: DeviceRegistrationConflictPrompt) {
        // Does nothing when nobody is signed in.
        val u = user.value ?: return
        viewModelScope.launch { SelectDeviceJob(this@HomeViewModel, prompt, u).run() }
    }

    // VPN / routing
    fun onConnectVpn() {
        // The counter goes up before the old job is cancelled. When attempt 1 is cancelled by
        // attempt 2, attempt 1's finally sees 1 != 2 and leaves isConnecting true for attempt 2.
        // Only the newest attempt clears the flag.
        connectionAttempt += 1L
        connectJob?.cancel()
        isConnecting.value = true
        val attempt = connectionAttempt
        connectJob = viewModelScope.launch {
            try { ConnectVpnAction(this@HomeViewModel, null).invokeSuspend(Unit) } finally { if (attempt == connectionAttempt) isConnecting.value = false }
        }
    }
    /** Reconnects on the given server links. */
    fun restartProxy(links: List<String>) {
        // Cancels any earlier restart, then stores the links keyed by position and reconnects. The
        // new connectJob is kept as proxyRestartJob, so the next restart cancels it.
        proxyRestartJob?.cancel()
        servers.value = links.withIndex().associate { (i, link) -> i.toString() to link }
        onConnectVpn()
        proxyRestartJob = connectJob
    }
    /**
     * Port 0 lets the system pick a free port; the result is null if no socket can be opened.
     */
    fun findFreeSocksPort(): Int? = runCatching { ServerSocket(0).use { it.localPort } }.getOrNull()
    fun updateSocksPort(port: Int) { socksPort.value = port }
    fun startStatusPolling() {
        // The old watcher is cancelled first, so only one ObserveVpnState runs.
        statusJob?.cancel()
        statusJob = viewModelScope.launch { ObserveVpnState(this@HomeViewModel) }
    }
    fun applyServers(servers: Map<String, String>) {
        this.servers.value = servers
        val destination = selectedDestination.value
        // With a destination chosen, the routes are reapplied once the VPN reports running, at
        // once if it already does. Each call launches its own waiter.
        if (destination.isNotEmpty()) viewModelScope.launch { vpnState.first { it === VpnState.running }; onServerSelected(destination) }
    }
    fun observeVpnState(flow: Flow<Boolean>) {
        viewModelScope.launch { flow.collect { setVpnRunning(it) } }
    }
    fun updateVpnState(state: ConnectionState, viewModel: HomeViewModel) { vpnState.value = state }
    fun setVpnRunning(running: Boolean) {
        // A false report moves the state to stopped only when no connect job is active, so a drop
        // during a connect attempt does not show disconnected.
        if (running) vpnState.value = VpnState.running
        else if (connectJob?.isActive != true) vpnState.value = VpnState.stopped
    }
    fun onServerSelected(destination: String) {
        selectedDestination.value = destination
        viewModelScope.launch(Dispatchers.IO) {
            // Route changes run on the IO dispatcher with the server map as it stands at launch.
            ApplyDestinationRoutes(servers.value, this@HomeViewModel, 5, destination, null).invokeSuspend(Unit)
        }
    }
    fun refreshState() {
        // Reconnects in any state other than stopped; a stopped VPN stays stopped.
        if (vpnState.value !== VpnState.stopped) onConnectVpn()
    }
    fun measureLatency(host: String) {
        latencyTesting.value = true
        // runLatencyTest is the top-level measureLatency imported under another name; calling
        // measureLatency here would call this member again.
        viewModelScope.launch { runLatencyTest(host) }
    }
    /** Latency of a probe through the running core, retried every intervalMs until timeoutMs. */
    suspend fun measureRouteLatency(timeoutMs: Long, intervalMs: Long): Long = withContext(Dispatchers.IO) {
        // The first probe may use the whole timeout. After a failure (latencyMs < 0) it waits
        // intervalMs and retries with the time left, for as long as another interval still fits.
        // With timeoutMs 5000 and intervalMs 1000, no retry starts later than about 4000 ms in. A
        // final failure throws IllegalStateException with the probe's error.
        val deadline = System.currentTimeMillis() + timeoutMs
        var result = vpnController.measureLatency(timeoutMs)
        while (result.latencyMs < 0 && System.currentTimeMillis() + intervalMs < deadline) {
            delay(intervalMs)
            result = vpnController.measureLatency(deadline - System.currentTimeMillis())
        }
        if (result.latencyMs < 0) error(result.error) else result.latencyMs
    }
    suspend fun awaitWithTimeout(timeoutMs: Long, intervalMs: Long) = measureRouteLatency(timeoutMs, intervalMs)

    // Billing
    fun refreshBalance() { viewModelScope.launch { loadPaymentInfoSuspend() } }
    fun loadBalanceTopUp(force: Boolean) {
        // Payment methods are fetched when forced or not yet loaded; the balance is refreshed
        // every time.
        if (force || paymentMethods.value == null) viewModelScope.launch { LoadPaymentMethods(this@HomeViewModel) }
        refreshBalance()
    }
    /** Fetches the shown top-up invoice again, e.g. on return from its payment link; kept only while it is still shown. */
    fun reloadTopUpInvoice() {
        val id = topUpInvoice.value?.id ?: return
        // The result is stored only if the same invoice is still shown, so a late answer cannot
        // overwrite an invoice opened since.
        viewModelScope.launch { repository.fetchRemoteOnIo(id).onSuccess { if (topUpInvoice.value?.id == id) topUpInvoice.value = it } }
    }
    fun loadOperationsHistory() { viewModelScope.launch { loadInvoices() } }

    // Referral
    suspend fun loadReferral() = LoadReferralJob(this).run()
    suspend fun loadReferralStats() = loadReferral()
    fun loadReferralProgram() { viewModelScope.launch { loadReferral() } }
    fun joinReferralProgram(name: String?) { viewModelScope.launch { JoinReferralProgram(name) } }
    suspend fun createReferralLink(name: String? = null) = CreateReferralLinkAction(this, name)()
    fun deleteReferralLink(link: String) { viewModelScope.launch { deleteReferralSuspend(link) } }
    /**
     * Uses only the first link, and only when it is a ReferralLink; otherwise copy and share do
     * nothing.
     */
    private fun firstReferralLink(): String? =
        (referralInfo.value?.links?.firstOrNull() as? app.models.ReferralLink)?.let { "https://app.referral.example?ref=${it.id}" }
    fun copyReferralLink() {
        val link = firstReferralLink() ?: return
        val cm = vpnController.context.getSystemService(android.content.ClipboardManager::class.java)
        cm?.setPrimaryClip(android.content.ClipData.newPlainText("referral", link))
    }
    fun shareReferralLink() {
        val link = firstReferralLink() ?: return
        val send = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, link)
        // The context may not be an Activity, so the chooser needs FLAG_ACTIVITY_NEW_TASK to
        // start.
        vpnController.context.startActivity(android.content.Intent.createChooser(send, null)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    suspend fun applyReferralCode(code: String) {
        isApplyingReferralCode.value = true
        // No request is sent; every call only shows this message.
        referralError.value = "Referral codes can only be entered at registration"
        isApplyingReferralCode.value = false
    }

    // Support
    fun refreshTicketList() { viewModelScope.launch { LoadTicketsAction(this@HomeViewModel, 20)() } }
    fun loadMoreTickets(query: String) { viewModelScope.launch { TicketLoader(20, this@HomeViewModel, query).load() } }
    fun loadComments(ticketKey: String) { viewModelScope.launch { LoadCommentsAction(50, this@HomeViewModel, ticketKey)() } }
    suspend fun sendComment(issueKey: String, comment: String) = CommentSubmitter(this, issueKey, comment).submit()
    fun setTicketExpanded(key: String, expanded: Boolean) {
        // Expanding adds the key and loads its comments again on each expand; collapsing only
        // removes the key.
        expandedTickets.value = if (expanded) expandedTickets.value + key else expandedTickets.value - key
        if (expanded) loadComments(key)
    }
    fun openSupportScreen() { openSupportRequest.value = true }
    fun submitTicket(
        summary: String, description: String, priority: String?, attachmentBytes: ByteArray? = null,
        attachmentFilename: String? = null, attachmentMime: String? = null, navigate: Boolean = true,
    ) {
        viewModelScope.launch {
            CreateSupportTicket(summary, description, priority, attachmentBytes, attachmentFilename, attachmentMime, navigate)
        }
    }
    fun submitReport(summary: String, description: String, priority: String?) = submitTicket(summary, description, priority)

    // Notifications
    fun postEvent(topic: String, title: String, message: String) = addNotification(topic, title, message)
    fun postNotice(type: String, subject: String, body: String) = addNotification(type, subject, body)
    fun showNotice(kind: String, title: String, message: String) = addNotification(kind, title, message)
    /**
     * Local notices go to notices, not to the server list in notifications. Each gets a "local-"
     * id from nanoTime, the body as message and the title as subject. It has no read time, so it
     * counts as unread, and its type is the only sent method. The username is empty when nobody is
     * signed in.
     */
    fun addNotification(type: String, title: String, body: String) {
        AppLog.debug("SharedHomeViewModel: [$type] $title: $body")
        notices.value = notices.value + Notification(
            "local-${System.nanoTime()}", user.value?.username ?: "", body, title, null, Instant.now().toString(), null, listOf(type)
        )
    }
    fun updateNotifications(list: List<Notification>) { notifications.value = list }
    fun mergeNotification(current: Notification, update: Notification, updateId: String): Notification =
        if (update.id == updateId) update else current.withReadAt(update.readAt ?: current.readAt)
    fun fetchNotifications(force: Boolean) {
        viewModelScope.launch {
            // The spinner shows only on forced loads; the error is cleared before each request.
            notificationsLoading.value = force
            notificationsError.value = null
            repository.fetchNotificationsOnIo(null, 0, 50)
                .onSuccess { notifications.value = (it as List<*>).filterIsInstance<Notification>() }
                .onFailure { notificationsError.value = it.message ?: "Failed to load notifications" }
            notificationsLoading.value = false
        }
    }
    fun loadNotifications(force: Boolean) = fetchNotifications(force)
    fun setListEmpty(empty: Boolean) = fetchNotifications(empty)
    fun openNotification(id: String) {
        selectedNotification.value = id
        // Marks the notification read only when it is in the list and still unread.
        if (notifications.value.any { it.id == id && it.readAt == null }) markNotificationRead(id)
    }
    fun markNotificationRead(id: String) {
        // pendingIds stops a second mark of the same id while one is in flight. The read time is
        // set locally at once, and the same timestamp and the wasUnread flag are passed to
        // MarkNotificationReadAction.
        if (id in pendingIds.value) return
        pendingIds.value = pendingIds.value + id
        val now = Instant.now().toString()
        val wasUnread = notifications.value.any { it.id == id && it.readAt == null }
        if (wasUnread) updateNotifications(notifications.value.map { if (it.id == id) it.withReadAt(now) else it })
        viewModelScope.launch { MarkNotificationReadAction(id, wasUnread, now) }
    }

    // Notification preferences
    fun normalizeTopicKey(key: String): String = key.trim().lowercase()
    suspend fun loadTopics() {
        repository.fetchNotificationTopicsOnIo(null, null, 0, 100).onSuccess { topics ->
            topicDefinitions.value = (topics as List<*>).filterIsInstance<NotificationTopic>().map {
                // Title and description use the "en" text. Without it the title falls back to the
                // topic name and the description to "". A failed fetch leaves the definitions as
                // they were.
                NotificationTopicDefinition(it.name, it.names?.get("en") as String? ?: it.name, it.descriptions?.get("en") as String? ?: "")
            }
        }
    }
    suspend fun fetchNotificationPreferences(): NotificationPreferencesResponse? {
        notificationPreferencesLoading.value = true
        try {
            // Definitions are loaded first because applyNotificationPreferences builds its list
            // from them; finally clears the spinner even when something throws.
            if (topicDefinitions.value.isEmpty()) loadTopics()
            val prefs = repository.fetchNotificationPreferencesOnIo().getOrNull()
            if (prefs != null) applyNotificationPreferences(prefs)
            else notificationPreferencesMessage.value = "Failed to load notification preferences"
            return prefs
        } finally {
            notificationPreferencesLoading.value = false
        }
    }
    fun applyPushPreference(methods: List<*>?, enabled: Boolean): List<String> {
        // Any "push" entry is removed, then it is added back at the end when enabled.
        // ["email","push"] with false gives ["email"], and null with true gives ["push"].
        val rest = methods.orEmpty().map { it.toString() }.filter { it != "push" }
        return if (enabled) rest + "push" else rest
    }
    fun applyNotificationPreferences(prefs: NotificationPreferencesResponse) {
        // Keys are trimmed and lowercased on both sides, so a server topic "Billing " matches the
        // definition "billing". Enabled topics with no definition are left out of
        // topicPreferences.
        val enabledKeys = prefs.topics.orEmpty().map { normalizeTopicKey(it.toString()) }.toSet()
        notificationsEnabled.value = prefs.preferredMethods.orEmpty().contains("push")
        topicPreferences.value = topicDefinitions.value.map {
            NotificationTopicPreference(it.key, it.title, it.description, normalizeTopicKey(it.key) in enabledKeys)
        }
    }
    fun restorePreferences(wasEnabled: Boolean, oldChannels: Set<String>, oldTopics: List<String>) {
        notificationsEnabled.value = wasEnabled
        // Each topic is enabled again exactly when its key is in oldChannels.
        topicPreferences.value = topicPreferences.value.map { NotificationTopicPreference.withEnabled(it, it.key in oldChannels) }
    }
    fun updateNotificationTopic(key: String, enabled: Boolean) {
        val k = normalizeTopicKey(key)
        // The matching topic is found by normalized key; the enabled set passed on holds the keys
        // as stored, not normalized.
        val updated = topicPreferences.value.map { if (normalizeTopicKey(it.key) == k) NotificationTopicPreference.withEnabled(it, enabled) else it }
        saveTopicPreferences(notificationsEnabled.value, updated.filter { it.enabled }.map { it.key }.toSet(), updated)
    }
    fun saveTopicPreferences(enabled: Boolean, channels: Set<String>, topics: List<NotificationTopicPreference>?) {
        val wasEnabled = notificationsEnabled.value
        val old = topicPreferences.value
        // New values show at once. The values from before the change (enabled flag, enabled keys,
        // all keys) are passed to savePreferences together with the new channels and flag.
        notificationsEnabled.value = enabled
        if (topics != null) topicPreferences.value = topics
        viewModelScope.launch {
            savePreferences(wasEnabled, old.filter { it.enabled }.map { it.key }.toSet(), old.map { it.key }, channels, enabled)
        }
    }
    fun saveTopics(enabled: Boolean, channels: Set<String>, topics: List<NotificationTopicPreference>?) =
        saveTopicPreferences(enabled, channels, topics)

    // Screen
    fun setSheetVisible(visible: Boolean) { sheetVisible.value = visible }
    fun executeBottomSheetAction() { setSheetVisible(false); isMenuExpanded.value = false }
    fun setActive(active: Boolean) {
        isActive.value = active
        // Turning inactive cancels and clears the periodic refresh, so the next start launches a
        // new one.
        if (active) viewModelScope.launch { start() } else { refreshJob?.cancel(); refreshJob = null }
    }

    companion object {
        /**
         * Both static helpers only call refreshTicketList.
         */
        @JvmStatic fun refreshSupport(vm: HomeViewModel) = vm.refreshTicketList()
        @JvmStatic fun loadSupportTickets(vm: HomeViewModel) = vm.refreshTicketList()
    }
}

/** Type of AccountViewModel in the *Action files. */
typealias AccountViewModel = HomeViewModel

/** A copy of the notification with another read time. */
fun Notification.withReadAt(readAt: String?) =
    Notification(id, username, message, subject, sourceIdempotencyKey, createdAt, readAt, sentMethods)
