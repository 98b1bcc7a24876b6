/*
 * Draws a retry label in small semibold text from the retry string resource; as a RowScope
 * extension it can only be called inside a Row-scoped lambda, such as a button's content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import io.vless.client.R

@Composable
fun RowScope.RetryButtonLabel() {
    Text(
        text = stringResource(R.string.retry),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodySmall,
    )
}
