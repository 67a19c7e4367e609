/*
 * Posts a reminder notification each time a broadcast arrives. onReceive stores the context in a
 * field, makes sure the notification channel exists, and then builds the notification. The
 * notification shows a random quote, a banner picture in expanded view, and a tap action that
 * opens CrossPromoMainActivity. The order matters because setLocalNotification reads the stored
 * context, and on Android 8+ the channel must exist before notify. The fixed notification id 100
 * means each broadcast replaces the previous reminder instead of adding another.
 */
package com.belrolor.erasebackground.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.activity.CrossPromoMainActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Random;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * The same id is used to register the channel and to build the notification; if the two
     * differ, Android 8+ will not display the notification.
     */
    private final String CHANNEL_ID = "reminder_notification";
    /**
     * Set on every onReceive and read by setLocalNotification, so it is null until the first
     * broadcast.
     */
    Context receiverContext;
    String title,title1;
    /**
     * Pool for the collapsed content text; one entry is chosen at random on each broadcast.
     */
    String[] text = {"Only photography what you love"," Today everything exists to end in a photography",
                        "Good dreaming is what leads to good photographs","You don’t take a photograph you make it",
                        "No place is boring if u have photography"};

    /**
     * Pool for the summary line shown under the big picture when the notification is expanded.
     */
    String[] text1 = {"Photography is a love affair with life","Photography is truth",
            "Go crazy – you might end up with something you like","I don't choose photography,photography chose me.",
            "Photography is the beauty of life captured."};

    /**
     * All four entries are the same drawable, so the random pick below always yields the same
     * banner.
     */
    int[] banner_images = {
            R.drawable.bnr_bgremover, R.drawable.bnr_bgremover,
            R.drawable.bnr_bgremover, R.drawable.bnr_bgremover};


    @Override
    public void onReceive(Context context, Intent intent) {
        this.receiverContext = context;
        createNotificationChannel(context);
        setLocalNotification();
    }

    private void setLocalNotification() {

        // Each pick uses its own Random, so the title and summary are chosen independently. For
        // example, with 5 entries each index falls in 0..4, and the two indices need not match.
        title = text[new Random().nextInt(text.length)];
        title1 = text1[new Random().nextInt(text1.length)];
        int rand = new Random().nextInt(banner_images.length);
        // The whole resource is decoded to a Bitmap because BigPictureStyle needs a bitmap, not a
        // resource id.
        Bitmap bitmap = BitmapFactory.decodeResource(receiverContext.getResources(), banner_images[rand]);

        NotificationManager notificationManager = (NotificationManager) receiverContext.getSystemService(receiverContext.NOTIFICATION_SERVICE);
        Intent intent = new Intent(receiverContext, CrossPromoMainActivity.class);
        // Request code 100 with FLAG_UPDATE_CURRENT reuses a single PendingIntent slot.
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(receiverContext, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Id 100 replaces any reminder still showing, and auto-cancel removes it once tapped.
        notificationManager.notify(100,
                new NotificationCompat.Builder(receiverContext,
                        CHANNEL_ID)
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.drawable.notification)
                        .setContentTitle("Photo Editor")
                        .setContentText(title)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)
                                .setBigContentTitle("Photo Editor")
                                .setSummaryText(title1))
                        .setAutoCancel(true)
                        .build());

    }

    private void createNotificationChannel(Context context) {
        // Channels exist only from API 26; on older versions the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Reminder Notification";
            String description = "Include all the notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            // Registering an existing id again only refreshes its name and description and keeps
            // the importance the user chose, so this can run on every broadcast.
            notificationManager.createNotificationChannel(channel);
        }
    }

    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            try {
                NotificationManager notificationManager = (NotificationManager) receiverContext.getSystemService(receiverContext.NOTIFICATION_SERVICE);
                Intent intent = new Intent(receiverContext, CrossPromoMainActivity.class);
                PendingIntent contentIntent = PendingIntent.getActivity(receiverContext, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notificationManager.notify(100,
                        new NotificationCompat.Builder(receiverContext,
                                CHANNEL_ID)
                                .setContentIntent(contentIntent)
                                .setSmallIcon(R.drawable.notification)
                                .setContentTitle("Photo Editor")
                                .setContentText(title)
                                .setStyle(new NotificationCompat.BigPictureStyle()
                                        .bigPicture(bitmap)
                                        .setBigContentTitle("Photo Editor")
                                        .setSummaryText(title1))
                                .setAutoCancel(true)
                                .build());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            try {

                NotificationManager notificationManager = (NotificationManager) receiverContext.getSystemService(receiverContext.NOTIFICATION_SERVICE);
                Intent intent = new Intent(receiverContext, CrossPromoMainActivity.class);
                PendingIntent contentIntent = PendingIntent.getActivity(receiverContext, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notificationManager.notify(100, new NotificationCompat.Builder(receiverContext, CHANNEL_ID)
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.drawable.notification)
                        .setColor(Color.parseColor("#9a00ae"))
                        .setContentTitle("Photo Editor")
                        .setContentText(title)
                        .setAutoCancel(true)
                        .build());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

}
