/*
 * Renders the account tab of the home screen from the state flows of a HomeViewModel. AccountPanel
 * reads a shared section state: null or ROOT shows AccountMenu, whose tiles write a section into
 * that state, and any other value shows the matching section under a back arrow. Each section
 * collects the flows it needs, keeps form and selection state in remember blocks, and hands both
 * to card composables along with small action objects built from the view model and a kind number.
 * Dialog messages are copied from view-model flows into local state, so pressing OK clears only
 * the copy.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.home.HomeViewModel
import app.main.NavHostContent
import app.main.ViewModelAction
import app.models.EventRequest
import app.models.PaymentMethodsStatus
import app.models.User
import app.ui.background.BalanceCardContent
import app.ui.background.ButtonContentLambda
import io.vless.client.R
import java.time.Instant

/**
 * File-private colours: secondary text, a translucent card fill, and white at 8% alpha for
 * unselected choices. The first two ARGB values reappear as raw Long arguments in ReferralSection.
 */
private val textColor = Color(0xFFB8CCE0)
private val cardColor = Color(0x3B2A80B7)
private val unselectedColor = Color.White.copy(alpha = 0.08f)

/** Amounts (USD) offered for a top-up. */
private val topUpAmounts = listOf("5", "10", "25")

/** Provider and currency choices the payment-method flags allow. */
internal fun topUpOptions(m: PaymentMethodsStatus?): List<MethodOption> {
    // Without a payment-methods status there are no options, so the category list and the currency
    // rows that userBalanceTopUpFullView builds from them are empty too.
    if (m == null) return emptyList()
    // Each entry is ((category, currency), enabled). The infix to is left-associative, which is
    // why the filter reads it.second and the mapping reads it.first.first and it.first.second.
    val flags = listOf(
        EventRequest.TON_CONNECT to "TON" to m.paymentTonConnectTon,
        EventRequest.TON_CONNECT to "USDT" to m.paymentTonConnectUsdt,
        EventRequest.TON_CONNECT to "JUSDT" to m.paymentTonConnectJusdt,
        EventRequest.TELEGRAM_STARS to "XTR" to m.paymentTelegramStarsXtr,
        EventRequest.CRYPTOMUS to "TON" to m.paymentCryptomusTon,
        EventRequest.CRYPTOMUS to "BTC" to m.paymentCryptomusBtc,
        EventRequest.CRYPTOMUS to "ETH" to m.paymentCryptomusEth,
        EventRequest.CRYPTOMUS to "USDT" to m.paymentCryptomusUsdt,
        EventRequest.CRYPTOMUS to "USDC" to m.paymentCryptomusUsdc,
        EventRequest.CRYPTOMUS to "TRX" to m.paymentCryptomusTrx,
    )
    // Order follows the list above. Example: if only paymentTonConnectTon and paymentCryptomusBtc
    // are true, the result is [MethodOption(TON_CONNECT, "TON"), MethodOption(CRYPTOMUS, "BTC")].
    // All flags false gives an empty list.
    return flags.filter { it.second }.map { MethodOption(it.first.first, it.first.second) }
}

/** Confirm button of the delete-account dialog: closes the dialog, then deletes. */
@Composable
fun DeleteAccountConfirmButton(pressedState: MutableState<Boolean>, onClick: () -> Unit, isDeleting: Boolean) {
    // Keyed on both arguments, so the same DismissAction is reused across recompositions and a new
    // one is built only when the state or the callback changes.
    val action = remember(pressedState, onClick) { DismissAction(onClick, pressedState, 0) }
    // Disabled while isDeleting is true, so the button cannot be pressed again during a running
    // deletion.
    TextButton(action, enabled = !isDeleting, content = ButtonStyles.textButtonContent)
}

