/*
 * Adds values and helpers to the home-screen facade and defines the composables the account tab is
 * built from. The top-level values forward to the facade where it already has a value, so those
 * values are defined in one place. Ticket comments reach the screen as a flat feed:
 * TicketDetailView groups replies by the date prefix of their creation time into header and
 * comment rows. It then passes the feed, scroll state, pull-to-refresh state and reply draft to
 * SupportTicketDetailContent, whose rows use FeedItemRow. commentText flattens a comment body
 * recursively, from a plain string, an array joined without separators, or an object's "text" or
 * nested "content".
 */
package app.ui.screens

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.EventRequest
import app.models.Invoice
import app.models.SupportComment
import app.models.SupportTicket
import io.vless.client.R
import java.time.Instant
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Home-screen members that only the M–Z files use (facade values, helpers and small composables).

val cornerRadius: Dp get() = HomeScreenComponents.cornerRadius
/**
 * Getters forward to the facade, so a change there reaches every file that uses these names.
 */
val accentColor: Color get() = HomeScreenComponents.accentColor
val smallCornerRadius = 12.dp
val chipCornerRadius = 12.dp
val formFieldSpacing = 12.dp
val MutedTextColor = Color(0xB3D0DCEC)

/**
 * Numeric strings are shown with two decimals and a dot separator, so "12.5" becomes "$12.50".
 * Non-numeric text is returned unchanged, and null becomes a dash.
 */
fun HomeScreenComponents.formatPrice(value: String?): String =
    value?.toDoubleOrNull()?.let { String.format(Locale.US, "$%.2f", it) } ?: (value ?: "—")

/**
 * Instant.parse needs an ISO-8601 instant with a zone; if the value is null or does not parse, the
 * raw value or an empty string is shown instead.
 */
fun HomeScreenComponents.formatTicketDate(context: Context, value: String?): String =
    runCatching { DateFormat.getMediumDateFormat(context).format(Date.from(Instant.parse(value))) }.getOrDefault(value ?: "")

/**
 * Stores a Boolean into an untyped holder, matching how HomeScreen compares its untyped flags with
 * true.
 */
fun HomeScreenComponents.setVisible(state: MutableState<Any?>, visible: Boolean) {
    state.value = visible
}

/** A top-up choice: the provider and one of its currency codes. */
data class MethodOption(val category: EventRequest, val method: String)

/**
 * The when has no else branch, so adding an EventRequest entry makes this function fail to compile
 * until it gets a name.
 */
fun paymentProviderName(provider: EventRequest): String = when (provider) {
    EventRequest.TON_CONNECT -> "TON Connect"
    EventRequest.TELEGRAM_STARS -> "Telegram Stars"
    EventRequest.CRYPTOMUS -> "Cryptomus"
}

/** One bubble of the support chat. */
class ChatMessage(val sender: String, val text: String, val isOutgoing: Boolean)

/** Rows of a ticket's comment feed: a day header, then that day's comments. */
sealed class FeedItem
class DayHeader(val key: String) : FeedItem()
class CommentEntry(val comment: SupportComment) : FeedItem()

/** Plain text of a comment body (a string or a rich-text document of "text" nodes). */
fun commentText(body: JsonElement?): String = when (body) {
    is JsonPrimitive -> body.content
    is JsonArray -> body.joinToString("") { commentText(it) }
    is JsonObject -> (body["text"] as? JsonPrimitive)?.content ?: commentText(body["content"])
    else -> ""
}

/**
 * The card uses a fixed translucent blue; its content lambda is invoked with the card's
 * ColumnScope.
 */
@Composable
fun HomeScreenComponents.ReferralStatCard(title: String, value: String, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
        colors = CardDefaults.cardColors(containerColor = Color(0x3B2A80B7)),
    ) { ReferralStatCardLambda(title, value)(this) }
}

/** One operation (invoice): amount and status, id, creation date; a selected one is outlined. */
@Composable
fun UserInvoiceItem(invoice: Invoice, isSelected: Boolean = false, modifier: Modifier = Modifier) {
    // Selection is exposed to accessibility through semantics, and only a selected card gets the 1
    // dp accent outline.
    Card(
        modifier = modifier.fillMaxWidth().semantics { selected = isSelected },
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.08f)),
        border = if (isSelected) BorderStroke(1.dp, accentColor) else null,
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The amount is prefixed with "$" as given, without formatPrice's two-decimal
                // rounding; the status shows as its lowercased enum name.
                Text("$" + invoice.amount, color = Color.White, fontWeight = FontWeight.Bold)
                Text(invoice.status.name.lowercase(), color = accentColor, style = MaterialTheme.typography.labelSmall)
            }
            // A missing id or creation date leaves an empty line, so every card keeps the same
            // layout.
            Text(invoice.id ?: "", color = MutedTextColor, fontSize = 12.sp)
            Text(invoice.created ?: "", color = MutedTextColor, fontSize = 12.sp)
        }
    }
}

