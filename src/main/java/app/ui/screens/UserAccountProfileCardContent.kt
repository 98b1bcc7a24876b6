/*
 * Lays out the account screen: a scrollable stack of three cards (profile, password section,
 * delete account), then an optional email line and a full-width action button pinned below. A
 * confirmation dialog for account deletion appears whenever showDialog is true; the delete card
 * receives the same MutableState, so it can open the dialog. The draft and editing holders are
 * passed both to the profile section, which edits them, and to onAction when the button is
 * pressed, so they form the shared state between display and save.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.User
import io.vless.client.R

/**
 * The ColumnScope receiver is shadowed by the inner Column below, so weight there applies to that
 * Column and not to the caller's.
 */
@Composable
fun ColumnScope.UserAccountProfileCardContent(
    showDialog: MutableState<Boolean>,
    onDismissDialog: () -> Unit,
    isEditable: Boolean,
    email: String?,
    buttonContainerColor: Color,
    onAction: (MutableState<String?>, MutableState<String?>, MutableState<String?>, MutableState<String?>) -> Unit,
    editing: MutableState<String?>,
    draftName: MutableState<String?>,
    draftEmail: MutableState<String?>,
    draftPhone: MutableState<String?>,
    isButtonEnabled: Boolean,
    isLoaded: Boolean,
    textColor: Color,
    cardColor: Color,
    profile: User?,
    isPremium: Boolean,
    items: List<String>,
    selectedIndex: MutableState<String>,
    showDetails: Boolean,
    avatarUri: MutableState<String>,
    onSelectItem: (String) -> Unit,
    showBadge: Boolean,
    titleColor: Color,
    cardSubtitleColor: Color
) {
    if (showDialog.value) {
        // Dismissing by tapping outside, pressing back or pressing cancel only sets showDialog to
        // false; onDismissDialog is reached solely through the confirm button.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { DeleteAccountConfirmButton(showDialog, onDismissDialog, isEditable) },
            dismissButton = { TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.dialog_cancel)) } },
            title = { UserAccountDeleteDialogTitle() },
            text = { UserAccountDeleteDialogText() },
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // weight(1f) gives this scrolling column whatever height remains after the email text and
        // the 48.dp button, keeping them visible at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Until data is loaded, a hint sits above the cards, and isLoaded is also handed to
            // each section so it can adapt.
            if (!isLoaded) {
                Text(
                    text = stringResource(R.string.user_account_load_required),
                    style = MaterialTheme.typography.bodySmall,
                    color = textColor,
                    fontSize = 12.sp,
                )
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
                colors = CardDefaults.cardColors(
                    containerColor = cardColor,
                ),
            ) {
                UserAccountProfileSection(
                    profile,
                    textColor,
                    editing,
                    isLoaded,
                    isPremium,
                    draftName,
                    draftEmail,
                    items,
                    draftPhone
                )
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
                colors = CardDefaults.cardColors(
                    containerColor = cardColor,
                ),
            ) {
                // PasswordSection returns a function that is applied to the Card's ColumnScope via
                // this, so its content lays out inside the card's column.
                PasswordSection(
                    selectedIndex,
                    isLoaded,
                    showDetails,
                    avatarUri,
                    buttonContainerColor,
                    onSelectItem,
                    showBadge
                )(this)
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
                colors = CardDefaults.cardColors(
                    containerColor = cardColor,
                ),
            ) {
                // showDialog goes in as the MutableState itself, so this card can set it to true
                // and open the dialog above.
                UserAccountDeleteCard(textColor, isLoaded, isEditable, titleColor, showDialog)
            }
        }
        // Email is shown only when non-null and not blank, capped at two lines with an ellipsis.
        email?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodySmall,
                color = cardSubtitleColor,
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The four MutableState holders are handed over themselves rather than their values, so
        // onAction can both read the drafts and write them back.
        Button(
            onClick = {
                onAction(
                    editing,
                    draftName,
                    draftEmail,
                    draftPhone
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = isButtonEnabled,
            shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonContainerColor,
                disabledContainerColor = Color(0x804A6C8E),
                contentColor = Color(0xFF03243A),
                disabledContentColor = Color(0xD1021D30),
            ),
        ) {
            // The label comes from the object SaveButtonContent builds for the given premium flag;
            // invoke() inside with calls that object's invoke.
            with(SaveButtonContent(isPremium)) { invoke() }
        }
    }
}
