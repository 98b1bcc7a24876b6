/*
 * Forwards a two-argument call to showNotificationCenterFullView. It passes every stored
 * constructor value unchanged, together with the Composer taken from the first argument and
 * changed flags recomputed from flags. The second argument must be a Number, but its value is
 * ignored.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class NotificationChannelSection(
    private val items: List<*>,
    private val selectedIndex: Int,
    private val enabled: Boolean,
    private val title: String,
    private val selectedKeys: Set<*>,
    private val subtitle: String,
    private val leadingContent: () -> Unit,
    private val trailingContent: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val onChange: (Any?) -> Unit,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // OR-ing with 1 sets the lowest bit before updateChangedFlags runs; with flags 0 its input
        // becomes 1, and with flags 6 it becomes 7.
        val changed = updateChangedFlags(flags or 1)
        val composer = p1 as Composer
        (p2 as Number).toInt()
        showNotificationCenterFullView(
            items = items,
            selectedIndex = selectedIndex,
            enabled = enabled,
            title = title,
            selectedKeys = selectedKeys,
            subtitle = subtitle,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            onSelect = onSelect,
            onChange = onChange,
            composer = composer,
            changedFlags = changed
        )
    }
}
