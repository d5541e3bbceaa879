/*
 * Turns each incoming message's data payload into a notification. It reads "title" and "body",
 * makes sure a high-importance channel exists on Android O and later, and posts a notification
 * that opens SplashActivity when tapped.
 */
package com.beldafen.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import u.j.e.g;
import u.j.e.h;


public class MyFirebaseMessagingService extends FirebaseMessagingService {

   /**
    * Must match the channel id passed to the notification builder below, or the notification has
    * no channel on Android O and later.
    */
   public String channelId = "databuddy_lite";
   public String channelName = "Databuddy Lite";


    @Override
    public void onMessageReceived( RemoteMessage remoteMessage) {

        final String title = remoteMessage.getData().get("title");
        final String message = remoteMessage.getData().get("body");
        NotificationManager notificationManager= (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O; creating one with an existing id does not make a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel mChannel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }

       Intent intent = new Intent(this,SplashActivity.class);

        // Request code 100 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent.
        PendingIntent pendingIntent  = PendingIntent.getActivity(getApplicationContext(),100, intent,PendingIntent.FLAG_UPDATE_CURRENT);

        final Bitmap bm = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);

        h mBuilder = new h(getApplicationContext(), channelId);
        mBuilder.a(Color.parseColor("#1DA4E0"));
        mBuilder.a(bm);
        mBuilder.O.icon = R.mipmap.ic_launcher;
        mBuilder.b(title);
        g style = new g();
        // The body is set as both the expanded text style and the collapsed content text.
        style.a(message);
        mBuilder.a(style);
        mBuilder.a(message);
        mBuilder.f=pendingIntent;
        mBuilder.a(true);
        mBuilder.b(7);
        mBuilder.l=1;


        // notification id derived from the current time in seconds
        notificationManager.notify((int) (new Date().getTime() /1000L % Integer.MAX_VALUE), mBuilder.a());
    }

}
