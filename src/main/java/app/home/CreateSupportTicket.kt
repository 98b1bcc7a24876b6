/*
 * Validates and submits a support ticket. isCreating tracks the call and createError holds any
 * failure. Both text fields are trimmed and must be non-blank. The priority is normalized, and the
 * attachment check chooses between appRepository.submitWithFilesOnIo and requestPinOnIo. On
 * success the response goes into createdTicket, an event is posted, and the support screen opens
 * only when navigate is true.
 */
package app.home

import app.models.SupportCreateTicketResponse

/**
 * Creates a support ticket. When attachment bytes and a non-blank filename are
 * both present the ticket is submitted together with the file; otherwise a
 * plain ticket is submitted.
 */
suspend fun HomeViewModel.CreateSupportTicket(
    summary: String,
    description: String,
    priority: String?,
    attachmentBytes: ByteArray?,
    attachmentFilename: String?,
    attachmentMime: String?,
    navigate: Boolean
) {
    // createError is cleared before validation so that an earlier message does not linger. The
    // finally block resets isCreating even on the early returns below.
    isCreating.value = true
    createError.value = null
    try {
        val trimmedSummary = summary.trim()
        val trimmedDescription = description.trim()
        if (trimmedSummary.isBlank()) { createError.value = "Summary is required"; return }
        if (trimmedDescription.isBlank()) { createError.value = "Description is required"; return }

        // A null or whitespace-only priority becomes null. Known words match case-insensitively,
        // so " MED " becomes "Medium". Any other text, such as "Urgent ", passes through trimmed
        // with its case kept.
        val normalizedPriority = priority?.trim()?.takeIf { it.isNotEmpty() }?.let {
            when (it.lowercase()) {
                "low" -> "Low"
                "medium", "med" -> "Medium"
                "high" -> "High"
                else -> it
            }
        }

        // An empty byte array or a blank filename sends a plain ticket and ignores the attachment
        // arguments. This check is what makes the non-null assertions below hold.
        val hasAttachment = (attachmentBytes?.isNotEmpty() == true) && !attachmentFilename.isNullOrBlank()

        // The upload call yields a pair whose first element is the created ticket.
        val result: Result<SupportCreateTicketResponse?> = if (hasAttachment) {
            appRepository.submitWithFilesOnIo(
                summary = trimmedSummary,
                description = trimmedDescription,
                priority = normalizedPriority,
                attachmentBytes = attachmentBytes!!,
                attachmentFilename = attachmentFilename!!,
                attachmentMime = attachmentMime,
                department = null
            ).map { it.first }
        } else {
            appRepository.requestPinOnIo(
                summary = trimmedSummary,
                description = trimmedDescription,
                priority = normalizedPriority,
                department = null
            )
        }

        if (result.isSuccess) {
            val response = result.getOrNull()
            createdTicket.value = response
            postEvent(
                topic = "support",
                title = "Support ticket created",
                message = buildString {
                    append("Ticket created")
                    // A null response or a blank key gives "Ticket created.", while a key K gives
                    // "Ticket created: K.".
                    if (!response?.key.isNullOrBlank()) append(": ${response?.key}")
                    append(".")
                }
            )
            if (navigate) openSupportScreen()
        } else {
            // Repository failures reported through Result land here, whereas thrown exceptions are
            // caught below. Both fall back to the same generic message when no message exists.
            createError.value = result.exceptionOrNull()?.message ?: "Failed to create support ticket"
        }
    } catch (ex: Exception) {
        createError.value = ex.message ?: "Failed to create support ticket"
    } finally {
        isCreating.value = false
    }
}
