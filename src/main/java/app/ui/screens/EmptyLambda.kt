/*
 * Provides one shared no-op callback for any parameter that needs a () -> Unit.
 */
package app.ui.screens

import kotlin.jvm.internal.Lambda

class EmptyLambda(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val EMPTY = EmptyLambda(0)
    }
}
