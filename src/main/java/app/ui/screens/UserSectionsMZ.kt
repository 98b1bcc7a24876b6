package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home.HomeViewModel
import app.main.ViewModelAction
import app.models.Device
import app.models.EventRequest
import app.models.Invoice
import app.models.Notification2
import app.models.NotificationTopicPreference
import app.models.PaymentMethodsStatus
import app.models.ReferralLink
import app.models.SupportComment
import app.models.SupportTicket
import app.models.User
import io.vless.client.R
import kotlinx.coroutines.launch

private val textColor = Color(0xFFBFD5E8)
private val cardColor = Color(0xA9103554)
private val buttonColor = Color(0xFF00C187)

/** A tile of the user menu. */
class UserMenuAction(val icon: ImageVector, val title: String, val onClick: () -> Unit)

@Composable
fun UserMenuActionTile(action: UserMenuAction, brush: Brush, modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth().background(brush, RoundedCornerShape(cornerRadius)).clickable(onClick = action.onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(action.icon, contentDescription = null, tint = accentColor)
        Text(action.title, color = Color.White, fontWeight = FontWeight.SemiBold)
    }
}

/** The user menu: who is signed in, one tile per section and the web-portal button. */
@Composable
fun userBottomMenuPanel(
    menuStyle: User?,
    onAccount: () -> Unit,
    onTopUp: () -> Unit,
    onHistory: () -> Unit,
    onReferral: () -> Unit,
    onNotificationPreferences: () -> Unit,
    onDevices: () -> Unit,
    onSupport: () -> Unit,
    onNotificationCenter: () -> Unit,
    onOpenPortal: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val brush = Brush.linearGradient(listOf(Color(0x4A204D8D), Color(0x2E314F83)))
    val tiles = listOf(
        UserMenuAction(Icons.Default.Person, stringResource(R.string.user_menu_account), onAccount),
        UserMenuAction(Icons.Default.AccountBalanceWallet, stringResource(R.string.user_menu_top_up), onTopUp),
        UserMenuAction(Icons.Default.Receipt, stringResource(R.string.user_menu_history), onHistory),
        UserMenuAction(Icons.Default.Group, stringResource(R.string.user_menu_referral), onReferral),
        UserMenuAction(Icons.Default.Notifications, stringResource(R.string.user_menu_notification_preferences), onNotificationPreferences),
        UserMenuAction(Icons.Default.Devices, stringResource(R.string.user_menu_devices), onDevices),
        UserMenuAction(Icons.Default.SupportAgent, stringResource(R.string.user_menu_support), onSupport),
        UserMenuAction(Icons.Default.NotificationsActive, stringResource(R.string.user_menu_notification_center), onNotificationCenter),
    )
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(menuStyle?.username ?: "", color = Color.White, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Text(menuStyle?.email ?: "", color = textColor)
        for (tile in tiles) UserMenuActionTile(tile, brush)
        Button(onClick = onOpenPortal, modifier = Modifier.fillMaxWidth(), content = OpenPortalButtonLabel())
    }
}

/**
 * The account tab: the user menu (section ROOT) or the section it opened. [section] holds a
 * LegalDocument; [invoiceId] and [ticketKey] carry deep-link targets; [onSubmitTicket] sends the
 * support form (subject, message, priority, attach the debug log).
 */
