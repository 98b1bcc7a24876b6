/*
 * Calls payInvoice with key and value on an API service and returns its Boolean, or any thrown
 * Exception, in a Result.
 */
package app.repository

internal class SaveValueCall(
    private val repository: AppRepository,
    private val key: String,
    private val value: String?,
) {
    suspend fun run(): Result<Boolean> = try {
        val api = repository.buildApiService()
        Result.success(api.payInvoice(key, value))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
