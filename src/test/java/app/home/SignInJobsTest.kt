/*
 * Exercises AuthViewModel's sign-in paths (password, registration, reset, Telegram and TV device
 * code) and token refresh against a StubServer whose tokens last one second. The view model works
 * asynchronously, so each test polls loggedInFlow on the shared ApiClientFactory.appRepository
 * through waitFor. Where a second party is needed the test plays it itself: server calls confirm
 * Telegram, and raw HTTP posts sign a phone in and fill the TV code.
 */
package app.home

import android.os.Looper
import java.time.Duration
import androidx.lifecycle.viewModelScope
import app.api.ApiClientFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** The sign-in jobs of the login view model, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * The one-second lifetime lets the refresh test outlive a token with a 1.2-second sleep.
     */
    private val server = StubServer(tokenLifetimeMillis = 1_000).apply { start() }
    /**
     * A getter, so each read returns whatever repository ApiClientFactory holds at that moment.
     */
    private val repository get() = ApiClientFactory.appRepository
    private lateinit var viewModel: AuthViewModel

    @Before
    fun setUp() {
        System.setProperty("vless.api.url", server.baseUrl)
        server.addUser("alice", "secret1")
        viewModel = AuthViewModel()
    }

    @After
    fun tearDown() = server.close()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // Polls for up to 15 seconds. Each round advances Robolectric's paused main looper by 50
        // ms so that posted tasks, such as main-dispatcher coroutines, run, then sleeps 20 ms for
        // background threads. On timeout, check throws IllegalStateException naming what was
        // awaited.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun signedIn() = repository.loggedInFlow.value

    @Test
    fun signInRefusesAWrongPasswordThenSignsInAndOut() {
        viewModel.signIn("alice", "wrong")
        waitFor("the refusal") { viewModel.state.value is ErrorResult }
        assertFalse(signedIn())

        viewModel.signIn("alice", "secret1")
        waitFor("sign-in") { signedIn() }
        repository.logout()
        assertFalse(signedIn())
        // Logout must also clear the stored access token, not only the flag.
        assertEquals(null, ApiClientFactory.sessionPrefs.prefs.getString("access_token", null))
    }

    @Test
    fun registerCreatesTheAccountAndSignsIn() {
        viewModel.register("bob", "secret2", "bob@mail.test")
        waitFor("sign-in after registering") { signedIn() }
        val user = runBlocking { repository.refreshUser() }.getOrThrow()
        assertEquals("bob", user.username)
        assertEquals("bob@mail.test", user.email)
    }

    @Test
    fun resetPasswordSendsTheLink() {
        viewModel.requestPasswordReset("alice")
        waitFor("the reset link") { server.resetLinksSent == listOf("alice") }
    }

    @Test
    fun telegramLoginWaitsForTheBotThenSignsIn() {
        var link = ""
        // TelegramAuthJob hands out the bot link through its callback; the code after start=auth_
        // is confirmed for user 42, and only then may the session appear.
        viewModel.viewModelScope.launch { TelegramAuthJob(viewModel) { link = it }.run() }
        waitFor("the bot link") { link.isNotEmpty() }
        assertFalse(signedIn())
        server.confirmTelegram(link.substringAfter("start=auth_"), 42L, "tg_user")
        waitFor("Telegram sign-in") { signedIn() }
    }

    @Test
    fun tvDeviceCodeSignsInOnceASignedInPhoneFillsIt() {
        viewModel.refresh()
        // refresh requests a TV device code, which the test reads from error.value's code once it
        // is set.
        waitFor("the device code") { viewModel.error.value != null }
        // The phone's access token is cut out of the JSON reply by string slicing and then
        // authorizes filling the TV code.
        val phoneToken = post("auth/auth.token", "username=alice&password=secret1&grant_type=password", "application/x-www-form-urlencoded", null)
            .substringAfter("\"access_token\":\"").substringBefore('"')
        post("auth/auth.device_code.fill", "{\"code\":\"${viewModel.error.value!!.code}\"}", "application/json", phoneToken)
        waitFor("the TV sign-in") { signedIn() }
    }

    private fun post(path: String, body: String, type: String, token: String?): String =
        (java.net.URL(server.baseUrl + path).openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", type)
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(body.toByteArray()) }
            // getInputStream throws IOException on an error status, so a refused post fails the
            // test.
            inputStream.use { String(it.readBytes()) }
        }

    @Test
    fun expiredTokenIsRefreshedAndARefusedRefreshSignsOut() {
        viewModel.signIn("alice", "secret1")
        waitFor("sign-in") { signedIn() }
        // Sleeping past the one-second lifetime makes refreshUser start with an expired token, and
        // it must still return alice.
        Thread.sleep(1_200)
        assertEquals("alice", runBlocking { repository.refreshUser() }.getOrThrow().username)

        Thread.sleep(1_200)
        // The server rejects these tokens, so the refresh must fail, and the repository must then
        // sign out, which loggedInFlow shows asynchronously.
        ApiClientFactory.sessionPrefs.saveTokens("expired", "refused")
        assertTrue(runBlocking { repository.refreshUser() }.isFailure)
        waitFor("sign-out") { !signedIn() }
    }
}
