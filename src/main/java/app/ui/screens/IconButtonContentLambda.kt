/*
 * Captures the arguments of a referral link action button and passes them to
 * HomeScreenComponents.ReferralLinkActionButton when called with a composer.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class IconButtonContentLambda(
    val icon: ImageVector,
    val label: String,
    val color: Color,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // The incoming $changed is ignored; the stored changedFlags, with bit 0 set, go through
        // updateChangedFlags instead.
        HomeScreenComponents.ReferralLinkActionButton(
            icon, label, color, enabled, onClick, `$composer`, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
