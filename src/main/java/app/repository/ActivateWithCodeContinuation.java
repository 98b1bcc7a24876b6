/*
 * Keeps the resume state for AppRepository.activateWithCode: invokeSuspend stores the delivered
 * value, flags label and re-enters that method with itself, returning its value unwrapped.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivateWithCodeContinuation extends ContinuationImpl {
    public final AppRepository owner;

    public AppRepository savedOwner;
    public Object result;
    public int label;

    public ActivateWithCodeContinuation(AppRepository repo, Continuation completion) {
        super(completion);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.activateWithCode(this, null);
    }
}
