package app.home;

import android.content.Context;
import android.content.Intent;

import io.vless.client.service.XrayVpnService;

import java.security.SecureRandom;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import app.config.json.CreateTokenResponse;
import app.config.json.JsonConfigBlock;
import app.config.json.KeyHolder;
import app.logging.AppLog;
import app.models.User;
import app.vpn.LogCollector;

public final class ConnectVpnAction extends j7.i_2 implements p7.e_2 {
    public final HomeViewModel this$0;

    @Override
    public final h7.e_2 create(Object obj, h7.e_2 continuation) {
        return new ConnectVpnAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConnectVpnAction) create((CoroutineScope) obj, (h7.e_2) continuation)).invokeSuspend(d7.x_2.a);
    }

    public ConnectVpnAction(HomeViewModel homeViewModel, h7.e_2 continuation) {
        super(2, continuation);
        this.this$0 = homeViewModel;
    }

    /**
     * Checks run in order: no servers, then no free SOCKS port. Either one sets an error and
     * stopped before any key, config or intent is made.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        i7.a coroutineState = i7.a.COROUTINE_SUSPENDED;
        z9.e_2.p0(result);
        Map servers = (Map) this.this$0.servers.getValue();
        if (servers.isEmpty()) {
            this.this$0.errorState.setValue(new ErrorState("No servers available"));
            this.this$0.vpnState.setValue(VpnState.stopped);
            return d7.x_2.a;
        }
        Integer socksPort = this.this$0.findFreeSocksPort();
        if (socksPort == null) {
            this.this$0.errorState.setValue(new ErrorState("No free local SOCKS port available"));
            this.this$0.vpnState.setValue(VpnState.stopped);
            return d7.x_2.a;
        }
        boolean routingEnabled = ((Boolean) this.this$0.routingEnabled.getValue()).booleanValue();
        // 32 random bytes, hex-encoded, regenerated on every connect
        byte[] keyBytes = new byte[32];
        new SecureRandom().nextBytes(keyBytes);
        // Set before the config is built, so each connect gets a fresh value.
        KeyHolder.vlessUuid = r7.a.q1(keyBytes, "", null, null, JsonConfigBlock.byteToHex, 30);
        String config = CreateTokenResponse.getUnifiedUrls(servers, (String) this.this$0.dnsServers.getValue(), socksPort.intValue(), routingEnabled, this.this$0.deviceInfoProvider.deviceInfo(), ((Boolean) this.this$0.bypassLan.getValue()).booleanValue()).config;
        int index = 0;
        // One log entry per element, numbered from 1.
        for (Object item : y7.s_2.K1(config)) {
            int lineNumber = index + 1;
            // The config carries server credentials, so only the line number is logged
            AppLog.info("SharedHomeViewModel: Xray config (connectVpn) [" + lineNumber + "]: <redacted>", null, 6);
            index = lineNumber;
        }
        User user = (User) this.this$0.user.getValue();
        // With no signed-in user, the extra is sent as null.
        String userEmail = user != null ? user.email : null;
        LogCollector vpnController = (LogCollector) this.this$0.logSink;
        Context context = vpnController.context;
        Intent intent = new Intent(context, XrayVpnService.class);
        intent.setAction("io.vless.client.service.CONNECT_VPN");
        intent.putExtra("config", config);
        intent.putExtra("userEmail", userEmail);
        intent.putExtra("socksPort", socksPort.intValue());
        // The service gets the same config and port that are then stored here.
        context.startForegroundService(intent);
        this.this$0.updateSocksPort(socksPort);
        // Moves to starting only after the service start request. Polling begins and servers are
        // applied afterwards.
        this.this$0.vpnState.setValue(VpnState.starting);
        this.this$0.startStatusPolling();
        this.this$0.applyServers(servers);
        return d7.x_2.a;
    }
}
