/*
 * Mode 0 returns the argument unchanged; any other mode returns whether it is null.
 */
package app.util.sequence

class NullCheck(val mode: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> p1
            else -> p1 == null
        }

    companion object {
        val identity = NullCheck(0)
        val isNull = NullCheck(1)
    }
}
