/*
 * Sends the edited notification channels and push toggle to the server. It reads the current
 * server preferences first, keeps their contact fields and tokens, and replaces only the channels
 * and the preferred methods. On success the server's response is applied locally. If the
 * preferences are missing, the result is unsuccessful or an exception is thrown,
 * restorePreferences puts back the caller-supplied old values. saveResultMessage carries the
 * outcome in every case.
 */
package app.home

import app.models.NotificationPreferencesUpdate

suspend fun HomeViewModel.savePreferences(
    wasEnabled: Boolean,
    oldChannels: Set<String>,
    oldTopics: List<String>,
    workingChannels: Set<String>,
    workingEnabled: Boolean
) {
    // On any failure the previous local preferences are restored.
    saving.value = true
    try {
        // A null here means the preferences could not be read, so no update is sent.
        val current = fetchNotificationPreferences()
        if (current != null) {
            val updated = NotificationPreferencesUpdate(
                current.telegramId,
                current.email,
                current.fcmTokens,
                workingChannels.toList(),
                applyPushPreference(current.preferredMethods, workingEnabled)
            )
            val result = repository.updateNotificationPreferencesOnIo(updated)
            if (result.isSuccess) {
                result.getOrNull()?.let { applyNotificationPreferences(it) }
                saveResultMessage.value = "Notification preferences saved"
            } else {
                restorePreferences(wasEnabled, oldChannels, oldTopics)
                saveResultMessage.value =
                    result.exceptionOrNull()?.message ?: "Failed to update notification preferences"
            }
        } else {
            restorePreferences(wasEnabled, oldChannels, oldTopics)
            saveResultMessage.value = "Failed to load notification preferences"
        }
    } catch (e: Exception) {
        restorePreferences(wasEnabled, oldChannels, oldTopics)
        saveResultMessage.value = e.message ?: "Failed to update notification preferences"
    } finally {
        saving.value = false
    }
}
