package app.ui.screens

import kotlin.jvm.internal.Lambda

class ListItemMapper(
    val mapper: (Any?) -> Any?,
    val items: List<Any?>,
    val mode: Int,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    // Every mode maps the item at the given index the same way.
    override fun invoke(p1: Int): Any? {
        // p1 must be a valid index into items, otherwise IndexOutOfBoundsException.
        return mapper(items[p1])
    }
}