@Composable
fun userSubmenuFullView(
    section: MutableState<Any?>,
    viewModel: HomeViewModel,
    invoiceId: MutableState<String?>,
    ticketKey: MutableState<String?>,
    onSubmitTicket: (String, String, String?, Boolean) -> Unit,
    isSubmitting: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val user = viewModel.user.collectAsState()
    val notifications = viewModel.notifications.collectAsState()
    val request = viewModel.notificationCenterRequest.collectAsState()
    val selectedNotification = remember { mutableStateOf<String?>(null) }
    val page = remember { mutableStateOf<Any?>(0) }
    val centerOpen = remember { mutableStateOf(false) }
    LaunchedEffect(request.value) {
        PopulateFromResultEffect(
            { section.value = LegalDocument.NOTIFICATION_CENTER }, viewModel, request, page, centerOpen, selectedNotification, notifications, null,
        ).invokeSuspend(Unit)
    }
    val current = section.value
    if (current == null || current == LegalDocument.ROOT) {
        userBottomMenuPanel(
            user.value,
            SectionSelectAction(viewModel, section, 4),
            SectionSelectAction(viewModel, section, 5),
            SectionSelectAction(viewModel, section, 6),
            SectionSelectAction(viewModel, section, 7),
            SectionSelectAction(viewModel, section, 8),
            SectionSelectAction(viewModel, section, 9),
            SectionSelectAction(viewModel, section, 10),
            { section.value = LegalDocument.NOTIFICATION_CENTER; viewModel.loadNotifications(notifications.value.isEmpty()) },
            { UserDevicesAction(viewModel, context, user, 0)(null, System.getProperty("vless.api.url", "http://127.0.0.1:8080/")) },
            modifier,
        )
        return
    }
    @Suppress("UNCHECKED_CAST")
    val back = ClearPanelAction(viewModel, section, invoiceId as MutableState<Any?>, ticketKey as MutableState<Any?>, 1)
    Column(modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White) }
        }
        when (current) {
            LegalDocument.ACCOUNT -> userAccountFullView(viewModel)
            LegalDocument.BALANCE_TOP_UP -> userBalanceTopUpSection(viewModel)
            LegalDocument.OPERATIONS_HISTORY -> {
                val invoices by viewModel.invoices.collectAsState()
                val loading by viewModel.invoicesLoading.collectAsState()
                val error by viewModel.invoicesError.collectAsState()
                val selected = remember { mutableStateOf<String?>(null) }
                LaunchedEffect(invoiceId.value) { TrimmedValueEffect(invoiceId.value, selected, null).invokeSuspend(Unit) }
                userInvoicesFullView(invoices, error, loading, selected.value, { viewModel.loadOperationsHistory() }, textColor)
            }
            LegalDocument.REFERRAL_PROGRAM -> userReferralSection(viewModel)
            LegalDocument.NOTIFICATION_PREFERENCES -> {
                val enabled by viewModel.notificationsEnabled.collectAsState()
                val topics by viewModel.topicPreferences.collectAsState()
                val message by viewModel.notificationPreferencesMessage.collectAsState()
                userNotificationPreferencesFullView(enabled, topics, message, ActionHandler(viewModel, 3), { key, on -> viewModel.updateNotificationTopic(key, on) }, textColor)
            }
            LegalDocument.DEVICES -> userDevicesFullView(viewModel)
            LegalDocument.NOTIFICATION_CENTER -> {
                val loading by viewModel.notificationsLoading.collectAsState()
                val error by viewModel.notificationsError.collectAsState()
                val checked = remember { mutableStateOf(emptySet<String>()) }
                showNotificationCenterFullView(
                    notifications.value, loading, error, checked.value, selectedNotification.value,
                    { viewModel.loadNotifications(true) },
                    { id -> selectedNotification.value = id; viewModel.openNotification(id) },
                    { id -> checked.value = if (id in checked.value) checked.value - id else checked.value + id },
                )
            }
            else -> supportTicketsScreen(viewModel, ticketKey, onSubmitTicket, isSubmitting)
        }
    }
}

@Composable
fun userAccountFullView(viewModel: HomeViewModel) {
    val user by viewModel.user.collectAsState()
    val saving by viewModel.isSaving.collectAsState()
    val message by viewModel.saveMessage.collectAsState()
    val passwordLoading by viewModel.passwordLoading.collectAsState()
    val passwordError by viewModel.passwordError.collectAsState()
    val deleting by viewModel.isRequestingAccountDeletion.collectAsState()
    val email = remember(user) { mutableStateOf(user?.email) }
    val firstName = remember(user) { mutableStateOf(user?.firstName) }
    val lastName = remember(user) { mutableStateOf(user?.lastName) }
    val language = remember(user) { mutableStateOf(user?.language) }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }
    Column {
        UserAccountProfileCardContent(
            showDialog, ViewModelAction(viewModel, 16), deleting, message ?: passwordError, buttonColor,
            { e, f, l, lang -> viewModel.saveProfile(e.value ?: "", f.value ?: "", l.value ?: "", lang.value) },
            email, firstName, lastName, language, user != null && !saving, user != null, textColor, cardColor, user, saving,
            listOf("en", "ru", "es", "fa", "fr", "vi"), password, passwordLoading, confirm, { pw -> ActionHandler(viewModel, 5)(pw) },
            password.value.isNotEmpty() && password.value == confirm.value && !passwordLoading, Color.White, textColor,
        )
    }
}

