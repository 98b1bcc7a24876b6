/*
 * Suspended state for DecodingFlowCollector.emit: it keeps the downstream collector and the
 * resumed result. On resume it sets the label's sign bit and calls emit again with a null value
 * and itself.
 */
package app.flow;

import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {

    public FlowCollector collector;

    public final DecodingFlowCollector emitter;

    public Object result;

    public int label;

    public EmitContinuation(DecodingFlowCollector emitter, Continuation continuation) {
        super(continuation);

        this.emitter = emitter;
    }

    @Override
    public Object invokeSuspend(Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.emitter.emit(null, this);
    }
}
