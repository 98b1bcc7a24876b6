package app.home

suspend fun LoadProfile(viewModel: HomeViewModel): Result<Profile> {
    // Failures stay inside the returned Result for the caller.
    return viewModel.appRepository.fetchProfileOnIo()
}
