/*
 * Streams the VPN service's running flag into the view model as VpnState values.
 */
package app.home

import io.vless.client.service.XrayVpnService
import kotlinx.coroutines.flow.map

suspend fun ObserveVpnState(viewModel: HomeViewModel) {
    // With no service instance, the chain yields null and the function returns without collecting
    // anything.
    XrayVpnService.instance
        ?.let { XrayVpnService.vpnState }
        ?.map { running -> if (running) VpnState.running else VpnState.stopped }
        ?.collect { vpnState ->
            viewModel.updateVpnState(vpnState, viewModel)
        }
}
