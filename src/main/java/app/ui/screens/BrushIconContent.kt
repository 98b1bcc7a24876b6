/*
 * Holds every argument for one SettingsToggleTile call and replays that call when invoked as
 * composable content with a Composer and change flags. The changedInt passed in is ignored.
 * Instead, the stored changed value has its lowest bit set, is passed through updateChangedFlags,
 * and goes to the tile along with defaults, which is passed unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class BrushIconContent : (Composer, Int) -> Unit {
    
    val vector: ImageVector
    val title: String
    val subtitle: String
    val enabled: Boolean
    val onChange: (Boolean) -> Unit
    val iconColor: Color
    val brush: Brush
    val trailingEnabled: Boolean
    val trailing: (Composer, Int) -> Unit
    /**
     * These are change flags from the call site; for changed = 4, the value handed to
     * updateChangedFlags is 5.
     */
    val changed: Int
    val defaults: Int

    constructor(
        vector: ImageVector,
        title: String,
        subtitle: String,
        enabled: Boolean,
        onChange: (Boolean) -> Unit,
        iconColor: Color,
        brush: Brush,
        trailingEnabled: Boolean,
        trailing: (Composer, Int) -> Unit,
        changed: Int,
        defaults: Int
    ) {
        this.vector = vector
        this.title = title
        this.subtitle = subtitle
        this.enabled = enabled
        this.onChange = onChange
        this.iconColor = iconColor
        this.brush = brush
        this.trailingEnabled = trailingEnabled
        this.trailing = trailing
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Each invocation passes the captured values again in the same order, so the tile gets what
     * was stored at construction, not fresh values.
     */
    override fun invoke(composer: Composer, changedInt: Int) {
        SettingsToggleTile(
            vector = vector,
            title = title,
            subtitle = subtitle,
            enabled = enabled,
            onChange = onChange,
            iconColor = iconColor,
            brush = brush,
            trailingEnabled = trailingEnabled,
            trailing = trailing,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }

}