@Composable
fun UserAccountInputField(
    value: String?,
    onValueChange: (String) -> Unit,
    label: String,
    enabled: Boolean,
    isPassword: Boolean = false,
) {
    // A null value shows as empty; password fields are masked and every field is a single line.
    OutlinedTextField(
        value = value ?: "",
        onValueChange = onValueChange,
        label = { Text(label) },
        enabled = enabled,
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
fun UserAccountLanguageSelector(selected: String?, options: List<String>, enabled: Boolean, onSelected: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (option in options) {
            // One chip per option; a null selection leaves all chips unselected, and labels are
            // shown uppercased.
            FilterChip(
                selected = option == selected,
                onClick = { onSelected(option) },
                label = { Text(option.uppercase()) },
                enabled = enabled,
            )
        }
    }
}

@Composable
fun UserAccountDeleteCard(textColor: Color, isLoaded: Boolean, isDeleting: Boolean, titleColor: Color, showDialog: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.user_account_delete_title), color = titleColor, fontWeight = FontWeight.SemiBold)
        Text(stringResource(R.string.user_account_delete_text), color = textColor, fontSize = 12.sp)
        // The button only raises the caller's dialog flag; it is enabled once the account is
        // loaded and while no deletion is running.
        androidx.compose.material3.TextButton(onClick = { showDialog.value = true }, enabled = isLoaded && !isDeleting) {
            Text(stringResource(R.string.user_account_delete_title), color = Color(0xFFFF8A8A))
        }
    }
}

@Composable
fun UserAccountDeleteDialogTitle() = Text(stringResource(R.string.user_account_delete_title))

@Composable
fun UserAccountDeleteDialogText() = Text(stringResource(R.string.user_account_delete_text))

@Composable
fun NotificationPreferenceToggleRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    enabled: Boolean = true,
    onToggle: (Boolean) -> Unit,
    subtitleColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The text column takes the remaining width, which keeps the switch at the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = subtitleColor, fontSize = 12.sp)
        }
        Switch(checked = checked, onCheckedChange = onToggle, enabled = enabled)
    }
}

/** A ticket of the support list. */
@Composable
fun TicketItem(ticket: SupportTicket, onClick: () -> Unit) {
    // A ticket without an issue type shows an empty one; the card content is built from the type,
    // summary and the ticket itself.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = Color(0xA9103554)),
        content = UserSupportTicketItemContent(ticket.issueType ?: "", MutedTextColor, ticket.summary, ticket, accentColor),
    )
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
    // Keyed on the ticket key, so the draft survives recomposition but resets to replyBody when
    // another ticket is shown.
    val replyState = remember(ticket.ticketKey) { mutableStateOf(replyBody) }
    // Groups by the first 10 characters of the creation time (the YYYY-MM-DD part of an ISO
    // timestamp), and comments without one go under an empty header. groupBy keeps
    // first-appearance order, so three replies over two days give header, reply, reply, header,
    // reply: 5 rows.
    val feed = remember(replies) {
        replies.groupBy { it.created?.take(10) ?: "" }.flatMap { (day, list) -> listOf<FeedItem>(DayHeader(day)) + list.map { CommentEntry(it) } }
    }
    // The refreshing flag is always false here; pulling calls onReplyAction with this ticket's
    // key.
    val refresh = rememberPullRefreshState(false, { onReplyAction(ticket.ticketKey) })
    // Keyed on the feed size, so the list scrolls on first display and whenever the number of rows
    // changes.
    LaunchedEffect(feed.size) { ScrollToLastItemEffect(feed, listState) }
    Column(modifier) {
        // Sending is enabled only when replies are allowed and none is in flight; the send
        // callback reduces the ticket to its key for onSendReply.
        SupportTicketDetailContent(
            onBack, ticket.ticketKey, ticket, ticket.status, null, stringResource(R.string.support_back),
            refresh, false, replies, listState, accentColor, stringResource(R.string.support_no_comments), feed, context,
            "", onReplyAction, replyLabel, stringResource(R.string.support_send_failed), canReply && !replySending, replyState, replySending,
            { t, text -> onSendReply(t.ticketKey, text) }, replyPlaceholder, stringResource(R.string.support_send),
        )(this)
    }
}
