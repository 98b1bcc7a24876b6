package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ClickableWrapper(
    private val NavigationBar: Int,
    private val hasBottomNavigationBar: Function1<Int, Unit>,
    private val item: Modifier,
    private val hasNavigationBar: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Arguments pass positionally in BottomSegmentedMenuBar's order; keep them aligned when
        // that order changes.
        BottomSegmentedMenuBar(
            NavigationBar,
            hasBottomNavigationBar,
            item,
            hasNavigationBar
        )
    }
}
