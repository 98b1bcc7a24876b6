/*
 * Captures a selected index, a selection callback, a modifier and a navigation-bar flag, so that
 * invoking this object from composition renders BottomSegmentedMenuBar with them.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ClickableWrapper(
    private val selectedIndex: Int,
    private val onSelect: Function1<Int, Unit>,
    private val modifier: Modifier,
    private val hasNavigationBar: Boolean,
) {
    @Composable
    operator fun invoke() {
        BottomSegmentedMenuBar(
            selectedIndex,
            onSelect,
            modifier,
            hasNavigationBar
        )
    }
}
