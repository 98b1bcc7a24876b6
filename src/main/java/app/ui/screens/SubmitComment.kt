package app.ui.screens

import androidx.compose.runtime.MutableState
import app.models.SupportTicket

/** Sends the trimmed reply unless one is being sent or it is blank, then clears the input. */
fun submitComment(
    text: MutableState<String>,
    isSending: Boolean,
    onSubmit: (SupportTicket, String) -> Unit,
    ticket: SupportTicket,
) {
    val comment = text.value.trim()
    if (isSending || comment.isEmpty()) return
    onSubmit(ticket, comment)
    text.value = ""
}
