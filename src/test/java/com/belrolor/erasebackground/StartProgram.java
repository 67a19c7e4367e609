/*
 * Runs the app's first start under Robolectric with native graphics on a 360 × 640 dp xhdpi
 * screen. Before anything starts, it writes the two JSON lists into a temp directory that a
 * StandInServer shares on port 8089. The one test clicks its way through each screen, calling idle
 * so the main looper and the background answers can move on, then screen to lay out, draw, save
 * and print the current window. Steps whose screen may not appear are taken only when it shows,
 * and the server is stopped in a finally block.
 */
package com.belrolor.erasebackground;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/**
 * The README's start command: starts the app as the device's launcher does (the manifest's MAIN/LAUNCHER
 * activity), walks the first start from the splash to the hub, saves a screenshot of each screen under
 * target/screens/ and prints each screen's visible texts. The version and cross-promotion lists come from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    /**
     * The hub is built from the intent the splash started, not from a fresh one, so it receives
     * whatever data and extras the splash put on it.
     */
    @Test
    public void start() throws Exception {
        File served = Files.createTempDirectory("served").toFile();
        Files.writeString(new File(served, "version_list.json").toPath(), "{\"photoVersion\":1,\"healthwVersion\":1}");
        Files.writeString(new File(served, "cross_promotion_list.json").toPath(),
                "{\"healthWVersion\":1,\"appsList\":[{\"appName\":\"Sample app\",\"iconUrl\":\"http://127.0.0.1:8089/none.png\",\"appPackage\":\"com.example.appone\"}]}");
        StandInServer server = new StandInServer(served, 8089);
        try {
            Context app = RuntimeEnvironment.getApplication();
            // the paywall's shine and the ad placeholders' shimmer animate for ever: frames come only when asked
            ShadowChoreographer.setPaused(true);
            // Reports an OpenGL ES 2.0 device configuration through the ActivityManager shadow
            // (major version in the upper 16 bits), for any code that reads the GL ES version.
            ConfigurationInfo gles2 = new ConfigurationInfo();
            gles2.reqGlEsVersion = 0x20000;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);

            // Resolves the launcher activity from the manifest instead of naming a class; get(0)
            // throws if nothing matches, and only the first match is used if several do.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            String name = found.get(0).activityInfo.name;
            System.out.println("launcher: " + name);
            Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
            idle(3000);
            screen(splash.getWindow().getDecorView(), "1-splash");

            // The latest dialog may be null or one already dismissed, so it counts as the terms
            // screen only while it is showing.
            Dialog terms = ShadowDialog.getLatestDialog();
            if (terms != null && terms.isShowing()) {
                screen(terms.getWindow().getDecorView(), "2-terms");
                terms.findViewById(R.id.startbutton).performClick();
                idle(3000);
            }
            screen(splash.getWindow().getDecorView(), "3-language");
            RecyclerView languages = splash.findViewById(R.id.recycler_language);
            if (languages.getVisibility() == View.VISIBLE && languages.getChildCount() > 0) {
                languages.getChildAt(0).findViewById(R.id.radio_button).performClick();
                splash.findViewById(R.id.donelang).performClick();
                idle(500);
            }
            screen(splash.getWindow().getDecorView(), "4-start");
            splash.findViewById(R.id.btnStart).performClick();
            idle(500);
            // Started intents come back in order; each one without a component, such as an
            // action-only request, is printed and skipped until one names the activity class to
            // build.
            Intent next = shadowOf(splash).getNextStartedActivity();
            while (next.getComponent() == null) {
                System.out.println("the splash also asked: " + next.getAction());
                next = shadowOf(splash).getNextStartedActivity();
            }
            System.out.println("Start opens: " + next.getComponent().getClassName());
            Activity hub = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            idle(3000);
            screen(hub.getWindow().getDecorView(), "5-hub");
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper for about ms milliseconds, letting HTTP answers and timers arrive. */
    private static void idle(long ms) throws InterruptedException {
        // Each round moves the looper's clock 50 ms, then sleeps 50 ms of real time so background
        // threads can post their answers; rounds are whole, so 120 ms gives three rounds, or 150
        // ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * 720 × 1280 px is w360dp-h640dp at xhdpi's factor of 2; the width is fixed, while the height
     * may shrink to the content, as for a short dialog.
     */
    private static void screen(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Math.max stops a view that measured to zero from making createBitmap throw; such a view
        // gives a blank 1 px picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // Prints one line per screen, with each visible non-empty text in its own brackets in tree
        // order, e.g. "== 1-splash (target/screens/1-splash.png): [A] [B]".
        System.out.println("== " + name + " (target/screens/" + name + ".png):" + texts);
    }

    /**
     * Depth-first walk: a view that is not VISIBLE ends the walk for its whole subtree, so texts
     * inside an INVISIBLE or GONE container never print, even when the children themselves are
     * VISIBLE.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
