/*
 * Bridges a generic two-argument call into one of two login screens, passing the stored content,
 * view model and recomputed changed flags.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.home.AuthViewModel
import kotlin.jvm.internal.Lambda

class ComposableWrapper(
    private val content: () -> Unit,
    private val state: AuthViewModel,
    private val changedFlags: Int,
    private val kind: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val changed = updateChangedFlags(changedFlags or 1)
        // p1 must be a Composer and p2 a Number, or the casts throw; p2's value is read but
        // discarded.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Only kind 0 gives the mobile layout; any other value, negatives included, gives the TV
        // one.
        when (kind) {
            0 -> MobileLoginScreen(content, state, composer, changed)
            else -> TvLoginScreen(content, state, composer, changed)
        }
    }
}
