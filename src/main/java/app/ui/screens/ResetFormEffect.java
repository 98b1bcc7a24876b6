package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.models.SupportCreateTicketResponse;

import kotlinx.coroutines.CoroutineScope;

/**
 * Fills the ticket form from a created ticket response, resets the other form states, then runs
 * the reset callback.
 */
public final class ResetFormEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SupportCreateTicketResponse item;
    public final String code;
    public final kotlin.jvm.functions.Function0 onReset;
    public final MutableState selectedItem;
    public final MutableState query;
    public final MutableState busy;
    public final MutableState title;
    public final MutableState hint;
    public final MutableState label;
    public final MutableState flag;

    /**
     * Parameter order differs from field order. The second to seventh states go to title, busy,
     * query, hint, label and flag, and create must pass them back in this same order.
     */
    public ResetFormEffect(SupportCreateTicketResponse item, String code, kotlin.jvm.functions.Function0 action, MutableState selectedItem, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.code = code;
        this.onReset = action;
        this.selectedItem = selectedItem;
        this.title = mutableState2;
        this.busy = mutableState3;
        this.query = mutableState4;
        this.hint = mutableState5;
        this.label = mutableState6;
        this.flag = mutableState7;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetFormEffect(this.item, this.code, this.onReset, this.selectedItem, this.title, this.busy, this.query, this.hint, this.label, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFormEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        SupportCreateTicketResponse ticketResponse = this.item;
        // With no response, nothing is reset and the callback is not run.
        if (ticketResponse != null) {
            MutableState selected = this.selectedItem;
            selected.setValue(ticketResponse);
            this.title.setValue(ticketResponse.key);
            Boolean bool = Boolean.FALSE;
            this.busy.setValue(bool);
            // Query and hint become empty strings, not null.
            this.query.setValue("");
            this.hint.setValue("");
            this.label.setValue(this.code);
            this.flag.setValue(bool);
            // Runs last, so the callback sees every state already reset.
            this.onReset.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
