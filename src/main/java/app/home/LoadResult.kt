/*
 * Returns the repository's settings Result unchanged; the caller decides how to handle failure.
 */
package app.home

suspend fun LoadResult(viewModel: HomeViewModel): Result<app.models.Balance> {
    return viewModel.appRepository.fetchSettingsOnIo()
}
