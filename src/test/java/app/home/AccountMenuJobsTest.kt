/*
 * Drives the home view model's account jobs (profile edits, password change, deletion request, the
 * one-time web link and the devices list) and checks each result both in the view model's state
 * and on the StubServer. Each test signs a fresh account in through signedInHomeViewModel, calls
 * one job, then polls with waitFor, which pumps the main looper until the app's coroutines have
 * posted their result. The devices test instead launches MainActivity and drives its Compose UI
 * through the compose rule.
 */
package app.home

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientFactory
import app.main.ViewModelAction
import app.ui.screens.ActionHandler
import app.ui.screens.UserDevicesAction
import io.vless.client.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** The user menu's account jobs, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started server, closed
     * again in tearDown.
     */
    private val server = StubServer().apply { start() }
    /**
     * A getter, so each use reads ApiClientFactory's current repository after the test has pointed
     * the app at this server.
     */
    private val repository get() = ApiClientFactory.appRepository

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = server.close()

    @Test
    fun editProfileSavesTheChangesAndABlankOrTakenEmailShowsItsMessage() {
        val vm = signedInHomeViewModel(server)
        // The padded first name and upper-case language are sent as typed; the check below expects
        // " Alice " stored as "Alice" and "RU" as "ru".
        vm.saveProfile("alice@new.test", " Alice ", "Smith", "RU")
        waitFor("the saved profile") { vm.saveMessage.value == "Account profile updated" }
        // Reloads the user from the server, so the check covers what was saved and not only the
        // view model's copy.
        val saved = runBlocking { repository.refreshUser() }.getOrThrow()
        assertEquals(listOf("alice@new.test", "Alice", "Smith", "ru"), listOf(saved.email, saved.firstName, saved.lastName, saved.language))
        assertEquals("Alice", vm.user.value!!.firstName)

        // An e-mail of spaces only must be refused with a message instead of being saved.
        vm.saveProfile("  ", "Alice", "Smith", "ru")
        waitFor("the e-mail message") { vm.saveMessage.value == "Email is required" }
        // The second account is added only now, so the save has to reach the server and come back
        // with its duplicate-address error.
        server.addUser("bob", "secret123", "bob@mail.test")
        vm.saveProfile("bob@mail.test", "Alice", "Smith", "ru")
        waitFor("the server's e-mail message") { vm.saveMessage.value.orEmpty().contains("email already exists") }
    }

    @Test
    fun changedPasswordSignsInAndTheOldOneNoLonger() {
        val vm = signedInHomeViewModel(server)
        // The ActionHandler built with 5 is given the new password; its effect is judged only by
        // the message and the two sign-ins below.
        ActionHandler(vm, 5)("newsecret99")
        waitFor("the password change") { vm.passwordError.value == "Password updated" }
        // registerUserOnIo serves as the sign-in: the old password must now fail and the new one
        // succeed.
        assertTrue(runBlocking { repository.registerUserOnIo("alice", "secret123") }.isFailure)
        assertTrue(runBlocking { repository.registerUserOnIo("alice", "newsecret99") }.isSuccess)
    }

    @Test
    fun deleteAccountRequestsTheDeletion() {
        val vm = signedInHomeViewModel(server)
        // The deletion is judged by the message and by deleted being set both on the local user
        // and on the reloaded one.
        ViewModelAction(vm, 16).invoke()
        waitFor("the deletion request") { vm.accountDeletionMessage.value == "Account deletion request submitted" }
        assertNotNull(vm.user.value!!.deleted)
        assertNotNull(runBlocking { repository.refreshUser() }.getOrThrow().deleted)
    }

    @Test
    fun webAccountOpensWithAOneTimeCode() {
        val vm = signedInHomeViewModel(server)
        val app: Application = ApplicationProvider.getApplicationContext()
        // The handler is called with null and the server's base URL; the result is a started
        // browser activity, not a return value.
        UserDevicesAction(vm, app, mutableStateOf(vm.user.value), 0)(null, server.baseUrl)
        waitFor("the web link") { shadowOf(app).peekNextStartedActivity() != null }
        val link = shadowOf(app).nextStartedActivity.data!!
        // Only the part before '?' is compared; the device-token query value must be eight
        // characters from A–Z and 2–9.
        assertEquals("https://app.example/api/auth", link.toString().substringBefore('?'))
        assertTrue(link.getQueryParameter("device-token")!!.matches(Regex("[A-Z2-9]{8}")))
    }

    @Test
    fun devicesListMarksThisDeviceAndOnlineStateAndDeletesAfterConfirming() {
        // This test launches MainActivity itself instead of using signedInHomeViewModel, so it
        // sets the API address and signs in by hand.
        System.setProperty("vless.api.url", server.baseUrl)
        server.addUser("alice", "secret123")
        runBlocking { repository.registerUserOnIo("alice", "secret123") }.getOrThrow()
        val laptop = server.addDevice("alice", "Laptop", online = true)
        ActivityScenario.launch(MainActivity::class.java).use {
            // Starting the app registers its own device, so the account then holds two: the added
            // laptop and this one.
            waitFor("the app's own device") { server.deviceIds("alice").size == 2 }
            // Index 0 because "Account" can match more than one node.
            compose.onAllNodesWithText("Account")[0].performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Devices").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Devices").performScrollTo().performClick()
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Laptop").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("This device").assertExists()
            compose.onNodeWithText("Online").assertExists()
            compose.onNodeWithText("Offline").assertExists()

            compose.onNodeWithText("Delete").performClick()
            compose.onNodeWithText("Remove this device from your account?").assertExists()
            // Once the dialog shows, two nodes read "Delete"; the second match is clicked to
            // confirm.
            compose.onAllNodes(hasText("Delete"))[1].performClick()
            // Waits first for the removal on the server, then for the row to leave the list; only
            // the app's own device may remain.
            waitFor("the deletion on the server") { laptop !in server.deviceIds("alice") }
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Laptop").fetchSemanticsNodes().isEmpty() }
            assertEquals(1, server.deviceIds("alice").size)
        }
    }
}
