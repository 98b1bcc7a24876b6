/*
 * Keeps every field value, field error, message and mode flag of the phone login form as local
 * Compose state, passes those holders to MobileLoginForm to read and write, and reruns
 * LoginNotificationCoroutine whenever the view model's state changes. A local dark/light flag
 * picks the colours for the background, card, text and buttons, and the IconButton overlaid in the
 * corner flips it. All error sources collapse into one message string that is handed to the form.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home.ErrorResult
import app.home.AuthViewModel
import io.vless.client.R

/** Sign-in, sign-up and password-reset form for phones, with a light/dark toggle. */
@Composable
fun MobileLoginScreen(onLoginSuccess: () -> Unit, viewModel: AuthViewModel) {
    val context = LocalContext.current
    // Recomposes on every new view-model state; the same value keys the effect below.
    val uiState = viewModel.state.collectAsState()
    // Plain remember, so the theme goes back to dark whenever the screen leaves composition or the
    // activity is recreated.
    val isDarkTheme = remember { mutableStateOf(true) }
    val username = remember { mutableStateOf("") }
    // Each error holder uses null to mean no error.
    val usernameError = remember { mutableStateOf<String?>(null) }
    val email = remember { mutableStateOf("") }
    val emailError = remember { mutableStateOf<String?>(null) }
    val password = remember { mutableStateOf("") }
    val passwordError = remember { mutableStateOf<String?>(null) }
    val confirmPassword = remember { mutableStateOf("") }
    val confirmPasswordError = remember { mutableStateOf<String?>(null) }
    val formError = remember { mutableStateOf<String?>(null) }
    val infoMessage = remember { mutableStateOf<String?>(null) }
    // Shared by the form, as formValidatedState, and by the effect coroutine, so both read and
    // write the same pair.
    val pendingCredentials = remember { mutableStateOf<Pair<String, String>?>(null) }
    // The two mode flags go both to the form and to ClearFormStateHandler.
    val isSignUp = remember { mutableStateOf(false) }
    val isReset = remember { mutableStateOf(false) }
    val passwordVisible = remember { mutableStateOf(false) }
    // Built once and kept; it accepts one or more ASCII letters, digits, underscores, dots or
    // hyphens, so "john.doe_1" passes while "john doe" and an empty string fail.
    val usernameValidator = remember { Regex("^[A-Za-z0-9_.-]+$") }

    // Keyed on the state value, so each new state cancels the running coroutine and starts a fresh
    // one with the current holders.
    LaunchedEffect(uiState.value) {
        LoginNotificationCoroutine(viewModel, context, onLoginSuccess, uiState, pendingCredentials, null, infoMessage)(this)
    }

    val dark = isDarkTheme.value
    // Each colour has one value per theme, chosen on every recomposition from the flag read just
    // above.
    val textColor = if (dark) Color(0xFFF4FAFF) else Color(0xFF03243A)
    val accentColor = if (dark) Color(0xFFFF8A8A) else Color(0xFFC62828)
    val buttonColor = if (dark) Color(0xFF70C4FF) else Color(0xFF2A72C2)
    // Field errors, then the form's own message, then the view model's error fill the one banner.
    val errorMessage =
        listOf(usernameError, emailError, passwordError, confirmPasswordError, formError, infoMessage)
            .firstNotNullOfOrNull { it.value } ?: (uiState.value as? ErrorResult)?.message

    // A Box lets the theme button sit on top of the scrolling column instead of scrolling with it.
    Box(
        modifier =
            Modifier.fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        if (dark) listOf(Color(0xFF061C4E), Color(0xFF082B5F))
                        else listOf(Color(0xFFEAF4FF), Color(0xFFD0DCEC))
                    )
                ),
    ) {
        // Scrolls so the whole form stays reachable when the screen is shorter than the content.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(R.drawable.ic_logo), contentDescription = null, modifier = Modifier.size(72.dp))
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.app_name),
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The form's parameter names differ from the local ones: username feeds emailState,
            // email feeds confirmEmailState, formError goes in as rememberedPasswordMode and
            // isReset as rememberPasswordFlag, so check this mapping before renaming either side.
            // It is invoked with the column scope as its receiver.
            MobileLoginForm(
                backgroundBrush =
                    Brush.verticalGradient(
                        if (dark) listOf(Color(0xFF123F7B), Color(0xFF0E2F5C))
                        else listOf(Color.White, Color(0xFFF4FAFF))
                    ),
                backgroundShape = RoundedCornerShape(24.dp),
                horizontalPadding = 20.dp,
                verticalPadding = 24.dp,
                accentColor = accentColor,
                textColor = textColor,
                labelColor = if (dark) Color(0x1AFFFFFF) else Color(0xFFF4FAFF),
                buttonColor = buttonColor,
                cursorColor = if (dark) Color(0x33FFFFFF) else Color(0xFFBFD5E8),
                trailingIconColor = Color(0xFF8FA9C1),
                emailState = username,
                emailError = usernameError,
                rememberedPasswordMode = formError,
                fieldShape = RoundedCornerShape(16.dp),
                fieldSpacing = 12.dp,
                confirmEmailState = email,
                confirmEmailError = emailError,
                supportingTextColor = Color(0xFF8FA9C1),
                passwordState = password,
                passwordError = passwordError,
                confirmPasswordState = confirmPassword,
                confirmPasswordError = confirmPasswordError,
                errorMessage = errorMessage,
                buttonTextColor = if (dark) Color(0xFF03243A) else Color.White,
                buttonSpacing = 16.dp,
                showSecondaryButton = true,
                secondaryButtonColor = Color(0xFF2E9BC0),
                isSignUpState = isSignUp,
                rememberPasswordFlag = isReset,
                passwordVisibleState = passwordVisible,
                uiState = uiState,
                context = context,
                usernameValidator = usernameValidator,
                authHandler = viewModel,
                formValidatedState = pendingCredentials,
                loginCallback =
                    ClearFormStateHandler(
                        viewModel, isSignUp, isReset, usernameError, passwordError, emailError,
                        confirmPasswordError, formError, infoMessage, passwordVisible,
                    ),
                linkColor = buttonColor,
            )(this)
        }
        // Declared after the column, so it is drawn above it; each click flips the theme flag and
        // recomposes the whole screen with the other colour set.
        IconButton(
            onClick = { isDarkTheme.value = !isDarkTheme.value },
            modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
        ) {
            ThemeToggleIconLambda(textColor, isDarkTheme)
        }
    }
}
