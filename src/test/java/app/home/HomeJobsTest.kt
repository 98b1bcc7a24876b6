package app.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientFactory
import app.main.ViewModelAction
import app.main.ViewModelFactory
import io.vless.client.service.XrayVpnService
import java.time.Duration
import kotlinx.coroutines.runBlocking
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

    @Before
    fun setUp() {
        System.setProperty("vless.api.url", server.baseUrl)
        server.addUser("alice", "secret123")
        runBlocking { ApiClientFactory.appRepository.registerUserOnIo("alice", "secret123") }.getOrThrow()
        viewModel = ViewModelFactory(app).create(HomeViewModel::class.java) as HomeViewModel
    }

    @After
    fun tearDown() {
        XrayVpnService.instance?.stopSelf()
        server.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun startLoadsTheAccountServersAndRegistersTheDevice() {
        waitFor("the account, servers and device") {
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
        Robolectric.buildService(XrayVpnService::class.java, intent).create().startCommand(0, 1)
        waitFor("the running VPN") { XrayVpnService.isRunning }

        ViewModelAction(viewModel, 1).invoke()
        assertEquals(XrayVpnService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
