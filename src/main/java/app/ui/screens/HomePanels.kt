/*
 * Builds the panels and small pieces of the home screen, each reading HomeViewModel flows as
 * Compose state. The connect tab stacks a mesh background under a scrolling column: status card,
 * connect orb, live traffic speeds, exit-country picker and latency test. The orb reports its
 * laid-out centre and radius into remembered state, and the background reads that state, so the
 * two stay in step. The other members embed the settings screen, switch tabs by index, draw the
 * orb's marks and chips, and render the rows of a ticket's comment feed.
 */
package app.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home.ConnectionState
import app.home.HomeViewModel
import app.home.SuccessState
import app.models.Cluster
import app.home.VpnState
import app.main.ViewModelAction
import app.ui.background.ConnectionStatus
import app.stats.TrafficSnapshot
import app.ui.background.MeshBackground
import io.vless.client.service.XrayVpnService
import kotlinx.coroutines.delay
import io.vless.client.R

/** Maps the VPN state onto the background palette (starting = connecting, running = connected). */
internal fun connectionStatus(state: ConnectionState): ConnectionStatus = when (state) {
    // Only these two states get their own palette; every other ConnectionState value falls through
    // to disconnected.
    VpnState.running -> ConnectionStatus.CONNECTED
    VpnState.starting -> ConnectionStatus.CONNECTING
    else -> ConnectionStatus.DISCONNECTED
}

/** Regional-indicator flag of a two-letter country code ("DE" -> 🇩🇪). */
internal fun flagEmoji(code: String): String =
    code.uppercase().filter { it in 'A'..'Z' }.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

/** Connect tab: status card, connect orb, exit-country picker and the latency test. */
@Composable
internal fun ConnectPanel(viewModel: HomeViewModel, onConnect: () -> Unit, onDisconnect: () -> Unit) {
    val accent = HomeScreenComponents.accentColor
    val vpnState = viewModel.vpnState.collectAsState()
    val clusters by viewModel.clustersState.collectAsState()
    val selected by viewModel.selectedDestination.collectAsState()
    val latency by viewModel.latencyResults.collectAsState()
    val testing by viewModel.latencyTesting.collectAsState()
    val showMenu = remember { mutableStateOf(false) }
    val orbCenter = remember { mutableStateOf<Offset?>(null) }
    val orbRadius = remember { mutableStateOf(0f) }
    // An empty selection means automatic choice, so the latency test both stores and reads its
    // result under the key "auto" in that case.
    val host = selected.ifEmpty { "auto" }
    val context = LocalContext.current
    // Polls the running service's traffic monitor once a second for as long as this panel is
    // composed; the value is null whenever no service instance or monitor exists.
    val traffic by produceState<TrafficSnapshot?>(null) {
        while (true) { value = XrayVpnService.instance?.trafficMonitor?.state?.value; delay(1000) }
    }
    // The background is the Box's first child, so the scrolling column draws on top of it.
    Box(Modifier.fillMaxSize()) {
        // Before the orb's first layout the centre is null and the radius 0; after that, every
        // layout pass rewrites both and the background redraws around the orb.
        MeshBackground(connectionStatus(vpnState.value), Modifier.fillMaxSize(), orbCenter.value, orbRadius.value)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Card(colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.10f))) {
                // ConnectionStatusCard returns a content lambda, which is invoked here with the
                // card's ColumnScope as receiver.
                ConnectionStatusCard(vpnState, Color.White, accent)(this)
            }
            // The orb is clickable except while the VPN is starting; its click action is built
            // from both callbacks and the live state holder, and its position callback casts the
            // reported values to Offset and Float before storing them.
            DeferredComposable(
                vpnState.value,
                StateConditionalAction(onDisconnect, onConnect, vpnState, 0),
                vpnState.value != VpnState.starting,
                { accent },
                Modifier.size(168.dp).onGloballyPositioned(
                    LayoutOrIssueCallback({ c, r -> orbCenter.value = c as Offset; orbRadius.value = r as Float }, 0)
                ),
            )
            // Copied into a local so the null check can smart-cast; a delegated property cannot be
            // smart-cast.
            val t = traffic
            // Speeds appear only while running and after the first poll has produced a snapshot.
            if (vpnState.value == VpnState.running && t != null) {
                // formatShortFileSize turns the per-second byte counts into short localized sizes,
                // which fill home_traffic as download first, then upload.
                val down = android.text.format.Formatter.formatShortFileSize(context, t.rxSpeedBytesPerSec)
                val up = android.text.format.Formatter.formatShortFileSize(context, t.txSpeedBytesPerSec)
                Text(stringResource(R.string.home_traffic, down, up), color = Color.White)
            }
            Row(Modifier.fillMaxWidth()) {
                // The country list comes only from loaded clusters: entries that are not Cluster
                // and null countries are dropped, and duplicates are removed in first-seen order.
                // Until clusters are a SuccessState, the list is empty and the picker is marked as
                // loading.
                InvoiceListComposable(
                    (clusters as? SuccessState)?.clusters.orEmpty().mapNotNull { (it as? Cluster)?.country }.distinct(), selected,
                    ActionHandler(viewModel, 0), showMenu.value, clusters !is SuccessState, { showMenu.value = it }, Modifier.weight(1f),
                )
                // Kind 23 reloads the server list (clusters) and the subscription's links.
                IconButton(ViewModelAction(viewModel, 23)) {
                    Icon(Icons.Default.Refresh, stringResource(R.string.home_refresh_servers), tint = Color.White)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The test button is disabled while a test runs, and its indicator is given the
                // same flag, so only one measurement for the current host runs at a time from
                // here.
                DeferredComposable(
                    stringResource(R.string.home_latency_test), { viewModel.measureLatency(host) }, !testing, Modifier,
                ) { PremiumStatusIndicator(testing, false)(accent) }
                // With no result for this host nothing is shown. A negative value shows the
                // failure text, and any other value fills the milliseconds string, so -1 reads as
                // failed and 42 as 42 ms.
                val ms = latency[host]
                if (ms != null) {
                    Text(
                        if (ms < 0) stringResource(R.string.home_latency_failed) else stringResource(R.string.home_latency_ms, ms),
                        color = Color.White,
                    )
                }
            }
        }
    }
}

