/*
 * Supplies the bold, localized done label used as a button's row content, with one shared instance
 * kept in the companion.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import io.vless.client.R

/**
 * Label for done button.
 */
internal class DoneButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        Text(
            text = stringResource(R.string.done),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    companion object {
        /**
         * The class holds no state, so this single instance can be reused wherever the label is
         * needed.
         */
        val instance = DoneButtonLabel()
    }
}
