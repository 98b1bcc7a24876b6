package app.ui.screens

import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.home.AuthViewModel

/** The "login" route: the device-code screen on a TV (TV UI mode or leanback), the sign-in form elsewhere. */
@Composable
fun LoginScreen(onAction: () -> Unit, viewModel: AuthViewModel) {
    val context = LocalContext.current
    val isTv = remember(context) {
        (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }
    if (isTv) TvLoginScreen(onAction, viewModel) else MobileLoginScreen(onAction, viewModel)
}
