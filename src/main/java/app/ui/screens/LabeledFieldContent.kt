/*
 * Captures seven arguments and, when invoked as a composable, forwards them to
 * NotificationPreferenceToggleRow.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import p7.c_2

private class LabeledFieldContent(
    val label: String,
    val value: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val onChange: c_2,
    val textStyle: Long,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so each value binds to its matching parameter even if the
        // constructor order changes; textStyle is forwarded unchanged and not interpreted here.
        NotificationPreferenceToggleRow(
            label = this.label,
            value = this.value,
            enabled = this.enabled,
            readOnly = this.readOnly,
            onChange = this.onChange,
            textStyle = this.textStyle,
            modifier = this.modifier,
        )
    }
}
