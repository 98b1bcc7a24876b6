/*
 * Base continuation that carries its own coroutine context and wraps itself, on demand, through
 * the interceptor stored in that context under InterceptorKey.INSTANCE. intercepted() finds and
 * caches the wrapper, or this when there is none. releaseIntercepted() hands a distinct wrapper
 * back to the same interceptor and then sets the cache to ReleasedMarker.INSTANCE. The context
 * must be non-null whenever either method reads it.
 */
package app.coroutines;

import app.intrinsics.Intrinsics;

import app.context.ContextElement;
import app.context.Continuation;
import app.context.ContinuationInterceptor;
import app.context.CoroutineContext;
import app.context.InterceptorKey;

public abstract class ContinuationImpl extends BaseContinuation {
    private final CoroutineContext _context;
    /**
     * Cache for intercepted(): null means not yet computed, this means no interceptor wrapped it,
     * anything else is the wrapper or the released marker.
     */
    private transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        // A continuation built with a null context fails here on first use rather than at
        // construction.
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) getContext().get(InterceptorKey.INSTANCE);
            // A missing interceptor, or one that returns null, both fall back to this, so the
            // result is never null.
            if (continuationInterceptor == null || (continuation = continuationInterceptor.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<?> continuation = this.intercepted;
        // Only a wrapper that differs from this came from the interceptor and must go back to it;
        // a cached this has nothing to release.
        if (continuation != null && continuation != this) {
            ContextElement element = getContext().get(InterceptorKey.INSTANCE);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // The marker is stored in every case, including when nothing was ever intercepted.
        this.intercepted = ReleasedMarker.INSTANCE;
    }

    public ContinuationImpl(Continuation continuation) {
        // A null parent yields a null context, which getContext later rejects.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
