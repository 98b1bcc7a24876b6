/*
 * Shows one invoice through UserInvoiceItem, passing isPremium through as its isSelected flag; the
 * LazyItemScope receiver limits calls to lazy list items.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.models.Invoice

@Composable
fun LazyItemScope.UserInvoicesItem(
    invoice: Invoice,
    isPremium: Boolean,
) {
    UserInvoiceItem(
        invoice = invoice,
        isSelected = isPremium,
    )
}
