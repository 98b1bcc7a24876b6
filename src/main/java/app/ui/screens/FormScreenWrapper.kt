/*
 * Replays one FormScreen call with its captured arguments and the composer passed to invoke.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class FormScreenWrapper(val issueKey: String, val comment: String, val onEdit: () -> Unit, val onDone: () -> Unit, val color: Long, val modifier: Modifier, val changedFlags: Int, val defaultMask: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?): Unit {
        (changed as Number).toInt()
        FormScreen(
            this.issueKey, this.comment, this.onEdit, this.onDone, this.color,
            this.modifier, composer as Composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1), this.defaultMask
        )
        return
    }
}
