/*
 * Validates the sign-in, sign-up or password-reset form and, only when its checks pass, hands the
 * trimmed values to AuthViewModel. Each run first clears every error and the previous result, then
 * branches on the reset and sign-up flags. Failures are written into the per-field error states as
 * localized strings, which the screen reads to show messages. A successful sign-up or sign-in also
 * records the username and password pair in submitResult before the view model call.
 */
package app.ui.screens

import android.content.Context
import android.util.Patterns
import androidx.compose.runtime.MutableState
import io.vless.client.R
import app.home.AuthViewModel

/**
 * Implements () -> Unit so an instance can be passed directly wherever a click callback is
 * expected; all the form state it reads and writes is owned by the caller.
 */
class AuthSubmitAction(
    private val context: Context,
    private val usernameValidator: Regex,
    private val authViewModel: AuthViewModel,
    private val submitResult: MutableState<Pair<String, String>?>,
    private val formError: MutableState<String?>,
    private val usernameError: MutableState<String?>,
    private val emailError: MutableState<String?>,
    private val passwordError: MutableState<String?>,
    private val confirmPasswordError: MutableState<String?>,
    private val usernameState: MutableState<String>,
    private val resetModeState: MutableState<Boolean>,
    private val signUpModeState: MutableState<Boolean>,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val confirmPasswordState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // Clearing everything first keeps messages from an earlier attempt from lingering when
        // this attempt fails on a different field or succeeds.
        submitResult.value = null
        formError.value = null
        usernameError.value = null
        emailError.value = null
        passwordError.value = null
        confirmPasswordError.value = null

        val trimmedUsername = usernameState.value.trim()
        val isResetMode = resetModeState.value

        // Reset mode takes priority over sign-up mode and only looks at the username field, which
        // may hold either an email or a username.
        if (isResetMode) {
            if (trimmedUsername.isEmpty()) {
                usernameError.value = context.getString(R.string.username_or_email_required)
                return
            }
            val isEmail = Patterns.EMAIL_ADDRESS.matcher(trimmedUsername).matches()
            val isUsernameValid = trimmedUsername.length in 5..64 && usernameValidator.matches(trimmedUsername)
            if (!isEmail && !isUsernameValid) {
                usernameError.value = context.getString(R.string.username_or_email_invalid_error)
                return
            }
            authViewModel.requestPasswordReset(trimmedUsername)
            return
        }

        // Username, email and password problems are collected rather than returned at once, so
        // several fields can show errors in the same pass.
        var hasErrors = false

        if (trimmedUsername.isEmpty()) {
            usernameError.value = context.getString(R.string.username_required)
            hasErrors = true
        } else if (trimmedUsername.length !in 5..64) {
            usernameError.value = context.getString(R.string.username_length_error)
            hasErrors = true
        } else if (!usernameValidator.matches(trimmedUsername)) {
            usernameError.value = context.getString(R.string.username_format_error)
            hasErrors = true
        }

        if (signUpModeState.value) {
            val trimmedEmail = emailState.value.trim()
            if (trimmedEmail.isEmpty()) {
                emailError.value = context.getString(R.string.email_required)
                hasErrors = true
            } else if (!Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches()) {
                emailError.value = context.getString(R.string.email_invalid_error)
                hasErrors = true
            }

            if (passwordState.value.isEmpty()) {
                passwordError.value = context.getString(R.string.password_required)
                hasErrors = true
            } else if (passwordState.value.length !in 8..64) {
                passwordError.value = context.getString(R.string.password_length_error)
                hasErrors = true
            }

            // Confirm-password checks return immediately, leaving any errors already set above in
            // place but skipping the final submit.
            if (confirmPasswordState.value.isEmpty()) {
                confirmPasswordError.value = context.getString(R.string.confirm_password_required)
                return
            }
            if (passwordState.value != confirmPasswordState.value) {
                confirmPasswordError.value = context.getString(R.string.passwords_do_not_match)
                return
            }
            if (!hasErrors) {
                // The pair is stored before register is called, so it is set even if registration
                // later fails.
                submitResult.value = Pair(trimmedUsername, passwordState.value)
                authViewModel.register(trimmedUsername, passwordState.value, trimmedEmail)
            }
            return
        }

        // Sign-in ignores the email and confirm fields; password problems return early, while a
        // username error still blocks through hasErrors.
        if (passwordState.value.isEmpty()) {
            passwordError.value = context.getString(R.string.password_required)
            return
        }
        if (passwordState.value.length !in 8..64) {
            passwordError.value = context.getString(R.string.password_length_error)
            return
        }
        if (!hasErrors) {
            submitResult.value = Pair(trimmedUsername, passwordState.value)
            authViewModel.signIn(trimmedUsername, passwordState.value)
        }
    }
}
