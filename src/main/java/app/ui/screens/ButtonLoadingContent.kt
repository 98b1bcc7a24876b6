/*
 * Supplies button row content for the referral action: an optional small spinner, then a label
 * whose string resource depends on whether the user is joining the program or creating a link.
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

    internal class ButtonLoadingContent(
        private val loading: Boolean,
        private val isJoinProgram: Boolean,
    ) : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            // The spinner and its 8 dp gap are drawn only while loading, so the label shifts right
            // during a request and back when it ends.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                    color = Color(0xFF03243A),
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // When isJoinProgram is true the join-program string is shown, otherwise the
            // create-link string; loading never changes the text.
            Text(
                text =
                    if (isJoinProgram) {
                        stringResource(id = R.string.user_referral_join_program)
                    } else {
                        stringResource(id = R.string.user_referral_create_link)
                    },
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
