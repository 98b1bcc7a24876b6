/*
 * Coroutine body that asks the captured FocusRequester for focus each time it runs, with no
 * suspension and no other state change.
 */
package app.ui.screens;

import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

public final class RequestFocusEffect extends j7.i_2 implements p7.e_2 {
    public final FocusRequester requester;

    public RequestFocusEffect(FocusRequester focusRequester, h7.e_2 continuation) {
        super(2, continuation);
        this.requester = focusRequester;
    }

    @Override
    public final h7.e_2 create(Object obj, h7.e_2 continuation) {
        return new RequestFocusEffect(this.requester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestFocusEffect) create((CoroutineScope) obj, (h7.e_2) obj2)).invokeSuspend(d7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i7.a coroutineState = i7.a.COROUTINE_SUSPENDED;
        z9.e_2.p0(obj);
        // The request has effect only if the requester is attached to a focusable element in the
        // composition when this runs.
        this.requester.requestFocus();
        return d7.x_2.a;
    }
}
