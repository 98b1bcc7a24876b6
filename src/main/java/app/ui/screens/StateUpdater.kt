package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

/**
 * Writes the received value into [state]. [mode] selects the kind of value:
 * Boolean, a text layout result that shrinks the font size, a focus state or a String.
 */
class StateUpdater(
    state: MutableState<*>,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    // Holds a Boolean, TextUnit or String depending on mode.
    @Suppress("UNCHECKED_CAST")
    val state: MutableState<Any?> = state as MutableState<Any?>

    override fun invoke(p1: Any?) {
        when (mode) {
            // Modes 0, 1 and 14 expect a Boolean; any other argument type throws
            // ClassCastException.
            0, 1, 14 -> invoke(p1 as Boolean)
            2 -> {
                val result = p1 as TextLayoutResult
                // On overflow, shrink the font size by 10% while it is above 14.sp.
                if (result.hasVisualOverflow) {
                    // The state must hold an sp value here, because comparing it with 14.sp
                    // requires matching units.
                    val fontSize = state.value as TextUnit
                    if (fontSize > 14.sp) {
                        // The check runs before each shrink, so the size can end below 14.sp: 20 →
                        // 18 → 16.2 → 14.58 → 13.122, then it stops.
                        state.value = (state.value as TextUnit) * 0.9f
                    }
                }
            }
            in 3..7 -> invoke(p1 as FocusState)
            else -> updateText(p1 as String)
        }
    }

    fun invoke(focusState: FocusState) {
        // Only the focused flag is stored; the rest of the focus state is dropped.
        state.value = focusState.isFocused
    }

    fun invoke(value: Boolean) {
        state.value = value
    }

    fun updateText(value: String) {
        state.value = value
    }
}
