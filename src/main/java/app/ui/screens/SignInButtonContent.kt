/*
 * Fills a sign-in button's content with either a spinner and a waiting message or a send icon and
 * a sign-in label, chosen by isPolling. Both branches use a 20 dp leading element, a 10 dp gap and
 * SemiBold 16 sp text, so the button keeps a steady size when the state flips. The RowScope
 * receiver means it can only be called inside a Row, such as a button's content lambda. It nests
 * its own Row and does not use that scope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.vless.client.R

@Composable
fun RowScope.SignInButtonContent(isPolling: Boolean) {
    // The inner Row centers its children on both axes but has no fill modifier, so where it sits
    // inside the outer row depends on the caller's arrangement.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isPolling) {
            // A 20 dp spinner with a 2 dp white stroke takes the same footprint as the icon in the
            // other branch.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp,
                color = Color.White
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The explicit fontSize and fontWeight override those values from titleMedium, while
            // the rest of the style still comes from the typography.
            Text(
                text = stringResource(R.string.waiting_for_confirmation),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        } else {
            Icon(
                Icons.Default.Send,
                contentDescription = stringResource(R.string.telegram_icon_content_description),
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.sign_in_telegram),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
