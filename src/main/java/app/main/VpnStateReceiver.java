/*
 * Broadcast receiver that copies the "vpn_running" flag from VPN_STATE_CHANGED intents into the
 * activity's HomeViewModel.
 */
package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.home.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.vless.client.MainActivity;

public final class VpnStateReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public VpnStateReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "io.vless.client.service.VPN_STATE_CHANGED")) {
            // A missing extra reads as false, meaning not running.
            boolean booleanExtra = intent.getBooleanExtra("vpn_running", false);
            HomeViewModel homeViewModel = this.activity.getVpnViewModel();
            // If the activity has no view model yet, the update is dropped.
            if (homeViewModel != null) {
                homeViewModel.setVpnRunning(booleanExtra);
            }
        }
    }
}
