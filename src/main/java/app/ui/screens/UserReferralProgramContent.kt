/*
 * Renders a referral screen body from already-loaded state held in the constructor values, with a
 * spinner, stat cards, a program card, a list of referral links, an error block and a bottom
 * action button. The invoke operator is meant to run inside a Column, and the screen's own layout
 * is built from shared helpers in HomeScreenComponents. Colours are taken as Long ARGB values and
 * wrapped in Color at each use. Each user action is passed straight to the matching callback, so
 * this class keeps no state of its own apart from the remembered scroll position and click lambda.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.vless.client.R
import app.models.ReferralLink
import app.models.ReferralProgram
import androidx.compose.ui.text.AnnotatedString
import app.ui.screens.HomeScreenComponents

/**
 * Holds display state and callbacks for one composition pass; every value is a read-only val, so
 * the caller builds a new instance to show changed data. buttonColor, cardColor and textColor are
 * packed ARGB Longs; isEnabledAction chooses which click callback the bottom button fires, while
 * buttonEnabled alone decides whether it can be pressed.
 */
@Suppress("LongParameterList")
class UserReferralProgramFullViewSC(
    val isLoading: Boolean,
    val stats: ReferralProgram?,
    val balance: String?,
    val pendingCount: String?,
    val buttonColor: Long,
    val isEnabledAction: Boolean,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val buttonEnabled: Boolean,
    val cardColor: Long,
    val links: List<ReferralLink>,
    val textColor: Long,
    val errorMessage: String?,
    val onRetry: () -> Unit,
    val isOwner: Boolean,
    val clipboardManager: ClipboardManager,
    val onDeleteLink: (ReferralLink) -> Unit,
    val isRefreshing: Boolean,
) {
    /**
     * Draws either a centred spinner or the full content, depending on how much data is present;
     * the ColumnScope argument is accepted but the body lays out its own Column instead of using
     * it.
     */
    @Suppress("LongMethod", "UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        val loading = isLoading
        val pending = pendingCount
        val currentBalance = balance
        // The spinner replaces everything only on a first load with no data at all; if any of
        // stats, balance or pending is already present, the normal content is shown even while
        // isLoading is true.
        if (loading && stats == null && currentBalance == null && pending == null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    color = Color(4285580543L),
                    strokeWidth = 2.dp,
                )
            }
        } else {
            // The outer column splits height between a weighted scrolling area and the
            // fixed-height button below it, so the button stays visible however long the list
            // gets.
            Column(
                modifier = Modifier.fillMaxSize().padding(12.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // weight(1f) gives this column all height left after the button; without it a
                // verticalScroll child inside fillMaxSize would be measured unbounded and push the
                // button off screen.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .weight(1.0f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // The two stat cards each take weight 1f, so the row splits its width
                        // evenly between balance and pending amounts.
                        HomeScreenComponents.ReferralStatCard(
                            modifier = Modifier
                                .weight(1.0f),
                            title = stringResource(
                                R.string.balance,
                            ),
                            value = HomeScreenComponents.formatPrice(currentBalance),
                        )
                        HomeScreenComponents.ReferralStatCard(
                            modifier = Modifier
                                .weight(1.0f),
                            title = stringResource(
                                R.string.user_referral_pending_title,
                            ),
                            value = HomeScreenComponents.formatPrice(pending),
                        )
                    }

                    // ReferralProgramCard is built with the nullable stats and invoked with the
                    // card's own ColumnScope as its content.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape =
                            RoundedCornerShape(HomeScreenComponents.cornerRadius2),
                        colors = CardDefaults.cardColors(containerColor = Color(cardColor)),
                        content = { ReferralProgramCard(stats, Color(textColor))(this) },
                    )

                    // With no links, one explanatory line is shown instead of an empty column.
                    if (links.isEmpty()) {
                        Text(
                            text = stringResource(R.string.user_referral_links_empty),
                            color = Color(textColor),
                            fontSize = 12.sp,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier,
                            maxLines = Int.MAX_VALUE,
                        )
                    } else {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Each link row is built from the link's id, so two links with the
                            // same id produce identical copy targets.
                            links.forEach { link ->
                                val url = "https://app.referral.example?ref=${link.id}"
                                // Clip comes before background so the card colour fills only the
                                // rounded shape, and padding comes last so it insets the content
                                // rather than the coloured area.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(HomeScreenComponents.cornerRadius2))
                                        .background(Color(cardColor))
                                        .padding(
                                            12.dp,
                                            14.dp,
                                        ),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    // weight(1f) lets the text column take all width left after
                                    // the action buttons, which is what lets the single-line texts
                                    // below ellipsize instead of pushing the buttons out.
                                    Column(
                                        modifier = Modifier.weight(1.0f),
                                        verticalArrangement = Arrangement.Top,
                                    ) {
                                        // A blank name, including one made only of spaces, falls
                                        // back to a fixed label.
                                        val nameText =
                                            if (link.name.isBlank()) {
                                                "Referral link"
                                            } else {
                                                link.name
                                            }
                                        Text(
                                            text = nameText,
                                            color = Color(4294245119L),
                                            fontWeight = FontWeight.SemiBold,
                                            style = MaterialTheme.typography.titleSmall,
                                            modifier = Modifier,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis,
                                        )
                                        // The full URL is shown but cut to one line; the copy
                                        // button still copies the whole string.
                                        Text(
                                            text = url,
                                            color = Color(textColor),
                                            fontSize = 12.sp,
                                            style = MaterialTheme.typography.bodySmall,
                                            modifier = Modifier,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis,
                                        )
                                    }
                                    Spacer(
                                        modifier = Modifier.width(10.dp),
                                    )
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    ) {
                                        // Copying wraps the same url string shown above in an
                                        // AnnotatedString for the clipboard manager.
                                        HomeScreenComponents.ReferralLinkActionButton(
                                            icon = Icons.Default.ContentCopy,
                                            label = stringResource(
                                                R.string.copy_referral_link_content_description,
                                            ),
                                            color = Color(3723162879L),
                                            onClick = { clipboardManager.setText(AnnotatedString(url)) },
                                        )
                                        // Delete is enabled only when the link has a non-blank
                                        // name and the viewer is not the owner; for example
                                        // isOwner false with name "A" gives enabled true, while
                                        // isOwner true or a blank name gives false.
                                        HomeScreenComponents.ReferralLinkActionButton(
                                            icon = Icons.Default.Close,
                                            label = stringResource(
                                                R.string.delete_referral_link_content_description,
                                            ),
                                            color = if (!isOwner &&
                                                !link.name.isBlank()
                                            ) {
                                                Color(3723471022L)
                                            } else {
                                                Color(1894754478)
                                            },
                                            enabled = (
                                                link.name.isBlank() ||
                                                    isOwner
                                                ).not(),
                                            onClick = { onDeleteLink(link) },
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Error message
                    val currentError = errorMessage
                    // A null error hides the whole block; a non-null one shows the message plus a
                    // retry button.
                    if (currentError != null) {
                        val messageText =
                            if (currentError.isBlank()) {
                                stringResource(R.string.user_referral_load_error)
                            } else {
                                currentError
                            }
                        Text(
                            text = messageText,
                            color = Color(3102319780L),
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier,
                            maxLines = Int.MAX_VALUE,
                        )
                        // Retry passes onRetry straight through and its label comes from a shared
                        // content lambda in ButtonStyles.
                        TextButton(
                            onClick = onRetry,
                            content = ButtonStyles.retryButtonContent,
                        )
                    }
                }

                // Primary action button
                val onButtonClick = remember(isEnabledAction, onPrimaryClick, onSecondaryClick) {
                    { if (isEnabledAction) onPrimaryClick() else onSecondaryClick() }
                }
                // The click lambda above is remembered with isEnabledAction and both callbacks as
                // keys, so it is rebuilt whenever any of them changes and never fires a stale
                // callback; for example isEnabledAction true calls onPrimaryClick, false calls
                // onSecondaryClick. Enabled state comes only from buttonEnabled, so a disabled
                // button ignores taps whichever callback is selected.
                Button(
                    onClick = onButtonClick,
                    enabled = buttonEnabled,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = Color(buttonColor),
                            contentColor = Color(4278395962L),
                            disabledContainerColor = Color(2152361102L),
                            disabledContentColor = Color(3506576688L),
                        ),
                    content = { ButtonLoadingContent(isRefreshing, isEnabledAction)(this) },
                )
            }
        }
    }
}
