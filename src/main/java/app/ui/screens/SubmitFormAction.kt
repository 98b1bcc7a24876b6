/*
 * Sends the current values of four form states to onSubmit when invoked, with mode choosing how
 * each is read.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SubmitFormAction(val onSubmit: (String, String, String, Any) -> Unit, val issueKeyState: MutableState<String>, val commentState: MutableState<String>, val topicState: MutableState<String>, val flagState: MutableState<*>, val mode: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        val unit = this.invoke_2()
        return unit
    }

    fun invoke_2() {
        // Mode 0 trims only the issue key and casts the flag to String; any other mode also trims
        // the comment and casts the flag to Boolean, so flagState must hold the type its mode
        // expects or the cast throws.
        when (this.mode) {
            0 -> {
                val spacing = formFieldSpacing
                onSubmit.invoke(
                    (issueKeyState.value as String).trim(), commentState.value as String,
                    topicState.value as String, flagState.value as String
                )
            }
            else -> {
                val spacing = formFieldSpacing
                onSubmit.invoke(
                    (issueKeyState.value as String).trim(), (commentState.value as String).trim(),
                    topicState.value as String, flagState.value as Boolean
                )
            }
        }
        return
    }
}
