package io.vless.client

import androidx.compose.ui.test.hasSetTextAction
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
    fun startShowsSignInAndSigningInOpensHome() {
        compose.onNodeWithText("Sign in").assertExists()
        compose.onNodeWithText("Forgot password?").assertExists()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("alice")
        fields[1].performTextInput("secret123")
        compose.onNodeWithText("Sign in").performClick()
        compose.waitUntil(15_000) { ApiClientFactory.appRepository.loggedInFlow.value }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Forgot password?").fetchSemanticsNodes().isEmpty() }
    }
}
