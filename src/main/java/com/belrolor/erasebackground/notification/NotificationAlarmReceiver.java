/*
 * Handles an alarm broadcast by posting a reminder notification whose text rotates through fixed
 * title and subtitle lists. onReceive rebuilds both lists, reads a stored index from the
 * "notification_count" preferences, passes the pair at that index to notification(), then stores
 * the next index. notification() builds a custom-layout notification that opens LaunchActivityNew1
 * when tapped. Any exception in this flow is caught and reported with a toast.
 */
package com.belrolor.erasebackground.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.activity.LaunchActivityNew1;

import java.util.ArrayList;
import java.util.List;

public class NotificationAlarmReceiver extends BroadcastReceiver {
    public static final int NOTIFICATION_ID = 1;
    public NotificationManager manager;
    Notification myNotication;
    Context context;
    List<String> contentTitles,contentSubTitles ;

    private NotificationManager notificationManager;
    private Bitmap icon;
    private int combinedNotificationCounter;
    private String notificationTitle;
    private String notificationText;
    private NotificationCompat.Builder notificationBuilder;
    private int currentNotificationID = 0;
    int notificationCount;

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            contentTitles = new ArrayList<String>();
            contentSubTitles = new ArrayList<String>();
            prepareContentTitles();
            prepareContentSubTitles();

            SharedPreferences myPrefs = context.getSharedPreferences("notification_count",
                    Context.MODE_PRIVATE);
            // Defaults to 0 when nothing is stored yet, so the first alarm shows the first title.
            int number = myPrefs.getInt("notification_count", 0);
            this.context =context;

            // The extra's value is not used; if the intent has no extras, getExtras() returns
            // null, this throws, and the catch runs with no notification and no index change.
            intent.getExtras().getInt("value1");
            notification(context,contentTitles.get(number),contentSubTitles.get(number));
            // Cycle through the titles, wrapping back to the first after the last one
            if(number == (contentTitles.size()-1)){
                // Example: a stored 3 shows "Beautiful stickers!" / "Try now.." and writes 0;
                // commit() writes synchronously.
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("notification_count", 0);
                editor.commit();

            }else {
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("notification_count", number + 1);
                editor.commit();
            }


        } catch (Exception e) {
            Toast.makeText(context, "There was an error somewhere, but we still received an alarm", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    public void notification(Context context,String contentTitle, String contentSubTitle) {

        icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.testimage);

        Intent mainIntent = new Intent(context, LaunchActivityNew1.class);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications;
        // FLAG_IMMUTABLE is required when targeting API 31 or later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mainIntent, flags);

        // setContent below shows this layout instead of the standard view built from the fixed
        // "Content Title" and "Content Text".
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout._notification);

        remoteViews.setTextViewText(R.id.textView2, contentTitle);
        remoteViews.setTextViewText(R.id.textView3, contentSubTitle);


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification is shown only on an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no duplicate, so repeating this on
            // each alarm keeps one channel.
            notificationManager.createNotificationChannel(new NotificationChannel("reminder_notification",
                    "Reminder Notification", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // PRIORITY_MIN applies only below API 26; on newer systems the channel's default
        // importance decides how the notification appears.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "reminder_notification")
                .setSmallIcon(R.mipmap.testimage)
                .setContentTitle("Content Title")
                .setContentText("Content Text")
                .setContent(remoteViews)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MIN)
                .setContentIntent(contentIntent);
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        notificationManager.notify(notificationCount++, mBuilder.build());


    }


    /**
     * Titles pair by index with the subtitles, so both lists must stay the same length; onReceive
     * wraps using only the titles' size.
     */
    public void prepareContentTitles(){
        contentTitles.add("Try new templates!");
        contentTitles.add("New stickers!");
        contentTitles.add("New templates!");
        contentTitles.add("Beautiful stickers!");

    }

    public void prepareContentSubTitles(){
        contentSubTitles.add("Get the best look..");
        contentSubTitles.add("Start applying..");
        contentSubTitles.add("Have a look..");
        contentSubTitles.add("Try now..");

    }
}
