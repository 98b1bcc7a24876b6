/*
 * Checks a trimmed issue key and comment, sends them through the view model's repository, and on
 * success records the returned comment, shows a notice, expands the ticket and reloads the ticket
 * list. All state lives in the view model's flows. isSubmitting is raised first and lowered in
 * finally on every path, and commentError is cleared up front so only this attempt's message can
 * show.
 */
package app.home

import kotlinx.coroutines.flow.update

internal class CommentSubmitter(
    private val viewModel: HomeViewModel,
    private val issueKey: String,
    private val comment: String,
) {
    suspend fun submit() {
        viewModel.isSubmitting.value = true
        viewModel.commentError.value = null
        try {
            val key = issueKey.trim()
            val text = comment.trim()
            when {
                // Blank checks run after trimming, so whitespace-only input is rejected; the key
                // is checked first, so at most one message appears.
                key.isBlank() -> viewModel.commentError.value = "Issue key is required"
                text.isBlank() -> viewModel.commentError.value = "Comment is required"
                else -> {
                    val result = viewModel.repository.checkCodeOnIo(
                        issueKey = key,
                        comment = text,
                        attachments = null
                    )
                    result.onSuccess { response ->
                        viewModel.newComment.value = response
                        // With a null response, newComment becomes null and the lists stay as they
                        // were, but the notice, expansion and refresh below still run.
                        if (response != null) {
                            // Appends to the key's list or starts one: {"A-1": [c1]} plus c2
                            // becomes {"A-1": [c1, c2]}, and a missing key becomes a one-item
                            // list.
                            viewModel.commentsByIssue.update { current ->
                                current + (key to ((current[key] ?: emptyList()) + response))
                            }
                            viewModel.pendingComments.update { current -> current - key }
                        }
                        viewModel.showNotice(
                            kind = "support",
                            title = "Support ticket updated",
                            message = "A new comment was added to ticket $key."
                        )
                        viewModel.setTicketExpanded(key, true)
                        viewModel.refreshTicketList()
                    }.onFailure { failure ->
                        viewModel.commentError.value = failure.message ?: "Failed to add support comment"
                    }
                }
            }
        } catch (exception: Exception) {
            // Catches exceptions thrown outside the Result, including from the success steps, and
            // uses the same fallback message.
            viewModel.commentError.value = exception.message ?: "Failed to add support comment"
        } finally {
            viewModel.isSubmitting.value = false
        }
    }
}
