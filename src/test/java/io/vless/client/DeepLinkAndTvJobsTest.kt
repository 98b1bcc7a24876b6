/*
 * Starts MainActivity under Robolectric against a StubServer to cover the TV device-code screen,
 * deep links, feature flags, subscription refresh and the update button. setUp points the API and
 * feature URLs at the server and adds alice, and tests that need a session sign in before the
 * activity starts. Deep links arrive as ACTION_VIEW intents built by view. Results are read from
 * Compose semantics, Robolectric shadows, the repository's loggedInFlow or what the server
 * recorded.
 */
package io.vless.client

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientFactory
import app.home.signedInHomeViewModel
import app.home.waitFor
import app.main.ViewModelAction
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.StubServer

/** TV device-code sign-in, the deep links, feature flags, subscription refresh and the update button, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkAndTvJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer().apply { start() }
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val repository get() = ApiClientFactory.appRepository

    @Before
    fun setUp() {
        System.setProperty("vless.api.url", server.baseUrl)
        System.setProperty("vless.features.url", server.baseUrl + "features/")
        server.addUser("alice", "secret123")
    }

    @After
    fun tearDown() = server.close()

    /**
     * getOrThrow fails the test if registerUserOnIo returns an error result.
     */
    private fun signIn() = runBlocking { repository.registerUserOnIo("alice", "secret123") }.getOrThrow()

    /**
     * An explicit intent to MainActivity, so no intent filter has to match the URI.
     */
    private fun view(uri: Uri) = Intent(Intent.ACTION_VIEW, uri, app, MainActivity::class.java)

    /** Waits as [waitFor] does, letting Compose run its effects between checks. */
    private fun settle(what: String, condition: () -> Boolean) = waitFor(what) { compose.waitForIdle(); condition() }

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Joins the Text values of the first node containing part, or returns null when none is shown.
     */
    private fun shownText(part: String) = compose.onAllNodes(hasText(part, substring = true)).fetchSemanticsNodes()
        .firstOrNull()?.config?.get(SemanticsProperties.Text)?.joinToString()

    /** The code in the TV screen's link https://login.example/auth?code=..., if one is shown. */
    private fun shownCode() = shownText("login.example/auth?code=")?.substringAfter("code=")?.substringBefore(' ')

    /**
     * Sends no Authorization header, and getInputStream throws IOException on an error status.
     */
    private fun post(path: String, body: String): String =
        (java.net.URL(server.baseUrl + path).openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { String(it.readBytes()) }
        }

    @Test
    @Config(qualifiers = "television")
    fun tvScreenShowsTheCodeRenewsItOnExpiryAndSignsInOnceFilled() {
        // A one-second maximum lifetime makes the first code expire almost at once, so the screen
        // has to fetch a new one.
        server.maxDeviceCodeTtlSeconds = 1
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the code") { shownCode() != null }
        val first = shownCode()!!
        assertTrue(shown(first) && shown("The code expires in", substring = true))
        val request = server.lastDeviceCodeRequest!!
        // The request must carry the resolved device id and Build.MODEL, and ip_address must be
        // absent or null.
        assertEquals(repository.resolveDeviceId(), request["uuid"]!!.jsonPrimitive.content)
        assertEquals(Build.MODEL, request["model"]!!.jsonPrimitive.content)
        assertTrue(request["ip_address"].let { it == null || it is JsonNull })

        // Raised before renewal so the second code lasts through the countdown and fill checks.
        server.maxDeviceCodeTtlSeconds = 300
        waitFor("a new code after expiry") { shownCode().let { it != null && it != first } }
        val countdown = shownText("The code expires in")
        // The countdown text must change while the code stays the same, which shows that the timer
        // ticks.
        waitFor("the countdown") { shownText("The code expires in").let { it != null && it != countdown } }
        server.fillDeviceCode(shownCode()!!, "alice")
        // settle lets Compose recompose between checks, so the sign-in screen going away is seen.
        settle("the TV sign-in") { repository.loggedInFlow.value && !shown("Sign in on your TV") }
    }

    @Test
    fun authDeepLinkOnThePhoneAuthorizesTheTvCode() {
        // The code is requested over raw HTTP as client tv and cut out of the JSON by string
        // slicing.
        val code = post("auth/auth.device_code.request", """{"client_id":"tv","client_secret":"tv"}""")
            .substringAfter("\"code\":\"").substringBefore('"')
        signIn()
        Robolectric.buildActivity(MainActivity::class.java, view(Uri.parse("examplevpn://auth/tv?code=$code"))).setup()
        settle("the TV authorized") { ShadowToast.getTextOfLatestToast() == "TV authorized" }
        // After the toast, the TV's own poll with that code must return an access token.
        val tvPoll = post("auth/auth.device_code.token", """{"client_id":"tv","client_secret":"tv","code":"$code"}""")
        assertTrue(tvPoll, tvPoll.contains("access_token"))
    }

    @Test
    fun telegramDeepLinkSignsIn() {
        val code = post("auth/auth.telegram_code.request", "{}").substringAfter("\"code\":\"").substringBefore('"')
        // NO_WRAP keeps line breaks out of the value, and appendQueryParameter percent-encodes
        // characters such as + and =.
        val user = Base64.encodeToString(server.confirmTelegram(code, 42L, "tg_user").toByteArray(), Base64.NO_WRAP)
        val link = Uri.Builder().scheme("vlessio").authority("auth").path("/telegram").appendQueryParameter("user", user).build()
        Robolectric.buildActivity(MainActivity::class.java, view(link)).setup()
        settle("the Telegram sign-in") { repository.loggedInFlow.value }
        assertEquals("tg_user", runBlocking { repository.refreshUser() }.getOrThrow().username)
    }

    @Test
    fun invoiceSupportAndTopUpLinksOpenTheirSections() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java, view(Uri.parse("https://links.example/invoice?id=inv-1"))).setup()
        // Each wait needs the new section's text and the absence of the previous screen's text.
        // newIntent delivers the next link to the same running activity.
        waitFor("operations history") { shown("Operations history") && !shown("Sign out") }
        activity.newIntent(view(Uri.parse("https://links.example/support?ticket=T-1")))
        waitFor("support") { shown("Support") && !shown("Operations history") }
        activity.newIntent(view(Uri.parse("https://links.example/top-up")))
        waitFor("top-up") { shown("Top up balance") && !shown("Support") }
    }

    @Test
    fun featureFlagsAreFetchedAfterSignInForTheUser() {
        server.setFeature("tv_login", false)
        // Only tv_login is switched off; referral_program must still come back true, and the flags
        // must be requested for bob.
        val viewModel = signedInHomeViewModel(server, "bob")
        waitFor("the flags") { viewModel.featureFlags.value.isNotEmpty() }
        assertEquals(false, viewModel.featureFlags.value["tv_login"])
        assertEquals(true, viewModel.featureFlags.value["referral_program"])
        assertEquals("bob", server.lastFeaturesUser)
    }

    @Test
    fun subscriptionRefreshPicksUpNewServers() {
        val viewModel = signedInHomeViewModel(server, "bob")
        // The first load yields three servers; after se-1 is added, the action must bring a fourth
        // whose value ends in #SE.
        waitFor("the servers") { viewModel.servers.value.size == 3 }
        server.addCluster("se-1", "Stockholm", "SE")
        ViewModelAction(viewModel, 22).invoke()
        waitFor("the new server") { viewModel.servers.value.values.any { it.endsWith("#SE") } }
        // A page that is neither vless:// lines nor base64 leaves the servers as they are.
        server.account.subscriptionPage = "Forbidden"
        runBlocking { viewModel.loadDefaultSubscription() }
        // Four is the three first servers plus Stockholm, so the failed load removed none of them.
        assertEquals(4, viewModel.servers.value.size)
    }

    @Test
    fun updateButtonOpensTheStorePage() {
        val store = ComponentName("store.app", "store.app.Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        // A store activity that accepts market: VIEW intents is registered so the intent resolves;
        // the button must start the details page for this package.
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("home") { shown("Settings") }
        compose.onNodeWithText("Settings").performClick()
        compose.onNodeWithText("Check for updates").performScrollTo().performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
    }
}
