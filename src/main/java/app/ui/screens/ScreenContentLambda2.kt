/*
 * One restart lambda class serves two full-screen views. A private constructor stores a kind tag,
 * and each public constructor fixes that tag along with the types of content and onAction. invoke
 * switches on the tag and casts the stored fields back before calling the matching
 * HomeScreenComponents view.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.screens.HomeScreenComponents.userInvoicesFullView
import app.ui.screens.HomeScreenComponents.userNotificationPreferencesFullView

class ScreenContentLambda2 private constructor(
    val kind: Int,
    val enabled: Boolean,
    val items: List<Any>,
    val title: String,
    val content: Any,
    val onAction: Function<*>,
    val tint: Long,
    val modifier: Modifier,
    val changedFlags: Int,
    val extraFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Sets kind 0. Here content is a String and onAction a no-argument callback, as
     * userInvoicesFullView takes them.
     */
    constructor(
        items: List<Any>,
        title: String,
        enabled: Boolean,
        content: String,
        onAction: () -> Unit,
        tint: Long,
        modifier: Modifier,
        changedFlags: Int,
        extraFlags: Int,
    ) : this(0, enabled, items, title, content, onAction, tint, modifier, changedFlags, extraFlags)

    /**
     * Sets kind 1. Here content is a preferences callback and onAction a two-argument function.
     */
    constructor(
        enabled: Boolean,
        items: List<Any>,
        title: String,
        content: (UserNotificationPreferences) -> Unit,
        onAction: Function2<*, *, *>,
        tint: Long,
        modifier: Modifier,
        changedFlags: Int,
        extraFlags: Int,
    ) : this(1, enabled, items, title, content, onAction, tint, modifier, changedFlags, extraFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 picks the invoices view; every other tag falls to the preferences branch. The
        // casts hold because each constructor pairs its tag with matching types. Both branches
        // forward changedFlags with the low bit set.
        when (kind) {
            0 -> userInvoicesFullView(
                items,
                title,
                enabled,
                content as String,
                onAction as () -> Unit,
                tint,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags,
            )

            else -> userNotificationPreferencesFullView(
                enabled,
                items,
                title,
                content as (UserNotificationPreferences) -> Unit,
                onAction as Function2<*, *, *>,
                tint,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags,
            )
        }
    }
}
