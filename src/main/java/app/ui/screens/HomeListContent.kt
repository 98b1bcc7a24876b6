/*
 * Fills a lazy list with one FeedItemRow per feed item, followed by an optional progress footer.
 * ListItemMapper builds both the item keys and the content types from the same items list, with
 * different selectors and numeric arguments.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

internal class HomeListContent(
    private val items: List<FeedItem>,
    private val showFooter: Boolean,
    private val context: Context,
    private val footerColor: Color,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val key = SelectorLambda.FEED_ITEM_ID
        val contentType = SelectorLambda.NOOP_9
        val items = items
        scope.items(
            count = items.size,
            key = { index -> ListItemMapper(key, items, 3)(index)!! },
            contentType =
                ListItemMapper(
                    contentType,
                    items,
                    4,
                ),
            itemContent = { index -> FeedItemRow(items[index], context) },
        )
        // The footer is added after all the feed rows, and only when showFooter is true.
        if (showFooter) {
            scope.item { ProgressItemLambda(footerColor)(this) }
        }
    }
}
