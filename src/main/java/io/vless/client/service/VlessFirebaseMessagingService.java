/*
 * Turns push messages into local notifications and passes refreshed registration tokens to the
 * application. onMessageReceived builds a title and body from the notification part, the data map
 * or fixed fallbacks, and logs a summary. If notification permission allows, it then posts a
 * notification whose tap opens MainActivity with every data entry as an extra. onNewToken stores
 * and sends the token only when the application object is an App.
 */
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

import app.xray.IntentExtraKeys;

import java.util.List;
import java.util.Map;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.random.Random;

@StabilityInferred(parameters = 1)
public final class VlessFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        Map<String, String> data = message.getData();
        boolean hasData = !data.isEmpty();
        // A message with no notification part and an empty data map is dropped without logging
        // anything.
        if (notification == null && !hasData) {
            return;
        }
        String title;
        if (notification == null || (title = notification.getTitle()) == null) {
            title = getString(R.string.app_name);
        }
        String body;
        // The body falls back from the notification body to data "body", then to data "message",
        // then to a fixed text. For example, a data-only message {message: Hi} shows Hi under the
        // app name.
        if (notification == null || (body = notification.getBody()) == null) {
            body = (String) message.getData().get("body");
            if (body == null) {
                body = (String) message.getData().get("message");
                if (body == null) {
                    body = "You have a new notification";
                }
            }
        }
        // Touches the helper so its static state is initialized.
        List items = IntentExtraKeys.ITEMS;
        android.util.Log.d(
            "VlessFCM",
            new StringBuilder("FCM message received: hasNotification=").append(notification != null).append(", hasData=").append(hasData).append(", notification_id=").append(IntentExtraKeys.notificationId(message.getData())).toString()
        );
        Map<String, String> customData = message.getData();
        // Only Android 13 and up gate posting on the POST_NOTIFICATIONS runtime permission.
        // checkSelfPermission returns 0 when the permission is granted, so any other result skips
        // display.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            android.util.Log.w("VlessFCM", "Notification permission is not granted; skipping FCM notification display");
        } else {
            // Channel setup runs before the builder below names the vless_push_notifications
            // channel.
            IntentExtraKeys.ensureChannel(this);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(335544320);
            // Each data entry becomes a string extra. The two puts that follow overwrite any data
            // key of the same name.
            for (Map.Entry<String, String> entry : customData.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            intent.putExtra("open_notification_center", true);
            String notificationId = IntentExtraKeys.notificationId(customData);
            if (notificationId != null) {
                intent.putExtra("notification_id", notificationId);
            }
            Random random = Random.Default;
            // The system matches PendingIntents without looking at extras, so a random request
            // code keeps each one distinct. With a fixed code, two notifications could share one
            // intent and its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, random.nextInt(), intent, 201326592);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "vless_push_notifications");
            notificationBuilder.setSmallIcon(R.drawable.ic_vpn_key);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(body);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(body);
            notificationBuilder.setStyle(bigTextStyle);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setPriority(1);
            notificationBuilder.setContentIntent(pendingIntent);
            Notification notification2 = notificationBuilder.build();
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            // A fresh random id for each notification keeps a new message from replacing an
            // earlier one, barring a collision.
            int id = random.nextInt();
            // NotificationManagerCompat hands the notification to a side channel when its extras ask for one.
            notificationManagerCompat.notify(id, notification2);
        }
    }

    @Override
    public final void onNewToken(String token) {
        // Only the token's length is logged, not the token itself.
        android.util.Log.i("VlessFCM", "FCM registration token refreshed (" + token.length() + " chars)");
        Application app = this.getApplication();
        // If the application is not an App, the token is neither stored nor sent.
        App appInstance = app instanceof App ? (App) app : null;
        if (appInstance != null) {
            appInstance.setFcmToken(token);
            appInstance.sendFcmTokenIfLoggedIn(token);
        }
    }
}
