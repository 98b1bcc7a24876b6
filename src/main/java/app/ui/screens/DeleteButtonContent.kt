/*
 * Draws the account delete button's label as a row slot. While the loading flag passed in at
 * construction is true, a small spinner appears before the localized text.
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

/**
 * Content of the account delete button, with a progress indicator while loading.
 */
internal class DeleteButtonContent(
    private val loading: Boolean,
    private val progressColor: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        // The flag is fixed for each instance, so the caller must build a new instance for the
        // spinner to appear or disappear.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(15.dp),
                color = progressColor,
                strokeWidth = 2.dp,
            )
            // The 8dp gap exists only alongside the spinner, so when not loading the text starts
            // flush.
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = stringResource(R.string.user_account_delete_action),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
