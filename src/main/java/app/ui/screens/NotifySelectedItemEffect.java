/*
 * Coroutine body that reports a selected ticket. When both the ticket and its key are present, it
 * calls the selection callback with the key and false. A null ticket or a null key does nothing.
 */
package app.ui.screens;

import app.models.SupportTicket;

import kotlinx.coroutines.CoroutineScope;

public final class NotifySelectedItemEffect extends j7.i_2 implements p7.e_2 {
    public final SupportTicket item;
    public final p7.e_2 onSelect;

    public NotifySelectedItemEffect(SupportTicket ticket, p7.e_2 selectCallback, h7.e_2 continuation) {
        super(2, continuation);
        this.item = ticket;
        this.onSelect = selectCallback;
    }

    @Override
    public final h7.e_2 create(Object obj, h7.e_2 continuation) {
        return new NotifySelectedItemEffect(this.item, this.onSelect, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifySelectedItemEffect) create((CoroutineScope) obj, (h7.e_2) obj2)).invokeSuspend(d7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i7.a coroutineState = i7.a.COROUTINE_SUSPENDED;
        z9.e_2.p0(obj);
        SupportTicket ticket = this.item;
        if (ticket != null) {
            String ticketKey = ticket.ticketKey;
            if (ticketKey != null) {
                // The second argument is always false from this effect. The callback receives the
                // key as a String.
                Boolean bool = Boolean.FALSE;
                this.onSelect.invoke(ticketKey, bool);
            }
        }
        return d7.x_2.a;
    }
}
