/*
 * Resets an authentication form when invoked with two Boolean arguments. It stores them in two
 * shared flags, clears every field and server error, and returns the view model's state to
 * Outcome.first. The caller owns all the MutableState holders, so these writes reach whatever
 * reads them.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.home.AuthViewModel
import app.home.Outcome
import kotlin.jvm.internal.Lambda

class ClearFormStateHandler(
    private val viewModel: AuthViewModel,
    private val primaryFlag: MutableState<Boolean>,
    private val secondaryFlag: MutableState<Boolean>,
    private val emailError: MutableState<String?>,
    private val passwordError: MutableState<String?>,
    private val nameError: MutableState<String?>,
    private val phoneError: MutableState<String?>,
    private val codeError: MutableState<String?>,
    private val serverError: MutableState<String?>,
    private val acceptedFlag: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) = Unit.also {
        // Both arguments must be Boolean; any other type, including null, throws
        // ClassCastException before any state is changed.
        val first = p1 as Boolean
        val second = p2 as Boolean
        primaryFlag.value = first
        secondaryFlag.value = second
        emailError.value = null
        passwordError.value = null
        nameError.value = null
        phoneError.value = null
        codeError.value = null
        serverError.value = null
        // Acceptance is reset only when both flags are cleared
        if (!first && !second) {
            acceptedFlag.value = false
        }
        viewModel.mutableState.value = Outcome.first
    }
}
