/*
 * Tests the notification features: the centre's list and read marks, topic and delivery-method
 * preferences, push-token registration, incoming push messages and the notices the app adds for a
 * created invoice and referral link. Each test signs in through signedInHomeViewModel against a
 * fresh StubServer, then drives the view model, VlessFirebaseMessagingService callbacks or
 * MainActivity's Compose UI. Results are checked on the server where possible: read flags, saved
 * preferences, the last registered token. The application is read as App so a test can set its
 * stored push token directly.
 */
package app.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientFactory
import app.ui.screens.ActionHandler
import app.ui.screens.IssueActionHandler
import app.ui.screens.SectionSelectAction
import com.google.firebase.messaging.RemoteMessage
import io.vless.client.App
import io.vless.client.MainActivity
import io.vless.client.service.VlessFirebaseMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.StubServer

/** Notification centre, preferences, push-token registration and push messages, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val server = StubServer().apply { start() }
    /**
     * Typed as App so the token test can set fcmToken.
     */
    private val app: App = ApplicationProvider.getApplicationContext()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = server.close()

    /**
     * Reads the preferences saved on the server, not the view model's copy.
     */
    private fun serverPreferences() = runBlocking { ApiClientFactory.appRepository.fetchNotificationPreferencesOnIo() }.getOrThrow()

    @Test
    fun centreListsNotificationsAndOpeningOneMarksItRead() {
        val viewModel = signedInHomeViewModel(server)
        val id = server.addNotification("alice", "Maintenance", "Tonight 2-3 am")
        viewModel.loadNotifications(true)
        waitFor("the list") { viewModel.notifications.value.any { it.id == id } }
        viewModel.openNotification(id)
        // The selection is set at once; the read mark reaches the server later, so it is waited
        // for.
        assertEquals(id, viewModel.selectedNotification.value)
        waitFor("the read mark on the server") { server.notificationRead(id) }

        // From here the StubServer answers only its fallback notif/ paths, so listing and marking
        // read must still succeed through them.
        server.notifications.onlyFallbackPaths = true
        val second = server.addNotification("alice", "Billing", "Invoice paid")
        viewModel.loadNotifications(true)
        waitFor("the list from the notif/ paths") { viewModel.notifications.value.any { it.id == second } }
        viewModel.openNotification(second)
        waitFor("the read mark through notif/") { server.notificationRead(second) }
    }

    @Test
    fun preferencesShowTopicsAndSaveAToggledTopicAndMethod() {
        val viewModel = signedInHomeViewModel(server)
        SectionSelectAction(viewModel, mutableStateOf<Any?>(null), 8).invoke()
        // Three topic rows are expected; billing and service start on and news off.
        waitFor("the topic rows") { viewModel.topicPreferences.value.size == 3 }
        assertEquals(mapOf("billing" to true, "news" to false, "service" to true), viewModel.topicPreferences.value.associate { it.key to it.enabled })
        assertTrue(viewModel.notificationsEnabled.value)

        // IssueActionHandler built with 4 gets a topic key and true; the wait needs saving
        // finished and news among the server's topics.
        IssueActionHandler(viewModel, 4)("news", true)
        waitFor("the saved topic") { !viewModel.saving.value && "news" in serverPreferences().topics.orEmpty() }
        // ActionHandler built with 3 gets false; the server's preferred methods must then be
        // empty.
        ActionHandler(viewModel, 3)(false)
        waitFor("the saved method") { !viewModel.saving.value && serverPreferences().preferredMethods.orEmpty().isEmpty() }
        // The method save leaves topics alone, so all three are now on.
        assertEquals(setOf("billing", "news", "service"), serverPreferences().topics.orEmpty().toSet())
    }

    @Test
    fun signingInWithAKnownTokenRegistersIt() {
        // Set before sign-in, so the sign-in must send it; onNewToken below must then send the new
        // one.
        app.fcmToken = "token-1"
        signedInHomeViewModel(server)
        waitFor("the token registration") { server.lastFcmToken == "token-1" }
        Robolectric.buildService(VlessFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        waitFor("the refreshed token") { server.lastFcmToken == "token-2" }
    }

    @Test
    fun pushShowsANotificationAndTappingItOpensTheCentre() {
        signedInHomeViewModel(server)
        val id = server.addNotification("alice", "Invoice paid", "Thanks")
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val service = Robolectric.buildService(VlessFirebaseMessagingService::class.java).create().get()
        // A data message with the notification id and text; the service must post exactly one
        // system notification from it.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("notification_id", id); putString("message", "Thanks") }))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Thanks", posted.extras.getString("android.text"))
        // The tap's saved intent must carry the id, so opening it can lead to that notification.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(id, tap.getStringExtra("notification_id"))

        // Launching with the tap intent must open the centre at that notification and mark it read
        // on the server.
        ActivityScenario.launch<MainActivity>(tap).use {
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Invoice paid").fetchSemanticsNodes().isNotEmpty() }
            waitFor("the read mark on the server") { server.notificationRead(id) }
        }
    }

    /**
     * Only enabled matches count, so a button still disabled while loading does not end the wait;
     * substring allows partial text.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    @Test
    @Config(qualifiers = "h1200dp") // tall enough for the centre to show all four rows at once
    fun noticesOfACreatedInvoiceAndReferralLinkShowInTheCentreAmongTheServersNewestFirst() {
        // The server notice is added first, so it must end up last in the newest-first list.
        signedInHomeViewModel(server)
        server.addNotification("alice", "Maintenance", "Tonight 2-3 am")
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://links.example/top-up"))).use {
            waitForText("TON Connect")
            compose.onNodeWithText("TON Connect").performClick()
            compose.onNodeWithText("Create invoice").performClick()
            waitForText("Pay invoice")
            compose.onNodeWithContentDescription("Close").performClick()
            compose.onNodeWithText("Referral program").performScrollTo().performClick()
            waitForText("Join the program")
            compose.onNodeWithText("Join the program").performClick()
            waitForText("Create link")
            compose.onNode(hasText("Create link") and isEnabled()).performClick()
            // A created referral link shows text beginning "link-".
            waitForText("link-", true)
            // Added after both app notices, so it must come first.
            server.addNotification("alice", "Invoice paid", "Thanks")
            compose.onNodeWithContentDescription("Close").performClick()
            compose.onNodeWithText("Notifications").performScrollTo().performClick()
            waitForText("Invoice paid")
            val titles = listOf("Invoice paid", "Referral link created", "Top-up invoice created", "Maintenance")
            // The unmerged tree lists the title nodes in display order: the newest server notice,
            // the two app notices newest first, then the oldest server notice.
            assertEquals(titles, compose.onAllNodes(titles.map { hasText(it) }.reduce { a, b -> a or b }, true).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].single().text })
            // The notice bodies must carry the invoice's amount and the start of the link's text.
            compose.onNodeWithText("A top-up invoice for \$5 TON was created.").assertExists()
            compose.onNodeWithText("A new referral link \"link-", substring = true).assertExists()
        }
    }
}
