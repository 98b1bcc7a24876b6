/*
 * Provides one shared callback that accepts a String and ignores it.
 */
package app.ui.screens

import kotlin.jvm.internal.Lambda

class EmptyStringLambda(arity: Int) : Lambda<Unit>(arity), (String) -> Unit {
    override fun invoke(text: String) {}

    companion object {
        @JvmField
        val EMPTY = EmptyStringLambda(1)
    }
}
