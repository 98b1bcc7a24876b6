package app.home

suspend fun LoadResult(viewModel: HomeViewModel): Result<Settings> {
    // Failures stay inside the returned Result; nothing is unwrapped here.
    return viewModel.appRepository.fetchSettingsOnIo()
}
