/*
 * Changes a password through the repository while driving three view-model holders: a loading
 * flag, a message and a result. The loading flag is raised first and cleared in finally on every
 * path, whether the call succeeds, returns a failed Result or throws.
 */
package app.home

import kotlin.coroutines.cancellation.CancellationException

suspend fun ChangePassword(viewModel: HomeViewModel, password: String) {
    viewModel.passwordLoading.value = true
    viewModel.passwordError.value = null
    try {
        val trim = password.trim()
        // Length is checked after trimming, so " abc1234 " (7 characters once trimmed) is rejected
        // without calling the repository.
        if (trim.length >= 8) {
            val outFetchMetaOnIo = viewModel.appRepository.fetchMetaOnIo(trim)
            if (outFetchMetaOnIo.isSuccess) {
                viewModel.passwordResult.value = outFetchMetaOnIo.getOrNull()
                viewModel.passwordError.value = "Password updated"
            } else {
                val str = "Failed to change password"
                viewModel.passwordError.value = outFetchMetaOnIo.exceptionOrNull()?.message ?: str
            }
        } else {
            viewModel.passwordError.value = "Password must be at least 8 characters"
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.passwordError.value = e.message ?: "Failed to change password"
    } finally {
        viewModel.passwordLoading.value = false
    }
}
