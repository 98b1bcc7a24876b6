/*
 * Registers a user in two repository steps: it submits the RegisterRequest, then calls
 * registerUserOnIo with the same credentials. Progress is reported through mutableState as
 * loading, then an error or empty.
 */
package app.home

import app.models.RegisterRequest

class RegisterJob(
    private val viewModel: AuthViewModel,
    private val username: String,
    private val password: String,
    private val email: String
) {
    suspend fun run() {
        viewModel.mutableState.value = LoadingResult.instance
        val verifyResult = viewModel.appRepository.submitCodeOnIo(
            RegisterRequest(
                username,
                password,
                email,
            )
        )
        // A failure here returns early, so the second step never runs.
        if (verifyResult.isFailure) {
            viewModel.mutableState.value =
                ErrorResult(verifyResult.exceptionOrNull()?.message ?: "Registration failed")
            return
        }
        // Reuses the username and password that were just submitted.
        val loginResult = viewModel.appRepository.registerUserOnIo(username, password)
        if (loginResult.isFailure) {
            viewModel.mutableState.value =
                ErrorResult(loginResult.exceptionOrNull()?.message ?: "Login after registration failed")
            return
        }
        // Only reached when both steps succeeded.
        viewModel.mutableState.value = EmptyResult.instance
    }
}
