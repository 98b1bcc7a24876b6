/*
 * Wraps a string callback and a fixed message as a no-argument function. Whatever value actionKind
 * holds, every branch of invoke ends in the same call, callback(message).
 */
package app.ui.screens

/**
 * Passes the message to the callback.
 */
internal class DispatchCallback(
    private val callback: (String) -> Unit,
    private val message: String,
    private val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 ->
                when (actionKind) {
                    0 -> callback(message)
                    else -> callback(message)
                }
            else ->
                when (actionKind) {
                    0 -> callback(message)
                    else -> callback(message)
                }
        }
    }
}
