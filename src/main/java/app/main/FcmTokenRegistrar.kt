/*
 * Sends an FCM token to the app repository and logs the result under the VlessApp tag, as a
 * warning with the exception on failure or as info on success.
 */
package app.main

import android.util.Log
import app.api.ApiClientFactory

class FcmTokenRegistrar(private val token: String) {
    suspend fun run() {
        val repo = ApiClientFactory.appRepository
        val result = repo.registerFcmToken(token)

        if (result.isFailure) {
            Log.w(
                "VlessApp",
                "Failed to register FCM token",
                result.exceptionOrNull()
            )
        } else {
            Log.i("VlessApp", "FCM token registered on notifications service")
        }
    }
}
