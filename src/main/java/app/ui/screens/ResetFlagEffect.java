package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the flag and the onClear state once the counter is non-zero and the flag is set.
 */
public final class ResetFlagEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState counter;
    public final MutableState flag;
    public final MutableState onClear;

    public ResetFlagEffect(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.counter = mutableState;
        this.flag = mutableState2;
        this.onClear = mutableState3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetFlagEffect(this.counter, this.flag, this.onClear, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        // The counter must hold a non-null Number and the flag a non-null Boolean, or the unboxing
        // throws.
        if (((Number) this.counter.getValue()).intValue() != 0) {
            MutableState flagState = this.flag;
            if (((Boolean) flagState.getValue()).booleanValue()) {
                // onClear is set to null only when the flag was actually true.
                flagState.setValue(false);
                this.onClear.setValue(null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
