package com.bramerel.sharekit;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.belrolor.erasebackground.notification.NotificationAlarmReceiver;
import com.belrolor.erasebackground.receiver.NotificationReceiver;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;

/**
 * The application: hands out the one billing lifecycle that every screen observes. At each start it
 * applies the language chosen in the language list and sets the daily reminders.
 */
public class CreateSDKApplication extends Application {

    /**
     * Set once the language screen's native ad has been shown, so it is shown once per process.
     */
    public static boolean isLanguageNativeRefresed = false;

    private static CreateSDKApplication instance;

    /** The running application, for the API clients that read their server address from the resources. */
    public static CreateSDKApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String language = PreferenceManager.getDefaultSharedPreferences(this).getString("languageToLoad", null);
        if (language != null) {
            new CommonMethods(this).updateLocale(language);
        }
        // One inexact daily alarm per reminder receiver; an alarm already set is kept as it is.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        for (Intent reminder : new Intent[]{new Intent(this, NotificationReceiver.class),
                new Intent(this, NotificationAlarmReceiver.class).putExtra("value1", 1)}) {
            if (PendingIntent.getBroadcast(this, 0, reminder, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) == null) {
                alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                        AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, reminder, PendingIntent.FLAG_IMMUTABLE));
            }
        }
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return BillingClientLifecycle.getInstance(this);
    }
}
