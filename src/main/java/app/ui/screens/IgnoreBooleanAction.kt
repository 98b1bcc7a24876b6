package app.ui.screens

/**
 * Shared no-op for slots that require a (Boolean) -> Unit callback.
 */
internal object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The value is intentionally ignored.
    }
}
