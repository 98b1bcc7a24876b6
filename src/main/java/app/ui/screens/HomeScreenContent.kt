/*
 * Adapts HomeViewModel and a large set of Compose states into one call to MobileHomeContent for
 * every tab except tab 0. The class is built once with State and MutableState references; invoke
 * reads their current values during composition, so Compose recomposes it when any of them
 * changes. Writes go back through the MutableStates for the pending action and the selected
 * sub-screen, and through action objects that wrap the view model, the context or the theme
 * settings. Tab 0 renders only an empty full-size spacer.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.home.HomeViewModel
import app.models.AccountStatus
import app.models.Invoice
import app.models.OutboundInfo
import app.models.PaymentMethodsStatus
import app.models.SubscriptionInfo
import app.models.User
import app.ui.actions.CallbackAdapter
import app.main.ViewModelAction
import app.ui.actions.ViewModelValueAction

/**
 * Holds references rather than snapshot values so that reads happen inside invoke, where Compose
 * can track them; contentSlot and context are only forwarded to helper actions.
 */
class HomeScreenContent(
    private val viewModel: HomeViewModel,
    private val pendingAction: MutableState<String?>,
    private val onSubmit: () -> Unit,
    private val screenTitle: String,
    private val navigator: () -> Unit,
    private val selectedItem: MutableState<HomeSubScreen?>,
    private val forceBusy: Boolean,
    private val themeConfig: ThemeSettings,
    private val uiState: State<User?>,
    private val usernameText: MutableState<String>,
    private val passwordText: MutableState<String>,
    private val accountState: State<AccountStatus?>,
    private val rememberMeState: State<Boolean>,
    private val emailText: State<String>,
    private val tabState: State<Invoice?>,
    private val isSyncEnabled: State<Boolean>,
    private val isConnected: State<Boolean>,
    private val statusText: State<String>,
    private val serverList: State<List<*>>,
    private val isAutoConnect: State<Boolean>,
    private val selectedServerName: State<String>,
    private val connectionSettings: State<PaymentMethodsStatus?>,
    private val dnsText: State<String>,
    private val routeText: State<String>,
    private val showBanner: State<Boolean>,
    private val showDialog: State<Boolean>,
    private val notificationsEnabled: State<Boolean>,
    private val profileName: State<String>,
    private val profiles: State<List<*>>,
    private val biometricEnabled: State<Boolean>,
    private val languageCode: State<String?>,
    private val darkTheme: State<Boolean>,
    private val systemDarkFlag: State<Boolean>,
    private val appVersion: State<String>,
    private val subscription: State<SubscriptionInfo?>,
    private val autoUpdate: State<Boolean>,
    private val updateUrl: State<String>,
    private val routingRules: State<Map<*, *>>,
    private val blockedApps: State<Set<*>>,
    private val appRouting: State<Map<*, *>>,
    private val logs: State<List<*>>,
    private val verboseLogs: State<Boolean>,
    private val logFilter: State<String>,
    private val excludedApps: State<Set<*>>,
    private val killSwitch: State<Boolean>,
    private val ipv6Enabled: State<Boolean>,
    private val multiplexEnabled: State<Boolean>,
    private val transport: State<String?>,
    private val selectedOutbound: State<OutboundInfo?>,
    private val keepAlive: State<Boolean>,
    private val hosts: State<List<*>>,
    private val dnsServer: State<String>,
    private val contentSlot: AnimatedContentLambda,
    private val context: Context
) {
    // Meant to be called as the content of an animated container; the scope parameter is accepted
    // but not used by the body shown here.
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        uiTab: Int
    ) {
        // Any non-zero tab index is passed on unchanged to MobileHomeContent, which receives it as
        // its first argument.
        if (uiTab != 0) {
            // Keyed on the MutableState instance, so the same clearing lambda survives
            // recompositions until a different state object is supplied.
            val onPendingActionHandled = remember(pendingAction) { { pendingAction.value = null } }
            // Read here so a change to the selected sub-screen triggers recomposition of this
            // content.
            val subScreen = selectedItem.value
            // Dismissing a sub-screen just nulls the shared selection; the seven
            // HomeSubScreenAction objects below share that same state, built with indices 4
            // through 10.
            val onSubScreenDismiss = remember(selectedItem) { { selectedItem.value = null } }
            // Null when no outbound is selected, so only the name, not the whole OutboundInfo,
            // reaches the child.
            val selectedOutboundName = selectedOutbound.value?.name
            // Remembered per ThemeSettings instance, unlike the view model actions below, which
            // are constructed anew on every recomposition.
            val onThemeAction = remember(themeConfig) { CallbackAdapter(themeConfig, 9) }

            // Argument order must match MobileHomeContent's parameter list exactly, since
            // everything is passed positionally. The dark-flag argument is systemDarkFlag OR
            // forceBusy, so forceBusy set to true makes it true regardless of the stored flag.
            MobileHomeContent(
                uiTab,
                viewModel,
                onPendingActionHandled,
                onSubmit,
                screenTitle,
                uiState.value,
                subScreen,
                usernameText.value,
                passwordText.value,
                navigator,
                HomeSubScreenAction(viewModel, selectedItem, 4),
                HomeSubScreenAction(viewModel, selectedItem, 5),
                HomeSubScreenAction(viewModel, selectedItem, 6),
                HomeSubScreenAction(viewModel, selectedItem, 7),
                HomeSubScreenAction(viewModel, selectedItem, 8),
                HomeSubScreenAction(viewModel, selectedItem, 9),
                HomeSubScreenAction(viewModel, selectedItem, 10),
                onSubScreenDismiss,
                accountState.value,
                rememberMeState.value,
                emailText.value,
                tabState.value,
                isSyncEnabled.value,
                isConnected.value,
                statusText.value,
                serverList.value,
                isAutoConnect.value,
                selectedServerName.value,
                connectionSettings.value,
                dnsText.value,
                routeText.value,
                showBanner.value,
                showDialog.value,
                notificationsEnabled.value,
                profileName.value,
                profiles.value,
                biometricEnabled.value,
                languageCode.value,
                darkTheme.value,
                systemDarkFlag.value || forceBusy,
                appVersion.value,
                subscription.value,
                autoUpdate.value,
                updateUrl.value,
                routingRules.value,
                blockedApps.value,
                appRouting.value,
                logs.value,
                verboseLogs.value,
                logFilter.value,
                excludedApps.value,
                killSwitch.value,
                ipv6Enabled.value,
                multiplexEnabled.value,
                transport.value,
                selectedOutboundName,
                keepAlive.value,
                hosts.value,
                dnsServer.value,
                ViewModelAction(viewModel, 7),
                HomeViewModelCallback(viewModel),
                HomeViewModelAction(viewModel, 1),
                ViewModelAction(viewModel, 8),
                ViewModelAction(viewModel, 9),
                HomeViewModelAction(viewModel, 2),
                ViewModelAction(viewModel, 10),
                ViewModelAction(viewModel, 11),
                androidx.navigation.compose.b0_2(1, viewModel, contentSlot),
                ViewModelAction(viewModel, 12),
                HomeViewModelHandler(viewModel, 2),
                HomeViewModelHandler(viewModel, 3),
                ViewModelAction(viewModel, 13),
                ViewModelAction(viewModel, 14),
                HomeViewModelAction(viewModel, 3),
                HomeViewModelHandler(viewModel, 4),
                ViewModelAction(viewModel, 15),
                HomeViewModelAction(viewModel, 4),
                ViewModelValueAction(viewModel, 2),
                HomeViewModelAction(viewModel, 5),
                ViewModelAction(viewModel, 16),
                androidx.navigation.compose.w_2(context, 2),
                androidx.navigation.compose.x_2(context, 3),
                onThemeAction
            )
        } else {
            // Tab 0 shows an empty placeholder
            Spacer(modifier = Modifier.fillMaxSize())
        }
    }
}
