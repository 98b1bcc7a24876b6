/*
 * Coroutine body that submits a support ticket through HomeViewModel and attaches captured log
 * bytes as "debug.log" when they exist. create copies all six captured values into a fresh
 * instance; invoke runs invokeSuspend at once and returns Unit. Both branches pass the same email,
 * subject and message, and end with the same null and true arguments.
 */
package app.main;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.home.HomeViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SubmitTicketLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String email;
    public final byte[] logs;
    public final String message;
    public final String subject;
    public final HomeViewModel viewModel;

    public SubmitTicketLambda(byte[] bArr, Context context, HomeViewModel homeViewModel, String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.logs = bArr;
        this.context = context;
        this.viewModel = homeViewModel;
        this.email = str;
        this.subject = str2;
        this.message = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitTicketLambda(this.logs, this.context, this.viewModel, this.email, this.subject, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitTicketLambda submitTicketLambda = (SubmitTicketLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        submitTicketLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        byte[] bArr = this.logs;
        // With no logs, the user sees a long toast (1 is Toast.LENGTH_LONG) and the ticket goes
        // out with null data and a null file name.
        if (bArr == null) {
            Toast.makeText(this.context, "Could not capture system logs, ticket will be created without attachment", 1).show();
            this.viewModel.submitTicket(this.email, this.subject, this.message, null, null, null, true);
        } else {
            // The attachment name matches the file name DebugLogCollector writes.
            this.viewModel.submitTicket(this.email, this.subject, this.message, bArr, "debug.log", null, true);
        }
        return Unit.INSTANCE;
    }
}
