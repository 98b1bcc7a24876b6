/*
 * Renders a balance row for a card laid out in a column, with a label and formatted amount on the
 * left and a tinted button on the right. The balance string arrives already loaded or as null, and
 * the click callback is passed straight to the button. The `invoke` operator is an extension on
 * `ColumnScope`, so it can only be called from inside a `Column` content block.
 */
package app.ui.background

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import io.vless.client.R

/**
 * A null `balance` means the value is not yet available. A non-null one is shown either as a
 * number or as raw text.
 */
class BalanceCardContent(
    val balance: String?,
    val onClick: () -> Unit
) {
    /**
     * Declaring the operator on `ColumnScope` lets callers write the instance like a composable
     * call inside a column. `SpaceBetween` then pushes the text block and the button to opposite
     * edges.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                val stringResource = stringResource(R.string.balance)
                val typography = MaterialTheme.typography
                Text(
                    text = stringResource,
                    color = Color.White.copy(alpha = 0.6f),
                    style = typography.labelMedium
                )
                Spacer(Modifier.height(4.dp))
                // A numeric string is rounded to two decimals ("12.5" gives "$12.50"). A
                // non-numeric string keeps its text with a dollar prefix ("abc" gives "$abc"). A
                // null balance falls back to the localized loading string.
                val text =
                    balance?.let { balanceStr ->
                        balanceStr.toDoubleOrNull()?.let { balanceVal ->
                            "\$%.2f".format(balanceVal)
                        } ?: "\$$balanceStr"
                    } ?: stringResource(R.string.loading)
                Text(
                    text = text,
                    color = AppColors.balanceColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // The accent color is used twice: at 20% alpha as the button fill, and at full
            // strength for its content.
            val colorScheme = AppColors.accentColor
            Button(
                onClick = onClick,
                shape = RoundedCornerShape(8.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = colorScheme.copy(alpha = 0.2f),
                        contentColor = colorScheme
                    ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                content = ProfileDialogComposables.balanceButtonContent
            )
        }
    }
}
