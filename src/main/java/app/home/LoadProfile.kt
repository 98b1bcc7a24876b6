/*
 * Passes the repository's profile Result straight through, without touching view-model state.
 */
package app.home

suspend fun LoadProfile(viewModel: HomeViewModel): Result<app.models.PendingReferralBalanceResponse> {
    return viewModel.appRepository.fetchProfileOnIo()
}
