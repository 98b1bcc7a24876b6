/*
 * Suspend lambda of two parameters whose body reports whether a value is present. create builds a
 * fresh instance with the same channel and stores the first argument in it. invoke runs that copy.
 * invokeSuspend returns true when the stored value is non-null, and otherwise returns the result
 * of calling p on the channel.
 */
package app.flow;

import app.continuations.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.lang.Unit;
import app.result.ResultKt;

import io.ktor.utils.io.p_2;
import io.ktor.utils.io.u_2;

public final class AvailabilityCheck extends SuspendLambda implements Function2 {

    public final u_2 channel;

    public Object value;

    public AvailabilityCheck(u_2 channel, Continuation continuation) {
        super(2, continuation);

        this.channel = channel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {

        var clone = new AvailabilityCheck(this.channel, continuation);
        clone.value = value;

        return clone;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((AvailabilityCheck) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {

        var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before anything is evaluated.
        ResultKt.throwOnFailure(result);

        return this.value != null || ((p_2) this.channel).p();
    }
}
