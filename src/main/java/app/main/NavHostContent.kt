/*
 * Renders one navigation destination chosen by index: 0 shows the login screen backed by an auth
 * view model, and any other value shows the home screen backed by a home view model built through
 * ViewModelFactory. Each branch re-runs its intent handler through a LaunchedEffect keyed on the
 * activity's current intent. The home branch also gives the activity its view model and wires
 * dialog state into the screen callbacks. renderRoute casts host to MainActivity, while submit
 * casts the same host to HomeViewModel.
 */
package app.main

import android.app.Application
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import app.main.ViewModelAction
import app.home.HomeViewModel
import app.home.AuthViewModel
import app.home.SubmitEmailForm
import androidx.navigation.NavBackStackEntry
import app.ui.screens.HomeScreenComponents
import app.ui.screens.LoginScreen
import app.ui.background.VpnDisclosureDialog
import io.vless.client.MainActivity
import kotlinx.coroutines.launch

class NavHostContent(private val host: Any, private val index: Int) {

    @Composable
    fun renderRoute(scope: AnimatedContentScope, state: NavBackStackEntry) {
        when (index) {
            0 -> {
                val viewModel = viewModel<AuthViewModel>()
                val context = LocalContext.current
                val activity = host as MainActivity

                // The key is the intent object, so a new intent restarts the effect and handles
                // the link again, while recompositions with the same intent leave it alone.
                LaunchedEffect(MainActivity.getCurrentIntent(activity)) {
                    DeepLinkHandler(activity, viewModel, context).run()
                }

                val onAction = EmptyAction.defaultInstance
                LoginScreen(onAction, viewModel)
            }
            else -> {
                val context = LocalContext.current
                val application = context.applicationContext as Application
                val factory = ViewModelFactory(application)
                val viewModel = viewModel<HomeViewModel>(factory = factory)
                val activity = host as MainActivity

                LaunchedEffect(MainActivity.getCurrentIntent(activity)) {
                    IntentHandler(viewModel, activity, context).handle()
                }

                // SideEffect runs after every successful composition, so the activity's fields
                // keep pointing at the view model from the latest composition.
                SideEffect { activity.appLogger = ViewModelAction(viewModel, 0); activity.vpnViewModel = viewModel }

                val scope = rememberCoroutineScope()
                // showDialog feeds isExtended and is handed to the list-item action; showSheet
                // decides whether the VPN disclosure dialog is shown.
                val showDialog = remember { mutableStateOf(false) }
                val showSheet = remember { mutableStateOf(false) }

                if (showSheet.value) {
                    val onConfirm = VpnDisclosureAction(viewModel, activity, showSheet, 0)
                    // Remembered per showSheet, so the dismiss lambda keeps its identity across
                    // recompositions.
                    val onDismiss = remember(showSheet) { { showSheet.value = false } }
                    VpnDisclosureDialog(onConfirm, onDismiss)
                }

                HomeScreenComponents.HomeScreen(
                    viewModel = viewModel,
                    onAction = EmptyAction.alternateInstance,
                    onExpand = VpnDisclosureAction(viewModel, activity, showSheet, 1),
                    onStart = ViewModelAction(viewModel, 1),
                    onUpdate = ListItemAction(viewModel, scope, showDialog, activity, context, 0)::invoke,
                    isExtended = showDialog.value
                )
            }
        }
    }

    // Starts the form submission unless one is already running
    fun submit(email: String, subject: String?, message: String?, details: String?) {
        val viewModel = host as HomeViewModel
        // Calls made while isSubmitting is true return at once and are not queued.
        if (!viewModel.isSubmitting.value) {
            viewModel.viewModelScope.launch {
                SubmitEmailForm(viewModel, email, subject, message, details).run()
            }
        }
    }
}
