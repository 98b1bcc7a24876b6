/*
 * A shared no-op callback; calling it does nothing and returns at once.
 */
package app.ui.screens

object EmptyActionLambda : () -> Unit {

    override fun invoke() {
    }
}
