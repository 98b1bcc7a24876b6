package app.home

/** The contact form of the home route: sent as a support ticket with the sender's address in the text. */
class SubmitEmailForm(
    private val viewModel: HomeViewModel,
    private val email: String,
    private val subject: String?,
    private val message: String?,
    private val details: String?,
) {
    suspend fun run() {
        viewModel.isSubmitting.value = true
        try {
            val text = listOfNotNull(message, details, "Reply to: $email").filter { it.isNotBlank() }.joinToString("\n\n")
            viewModel.CreateSupportTicket(subject?.takeIf { it.isNotBlank() } ?: "Contact form", text, null, null, null, null, false)
        } finally {
            viewModel.isSubmitting.value = false
        }
    }
}
