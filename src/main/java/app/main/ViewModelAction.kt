/*
 * Turns a numeric action id into one HomeViewModel operation, so a single class can serve as many
 * parameterless UI callbacks. Most ids forward to one view-model method or reset one state field.
 * Several pairs do the same work: 2 and 4, 5 and 22, 6 and 23, 18 and 20, 19 and 21. Suspending
 * work is launched in viewModelScope, and several of those launches first check a busy flag, so a
 * repeated tap while one runs does nothing. Any id not listed, including negative ones, revokes
 * the VPN disclosure acceptance.
 */
package app.main

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.home.ConnectionState
import app.home.HomeViewModel
import app.logging.AppLog as AppLogger
import app.prefs.DevicePrefs
import app.vpn.VpnServiceController
import io.vless.client.service.XrayVpnService
import kotlinx.coroutines.launch

class ViewModelAction(private val viewModel: HomeViewModel, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        val vm = viewModel
        when (actionId) {
            0 -> vm.onConnectVpn()
            1 -> {
                AppLogger.debug("[USER-ACTION] disconnectVpn clicked")
                // connectionAttempt is bumped and connectJob cancelled and dropped before the UI
                // flags are reset; these steps run whichever branch follows.
                vm.connectionAttempt += 1L
                vm.connectJob?.cancel()
                vm.connectJob = null
                vm.isConnecting.value = false
                vm.connectionState.value = ConnectionState.DISCONNECTED
                val links = vm.proxyLinks.value
                if (links.isEmpty()) {
                    AppLogger.warn("SharedHomeViewModel: Skipping proxy restart after disconnect - no links available")
                    vm.proxyRestartJob?.cancel()
                    // Shut down the local proxy if it is running
                    val localProxy = vm.proxyRepository.localProxy
                    // The local proxy is torn down only if it holds a config: config and key are
                    // cleared before its server is closed and released.
                    if (localProxy.config != null) {
                        localProxy.config = null
                        localProxy.configKey = null
                        localProxy.server?.close()
                        localProxy.server = null
                    }
                    // The stop request is sent to XrayVpnService as an ACTION_DISCONNECT start
                    // command through the controller's context, which requires vpnController to be
                    // a VpnServiceController.
                    val controller = vm.vpnController as VpnServiceController
                    val ctx = controller.context
                    ctx.startService(Intent(ctx, XrayVpnService::class.java).setAction(XrayVpnService.ACTION_DISCONNECT))
                } else {
                    vm.restartProxy(links)
                }
            }
            2 -> vm.deviceToDelete.value = null
            3 -> {
                val deviceToDelete = vm.deviceToDelete.value
                // Deletion needs both a pending device and a signed-in user; if either is null the
                // tap is ignored and deviceToDelete stays set.
                if (deviceToDelete != null) {
                    val user = vm.currentUser.value
                    if (user != null) {
                        vm.viewModelScope.launch {
                            vm.deleteDevice(deviceToDelete, user)
                        }
                    }
                }
            }
            4 -> vm.deviceToDelete.value = null
            5 -> vm.refreshSubscription()
            6 -> vm.refreshServers()
            7 -> vm.refreshAccount(true)
            8 -> {
                // Launches only while no referral link is being created; ids 9, 14 and 16 guard
                // their launches the same way with their own flags.
                if (vm.isCreatingReferralLink.value == false) {
                    vm.viewModelScope.launch {
                        vm.createReferralLink()
                    }
                }
            }
            9 -> {
                if (vm.isLoadingReferralStats.value == false) {
                    vm.viewModelScope.launch {
                        vm.loadReferralStats()
                    }
                }
            }
            10 -> vm.copyReferralLink()
            11 -> vm.shareReferralLink()
            12 -> vm.referralMessage.value = null
            13 -> vm.executeBottomSheetAction()
            14 -> {
                if (vm.isApplyingReferralCode.value == false && vm.canApplyReferralCode.value == true) {
                    val refCode = vm.referralCodeInput.value
                    // The input must also be non-blank, so a value like "  " is ignored.
                    if (!refCode.isNullOrBlank()) {
                        vm.viewModelScope.launch {
                            vm.applyReferralCode(refCode)
                        }
                    }
                }
            }
            15 -> {
                vm.errorMessage.value = null
                vm.retryLoad()
            }
            16 -> {
                if (vm.isDeletingAccount.value == false) {
                    vm.viewModelScope.launch {
                        vm.deleteAccount()
                    }
                }
            }
            17 -> vm.refreshDevices(true)
            18 -> vm.setSheetVisible(false)
            19 -> {
                vm.selectedTab.value = 1
                vm.isMenuExpanded.value = false
            }
            20 -> vm.setSheetVisible(false)
            21 -> {
                vm.selectedTab.value = 1
                vm.isMenuExpanded.value = false
            }
            22 -> vm.refreshSubscription()
            23 -> vm.refreshServers()
            else -> {
                (vm.preferences.settings as DevicePrefs).setBoolean("vpn_disclosure_accepted", false)
                // Both the persisted flag and the in-memory one are reset, mirroring how
                // VpnDisclosureAction sets them on acceptance.
                vm.vpnDisclosureAccepted.value = false
            }
        }
    }
}
