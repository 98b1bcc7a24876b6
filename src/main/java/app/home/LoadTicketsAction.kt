/*
 * Loads one page of support tickets and copies the list, page number, hasMore flag and next-page
 * token into the view model. It replaces the stored list instead of appending to it.
 */
package app.home

import app.models.SupportTicket

class LoadTicketsAction(private val viewModel: HomeViewModel, private val page: Int) {
    suspend operator fun invoke() {
        viewModel.ticketsLoading.value = true
        viewModel.ticketsError.value = null
        try {
            // The first argument is fixed at 1 and the third is null, so only the page number
            // comes from the caller.
            val result = viewModel.appRepository.loadPageOnIo(1, page, null)
            if (result.isSuccess) {
                val response = result.getOrNull()
                viewModel.tickets.value = (response?.issues as List<SupportTicket>?).orEmpty()
                // A null response leaves page 0, hasMore false and a null token.
                viewModel.ticketPage.value = response?.page?:0
                viewModel.ticketsHasMore.value = response?.hasMore == true
                viewModel.ticketsNextPageToken.value = response?.nextPageToken
            } else {
                viewModel.ticketsError.value = result.exceptionOrNull()?.message?:"Failed to load support tickets"
            }
        } catch (exception: java.lang.Exception) {
            viewModel.ticketsError.value =  exception.message?:"Failed to load support tickets"
        } finally {
            viewModel.ticketsLoading.value = false
        }
    }
}