private fun paymentOptions(s: PaymentMethodsStatus): List<MethodOption> = listOfNotNull(
    MethodOption(EventRequest.TON_CONNECT, "TON").takeIf { s.paymentTonConnectTon },
    MethodOption(EventRequest.TON_CONNECT, "USDT").takeIf { s.paymentTonConnectUsdt },
    MethodOption(EventRequest.TON_CONNECT, "JUSDT").takeIf { s.paymentTonConnectJusdt },
    MethodOption(EventRequest.TELEGRAM_STARS, "XTR").takeIf { s.paymentTelegramStarsXtr },
    MethodOption(EventRequest.CRYPTOMUS, "TON").takeIf { s.paymentCryptomusTon },
    MethodOption(EventRequest.CRYPTOMUS, "BTC").takeIf { s.paymentCryptomusBtc },
    MethodOption(EventRequest.CRYPTOMUS, "ETH").takeIf { s.paymentCryptomusEth },
    MethodOption(EventRequest.CRYPTOMUS, "USDT").takeIf { s.paymentCryptomusUsdt },
    MethodOption(EventRequest.CRYPTOMUS, "USDC").takeIf { s.paymentCryptomusUsdc },
    MethodOption(EventRequest.CRYPTOMUS, "TRX").takeIf { s.paymentCryptomusTrx },
)

@Composable
fun userBalanceTopUpSection(viewModel: HomeViewModel) {
    val context = LocalContext.current
    val loading by viewModel.paymentLoading.collectAsState()
    val methods by viewModel.paymentMethods.collectAsState()
    val error by viewModel.paymentError.collectAsState()
    val invoice by viewModel.topUpInvoice.collectAsState()
    val creating by viewModel.isCreatingTopUpInvoice.collectAsState()
    val invoiceError by viewModel.topUpInvoiceError.collectAsState()
    val paying by viewModel.isPaying.collectAsState()
    val payError by viewModel.payError.collectAsState()
    val options = methods?.let { paymentOptions(it) } ?: emptyList()
    val provider = remember { mutableStateOf<EventRequest?>(null) }
    val currency = remember { mutableStateOf<String?>(null) }
    val amount = remember { mutableStateOf<String?>(null) }
    Column {
        TopUpCardContent(
            loading, methods, true, invoice,
            provider.value != null && currency.value != null && amount.value != null && !creating,
            invoice?.link, !paying, buttonColor, options, textColor, { viewModel.loadBalanceTopUp(true) },
            options.filter { it.category == provider.value }.map { it.method }.chunked(3),
            invoiceError ?: error, payError, options.map { it.category }.distinct(), Color.White.copy(alpha = 0.08f),
            provider, currency, listOf("5", "10", "25", "50"), amount,
            { p, c, a -> if (p != null && c != null && a != null) PaymentSubmitAction(viewModel)(p, c, a) },
            { link -> HomeScreenComponents.openCustomTab(context, link) },
            { inv -> ActionHandler(viewModel, 1)(inv.id ?: "") },
            creating, paying,
        )
    }
}

@Composable
fun userInvoicesFullView(
    invoices: List<Invoice>,
    errorMessage: String?,
    loading: Boolean,
    selectedInvoiceId: String?,
    onRetry: () -> Unit,
    dimColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxSize()) { UserInvoicesCard(loading, invoices, errorMessage, selectedInvoiceId, onRetry, dimColor) }
}

