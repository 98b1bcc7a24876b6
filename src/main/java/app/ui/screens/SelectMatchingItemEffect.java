/*
 * Coroutine body that resolves a pending query against the ticket list. It takes the first ticket
 * for which y7.r.Y0 holds on either its ticketId or its ticketKey, records that ticket's key as
 * the selected name, sets isOpen to false and clears the query. With no match, or with a null
 * query, nothing changes and the query is kept.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.models.SupportTicket;

import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class SelectMatchingItemEffect extends j7.i_2 implements p7.e_2 {
    public final List items;
    public final MutableState query;
    public final MutableState selectedName;
    public final MutableState isOpen;

    public SelectMatchingItemEffect(List<SupportTicket> list, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, h7.e_2 continuation) {
        super(2, continuation);
        this.items = list;
        this.query = mutableState;
        this.selectedName = mutableState2;
        this.isOpen = mutableState3;
    }

    @Override
    public final h7.e_2 create(Object obj, h7.e_2 continuation) {
        return new SelectMatchingItemEffect(this.items, this.query, this.selectedName, this.isOpen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectMatchingItemEffect) create((CoroutineScope) obj, (h7.e_2) obj2)).invokeSuspend(d7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i7.a coroutineState = i7.a.COROUTINE_SUSPENDED;
        z9.e_2.p0(obj);
        float baseDimen = AppDimens.baseDimen;
        MutableState mutableState = this.query;
        String str = (String) mutableState.getValue();
        if (str != null) {
            List<SupportTicket> list = this.items;
            // An empty list ends the scan at once with no match.
            Iterator<SupportTicket> it = list.iterator();
            SupportTicket next = null;
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    SupportTicket t = next;
                    // ticketId is tested before ticketKey. The scan stops at the first ticket that
                    // passes either test, so later tickets are never considered.
                    if (y7.r.Y0(t.ticketId, str) || y7.r.Y0(t.ticketKey, str)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            SupportTicket match = (SupportTicket) next;
            if (match != null) {
                this.selectedName.setValue(match.ticketKey);
                Boolean bool = Boolean.FALSE;
                this.isOpen.setValue(bool);
                // Clearing the query marks it as handled. A later run with a null query skips the
                // whole search.
                mutableState.setValue(null);
            }
        }
        return d7.x_2.a;
    }
}
