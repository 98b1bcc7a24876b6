/*
 * Builds the home view model the way the app does and checks its start-up loads (account, three
 * servers, the registered device) and that connect and disconnect send XrayVpnService the matching
 * start requests. Robolectric only records started services, so the test builds the service from
 * the captured intent and hands it each command itself.
 */
package app.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.main.ViewModelAction
import io.vless.client.service.XrayVpnService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** The home view model's jobs, built as the app builds it, against the stand-in backend and core. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val server = StubServer().apply { start() }
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var viewModel: HomeViewModel
    /**
     * Kept so tearDown can destroy a service a test built; null when none was.
     */
    private var service: org.robolectric.android.controller.ServiceController<XrayVpnService>? = null

    @Before
    fun setUp() {
        viewModel = signedInHomeViewModel(server)
    }

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }

    @Test
    fun startLoadsTheAccountServersAndRegistersTheDevice() {
        waitFor("the account, servers and device") {
            // All three must be loaded, and the device must be registered, before the check
            // passes.
            viewModel.user.value != null && viewModel.servers.value.size == 3 && viewModel.currentDevice.value != null
        }
        assertEquals("alice", viewModel.user.value!!.username)
    }

    @Test
    fun connectStartsTheVpnServiceAndDisconnectStopsIt() {
        waitFor("the servers") { viewModel.servers.value.isNotEmpty() }
        viewModel.onConnectVpn()
        waitFor("the service start") { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        assertEquals("io.vless.client.service.CONNECT_VPN", intent.action)
        // startId 1 for the connect; the stop below is sent as 2.
        service = Robolectric.buildService(XrayVpnService::class.java, intent).create().startCommand(0, 1)
        waitFor("the running VPN") { XrayVpnService.isRunning }

        // The action built with 1 is judged by the stop request it leaves among the started
        // services.
        ViewModelAction(viewModel, 1).invoke()
        val stop = shadowOf(app).nextStartedService
        assertEquals(XrayVpnService.ACTION_DISCONNECT, stop.action)
        service!!.withIntent(stop).startCommand(0, 2)
        // The same controller takes the stop, so the service object lives on as if still bound and
        // only the running flag must drop.
        waitFor("the stopped VPN while the system still binds the service") { !XrayVpnService.isRunning }
    }
}