/** The user menu: one tile per account section, the notification centre and the web-account button. */
@Composable
fun userBottomMenuPanel(
    menuStyle: User,
    onSelectHome: () -> Unit,
    onSelectServers: () -> Unit,
    onSelectSettings: () -> Unit,
    onSelectStats: () -> Unit,
    onSelectLogs: () -> Unit,
    onSelectAbout: () -> Unit,
    onSelectProfile: () -> Unit,
    onSelectSupport: () -> Unit,
    onOpenPortal: () -> Unit,
    modifier: Modifier,
) {
    // Labels and callbacks are paired by position: the n-th label gets the n-th onSelect parameter
    // in declaration order, whatever that parameter is called. Reordering either list changes
    // which callback a tile fires.
    val items = listOf(
        R.string.home_menu_account to onSelectHome,
        R.string.home_menu_top_up to onSelectServers,
        R.string.home_menu_history to onSelectSettings,
        R.string.home_menu_referral to onSelectStats,
        R.string.home_menu_notification_settings to onSelectLogs,
        R.string.home_menu_devices to onSelectAbout,
        R.string.home_menu_support to onSelectProfile,
        R.string.home_menu_notifications to onSelectSupport,
    )
    // Scrolls, so the header, the eight tiles and the portal button stay reachable when the given
    // modifier leaves too little height.
    Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null username shows as an empty line; the row is not removed.
        Text(menuStyle.username ?: "", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        // Hides the line for a null, empty or whitespace-only address.
        if (!menuStyle.email.isNullOrBlank()) Text(menuStyle.email, color = textColor, style = MaterialTheme.typography.bodySmall)
        for ((label, action) in items) {
            OutlinedButton(onClick = action, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label), color = Color.White) }
        }
        // The label comes from OpenPortalButtonLabel() and is invoked with this button's RowScope
        // as its receiver.
        Button(
            onClick = onOpenPortal,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = HomeScreenComponents.accentColor, contentColor = Color(0xFF03243A)),
            content = { OpenPortalButtonLabel()(this) },
        )
    }
}

/** Account tab: the user menu, or the section chosen in it with a back arrow. */
@Composable
internal fun AccountPanel(
    viewModel: HomeViewModel,
    section: MutableState<Any?>,
    invoiceId: MutableState<Any?>,
    ticketKey: MutableState<Any?>,
    onReport: (String, String, String?, Boolean) -> Unit,
    isReporting: Boolean,
) {
    // The section state is the whole navigation of this tab; null and LegalDocument.ROOT both mean
    // the menu.
    val current = section.value
    if (current == null || current == LegalDocument.ROOT) {
        AccountMenu(viewModel, section)
        return
    }
    // Built anew on each recomposition and given the view model plus the section, invoice and
    // ticket states.
    val onBack = ClearPanelAction(viewModel, section, invoiceId, ticketKey, 1)
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { BackArrowIcon(Color.White)() }
            // sectionTitle and the when below must name the same sections. A value listed in
            // neither falls to the support title and to SupportSection alike.
            Text(stringResource(sectionTitle(current)), color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        }
        Card(
            Modifier.fillMaxSize(),
            shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
            colors = CardDefaults.cardColors(containerColor = cardColor),
        ) {
            // current is Any?, so these branches compare by equals. The else branch also receives
            // any value this tab does not list.
            when (current) {
                LegalDocument.ACCOUNT -> AccountSection(viewModel)
                LegalDocument.BALANCE_TOP_UP -> userBalanceTopUpFullView(viewModel)
                // invoiceId must hold a String or null; any other value makes this cast throw
                // ClassCastException.
                LegalDocument.OPERATIONS_HISTORY -> InvoicesSection(viewModel, invoiceId.value as String?)
                LegalDocument.REFERRAL_PROGRAM -> ReferralSection(viewModel)
                LegalDocument.NOTIFICATION_PREFERENCES -> PreferencesSection(viewModel)
                LegalDocument.DEVICES -> DevicesSection(viewModel)
                LegalDocument.NOTIFICATION_CENTER -> NotificationsSection(viewModel)
                else -> SupportSection(viewModel, ticketKey, onReport, isReporting)
            }
        }
    }
}

