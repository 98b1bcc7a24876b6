/*
 * Builds the content of the top-up button row: an optional progress spinner followed by a bold
 * label. Before an invoice exists, the label offers to create one, with an 18dp spinner while
 * loading. Once an invoice exists, the label offers to pay it, with a smaller 15dp spinner while
 * no payment status is known and showSpinner is set.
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
import app.models.Invoice

class UserTopUpButtonLambda(
    val invoice: Invoice?,
    val loading: Boolean,
    val paymentStatus: String?,
    val showSpinner: Boolean,
) : kotlin.jvm.internal.Lambda<Unit>(3) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // The two spinner branches test opposite invoice states, so at most one spinner shows at a
        // time.
        if ((invoice == null && loading)) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = Color(4278395962L),
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(8.dp))
        }
        if ((invoice != null)) {
            // Example: with an invoice present, paymentStatus null and showSpinner true, the 15dp
            // spinner appears before the pay label; any non-blank status hides it.
            if ((paymentStatus == null || paymentStatus.isBlank()) && showSpinner) {
                CircularProgressIndicator(
                    modifier = Modifier.size(15.dp),
                    color = Color(4278395962L),
                    strokeWidth = 2.dp,
                )
                Spacer(Modifier.width(8.dp))
            }
        }
        val s = if (invoice == null) {
            stringResource(R.string.user_topup_create_invoice)
        } else {
            stringResource(R.string.user_topup_pay_invoice)
        }
        Text(
            s,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
