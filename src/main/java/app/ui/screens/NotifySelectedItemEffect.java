package app.ui.screens;

import app.models.SupportTicket;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reports the captured ticket's key to the select callback, with FALSE as the second argument.
 */
public final class NotifySelectedItemEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SupportTicket item;
    public final kotlin.jvm.functions.Function2 onSelect;

    public NotifySelectedItemEffect(SupportTicket ticket, kotlin.jvm.functions.Function2 selectCallback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.item = ticket;
        this.onSelect = selectCallback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NotifySelectedItemEffect(this.item, this.onSelect, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifySelectedItemEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        SupportTicket ticket = this.item;
        // Nothing is reported when the ticket or its key is null.
        if (ticket != null) {
            String ticketKey = ticket.ticketKey;
            if (ticketKey != null) {
                Boolean bool = Boolean.FALSE;
                this.onSelect.invoke(ticketKey, bool);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
