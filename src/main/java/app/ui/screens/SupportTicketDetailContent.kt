/*
 * Lays out the detail view of one support ticket as a padded vertical column. From the top it
 * holds a full-width action button, the subject, the ticket summary, and a card with the
 * pull-to-refresh message list. Optional status and error lines follow, then a reply row with a
 * text field and a round send button. Every value, callback and flag comes in through the
 * constructor. replyState is the only state shared with the caller: the field shows its value, and
 * the send and keyboard helpers are built with it together with the ticket, onSend and isSending.
 * The card takes all leftover height, which keeps the reply row at the bottom.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.SupportTicket

/**
 * The opt-in is needed because the class takes a PullRefreshState from the experimental Material
 * pull-refresh API. That state and isRefreshing are passed unchanged to SupportTicketDetailCard.
 */
@OptIn(ExperimentalMaterialApi::class)
class SupportTicketDetailContent(
    private val onSubmit: () -> Unit,
    private val subject: String,
    private val ticket: SupportTicket,
    private val status: String?,
    private val errorMessage: String?,
    private val buttonLabel: String,
    private val pullRefreshState: PullRefreshState,
    private val isRefreshing: Boolean,
    private val messages: List<Any?>,
    private val listState: LazyListState,
    private val accentColor: Color,
    private val title: String,
    private val attachments: List<FeedItem>,
    private val context: Context,
    private val fallbackStatus: String,
    private val onReply: (String) -> Unit,
    private val replyLabel: String,
    private val fallbackError: String,
    private val isEnabled: Boolean,
    private val replyState: MutableState<String>,
    private val isSending: Boolean,
    private val onSend: (SupportTicket, String) -> Unit,
    private val hint: String,
    private val sendLabel: String
) : @Composable (ColumnScope) -> Unit {
    /**
     * Opens its own Column inside, so each weight modifier below is measured against that inner
     * column's space.
     */
    @Composable
    override fun invoke(params: ColumnScope) {
        // Filling the whole space comes before the padding, so the 12dp inset is taken from inside
        // the full size instead of shrinking the measured area.
        var paddedColumn = Modifier.fillMaxSize()
        // With this 12dp inset and the matching 12dp spacing, every child sits 12dp from the edges
        // and from its neighbours.
        paddedColumn = paddedColumn.padding(horizontal = 12.dp, vertical = 12.dp)
        // spacedBy adds the gap only between children, so a hidden status or error line leaves no
        // empty gap behind.
        var space = Arrangement.spacedBy(12.dp)
        // Children are placed top to bottom in call order. The button and the card share
        // HomeScreenComponents.cornerRadius2. HomeScreenComponents.accentColor tints the summary
        // and the field's placeholder. The cursor, send button and reply link use the accentColor
        // parameter, so the two accents can differ. In the reply row the field has weight 1 and
        // the send button keeps its fixed 48dp. The send button follows isEnabled, not the typed
        // text. Reading replyState.value inside the row makes it recompose as the reply text
        // changes.
        androidx.compose.foundation.layout.Column(modifier = paddedColumn, verticalArrangement = space, content = {
            var radius = HomeScreenComponents.cornerRadius2
            val button = Button(
                onClick = onSubmit,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                shape = RoundedCornerShape(radius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0x3C2A80B7),
                    contentColor = Color(0xFFEAF4FF)
                ),
                content = { ButtonLabelLambda(buttonLabel)(this) }
            )
            var bold = FontWeight.ExtraBold
            val material3Type = MaterialTheme.typography
            androidx.compose.material3.Text(
                subject,
                color = Color.White,
                fontWeight = bold,
                style = material3Type.titleMedium
            )
            val accent = HomeScreenComponents.accentColor
            val bodyStyle = MaterialTheme.typography
            androidx.compose.material3.Text(
                text = ticket.summary,
                color = accent,
                fontSize = 12.sp,
                style = bodyStyle.bodySmall
            )
            val card = androidx.compose.material3.Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f),
                shape = RoundedCornerShape(radius),
                colors = CardDefaults.cardColors(
                    containerColor = Color(0xA9103554)
                ),
                content = { SupportTicketDetailCard(pullRefreshState, isRefreshing, messages, listState, accentColor, title, attachments, context)(this) }
            )
            if (status != null) {
                // Shown only when status is non-null, and a blank status falls back to
                // fallbackStatus. The text takes weight 1, which pushes the reply link to the
                // row's end. The link's click is an ItemSelectAction built from onReply and the
                // ticket.
                val row = androidx.compose.foundation.layout.Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = {
                        var statusText = if (status.isBlank()) fallbackStatus else status
                        val body = androidx.compose.material3.Text(
                            text = statusText,
                            modifier = Modifier.weight(1.0f),
                            color = Color(0xB8E9A4A4),
                            style = MaterialTheme.typography.bodySmall
                        )
                        var replyFn = ItemSelectAction(onReply, ticket, 0)
                        val replyButton = TextButton(
                            onClick = replyFn,
                            content = { SemiBoldTextLambda(replyLabel, accentColor)(this) }
                        )
                    }
                )
            }
            if (errorMessage != null) {
                // Follows the same rule as status: null hides the line and blank shows
                // fallbackError, in the same color constant as the status text. The reply row
                // below always renders, whatever the status or error.
                val errorText = androidx.compose.material3.Text(
                    text = if (errorMessage.isBlank()) fallbackError else errorMessage,
                    color = Color(0xB8E9A4A4),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            val replyRow = androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    var txt = replyState.value
                    val imeSend = KeyboardOptions.Default.copy(imeAction = ImeAction.Send)
                    var imeSendFn = LoginTextInputCallback(isSending, onSend, ticket, replyState)
                    var keyboardActions = KeyboardActions(onSend = imeSendFn)
                    var hintLabel = hint
                    var hintText: @Composable () -> Unit = { androidx.compose.material3.Text(hintLabel) }
                    val outlinedDefaults = OutlinedTextFieldDefaults
                    var fieldTextColor = Color(0xFFEAF4FF)
                    val transparent = Color.Transparent
                    val textFieldColors = outlinedDefaults.colors(
                        focusedTextColor = fieldTextColor,
                        unfocusedTextColor = fieldTextColor,
                        focusedContainerColor = Color(0xA9103554),
                        unfocusedContainerColor = Color(0xA9103554),
                        cursorColor = accentColor,
                        focusedBorderColor = transparent,
                        unfocusedBorderColor = transparent,
                        focusedPlaceholderColor = accent,
                        unfocusedPlaceholderColor = accent
                    )
                    var fieldModifier = Modifier.weight(1.0f)
                    var updateFn = LoginTextInputCallback(replyState, isSending, onSend, ticket)
                    val inputField = androidx.compose.material3.OutlinedTextField(
                        value = txt,
                        onValueChange = updateFn,
                        modifier = fieldModifier,
                        placeholder = hintText,
                        keyboardOptions = imeSend,
                        keyboardActions = keyboardActions,
                        singleLine = true,
                        colors = textFieldColors
                    )
                    val circleShape = CircleShape
                    var buttonColors = ButtonDefaults.buttonColors(
                        containerColor = accentColor,
                        contentColor = Color(0xFF03243A),
                        disabledContainerColor = Color(0x804A6C8E),
                        disabledContentColor = Color(0xD1021D30)
                    )
                    var smallPadding = PaddingValues(0.dp)
                    var extraSmall = Modifier
                        .size(48.dp)
                    var sendButtonFn = AuthCoroutineAction(isSending, onSend, ticket, replyState)
                    val sendButton = Button(
                        onClick = sendButtonFn,
                        modifier = extraSmall,
                        enabled = isEnabled,
                        shape = circleShape,
                        colors = buttonColors,
                        contentPadding = smallPadding,
                        content = { SendButtonContent(isSending, sendLabel).run { Content() } }
                    )
                }
            )
        })
    }
}