/**
 * Example: OPERATIONS_HISTORY yields R.string.home_menu_history, the same string the menu tile
 * uses for that section.
 */
private fun sectionTitle(section: Any?): Int = when (section) {
    LegalDocument.ACCOUNT -> R.string.home_menu_account
    LegalDocument.BALANCE_TOP_UP -> R.string.home_menu_top_up
    LegalDocument.OPERATIONS_HISTORY -> R.string.home_menu_history
    LegalDocument.REFERRAL_PROGRAM -> R.string.home_menu_referral
    LegalDocument.NOTIFICATION_PREFERENCES -> R.string.home_menu_notification_settings
    LegalDocument.DEVICES -> R.string.home_menu_devices
    LegalDocument.NOTIFICATION_CENTER -> R.string.home_menu_notifications
    else -> R.string.home_menu_support
}

/**
 * The menu itself: a spinner and a retry button until a user is loaded, then refresh, balance
 * card, section tiles and sign-out.
 */
@Composable
private fun AccountMenu(viewModel: HomeViewModel, section: MutableState<Any?>) {
    // Kept as a State as well as delegated below, so the State itself, rather than a value
    // captured at composition, can be handed to UserDevicesAction in openPortal.
    val userState = viewModel.user.collectAsState()
    val user by userState
    val balance by viewModel.balance.collectAsState()
    val context = LocalContext.current
    // Keyed on the boolean, not on the user. The balance is refreshed when a user first appears,
    // and again only if the user has been null in between, not on every user update.
    LaunchedEffect(user != null) { if (user != null) viewModel.refreshBalance() }
    val u = user
    if (u == null) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            TextButton(ViewModelAction(viewModel, 15), content = ButtonStyles.retryButtonContent)
        }
        return
    }
    // Signed in: a one-time web session code, then the web account page with it (the API address if the code fails).
    val openPortal = { UserDevicesAction(viewModel, context, userState, 0)(null, System.getProperty("vless.api.url", "http://127.0.0.1:8080/")) }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Kind 7 fetches the user again; the balance is not part of the user, so it is fetched alongside.
        IconButton({ ViewModelAction(viewModel, 7)(); viewModel.refreshBalance() }, Modifier.align(Alignment.End)) {
            Icon(Icons.Default.Refresh, stringResource(R.string.home_refresh_account), tint = Color.White)
        }
        Card(colors = CardDefaults.cardColors(containerColor = cardColor)) {
            // The balance card's action uses kind 5, the same kind as the second menu tile below.
            // The .run calls the Content extension so the card's ColumnScope content gets a
            // Column.
            BalanceCardContent(balance, SectionSelectAction(viewModel, section, 5)).run { Content() }
        }
        // weight(1f) gives the menu the height left between the balance card and the sign-out
        // button; BoxWithConstraints supplies the scope passed as this.
        BoxWithConstraints(Modifier.weight(1f)) {
            // Kinds 4 to 10 fill the first seven slots in order. The eighth slot sets
            // NOTIFICATION_CENTER itself and loads notifications, passing true.
            BottomMenuSlidePanelContent(
                u,
                SectionSelectAction(viewModel, section, 4),
                SectionSelectAction(viewModel, section, 5),
                SectionSelectAction(viewModel, section, 6),
                SectionSelectAction(viewModel, section, 7),
                SectionSelectAction(viewModel, section, 8),
                SectionSelectAction(viewModel, section, 9),
                SectionSelectAction(viewModel, section, 10),
                { section.value = LegalDocument.NOTIFICATION_CENTER; viewModel.loadNotifications(true) },
                viewModel,
                openPortal,
            )(this)
        }
        // Signs out through the repository at once, with no confirmation dialog.
        TextButton(onClick = { viewModel.repository.logout() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.home_sign_out), color = Color(0xFFFF8A8A))
        }
    }
}

