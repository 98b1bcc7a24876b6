/*
 * Submits an account deletion request through the repository's fetchGuestOnIo call. It stores the
 * returned account and a status message in the view model while a busy flag is raised.
 */
package app.home

import kotlin.coroutines.cancellation.CancellationException

internal class RequestAccountDeletionAction(
    private val viewModel: AccountViewModel
) {
    suspend fun run() {
        viewModel.isRequestingAccountDeletion.value = true
        viewModel.accountDeletionMessage.value = null
        try {
            val result = viewModel.repository.fetchGuestOnIo()
            if (result.isSuccess) {
                val updatedAccount = result.getOrNull()
                // A success with a null value still overwrites the stored account with null.
                viewModel.account.value = updatedAccount
                viewModel.accountDeletionMessage.value = "Account deletion request submitted"
            } else {
                viewModel.accountDeletionMessage.value =
                    result.exceptionOrNull()?.message ?: "Failed to request account deletion"
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not reported as a failure message.
            throw e
        } catch (e: Exception) {
            viewModel.accountDeletionMessage.value = e.message ?: "Failed to request account deletion"
        } finally {
            viewModel.isRequestingAccountDeletion.value = false
        }
    }
}
