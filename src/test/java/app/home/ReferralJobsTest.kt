/*
 * Drives the referral feature of HomeViewModel and the account screen against a StubServer that
 * each test starts and closes. UI tests launch MainActivity and wait on Compose nodes for up to 15
 * seconds. View-model tests call HomeViewModel directly and poll its state with waitFor. To check
 * what the server stored, call logs in over plain HttpURLConnection and the tests read the JSON
 * replies with kotlinx.serialization.
 */
package app.home

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.main.ViewModelAction
import app.models.ReferralLink
import io.vless.client.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** The referral section's jobs from the user menu and the home view model, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ReferralJobsTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets a fresh, already
     * started server, which tearDown closes.
     */
    private val server = StubServer().apply { start() }
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var viewModel: HomeViewModel

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        viewModel = signedInHomeViewModel(server)
    }

    @After
    fun tearDown() = server.close()

    /**
     * Passes null and waits until the program is set and both the joining and loading flags are
     * false, so no reload is still running when the test goes on.
     */
    private fun join() {
        viewModel.joinReferralProgram(null)
        waitFor("the joined program") { viewModel.referralProgram.value != null && !viewModel.isJoining.value && !viewModel.loading.value }
    }

    /**
     * Usable only after join: the !! throws while no program is loaded, and the cast throws on any
     * entry that is not a ReferralLink.
     */
    private fun links() = viewModel.referralProgram.value!!.links.map { it as ReferralLink }

    /** A stub API call as another user; answers the body's text. */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): String {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let {
            c.doOutput = true
            // The content type follows the body's first character: a body starting with { goes as
            // JSON, anything else as a form, such as the grant_type=password&... token request.
            c.setRequestProperty("Content-Type", if (it.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
            c.outputStream.use { o -> o.write(it.toByteArray()) }
        }
        // getInputStream throws IOException on an HTTP error status, so a refused call fails the
        // test.
        return c.inputStream.use { it.reader().readText() }
    }

    private fun field(json: String, name: String) = Json.parseToJsonElement(json).jsonObject[name]!!.jsonPrimitive.content

    @Test
    fun userMenuShowsJoinThenTheProgramCreatesBlankAndNamedLinksAndSharesOne() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Account").performClick()
        compose.onNodeWithText("Referral program").performScrollTo().performClick()
        // The Join button appears only after the program has been fetched, and before joining the
        // empty-state text must be shown beside it.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Join the program").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Referral program not created").assertExists()
        compose.onNodeWithText("Join the program").performClick()
        // Waiting for an enabled Create link separates the finished join from the first create.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Create link") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("alice referral").assertExists()
        // With the name field untouched, the created link must show a generated name containing
        // link-.
        compose.onNode(hasText("Create link") and isEnabled()).performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("link-", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        for (name in listOf("friends", "family")) {
            compose.onNodeWithText("Link name").performTextReplacement(name)
            compose.onNode(hasText("Create link") and isEnabled()).performClick()
            // The text field still holds the typed name, so nodes with a set-text action are
            // excluded to wait for the created link itself.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText(name) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        }
        val token = field(call("POST", "auth/auth.token", "grant_type=password&username=alice&password=secret123"), "access_token")
        val held = Json.parseToJsonElement(call("GET", "bill/referral.my", token = token)).jsonObject["links"]!!.jsonArray
        // drop(1) skips the first, blank-named link; the rest must be friends then family, in
        // creation order.
        assertEquals(listOf("friends", "family"), held.map { it.jsonObject["name"]!!.jsonPrimitive.content }.drop(1))

        // Robolectric records the share as a started chooser. Its wrapped EXTRA_INTENT text must
        // be the URL built from the first stored link's id, and the screen must display that URL
        // too.
        compose.onNodeWithText("Share link").performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val url = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("https://app.referral.example?ref=${field(held[0].toString(), "id")}", url)
        compose.onNodeWithText(url).assertExists()
    }

    @Test
    fun linkWithABlankNameIsCreatedCopiedAndDeleted() {
        join()
        // A single space counts as blank: the link gets a generated link- name and a notice
        // quoting that name.
        runBlocking { viewModel.createReferralLink(" ") }
        val link = links().single()
        assertTrue(link.name, link.name.startsWith("link-"))
        assertEquals("A new referral link \"${link.name}\" was created.", viewModel.notices.value.last().message)
        val url = "https://app.referral.example?ref=${link.id}"

        ViewModelAction(viewModel, 10).invoke()
        assertEquals(url, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        // The link is deleted by name, and the wait also needs isDeletingReferral back at false
        // before referralError is read.
        viewModel.deleteReferralLink(link.name)
        waitFor("the deleted link") { !viewModel.isDeletingReferral.value && links().isEmpty() }
        assertNull(viewModel.referralError.value)
    }

    @Test
    fun referralAndPendingBalancesComeFromTheReferredUsersInvoices() {
        join()
        runBlocking { viewModel.createReferralLink("friends") }
        // bob registers with referral set to friends, the name of alice's link.
        call("POST", "user/user.register", """{"username":"bob","password":"pw","email":"bob@example.test","referral":"friends"}""")
        val bob = field(call("POST", "auth/auth.token", "grant_type=password&username=bob&password=pw"), "access_token")
        // bob is credited the 30 he then pays on the first invoice; the second top-up of 10 is
        // created but never paid.
        server.creditBalance("bob", "30")
        val paid = field(call("POST", "bill/balance.top_up?method=cryptomus&currency=USD&amount=30", token = bob), "_id")
        call("POST", "bill/invoice.pay?invoice_id=$paid", token = bob)
        call("POST", "bill/balance.top_up?method=cryptomus&currency=USD&amount=10", token = bob)

        viewModel.loadReferralProgram()
        // The expected figures are a tenth of each invoice: the paid 30 gives 3.00 referral
        // balance and the open 10 gives 1.00 pending.
        waitFor("the balances") { !viewModel.loading.value && viewModel.pendingBalance.value == "1.00" }
        assertEquals("3.00", viewModel.referralBalance.value)
    }
}
