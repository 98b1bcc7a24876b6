/*
 * Wraps untyped captured values so one class can serve two call shapes, casting each field to
 * whatever the chosen invoke needs. The four-argument invoke either submits a report through
 * HomeViewModel or, guarded by a Boolean flag, starts ProxyConfigLoader on the IO dispatcher. The
 * Composable invoke renders one Notification row. A field's meaning depends on the path: onSelect
 * is a MutableState<Boolean> in the first and a click callback in the second.
 */
package app.main

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.home.HomeViewModel
import app.models.Notification
import app.ui.NotificationCenterListItem
import io.vless.client.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListItemAction(private val list: Any?, private val selectedKey: Any?, private val onSelect: Any?, private val onLongPress: Any?, private val selectedSet: Any?, private val actionId: Int) {
    operator fun invoke(summary: String, description: String, notificationId: String?, shouldOpenCenter: Boolean) {
        if (!shouldOpenCenter) {
            val vm = (list as HomeViewModel)
            vm.submitReport(summary, description, notificationId)
        } else {
            @Suppress("UNCHECKED_CAST")
            val clickedSet = onSelect as MutableState<Boolean>
            // The flag stays true until ProxyConfigLoader.load resets it, so repeated calls in the
            // meantime start no second load.
            if (!clickedSet.value) {
                clickedSet.value = true
                (selectedKey as CoroutineScope).launch(Dispatchers.IO) {
                    ProxyConfigLoader(
                        onLongPress as MainActivity,
                        selectedSet as Context,
                        list as HomeViewModel,
                        summary,
                        description,
                        notificationId,
                        clickedSet
                    ).load()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = (list as List<*>)[index] as Notification
        val key = selectedKey as String?
        val itemId = item.id
        // Only the item id is trimmed: id " 7" matches key "7", while the checked set is tested
        // with the raw id " 7".
        val isSelected = key != null && itemId?.trim() == key
        val isChecked = itemId != null && (selectedSet as Set<String>).contains(itemId)
        NotificationCenterListItem(item, isSelected, isChecked, onSelect as (Any?) -> Unit, onLongPress as (Any?) -> Unit)
    }
}
