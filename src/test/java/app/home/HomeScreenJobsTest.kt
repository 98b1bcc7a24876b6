/*
 * Covers home-screen jobs after start and connect: the device-name conflict prompt, exit-country
 * routes, latency and traffic through the running core, the quick-settings tile, direct-access
 * countries, the VPN disclosure, the status card, the settings reset and the refresh icons. A
 * connected state comes from connected(), which asks the view model to connect and then runs the
 * requested XrayVpnService by hand, because Robolectric only records start requests. Effects on
 * the core are read from Tun2socksJni.latest(), and each service built is kept in services so
 * tearDown can destroy it. The UI tests run under runEmptyComposeUiTest and start from launchHome,
 * which waits until the activity's view model has servers.
 */
package app.home

import android.app.Activity
import android.app.Application
import android.provider.Settings
import android.service.quicksettings.Tile
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runEmptyComposeUiTest
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientFactory
import app.prefs.DevicePrefs
import app.ui.screens.ActionHandler
import io.vless.client.MainActivity
import io.vless.client.service.VpnTileService
import io.vless.client.service.XrayVpnService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import standin.Tun2socksJni
import stub.StubServer

/** The home screen's jobs past start and connect: device prompt, routes, latency, traffic, tile, settings. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeScreenJobsTest {
    private val server = StubServer().apply { start() }
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every controller startRequestedService builds; a test that destroys one early removes it
     * from the list first.
     */
    private val services = mutableListOf<ServiceController<XrayVpnService>>()

    /**
     * A getter cast to DevicePrefs, so tests can set and clear the stored flags and ids that the
     * app reads.
     */
    private val prefs get() = ApiClientFactory.directAccessCountries.settings as DevicePrefs

    @Before
    fun endLeftService() {
        // A service an earlier test left created would answer for the one these tests start.
        XrayVpnService.instance?.onDestroy()
    }

    @After
    fun tearDown() {
        services.forEach { it.destroy() }
        server.close()
    }

    /** Runs the VPN service on the next start request as the system would, until its core runs. */
    private fun startRequestedService() {
        waitFor("the service start") { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        // Only a connect request is expected here.
        assertEquals(XrayVpnService.ACTION_CONNECT, intent.action)
        val service = Robolectric.buildService(XrayVpnService::class.java, intent).create().startCommand(0, 1).also { services += it }.get()
        // Both the traffic monitor and the running flag must be set before tests read counters or
        // routes.
        waitFor("the running core") { service.trafficMonitor != null && XrayVpnService.isRunning }
    }

    /** Opens the app on its home screen (signing alice in first unless she is), its servers loaded. */
    private fun launchHome(signIn: Boolean = true): MainActivity {
        // With signIn false the session already stored in the test is reused.
        if (signIn) {
            System.setProperty("vless.api.url", server.baseUrl)
            server.addUser("alice", "secret123")
            runBlocking { ApiClientFactory.appRepository.registerUserOnIo("alice", "secret123") }.getOrThrow()
        }
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        lateinit var activity: MainActivity
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        // The safe calls make a missing view model count as not loaded yet.
        waitFor("the home screen with servers") { activity.vpnViewModel?.servers?.value?.isNotEmpty() == true }
        return activity
    }

    private fun connected(): HomeViewModel = signedInHomeViewModel(server).apply {
        onConnectVpn()
        startRequestedService()
    }

    @Test
    fun takenDeviceNameShowsThePromptAndUsingTheAccountsDeviceEndsIt() = runEmptyComposeUiTest {
        val first = signedInHomeViewModel(server)
        // The first install's device id is the one the prompt must adopt later.
        waitFor("the first install's device") { first.currentDevice.value != null }
        // The app installed afresh: another Android id, no stored device ids, the same device name.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "reinstalled")
        // With a new ANDROID_ID and both stored ids cleared, the app has no device of its own, and
        // registering must clash with the existing name.
        prefs.putString("device_id_override", null)
        prefs.putString("device_uuid_override", null)
        val viewModel = launchHome(signIn = false).vpnViewModel!!
        waitFor("the name-conflict prompt") { onAllNodesWithText("Use this device").fetchSemanticsNodes().isNotEmpty() }
        // While the prompt shows, no device is in use.
        assertNull(viewModel.currentDevice.value)
        onNodeWithText("Use this device").performClick()
        // The prompt's button must put the account's existing device in use, matched by id.
        waitFor("the account's device in use") { viewModel.currentDevice.value?.id == first.currentDevice.value!!.id }
        onNodeWithText("Use this device").assertDoesNotExist()
    }

    @Test
    fun choosingAnExitCountryReachesTheCore() {
        val viewModel = connected()
        // The ActionHandler built with 0 is given a country code; the core's latest config must
        // then map outbound-0 to ("DE", 5).
        ActionHandler(viewModel, 0)("DE")
        waitFor("the route in the core") { Tun2socksJni.latest()?.routes?.get("outbound-0") == ("DE" to 5) }
        // An empty code stands for Auto and must leave the core with no routes.
        ActionHandler(viewModel, 0)("")
        waitFor("the route cleared (Auto)") { Tun2socksJni.latest()!!.routes.isEmpty() }
    }

    @Test
    fun latencyTestMeasuresThroughTheRunningCore() {
        val viewModel = connected()
        viewModel.measureLatency("auto")
        waitFor("the latency result") { !viewModel.latencyTesting.value }
        // A result for "auto" must exist and be zero or more.
        assertTrue(viewModel.latencyResults.value["auto"]!! >= 0)
    }

    @Test
    fun trafficFiguresFollowTheCoresCounters() {
        val viewModel = connected()
        val monitor = XrayVpnService.instance!!.trafficMonitor!!
        Thread.sleep(1_200)
        // The latency probe runs through the core, so its traffic should show up as a download
        // speed above 0.
        viewModel.measureLatency("auto")
        waitFor("a download speed") { monitor.state.value.rxSpeedBytesPerSec > 0 }
    }

    @Test
    fun tileReconnectsOnTheSavedConfigAndDisconnects() {
        connected()
        val core = Tun2socksJni.latest()
        // Destroying the service ends the core; a different Tun2socksJni instance (compared by
        // identity) shows it stopped.
        services.removeAt(0).destroy()
        waitFor("the core stopped") { Tun2socksJni.latest() !== core }
        // A null prepare result means VPN permission is already held, so the tile can start the
        // service without a consent screen.
        ShadowVpnService.setPrepareResult(null)
        val tile = Robolectric.buildService(VpnTileService::class.java).create().get()
        tile.onClick()
        startRequestedService()
        // The tile is active once the service runs; the second click sends the stop and turns it
        // inactive before the service has handled it.
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        tile.onClick()
        val stop = shadowOf(app).nextStartedService
        assertEquals(XrayVpnService.ACTION_DISCONNECT, stop.action)
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        // The last controller is the one the tile's click started.
        services.last().withIntent(stop).startCommand(0, 2)
        waitFor("the core stopped while the system still binds the service") { !XrayVpnService.isRunning }
    }

    @Test
    fun directAccessCountryReconnectsWithTheCountryRoutedDirect() {
        val viewModel = connected()
        // The handler built with 8 is given true; the reconnect is checked through the config
        // extra of the next start request.
        ActionHandler(viewModel, 8)(true)
        waitFor("the reconnect") { shadowOf(app).peekNextStartedService() != null }
        assertTrue(shadowOf(app).nextStartedService.getStringExtra("config")!!.contains("geosite:category-ru"))
    }

    @Test
    fun disclosureDeclineKeepsTheVpnOffAcceptAsksPermissionThenConnects() = runEmptyComposeUiTest {
        val activity = launchHome()
        onNodeWithContentDescription("Connect the VPN").performClick()
        onNodeWithText("Decline").performClick()
        // Declining closes the dialog and must start no consent activity.
        onNodeWithText("Decline").assertDoesNotExist()
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())

        onNodeWithContentDescription("Connect the VPN").performClick()
        onNodeWithText("Accept").performClick()
        // Accepting stores the flag before the system consent screen opens.
        assertTrue(prefs.getBoolean("vpn_disclosure_accepted", false))
        val consent = shadowOf(activity).nextStartedActivityForResult
        // Answering the consent with RESULT_OK acts as the user agreeing, after which the app must
        // request the service.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        startRequestedService()
    }

    @Test
    fun statusCardFollowsTheServicesBroadcast() = runEmptyComposeUiTest {
        val activity = launchHome()
        onNodeWithText("Disconnected").assertExists()
        activity.vpnViewModel!!.onConnectVpn()
        // Connecting shows as soon as the start is requested; Connected only after the running
        // service's broadcast.
        waitFor("Connecting") { onAllNodesWithText("Connecting…").fetchSemanticsNodes().isNotEmpty() }
        startRequestedService()
        waitFor("Connected") { onAllNodesWithText("Connected").fetchSemanticsNodes().isNotEmpty() }
        // Destroying the service must bring the card back to Disconnected.
        services.removeAt(0).destroy()
        waitFor("Disconnected") { onAllNodesWithText("Disconnected").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun settingsResetBringsTheDisclosureBack() = runEmptyComposeUiTest {
        // Set to accepted first, so the reset has a value to clear.
        prefs.setBoolean("vpn_disclosure_accepted", true)
        launchHome()
        onNodeWithText("Settings").performClick()
        onNodeWithText("Reset VPN disclosure").performScrollTo().performClick()
        assertFalse(prefs.getBoolean("vpn_disclosure_accepted", true))
        // Back on the Connect tab, the connect button must show the disclosure again.
        onNodeWithText("Connect").performClick()
        onNodeWithContentDescription("Connect the VPN").performClick()
        onNodeWithText("Accept").assertExists()
    }

    @Test
    fun refreshIconsShowANewServerCountryAndAChangedBalance() = runEmptyComposeUiTest {
        launchHome()
        // Added after the servers loaded, so only the refresh can bring Japan into the picker.
        server.addCluster("jp-1", "Tokyo", "JP")
        onNodeWithContentDescription("Refresh servers").performScrollTo().performClick()
        onNodeWithText("Auto (best server)", substring = true).performScrollTo().performClick()
        waitFor("Japan in the picker") { onAllNodesWithText("Japan", substring = true).fetchSemanticsNodes().isNotEmpty() }

        onNodeWithText("Account").performClick()
        // The balance starts at $0.00; the credit of 7.5 must show as $7.50 once the account is
        // refreshed.
        waitFor("the balance") { onAllNodesWithText("\$0.00").fetchSemanticsNodes().isNotEmpty() }
        server.creditBalance("alice", "7.5")
        onNodeWithContentDescription("Refresh account").performClick()
        waitFor("the new balance") { onAllNodesWithText("\$7.50").fetchSemanticsNodes().isNotEmpty() }
    }
}
