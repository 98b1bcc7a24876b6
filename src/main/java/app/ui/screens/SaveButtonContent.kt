/*
 * Builds the save button's label row. While loading is true, a small spinner and an 8 dp gap come
 * before the localized save text; otherwise only the text is shown.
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

class SaveButtonContent(
    val loading: Boolean,
) {
    @Composable
    operator fun RowScope.invoke() {
        // The spinner and spacer are added or dropped together, so the text has no leading gap
        // when not loading.
        if (loading) {
            // An 18 dp size with a 2 dp stroke keeps the spinner in scale with the small text; its
            // colour is a fixed ARGB literal, not a theme colour.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = Color(0xFF03243A),
                strokeWidth = 2.dp,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = stringResource(R.string.user_account_save_action),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
