/*
 * Shows a full-width card with a VPN disclosure title, body text, an underlined privacy-policy
 * line and decline/accept buttons. The composable keeps no state besides the scroll position. Each
 * button passes its click straight to the caller's onDecline or onAccept lambda, so the caller
 * decides what a choice does. The context parameter is used only when the privacy-policy line is
 * tapped, where it goes to openPrivacyPolicy.
 */
package app.ui.background

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import io.vless.client.R

/**
 * Neither lambda is called on its own; each runs only when its matching button is tapped.
 */
@Composable
internal fun DisclosureCard(
    context: Context,
    onDecline: () -> Unit,
    onAccept: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor)
    ) {
        // Padding comes before verticalScroll in the chain, so the 24dp inset stays fixed around
        // the scrolling area instead of scrolling away with the text, and long disclosure text
        // stays reachable on short screens.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.vpn_disclosure_title),
                color = titleColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.vpn_disclosure_body),
                color = bodyColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(8.dp))

            // This is a plain Text made clickable rather than a button, so it has no button
            // styling. Its colour and underline come from a copy of the body style, so it keeps
            // the body text's size.
            Text(
                text = stringResource(R.string.vpn_disclosure_privacy_policy),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline
                ),
                modifier = Modifier.clickable { openPrivacyPolicy(context) }
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Arrangement.End packs both buttons against the right edge, with decline first,
            // accept last and an 8dp spacer between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    onClick = onDecline,
                    content = { Text(text = stringResource(R.string.vpn_disclosure_decline)) }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The fill reuses linkColor so the accept button matches the privacy link, with
                // white text on top.
                Button(
                    onClick = onAccept,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = linkColor,
                        contentColor = Color.White
                    ),
                    content = { Text(text = stringResource(R.string.vpn_disclosure_accept)) }
                )
            }
        }
    }
}
