/*
 * Covers support: ticket paging, the new-ticket form, a ticket opened by deep-link command with a
 * reply, reports with and without a log, trimming a large log and the contact form. Some tests
 * call HomeViewModel and its repository directly and poll with waitFor. Others walk MainActivity's
 * Compose UI through see and click. In both cases the results are checked against what the
 * StubServer recorded, and a fresh server per test makes ticket keys begin at SUP-1.
 */
package app.home

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.main.ListItemAction
import app.main.SubmitTicketLambda
import io.vless.client.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.StubServer

/** Support jobs against the stand-in backend: the list, the new-ticket form, an asked-for ticket and a reply, report, contact form. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    private val server = StubServer().apply { start() }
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
     * Creates a ticket through the repository without the UI and returns its key; getOrThrow fails
     * the test on an error result.
     */
    private fun createTicket(summary: String) =
        runBlocking { viewModel.appRepository.requestPinOnIo(summary, "text", null, null) }.getOrThrow().key

    @Test
    fun ticketListLoadsTheNextPageAtTheEnd() {
        // 21 tickets against a first page of 20 leave exactly one for the next page. Because the
        // last item is ticket 0, the oldest, the list runs newest first.
        repeat(21) { createTicket("ticket $it") }
        viewModel.refreshTicketList()
        waitFor("the first page") { viewModel.tickets.value.size == 20 && viewModel.ticketsHasMore.value }
        // Called with an empty string, loadMoreTickets must append the remaining ticket and clear
        // ticketsHasMore.
        viewModel.loadMoreTickets("")
        waitFor("the last page") { viewModel.tickets.value.size == 21 && !viewModel.ticketsHasMore.value }
        assertEquals("ticket 0", viewModel.tickets.value.last().summary)
    }

    @Test
    fun newTicketFromTheFormNeedsASubjectJoinsTheListAndTheFormStartsEmptyAgain() {
        ActivityScenario.launch(MainActivity::class.java)
        click("Account")
        click("Support")
        click("New ticket")
        // Sending the empty form must be refused with the summary message.
        compose.onNodeWithText("Send").performScrollTo().performClick()
        see("Summary is required")
        // Fields 0 and 1 are summary and description, which the server stores joined by a newline.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Slow VPN")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Pages stall")
        compose.onNodeWithText("High").performScrollTo().performClick()
        // The only toggleable node is the log switch; turning it on here lets the second pass
        // check that the form resets it.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Send").performScrollTo().performClick()
        see("SUP-1")
        assertEquals("Slow VPN\nPages stall", server.supportTickets("alice").single().second)
        assertEquals("High", server.supportPriority("SUP-1"))
        // The sent ticket opens; after it New ticket starts empty: no draft, the default priority, the log switch off.
        click("Back to tickets")
        click("New ticket")
        compose.onNode(isToggleable()).performScrollTo().assertIsOff()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Still slow")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Since noon")
        compose.onNodeWithText("Send").performScrollTo().performClick()
        see("SUP-2")
        assertEquals("Still slow\nSince noon", server.supportTickets("alice").first { it.first == "SUP-2" }.second)
        // The second ticket is sent without choosing a priority, so it must get Medium where the
        // first got High.
        assertEquals("Medium", server.supportPriority("SUP-2"))
    }

    @Test
    fun askedForTicketOpensWithItsCommentsAndAReplyJoinsThem() {
        val key = createTicket("VPN drops")
        server.addSupportReply(key, "Which server?")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        see("Account")
        // Setting the command on the activity's view model opens the ticket by key without a
        // launching intent.
        scenario.onActivity { it.vpnViewModel!!.deepLinkCommand.value = HomeDeepLinkCommand(DeepLinkDestination.SUPPORT_TICKET, null, key, 0) }
        see("Which server?")
        compose.onNode(hasSetTextAction()).performTextInput("Frankfurt")
        compose.onNodeWithContentDescription("Send").performSemanticsAction(SemanticsActions.OnClick)
        see("Frankfurt")
        // The server must hold the support reply and then the user's reply, in that order.
        assertEquals(listOf("Which server?", "Frankfurt"), server.supportComments(key))
    }

    @Test
    fun reportWithTheCollectedLogCreatesATicketAndUploadsTheLog() {
        val log = "I/vpn: tunnel up\n".toByteArray()
        // invokeSuspend runs the report directly with the log bytes. The ticket must be created,
        // the log stored as debug.log and no comment added.
        SubmitTicketLambda(log, ApplicationProvider.getApplicationContext(), viewModel, "Slow", "Pages stall", "High", null)
            .invokeSuspend(Unit)
        waitFor("the ticket") { viewModel.createdTicket.value != null }
        val key = viewModel.createdTicket.value!!.key
        assertEquals("Slow\nPages stall", server.supportTickets("alice").single().second)
        assertArrayEquals(log, server.supportLog(key, "debug.log"))
        assertEquals(emptyList<String>(), server.supportComments(key))
    }

    @Test
    fun reportWhoseLogCannotBeCollectedStillCreatesTheTicket() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val busy = mutableStateOf(false)
        // Invoked with true as the last argument on a Robolectric activity, where log capture
        // fails. The ticket must still be created, busy must return to false and a toast must
        // report the failure.
        ListItemAction(viewModel, MainScope(), busy, activity, activity, 0)("Slow", "Pages stall", "High", true)
        waitFor("the ticket") { viewModel.createdTicket.value != null && !busy.value }
        assertEquals("Slow\nPages stall", server.supportTickets("alice").single().second)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not capture system logs"))
    }

    @Test
    fun aLogOverFiveMegabytesKeepsItsTailBehindANote() {
        val file = java.io.File.createTempFile("debug", ".log")
        val max = 5 * 1024 * 1024
        // The file is 3 bytes over the 5 MiB limit, filled with i % 7. After the first 3 bytes are
        // dropped, kept byte i is (i + 3) % 7, so kept byte 0 is 3.
        file.writeBytes(ByteArray(max + 3) { (it % 7).toByte() })
        MainActivity.truncateLogFile(file)
        // The note comes before the tail, so the file becomes the note's length plus exactly max
        // bytes.
        val note = "[logs-truncated] Original size: ${max + 3} bytes. Keeping last $max bytes.\n"
        val kept = file.readBytes()
        assertEquals(note, String(kept, 0, note.length))
        assertArrayEquals(ByteArray(max) { ((it + 3) % 7).toByte() }, kept.copyOfRange(note.length, kept.size))
        file.delete()
    }

    @Test
    fun contactFormFromSupportSendsTwoMessagesWithTheAccountsOrAnEditedAddress() {
        ActivityScenario.launch(MainActivity::class.java)
        click("Account")
        click("Support")
        click("Contact us")
        // Looked up once and indexed: 0 is the reply address, 1 the subject, 2 the message, 3 a
        // fourth field.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[1].performTextInput("Hello")
        fields[2].performTextInput("Can I pay by card?")
        fields[3].performTextInput("Visa")
        click("Send")
        see("Message sent: SUP-1")
        // The form keeps its contents after a send, so only the address and message change and the
        // second text still has Hello and Visa.
        fields[0].performTextReplacement("bob@example.test")
        fields[2].performTextReplacement("And by wire?")
        click("Send")
        see("Message sent: SUP-2")
        val texts = server.supportTickets("alice").associate { it }
        // Each text is the subject, a newline, the message, a blank line, the fourth field, a
        // blank line and Reply to with the address, which starts as the account's e-mail.
        assertEquals("Hello\nCan I pay by card?\n\nVisa\n\nReply to: alice@example.test", texts["SUP-1"])
        assertEquals("Hello\nAnd by wire?\n\nVisa\n\nReply to: bob@example.test", texts["SUP-2"])
    }

    private fun see(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        see(text)
        // OnClick is invoked as a semantics action rather than a touch, and waitForIdle lets the
        // resulting screen change settle before the next step.
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }
}