@Composable
fun userReferralSection(viewModel: HomeViewModel) {
    val loading by viewModel.loading.collectAsState()
    val program by viewModel.referralInfo.collectAsState()
    val balance by viewModel.referralBalance.collectAsState()
    val pending by viewModel.pendingBalance.collectAsState()
    val error by viewModel.referralError.collectAsState()
    val joinError by viewModel.joinError.collectAsState()
    val joining by viewModel.isJoining.collectAsState()
    val creating by viewModel.referralRunning.collectAsState()
    val deleting by viewModel.isDeletingReferral.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val links = program?.links as List<ReferralLink>? ?: emptyList()
    Column {
        UserReferralProgramFullViewSC(
            loading, program, balance, pending, 0xFF00C187, program == null,
            { viewModel.joinReferralProgram(null) }, ViewModelAction(viewModel, 8), !joining && !creating,
            0xA9103554, links, 0xFFBFD5E8, error ?: joinError, { viewModel.loadReferralProgram() }, deleting,
            LocalClipboardManager.current, { link -> viewModel.deleteReferralLink(link.name) }, joining || creating,
        )(this)
    }
}

@Composable
fun userNotificationPreferencesFullView(
    masterEnabled: Boolean,
    topics: List<NotificationTopicPreference>,
    footer: String?,
    onMasterToggle: (Boolean) -> Unit,
    onTopicToggle: (String, Boolean) -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        UserNotificationPreferencesCard(color, masterEnabled, onMasterToggle, color, topics, footer, color, onTopicToggle)(this)
    }
}

@Composable
fun userDevicesFullView(viewModel: HomeViewModel) {
    val context = LocalContext.current
    val devices by viewModel.devices.collectAsState()
    val loading by viewModel.isLoadingDevices.collectAsState()
    val error by viewModel.devicesError.collectAsState()
    val deleting by viewModel.deletingDeviceIds.collectAsState()
    val current by viewModel.currentDevice.collectAsState()
    val pending = remember { mutableStateOf<String?>(null) }
    Column {
        UserDevicesCardContent(textColor, loading, devices, error, { viewModel.loadDevices() }, current?.id ?: "", deleting, context, pending)(this)
    }
    val device = devices.find { it.id == pending.value } ?: return
    AlertDialog(
        onDismissRequest = { pending.value = null },
        confirmButton = { UserDevicesAction({ d: Device -> ActionHandler(viewModel, 4)(d.id) }, device, pending, 1)() },
        dismissButton = { TextButton(onClick = { pending.value = null }) { Text(stringResource(R.string.dialog_cancel)) } },
        title = { Text(device.name ?: device.id) },
        text = { Text(stringResource(R.string.user_devices_delete_confirm)) },
    )
}

/** The notification centre: list (spinner / empty / rows), refresh icon, long press selects several. */
@Composable
fun showNotificationCenterFullView(
    notifications: List<Notification2>,
    loading: Boolean,
    emptyMessage: String?,
    selectedIds: Set<String>,
    selectedId: String?,
    onRefresh: () -> Unit,
    onItemClick: (String) -> Unit,
    onItemLongClick: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    LaunchedEffect(selectedId, notifications.size) { ScrollToInvoiceEffect(selectedId, notifications, listState) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.user_menu_notification_center), color = Color.White, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            IconButton(onClick = onRefresh) { RefreshIconTintLambda() }
        }
        NotificationCenterCardContent(loading, notifications, emptyMessage, onRefresh, listState, selectedId, onItemClick, onItemLongClick, selectedIds)
    }
}

