/*
 * Renders the invoices panel in one of four states: a spinner, an error with retry, an empty
 * placeholder, or the invoice list. Loading and error replace the content only while the list is
 * empty. Once invoices exist, the list stays on screen and any error drops to a single line
 * beneath it. The row whose id matches the selected id is marked as selected.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.Invoice
import io.vless.client.R

@Composable
internal fun UserInvoicesCard(
    loading: Boolean,
    invoices: List<Invoice>,
    errorMessage: String?,
    selectedInvoiceId: String?,
    onRetry: () -> Unit,
    dimColor: Color
) {
    // Branches are tried in order, so with loading true and three invoices, both of the first two
    // tests fail on isEmpty and the list shows with no spinner.
    when {
        loading && invoices.isEmpty() -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The spinner appears only while nothing is listed; reloading with invoices
                // already present keeps the list on screen.
                CircularProgressIndicator(color = Color(0xFF70C4FF), strokeWidth = 2.dp)
            }
        }

        // Reached only when not loading, with an empty list and a non-null error.
        errorMessage != null && invoices.isEmpty() -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 18.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A blank error, such as "  ", falls back to the localized generic load error.
                Text(
                    text = errorMessage.ifBlank { stringResource(R.string.user_invoices_load_error) },
                    color = Color(0xFFBFD5E8),
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                TextButton(onClick = onRetry, content = ButtonStyles.retryButtonContent)
            }
        }

        // Not loading, no error and no invoices: shows the placeholder icon and text in dimColor.
        invoices.isEmpty() -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 18.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Default.Description,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = dimColor
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.user_invoices_empty),
                    color = dimColor,
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // weight(1f) lets the list take the height left after the note and error lines, so
                // those stay visible below it.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // A row is selected only when its trimmed id equals selectedInvoiceId exactly;
                    // a null id or a null selection never matches. For example, id " A7 " matches
                    // "A7" but not " A7".
                    items(invoices) { invoice ->
                        UserInvoiceItem(
                            invoice = invoice,
                            isSelected = selectedInvoiceId != null &&
                                invoice.id?.let {
                                    it.trim() == selectedInvoiceId
                                } == true
                        )
                    }
                }
                // The note appears when a selection is set and no invoice id matches it. Here ids
                // are trimmed before comparison, as for row selection.
                if (selectedInvoiceId != null &&
                    invoices.none { invoice ->
                        invoice.id?.let { it.trim() == selectedInvoiceId } == true
                    }
                ) {
                    // Embeds selectedInvoiceId untrimmed, exactly as passed in.
                    Text(
                        text = "Invoice $selectedInvoiceId was not found in the current list.",
                        color = dimColor,
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // With invoices present, the error does not block the view; it shows as one
                // ellipsized line beneath the list instead of replacing it.
                errorMessage?.let {
                    Text(
                        text = it,
                        color = dimColor,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
