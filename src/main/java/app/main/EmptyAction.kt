/*
 * Callback that does nothing; the two shared instances differ only by constructor argument.
 */
package app.main

class EmptyAction(kind: Int) : () -> Unit {
    // No-op callback
    override fun invoke() {
    }

    companion object {
        val defaultInstance: EmptyAction = EmptyAction(0)
        val alternateInstance: EmptyAction = EmptyAction(1)
    }
}
