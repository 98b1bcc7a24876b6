/*
 * Stores a notification, two flags and two callbacks, then passes them positionally to
 * NotificationCenterListItem when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.models.Notification
import p7.c_2

private class ToggleSectionContent(
    val state: Notification,
    val enabled: Boolean,
    val checked: Boolean,
    val onChecked: c_2,
    val onUnchecked: c_2,
) {
    @Composable
    operator fun invoke() {
        NotificationCenterListItem(state, enabled, checked, onChecked, onUnchecked)
    }
}
