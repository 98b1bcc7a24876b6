/*
 * State holder with channel and TypeInfo slots for a suspended call. On resume it stores the
 * result, sets the label's sign bit and re-enters Intrinsics.p0 with null arguments and itself.
 */
package app.flow;

import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;
import app.intrinsics.Intrinsics;
import app.typeinfo.TypeInfo;

import io.ktor.utils.io.u_2;

public final class ChannelReadContinuation extends ContinuationImpl {

    public u_2 channel;

    public TypeInfo decoder;

    public Object result;

    public int label;

    public ChannelReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return Intrinsics.p0(null, null, null, null, this);
    }
}
