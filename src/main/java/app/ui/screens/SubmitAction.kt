/*
 * Runs a submit action: the value goes to onValueChanged only when enabled, non-empty and not
 * updating, and the action is then always passed to onSubmitted.
 */
package app.ui.screens

import app.home.HomeAction

    private class SubmitAction(
        private val enabled: Boolean,
        private val value: String,
        private val isUpdating: Boolean,
        private val onValueChanged: (String) -> Unit,
        private val onSubmitted: (HomeAction) -> Unit,
        private val action: HomeAction,
    ) : () -> Unit {
        override fun invoke() {
            if (enabled && value.isNotEmpty() && !isUpdating) {
                onValueChanged(value)
            }
            onSubmitted(action)
        }
    }
