/*
 * A coroutine body that turns the captured routes map into a new map and hands it, with the
 * captured limit, to the VPN controller held in the view model's logSink field. In the new map,
 * each key gains an "outbound-" prefix and points at the same destination string. create copies
 * the four captured values into a fresh instance, and invoke builds one and runs invokeSuspend,
 * which does all the work without suspending. Failures from applyRoutes are logged and not
 * rethrown.
 */
package app.home;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import app.logging.AppLog;
import app.vpn.VpnServiceController;

public final class ApplyDestinationRoutes extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Map $routes;
    public final HomeViewModel this$0;
    public final int $limit;
    public final String $destination;

    public ApplyDestinationRoutes(Map routes, HomeViewModel homeViewModel, int limit, String destination, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$routes = routes;
        this.this$0 = homeViewModel;
        this.$limit = limit;
        this.$destination = destination;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyDestinationRoutes(this.$routes, this.this$0, this.$limit, this.$destination, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyDestinationRoutes) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Iterable keys = this.$routes.keySet();
        // The key count (10 when the size is unknown) goes through mapCapacity and is then raised
        // to at least 16; e.g. 3 keys give mapCapacity 5, raised to 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap outboundRoutes = new LinkedHashMap(capacity);
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            // Only the keys of $routes are read; their values are dropped and every entry points
            // at the same destination.
            outboundRoutes.put("outbound-" + ((String) it.next()), this.$destination);
        }
        // With no source routes the controller is never called and nothing is logged.
        if (outboundRoutes.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        }
        try {
            ((VpnServiceController) this.this$0.logSink).applyRoutes(outboundRoutes, this.$limit);
            // An empty destination is reported as routes being cleared rather than applied.
            if (((CharSequence) this.$destination).length() == 0) {
                AppLog.info("SharedHomeViewModel: Destination routes cleared (Auto)");
            } else {
                AppLog.info("SharedHomeViewModel: Destination routes applied -> " + this.$destination);
            }
        } catch (Exception e) {
            // The exception is only logged, so a failed apply ends the coroutine normally.
            AppLog.error("SharedHomeViewModel: Failed to apply destination routes: " + e.getMessage(), e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
