package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.home.HomeDeepLinkCommand;
import app.home.HomeViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Routes a pending deep-link command to its destination screen, resets the shared screen states
 * and then clears the command.
 */
public final class HandleStatusEffect extends j7.i_2 implements p7.e_2 {
    public final HomeViewModel viewModel;
    public final State statusState;
    public final MutableState errorState;
    public final MutableState inputState;
    public final MutableState selectedState;
    public final MutableState messageState;
    public final MutableState resultState;
    public final MutableState screenState;

    public HandleStatusEffect(HomeViewModel homeViewModel, State state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, h7.e_2 continuation) {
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
    public final h7.e_2 create(Object obj, h7.e_2 continuation) {
        return new HandleStatusEffect(this.viewModel, this.statusState, this.errorState, this.inputState, this.selectedState, this.messageState, this.resultState, this.screenState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleStatusEffect) create((CoroutineScope) obj, (h7.e_2) obj2)).invokeSuspend(d7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i7.a coroutineState = i7.a.COROUTINE_SUSPENDED;
        z9.e_2.p0(obj);
        float baseDimen = AppDimens.baseDimen;
        HomeDeepLinkCommand it = (HomeDeepLinkCommand) this.statusState.getValue();
        if (it == null) {
            return d7.x_2.a;
        }
        // These resets run for every non-null command, whatever its destination.
        AppDimens.setBoolean(this.errorState, false);
        this.inputState.setValue(null);
        this.selectedState.setValue(2);
        // Routing follows the destination enum's declaration order: 0 is top-up, 1 is operations
        // history and 2 is support. Reordering the constants changes which screen opens, and any
        // other ordinal gets only the shared resets.
        int ordinal = it.destination.ordinal();
        MutableState mutableState = this.screenState;
        MutableState mutableState2 = this.resultState;
        MutableState mutableState3 = this.messageState;
        HomeViewModel homeViewModel = this.viewModel;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    mutableState3.setValue(null);
                    mutableState2.setValue(it.ticketIdOrKey);
                    mutableState.setValue(LoginState.CONTACT_SUPPORT);
                    // The support form is emptied before refreshSupport, so the refresh starts
                    // from blank fields, attachments and messages.
                    homeViewModel.supportCategory.setValue(null);
                    homeViewModel.supportTopic.setValue(null);
                    homeViewModel.supportSubject.setValue(null);
                    homeViewModel.supportMessage.setValue(null);
                    homeViewModel.supportError.setValue(null);
                    homeViewModel.supportAttachments.setValue(e7.y_2.b);
                    homeViewModel.supportFieldErrors.setValue(e7.z_2.b);
                    homeViewModel.supportMessages.setValue(e7.y_2.b);
                    HomeViewModel.refreshSupport(homeViewModel);
                }
            } else {
                mutableState3.setValue(it.invoiceId);
                mutableState2.setValue(null);
                mutableState.setValue(LoginState.OPERATIONS_HISTORY);
                homeViewModel.loadOperationsHistory();
            }
        } else {
            mutableState3.setValue(null);
            mutableState2.setValue(null);
            mutableState.setValue(LoginState.BALANCE_TOP_UP);
            homeViewModel.topUpResult.setValue(null);
            homeViewModel.loadTopUpOptions(false);
        }
        // Cleared on every path, including unmatched ordinals, so no command is left pending after
        // a run.
        homeViewModel.deepLinkCommand.setValue(null);
        return d7.x_2.a;
    }
}