/** BalanceCardContent's content is a ColumnScope member extension; this calls it from a Column. */
@Composable
private fun BalanceCardContent.Content() = Column { invoke() }

/**
 * Account details with profile save, password change and deletion. Three separate view-model
 * messages share one dialog.
 */
@Composable
private fun AccountSection(viewModel: HomeViewModel) {
    val user by viewModel.user.collectAsState()
    val saving by viewModel.isSaving.collectAsState()
    val deleting by viewModel.isDeletingAccount.collectAsState()
    val passwordLoading by viewModel.passwordLoading.collectAsState()
    // A local copy, so OK clears only the dialog and leaves the view-model flows unchanged. Each
    // effect is keyed on its message, so the same text emitted twice in a row opens the dialog
    // only once.
    val message = remember { mutableStateOf<String?>(null) }
    val saveMessage by viewModel.accountMessage.collectAsState()
    val passwordMessage by viewModel.passwordError.collectAsState()
    val deletionMessage by viewModel.accountDeletionMessage.collectAsState()
    // The dialog shows whichever message came last.
    LaunchedEffect(saveMessage) { saveMessage?.let { message.value = it } }
    LaunchedEffect(passwordMessage) { passwordMessage?.let { message.value = it } }
    LaunchedEffect(deletionMessage) { deletionMessage?.let { message.value = it } }
    // Returns after the effects are registered, so messages are still collected while the user is
    // missing; nothing is drawn then.
    val u = user ?: return
    // A null email is passed as an empty string. saveProfile goes in as a function reference; the
    // other actions go in as kind-numbered handlers.
    UserAccountProfileFullView(
        u, saving, deleting, passwordLoading, u.email ?: "", viewModel::saveProfile, ActionHandler(viewModel, 5),
        ViewModelAction(viewModel, 16), HomeScreenComponents.accentColor, Modifier.fillMaxSize(),
    )
    MessageDialog(message)
}

/** A message from the view model with an OK button that clears it. */
@Composable
private fun MessageDialog(message: MutableState<String?>) {
    // Shown only while the message is non-null; tapping outside the dialog sets it to null as
    // well.
    if (message.value != null) {
        AlertDialog(
            onDismissRequest = { message.value = null },
            confirmButton = { ButtonContentLambda(message, 0)() },
            text = { ButtonContentLambda(message, 1)() },
        )
    }
}

/** Balance top-up section: provider, currency and amount, the created invoice and its pay button. */
@Composable
private fun ColumnScope.userBalanceTopUpFullView(viewModel: HomeViewModel) {
    val methods by viewModel.paymentMethods.collectAsState()
    val loading by viewModel.paymentLoading.collectAsState()
    val invoice by viewModel.topUpInvoice.collectAsState()
    val creating by viewModel.isCreatingTopUpInvoice.collectAsState()
    val paying by viewModel.isPaying.collectAsState()
    val paymentError by viewModel.paymentError.collectAsState()
    val invoiceError by viewModel.topUpInvoiceError.collectAsState()
    val payError by viewModel.payError.collectAsState()
    val context = LocalContext.current
    // Category and currency start null, so the create action stays disabled until both are chosen.
    // The amount starts at "5", the first entry of topUpAmounts.
    val category = remember { mutableStateOf<EventRequest?>(null) }
    val currency = remember { mutableStateOf<String?>(null) }
    val amount = remember { mutableStateOf<String?>(topUpAmounts.first()) }
    // Recomputed on each recomposition from the latest payment-methods status.
    val options = topUpOptions(methods)
    // Back from the payment page: the invoice is fetched again to show whether it was paid.
    LifecycleResumeEffect(invoice?.id) { viewModel.reloadTopUpInvoice(); onPauseOrDispose {} }
    // The currency rows are the enabled methods of the chosen category, in rows of three. With all
    // six Cryptomus flags on and CRYPTOMUS chosen, they are [TON, BTC, ETH] and [USDT, USDC, TRX].
    // Categories appear once each, in first-seen order. A load error takes precedence over an
    // invoice error. Submit reaches PaymentSubmitAction only when category, method and amount are
    // all set.
    TopUpCardContent(
        loading, methods, true, invoice,
        category.value != null && currency.value != null && amount.value != null && !creating,
        invoice?.link, !paying, HomeScreenComponents.accentColor, options, textColor,
        { viewModel.loadBalanceTopUp(true) },
        options.filter { it.category == category.value }.map { it.method }.chunked(3),
        paymentError ?: invoiceError, payError, options.map { it.category }.distinct(), unselectedColor,
        category, currency, topUpAmounts, amount,
        { c, m, a -> if (c != null && m != null && a != null) PaymentSubmitAction(viewModel)(c, m, a) },
        { HomeScreenComponents.openUrl(context, it) },
        { ActionHandler(viewModel, 1)(it.id) },
        creating, paying,
    )
}

