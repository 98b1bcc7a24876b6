/*
 * Coroutine body that reconciles two selection states with the current ticket list. First, it
 * drops a freshly created ticket response once the list contains that ticket's key. Then it clears
 * the query key when the key matches no listed ticket and also differs from the pending created
 * ticket's key. The second step reads selectedItem after the first step may have cleared it. The
 * body runs to completion without suspending and returns Unit.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.models.SupportCreateTicketResponse;
import app.models.SupportTicket;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearInvalidSelectionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final MutableState selectedItem;
    public final MutableState query;

    public ClearInvalidSelectionEffect(List<SupportTicket> list, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.selectedItem = mutableState;
        this.query = mutableState2;
    }

    /**
     * Copies the captured list and both states into a new instance bound to the given
     * continuation. The scope argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearInvalidSelectionEffect(this.items, this.selectedItem, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body directly, with Unit as the resumed value.
        return ((ClearInvalidSelectionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed on resumption is a failure result. With Unit it returns
        // normally.
        ResultKt.throwOnFailure(obj);
        MutableState selected = this.selectedItem;
        SupportCreateTicketResponse ticket = (SupportCreateTicketResponse) selected.getValue();
        String str = ticket != null ? ticket.key : null;
        List<SupportTicket> list = this.items;
        // A null selection, or a selection whose key is null, skips the first check entirely.
        if (str != null) {
            boolean inList = false;
            // With an empty list the scan is skipped and inList stays false, so the created ticket
            // is kept.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<SupportTicket> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(((SupportTicket) it.next()).ticketKey, str)) {
                            inList = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // The created ticket is dropped once its key shows up in the list
            if (inList) {
                selected.setValue(null);
            }
        }
        MutableState queryState = this.query;
        // Example: list keys [A, B] and selected response key C. Query A is kept because it is
        // listed. Query C is kept because, although not listed, it equals the selected key. Query
        // D is cleared.
        if (((String) queryState.getValue()) != null) {
            boolean selectedInList = false;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<SupportTicket> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(((SupportTicket) it.next()).ticketKey, queryState.getValue())) {
                            selectedInList = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (!selectedInList) {
                SupportCreateTicketResponse current = (SupportCreateTicketResponse) selected.getValue();
                // A query missing from the list is still kept when it equals the key of the
                // created ticket that has not yet appeared in the list.
                if (!Intrinsics.areEqual(current != null ? current.key : null, (String) queryState.getValue())) {
                    queryState.setValue(null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
