/*
 * Handles the VPN disclosure before connecting: id 0 records acceptance, and any other id is a
 * connect request. Both paths end in the same step. VpnService.prepare is asked whether user
 * consent is still needed. Its intent goes to the activity's result launcher if so, and the view
 * model connects directly if not. Acceptance is stored in DevicePrefs and in
 * vpnDisclosureAccepted, and the connect path reads the latter.
 */
package app.main

import android.util.Log
import androidx.compose.runtime.MutableState
import app.home.HomeViewModel
import app.prefs.DevicePrefs
import io.vless.client.MainActivity

class VpnDisclosureAction(private val viewModel: HomeViewModel, private val activity: MainActivity, private val state: MutableState<Boolean>, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        val act = activity
        val vm = viewModel
        val state2 = state
        when (actionId) {
            0 -> {
                // Dismiss the disclosure
                state2.value = false

                // Mark disclosure as accepted (persistent storage and view model state)
                (vm.preferences.settings as DevicePrefs).setBoolean("vpn_disclosure_accepted", true)
                vm.vpnDisclosureAccepted.value = true

                Log.i(
                    "VPN_DISCLOSURE",
                    "VPN_DISCLOSURE_ACCEPTED"
                )

                // Proceed with VPN permission request
                val intent = android.net.VpnService.prepare(act)
                // prepare returns null once the app already holds VPN consent, so the connection
                // can start at once.
                if (intent != null) {
                    act.activityResultLauncher.launch(intent)
                } else {
                    vm.onConnectVpn()
                }
            }
            else -> {
                // Show the disclosure if not yet accepted
                if (!vm.vpnDisclosureAccepted.value) {
                    Log.i(
                        "VPN_DISCLOSURE",
                        "VPN_DISCLOSURE_SHOWN"
                    )
                    // Showing the disclosure does not connect; id 0 continues from here once it is
                    // accepted.
                    state2.value = true
                } else {
                    // If already accepted, proceed with VPN permission request
                    val intent = android.net.VpnService.prepare(act)
                    if (intent != null) {
                        act.activityResultLauncher.launch(intent)
                    } else {
                        vm.onConnectVpn()
                    }
                }
            }
        }
    }
}
