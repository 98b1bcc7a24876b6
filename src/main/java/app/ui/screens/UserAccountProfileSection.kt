/*
 * Lays out the editable part of a user profile: a title, a read-only username line, and three text
 * inputs followed by a selector. Each input reads from and writes straight back to a MutableState
 * supplied by the caller, so edits land in the caller's state with no local copy. Editing is
 * allowed only when editable is true and saving is false, and this one rule is applied to every
 * field.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.User

import io.vless.client.R

@Composable
fun ColumnScope.UserAccountProfileSection(
    profile: User?,
    textColor: Color,
    emailState: MutableState<String?>,
    editable: Boolean,
    saving: Boolean,
    firstNameState: MutableState<String?>,
    lastNameState: MutableState<String?>,
    options: List<String>,
    countryState: MutableState<String?>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = stringResource(id = R.string.user_account_profile_section_title),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        // The safe call makes a null profile behave like a blank username, so the line is skipped
        // in both cases.
        if (!profile?.username.isNullOrBlank()) {
            Text(
                text = stringResource(id = R.string.user_account_username_label) + ": " + profile?.username,
                color = textColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Each field gets the same enabled expression, so while a save is in progress every input
        // locks, even in edit mode.
        UserAccountInputField(
            value = emailState.value,
            onValueChange = { emailState.value = it },
            label = stringResource(id = R.string.user_account_email_label),
            enabled = editable && !saving
        )
        UserAccountInputField(
            value = firstNameState.value,
            onValueChange = { firstNameState.value = it },
            label = stringResource(id = R.string.user_account_first_name_label),
            enabled = editable && !saving
        )
        UserAccountInputField(
            value = lastNameState.value,
            onValueChange = { lastNameState.value = it },
            label = stringResource(id = R.string.user_account_last_name_label),
            enabled = editable && !saving
        )
        // The selected value is written to countryState, although the selector itself is for
        // language.
        UserAccountLanguageSelector(
            selected = countryState.value,
            options = options,
            enabled = editable && !saving,
            onSelected = { countryState.value = it }
        )
    }
}