/** Settings tab: the settings screen embedded in the home screen. */
@Composable
internal fun SettingsPanel(viewModel: HomeViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    // Read once per composition lifetime; if the package lookup throws, runCatching yields null
    // and an empty string is passed on as the version.
    val version = remember { runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() }
    Box(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        // Embedded mode inside the tab; the update action opens the view model's updateUri through
        // openUrl.
        AndroidSettingsScreen(
            viewModel,
            onBackClick = onBack,
            onUpdateClick = { HomeScreenComponents.openUrl(context, viewModel.updateUri.toString()) },
            versionName = version ?: "",
            isEmbedded = true,
        )
    }
}

/** The picker behind HomeScreenComponents.destinationCountryPicker: "Auto" (empty code) and one row per country. */
@Composable
internal fun CountryPicker(
    countries: List<String>,
    selected: String,
    onCountrySelected: (String) -> Unit,
    showMenu: Boolean,
    loading: Boolean,
    onShowMenuChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    val accent = HomeScreenComponents.accentColor
    val rowColor = Color.White.copy(alpha = 0.10f)
    val shape = RoundedCornerShape(12.dp)
    // Resolved once and used both as the button text for an empty selection and as the label of
    // the first menu row.
    val auto = stringResource(R.string.home_destination_auto)
    val focus = remember { FocusRequester() }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Toggles the menu; the button is disabled while loading, but a menu that is already open
        // stays open.
        OutlinedButton(onClick = { onShowMenuChange(!showMenu) }, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
            // A selection of "DE" reads as its flag, two spaces, then "DE"; an empty selection
            // reads as the Auto label.
            val label = if (selected.isEmpty()) auto else "${flagEmoji(selected)}  $selected"
            Text(stringResource(R.string.home_destination_label, label), color = Color.White)
            Icon(Icons.Default.ArrowDropDown, contentDescription = null, tint = Color.White)
        }
        if (showMenu) {
            // Capped at 320 dp, so a long country list scrolls inside the menu instead of
            // stretching the panel.
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 320.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                item {
                    // The Auto row receives an empty selection as null and maps a null choice back
                    // to "", so callers always see "" for Auto. This row gets the raw menu
                    // callback, while country rows only get a close action.
                    CountryPickerItem(
                        selected.ifEmpty { null }, accent, accent.copy(alpha = 0.7f), rowColor, Color.White, focus, shape, Color.White,
                        { onCountrySelected(it ?: "") }, onShowMenuChange, auto,
                    ).run { Content() }
                }
                // One row per country, built by index from the whole list; each row's close action
                // hides the menu.
                items(countries.size) { index ->
                    CountryItemContent(
                        countries, selected, accent, accent.copy(alpha = 0.7f), rowColor, Color.White, shape, Color.White,
                        onCountrySelected, { onShowMenuChange(false) },
                    )(this, index)
                }
            }
        }
    }
}

/** Bottom tabs of the home screen: connect, settings, account. */
@Composable
fun BottomSegmentedMenuBar(selectedIndex: Int, onSelect: (Int) -> Unit, modifier: Modifier, hasNavigationBar: Boolean) {
    // List order fixes the tab indices: 0 connect, 1 settings, 2 account, which is the order
    // HomeScreen switches on.
    val tabs = listOf(
        Icons.Default.Home to R.string.home_tab_connect,
        Icons.Default.Settings to R.string.settings_title,
        Icons.Default.AccountCircle to R.string.home_tab_account,
    )
    // The system navigation-bar inset is added only when the caller asks for it.
    NavigationBar(if (hasNavigationBar) modifier.navigationBarsPadding() else modifier) {
        // Each item's click action is built from onSelect and that item's own index.
        tabs.forEachIndexed { index, (icon, label) ->
            NavigationBarItem(
                selected = selectedIndex == index,
                onClick = IndexCallbackAction(onSelect, index),
                icon = { Icon(icon, contentDescription = null) },
                label = { Text(stringResource(label)) },
            )
        }
    }
}

