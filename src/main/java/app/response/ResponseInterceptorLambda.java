/*
 * Response interceptor coroutine that does nothing: invokeSuspend only rethrows a failed result
 * and returns Unit. create ignores the response it is given, and invoke runs the body and returns
 * Unit.
 */
package app.response;

import app.coroutines.SuspendLambda;

import app.http.body.ApiResponse;

import app.result.Unit;

import app.context.Continuation;

import app.suspension.CoroutineState;

import app.functions.ComposeFunction2;

import app.util.ResultKt;

public final class ResponseInterceptorLambda extends SuspendLambda implements ComposeFunction2 {
    public ResponseInterceptorLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always uses arity 2, whatever this instance was built with; the response argument is not
        // kept.
        return new ResponseInterceptorLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResponseInterceptorLambda responseInterceptorLambda = (ResponseInterceptorLambda) create((ApiResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        responseInterceptorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failure passed in propagates as an exception; anything else completes with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
