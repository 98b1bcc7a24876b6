/*
 * Draws an 18 dp copy icon with a constant tint and a localized content description for
 * accessibility services; being a private top-level function, it can be called only from within
 * this file.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.vless.client.R

@Composable
private fun CopyReferralIcon() {
    Icon(
        imageVector = Icons.Default.ContentCopy,
        contentDescription = stringResource(R.string.copy_referral_link_content_description),
        modifier = Modifier.size(18.dp),
        tint = Color(0xDDEAF4FF)
    )
}
