/*
 * Requests a code from the owner's API service with a fixed scope list and the device model,
 * wrapping the reply or any exception in a Result.
 */
package app.repository

import android.os.Build
import app.models.TelegramCodeRequest

internal class SendDeviceInfoCoroutine(
    private val owner: AppRepository,
) {
    suspend operator fun invoke() = try {
        val request = TelegramCodeRequest(listOf("self:*"), Build.MODEL)
        Result.success(owner.createApiService().requestTelegramCode(request))
    } catch (error: Exception) {
        Result.failure(error)
    }
}
