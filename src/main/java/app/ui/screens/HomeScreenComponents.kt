/*
 * Holds the shared styling values of the home screen and its top-level composable. HomeScreen
 * keeps the current tab, account section, selected invoice, ticket, menu flag and notice in
 * remembered holders. Effects keyed on view-model flows rewrite those holders: deep links,
 * notification-centre requests, pushed notification ids and support requests. It then renders the
 * panel for the current tab, with the device conflict dialog drawn over it. The remaining members
 * shrink status text to fit, forward the country picker and open links, falling back from a custom
 * tab to a plain VIEW intent and swallowing failures.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.HomeViewModel

/**
 * The top-level composables of the home screen (file facade of the lost AndroidHomeScreen.kt).
 * Members that only M–Z files call are added as extensions on this object in their own file.
 */
object HomeScreenComponents {
    val accentColor = Color(0xFF3BA9FF)
    val cornerRadius = 16.dp
    val cornerRadius2 = 20.dp
    val smallPadding = 8.dp
    val spacing = 12.dp

    /**
     * Home route: connect tab, settings tab and account tab. [onExpand] connects (through the VPN
     * disclosure), [onStart] disconnects, [onUpdate] submits the support form (subject, message,
     * priority, attach debug log) and [isExtended] is true while a report with the log is sent.
     */
    @Composable
    fun HomeScreen(
        viewModel: HomeViewModel,
        onAction: () -> Unit,
        onExpand: () -> Unit,
        onStart: () -> Unit,
        onUpdate: (String, String, String?, Boolean) -> Unit,
        isExtended: Boolean,
    ) {
        // Tab index: 0 is connect, 1 is settings, and any other value shows the account panel.
        val tab = remember { mutableStateOf(0) }
        // Section, invoice and ticket are untyped holders shared with AccountPanel, which reads
        // and writes them; the section starts at the root.
        val section = remember { mutableStateOf<Any?>(LegalDocument.ROOT) }
        val invoiceId = remember { mutableStateOf<Any?>(null) }
        val ticketKey = remember { mutableStateOf<Any?>(null) }
        val menuOpen = remember { mutableStateOf(false) }
        val notice = remember { mutableStateOf<String?>(null) }
        val deepLink = viewModel.deepLinkCommand.collectAsState()
        // Restarts on every new deep-link value. It hands the effect every navigation holder so it
        // can switch tab and section, and runs its suspend body inside this effect's coroutine.
        LaunchedEffect(deepLink.value) {
            HandleStatusEffect(viewModel, deepLink, menuOpen, notice, tab, invoiceId, ticketKey, section, null).invokeSuspend(Unit)
        }
        // A push opens the notification centre: the effect raises openCenter and hands over the pushed id.
        val centerRequest = viewModel.notificationCenterRequest.collectAsState()
        val notifications = viewModel.notifications.collectAsState()
        // Untyped flag compared with true below; the centre-request effect sets it.
        val openCenter = remember { mutableStateOf<Any?>(false) }
        val pushedId = remember { mutableStateOf<Any?>(null) }
        val centerTab = remember { mutableStateOf<Any?>(0) }
        // Restarts on each new centre request; it closes the menu and fills the centre tab, the
        // open flag and the pushed id.
        LaunchedEffect(centerRequest.value) {
            PopulateFromResultEffect({ menuOpen.value = false }, viewModel, centerRequest, centerTab, openCenter, pushedId, notifications, null)
                .invokeSuspend(Unit)
        }
        LaunchedEffect(openCenter.value) {
            // The flag is reset after navigating, so the next request can raise it again and
            // retrigger this effect.
            if (openCenter.value == true) { tab.value = 2; section.value = LegalDocument.NOTIFICATION_CENTER; openCenter.value = false }
        }
        // A created ticket opens the support section with a fresh list.
        val openSupport = viewModel.openSupportRequest.collectAsState()
        LaunchedEffect(openSupport.value) {
            if (openSupport.value) {
                // The request is cleared first, so the next created ticket flips it to true again
                // and restarts this effect.
                viewModel.openSupportRequest.value = false
                tab.value = 2
                section.value = LegalDocument.CONTACT_SUPPORT
                HomeViewModel.refreshSupport(viewModel)
            }
        }
        // Reruns whenever the pushed id or the notification list changes, so opening waits until
        // the pushed notification is present in the loaded list.
        LaunchedEffect(pushedId.value, notifications.value) {
            val id = pushedId.value as String? ?: return@LaunchedEffect
            // The id is cleared only after a match, so a notification is opened once, and a
            // missing one is retried when the list next updates.
            if (notifications.value.any { it.id == id }) { viewModel.openNotification(id); pushedId.value = null }
        }
        Scaffold(
            bottomBar = { ClickableWrapper(tab.value, { tab.value = it }, Modifier, true)() },
        ) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                when (tab.value) {
                    0 -> ConnectPanel(viewModel, onExpand, onStart)
                    // Back from settings returns to the connect tab, then calls onAction.
                    1 -> SettingsPanel(viewModel, onBack = { tab.value = 0; onAction() })
                    else -> AccountPanel(viewModel, section, invoiceId, ticketKey, onUpdate, isExtended)
                }
            }
        }
        // Placed after the Scaffold so it draws above every tab; it renders nothing while there is
        // no conflict prompt.
        DeviceConflictDialog(viewModel)
    }

    /** One line of status text that shrinks (down to 14 sp) until it fits its width. */
    @Composable
    fun AutoSizeStatusText(text: String, color: Color, modifier: Modifier = Modifier) {
        // Starts at 34 sp and resets whenever the text changes, so a new text starts large again;
        // the layout callback is given this state and the 14 sp floor.
        val size = remember(text) { mutableStateOf(34.sp) }
        Text(
            text,
            modifier = modifier,
            color = color,
            maxLines = 1,
            softWrap = false,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = size.value, fontWeight = FontWeight.ExtraBold),
            onTextLayout = TextOverflowShrinker(14.sp, size),
        )
    }

    /** The exit-country picker: a button showing the choice, opening "Auto" plus one row per country. */
    @Composable
    fun destinationCountryPicker(
        countries: List<String>,
        selected: String,
        onCountrySelected: (String) -> Unit,
        showMenu: Boolean,
        loading: Boolean,
        onShowMenuChange: (Boolean) -> Unit,
        modifier: Modifier,
    ) {
        CountryPicker(countries, selected, onCountrySelected, showMenu, loading, onShowMenuChange, modifier)
    }

    @Composable
    fun ReferralLinkActionButton(icon: ImageVector, label: String, color: Color, enabled: Boolean = true, onClick: () -> Unit) {
        // A disabled button dims its icon to 40% alpha; the label doubles as the content
        // description.
        IconButton(onClick = onClick, enabled = enabled) {
            Icon(icon, contentDescription = label, tint = if (enabled) color else color.copy(alpha = 0.4f))
        }
    }

    fun openUrl(context: Context, url: String) {
        // NEW_TASK lets a non-Activity context start the viewer; runCatching swallows the failure
        // when no app handles the URI, so nothing happens then.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun launchLink(context: Context, url: String?) {
        // Null or blank links are ignored silently.
        if (!url.isNullOrBlank()) openCustomTab(context, url)
    }

    fun openCustomTab(context: Context, url: String) {
        // Any failure building or launching the custom tab falls back to the plain VIEW intent of
        // openUrl.
        val launched = runCatching {
            CustomTabsIntent.Builder().build()
                .apply { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                .launchUrl(context, Uri.parse(url))
        }.isSuccess
        if (!launched) openUrl(context, url)
    }
}

/**
 * Top-level form that forwards to the facade with an explicit modifier.
 */
@Composable
fun autoSizeStatusText(text: String, color: Color, modifier: Modifier) =
    HomeScreenComponents.AutoSizeStatusText(text, color, modifier)
