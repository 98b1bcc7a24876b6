/*
 * Lays out one referral statistic as a small label above its value, filling the card's width. The
 * ColumnScope receiver is not used.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ReferralStatCardLambda(
    val label: String,
    val value: String,
) : kotlin.jvm.internal.Lambda<Unit>(3) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // The 2dp spacing applies only between label and value; the padding supplies the gap to
        // the card edges.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 11.dp, vertical = 9.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // The 12sp fontSize overrides the size taken from bodySmall, and the colour comes from
            // the shared HomeScreenComponents.accentColor.
            Text(
                label,
                color = HomeScreenComponents.accentColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall,
            )
            // Limiting the value to one line with an ellipsis stops a long value from wrapping and
            // growing the card's height.
            Text(
                value,
                color = Color(4294245119L),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}
