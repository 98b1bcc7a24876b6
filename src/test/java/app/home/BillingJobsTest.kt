/*
 * Exercises balance and top-up: loading the balance and the offered payment methods, creating an
 * invoice from the top-up deep link or from the account menu, paying it and coming back to the
 * app, and opening the operations history at a named invoice. Tests either call view-model jobs
 * directly or launch MainActivity with a VIEW intent and drive its Compose UI, polling with
 * waitFor and waitForText until state or screen catches up. createInvoiceThroughTheTopUpLink and
 * createInvoice hold the click sequences several tests share, and StubServer keeps the credits and
 * top-ups the tests check.
 */
package app.home

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientFactory
import app.models.EventRequest
import app.models.InvoiceStatus
import app.ui.screens.SectionSelectAction
import app.ui.screens.topUpOptions
import io.vless.client.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** Balance and top-up: payment methods, a top-up invoice, paying it, operations history, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {
    /**
     * Built anew for each test and closed in tearDown.
     */
    private val server = StubServer().apply { start() }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = server.close()

    /**
     * A VIEW intent carrying link, the form in which a tapped link reaches the app.
     */
    private fun open(link: String): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)),
    )

    /**
     * Fails the test unless some node shows text within 15 seconds.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the top-up section by its deep link, picks TON Connect (its first currency, the first amount) and creates the invoice. */
    private fun createInvoiceThroughTheTopUpLink(): ActivityScenario<MainActivity> {
        val scenario = open("https://links.example/top-up")
        // Until a method is chosen the hint shows and Create invoice stays disabled, so no invoice
        // can be made without a choice.
        waitForText("Select a payment method first")
        compose.onNodeWithText("Create invoice").assertIsNotEnabled()
        createInvoice("TON Connect")
        return scenario
    }

    /** Picks [provider] and then the given method and amount chips, creates the invoice and waits for its Pay button. */
    private fun createInvoice(provider: String, vararg chips: String) {
        (listOf(provider) + chips).forEach { compose.onNodeWithText(it).performScrollTo().performClick() }
        // Nothing else is picked here, so the invoice takes the provider's defaults.
        compose.onNodeWithText("Create invoice").performClick()
        waitForText("Pay invoice")
    }

    @Test
    fun topUpTileLoadsTheBalanceAndTheOfferedMethods() {
        val viewModel = signedInHomeViewModel(server)
        // Credited after sign-in, so the balance must come from the reload that the section call
        // below starts.
        server.creditBalance("alice", "12.5")
        SectionSelectAction(viewModel, mutableStateOf<Any?>(null), 5).invoke()
        // Both loads run in the background; the wait needs the balance string "12.5" and a
        // non-null method list.
        waitFor("balance and methods") { viewModel.balance.value == "12.5" && viewModel.paymentMethods.value != null }
        // Each top-up option is checked as a category and currency pair, and the expected list
        // also fixes their order.
        assertEquals(
            listOf("TON_CONNECT TON", "TON_CONNECT USDT", "TELEGRAM_STARS XTR", "CRYPTOMUS BTC", "CRYPTOMUS USDT"),
            topUpOptions(viewModel.paymentMethods.value).map { "${it.category} ${it.method}" },
        )
    }

    @Test
    fun topUpLinkCreatesAnInvoiceWithItsPaymentLinkOnceEveryChoiceIsMade() {
        signedInHomeViewModel(server)
        createInvoiceThroughTheTopUpLink().onActivity { activity ->
            val invoice = activity.vpnViewModel!!.topUpInvoice.value!!
            val payment = invoice.payment!!
            // With only the provider picked, the invoice carries its lower-case method name, first
            // currency and amount 5, with no network or app.
            assertEquals(listOf("ton_connect", "TON", "5", null, null), listOf(payment.method, payment.currency, payment.amount, payment.network, payment.app))
            // The payment link is the StubServer's pay path for this invoice's id.
            assertEquals("${server.baseUrl}stub/pay?invoice_id=${invoice.id}", invoice.link)
        }
        compose.onNodeWithText("Current invoice").assertExists()
    }

    @Test
    fun payingOpensThePaymentLinkAndTheInvoiceIsReloadedOnReturn() {
        signedInHomeViewModel(server)
        val scenario = createInvoiceThroughTheTopUpLink()
        compose.onNodeWithText("Pay invoice").performClick()
        lateinit var id: String
        scenario.onActivity { id = it.vpnViewModel!!.topUpInvoice.value!!.id!! }
        // Pay invoice must start a VIEW activity with exactly that link.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "${server.baseUrl}stub/pay?invoice_id=$id", started.action to started.dataString)
        // The stand-in provider never pays: the test pays the invoice from a credited balance.
        server.creditBalance("alice", "5")
        // Paid through the repository directly, outside the UI.
        runBlocking { ApiClientFactory.appRepository.payInvoice(id, null) }.getOrThrow()
        // Going back to RESUMED stands for the return to the app, which must reload the invoice
        // and show its new status.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // The status shows as the lower-case enum name, so "paid".
        waitForText(InvoiceStatus.PAID.name.lowercase())
    }

    @Test
    fun topUpOpenedAgainFromTheMenuMakesASecondInvoice() {
        signedInHomeViewModel(server)
        ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Account").performClick()
        waitForText("Top up balance")
        compose.onNodeWithText("Top up balance").performScrollTo().performClick()
        waitForText("TON Connect")
        createInvoice("TON Connect")
        // Closing and reopening the sheet must start a fresh choice, not reuse the first invoice.
        compose.onNodeWithContentDescription("Close").performClick()
        compose.onNodeWithText("Top up balance").performScrollTo().performClick()
        waitForText("Cryptomus")
        // The dollar sign is escaped so Kotlin does not read it as a string template.
        createInvoice("Cryptomus", "USDT", "\$10")
        // The server keeps both top-ups in order, the second with the picked currency and amount
        // 10.
        assertEquals(listOf("ton_connect TON 5", "cryptomus USDT 10"), server.topUps("alice"))
    }

    @Test
    fun invoiceLinkOpensTheHistoryWithTheNamedInvoiceHighlighted() {
        signedInHomeViewModel(server)
        // Two invoices made through the repository; the link names the first, and waiting for the
        // second's id shows the history has loaded.
        val ids = (1..2).map {
            runBlocking { ApiClientFactory.appRepository.postEventOnIo(EventRequest.CRYPTOMUS, "BTC", "$it", null, null) }.getOrThrow().id!!
        }
        open("https://links.example/invoice?id=${ids[0]}")
        waitForText(ids[1])
        // Only the named invoice's row may be selected.
        compose.onNode(isSelected() and hasAnyDescendant(hasText(ids[0]))).assertExists()
        compose.onNode(isSelected() and hasAnyDescendant(hasText(ids[1]))).assertDoesNotExist()
    }
}
