/*
 * A Quick Settings tile that shows and toggles the VPN, based on the static
 * XrayVpnService.isRunning flag. The flag is read when the tile starts listening and again on each
 * click. A click stops a running VPN. Otherwise, with a saved config, it asks for VPN consent or
 * starts the service, and without one it opens MainActivity. updateTileState redraws the tile
 * after each action.
 */
package io.vless.client.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;

import androidx.compose.runtime.internal.StabilityInferred;

import io.vless.client.MainActivity;

import java.io.File;

@StabilityInferred(parameters = 1)
public final class VpnTileService extends TileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        XrayVpnService service = XrayVpnService.instance;
        this.updateTileState(XrayVpnService.isRunning);
    }

    @Override
    public final void onClick() {
        super.onClick();
        XrayVpnService service = XrayVpnService.instance;
        boolean isRunning = XrayVpnService.isRunning;
        android.util.Log.d("VpnTileService", "Tile clicked, VPN running=" + isRunning);
        if (isRunning) {
            Intent stopIntent = new Intent(this, XrayVpnService.class);
            stopIntent.setAction(XrayVpnService.ACTION_DISCONNECT);
            // Disconnect goes out as a plain service start with ACTION_DISCONNECT, and the tile
            // turns off at once, without waiting for the service to stop.
            this.startService(stopIntent);
            this.updateTileState(false);
        } else {
            SharedPreferences prefs = this.getSharedPreferences("vpn_connection_prefs", 0);
            boolean hasConfig = false;
            // A config counts only when the has_config flag is set and files/config.json exists
            // with a nonzero length. A set flag with a missing or empty file falls through to
            // opening MainActivity.
            if (prefs.getBoolean("has_config", false)) {
                boolean file;
                File configFile = new File(
                    this.getFilesDir(),
                    "config.json"
                );
                if (configFile.exists() && configFile.length() > 0L) {
                    file = true;
                } else {
                    file = false;
                }
                if (file) {
                    hasConfig = true;
                }
            }
            if (hasConfig) {
                // VpnService.prepare returns null once the user has granted VPN consent, and
                // otherwise returns an Intent for the consent screen.
                Intent vpnIntent = android.net.VpnService.prepare(this);
                if (vpnIntent != null) {
                    android.util.Log.w("VpnTileService", "VPN permission missing, launching consent screen");
                    vpnIntent.addFlags(268435456);
                    // Android 14 added the PendingIntent overload of startActivityAndCollapse,
                    // which is used here from API 34 up; older releases take the plain Intent.
                    if (Build.VERSION.SDK_INT < 34) {
                        this.startActivityAndCollapse(vpnIntent);
                    } else {
                        PendingIntent pendingVpn = PendingIntent.getActivity(this, 0, vpnIntent, 201326592);
                        this.startActivityAndCollapse(pendingVpn);
                    }
                    // Nothing connects on this path, so the tile stays off and the user needs
                    // another tap after giving consent.
                    this.updateTileState(false);
                } else {
                    Intent connectIntent = new Intent(this, XrayVpnService.class);
                    connectIntent.setAction("io.vless.client.service.CONNECT_VPN");
                    // The tile is set on as soon as the start is requested, before the service
                    // reports anything.
                    this.startForegroundService(connectIntent);
                    this.updateTileState(true);
                }
            } else {
                android.util.Log.d("VpnTileService", "No saved config, opening MainActivity");
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.addFlags(268435456);
                if (Build.VERSION.SDK_INT < 34) {
                    this.startActivityAndCollapse(mainIntent);
                } else {
                    PendingIntent pendingMain = PendingIntent.getActivity(this, 0, mainIntent, 201326592);
                    this.startActivityAndCollapse(pendingMain);
                }
            }
        }
    }

    public final void updateTileState(boolean isConnected) {
        Tile tile = this.getQsTile();
        // getQsTile can return null while the tile is not bound, and the update is then skipped.
        if (tile == null) {
            return;
        }
        // State is 2 when connected and 1 otherwise. Subtitles need API 29, so older devices show
        // only the label.
        tile.setState(isConnected ? 2 : 1);
        if (isConnected) {
            tile.setLabel("VPN Connected");
            if (Build.VERSION.SDK_INT >= 29) {
                tile.setSubtitle("Tap to disconnect");
            }
        } else {
            tile.setLabel("VPN Disconnected");
            if (Build.VERSION.SDK_INT >= 29) {
                tile.setSubtitle("Tap to connect");
            }
        }
        // The changes reach the system UI only when updateTile is called.
        tile.updateTile();
    }
}
