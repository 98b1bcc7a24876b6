/*
 * Adapts a no-argument thunk to a one-argument function that ignores its argument.
 */
package app.util.thunk

class ThunkAdapter(val mode: Int, val thunk: () -> Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> thunk()
            else -> thunk()
        }
}
