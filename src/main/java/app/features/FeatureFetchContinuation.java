/*
 * Keeps the suspended state of the repository's feature fetch so that the fetch can resume. On
 * resume, invokeSuspend stores the result and sets the label's sign bit, then re-enters
 * fetchFeatures with this object as the continuation.
 */
package app.features;

import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;

public final class FeatureFetchContinuation extends ContinuationImpl {

    public final UnleashFeatureRepository source;

    public Object result;

    public UnleashFeatureRepository current;

    public int label;

    public FeatureFetchContinuation(UnleashFeatureRepository source, Continuation continuation) {
        super(continuation);

        this.source = source;
    }

    @Override
    public Object invokeSuspend(Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.source.fetchFeatures(this);
    }
}