@Composable
private fun InvoicesSection(viewModel: HomeViewModel, selectedId: String?) {
    val invoices by viewModel.invoices.collectAsState()
    val loading by viewModel.invoicesLoading.collectAsState()
    val error by viewModel.invoicesError.collectAsState()
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        // selectedId is the invoice id AccountPanel received, passed through unchanged.
        UserInvoicesCard(loading, invoices, error, selectedId, { viewModel.loadOperationsHistory() }, textColor)
    }
}

@Composable
private fun ColumnScope.ReferralSection(viewModel: HomeViewModel) {
    val program by viewModel.referralProgram.collectAsState()
    val loading by viewModel.isLoadingReferralStats.collectAsState()
    val balance by viewModel.referralBalance.collectAsState()
    val pending by viewModel.pendingBalance.collectAsState()
    val joining by viewModel.isJoining.collectAsState()
    val creating by viewModel.isCreatingReferralLink.collectAsState()
    val deleting by viewModel.isDeletingReferral.collectAsState()
    val error by viewModel.referralError.collectAsState()
    val joinError by viewModel.joinError.collectAsState()
    // A local copy, so the null checks below smart-cast a single read of the delegated property.
    val p = program
    // A typed name goes to the named create (ActionHandler kind 2); a blank one keeps the generated link-<seconds>.
    val name = remember { mutableStateOf("") }
    // The link-name field and the share button appear only once a referral program is loaded.
    if (p != null) {
        Column(Modifier.padding(12.dp, 12.dp, 12.dp, 0.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            UserAccountInputField(name.value, { name.value = it }, stringResource(R.string.user_referral_link_name), true)
            OutlinedButton(ViewModelAction(viewModel, 11), Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.user_referral_share_link), color = Color.White)
            }
        }
    }
    // The raw Long colours match textColor and cardColor of this file, and 0xFF3BA9FF matches
    // linkColor in app.ui.background. The link list drops null links and any element that is not a
    // ReferralLink. The action buttons are enabled only while neither joining nor creating is in
    // progress.
    UserReferralProgramFullViewSC(
        loading, p, balance, pending, 0xFF3BA9FF, p == null,
        { viewModel.joinReferralProgram(null) },
        { if (name.value.isBlank()) ViewModelAction(viewModel, 8)() else ActionHandler(viewModel, 2)(name.value) },
        !joining && !creating, 0x3B2A80B7,
        p?.links.orEmpty().filterIsInstance<app.models.ReferralLink>(), 0xFFB8CCE0, error ?: joinError,
        ViewModelAction(viewModel, 9), deleting, LocalClipboardManager.current,
        { viewModel.deleteReferralLink(it.name) }, joining || creating,
    )(this)
}

