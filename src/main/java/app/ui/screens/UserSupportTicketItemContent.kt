/*
 * Returns a ColumnScope lambda that lays out one support ticket card: a top row holding a weighted
 * text column beside a status dot and label, then a one-line preview beneath. Text comes from the
 * String arguments and the ticket's ticketKey and status, while transform colors the dot and
 * modifierApi colors the preview.
 */
package app.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.SupportTicket

/** Card content of a support ticket: title and key, status dot with label, and a one-line preview. */
fun UserSupportTicketItemContent(
    gravity: String,
    modifierApi: Color,
    packageState: String,
    value: SupportTicket,
    transform: Color
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // SpaceBetween pushes the status group to the right edge, and vertical centering keeps it
        // level with the taller title block.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this column whatever width the spacer and status group leave, so
            // long titles wrap or ellipsize instead of squeezing the status.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(
                    text = packageState,
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color(0xFFF4FAFF),
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // The ticket key stays on one line, and the explicit 12sp overrides the labelSmall
                // size.
                Text(
                    text = value.ticketKey,
                    style = MaterialTheme.typography.labelSmall,
                    color = Color(0xFFD0DCEC).copy(alpha = 0.85f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 12.sp
                )
            }

            // A fixed 12dp gap keeps the title clear of the status group.
            Spacer(modifier = Modifier.width(12.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keyed on transform, remember reuses the same onDraw value until the color
                // changes, so recomposition does not hand the Canvas a new one.
                Canvas(
                    modifier = Modifier.size(8.dp),
                    onDraw = remember(transform) { CircleDotDrawer(transform) }
                )
                // A long status is cut to one line with an ellipsis.
                Text(
                    text = value.status,
                    style = MaterialTheme.typography.labelSmall,
                    color = Color(0xFFE4EDF8).copy(alpha = 0.92f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 12.sp
                )
            }
        }

        // gravity is the preview line, limited to one line in the modifierApi color.
        Text(
            text = gravity,
            style = MaterialTheme.typography.bodySmall,
            color = modifierApi,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            fontSize = 12.sp
        )
    }
}
