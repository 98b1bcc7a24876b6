/*
 * Mode 0 inserts target into the list at index, mode 1 replaces the element there, and any other
 * mode records in a shared MutableState which index currently has focus.
 */
package app.ui.focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusAwareAction(val index: Int, val mode: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> {
                val list = p1 as ArrayList<Any?>
                list.add(index, target)
                Unit
            }
            1 -> {
                val list = p1 as ArrayList<Any?>
                // Returns the replaced element, as ArrayList.set does, rather than Unit.
                list.set(index, target)
            }
            else -> {
                val state = p1 as FocusState
                if (state.isFocused) {
                    val mutableState = target as MutableState<Int?>
                    mutableState.value = index
                } else {
                    val mutableState = target as MutableState<Int?>
                    val current = mutableState.value
                    // Clears only if this index still owns focus, so a late blur never erases
                    // another index's focus.
                    if (current != null && current == index) {
                        mutableState.value = null
                    }
                }
                Unit
            }
        }
}
