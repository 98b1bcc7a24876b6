/*
 * Maps a numeric action id to a fixed write into one shared MutableState, so a single class can
 * back many parameterless callbacks.
 */
package app.main

import android.util.Log
import androidx.compose.runtime.MutableState
import app.ui.screens.LegalDocument

class StateAction(private val state: MutableState<Any?>, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        val s = state
        when (actionId) {
            0 -> {
                s.value = false
                Log.i(
                    "VPN_DISCLOSURE",
                    "VPN_DISCLOSURE_CANCELLED"
                )
            }
            1 -> s.value = false
            2 -> s.value = false
            3 -> s.value = true
            4 -> s.value = false
            5 -> s.value = false
            6 -> s.value = true
            7 -> s.value = false
            // Ids 8 and 24, and any unlisted id, toggle the value and need it to hold a Boolean:
            // false becomes true, while a null or non-Boolean value throws on the cast.
            8 -> s.value = !(s.value as Boolean)
            // Unlike the Boolean ids, 9, 10 and 19 to 21 store 0, a LegalDocument or null, so the
            // state's type depends on the caller.
            9 -> s.value = 0
            10 -> s.value = LegalDocument.USER_AGREEMENT
            11 -> s.value = false
            12 -> s.value = false
            13 -> s.value = false
            14 -> s.value = false
            15 -> s.value = true
            16 -> s.value = false
            17 -> s.value = false
            18 -> s.value = true
            19 -> s.value = null
            20 -> s.value = null
            21 -> s.value = null
            22 -> s.value = false
            23 -> s.value = true
            24 -> s.value = !(s.value as Boolean)
            else -> s.value = !(s.value as Boolean)
        }
    }
}
