/*
 * Coroutine body that consumes a pending home deep-link command and routes the screen to its
 * destination. When a command is present, it resets the shared error, input and selection states.
 * It then branches on the destination's ordinal to set the message, result and screen states and
 * to start the matching view-model load. It ends by clearing the view model's deep-link command. A
 * null command leaves every state untouched.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.home.HomeDeepLinkCommand;
import app.home.HomeViewModel;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HandleStatusEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final State statusState;
    public final MutableState errorState;
    public final MutableState inputState;
    public final MutableState selectedState;
    public final MutableState messageState;
    public final MutableState resultState;
    public final MutableState screenState;

    public HandleStatusEffect(HomeViewModel homeViewModel, State state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.statusState = state;
        this.errorState = mutableState;
        this.inputState = mutableState2;
        this.selectedState = mutableState3;
        this.messageState = mutableState4;
        this.resultState = mutableState5;
        this.screenState = mutableState6;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleStatusEffect(this.viewModel, this.statusState, this.errorState, this.inputState, this.selectedState, this.messageState, this.resultState, this.screenState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleStatusEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeDeepLinkCommand it = (HomeDeepLinkCommand) this.statusState.getValue();
        // With no pending command, the body returns before any state is reset.
        if (it == null) {
            return Unit.INSTANCE;
        }
        this.errorState.setValue(false);
        this.inputState.setValue(null);
        // Every handled command sets selectedState to 2 before branching, whatever the
        // destination.
        this.selectedState.setValue(2);
        int ordinal = it.destination.ordinal();
        MutableState mutableState = this.screenState;
        MutableState mutableState2 = this.resultState;
        MutableState mutableState3 = this.messageState;
        HomeViewModel homeViewModel = this.viewModel;
        // Ordinal 0 opens the balance top-up screen, 1 opens the operations history and 2 opens
        // contact support. Any other ordinal gets only the resets above and the final clear.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    mutableState3.setValue(null);
                    // The support branch puts the command's ticket id or key in resultState and
                    // clears messageState. It then empties the category, topic, subject, message,
                    // error, attachments, field errors and message list before calling
                    // refreshSupport, so the reload starts from a blank form.
                    mutableState2.setValue(it.ticketIdOrKey);
                    mutableState.setValue(LegalDocument.CONTACT_SUPPORT);
                    homeViewModel.getSupportCategory().setValue(null);
                    homeViewModel.getSupportTopic().setValue(null);
                    homeViewModel.getSupportSubject().setValue(null);
                    homeViewModel.getSupportMessage().setValue(null);
                    homeViewModel.getSupportError().setValue(null);
                    homeViewModel.getSupportAttachments().setValue(CollectionsKt.emptyList());
                    homeViewModel.getSupportFieldErrors().setValue(MapsKt.emptyMap());
                    homeViewModel.getSupportMessages().setValue(CollectionsKt.emptyList());
                    HomeViewModel.refreshSupport(homeViewModel);
                }
            } else {
                // The history branch puts the invoice id in messageState instead and clears
                // resultState.
                mutableState3.setValue(it.invoiceId);
                mutableState2.setValue(null);
                mutableState.setValue(LegalDocument.OPERATIONS_HISTORY);
                homeViewModel.loadOperationsHistory();
            }
        } else {
            mutableState3.setValue(null);
            mutableState2.setValue(null);
            mutableState.setValue(LegalDocument.BALANCE_TOP_UP);
            // The top-up invoice is cleared before loadBalanceTopUp(false) runs, so the load
            // starts without a previous invoice.
            homeViewModel.getTopUpInvoice().setValue(null);
            homeViewModel.loadBalanceTopUp(false);
        }
        // This runs after whichever branch was taken, including when no ordinal matched.
        homeViewModel.getDeepLinkCommand().setValue(null);
        return Unit.INSTANCE;
    }
}
