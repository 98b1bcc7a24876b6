/*
 * Drives the auth state through a registration call: LoadingResult first, then EmptyResult on
 * success, or else an ErrorResult carrying the failure message, or "Unknown error" when it has
 * none.
 */
package app.home

suspend fun SignIn(viewModel: AuthViewModel, username: String, secret: String) {
    viewModel.mutableState.value = LoadingResult.instance
    val outRegisterUserOnIo = viewModel.appRepository.registerUserOnIo(username, secret)
    if (outRegisterUserOnIo.isSuccess) {
        viewModel.mutableState.value = EmptyResult.instance
        return
    }
    val throwableExceptionOrNull = outRegisterUserOnIo.exceptionOrNull()
    viewModel.mutableState.value = ErrorResult(throwableExceptionOrNull?.message ?: "Unknown error")
}
