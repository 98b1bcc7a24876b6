/*
 * Singleton function object whose invocation does nothing, usable wherever a () -> Unit is
 * expected.
 */
package app.ui.screens

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
