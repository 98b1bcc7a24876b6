/*
 * Base continuation for coroutines limited to the empty context: the constructor rejects any
 * parent whose context is not EmptyContext.INSTANCE, a null parent is accepted, and getContext
 * always returns EmptyContext.INSTANCE.
 */
package app.coroutines;

import app.context.Continuation;
import app.context.CoroutineContext;
import app.context.EmptyContext;

public abstract class RestrictedContinuationImpl extends BaseContinuation {
    public RestrictedContinuationImpl(Continuation continuation) {
        super(continuation);
        boolean z = true;
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException(("Coroutines with restricted suspension must have EmptyCoroutineContext").toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
