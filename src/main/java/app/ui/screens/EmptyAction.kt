/*
 * A singleton no-op callback for any slot that needs a () -> Unit.
 */
package app.ui.screens

private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
