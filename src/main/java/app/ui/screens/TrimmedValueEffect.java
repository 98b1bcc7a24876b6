package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the captured text into the state after trimming it.
 */
public final class TrimmedValueEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState state;
    public final String text;

    public TrimmedValueEffect(String str, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.text = str;
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TrimmedValueEffect(this.text, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrimmedValueEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.state;
        String str = this.text;
        String string = str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : null;
        // Null input and an empty result both end up as null, so the state never holds an empty
        // string from this effect.
        if (string != null && string.length() <= 0) {
            string = null;
        }
        mutableState.setValue(string);
        return kotlin.Unit.INSTANCE;
    }
}
