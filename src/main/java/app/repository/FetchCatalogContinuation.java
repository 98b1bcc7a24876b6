/*
 * Resume state for AppRepository.fetchCatalogOnIo: invokeSuspend keeps the value, flags label and
 * calls that method with null, null and this continuation.
 */
package app.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCatalogContinuation extends ContinuationImpl {
    public final AppRepository owner;

    public Object result;
    public int label;

    public FetchCatalogContinuation(AppRepository repo, Continuation completion) {
        super(completion);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object v = owner.fetchCatalogOnIo(null, null, this);
        // A suspension marker is passed through as is; a finished value is returned boxed in
        // kotlin.Result.
        return v == CoroutineSingletons.COROUTINE_SUSPENDED ? v : new Result(v);
    }
}
