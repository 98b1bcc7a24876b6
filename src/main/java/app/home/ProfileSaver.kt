/*
 * Turns profile form fields plus the current user into an UpdateUserRequest, skips the repository
 * call when nothing differs, and stores the returned user on success. isSaving is lowered in
 * finally, so it also resets after either early return. saveMessage ends up holding a single
 * outcome message, or stays null if the request succeeds but the success block throws.
 */
package app.home

import app.models.UpdateUserRequest

internal class ProfileSaver(
    private val viewModel: HomeViewModel,
    private val email: String,
    private val firstName: String,
    private val lastName: String,
    private val language: String?,
) {
    suspend fun save() {
        // Read once, so the change check and the request both use this same snapshot.
        val user = viewModel.user.value
        viewModel.isSaving.value = true
        viewModel.saveMessage.value = null

        try {
            val nextEmail = email.trim()
            if (nextEmail.isBlank()) {
                viewModel.saveMessage.value = "Email is required"
                return
            }

            val nextFirstName = viewModel.resolveField(firstName)
            val nextLastName = viewModel.resolveField(lastName)
            // The Telegram username comes from the stored user rather than the form.
            val nextTelegramUsername = viewModel.resolveField(user?.telegramUsername)
            val supportedLanguages = setOf("ru", "en", "es", "fa", "fr", "vi")
            // " FR " becomes "fr" and is kept; an unsupported value such as "de" falls back to the
            // user's language, then to "en".
            val nextLanguage = language?.trim()?.lowercase()?.takeIf { it in supportedLanguages }
                ?: user?.language
                ?: "en"

            // A missing user always counts as a change, so the request is sent.
            val hasChanges = user == null ||
                    nextEmail != user.email ||
                    nextFirstName != user.firstName ||
                    nextLastName != user.lastName ||
                    nextTelegramUsername != user.telegramUsername ||
                    nextLanguage != user.language
            if (!hasChanges) {
                viewModel.saveMessage.value = "No profile changes to save"
                return
            }

            // Arguments are positional and must keep the request constructor's order; the image is
            // passed through from the stored user unchanged.
            val result = viewModel.repository.uploadLogOnIo(
                UpdateUserRequest(
                    nextEmail,
                    nextFirstName,
                    nextLastName,
                    nextTelegramUsername,
                    user?.image,
                    nextLanguage,
                )
            )
            result.onSuccess {
                // The saved profile replaces the current one, so the next save compares against
                // it.
                viewModel.user.value = it
                viewModel.saveMessage.value = "Account profile updated"
            }.onFailure { failure ->
                viewModel.saveMessage.value = failure.message ?: "Failed to update account profile"
            }
        } catch (exception: Exception) {
            viewModel.saveMessage.value = exception.message ?: "Failed to update account profile"
        } finally {
            viewModel.isSaving.value = false
        }
    }
}
