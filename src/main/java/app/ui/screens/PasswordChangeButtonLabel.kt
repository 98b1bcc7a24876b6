/*
 * Draws the change-password button's content. While loading is true, a 16 dp spinner with a 2 dp
 * stroke and an 8 dp spacer come first, then the localized action text in semibold small body
 * style. The RowScope argument is unused.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.vless.client.R
import kotlin.jvm.internal.Lambda

class PasswordChangeButtonLabel(private val loading: Boolean) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) = Unit.also {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color(0xFF03243A),
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(8.dp))
        }
        // The label is resolved with stringResource during composition rather than passed in, so
        // no caller argument can change it.
        Text(
            text = stringResource(R.string.user_account_change_password_action),
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.SemiBold
        )
    }
}