@Composable
private fun ColumnScope.PreferencesSection(viewModel: HomeViewModel) {
    val enabled by viewModel.notificationsEnabled.collectAsState()
    val topics by viewModel.topicPreferences.collectAsState()
    val message by viewModel.notificationPreferencesMessage.collectAsState()
    // Topic switches go through IssueActionHandler kind 4 with the topic key and its new value.
    UserNotificationPreferencesCard(
        textColor, enabled, ActionHandler(viewModel, 3), textColor, topics, message, Color(0xB8E9A4A4),
        { key, on -> IssueActionHandler(viewModel, 4)(key, on) },
    )(this)
}

@Composable
private fun ColumnScope.DevicesSection(viewModel: HomeViewModel) {
    val devices by viewModel.devices.collectAsState()
    val loading by viewModel.isLoadingDevices.collectAsState()
    val error by viewModel.devicesError.collectAsState()
    val current by viewModel.currentDevice.collectAsState()
    val deleting by viewModel.deletingDeviceIds.collectAsState()
    val toDelete by viewModel.deviceToDelete.collectAsState()
    val deleteError by viewModel.deviceError.collectAsState()
    val message = remember { mutableStateOf<String?>(null) }
    // The error is moved into the local message and the flow is reset to null, so the same error
    // text can show again after a later failure.
    LaunchedEffect(deleteError) { deleteError?.let { message.value = it; viewModel.deviceError.value = null } }
    val pending = remember { mutableStateOf<String?>(null) }
    // The card writes a device id into pending, and this effect resolves it against the current
    // list. An id missing from the list sets deviceToDelete to null, which closes any open dialog.
    LaunchedEffect(pending.value) { pending.value?.let { id -> viewModel.deviceToDelete.value = devices.find { it.id == id } } }
    // Resetting pending when the dialog closes lets the same device be chosen again; otherwise an
    // equal id would not restart the effect above.
    LaunchedEffect(toDelete) { if (toDelete == null) pending.value = null }
    UserDevicesCardContent(
        textColor, loading, devices, error, ViewModelAction(viewModel, 17), current?.id ?: "", deleting,
        LocalContext.current, pending,
    )(this)
    // Confirm and cancel come from IssueActionHandler kinds 0 and 1, and tapping outside runs
    // ViewModelAction kind 4. The title falls back from name to id to an empty string.
    if (toDelete != null) {
        AlertDialog(
            onDismissRequest = ViewModelAction(viewModel, 4),
            confirmButton = { IssueActionHandler(viewModel, 0)() },
            dismissButton = { IssueActionHandler(viewModel, 1)() },
            title = { Text(toDelete?.name ?: toDelete?.id ?: "") },
            text = { Text(stringResource(R.string.home_delete_device_question)) },
        )
    }
    MessageDialog(message)
}

@Composable
private fun ColumnScope.NotificationsSection(viewModel: HomeViewModel) {
    val server by viewModel.notifications.collectAsState()
    // Entries without createdAt sort after all dated ones, because nulls compare lowest. A
    // malformed timestamp makes Instant.parse throw DateTimeParseException.
    val notices by viewModel.notices.collectAsState()
    // The notices the app's own actions post, beside the server's list, newest first (both give ISO-8601 instants).
    val items = remember(server, notices) { (server + notices).sortedByDescending { it.createdAt?.let(Instant::parse) } }
    val loading by viewModel.notificationsLoading.collectAsState()
    val error by viewModel.notificationsError.collectAsState()
    val selected by viewModel.selectedNotification.collectAsState()
    // Ticked notification ids are kept only in this composition. The handler toggles one id: {a}
    // toggled with a gives {}, and toggled with b gives {a, b}.
    val checked = remember { mutableStateOf<Set<String>>(emptySet()) }
    val listState = rememberLazyListState()
    // ScrollToNotificationEffect gets the selection, the merged list and the list state again each
    // time the list or the selection changes.
    LaunchedEffect(items, selected) { ScrollToNotificationEffect(selected, items, listState) }
    NotificationCenterCardContent(
        loading, items, error, { viewModel.loadNotifications(true) }, listState, selected,
        { viewModel.openNotification(it) },
        { id -> checked.value = if (id in checked.value) checked.value - id else checked.value + id },
        checked.value,
    )
}

