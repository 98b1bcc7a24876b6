/*
 * Builds the password-change block of the account screen: a title, two masked input fields bound
 * to MutableState holders owned by the caller, and a full-width submit button. Typing writes
 * straight into those holders, so the caller sees each change and recomposes this section with the
 * new text. The fields lock while the section is disabled or loading. The button's enabled state
 * comes only from submitEnabled, so the caller alone decides when submission is allowed.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import io.vless.client.R

    class PasswordSection(
        private val password: MutableState<String>,
        private val enabled: Boolean,
        private val isLoading: Boolean,
        private val confirmPassword: MutableState<String>,
        private val buttonColor: Color,
        private val onSubmit: (String) -> Unit,
        private val submitEnabled: Boolean,
    ) : @Composable (ColumnScope) -> Unit {
        @Composable
        override fun invoke(scope: ColumnScope) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.user_account_password_section_title),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Both fields use the same enabled expression, so either both accept input or
                // neither does.
                UserAccountInputField(
                    value = password.value,
                    onValueChange = remember(password) { { value -> password.value = value } },
                    label = stringResource(id = R.string.user_account_new_password_label),
                    enabled = enabled && !isLoading,
                    isPassword = true,
                )
                UserAccountInputField(
                    value = confirmPassword.value,
                    onValueChange = remember(confirmPassword) { { value -> confirmPassword.value = value } },
                    label = stringResource(id = R.string.user_account_confirm_password_label),
                    enabled = enabled && !isLoading,
                    isPassword = true,
                )
                // The disabled colors apply whenever submitEnabled is false; containerColor comes
                // from the caller, so the active shade can vary.
                val colors =
                    ButtonDefaults.buttonColors(
                        containerColor = buttonColor,
                        contentColor = Color(0xFF03243A),
                        disabledContainerColor = Color(0x804A6C8E),
                        disabledContentColor = Color(0xD1021D30),
                    )
                // The click handler reads password.value when pressed, so it submits the latest
                // typed text; only the new password reaches onSubmit, and confirmPassword serves
                // only as a key for rebuilding the handler.
                Button(
                    onClick = remember(
                        onSubmit,
                        password,
                        confirmPassword
                    ) { { onSubmit(password.value) } },
                    enabled = submitEnabled,
                    modifier = Modifier.fillMaxWidth().height(46.dp),
                    shape = RoundedCornerShape(cornerRadius),
                    colors = colors,
                    content = { PasswordChangeButtonLabel(isLoading)(this) },
                )
            }
        }
    }
