package app.main;

import app.coroutines.SuspendLambda;

import app.result.FailureCheck;
import app.result.ResultFailure;
import app.result.Unit;

import app.context.Continuation;

import app.suspension.CoroutineState;

import io.vless.client.MainActivity;

import java.io.File;
import java.io.Serializable;

import kotlinx.coroutines.CoroutineScope;

import app.functions.ComposeFunction2;

import app.files.FileUtils;

import app.logging.AppLog;

import app.util.ResultKt;

/**
 * Dumps logcat into a cache file and returns its bytes, or null if the dump or the read fails.
 */
public final class DebugLogCollector extends SuspendLambda implements ComposeFunction2 {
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
        return ((DebugLogCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MainActivity mainActivity = this.activity;
        // Fixed temporary path. The finally block deletes it on every exit, including the early
        // null return and thrown exceptions.
        File file = new File(mainActivity.getCacheDir(), "debug.log");
        try {
            // Either the written file or a failure result
            Serializable dumpResult = MainActivity.dumpLogcatTo(mainActivity, file);
            // A failure result from the dump becomes null, which ends the coroutine with null
            // instead of throwing.
            File file2 = (File) (dumpResult instanceof ResultFailure ? null : dumpResult);
            if (file2 == null) {
                return null;
            }
            Object readResult;
            try {
                readResult = FileUtils.readBytes(file2);
            } catch (Throwable th) {
                readResult = ResultKt.createFailure(th);
            }
            // Read errors are logged but not rethrown, so the caller only sees null.
            Throwable readError = FailureCheck.exceptionOrNull(readResult);
            if (readError != null) {
                AppLog.log$default("Failed to read captured log file", readError, 4);
            }
            return (byte[]) (!(readResult instanceof ResultFailure) ? readResult : null);
        } finally {
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
