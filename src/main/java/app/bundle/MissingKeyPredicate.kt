/*
 * Adapts a Bundle into a string predicate that returns true when the key is absent, in either
 * mode.
 */
package app.bundle

import android.os.Bundle

class MissingKeyPredicate(val mode: Int, val bundle: Bundle) : (String) -> Boolean {

    fun isMissingKey(s: String): Boolean {
        return when (mode) {
            0 -> !bundle.containsKey(s)
            else -> !bundle.containsKey(s)
        }
    }

    override fun invoke(p1: String): Boolean = isMissingKey(p1)
}
