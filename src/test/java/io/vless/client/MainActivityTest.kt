/*
 * Runs MainActivity under Robolectric against an in-process StubServer. The companion object
 * starts the server with one account and puts its base URL in a system property. The single test
 * then drives the Compose tree through an empty submit, a wrong password, the right one and a
 * sign-out, checking both the screen and the login flow of ApiClientFactory.appRepository.
 */
package io.vless.client

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.api.ApiClientFactory
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubServer

/** The app's start: logged out it shows the sign-in form; signing in through it leads to the home route. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * This is set up when the class is first used, so the server runs and the property is set
     * before any test instance builds the rule and launches the activity.
     */
    companion object {
        val server = StubServer().apply {
            start()
            addUser("alice", "secret123")
            System.setProperty("vless.api.url", baseUrl)
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsSignInAndSigningInOpensHomeUntilSignOut() {
        compose.onNodeWithText("Sign in").assertExists()
        compose.onNodeWithText("Forgot password?").assertExists()
        compose.onNodeWithText("Sign in").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Enter a username").fetchSemanticsNodes().isNotEmpty() }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("alice")
        fields[1].performTextInput("wrong-password")
        compose.onNodeWithText("Sign in").performClick()
        // The stub server rejects this password with 401 and that message; the text is matched as
        // a substring, so it still counts if the screen wraps it in longer text.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("invalid username or password", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        // The field is cleared first because performTextInput would otherwise add to the wrong
        // password already typed.
        fields[1].performTextClearance()
        fields[1].performTextInput("secret123")
        compose.onNodeWithText("Sign in").performClick()
        compose.waitUntil(15_000) { ApiClientFactory.appRepository.loggedInFlow.value }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Forgot password?").fetchSemanticsNodes().isEmpty() }

        compose.runOnUiThread { ApiClientFactory.appRepository.logout() }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Forgot password?").fetchSemanticsNodes().isNotEmpty() }
    }
}
