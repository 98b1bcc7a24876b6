/*
 * Coroutine body that writes a form of the captured text, produced by y7.r.I1, into the captured
 * state. It writes null instead when the text is null or that result is empty.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class TrimmedValueEffect extends j7.i_2 implements p7.e_2 {
    public final MutableState state;
    public final String text;

    public TrimmedValueEffect(String str, MutableState mutableState, h7.e_2 continuation) {
        super(2, continuation);
        this.text = str;
        this.state = mutableState;
    }

    @Override
    public final h7.e_2 create(Object obj, h7.e_2 continuation) {
        return new TrimmedValueEffect(this.text, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrimmedValueEffect) create((CoroutineScope) obj, (h7.e_2) obj2)).invokeSuspend(d7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i7.a coroutineState = i7.a.COROUTINE_SUSPENDED;
        z9.e_2.p0(obj);
        MutableState mutableState = this.state;
        String str = this.text;
        String string = str != null ? y7.r.I1(str).toString() : null;
        // An empty result is stored as null, so this effect never writes an empty string. A null
        // text also stores null.
        if (string != null && string.length() <= 0) {
            string = null;
        }
        float baseDimen = AppDimens.baseDimen;
        mutableState.setValue(string);
        return d7.x_2.a;
    }
}
