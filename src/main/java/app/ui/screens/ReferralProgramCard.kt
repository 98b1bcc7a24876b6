/*
 * Fills a column scope with a referral summary: the program name as a title and a cashback line
 * below it, inside a padded full-width column with 6 dp gaps. A null referral is accepted and
 * falls back to placeholder values. The cashback line takes its color from the caller, while the
 * title uses a fixed color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.ReferralProgram
import io.vless.client.R
import kotlin.jvm.internal.Lambda

class ReferralProgramCard(private val referral: ReferralProgram?, private val cashbackColor: Color) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // A null referral, or a name that is empty or only whitespace, shows the not-created
            // message; a name of three spaces, for example, fails takeIf and falls back to it.
            Text(
                text = referral?.programName
                    ?.takeIf { !it.isBlank() }
                    ?: stringResource(R.string.user_referral_program_not_created),
                color = Color(0xFFF4FAFF),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // A null referral, or a null cashback, formats as 0, so the format string still
            // receives a value to insert.
            Text(
                text = stringResource(R.string.user_referral_cashback_format, referral?.cashback ?: 0),
                color = cashbackColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
