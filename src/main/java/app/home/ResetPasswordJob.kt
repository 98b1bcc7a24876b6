/*
 * Requests a password reset for the email through signInOnIo, moving mutableState from loading to
 * Outcome.second on success or to an ErrorResult.
 */
package app.home

class ResetPasswordJob(
    private val viewModel: AuthViewModel,
    private val email: String
) {
    suspend fun run() {
        viewModel.mutableState.value = LoadingResult.instance
        val result = viewModel.appRepository.signInOnIo(email)
        if (result.isSuccess) {
            viewModel.mutableState.value = Outcome.second
        } else {
            viewModel.mutableState.value =
                ErrorResult(result.exceptionOrNull()?.message ?: "Failed to send reset link")
        }
    }
}
