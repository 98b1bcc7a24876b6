/*
 * Coroutine body that, given a created ticket response, makes it the selected item and resets the
 * form around it. The title takes the ticket's key, the busy and flag states become false, the
 * query and hint become empty strings, and the label takes the captured code. Finally the reset
 * action runs. A null response leaves all states untouched, and the action is not called.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.models.SupportCreateTicketResponse;

import kotlinx.coroutines.CoroutineScope;

public final class ResetFormEffect extends j7.i_2 implements p7.e_2 {
    public final SupportCreateTicketResponse item;
    public final String code;
    public final p7.a onReset;
    public final MutableState selectedItem;
    public final MutableState query;
    public final MutableState busy;
    public final MutableState title;
    public final MutableState hint;
    public final MutableState label;
    public final MutableState flag;

    /**
     * The parameters after selectedItem map to title, busy, query, hint, label and flag, in that
     * order. create relies on this order when it passes the fields back.
     */
    public ResetFormEffect(SupportCreateTicketResponse item, String code, p7.a action, MutableState selectedItem, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, h7.e_2 continuation) {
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
    public final h7.e_2 create(Object obj, h7.e_2 continuation) {
        return new ResetFormEffect(this.item, this.code, this.onReset, this.selectedItem, this.title, this.busy, this.query, this.hint, this.label, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFormEffect) create((CoroutineScope) obj, (h7.e_2) obj2)).invokeSuspend(d7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i7.a coroutineState = i7.a.COROUTINE_SUSPENDED;
        z9.e_2.p0(obj);
        SupportCreateTicketResponse ticketResponse = this.item;
        if (ticketResponse != null) {
            float baseDimen = AppDimens.baseDimen;
            MutableState selected = this.selectedItem;
            selected.setValue(ticketResponse);
            this.title.setValue(ticketResponse.key);
            Boolean bool = Boolean.FALSE;
            this.busy.setValue(bool);
            this.query.setValue("");
            this.hint.setValue("");
            this.label.setValue(this.code);
            this.flag.setValue(bool);
            // The reset action runs only after every state above has been written.
            this.onReset.invoke();
        }
        return d7.x_2.a;
    }
}
