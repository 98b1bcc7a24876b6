/*
 * Serves several callbacks from one class, with kind choosing which: kind 2 submits a comment for
 * an issue, the two-argument call with any other kind toggles a notification topic, and the
 * no-argument composable call draws a dialog button.
 */
package app.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel
import app.home.NotificationTopicPreference
import app.main.ViewModelAction
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class IssueActionHandler(val viewModel: HomeViewModel, val kind: Int) :
        Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Kind 3 passes the toggle straight to the view model; any other kind normalises the key and
     * saves a rebuilt list of every preference.
     */
    fun applyToggle(topicKey: String, enabled: Boolean) {
        when (kind) {
            3 -> viewModel.updateNotificationTopic(topicKey, enabled)
            else -> {
                val normalizedKey = viewModel.normalizeTopicKey(topicKey)
                // An empty normalised key, like an unknown one below, ends the call without
                // saving.
                if (normalizedKey.length != 0) {
                    val current = viewModel.topicPreferences.value as List<NotificationTopicPreference>
                    // Only known topics are updated
                    if (current.any { it.key == normalizedKey }) {
                        val updated = current.map { if (it.key == normalizedKey) NotificationTopicPreference.withEnabled(it, enabled) else it }
                        val notificationsEnabled = viewModel.notificationsEnabled.value as Boolean
                        // Example: with a on and b off, enabling b yields updated a on, b on and
                        // enabledKeys {a, b}; the current notificationsEnabled value is saved
                        // unchanged.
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
            2 -> {
                val issueKey = first as String
                val comment = second as String
                // Both values are cleared on every call, even when a send is already running.
                viewModel._commentError.value = null
                viewModel.keyedFilterResolver.value = null
                // While isCommentSubmitting is true, a repeated submit launches no new coroutine.
                if (!viewModel.isCommentSubmitting.value) {
                    viewModel.viewModelScope.launch { viewModel.sendComment(issueKey, comment) }
                }
            }
            3 -> applyToggle(first as String, second as Boolean)
            else -> applyToggle(first as String, second as Boolean)
        }
        return Unit
    }

    /** Kinds 0 and 1: the confirm and dismiss buttons of the delete-device dialog. */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> TextButton(ViewModelAction(viewModel, 3), content = ButtonStyles.confirmButtonContent)
            else -> TextButton(ViewModelAction(viewModel, 4), content = ButtonStyles.dismissButtonContent)
        }
    }
}
