package io.vless.client.service;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.firebase.messaging.FirebaseMessagingService;

import io.vless.client.App;
import io.vless.client.MainActivity;
import io.vless.client.R;

import app.xray2.IntentExtraKeys;

import java.util.List;
import java.util.Map;

import t7.d_2;

import u.f0_2;
import u.i0_2;
import u.j0_2;
import u.n;
import u.p_2;

import v.e_2;

import x.f_2;

import z3.u_2;
import z3.v_2;

@StabilityInferred(parameters = 1)
public final class VlessFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void c(v_2 message) {
        // Build the notification part from the raw bundle when it has not been parsed yet.
        if (message.d == null) {
            Bundle bundle = message.b;
            if (f_2.u(bundle)) {
                message.d = new u_2(new f_2(bundle));
            }
        }
        u_2 notification = message.d;
        Map<String, String> data = message.a();
        boolean hasData = !data.isEmpty();
        // A message with neither a notification part nor data is dropped without logging.
        if (notification == null && !hasData) {
            return;
        }
        String title;
        // Falls back to the app name when there is no notification part or it has no title.
        if (notification == null || (title = notification.a) == null) {
            title = getString(R.string.app_name);
        }
        String body;
        // Body precedence is notification body, then data "body", then data "message", then fixed
        // text.
        if (notification == null || (body = notification.b) == null) {
            body = (String) message.a().get("body");
            if (body == null) {
                body = (String) message.a().get("message");
                if (body == null) {
                    body = "You have a new notification";
                }
            }
        }
        // Touches the helper so its static state is initialized.
        List items = IntentExtraKeys.ITEMS;
        android.util.Log.d(
            "VlessFCM",
            new StringBuilder("FCM message received: hasNotification=").append(notification != null).append(", hasData=").append(hasData).append(", notification_id=").append(IntentExtraKeys.notificationId(message.a())).toString()
        );
        Map<String, String> customData = message.a();
        // From API 33 a denied permission skips display entirely; the message is only logged, not
        // kept.
        if (Build.VERSION.SDK_INT >= 33 && e_2.a(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            android.util.Log.w("VlessFCM", "Notification permission is not granted; skipping FCM notification display");
        } else {
            IntentExtraKeys.ensureChannel(this);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(335544320);
            // Data entries are copied first, so the extras set after this loop override any data
            // keys with the same names.
            for (Map.Entry<String, String> entry : customData.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            intent.putExtra("open_notification_center", true);
            String notificationId = IntentExtraKeys.notificationId(customData);
            if (notificationId != null) {
                intent.putExtra("notification_id", notificationId);
            }
            // The random request code keeps this PendingIntent from matching one made for an
            // earlier notification, so each keeps its own extras.
            t7.a random = d_2.c;
            PendingIntent pendingIntent = PendingIntent.getActivity(this, random.c(), intent, 201326592);
            p_2 notificationBuilder = new p_2(this, "vless_push_notifications");
            notificationBuilder.s.icon = R.drawable.ic_vpn_key;
            notificationBuilder.e = p_2.b(title);
            notificationBuilder.f = p_2.b(body);
            n bigTextStyle = new n();
            bigTextStyle.b = p_2.b(body);
            notificationBuilder.e(bigTextStyle);
            notificationBuilder.c(16, true);
            notificationBuilder.j = 1;
            notificationBuilder.g = pendingIntent;
            Notification notification2 = notificationBuilder.a();
            j0_2 notificationManagerCompat = new j0_2(this);
            // A random id keeps a new notification from replacing an earlier one; a collision
            // would replace it.
            int id = random.c();
            BaseBundle extras = notification2.extras;
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // Deliver through the side channel instead of posting directly.
                f0_2 task = new f0_2(getPackageName(), id, notification2);
                // The lock keeps concurrent messages from creating two i0_2 instances.
                synchronized (j0_2.e) {
                    if (j0_2.f == null) {
                        j0_2.f = new i0_2(getApplicationContext());
                    }
                    j0_2.f.b_3.obtainMessage(0, task).sendToTarget();
                }
                // After queueing on the side channel, any directly posted notification with this
                // id is cancelled.
                notificationManagerCompat.a.cancel(null, id);
            } else {
                notificationManagerCompat.a.notify(null, id, notification2);
            }
        }
    }

    @Override
    public final void d(String token) {
        // Only the token length is logged, never the token itself.
        android.util.Log.i("VlessFCM", "FCM registration token refreshed (" + token.length() + " chars)");
        Application app = this.getApplication();
        // If the application is not an App, the token is neither stored nor sent.
        App appInstance = app instanceof App ? (App) app : null;
        if (appInstance != null) {
            appInstance.fcmToken = token;
            appInstance.sendFcmTokenIfLoggedIn(token);
        }
    }
}
