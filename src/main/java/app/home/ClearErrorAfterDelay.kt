/*
 * After two seconds, resets the auth state to Outcome.first, but only if it still holds an error.
 */
package app.home

import kotlinx.coroutines.delay

suspend fun ClearErrorAfterDelay(viewModel: AuthViewModel) {
    delay(2000)
    if (viewModel.mutableState.value is ErrorResult) {
        viewModel.mutableState.value = Outcome.first
    }
}
