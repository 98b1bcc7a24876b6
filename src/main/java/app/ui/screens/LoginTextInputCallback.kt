/*
 * Handles text input for a support-ticket comment field in one of two modes, chosen by
 * constructor. Kind 0 comes from the constructor that takes enabled first and submits the current
 * text on a keyboard action. Kind 1 receives each edited value and stores it in textState, and it
 * submits instead when the value contains a newline.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.models.SupportTicket

class LoginTextInputCallback : (Any?) -> Unit {
    val kind: Int
    val textState: MutableState<String>
    val enabled: Boolean
    val onSubmit: (SupportTicket, String) -> Unit
    val ticket: SupportTicket

    constructor(
        textState: MutableState<String>,
        enabled: Boolean,
        onSubmit: (SupportTicket, String) -> Unit,
        ticket: SupportTicket
    ) {
        this.kind = 1
        this.textState = textState
        this.enabled = enabled
        this.onSubmit = onSubmit
        this.ticket = ticket
    }

    constructor(
        enabled: Boolean,
        onSubmit: (SupportTicket, String) -> Unit,
        ticket: SupportTicket,
        textState: MutableState<String>
    ) {
        this.kind = 0
        this.enabled = enabled
        this.onSubmit = onSubmit
        this.ticket = ticket
        this.textState = textState
    }

    override fun invoke(value: Any?) {
        // Only kind 1 reads value; kind 0 ignores it, so any value may be passed there.
        when (kind) {
            // Keyboard action: submit the current text
            0 -> submitComment(textState, enabled, onSubmit, ticket)
            else -> {
                // A value that is not a String throws here.
                val newValue = value as String
                // A typed newline submits the text written before it
                if (newValue.contains("\n")) {
                    // Text after the first newline is dropped, so "hi\nthere" becomes "hi". The
                    // state is updated first because submitComment is given textState, not the
                    // string.
                    textState.value = newValue.substringBefore('\n')
                    submitComment(textState, enabled, onSubmit, ticket)
                } else {
                    textState.value = newValue
                }
            }
        }
    }
}
