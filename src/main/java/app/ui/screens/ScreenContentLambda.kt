/*
 * Holds the complete argument list of one BottomMenuSlidePanel call and replays it as a
 * two-argument (Composer, Int) function, so the whole panel can be stored or passed along as a
 * single value and composed again. The data fields include a User, a LegalDocument, a
 * PaymentMethodsStatus, an Invoice, a SupportCreateTicketResponse and an AuthorInfo, plus strings,
 * flags, lists, sets and maps. The rest are callbacks and slot contents, from plain () -> Unit
 * actions to star-projected functions that take one to four arguments.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.HomeViewModel
import models.AuthorInfo
import app.models.Invoice
import app.models.PaymentMethodsStatus
import app.models.SupportCreateTicketResponse
import app.models.User
import kotlin.jvm.internal.Lambda

// Re-runs BottomMenuSlidePanel with the captured arguments when its scope recomposes.
class ScreenContentLambda(val index: Int, val uiState: HomeViewModel, val onBack: () -> Unit, val onRetry: () -> Unit, val title: String, val ticket: User, val host: LegalDocument, val subject: String, val description: String, val onSend: () -> Unit, val onReply: () -> Unit, val onClose: () -> Unit, val onReopen: () -> Unit, val onAttach: () -> Unit, val onDelete: () -> Unit, val onEdit: () -> Unit, val onCopy: () -> Unit, val onShare: () -> Unit, val status: PaymentMethodsStatus, val isOpen: Boolean, val statusLabel: String, val priority: Invoice, val hasAttachments: Boolean, val isLoading: Boolean, val errorText: String, val messages: List<*>, val isUrgent: Boolean, val senderName: String, val author: AuthorInfo, val createdAt: String, val updatedAt: String, val isPinned: Boolean, val isArchived: Boolean, val isRead: Boolean, val category: String, val tags: List<*>, val isEscalated: Boolean, val assigneeName: String, val canReply: Boolean, val canClose: Boolean, val reference: String, val response: SupportCreateTicketResponse, val isSelected: Boolean, val searchQuery: String, val lookup: Map<*, *>, val selectedIds: Set<*>, val extras: Map<*, *>, val history: List<*>, val isExpanded: Boolean, val footer: String, val visibleIds: Set<*>, val showHeader: Boolean, val showFooter: Boolean, val showDivider: Boolean, val headerText: String, val subtitle: String, val enabled: Boolean, val items: List<*>, val hint: String, val onItemClick: () -> Unit, val itemRenderer: Function3<*, *, *, *>, val onSearch: Function1<*, *>, val onPrev: () -> Unit, val onNext: () -> Unit, val onSelect: Function1<*, *>, val onLoadMore: () -> Unit, val onRefresh: () -> Unit, val onDismiss: Function4<*, *, *, *, *>, val onConfirm: () -> Unit, val contentBefore: Function2<*, *, *>, val contentAfter: Function2<*, *, *>, val onOpen: () -> Unit, val onCloseDetail: () -> Unit, val onFilter: Function1<*, *>, val filterContent: Function2<*, *, *>, val onClear: () -> Unit, val onSort: Function1<*, *>, val sortOrder: Function4<*, *, *, *, *>, val onPage: Function1<*, *>, val onFinish: () -> Unit, val onExpand: Function1<*, *>, val onCollapse: () -> Unit, val onDone: () -> Unit, val modifier: Modifier, val flagsA: Int, val flagsB: Int, val flagsC: Int, val flagsD: Int, val flagsE: Int, val flagsF: Int, val flagsG: Int, val flagsH: Int, val flagsI: Int, val countA: Int, val countB: Int, val countC: Int, val variant: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    // Each invocation composes the panel only from the values captured when this object was built.
    // To show different data, build a new instance; invoking an old one again draws the old
    // arguments. Because nothing here is remembered or computed, calling it repeatedly costs only
    // the panel's own composition work.
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Arguments are matched by name, so the order of the constructor fields does not decide
        // which value lands in which panel parameter, but adding or renaming a panel parameter
        // needs a matching field here. The star-projected function fields fix only how many
        // arguments each callback takes; this class never calls any of them and only hands them
        // over. Lists, sets and maps are passed as the same references without copying, so if they
        // are mutable, changes made elsewhere are visible to the panel.
        BottomMenuSlidePanel(
            index = index,
            uiState = uiState,
            onBack = onBack,
            onRetry = onRetry,
            title = title,
            ticket = ticket,
            host = host,
            subject = subject,
            description = description,
            onSend = onSend,
            onReply = onReply,
            onClose = onClose,
            onReopen = onReopen,
            onAttach = onAttach,
            onDelete = onDelete,
            onEdit = onEdit,
            onCopy = onCopy,
            onShare = onShare,
            status = status,
            isOpen = isOpen,
            statusLabel = statusLabel,
            priority = priority,
            hasAttachments = hasAttachments,
            isLoading = isLoading,
            errorText = errorText,
            messages = messages,
            isUrgent = isUrgent,
            senderName = senderName,
            author = author,
            createdAt = createdAt,
            updatedAt = updatedAt,
            isPinned = isPinned,
            isArchived = isArchived,
            isRead = isRead,
            category = category,
            tags = tags,
            isEscalated = isEscalated,
            assigneeName = assigneeName,
            canReply = canReply,
            canClose = canClose,
            reference = reference,
            response = response,
            isSelected = isSelected,
            searchQuery = searchQuery,
            lookup = lookup,
            selectedIds = selectedIds,
            extras = extras,
            history = history,
            isExpanded = isExpanded,
            footer = footer,
            visibleIds = visibleIds,
            showHeader = showHeader,
            showFooter = showFooter,
            showDivider = showDivider,
            headerText = headerText,
            subtitle = subtitle,
            enabled = enabled,
            items = items,
            hint = hint,
            onItemClick = onItemClick,
            itemRenderer = itemRenderer,
            onSearch = onSearch,
            onPrev = onPrev,
            onNext = onNext,
            onSelect = onSelect,
            onLoadMore = onLoadMore,
            onRefresh = onRefresh,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            contentBefore = contentBefore,
            contentAfter = contentAfter,
            onOpen = onOpen,
            onCloseDetail = onCloseDetail,
            onFilter = onFilter,
            filterContent = filterContent,
            onClear = onClear,
            onSort = onSort,
            sortOrder = sortOrder,
            onPage = onPage,
            onFinish = onFinish,
            onExpand = onExpand,
            onCollapse = onCollapse,
            onDone = onDone,
            modifier = modifier
        )
    }
}
