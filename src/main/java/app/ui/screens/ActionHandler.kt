/*
 * Routes one value from a UI callback to a HomeViewModel action, chosen by the integer kind fixed
 * at construction. invoke casts the value to String for kinds 0, 1, 2, 4, 5, 6 and 7 and passes it
 * to handleText; for any other kind it casts the value to Boolean and calls the Boolean overload.
 * Suspending actions are launched in the view model's viewModelScope only after their in-progress
 * flag is checked, so repeated taps during running work start nothing new. The toggle kinds write
 * a preference, copy it into view model state and then refresh.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.home.ChangePassword
import app.home.HomeViewModel
import app.home.deleteDeviceSuspend
import app.home.payInvoiceSuspend
import app.prefs.DevicePrefs
import kotlinx.coroutines.launch

class ActionHandler(
    val viewModel: HomeViewModel,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * A value of the wrong type for the kind throws ClassCastException; for example, kind 3 given
     * a String fails the Boolean cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0, 1, 2, 4, 5, 6, 7 -> handleText(value as String)
            else -> invoke(value as Boolean)
        }
    }

    fun handleText(value: String) {
        // Kind 7 reaches the else branch and selects a server, as kind 0 does; kinds 3, 8 and
        // higher never arrive here through invoke.
        when (kind) {
            0 -> viewModel.onServerSelected(value)
            1 -> {
                // Blank input and a payment already in progress are ignored, and the second
                // argument is passed as null.
                if (!viewModel.isPaying.value && !value.isBlank()) {
                    viewModel.viewModelScope.launch { viewModel.payInvoiceSuspend(value, null) }
                }
            }
            2 -> {
                if (!viewModel.linkInProgress.value && !value.isBlank()) {
                    viewModel.viewModelScope.launch { viewModel.createReferralLink(value) }
                }
            }
            4 -> {
                // Because the id is trimmed before the checks, whitespace-only input counts as
                // empty, and padded ids are compared with the deleting set without their spaces.
                val deviceId = value.trim()
                // Skip empty ids and devices already being deleted
                if (deviceId.length != 0 && !viewModel.deletingDevices.value.contains(deviceId)) {
                    viewModel.viewModelScope.launch { viewModel.deleteDeviceSuspend(deviceId) }
                }
            }
            5 -> {
                // Unlike kinds 1 and 2, the password text is not checked for blank; only the
                // in-progress flag blocks a new launch.
                if (!viewModel.passwordChanging.value) {
                    viewModel.viewModelScope.launch { ChangePassword(viewModel, value) }
                }
            }
            6 -> viewModel.markNotificationRead(value)
            else -> viewModel.onServerSelected(value)
        }
    }

    /**
     * Kind 3 saves topic choices. Kinds 8 and 9 set direct access for a region, and every other
     * kind falls through to the cn key.
     */
    fun invoke(enabled: Boolean) {
        when (kind) {
            3 -> {
                // The key set comes from the topicPreferences currently held in state, while the
                // enabled argument is passed to saveTopics separately.
                val selected = viewModel.topicPreferences.value
                    .filter { it.enabled }
                    .map { it.key }
                viewModel.saveTopics(enabled, selected.toSet(), null)
            }
            8 -> {
                (viewModel.prefs.settings as DevicePrefs).setBoolean("direct_access_ru", enabled)
                // The preference is written before the state flag changes, and refreshState runs
                // only after both updates.
                viewModel.ruAccess.value = enabled
                viewModel.refreshState()
            }
            9 -> {
                (viewModel.prefs.settings as DevicePrefs).setBoolean("direct_access_ir", enabled)
                viewModel.irAccess.value = enabled
                viewModel.refreshState()
            }
            else -> {
                (viewModel.prefs.settings as DevicePrefs).setBoolean("direct_access_cn", enabled)
                viewModel.cnAccess.value = enabled
                viewModel.refreshState()
            }
        }
    }
}
