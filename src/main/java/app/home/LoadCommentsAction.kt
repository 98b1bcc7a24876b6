/*
 * Loads comments for one ticket and stores the comments, errors and loading marks keyed by ticket
 * id, so several tickets can load at the same time without overwriting each other.
 */
package app.home

import kotlinx.coroutines.flow.update

class LoadCommentsAction(
    private val limit: Int,
    private val viewModel: HomeViewModel,
    private val ticketId: String
) {
    suspend operator fun invoke() {
        // Marks the ticket as loading and clears its old error before the request. The finally
        // block removes the mark on every path.
        viewModel.loadingCommentIds.update { it + ticketId }
        viewModel.commentErrors.update { it - ticketId }
        try {
            val result = viewModel.appRepository.loadItemOnIo(limit, ticketId)
            if (result.isSuccess) {
                // A successful null result is stored as an empty list and replaces any earlier
                // comments for this ticket.
                viewModel.comments.update { it + (ticketId to (result.getOrNull() ?: emptyList())) }
                viewModel.commentErrors.update { it - ticketId }
            } else {
                viewModel.commentErrors.update {
                    it + (ticketId to (result.exceptionOrNull()?.message ?: "Failed to load support comments"))
                }
            }
        } catch (exception: java.lang.Exception) {
            viewModel.commentErrors.update { it + (ticketId to ( exception.message?:"Failed to load support comments")) }
        } finally {
            viewModel.loadingCommentIds.update { it - ticketId }
        }
    }
}
