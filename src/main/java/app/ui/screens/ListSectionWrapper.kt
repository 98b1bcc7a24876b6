/*
 * Captures twelve values and, when invoked inside composition, forwards them by position to
 * PremiumSimpleModeActions.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ListSectionWrapper(
    private val contentPadding: Map<String, Any>,
    private val defaultContentPadding: Boolean,
    private val lazyListState: Boolean,
    private val OneTimeAd: Boolean,
    private val DarkGray: () -> Unit,
    private val lazyListItems: () -> Unit,
    private val lazyListState2: List<Any>,
    private val usePadding: String,
    private val navigationHandler: Function1<Any, Unit>,
    private val lazyListgetValue: Boolean,
    private val pullRefreshState: Function1<Any, Unit>,
    private val ChatScreen: Modifier,
) {
    @Composable
    operator fun invoke() {
        // The order here must match the parameter order of PremiumSimpleModeActions. Several
        // arguments share a type (Boolean, () -> Unit, Function1<Any, Unit>), so swapping two of
        // them would still compile.
        PremiumSimpleModeActions(
            contentPadding,
            defaultContentPadding,
            lazyListState,
            OneTimeAd,
            DarkGray,
            lazyListItems,
            lazyListState2,
            usePadding,
            navigationHandler,
            lazyListgetValue,
            pullRefreshState,
            ChatScreen
        )
    }
}