/**
 * Support tickets: the ticket list, the selected ticket with its comments, the new-ticket form,
 * and a separate contact form that can replace all of them.
 */
@Composable
private fun ColumnScope.SupportSection(
    viewModel: HomeViewModel,
    ticketKey: MutableState<Any?>,
    onReport: (String, String, String?, Boolean) -> Unit,
    isReporting: Boolean,
) {
    val tickets by viewModel.tickets.collectAsState()
    val loading by viewModel.ticketsLoading.collectAsState()
    val listError by viewModel.ticketsError.collectAsState()
    val hasMore by viewModel.ticketsHasMore.collectAsState()
    val sending by viewModel.isCommentSubmitting.collectAsState()
    val creating by viewModel.isCreating.collectAsState()
    val createError by viewModel.createError.collectAsState()
    // Held as a State rather than delegated, so the effect below can key on and read
    // created.value.
    val created = viewModel.createdTicket.collectAsState()
    val comments by viewModel.comments.collectAsState()
    val selected = remember { mutableStateOf<app.models.SupportTicket?>(null) }
    val showForm = remember { mutableStateOf(false) }
    val subject = remember { mutableStateOf("") }
    val body = remember { mutableStateOf("") }
    // "Medium" is also the value the created-ticket effect restores, and one of the three
    // priorities passed to the card.
    val priority = remember { mutableStateOf("Medium") }
    val attachLog = remember { mutableStateOf(false) }
    val missing = remember { mutableStateOf<String?>(null) }
    // Mirrors created for ClearInvalidSelectionEffect, which takes the state object rather than
    // the value.
    val createdState = remember { mutableStateOf<Any?>(null) }
    // The open ticket's key: cleared (and the ticket closed) once a new list no longer holds it.
    val selectedKey = remember { mutableStateOf<Any?>(null) }
    // ResetFormEffect inline: a created ticket is selected by its key, the form is emptied to the
    // default priority with the switch off, then hidden, so New ticket starts empty.
    LaunchedEffect(created.value) {
        // Copied before the null check, so a cleared createdTicket also clears the mirror.
        createdState.value = created.value
        val c = created.value ?: return@LaunchedEffect
        selectedKey.value = c.key
        // Writing ticketKey too hands the new ticket to the deep-link effect below, which opens it
        // once the ticket list contains it.
        ticketKey.value = c.key
        subject.value = ""
        body.value = ""
        priority.value = "Medium"
        attachLog.value = false
        showForm.value = false
    }
    val contact = remember { mutableStateOf(false) }
    LaunchedEffect(tickets) {
        // invokeSuspend is called directly inside this effect's coroutine each time a new ticket
        // list arrives. If it leaves selectedKey null, the open ticket is closed.
        ClearInvalidSelectionEffect(tickets, createdState, selectedKey, null).invokeSuspend(Unit)
        if (selectedKey.value == null) selected.value = null
    }
    // A ticket asked for (deep link) opens once the list holds it; the request is then consumed.
    LaunchedEffect(ticketKey.value, tickets) {
        // The key is read as String?; any other non-null type would throw ClassCastException.
        val key = ticketKey.value as String? ?: return@LaunchedEffect
        // ticketKey matches ignoring case, while ticketId must match exactly. For example, "abc-1"
        // finds a ticket whose key is "ABC-1".
        val match = tickets.find { it.ticketKey.equals(key, true) || it.ticketId == key }
        // A miss keeps the request and records it in missing, so the lookup runs again each time
        // the ticket list changes.
        if (match != null) { selected.value = match; missing.value = null; ticketKey.value = null } else missing.value = key
    }
    LaunchedEffect(selected.value) {
        // Every selection, including null, rewrites selectedKey; a non-null selection is also
        // expanded in the view model.
        selectedKey.value = selected.value?.ticketKey
        selected.value?.let { viewModel.setTicketExpanded(it.ticketKey, true) }
    }
    // The contact form replaces the whole section. The effects above stay active meanwhile, so
    // ticket-list and created-ticket changes are still handled.
    if (contact.value) { ContactForm(viewModel) { contact.value = false }; return }
    TextButton(onClick = { contact.value = true }) { Text(stringResource(R.string.home_contact_us), color = Color.White) }
    // Comments are looked up by the ticket's key; no ticket, or a ticket without an entry, gets an
    // empty list.
    val ticket = selected.value
    // Creation is enabled only while neither this section nor the parent report is busy. New
    // tickets go to onReport, not directly to the view model, and load more passes an empty
    // string.
    UserSupportTicketCard(
        stringResource(R.string.home_menu_support), ticket, ticket?.let { comments[it.ticketKey] }.orEmpty(), sending, "", ticket != null,
        stringResource(R.string.home_reply), stringResource(R.string.home_reply_hint), selected,
        { key, text -> IssueActionHandler(viewModel, 2)(key, text) },
        { key, _ -> viewModel.setTicketExpanded(key, true) },
        showForm, subject, TextFieldDefaults.colors(), body, stringResource(R.string.home_priority),
        HomeScreenComponents.accentColor,
        { s, m, p, log -> onReport(s, m, p, log) },
        priority, attachLog, !creating && !isReporting,
        createError, stringResource(R.string.home_cancel), stringResource(R.string.home_subject), "",
        stringResource(R.string.home_message), "", "Low", "Medium", "High", stringResource(R.string.home_attach_log),
        creating || isReporting, stringResource(R.string.home_send), stringResource(R.string.home_send_failed),
        loading, tickets, listError, cardColor, hasMore, { viewModel.loadMoreTickets("") }, textColor,
        { HomeViewModel.refreshSupport(viewModel) }, stringResource(R.string.home_load_failed),
        stringResource(R.string.home_retry_label), stringResource(R.string.home_no_tickets), stringResource(R.string.home_load_more),
        missing, stringResource(R.string.home_new_ticket),
    ).run { Content() }
}

