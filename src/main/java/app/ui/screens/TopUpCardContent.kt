/*
 * Renders a payment top-up panel in Jetpack Compose: a spinner while loading, otherwise a
 * scrollable form where the user picks a method category, an amount-group chip and a currency,
 * followed by notes and the current invoice, with an optional full-width button pinned underneath.
 * Selections are not held here but written into MutableState holders passed in by the caller, so
 * they survive recomposition and are read back when the button is pressed. The button either hands
 * the three selections to onConfirm or, once an invoice exists, passes on the payment address or
 * the invoice itself through the other callbacks.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.EventRequest
import app.models.Invoice
import app.models.PaymentMethodsStatus
import io.vless.client.R

/**
 * The ColumnScope receiver means callers must invoke this from inside a Column. Everything shown
 * is driven by the parameters; the only writes are to selectedCategory, selectedMethod and
 * selectedCurrency, and callbacks run only on clicks.
 */
@Composable
fun ColumnScope.TopUpCardContent(
    loading: Boolean,
    error: PaymentMethodsStatus?,
    showSubmit: Boolean,
    invoice: Invoice?,
    submitEnabled: Boolean,
    paymentAddress: String?,
    allowEmptyAddress: Boolean,
    selectedColor: Color,
    options: List<MethodOption>,
    textColor: Color,
    onRetry: () -> Unit,
    amountGroups: List<List<String>>,
    headerText: String?,
    footerText: String?,
    categories: List<EventRequest>,
    unselectedColor: Color,
    selectedCategory: MutableState<EventRequest?>,
    selectedMethod: MutableState<String?>,
    currencies: List<String>,
    selectedCurrency: MutableState<String?>,
    onConfirm: (EventRequest?, String?, String?) -> Unit,
    onAmountChange: (String) -> Unit,
    onPayClick: (Invoice) -> Unit,
    showDetails: Boolean,
    showQrCode: Boolean,
) {
    // The spinner appears only while loading with no error; when error is non-null the form is
    // drawn even if loading is still true.
    if (loading && error == null) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = Color(0xFF70C4FF), strokeWidth = 2.dp)
        }
    } else {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // weight(1f) gives this scrolling column all height left over after the button, so the
            // button stays at the bottom while long lists scroll above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.user_topup_available_methods_title),
                    color = Color.White,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 24.sp,
                    lineHeight = 28.sp,
                    letterSpacing = (-0.48).sp
                )
                // With no options the whole three-step form is replaced by a message and a retry
                // button.
                if (options.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.user_topup_step_method),
                        color = textColor,
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 12.sp
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        for (category in categories) {
                            // Options are matched to each category by equality, so a category with
                            // no matching options still gets a row, with an empty method line
                            // under the provider name.
                            val bodyMedium = options.filter { it.category == category }
                            val providerName = paymentProviderName(category)
                            val methodLabels = bodyMedium.map { option: MethodOption -> option.method }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(cornerRadius))
                                    .background(if (selectedCategory.value == category) Color(0x3800C187) else unselectedColor)
                                    .clickable {
                                        // Tapping a category selects it and preselects its first
                                        // method label: with options "A" and "B" under it,
                                        // selectedMethod becomes "A"; with none, selectedMethod
                                        // becomes null.
                                        selectedCategory.value = category
                                        selectedMethod.value = methodLabels.firstOrNull()
                                    }
                                    .padding(horizontal = 12.dp, vertical = 14.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        text = providerName,
                                        color = Color(0xFFF4FAFF),
                                        style = MaterialTheme.typography.bodyMedium,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    Text(
                                        text = methodLabels.joinToString(separator = " • "),
                                        color = textColor,
                                        style = MaterialTheme.typography.bodySmall,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }
                    Text(
                        text = stringResource(R.string.user_topup_step_currency),
                        color = textColor,
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 12.sp
                    )
                    // An empty amountGroups shows a hint instead of chips, and the header label
                    // above still appears.
                    if (amountGroups.isEmpty()) {
                        Text(stringResource(R.string.user_topup_select_method_first), color = textColor, style = MaterialTheme.typography.bodySmall, fontSize = 12.sp)
                    } else {
                        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            // Each inner list becomes one 44 dp-high row of chips, and rows are
                            // stacked in list order.
                            for (items in amountGroups) {
                                Row(
                                    modifier = Modifier.fillMaxWidth().height(44.dp),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    for (amount in items) {
                                        val itemModifier: Modifier = Modifier.weight(1f)
                                        // A chip is highlighted when its text equals
                                        // selectedMethod, so chips and category rows share that
                                        // state; choosing a category highlights a chip only if the
                                        // category's first method label equals a chip's text
                                        // exactly.
                                        val isSelected = selectedMethod.value == amount
                                        // Keying remember on the state holder and the amount keeps
                                        // the same click lambda across recompositions and builds a
                                        // new one only when either key changes.
                                        val onSelect = remember(selectedMethod, amount) {
                                            { selectedMethod.value = amount }
                                        }
                                        Box(
                                            modifier = itemModifier.fillMaxHeight()
                                                .clip(RoundedCornerShape(smallCornerRadius))
                                                .background(if (isSelected) selectedColor else unselectedColor)
                                                .clickable(onClick = onSelect)
                                                .padding(horizontal = 8.dp),
                                            contentAlignment = Alignment.Center,
                                        ) {
                                            Text(
                                                text = amount,
                                                color = if (isSelected) Color(0xFF03243A) else Color(0xFFF4FAFF),
                                                style = MaterialTheme.typography.bodySmall,
                                                fontWeight = FontWeight.Bold
                                            )
                                        }
                                    }
                                    // Pad short rows so every chip keeps a third of the width
                                    repeat(3 - items.size) {
                                        // A row with more than three items gets no spacers, since
                                        // repeat runs zero times for a negative count, so its
                                        // chips split the width evenly; four items each take a
                                        // quarter.
                                        Spacer(modifier = Modifier.weight(1f))
                                    }
                                }
                            }
                        }
                    }
                    Text(
                        text = stringResource(R.string.user_topup_step_amount),
                        color = textColor,
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 12.sp
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // All currencies share a single row with equal weights and no wrapping, so
                        // each added currency makes every button narrower.
                        for (currency in currencies) {
                            val itemModifier2: Modifier = Modifier.weight(1f)
                            val isSelected = selectedCurrency.value == currency
                            val onSelect = remember(selectedCurrency, currency) {
                                { selectedCurrency.value = currency }
                            }
                            Box(
                                modifier = itemModifier2.clip(RoundedCornerShape(smallCornerRadius))
                                    .background(if (isSelected) selectedColor else unselectedColor)
                                    .clickable(onClick = onSelect)
                                    .padding(vertical = 12.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The template is a literal dollar sign followed by the currency
                                // string, so "USD" is shown as "$USD".
                                Text(
                                    text = "$$currency",
                                    color = if (isSelected) Color(0xFF03243A) else Color(0xFFF4FAFF),
                                    style = MaterialTheme.typography.bodyMedium,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                } else {
                    // This branch is reached whenever options is empty, whatever loading or error
                    // say, and onRetry is left to the caller to reload.
                    Text(stringResource(R.string.user_topup_no_methods), color = textColor, style = MaterialTheme.typography.bodyMedium, fontSize = 12.sp)
                    TextButton(onClick = onRetry) { RetryButtonLabel() }
                }
                // Header and footer notes come after the form in both branches, so they show
                // whether or not any methods exist.
                if (headerText != null) Text(text = headerText, color = Color(0xB8E9A4A4), style = MaterialTheme.typography.bodySmall)
                if (footerText != null) Text(text = footerText, color = Color(0xB8E9A4A4), style = MaterialTheme.typography.bodySmall)
                // The invoice block sits at the end of the scrolling area, below the form and the
                // notes.
                if (invoice != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(stringResource(R.string.user_topup_current_invoice), color = Color(0xFFF4FAFF), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                    UserInvoiceItem(invoice = invoice)
                }
            }
            if (showSubmit) {
                // With an invoice the button needs a payment address, unless an empty one is allowed
                val valid = if (invoice == null) {
                    // Without an invoice, enabling the button is left entirely to submitEnabled.
                    submitEnabled
                } else if (paymentAddress.isNullOrBlank()) {
                    // With an invoice but a null or blank address, the button is enabled only when
                    // allowEmptyAddress is set; a non-blank address always enables it.
                    if (allowEmptyAddress) true else false
                } else {
                    true
                }
                // The click branches follow the same checks as valid: with an invoice and address
                // "abc" the click calls onAmountChange("abc"); with an invoice and a blank
                // address, reachable only when allowEmptyAddress is true, it calls
                // onPayClick(invoice).
                Button(
                    onClick = {
                        if (invoice == null) {
                            // The holders are read at click time, so the latest selections are
                            // passed, and any of the three may still be null.
                            onConfirm(selectedCategory.value, selectedMethod.value, selectedCurrency.value)
                        } else if (!paymentAddress.isNullOrBlank()) {
                            onAmountChange(paymentAddress)
                        } else {
                            onPayClick(invoice)
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    enabled = valid,
                    shape = RoundedCornerShape(cornerRadius),
                    colors = ButtonDefaults.buttonColors(containerColor = selectedColor, contentColor = Color(0xFF03243A), disabledContainerColor = Color(0x804A6C8E), disabledContentColor = Color(0xD1021D30)),
                ) {
                    // The label is produced by a function built from the invoice, the two flags
                    // and the address; the returned function is then called with the button's
                    // RowScope.
                    UserTopUpButtonLambda(invoice, showDetails, paymentAddress, showQrCode)(this)
                }
            }
        }
    }
}
