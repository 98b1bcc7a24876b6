/*
 * Bundles seventy arguments for userSubmenuFullView and forwards them positionally when invoked as
 * a composable. The properties are vals, so every invocation passes the same references that were
 * captured at construction.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.models.Invoice
import app.models.PaymentMethodsStatus
import app.models.ReferralProgram
import app.models.SupportCreateTicketResponse
import app.models.User
import p7.c_2
import p7.g_2

/**
 * Each slot's type, not its name, decides what it holds: icon is an Invoice, palette a User and
 * config a SupportCreateTicketResponse. The collection and function slots use star projections, so
 * this class only passes them through.
 */
private class ScreenContent(
    val model: LegalDocument,
    val title: String,
    val subtitle: String,
    val status: PaymentMethodsStatus,
    val enabled: Boolean,
    val label: String,
    val icon: Invoice,
    val selected: Boolean,
    val checked: Boolean,
    val hint: String,
    val items: List<*>,
    val expanded: Boolean,
    val message: String,
    val alert: ReferralProgram,
    val header: String,
    val footer: String,
    val visible: Boolean,
    val active: Boolean,
    val locked: Boolean,
    val tag: String,
    val entries: List<*>,
    val muted: Boolean,
    val caption: String,
    val pinned: Boolean,
    val hidden: Boolean,
    val badge: String,
    val config: SupportCreateTicketResponse,
    val loadingState: Boolean,
    val error: String,
    val values: Map<*, *>,
    val keys: Set<*>,
    val extras: Map<*, *>,
    val history: List<*>,
    val dirty: Boolean,
    val note: String,
    val choices: Set<*>,
    val bold: Boolean,
    val wrap: Boolean,
    val compact: Boolean,
    val prefix: String,
    val suffix: String,
    val primary: Boolean,
    val tags: List<*>,
    val code: String,
    val onClick: () -> Unit,
    val content: Function3<*, *, *, *>,
    val onChange: c_2,
    val onOpen: () -> Unit,
    val onClose: () -> Unit,
    val onSelect: c_2,
    val onLongPress: () -> Unit,
    val onRefresh: () -> Unit,
    val onSubmit: g_2,
    val onCancel: () -> Unit,
    val trailing: Function2<*, *, *>,
    val leading: Function2<*, *, *>,
    val onDelete: () -> Unit,
    val onEdit: () -> Unit,
    val onToggle: c_2,
    val footerContent: Function2<*, *, *>,
    val onRetry: () -> Unit,
    val onScroll: c_2,
    val onDrag: g_2,
    val onFocus: c_2,
    val onBlur: () -> Unit,
    val onHover: () -> Unit,
    val onSwipe: c_2,
    val onDismiss: () -> Unit,
    val palette: User,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // The call is positional, so this order must match userSubmenuFullView's parameter order
        // exactly. Swapping two entries of the same type, such as title and subtitle or two
        // Boolean flags, would still compile but would send values to the wrong parameters.
        userSubmenuFullView(model, title, subtitle, status, enabled, label, icon, selected, checked, hint, items, expanded, message, alert, header, footer, visible, active, locked, tag, entries, muted, caption, pinned, hidden, badge, config, loadingState, error, values, keys, extras, history, dirty, note, choices, bold, wrap, compact, prefix, suffix, primary, tags, code, onClick, content, onChange, onOpen, onClose, onSelect, onLongPress, onRefresh, onSubmit, onCancel, trailing, leading, onDelete, onEdit, onToggle, footerContent, onRetry, onScroll, onDrag, onFocus, onBlur, onHover, onSwipe, onDismiss, palette, modifier)
    }
}
