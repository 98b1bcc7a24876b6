/*
 * Coroutine body that turns a flag off and clears a related state, but only when a counter is
 * non-zero and the flag is set. In every other case it changes nothing.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagEffect extends j7.i_2 implements p7.e_2 {
    public final MutableState counter;
    public final MutableState flag;
    public final MutableState onClear;

    public ResetFlagEffect(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, h7.e_2 continuation) {
        super(2, continuation);
        this.counter = mutableState;
        this.flag = mutableState2;
        this.onClear = mutableState3;
    }

    @Override
    public final h7.e_2 create(Object obj, h7.e_2 continuation) {
        return new ResetFlagEffect(this.counter, this.flag, this.onClear, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagEffect) create((CoroutineScope) obj, (h7.e_2) obj2)).invokeSuspend(d7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i7.a coroutineState = i7.a.COROUTINE_SUSPENDED;
        z9.e_2.p0(obj);
        float baseDimen = AppDimens.baseDimen;
        // A counter of 0 skips everything, even when the flag is on. Example: counter 3 with the
        // flag true turns the flag off (through AppDimens.setBoolean) and sets onClear to null.
        // Counter 3 with the flag false changes nothing.
        if (((Number) this.counter.getValue()).intValue() != 0) {
            MutableState flagState = this.flag;
            if (((Boolean) flagState.getValue()).booleanValue()) {
                AppDimens.setBoolean(flagState, false);
                this.onClear.setValue(null);
            }
        }
        return d7.x_2.a;
    }
}
