/*
 * Renders a TextButton whose click callback is a ClickActionLambda over the pressed state and
 * onClick. The callback is kept in composition memory, so recompositions reuse one instance until
 * either input changes. Tracing brackets the body only while a trace is running.
 */
package app.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class ButtonLambda(
    val pressedState: MutableState<Boolean>,
    val onClick: () -> Unit,
    val isEnabled: Boolean,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the change flags show no change and the composer allows
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1617090548, changed, -1,
                    "io.vless.client.ui.screens.UserAccountProfileFullView.<anonymous>.<anonymous> (AndroidHomeScreen.kt:3054)",
                )
            }
            // Remembers the click callback, recreating it when the state or the callback changes
            composer.startReplaceableGroup(43362561)
            val stateChanged = composer.changed(pressedState)
            val inputsChanged = stateChanged or composer.changedInstance(onClick)
            var action = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the first composition
            // always builds the action.
            if (inputsChanged || action == Composer.Empty) {
                action = ClickActionLambda(onClick, pressedState, 0)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            // The remembered instance is cast back to a plain callback. TextButton receives it
            // along with isEnabled and the shared ButtonStyles.textButtonContent content.
            TextButton(
                action as () -> Unit,
                null,
                isEnabled,
                null,
                null,
                null,
                null,
                null,
                null,
                ButtonStyles.textButtonContent,
                composer,
                805306368,
                506,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
