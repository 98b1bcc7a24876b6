/*
 * Invokable dismiss handler that first sets the vm flag to false and then calls onDismiss; every
 * kind value runs these same two steps.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DismissAction(
    private val onDismiss: () -> Unit,
    private val vm: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                vm.value = false
                onDismiss()
            }
            else -> {
                vm.value = false
                onDismiss()
            }
        }
    }
}
