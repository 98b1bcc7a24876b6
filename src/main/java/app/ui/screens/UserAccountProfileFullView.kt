package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.models.User

private val textColor = Color(0xFFB8CCE0)
private val cardColor = Color(0x3B2A80B7)

/**
 * The account section: profile fields with save, password change and the delete-account card.
 * [enabled] is true while the profile is saved, [checked] while the deletion request runs, [visible]
 * while the password changes; [title] is the e-mail line under the cards. [onValueChange] saves
 * (email, first name, last name, language), [onToggle] changes the password, [onLongPress] requests deletion.
 */
@Composable
fun UserAccountProfileFullView(
    config: User,
    enabled: Boolean,
    checked: Boolean,
    visible: Boolean,
    title: String,
    onValueChange: (String, String, String, String?) -> Unit,
    onToggle: (String) -> Unit,
    onLongPress: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
) {
    val showDialog = remember { mutableStateOf(false) }
    val email = remember(config) { mutableStateOf<String?>(config.email) }
    val firstName = remember(config) { mutableStateOf<String?>(config.firstName) }
    val lastName = remember(config) { mutableStateOf<String?>(config.lastName) }
    val language = remember(config) { mutableStateOf<String?>(config.language) }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    Column(modifier) {
        UserAccountProfileCardContent(
            showDialog, onLongPress, checked, title, color,
            { e, f, l, lang -> onValueChange(e.value ?: "", f.value ?: "", l.value ?: "", lang.value?.ifBlank { null }) },
            email, firstName, lastName, language, !enabled, true, textColor, cardColor, config, enabled,
            listOf("en", "ru"), password, visible, confirm, onToggle,
            password.value.length >= 8 && password.value == confirm.value && !visible, Color.White, textColor,
        )
    }
}
