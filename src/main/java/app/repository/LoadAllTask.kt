package app.repository

private class LoadAllTask(
    private val repo: AppRepository
) {
    /**
     * Errors from building the user API or listing devices become failure.
     */
    suspend fun run(): Result<Any> = try {
        val userApi = repo.buildUserApi()
        val devices = userApi.getDevices()
        Result.success(devices)
    } catch (e: Exception) { Result.failure(e) }
}
