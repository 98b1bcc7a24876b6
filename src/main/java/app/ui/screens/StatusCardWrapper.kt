/*
 * Composable pass-through that renders an invoice with UserInvoiceItem, forwarding state, rank and
 * modifier unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.models.Invoice

@Composable
fun StatusCardWrapper(
    state: Invoice,
    rank: Boolean,
    modifier: Modifier,
) {
    UserInvoiceItem(state, rank, modifier)
}
