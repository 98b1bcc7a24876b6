/*
 * Stores every argument of one UserAccountProfileFullView call and replays it through a
 * two-argument (Composer, Int) function, so the call can be passed around as one value and
 * composed again later.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.models.User

// Re-runs UserAccountProfileFullView with the captured arguments when its scope recomposes.
class ConfigSectionLambda(val config: User, val enabled: Boolean, val checked: Boolean, val visible: Boolean, val title: String, val onValueChange: Function4<*, *, *, *, *>, val onToggle: Function1<*, *>, val onLongPress: () -> Unit, val color: Long, val modifier: Modifier, val flags: Int, val defaults: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The callbacks are handed over uncalled, so UserAccountProfileFullView decides when
        // onValueChange, onToggle and onLongPress run.
        UserAccountProfileFullView(
            config = config,
            enabled = enabled,
            checked = checked,
            visible = visible,
            title = title,
            onValueChange = onValueChange,
            onToggle = onToggle,
            onLongPress = onLongPress,
            color = color,
            modifier = modifier
        )
    }
}
