/*
 * Coroutine body that dumps logcat into "debug.log" in the activity's cache directory, reads the
 * file back and returns its bytes, or null when the dump or the read fails. The file is deleted in
 * a finally block on every path, so the bytes are the only thing left behind.
 */
package app.main;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.vless.client.MainActivity;

import java.io.File;
import java.io.Serializable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.io.FilesKt;

import app.logging.AppLog;

import kotlin.ResultKt;

public final class DebugLogCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument; invokeSuspend only casts it.
     */
    public Object scope;
    public final MainActivity activity;

    public DebugLogCollector(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DebugLogCollector debugLogCollector = new DebugLogCollector(this.activity, continuation);
        debugLogCollector.scope = obj;
        return debugLogCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other lambdas here, invoke returns the body's result: the byte array or null.
        return ((DebugLogCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MainActivity mainActivity = this.activity;
        File file = new File(mainActivity.getCacheDir(), "debug.log");
        try {
            // Either the written file or a failure result
            Object dumpResult = MainActivity.dumpLogcatTo(mainActivity, file);
            // A failure result becomes null and ends the run with null; the finally block still
            // deletes the file.
            File file2 = (File) (dumpResult instanceof Result.Failure ? null : dumpResult);
            if (file2 == null) {
                return null;
            }
            Object readResult;
            try {
                // The read is wrapped like a Result: either the bytes or a failure built from the
                // thrown error.
                readResult = FilesKt.readBytes(file2);
            } catch (Throwable th) {
                readResult = ResultKt.createFailure(th);
            }
            Throwable readError = readResult instanceof Result.Failure ? ((Result.Failure) readResult).exception : null;
            if (readError != null) {
                // A read failure is only logged, and the method goes on to return null.
                AppLog.error("Failed to read captured log file", readError);
            }
            // Example: a 4 KB dump returns a 4096-byte array; a failed read returns null.
            return (byte[]) (!(readResult instanceof Result.Failure) ? readResult : null);
        } finally {
            // Runs after both the early return and the normal return.
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
