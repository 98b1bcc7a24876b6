/*
 * Sends Telegram auth data through syncDeviceInfo and mirrors the outcome in the auth state:
 * LoadingResult during the call, EmptyResult on success, otherwise an ErrorResult with the failure
 * message or "Unknown error".
 */
package app.home

import app.models.TelegramAuthData

suspend fun SubmitProfile(viewModel: AuthViewModel, request: TelegramAuthData) {
    viewModel.mutableState.value = LoadingResult.instance
    val outSyncDeviceInfo = viewModel.appRepository.syncDeviceInfo(request)
    if (outSyncDeviceInfo.isSuccess) {
        viewModel.mutableState.value = EmptyResult.instance
        return
    }
    val throwableExceptionOrNull = outSyncDeviceInfo.exceptionOrNull()
    viewModel.mutableState.value = ErrorResult(throwableExceptionOrNull?.message ?: "Unknown error")
}
