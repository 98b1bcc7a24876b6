package app.coroutine;

import app.coroutines.ContinuationImpl;
import app.coroutines.core.Continuation;

/**
 * Holds the label and result between suspension points of ApiClient.execute. Resuming calls
 * execute again with this same object.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public final ApiClient owner;
    public int label;
    public Object result;

    public SuspendContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
