package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.home.HomeViewModel;
import app.home.NotificationCenterOpenRequest;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

/**
 * Applies a pending notification-center open request: runs the loaded callback, resets screen
 * state, preselects the requested notification and reloads.
 */
public final class PopulateFromResultEffect extends j7.i_2 implements p7.e_2 {
    public final p7.a onLoaded;
    public final HomeViewModel viewModel;
    public final State items;
    public final State resultState;
    public final MutableState titleState;
    public final MutableState selectionState;
    public final MutableState messageState;

    public PopulateFromResultEffect(p7.a action, HomeViewModel homeViewModel, State resultState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, State items, h7.e_2 continuation) {
        super(2, continuation);
        this.onLoaded = action;
        this.viewModel = homeViewModel;
        this.resultState = resultState;
        this.titleState = mutableState;
        this.messageState = mutableState2;
        this.selectionState = mutableState3;
        this.items = items;
    }

    @Override
    public final h7.e_2 create(Object obj, h7.e_2 continuation) {
        return new PopulateFromResultEffect(this.onLoaded, this.viewModel, this.resultState, this.titleState, this.messageState, this.selectionState, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopulateFromResultEffect) create((CoroutineScope) obj, (h7.e_2) obj2)).invokeSuspend(d7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i7.a coroutineState = i7.a.COROUTINE_SUSPENDED;
        z9.e_2.p0(obj);
        float baseDimen = AppDimens.baseDimen;
        NotificationCenterOpenRequest rs = (NotificationCenterOpenRequest) this.resultState.getValue();
        // No pending request means no callback and no state change.
        if (rs == null) {
            return d7.x_2.a;
        }
        this.onLoaded.invoke();
        this.titleState.setValue(0);
        AppDimens.setBoolean(this.messageState, true);
        MutableState mutableState = this.selectionState;
        String str = rs.notificationId;
        // notificationId goes through y7.r.I1. A result for which y7.r.g1 is true becomes null, so
        // no notification is preselected.
        String trimmed = str != null ? y7.r.I1(str).toString() : null;
        if (trimmed != null && y7.r.g1(trimmed)) {
            trimmed = null;
        }
        mutableState.setValue(trimmed);
        HomeViewModel viewModel = this.viewModel;
        // The view model's request is cleared only after the fields it needs have been read.
        viewModel.notificationCenterRequest.setValue(null);
        // Passes true only when the current item list is empty. items must hold a non-null List.
        viewModel.loadNotifications(((List) this.items.getValue()).isEmpty());
        viewModel.selectedNotification.setValue(null);
        return d7.x_2.a;
    }
}