/** The contact form: NavHostContent.submit (its host the home view model) sends it as a ticket; Send waits while one is sent. */
@Composable
private fun ContactForm(viewModel: HomeViewModel, onClose: () -> Unit) {
    val submitting by viewModel.isSubmitting.collectAsState()
    val error by viewModel.createError.collectAsState()
    val created by viewModel.createdTicket.collectAsState()
    // Prefilled once from the user loaded when the form first composes; later user changes do not
    // update the field.
    val email = remember { mutableStateOf(viewModel.user.value?.email ?: "") }
    val subject = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val details = remember { mutableStateOf("") }
    // Set on the first Send, so the result line stays hidden until something has been sent.
    val sent = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(12.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.home_cancel), color = Color.White) }
        for ((label, field) in listOf(R.string.email to email, R.string.home_subject to subject, R.string.home_message to message, R.string.home_details to details)) {
            OutlinedTextField(field.value, { field.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
        }
        Button(
            onClick = { sent.value = true; NavHostContent(viewModel, 1).submit(email.value, subject.value, message.value, details.value) },
            enabled = !submitting,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.home_send)) }
        // Shown after a send, once submitting is false: createError if set, otherwise the sent
        // text with the created ticket's key or an empty key. createError is the same flow the
        // new-ticket form reads.
        if (sent.value && !submitting) Text(error ?: stringResource(R.string.home_contact_sent, created?.key ?: ""), color = textColor)
    }
}
