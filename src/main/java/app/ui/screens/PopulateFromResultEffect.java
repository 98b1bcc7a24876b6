/*
 * Coroutine body that handles a pending request to open the notification center. When a request is
 * present, it first runs the onLoaded action, then sets the title and message states and stores
 * the requested notification id as the selection. After that it clears the request on the view
 * model, starts loading notifications and clears the selected notification. A null request returns
 * before any of this happens.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.home.HomeViewModel;
import app.home.NotificationCenterOpenRequest;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class PopulateFromResultEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 onLoaded;
    public final HomeViewModel viewModel;
    public final State items;
    public final State resultState;
    public final MutableState titleState;
    public final MutableState selectionState;
    public final MutableState messageState;

    /**
     * The constructor stores mutableState2 as messageState and mutableState3 as selectionState,
     * and create passes them back in that same order.
     */
    public PopulateFromResultEffect(kotlin.jvm.functions.Function0 action, HomeViewModel homeViewModel, State resultState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, State items, kotlin.coroutines.Continuation continuation) {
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
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PopulateFromResultEffect(this.onLoaded, this.viewModel, this.resultState, this.titleState, this.messageState, this.selectionState, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopulateFromResultEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        NotificationCenterOpenRequest rs = (NotificationCenterOpenRequest) this.resultState.getValue();
        if (rs == null) {
            return kotlin.Unit.INSTANCE;
        }
        this.onLoaded.invoke();
        this.titleState.setValue(0);
        this.messageState.setValue(true);
        MutableState mutableState = this.selectionState;
        String str = rs.notificationId;
        // notificationId is trimmed. A blank result becomes null, so
        // no notification is preselected.
        String trimmed = str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : null;
        // Examples: "  n1 " becomes "n1". "   " trims to an empty string, which is blank, so null
        // is stored. A null id stays null.
        if (trimmed != null && kotlin.text.StringsKt.isBlank(trimmed)) {
            trimmed = null;
        }
        mutableState.setValue(trimmed);
        HomeViewModel viewModel = this.viewModel;
        // The request is cleared only after its id has been read into selectionState.
        viewModel.notificationCenterRequest.setValue(null);
        // Passes true only when the current item list is empty, and false otherwise.
        viewModel.loadNotifications(((List) this.items.getValue()).isEmpty());
        viewModel.selectedNotification.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
