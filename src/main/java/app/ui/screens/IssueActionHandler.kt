package app.ui.screens

import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import app.home.HomeViewModel
import app.home.NotificationTopicPreference
import app.main.ViewModelAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.o
import kotlinx.coroutines.launch

/**
 * One instance serves one kind: 0 and 1 draw the confirm and dismiss button bodies, 2 submits a
 * comment, and 3 or higher toggles a notification topic.
 */
class IssueActionHandler(val viewModel: HomeViewModel, val kind: Int) :
        Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Kind 3 hands the toggle straight to the view model. Other kinds update the stored list here
     * and save it.
     */
    fun applyToggle(topicKey: String, enabled: Boolean) {
        when (kind) {
            3 -> viewModel.updateNotificationTopic(topicKey, enabled)
            else -> {
                val normalizedKey = viewModel.normalizeTopicKey(topicKey)
                // A key that normalizes to empty matches no topic, so nothing is saved.
                if (normalizedKey.length != 0) {
                    val current = viewModel.topicPreferences.value as List<NotificationTopicPreference>
                    // Only known topics are updated
                    if (current.any { it.key == normalizedKey }) {
                        // Only the matching entry changes, and the list keeps its order.
                        val updated = current.map { if (it.key == normalizedKey) it.copy(enabled = enabled) else it }
                        val notificationsEnabled = viewModel.notificationsEnabled.value as Boolean
                        // The enabled set is rebuilt from the updated list, so the saved set and
                        // the saved list always agree. For example, with a on and b off, turning b
                        // on saves {a, b}.
                        val enabledKeys = updated.filter { it.enabled }.map { it.key }
                        viewModel.saveTopicPreferences(notificationsEnabled, enabledKeys.toSet(), updated)
                    }
                }
            }
        }
    }

    // The kind selects which of the merged handlers this instance serves
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> invoke(first as Composer, (second as Number).toInt())
            1 -> invoke(first as Composer, (second as Number).toInt())
            2 -> {
                val issueKey = first as String
                val comment = second as String
                // Both errors are cleared before the in-flight check. A second tap during a send
                // therefore still clears them but never starts a second send.
                viewModel._commentError.value = null
                viewModel.keyedFilterResolver.value = null
                if (!viewModel.isCommentSubmitting.value) {
                    o.k(viewModel).launch { viewModel.sendComment(issueKey, comment) }
                }
            }
            3 -> applyToggle(first as String, second as Boolean)
            else -> applyToggle(first as String, second as Boolean)
        }
        return Unit
    }

    fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the changed bits say nothing changed and the
                // composer allows skipping.
                if ((i and 0xB) != 2 || !composer.skipping) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1157218986, i, -1, "io.vless.client.ui.screens.AndroidHomeScreen.<anonymous> (AndroidHomeScreen.kt:341)")
                    // Action 3 is wired to the confirm button, and action 4 below to the dismiss
                    // button.
                    ButtonKt.TextButton(ViewModelAction(viewModel, 3), null, false, null, null, null, null, null, null, ButtonStyles.confirmButtonContent, composer, 6 shl 27, 510)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            else -> {
                if ((i and 0xB) != 2 || !composer.skipping) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-190914584, i, -1, "io.vless.client.ui.screens.AndroidHomeScreen.<anonymous> (AndroidHomeScreen.kt:346)")
                    ButtonKt.TextButton(ViewModelAction(viewModel, 4), null, false, null, null, null, null, null, null, ButtonStyles.dismissButtonContent, composer, 6 shl 27, 510)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else composer.skipToGroupEnd()
            }
        }
    }
}
