/*
 * Wraps the navigation host in the app theme and follows the repository's logged-in flow, choosing
 * the start route from it and redirecting when it changes.
 */
package io.vless.client

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.ApiClientFactory
import app.main.AuthRedirectLambda
import app.main.NavHostContent
import app.ui.theme.AndroidAppTheme

/** The activity's content: the theme and the login/home navigation host, kept in step with the login state. */
@Composable
fun MainContent(activity: MainActivity, intent: Intent?) {
    AndroidAppTheme.AppTheme {
        val navController = rememberNavController()
        val loggedIn = ApiClientFactory.appRepository.loggedInFlow.collectAsState()
        // Rekeyed on each login-state change, so the redirect runs on first composition and once
        // per change.
        LaunchedEffect(loggedIn.value) { AuthRedirectLambda(navController, loggedIn, null).invokeSuspend(Unit) }
        NavHost(navController, startDestination = if (loggedIn.value) "home" else "login") {
            // Both routes use NavHostContent and differ only by the integer passed: 0 for login, 1
            // for home.
            composable("login") { NavHostContent(activity, 0).renderRoute(this, it) }
            composable("home") { NavHostContent(activity, 1).renderRoute(this, it) }
        }
    }
}
