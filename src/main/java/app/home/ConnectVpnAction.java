/*
 * A coroutine body that starts the VPN from the view model's current server map. It stops early
 * with an error and a stopped state when there are no servers or no free local SOCKS port.
 * Otherwise it stores a fresh random hex secret in KeyHolder and then builds the config string
 * from servers, DNS, port, routing, direct-access countries and LAN bypass. It sends that config
 * to XrayVpnService in a foreground-service intent. Afterwards it records the port, marks the
 * state as starting, begins status polling and applies the servers, in that order.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import io.vless.client.service.XrayVpnService;

import java.security.SecureRandom;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import app.config.json.CreateTokenResponse;
import app.config.json.KeyHolder;
import app.logging.AppLog;
import app.models.User;
import app.vpn.VpnServiceController;

public final class ConnectVpnAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeViewModel this$0;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConnectVpnAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConnectVpnAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public ConnectVpnAction(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Map servers = (Map) this.this$0.servers.getValue();
        // An empty map sends no intent: an error is posted and vpnState is set to stopped.
        if (servers.isEmpty()) {
            this.this$0.errorState.setValue(new ErrorState("No servers available"));
            this.this$0.vpnState.setValue(VpnState.stopped);
            return kotlin.Unit.INSTANCE;
        }
        // A null port takes the same stop-with-error path as the empty-map case.
        Integer socksPort = this.this$0.findFreeSocksPort();
        if (socksPort == null) {
            this.this$0.errorState.setValue(new ErrorState("No free local SOCKS port available"));
            this.this$0.vpnState.setValue(VpnState.stopped);
            return kotlin.Unit.INSTANCE;
        }
        boolean routingEnabled = ((Boolean) this.this$0.routingEnabled.getValue()).booleanValue();
        // 32 random bytes, hex-encoded, regenerated on every connect
        byte[] keyBytes = new byte[32];
        new SecureRandom().nextBytes(keyBytes);
        // %064x zero-pads the non-negative BigInteger to 64 hex digits, two per byte, so leading
        // zero bytes are kept; e.g. a first byte of 0x0a still prints as "0a".
        KeyHolder.secret = String.format("%064x", new java.math.BigInteger(1, keyBytes));
        String config = CreateTokenResponse.getUnifiedUrls(servers, (String) this.this$0.dnsServers.getValue(), socksPort.intValue(), routingEnabled, this.this$0.preferences.getDirectAccessCountries(), ((Boolean) this.this$0.bypassLan.getValue()).booleanValue()).config;
        int index = 0;
        // Only a running counter is logged for each line, so the number of entries matches the
        // config's line count.
        for (Object item : kotlin.text.StringsKt.lines(config)) {
            int lineNumber = index + 1;
            // The config carries server credentials, so only the line number is logged
            AppLog.info("SharedHomeViewModel: Xray config (connectVpn) [" + lineNumber + "]: <redacted>");
            index = lineNumber;
        }
        User user = (User) this.this$0.user.getValue();
        // With no signed-in user the intent carries a null userEmail extra.
        String userEmail = user != null ? user.email : null;
        VpnServiceController vpnController = (VpnServiceController) this.this$0.logSink;
        Context context = vpnController.getContext();
        Intent intent = new Intent(context, XrayVpnService.class);
        intent.setAction("io.vless.client.service.CONNECT_VPN");
        intent.putExtra("config", config);
        intent.putExtra("userEmail", userEmail);
        intent.putExtra("socksPort", socksPort.intValue());
        context.startForegroundService(intent);
        // These updates follow the hand-off immediately, so vpnState reads starting before the
        // service has confirmed anything.
        this.this$0.updateSocksPort(socksPort);
        this.this$0.vpnState.setValue(VpnState.starting);
        this.this$0.startStatusPolling();
        this.this$0.applyServers(servers);
        return kotlin.Unit.INSTANCE;
    }
}
