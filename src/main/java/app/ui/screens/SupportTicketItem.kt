/*
 * Renders one entry of the support tickets view as a centered column: a 48dp rounded tile holding
 * a document icon, a 10dp gap, then the ticket title in the caller's color. The title and its
 * color are set at construction, and the tile and icon use fixed values, so only those two inputs
 * differ between entries.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card content with a document icon and a message in the support tickets view.
 */
internal class SupportTicketItem(
    private val ticketTitle: String,
    private val textColor: Color,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        scope: ColumnScope,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Clipping before the background makes the translucent white fill take the rounded
            // shape. With the order reversed, the fill would draw as a square behind the clip.
            Box(
                modifier =
                    Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(HomeScreenComponents.smallPadding))
                        .background(Color.White.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center,
            ) {
                // The icon has no content description, so accessibility services pass over it and
                // rely on the title text that follows.
                Icon(
                    imageVector = Icons.Default.Description,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xD9CFE1F2),
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The explicit 12sp fontSize overrides the size from bodyMedium, while the style's
            // other attributes still apply.
            Text(
                text = ticketTitle,
                color = textColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
