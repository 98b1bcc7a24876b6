/*
 * Draws the inside of the auth submit button: a 24dp spinner while the auth state is a
 * LoadingResult, otherwise a bold label. The label follows the same mode flags the form uses, so
 * it names the action the button will perform.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.AuthUiState
import app.home.LoadingResult
import io.vless.client.R

@Composable
fun RowScope.LoginButtonContent(
    indicatorColor: Color,
    loading: State<AuthUiState>,
    signUpMode: MutableState<Boolean>,
    resetMode: MutableState<Boolean>
) {
    // The spinner replaces the text entirely, so no label is visible while a request is in flight.
    if (loading.value is LoadingResult) {
        CircularProgressIndicator(
            modifier = Modifier.size(size = 24.dp),
            color = indicatorColor
        )
    } else {
        // Sign-up is checked before reset, so if both flags are true the label reads sign up; sign
        // in is the fallback when neither is set.
        val label = when {
            signUpMode.value -> stringResource(id = R.string.sign_up)
            resetMode.value -> stringResource(id = R.string.send_reset_link)
            else -> stringResource(id = R.string.sign_in)
        }
        Text(
            text = label,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
    }
}
