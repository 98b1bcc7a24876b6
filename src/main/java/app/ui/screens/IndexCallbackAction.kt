package app.ui.screens

/**
 * Binds a fixed index to the callback so it fits a no-argument slot.
 */
internal class IndexCallbackAction(
    private val NotificationsScreen: Function1<Int, Unit>,
    private val animatedContent: Int,
) : () -> Unit {
    override fun invoke() {
        NotificationsScreen(animatedContent)
    }
}