/** The connect/disconnect button: a ring with the shield (connected) or a red cross, a spinner while connecting. */
@Composable
fun ConnectOrb(connectionState: ConnectionState, onClick: () -> Unit, enabled: Boolean, color: @Composable () -> Color, modifier: Modifier) {
    // The colour lambda is composable, so it is evaluated once here and reused for the ring and
    // the spinner.
    val tint = color()
    // The same label serves as the accessibility description of the whole clickable orb.
    val label = stringResource(if (connectionState == VpnState.running) R.string.home_disconnect else R.string.home_connect)
    val ring = if (connectionState == VpnState.running) tint else Color.White.copy(alpha = 0.5f)
    // The disc is filled with a radial gradient from the ring colour at 35% alpha to transparent,
    // inside a 4 dp ring; clicks are ignored when disabled.
    Box(
        modifier
            .background(Brush.radialGradient(listOf(ring.copy(alpha = 0.35f), Color.Transparent)), CircleShape)
            .border(4.dp, ring, CircleShape)
            .clickable(enabled = enabled, onClick = onClick)
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        // While starting, a spinner replaces the mark; the orb is also disabled in this state by
        // ConnectPanel.
        if (connectionState == VpnState.starting) {
            CircularProgressIndicator(Modifier.size(72.dp), color = tint, strokeWidth = 4.dp)
        } else {
            // The mark is chosen by index, 0 while running and 1 otherwise, drawn in opaque white
            // at 72 dp.
            DeferredComposableCall(if (connectionState == VpnState.running) 0 else 1, Modifier.size(72.dp), 0xFFFFFFFF)()
        }
    }
}

/**
 * Takes the colour as a packed ARGB Long and converts it to Color before drawing on the canvas.
 */
@Composable
fun ThemedShieldMark(modifier: Modifier, color: Long) {
    Canvas(modifier) { DrawStrokedShieldIcon(Color(color))(this) }
}

@Composable
fun RedXMark(modifier: Modifier, color: Long) {
    val red = Color(0xFFFF6B6B)
    Canvas(modifier) {
        // The stroke width is 12% of the shorter side, so a 72 dp canvas gets about 8.6 dp
        // strokes.
        val w = size.minDimension * 0.12f
        // Each diagonal runs from 25% to 75% of both axes, so the cross fills the middle half of
        // the canvas with rounded ends.
        drawLine(red, Offset(size.width * 0.25f, size.height * 0.25f), Offset(size.width * 0.75f, size.height * 0.75f), w, StrokeCap.Round)
        drawLine(red, Offset(size.width * 0.75f, size.height * 0.25f), Offset(size.width * 0.25f, size.height * 0.75f), w, StrokeCap.Round)
    }
}

@Composable
fun premiumSimpleModeActionChip(modifier: Modifier, label: String, enabled: Boolean, onClick: () -> Unit, icon: @Composable (Modifier) -> Unit) {
    // The leading icon slot is always given an 18 dp modifier, so callers draw their icon at chip
    // size.
    AssistChip(onClick = onClick, label = { Text(label) }, modifier = modifier, enabled = enabled, leadingIcon = { icon(Modifier.size(18.dp)) })
}

/** "Check for updates" tile of the settings screen; disabled while no update is available. */
@Composable
fun UpdateButton(onClick: () -> Unit, brush: Brush, enabled: Boolean, textColor: Color) {
    // The enabled flag is forwarded unchanged, and the trailing text is drawn bold in the caller's
    // colour.
    SettingsActionTile(
        icon = Icons.Default.Refresh,
        title = stringResource(R.string.check_for_updates),
        subtitle = stringResource(R.string.settings_check_updates_subtitle),
        onClick = onClick,
        enabled = enabled,
        brush = brush,
        trailing = { Text(stringResource(R.string.settings_run), color = textColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium) },
    )
}

/** One row of a ticket's comment feed: a day header or a comment bubble. */
@Composable
internal fun FeedItemRow(item: FeedItem, context: android.content.Context) {
    // Day headers are centred and muted. Comments become incoming bubbles, with a missing author
    // shown as empty, the body flattened to plain text and the creation time formatted as a date.
    when (item) {
        is DayHeader -> Text(
            item.key, Modifier.fillMaxWidth(), color = Color.White.copy(alpha = 0.6f),
            style = MaterialTheme.typography.labelSmall, textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
        is CommentEntry -> SupportChatMessageBubble(
            ChatMessage(item.comment.author ?: "", commentText(item.comment.body), false),
            Color.White.copy(alpha = 0.10f), HomeScreenComponents.accentColor, Color.White,
            HomeScreenComponents.formatTicketDate(context, item.comment.created),
        )
    }
}
