package app.features

/** Feature flags for the signed-in user. */
interface DeviceSession {
    suspend fun fetchFeatures()

    fun setUserId(userId: String?)
}
