package app.home

class RegisterJob(
    private val viewModel: HomeViewModel2,
    private val email: String,
    private val password: String,
    private val code: String
) {
    suspend fun run() {
        viewModel.mutableState.value = LoadingResult
        val verifyResult = viewModel.appRepository.submitCodeOnIo(
            RegisterRequest(
                email = email,
                password = password,
                code = code,
            )
        )
        // A rejected code stops the job before the second call is made.
        if (verifyResult.isFailure) {
            viewModel.mutableState.value =
                ErrorResult(verifyResult.exceptionOrNull()?.message ?: "Registration failed")
            return
        }
        // Reuses the email and password that were just submitted.
        val loginResult = viewModel.appRepository.registerUserOnIo(email, password)
        if (loginResult.isFailure) {
            viewModel.mutableState.value =
                ErrorResult(loginResult.exceptionOrNull()?.message ?: "Login after registration failed")
            return
        }
        // Reached only when both calls succeeded.
        viewModel.mutableState.value = EmptyResult
    }
}
