/*
 * Renders a support screen in one of three modes: detail of one ticket, a form for a new ticket,
 * or a paged list of tickets. The mode is picked on each composition from the `ticket` argument
 * first, then `showForm`. Plain constructor values are fixed per instance, while the
 * `MutableState` fields belong to the caller and are both read and written here, so a write such
 * as `showForm.value = true` recomposes into another mode. User actions leave only through the
 * callbacks (`onSubmit`, `onSendReply`, `onReplyAction`, `onLoadMore`, `onRetry`). `Content`
 * extends `ColumnScope`, so it must be called from inside a `Column`.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.SupportComment
import app.models.SupportTicket

/**
 * Every parameter is a `val`, so labels, colors, flags and lists stay as passed for this
 * instance's lifetime. Only the `MutableState` fields change while it is alive, through callbacks
 * set up in `Content` or by the caller.
 */
class UserSupportTicketCard(
    private val title: String,
    private val ticket: SupportTicket?,
    private val replies: List<SupportComment>,
    private val replySending: Boolean,
    private val replyBody: String,
    private val canReply: Boolean,
    private val replyLabel: String,
    private val replyPlaceholder: String,
    private val selectedTicket: MutableState<SupportTicket?>,
    private val onSendReply: (String, String) -> Unit,
    private val onReplyAction: (String, String?) -> Unit,
    private val showForm: MutableState<Boolean>,
    private val subject: MutableState<String>,
    private val fieldColors: TextFieldColors,
    private val message: MutableState<String>,
    private val priorityLabel: String,
    private val highlightColor: Color,
    private val onSubmit: (String, String, String, Boolean) -> Unit,
    private val priority: MutableState<String>,
    private val sendCopyEmail: MutableState<Boolean>,
    private val canSubmit: Boolean,
    private val submitError: String?,
    private val closeFormLabel: String,
    private val subjectLabel: String,
    private val subjectPlaceholder: String,
    private val messageLabel: String,
    private val messagePlaceholder: String,
    private val lowLabel: String,
    private val mediumLabel: String,
    private val highLabel: String,
    private val sendCopyLabel: String,
    private val submitting: Boolean,
    private val submitLabel: String,
    private val submitErrorFallback: String,
    private val loading: Boolean,
    private val tickets: List<SupportTicket>,
    private val listError: String?,
    private val cardColor: Color,
    private val hasMore: Boolean,
    private val onLoadMore: () -> Unit,
    private val mutedColor: Color,
    private val onRetry: () -> Unit,
    private val listErrorFallback: String,
    private val retryLabel: String,
    private val emptyLabel: String,
    private val loadMoreLabel: String,
    private val missingTicketId: MutableState<String?>,
    private val newTicketLabel: String
) {
    // The branches are tested in a fixed order. A non-null `ticket` always wins, so with `ticket`
    // set and `showForm.value == true` the detail view shows, and the form's typed values stay in
    // their states for later. The list shows only when both checks fail.
    @Composable
    fun ColumnScope.Content() {
        // The title comes first. Each of the three bodies below it uses `weight(1f)`, so it takes
        // all the height the title leaves free rather than pushing past the screen.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Title
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 24.sp,
                letterSpacing = (-0.48).sp,
                lineHeight = 28.sp,
                color = Color.White
            )

            // The detail view is driven by the plain `ticket` argument, not by
            // `selectedTicket.value`. Its back action only clears `selectedTicket`, so the view
            // goes away only once the caller builds this card with a null `ticket`. The remembered
            // lambdas are keyed on their captured state or callback, so the same instance is
            // reused across recompositions. `onReplyAction` is narrowed to one argument by always
            // passing null as its second.
            if (ticket != null) {
                // Ticket detail view
                TicketDetailView(
                    ticket,
                    replies,
                    replySending,
                    replyBody,
                    canReply,
                    replyLabel,
                    replyPlaceholder,
                    remember(selectedTicket) { { selectedTicket.value = null } },
                    onSendReply,
                    remember(onReplyAction) { { id: String -> onReplyAction(id, null) } },
                    Modifier.fillMaxWidth().weight(1f)
                )
            } else if (showForm.value) {
                // New ticket form
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Closing sets `showForm` to false and returns to the list. `subject`,
                    // `message`, `priority` and `sendCopyEmail` are not reset, so reopening the
                    // form shows the earlier draft.
                    Button(
                        onClick = remember(showForm) { { showForm.value = false } },
                        shape = RoundedCornerShape(cornerRadius),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0x3C2A80B7),
                            contentColor = Color(0xFFEAF4FF)
                        ),
                        modifier = Modifier.fillMaxWidth().height(40.dp)
                    ) {
                        Text(closeFormLabel)
                    }

                    // Each keystroke is written straight to the caller's `subject` state. The
                    // field shows whatever that state holds after recomposition.
                    OutlinedTextField(
                        value = subject.value,
                        onValueChange = remember(subject) { { value: String -> subject.value = value } },
                        label = { Text(subjectLabel) },
                        placeholder = { Text(subjectPlaceholder) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                        colors = fieldColors
                    )

                    // The field grows from three to six visible lines and scrolls inside after
                    // that. Like the subject, each change goes straight into `message`.
                    OutlinedTextField(
                        value = message.value,
                        onValueChange = remember(message) { { value: String -> message.value = value } },
                        label = { Text(messageLabel) },
                        placeholder = { Text(messagePlaceholder) },
                        maxLines = 6,
                        minLines = 3,
                        modifier = Modifier.fillMaxWidth(),
                        colors = fieldColors
                    )

                    // `accentColor` is not a constructor parameter, so it comes from the enclosing
                    // scope, as do `cornerRadius` and `chipCornerRadius`.
                    Text(
                        text = priorityLabel,
                        color = accentColor,
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 12.sp
                    )

                    // Priority chips; the second value of each pair is the stored priority
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Each pair holds the shown label first and the stored value second. Only
                        // the second part is written to or compared with `priority`. If
                        // `priority.value` is none of "Low", "Medium" or "High" (for example ""),
                        // no chip is marked as selected.
                        for (option in listOf(lowLabel to "Low", mediumLabel to "Medium", highLabel to "High")) {
                            val selected = option.second == priority.value
                            // `weight(1f)` splits the row into three equal chips. `clip` comes
                            // before `background` and `clickable`, so both the fill and the ripple
                            // keep the rounded shape. `padding` comes after `clickable`, so the
                            // padded area is part of the tap target. The click lambda is
                            // remembered per `priority` and `option` pair.
                            Box(
                                modifier = Modifier.weight(1f)
                                    .clip(RoundedCornerShape(chipCornerRadius))
                                    .background(if (selected) highlightColor else Color(0xA9103554))
                                    .clickable(onClick = remember(priority, option) { { priority.value = option.second } })
                                    .padding(vertical = 12.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The text color flips with selection, dark on the highlight fill
                                // and light on the unselected fill.
                                Text(
                                    text = option.first,
                                    color = if (selected) Color(0xFF03243A) else Color(0xFFF4FAFF),
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }

                    // `SpaceBetween` pushes the label to the start and the switch to the end of
                    // the full-width row.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = sendCopyLabel,
                            color = accentColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Toggling writes the new value to `sendCopyEmail`. The switch then shows
                        // that state, so it can never disagree with what will be submitted.
                        Switch(
                            checked = sendCopyEmail.value,
                            onCheckedChange = remember(sendCopyEmail) { { checked: Boolean -> sendCopyEmail.value = checked } },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = highlightColor,
                                uncheckedThumbColor = Color.White,
                                uncheckedTrackColor = Color(0x80536C82)
                            )
                        )
                    }

                    // The lambda reads the four states only when tapped, so it sends what is typed
                    // at that moment, even though it is remembered. `enabled` depends only on
                    // `canSubmit`. The `submitting` flag changes what the button shows, not
                    // whether it can be pressed.
                    Button(
                        onClick = remember(onSubmit, subject, message, priority, sendCopyEmail) {
                            { onSubmit(subject.value, message.value, priority.value, sendCopyEmail.value) }
                        },
                        enabled = canSubmit,
                        shape = RoundedCornerShape(cornerRadius),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = highlightColor,
                            contentColor = Color(0xFF03243A),
                            disabledContainerColor = Color(0x804A6C8E),
                            disabledContentColor = Color(0xD1021D30)
                        ),
                        modifier = Modifier.fillMaxWidth().height(48.dp)
                    ) {
                        // While `submitting` is true, a spinner replaces the label inside the
                        // button.
                        if (submitting) {
                            CircularProgressIndicator()
                        } else {
                            Text(submitLabel)
                        }
                    }

                    // A null error shows nothing. A blank error is swapped for the fallback: "" or
                    // "  " shows `submitErrorFallback`, while "Timeout" shows as given.
                    if (submitError != null) {
                        Text(
                            text = if (submitError.isBlank()) submitErrorFallback else submitError,
                            color = Color(0xB8E9A4A4),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            } else {
                // Tickets list
                Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // Only this inner column scrolls. Its `weight(1f)` keeps the spacer and the
                    // new-ticket button pinned below it, out of the scroll.
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The three full-area states apply only to an empty list, in this order:
                        // loading, then error, then empty card. For example, `loading` with two
                        // tickets already present skips the spinner and lists the tickets. In that
                        // case loading shows only through the load-more button.
                        if (loading && tickets.isEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxWidth().height(120.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    color = Color(0xFF70C4FF),
                                    strokeWidth = 2.dp
                                )
                            }
                        } else if (listError != null && tickets.isEmpty()) {
                            // With an empty list and an error, a blank message is replaced by
                            // `listErrorFallback` before it is shown above the retry button.
                            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                                Text(
                                    text = if (listError.isBlank()) listErrorFallback else listError,
                                    color = Color(0xFFBFD5E8),
                                    style = MaterialTheme.typography.bodySmall
                                )
                                // Retry hands the tap straight to `onRetry`. Clearing `listError`
                                // or starting a load is up to the caller.
                                Button(
                                    onClick = onRetry,
                                    shape = RoundedCornerShape(cornerRadius),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = Color(0x3C2A80B7),
                                        contentColor = Color(0xFFEAF4FF)
                                    ),
                                    modifier = Modifier.fillMaxWidth().height(40.dp)
                                ) {
                                    Text(retryLabel)
                                }
                            }
                        } else if (tickets.isEmpty()) {
                            // This card appears only when the list is empty and neither `loading`
                            // nor `listError` applies.
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(cornerRadius),
                                colors = CardDefaults.cardColors(
                                    containerColor = cardColor
                                )
                            ) {
                                Text(
                                    text = emptyLabel,
                                    modifier = Modifier.padding(20.dp),
                                    color = mutedColor,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        } else {
                            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                                for (t in tickets) {
                                    // Tapping an item stores that ticket in `selectedTicket`. The
                                    // lambda is built fresh on each composition, once per ticket,
                                    // and is not remembered.
                                    TicketItem(t, { selectedTicket.value = t })
                                }
                            }
                        }

                        // This check is separate from the chain above, so the button can appear
                        // under the spinner or error too, whenever `hasMore` is true. It is
                        // disabled while `loading` and shows a spinner in place of its label.
                        if (hasMore) {
                            TextButton(
                                onClick = onLoadMore,
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                enabled = !loading
                            ) {
                                if (loading) {
                                    CircularProgressIndicator()
                                } else {
                                    Text(loadMoreLabel)
                                }
                            }
                        }

                        // The not-found note needs `loading == false` and `hasMore == false`,
                        // meaning every page has been fetched. With `missingTicketId.value ==
                        // "42"` it reads "Ticket 42 was not found in the current list.".
                        if (!loading && !hasMore) {
                            if (missingTicketId.value != null) {
                                Text(
                                    text = "Ticket ${missingTicketId.value} was not found in the current list.",
                                    color = mutedColor,
                                    fontSize = 12.sp,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }

                        // When tickets are already listed, an error becomes a small muted footer.
                        // Unlike the empty-list case, a blank message is shown as is, not replaced
                        // by the fallback.
                        if (listError != null && tickets.isNotEmpty()) {
                            Text(
                                text = listError,
                                color = mutedColor,
                                fontSize = 12.sp,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }

                    // The 8dp gap separates the scroll area from the bottom button. That button
                    // sets `showForm` to true, and since `ticket` is null in this branch, the next
                    // composition shows the form.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Open form button at bottom
                    Button(
                        onClick = remember(showForm) { { showForm.value = true } },
                        shape = RoundedCornerShape(cornerRadius),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = highlightColor,
                            contentColor = Color(0xFF03243A)
                        ),
                        modifier = Modifier.fillMaxWidth().height(48.dp)
                    ) {
                        Text(newTicketLabel)
                    }
                }
            }
        }
    }
}
