/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package app.ui.screens

object NoOpBooleanLambda : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // noop
    }
}
