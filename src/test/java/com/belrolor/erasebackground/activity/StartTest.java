/*
 * Robolectric tests drive the launcher screen CrossPromoMainActivity through its first-run flow,
 * popup menu, exit dialog, install receiver, reminder receivers and daily alarms. Each test starts
 * with the default preferences and a StandInServer on port 8089 serving version_list.json from a
 * temp folder; setUp builds both and tearDown stops the server and clears the Firebase instances.
 * launch resolves the launcher intent, checks that it names the splash, builds the activity and
 * pumps the main looper so background loads and posted callbacks finish before the assertions.
 * Tests that switch the language set the default locale back to English at the end.
 */
package com.belrolor.erasebackground.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.adapter.LanguageAdapter;
import com.belrolor.erasebackground.fcm.AppInstalledReciever;
import com.belrolor.erasebackground.notification.NotificationAlarmReceiver;
import com.belrolor.erasebackground.receiver.NotificationReceiver;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Locale;

import standin.StandInServer;

/** The splash (launcher), its menu and exit, the version list, and the notifications. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;
    private SharedPreferences prefs;
    private StandInServer server;
    /**
     * Temp folder the server reads from; setUp writes version_list.json into it with photoVersion
     * 4 and healthwVersion 7, and the first test reads the 7 back as fbhealthwVersion.
     */
    private File served;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The static selection outlives each test; resetting it to -1 lets the first test see the
        // Please Select Language toast before any radio button is clicked.
        LanguageAdapter.selctedPos = -1;
        served = Files.createTempDirectory("served").toFile();
        Files.writeString(new File(served, "version_list.json").toPath(), "{\"photoVersion\":4,\"healthwVersion\":7}");
        // The server must be up before launch, because the splash reads the version list during
        // the 1.5 s idle that follows setup.
        server = new StandInServer(served, 8089);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears any FirebaseApp created during the test so the next test's launch can initialise
        // it again.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Alternates running the main looper's queued tasks with 20 ms real sleeps so work on other
     * threads can post its results back; ms is rounded up to a multiple of 20, e.g. 1500 gives 75
     * rounds and 30 gives 2 rounds.
     */
    static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private ActivityController<CrossPromoMainActivity> launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) fails the test with an exception if the manifest declares no launcher activity
        // for this package, and the assertion fails if it declares another class.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(CrossPromoMainActivity.class.getName(), info.activityInfo.name);
        // setup() runs create, start and resume with the same launcher intent the system would
        // send.
        ActivityController<CrossPromoMainActivity> controller = Robolectric.buildActivity(CrossPromoMainActivity.class, launcher).setup();
        idle(1500);
        return controller;
    }

    @Test
    public void firstStartShowsTermsThenLanguageThenOpensTheHub() throws Exception {
        CrossPromoMainActivity splash = launch().get();
        // remote config could not be reached: the XML defaults were copied into the preferences
        assertEquals("0", prefs.getString("vipmode", null));
        assertEquals("15000", prefs.getString("loadingad", null));
        // the version list came from the stand-in server
        assertEquals(7, app.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("fbhealthwVersion", 0));

        // Fresh preferences leave firstrun unset, so the terms dialog is the latest dialog; its
        // start button must both store firstrun false and dismiss it.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.startbutton).performClick();
        idle(500);
        assertFalse(prefs.getBoolean("firstrun", true));
        assertFalse(terms.isShowing());

        // the splash interstitial finds no ad, so the language list follows
        assertEquals(View.VISIBLE, splash.findViewById(R.id.langLay).getVisibility());
        splash.findViewById(R.id.donelang).performClick();
        assertEquals("Please Select Language", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.langLay).getVisibility());

        RecyclerView languages = splash.findViewById(R.id.recycler_language);
        // Measuring and laying out at 720 by 2000 makes sure a view holder exists for position 3,
        // since findViewHolderForAdapterPosition returns only bound rows.
        languages.measure(0, 0);
        languages.layout(0, 0, 720, 2000);
        // Position 3 is the French entry: its radio button stores fr and switches the activity's
        // locale at once, before Done is pressed.
        languages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.radio_button).performClick();
        assertEquals("fr", prefs.getString("languageToLoad", null));
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        splash.findViewById(R.id.donelang).performClick();
        assertEquals(View.GONE, splash.findViewById(R.id.langLay).getVisibility());
        // With a language chosen, Done hides both the list and the ad-loading layout, so btnStart
        // can be pressed.
        assertEquals(View.GONE, splash.findViewById(R.id.ad_loading_layout).getVisibility());

        splash.findViewById(R.id.btnStart).performClick();
        Intent hub = shadowOf(splash).getNextStartedActivity();
        assertEquals(LaunchActivityNew1.class.getName(), hub.getComponent().getClassName());
        // The language switch can change the JVM default locale; resetting it keeps later tests in
        // English.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void menuOpensLinksAndUnsubscribeNeedsAPurchase() throws Exception {
        // These preferences skip the terms dialog and the other first-launch steps, so the splash
        // and its menu button are reachable right after launch.
        prefs.edit().putBoolean("firstrun", false).putBoolean("LANG_SHOWN", false).putBoolean("notification_req", true).apply();
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/"));
        ResolveInfo browserInfo = new ResolveInfo();
        browserInfo.activityInfo = new android.content.pm.ActivityInfo();
        browserInfo.activityInfo.packageName = "com.example.browser";
        browserInfo.activityInfo.name = "Browser";
        // Registering a browser for the privacy-policy address lets the menu's view intent
        // resolve; the registered intent must match the one the menu builds.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/privacy-policy.html")), browserInfo);
        CrossPromoMainActivity splash = launch().get();

        ListView menu = openMenu(splash);
        // Item 0 opens the privacy policy; item 2 is unsubscribe, which without a purchase only
        // shows a toast and starts nothing.
        menu.performItemClick(null, 0, 0);
        assertEquals("https://apps.example/p/privacy-policy.html", shadowOf(splash).getNextStartedActivity().getDataString());

        menu = openMenu(splash);
        menu.performItemClick(null, 2, 0);
        assertEquals("you have not subscribed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Clicks the menu button and returns the list from the latest popup, whether the list is the
     * popup's content itself or that content's first child; the popup must be showing.
     */
    private static ListView openMenu(Activity splash) {
        splash.findViewById(R.id.menubutton).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        return content instanceof ListView ? (ListView) content : (ListView) ((android.view.ViewGroup) content).getChildAt(0);
    }

    @Test
    public void backAsksBeforeLeavingAndBothAnswersCloseTheApp() throws Exception {
        prefs.edit().putBoolean("firstrun", false).putBoolean("LANG_SHOWN", false).putBoolean("notification_req", true).apply();
        // Each answer gets its own launch, since both answers finish the activity.
        for (int answer : new int[]{R.id.btnYes, R.id.btnNo}) {
            CrossPromoMainActivity splash = launch().get();
            splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(exit.isShowing());
            // Both answers must end in System.exit(0), which exitStatusOf reports as -1; a call
            // without exit gives -2.
            assertEquals(-1, exitStatusOf(() -> exit.findViewById(answer).performClick()));
            assertTrue(splash.isFinishing());
            Intent store = shadowOf(splash).getNextStartedActivity();
            // Only yes opens the store search for the publisher; no exits without starting
            // anything.
            if (answer == R.id.btnYes) {
                assertEquals("http://market.android.com/search?q=pub:Example+Apps", store.getDataString());
            } else {
                assertNull(store);
            }
        }
    }

    /** Runs the action and returns the status it passed to System.exit, or -1 for exit(0)... -2 when it did not exit. */
    @SuppressWarnings("removal")
    private static int exitStatusOf(Runnable action) {
        // The previous manager is kept so finally can put it back whether or not the action exits.
        SecurityManager before = System.getSecurityManager();
        // An array lets the anonymous class write the result; -2 stays when the action never calls
        // exit.
        int[] status = {-2};
        // checkPermission is left empty so installing this manager does not block anything else
        // the action does.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                // Status 0 is stored as -1 to tell it apart from the -2 start value, e.g. exit(0)
                // gives -1 and exit(3) gives 3; the throw stops System.exit from ending the test
                // JVM.
                status[0] = code == 0 ? -1 : code;
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }

    @Test
    public void installReceiverLivesWithTheSplash() throws Exception {
        // The splash registers AppInstalledReciever for package-added broadcasts while it lives
        // and must unregister it in destroy.
        ActivityController<CrossPromoMainActivity> controller = launch();
        assertTrue(registered());
        controller.destroy();
        assertFalse(registered());
    }

    private boolean registered() {
        // Scans the receivers Robolectric recorded for the application for an AppInstalledReciever
        // whose filter has ACTION_PACKAGE_ADDED.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof AppInstalledReciever && w.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void remindersArePostedAndOpenTheirScreens() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver is called directly with the application context; it must post notification
        // id 100 whose content intent opens the splash.
        new NotificationReceiver().onReceive(app, new Intent());
        Notification reminder = shadowOf(manager).getNotification(100);
        assertNotNull(reminder);
        assertEquals(CrossPromoMainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        // With value1 set to 1, NotificationAlarmReceiver posts id 0 on a channel it has created,
        // opens LaunchActivityNew1 and raises the notification_count counter from 0 to 1.
        new NotificationAlarmReceiver().onReceive(app, new Intent().putExtra("value1", 1));
        Notification numbered = shadowOf(manager).getNotification(0);
        assertNotNull(numbered);
        assertNotNull(manager.getNotificationChannel(numbered.getChannelId()));
        assertEquals(LaunchActivityNew1.class.getName(),
                shadowOf(numbered.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, app.getSharedPreferences("notification_count", Context.MODE_PRIVATE).getInt("notification_count", 0));
    }

    @Test
    public void theChosenLanguageIsAppliedAtTheNextStart() throws Exception {
        // The language is stored before Application.onCreate runs again, so the splash must pick
        // it up without any click.
        prefs.edit().putString("languageToLoad", "fr").putBoolean("firstrun", false).putBoolean("LANG_SHOWN", false).putBoolean("notification_req", true).apply();
        app.onCreate(); // the next start
        CrossPromoMainActivity splash = launch().get();
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void theStartSetsOneDailyAlarmPerReminder() {
        // Robolectric already ran Application.onCreate once; the second call must not add alarms,
        // so exactly two daily repeating alarms remain.
        app.onCreate(); // a second start adds no alarm
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(2, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // Firing each alarm delivers its broadcast; after idling, the reminders appear as
            // notifications 100 and 0.
            alarms.fireAlarm(alarm);
        }
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(100));
        assertNotNull(shadowOf(manager).getNotification(0));
    }
}
