/*
 * Draws the body of the mobile auth card in one of three modes set by two Boolean states: sign-up
 * when isSignUpState is true, password reset when rememberPasswordFlag is true and sign-up is off,
 * and sign-in otherwise. The caller owns every field value, error slot and mode flag as a
 * MutableState, and this class only reads and writes them, so any change made elsewhere shows up
 * on the next recomposition. Typing into a field stores the text and clears that field's error,
 * and each field is also registered with the Compose autofill tree. The submit button hands all of
 * these states to AuthSubmitAction, the two links report mode switches through loginCallback, and
 * the optional secondary button runs AuthCoroutineAction.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.AuthUiState
import app.home.CancelledResult
import app.home.AuthViewModel
import app.home.LoadingResult
import io.vless.client.R

/**
 * Card content of the mobile login screen: credential fields, error banner,
 * submit button and the links that switch between sign-in, sign-up and password reset.
 */
internal class MobileLoginForm(
    private val backgroundBrush: Brush,
    private val backgroundShape: RoundedCornerShape,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val accentColor: Color,
    private val textColor: Color,
    private val labelColor: Color,
    private val buttonColor: Color,
    private val cursorColor: Color,
    private val trailingIconColor: Color,
    private val emailState: MutableState<String>,
    private val emailError: MutableState<String?>,
    private val rememberedPasswordMode: MutableState<String?>,
    private val fieldShape: RoundedCornerShape,
    private val fieldSpacing: Dp,
    private val confirmEmailState: MutableState<String>,
    private val confirmEmailError: MutableState<String?>,
    private val supportingTextColor: Color,
    private val passwordState: MutableState<String>,
    private val passwordError: MutableState<String?>,
    private val confirmPasswordState: MutableState<String>,
    private val confirmPasswordError: MutableState<String?>,
    private val errorMessage: String?,
    private val buttonTextColor: Color,
    private val buttonSpacing: Dp,
    private val showSecondaryButton: Boolean,
    private val secondaryButtonColor: Color,
    private val isSignUpState: MutableState<Boolean>,
    private val rememberPasswordFlag: MutableState<Boolean>,
    private val passwordVisibleState: MutableState<Boolean>,
    private val uiState: State<AuthUiState>,
    private val context: Context,
    private val usernameValidator: Regex,
    private val authHandler: AuthViewModel,
    private val formValidatedState: MutableState<Pair<String, String>?>,
    private val loginCallback: (Boolean, Boolean) -> Unit,
    private val linkColor: Color,
) {
    // The opt-in is needed because AutofillNode, LocalAutofill and LocalAutofillTree, which every
    // field below uses, are experimental Compose UI APIs.
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The background is applied before the padding, so the brush and rounded shape fill the
        // whole card, padding included. Putting the padding first would inset the background and
        // leave the padded edge undrawn.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .background(brush = backgroundBrush, shape = backgroundShape)
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // In the error state only the container changes, to the accent colour at 14% alpha.
            // Text, border, cursor and placeholder colours match the normal states, so that tint
            // is the only visual error cue on the field. Borders use cursorColor and the cursor
            // uses buttonColor, as the arguments show.
            val fieldColors =
                OutlinedTextFieldDefaults.colors(
                    focusedTextColor = textColor,
                    unfocusedTextColor = textColor,
                    errorTextColor = textColor,
                    focusedContainerColor = labelColor,
                    unfocusedContainerColor = labelColor,
                    disabledContainerColor = labelColor,
                    errorContainerColor = accentColor.copy(alpha = 0.14f),
                    cursorColor = buttonColor,
                    errorCursorColor = buttonColor,
                    focusedBorderColor = cursorColor,
                    unfocusedBorderColor = cursorColor,
                    errorBorderColor = cursorColor,
                    errorPlaceholderColor = trailingIconColor,
                )
            // In sign-up the username field lists NewUsername before Username, so autofill
            // services can treat the entry as a new account name. Sign-in asks only for an
            // existing Username.
            val emailContentType =
                if (isSignUpState.value) {
                    listOf(AutofillType.NewUsername, AutofillType.Username)
                } else {
                    listOf(AutofillType.Username)
                }
            // Autofill fills go through this lambda, which only writes the value. Unlike typing,
            // it leaves emailError and rememberedPasswordMode unchanged. Keying remember on the
            // state object keeps the same lambda across recompositions.
            val emailOnChange = remember(emailState) { { value: String -> emailState.value = value } }
            // Every keystroke stores the text, clears emailError so the error tint goes away at
            // once, and resets rememberedPasswordMode to null. The two other fields' typing
            // handlers leave rememberedPasswordMode alone.
            val emailValueChange =
                remember(emailState, emailError, rememberedPasswordMode) {
                    { value: String ->
                        emailState.value = value
                        emailError.value = null
                        rememberedPasswordMode.value = null
                    }
                }
            // The placeholder reads email in password-reset mode and username otherwise. The field
            // shows as an error whenever emailError holds any non-null message.
            OutlinedTextField(
                value = emailState.value,
                onValueChange = emailValueChange,
                modifier =
                    Modifier.fillMaxWidth()
                        .composed {
                            // Registers the field with the autofill framework
                            val autofillNode = remember(emailContentType) { AutofillNode(autofillTypes = emailContentType, onFill = emailOnChange) }
                            // The tree's plusAssign stores the node under its id, so adding the
                            // same remembered node on each recomposition replaces the entry
                            // instead of adding a copy. The node is rebuilt only when the
                            // content-type list changes, which happens when sign-up mode toggles,
                            // because remember compares list keys by equality.
                            LocalAutofillTree.current += autofillNode
                            // LocalAutofill can be null when the platform gives no autofill
                            // support. The ?.run below then does nothing on focus changes, while
                            // the node stays registered in the tree.
                            val autofill = LocalAutofill.current
                            // The bounds, in window coordinates, tell the autofill framework where
                            // to place its suggestion UI. They are refreshed on every layout pass,
                            // so a field that has scrolled or resized still reports the right
                            // position.
                            onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
                                .onFocusChanged { focusState ->
                                    autofill?.run {
                                        // Gaining focus asks autofill to offer values for this
                                        // node, and losing focus cancels that request, so
                                        // suggestions follow whichever field is focused.
                                        if (focusState.isFocused) {
                                            requestAutofillForNode(autofillNode)
                                        } else {
                                            cancelAutofillForNode(autofillNode)
                                        }
                                    }
                                }
                        },
                placeholder = {
                    Text(
                        text =
                            stringResource(
                                if (rememberPasswordFlag.value) R.string.email else R.string.username
                            ),
                        color = trailingIconColor,
                    )
                },
                isError = emailError.value != null,
                singleLine = true,
                shape = fieldShape,
                colors = fieldColors,
            )
            Spacer(modifier = Modifier.height(fieldSpacing))
            // The confirm-email field appears only in sign-up, between the username field and the
            // password fields, with its own spacer below it.
            if (isSignUpState.value) {
                val confirmEmailFieldColors =
                    OutlinedTextFieldDefaults.colors(
                        focusedTextColor = textColor,
                        unfocusedTextColor = textColor,
                        errorTextColor = textColor,
                        focusedContainerColor = labelColor,
                        unfocusedContainerColor = labelColor,
                        disabledContainerColor = labelColor,
                        errorContainerColor = accentColor.copy(alpha = 0.14f),
                        cursorColor = buttonColor,
                        errorCursorColor = buttonColor,
                        focusedBorderColor = cursorColor,
                        unfocusedBorderColor = cursorColor,
                        errorBorderColor = cursorColor,
                        errorPlaceholderColor = trailingIconColor,
                    )
                val modifier = Modifier.fillMaxWidth()
                // This field is typed as EmailAddress, unlike the username field above, and its
                // placeholder is always the email string. Its single fixed content type means the
                // autofill node below needs no remember key.
                val contentType = listOf(AutofillType.EmailAddress)
                val onChange = remember(confirmEmailState) { { value: String -> confirmEmailState.value = value } }
                // Typing clears only confirmEmailError. Autofill fills use onChange, which writes
                // the value and leaves the error in place.
                val confirmEmailValueChange =
                    remember(confirmEmailState, confirmEmailError) {
                        { value: String ->
                            confirmEmailState.value = value
                            confirmEmailError.value = null
                        }
                    }
                OutlinedTextField(
                    value = confirmEmailState.value,
                    onValueChange = confirmEmailValueChange,
                    modifier =
                        modifier.composed {
                            // This node is remembered without keys, so it lasts as long as this
                            // field stays in composition. It is created again when leaving and
                            // re-entering sign-up brings the field back.
                            val autofillNode = remember { AutofillNode(autofillTypes = contentType, onFill = onChange) }
                            LocalAutofillTree.current += autofillNode
                            val autofill = LocalAutofill.current
                            onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
                                .onFocusChanged { focusState ->
                                    autofill?.run {
                                        if (focusState.isFocused) {
                                            requestAutofillForNode(autofillNode)
                                        } else {
                                            cancelAutofillForNode(autofillNode)
                                        }
                                    }
                                }
                        },
                    placeholder = { Text(text = stringResource(R.string.email), color = trailingIconColor) },
                    isError = confirmEmailError.value != null,
                    singleLine = true,
                    shape = fieldShape,
                    colors = confirmEmailFieldColors,
                )
                Spacer(modifier = Modifier.height(fieldSpacing))
            }
            // In password-reset mode both password fields are left out, so the card shows only the
            // email field, the banner, the submit button and the links.
            if (!rememberPasswordFlag.value) {
                // The eye icon toggles visibility for this field only. The confirm field below
                // always uses its own PasswordVisualTransformation.
                val visualTransformation =
                    if (passwordVisibleState.value) {
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    }
                // This palette differs from the others only in errorTrailingIconColor, which keeps
                // the eye icon in supportingTextColor when the field is in error.
                val passwordFieldColors =
                    OutlinedTextFieldDefaults.colors(
                        focusedTextColor = textColor,
                        unfocusedTextColor = textColor,
                        errorTextColor = textColor,
                        focusedContainerColor = labelColor,
                        unfocusedContainerColor = labelColor,
                        disabledContainerColor = labelColor,
                        errorContainerColor = accentColor.copy(alpha = 0.14f),
                        cursorColor = buttonColor,
                        errorCursorColor = buttonColor,
                        focusedBorderColor = cursorColor,
                        unfocusedBorderColor = cursorColor,
                        errorBorderColor = cursorColor,
                        errorTrailingIconColor = supportingTextColor,
                        errorPlaceholderColor = trailingIconColor,
                    )
                val passwordModifier = Modifier.fillMaxWidth()
                // In sign-up NewPassword is listed first, matching the username field, so autofill
                // services can tell a new password from a stored one.
                val passwordContentType =
                    if (isSignUpState.value) {
                        listOf(AutofillType.NewPassword, AutofillType.Password)
                    } else {
                        listOf(AutofillType.Password)
                    }
                val passwordOnChange = remember(passwordState) { { value: String -> passwordState.value = value } }
                // Typing clears only passwordError. Unlike the username field, it does not reset
                // rememberedPasswordMode.
                val passwordValueChange =
                    remember(passwordState, passwordError) {
                        { value: String ->
                            passwordState.value = value
                            passwordError.value = null
                        }
                    }
                OutlinedTextField(
                    value = passwordState.value,
                    onValueChange = passwordValueChange,
                    modifier =
                        passwordModifier.composed {
                            // The node is keyed on the content-type list, so switching between
                            // sign-in and sign-up rebuilds it with the new types. The
                            // confirm-password node below has no key because its type never
                            // changes.
                            val autofillNode = remember(passwordContentType) { AutofillNode(autofillTypes = passwordContentType, onFill = passwordOnChange) }
                            LocalAutofillTree.current += autofillNode
                            val autofill = LocalAutofill.current
                            onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
                                .onFocusChanged { focusState ->
                                    autofill?.run {
                                        if (focusState.isFocused) {
                                            requestAutofillForNode(autofillNode)
                                        } else {
                                            cancelAutofillForNode(autofillNode)
                                        }
                                    }
                                }
                        },
                    placeholder = { Text(text = stringResource(R.string.password), color = trailingIconColor) },
                    trailingIcon = {
                        IconButton(onClick = { passwordVisibleState.value = !passwordVisibleState.value }) {
                            // The crossed-out eye is shown while the text is visible and the plain
                            // eye while it is masked. Because contentDescription is null,
                            // accessibility services get no label for this button.
                            Icon(
                                imageVector =
                                    if (passwordVisibleState.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                                contentDescription = null,
                                tint = supportingTextColor,
                            )
                        }
                    },
                    isError = passwordError.value != null,
                    visualTransformation = visualTransformation,
                    singleLine = true,
                    shape = fieldShape,
                    colors = passwordFieldColors,
                )
                // The confirm-password field needs sign-up mode and also sits inside the non-reset
                // branch, so it appears only when isSignUpState is true and rememberPasswordFlag
                // is false.
                if (isSignUpState.value) {
                    Spacer(modifier = Modifier.height(fieldSpacing))
                    val confirmPasswordVisualTransformation = PasswordVisualTransformation()
                    val confirmPasswordFieldColors =
                        OutlinedTextFieldDefaults.colors(
                            focusedTextColor = textColor,
                            unfocusedTextColor = textColor,
                            errorTextColor = textColor,
                            focusedContainerColor = labelColor,
                            unfocusedContainerColor = labelColor,
                            disabledContainerColor = labelColor,
                            errorContainerColor = accentColor.copy(alpha = 0.14f),
                            cursorColor = buttonColor,
                            errorCursorColor = buttonColor,
                            focusedBorderColor = cursorColor,
                            unfocusedBorderColor = cursorColor,
                            errorBorderColor = cursorColor,
                            errorPlaceholderColor = trailingIconColor,
                        )
                    val confirmPasswordModifier = Modifier.fillMaxWidth()
                    // onFill is keyed on passwordState as well as confirmPasswordState because it
                    // writes both. Typing in this field goes through confirmPasswordValueChange
                    // instead, which writes only the confirm value and clears its error.
                    val confirmPasswordContentType = listOf(AutofillType.NewPassword)
                    // An autofilled new password goes into both password fields
                    val onFill =
                        remember(confirmPasswordState, passwordState) {
                            { value: String ->
                                confirmPasswordState.value = value
                                passwordState.value = value
                            }
                        }
                    val confirmPasswordValueChange =
                        remember(confirmPasswordState, confirmPasswordError) {
                            { value: String ->
                                confirmPasswordState.value = value
                                confirmPasswordError.value = null
                            }
                        }
                    OutlinedTextField(
                        value = confirmPasswordState.value,
                        onValueChange = confirmPasswordValueChange,
                        modifier =
                            confirmPasswordModifier.composed {
                                // Like the confirm-email node, this one has no remember key
                                // because its content type is a fixed single NewPassword entry.
                                val autofillNode = remember { AutofillNode(autofillTypes = confirmPasswordContentType, onFill = onFill) }
                                LocalAutofillTree.current += autofillNode
                                val autofill = LocalAutofill.current
                                onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
                                    .onFocusChanged { focusState ->
                                        autofill?.run {
                                            if (focusState.isFocused) {
                                                requestAutofillForNode(autofillNode)
                                            } else {
                                                cancelAutofillForNode(autofillNode)
                                            }
                                        }
                                    }
                            },
                        placeholder = {
                            Text(text = stringResource(R.string.confirm_password), color = trailingIconColor)
                        },
                        isError = confirmPasswordError.value != null,
                        visualTransformation = confirmPasswordVisualTransformation,
                        singleLine = true,
                        shape = fieldShape,
                        colors = confirmPasswordFieldColors,
                    )
                }
            }
            // errorMessage is a plain constructor value, not a State, so the banner changes only
            // when a new form instance is built with a different message. The card is tinted with
            // the accent colour at 16% alpha, and the text uses the full accent colour.
            if (errorMessage != null) {
                val shape = RoundedCornerShape(18.dp)
                val colors = CardDefaults.cardColors(containerColor = accentColor.copy(alpha = 0.16f))
                Card(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 2.dp),
                    shape = shape,
                    colors = colors,
                ) {
                    Text(
                        text = errorMessage,
                        color = accentColor,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(12.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.height(22.dp))
            // AuthSubmitAction gets every field, error and mode state, so it can read the input
            // and write errors back into the slots that the fields above display. A new instance
            // is built on each recomposition. The button is disabled while uiState is a
            // LoadingResult, so it cannot be pressed again during that state.
            Button(
                onClick =
                    AuthSubmitAction(
                        context,
                        usernameValidator,
                        authHandler,
                        formValidatedState,
                        rememberedPasswordMode,
                        emailError,
                        confirmEmailError,
                        passwordError,
                        confirmPasswordError,
                        emailState,
                        rememberPasswordFlag,
                        isSignUpState,
                        confirmEmailState,
                        passwordState,
                        confirmPasswordState,
                    ),
                modifier = Modifier.fillMaxWidth().height(54.dp),
                enabled = uiState.value !is LoadingResult,
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(containerColor = buttonColor, contentColor = buttonTextColor),
            ) {
                // While loading, a 24dp spinner in the button's text colour replaces the label
                // inside the 54dp-high button.
                if (uiState.value is LoadingResult) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = buttonTextColor)
                } else {
                    // Sign-up is checked first, so if both flags are true the label is sign_up.
                    // The reset_password label appears only when rememberPasswordFlag is set and
                    // sign-up is off.
                    Text(
                        text =
                            when {
                                isSignUpState.value -> stringResource(R.string.sign_up)
                                rememberPasswordFlag.value -> stringResource(R.string.reset_password)
                                else -> stringResource(R.string.sign_in)
                            },
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            Spacer(modifier = Modifier.height(buttonSpacing))
            // The mode links sit in their own centered column, while the outer column keeps the
            // fields start-aligned.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The link text uses the same order as the button label: sign-up, then reset, then
                // sign-in.
                val modeText =
                    when {
                        isSignUpState.value -> stringResource(R.string.already_have_account)
                        rememberPasswordFlag.value -> stringResource(R.string.remembered_password_sign_in)
                        else -> stringResource(R.string.dont_have_account)
                    }
                // Sign-up and password reset lead back to sign-in; sign-in leads to sign-up
                val onModeClick =
                    remember(isSignUpState, loginCallback, rememberPasswordFlag) {
                        { loginCallback(!isSignUpState.value && !rememberPasswordFlag.value, false) }
                    }
                // Worked cases for onModeClick: from sign-up it calls loginCallback(false, false),
                // from reset (false, false), and from sign-in (true, false). The lambda reads each
                // .value when clicked, so keying remember on the state objects never freezes an
                // old mode.
                Text(
                    text = modeText,
                    modifier = Modifier.clickable(onClick = onModeClick),
                    color = linkColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // In password-reset mode this second link shows the dont_have_account text. In the
                // other two modes it shows forgot_password.
                val secondaryText =
                    if (rememberPasswordFlag.value) {
                        stringResource(R.string.dont_have_account)
                    } else {
                        stringResource(R.string.forgot_password)
                    }
                // The first argument mirrors rememberPasswordFlag and the second is its negation.
                // The flag is read when the link is clicked, not when the lambda is built.
                val onSecondaryClick =
                    remember(rememberPasswordFlag, loginCallback) {
                        { loginCallback(rememberPasswordFlag.value, !rememberPasswordFlag.value) }
                    }
                // Worked cases for onSecondaryClick: with rememberPasswordFlag true it calls
                // loginCallback(true, false), the same pair the mode link sends from sign-in; with
                // the flag false it calls (false, true). This is the only call in the form that
                // passes true as the second argument.
                Text(
                    text = secondaryText,
                    modifier = Modifier.clickable(onClick = onSecondaryClick),
                    color = linkColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // showSecondaryButton is a constructor value, so whether this button appears is fixed
            // for the life of this instance.
            if (showSecondaryButton) {
                Spacer(modifier = Modifier.height(buttonSpacing))
                // disabled is true only when uiState is a CancelledResult. It picks the container
                // colour and the label, and it is passed to AuthCoroutineAction. No enabled
                // argument is given, so the button stays clickable in both cases.
                val disabled = uiState.value is CancelledResult
                // The container switches to buttonColor in the CancelledResult case and uses
                // secondaryButtonColor otherwise. The content colour is always white, whatever the
                // theme.
                Button(
                    onClick = AuthCoroutineAction(disabled, authHandler, rememberedPasswordMode, context),
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    shape = RoundedCornerShape(18.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = if (disabled) buttonColor else secondaryButtonColor,
                            contentColor = Color.White,
                        ),
                ) {
                    // The label reads retry in the CancelledResult case and
                    // continue_without_account otherwise.
                    Text(
                        text =
                            stringResource(if (disabled) R.string.retry else R.string.continue_without_account),
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