/** Support: ticket list, new-ticket form, or one ticket with its comments. */
@Composable
fun supportTicketsScreen(
    viewModel: HomeViewModel,
    ticketKey: MutableState<String?>,
    onSubmitTicket: (String, String, String?, Boolean) -> Unit,
    isSubmitting: Boolean,
) {
    val tickets by viewModel.tickets.collectAsState()
    val loading by viewModel.ticketsLoading.collectAsState()
    val listError by viewModel.ticketsError.collectAsState()
    val hasMore by viewModel.ticketsHasMore.collectAsState()
    val comments by viewModel.comments.collectAsState()
    val loadingComments by viewModel.loadingCommentIds.collectAsState()
    val sending by viewModel.isSubmitting.collectAsState()
    val commentError by viewModel.commentError.collectAsState()
    val creating by viewModel.isCreating.collectAsState()
    val createError by viewModel.createError.collectAsState()
    val created by viewModel.createdTicket.collectAsState()
    val selected = remember { mutableStateOf<SupportTicket?>(null) }
    val selectedKey = remember { mutableStateOf<String?>(null) }
    val showForm = remember { mutableStateOf(false) }
    val subject = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val priority = remember { mutableStateOf("Medium") }
    val attachLog = remember { mutableStateOf(false) }
    val createdShown = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(tickets, ticketKey.value) {
        SelectMatchingItemEffect(tickets, ticketKey, selectedKey, showForm, null).invokeSuspend(Unit)
        selectedKey.value?.let { key -> selected.value = tickets.find { it.ticketKey == key }; selectedKey.value = null }
    }
    LaunchedEffect(created) {
        ResetFormEffect(created, "Medium", { viewModel.refreshTicketList() }, createdShown, ticketKey, showForm, subject, message, priority, attachLog, null)
            .invokeSuspend(Unit)
    }
    LaunchedEffect(selected.value) {
        NotifySelectedItemEffect(selected.value, { key: Any?, _: Any? -> viewModel.loadComments(key as String) }, null).invokeSuspend(Unit)
    }
    val ticket = selected.value
    val fieldColors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White)
    Column(Modifier.fillMaxSize()) {
        with(
            UserSupportTicketCard(
                stringResource(R.string.user_menu_support), ticket, ticket?.let { comments[it.ticketKey] } ?: emptyList(), sending,
                commentError ?: "", ticket != null && ticket.ticketKey in loadingComments,
                stringResource(R.string.reload), stringResource(R.string.support_reply_placeholder), selected,
                { key, text -> IssueActionHandler(viewModel, 2)(key, text) }, { key, _ -> viewModel.loadComments(key) },
                showForm, subject, fieldColors, message, stringResource(R.string.support_priority), buttonColor,
                { s, m, p, log -> onSubmitTicket(s, m, p, log) }, priority, attachLog,
                subject.value.isNotBlank() && message.value.isNotBlank() && !isSubmitting && !creating, createError,
                stringResource(R.string.dialog_cancel), stringResource(R.string.support_subject), "",
                stringResource(R.string.support_message), "", stringResource(R.string.support_priority_low),
                stringResource(R.string.support_priority_medium), stringResource(R.string.support_priority_high),
                stringResource(R.string.support_attach_log), isSubmitting || creating, stringResource(R.string.support_send),
                stringResource(R.string.support_send_failed), loading, tickets, listError, cardColor, hasMore,
                { viewModel.loadMoreTickets("") }, textColor, { viewModel.refreshTicketList() },
                stringResource(R.string.support_load_failed), stringResource(R.string.retry), stringResource(R.string.support_empty),
                stringResource(R.string.support_load_more), ticketKey, stringResource(R.string.support_new_ticket),
            )
        ) { Content() }
    }
}

/** One ticket: its comments as a chat feed, pull to refresh, and the reply field. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TicketDetailView(
    ticket: SupportTicket,
    replies: List<SupportComment>,
    replySending: Boolean,
    replyBody: String,
    canReply: Boolean,
    replyLabel: String,
    replyPlaceholder: String,
    onBack: () -> Unit,
    onSendReply: (String, String) -> Unit,
    onReplyAction: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val replyState = remember(ticket.ticketKey) { mutableStateOf("") }
    val feed = remember(replies) {
        replies.groupBy { it.created?.take(10) ?: "" }.flatMap { (day, list) -> listOf<FeedItem>(DayHeader(day)) + list.map { CommentEntry(it) } }
    }
    val refresh = rememberPullRefreshState(canReply, { onReplyAction(ticket.ticketKey) })
    LaunchedEffect(feed.size) { ScrollToLastItemEffect(feed, listState) }
    Column(modifier) {
        SupportTicketDetailContent(
            onBack, ticket.ticketKey, ticket, ticket.status, replyBody.ifBlank { null }, stringResource(R.string.support_back),
            refresh, canReply, replies, listState, accentColor, stringResource(R.string.support_no_comments), feed, context,
            "", onReplyAction, replyLabel, stringResource(R.string.support_send_failed), !replySending, replyState, replySending,
            { t, text -> onSendReply(t.ticketKey, text) }, replyPlaceholder, stringResource(R.string.support_send),
        )(this)
    }
}
