/*
 * Fetches the page after the current one for a search query, appends its tickets to the shown list
 * and updates the paging state from the response. ticketsLoading brackets the work and is reset in
 * finally, and error is cleared at the start so only this load's failure shows.
 */
package app.home

import app.models.SupportTicket

internal class TicketLoader(
    private val pageSize: Int,
    private val viewModel: HomeViewModel,
    private val query: String,
) {
    suspend fun load() {
        viewModel.ticketsLoading.value = true
        viewModel.error.value = null
        try {
            // page holds the last loaded page, so after page 2 this requests 3.
            val nextPage = viewModel.page.value + 1
            val result = viewModel.repository.loadPageOnIo(
                page = nextPage,
                pageSize = pageSize,
                search = query
            )

            result.onSuccess { response ->
                val existing = viewModel.tickets.value
                // A null response or null issue list counts as an empty page.
                val incoming = (response?.issues as List<SupportTicket>?).orEmpty()
                // The next page goes after the tickets already shown; duplicates are dropped by ticket key
                val merged = (existing + incoming).toList().distinctBy { it.ticketKey }.toList()
                // distinctBy keeps the first copy, so a ticket already shown keeps its old data
                // even if the new page returns it again.
                viewModel.tickets.value = merged
                // If the response omits the page, nextPage is stored so the counter still
                // advances; a missing hasMore counts as no more pages.
                viewModel.page.value = response?.page ?: nextPage
                viewModel.hasMore.value = response?.hasMore ?: false
                viewModel.nextPageToken.value = response?.nextPageToken
            }.onFailure { failure ->
                viewModel.error.value = failure.message ?: "Failed to load support tickets"
            }
        } catch (exception: Exception) {
            viewModel.error.value = exception.message ?: "Failed to load support tickets"
        } finally {
            viewModel.ticketsLoading.value = false
        }
    }
}
