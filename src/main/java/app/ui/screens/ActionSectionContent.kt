/*
 * Holds six arguments and, when invoked as a composable, passes them to HomeScreen in the same
 * order they were captured.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.home.HomeViewModel
import p7.g_2

private class ActionSectionContent(
    val state: HomeViewModel,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val content: g_2,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        HomeScreen(state, onDismiss, onConfirm, onCancel, content, enabled)
    }
}
