package app.ui.screens

import androidx.compose.runtime.MutableState
import app.models.Device

/**
 * Click action shared by several screens; [kind] selects the behaviour.
 *
 * Kind 0: `callback(stateHolder)` then `onDone(false)`.
 * Kind 1: `callback(onDone.value)`, then clears both states.
 * Kind 2: `callback(onDone.id)`, then clears `stateHolder`.
 * Other kinds: if `onDone` is true or the `stateHolder` flag is set,
 *   `callback(false, false)`, else `callback(true, false)`.
 */
private class ActionRunnable(
    private val callback: Function<*>,
    private val onDone: Any?,
    private val stateHolder: Any?,
    private val kind: Int
) : () -> Unit {
    /**
     * This builds a kind 0 action: value lands in stateHolder and onDone in the onDone slot.
     */
    constructor(callback: (String) -> Unit, value: String, onDone: (Boolean) -> Unit) :
        this(callback, onDone, value, 0)

    /**
     * Function casts check only arity, so a callback with wrong parameter types fails only when
     * invoked.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                (callback as (String) -> Unit)
                    .invoke(stateHolder as String)
                (onDone as (Boolean) -> Unit).invoke(false)
            }
            1 -> {
                val state0 = onDone as MutableState<String>
                val state1 = stateHolder as MutableState<String>
                (callback as (String) -> Unit).invoke(state0.value)
                state0.value = ""
                state1.value = ""
            }
            2 -> {
                (callback as (String) -> Unit)
                    .invoke((onDone as Device).id)
                val state = stateHolder as MutableState<Any?>
                // stateHolder is cleared only after the callback has received the id.
                state.value = null
            }
            else -> {
                // The second argument is always false. The first is true only when onDone's value
                // is false and the flag is not truthy.
                val currentValue = (onDone as MutableState<Boolean>).value
                if (currentValue) {
                    (callback as (Boolean, Boolean) -> Unit).invoke(false, false)
                } else {
                    val flag = stateHolder as MutableState<Boolean>
                    if (flag.value) {
                        (callback as (Boolean, Boolean) -> Unit).invoke(false, false)
                    } else {
                        (callback as (Boolean, Boolean) -> Unit).invoke(true, false)
                    }
                }
            }
        }
    }
}
