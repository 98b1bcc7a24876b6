/*
 * Binds an index to an Int callback and calls it when invoked.
 */
package app.ui.screens

internal class IndexCallbackAction(
    private val onSelect: Function1<Int, Unit>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
