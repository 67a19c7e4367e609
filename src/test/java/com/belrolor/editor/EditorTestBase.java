/*
 * Shared Robolectric setup and helpers for the editor tests. Before each test it registers the
 * app's FileProvider and reports GL ES 2 support. Subclasses then write test pictures, launch
 * EditorActivity or a bare host for a tool fragment, and send synthetic touches. Native graphics
 * mode makes Bitmap, Canvas and PNG encoding produce real pixels that can be sampled. Each helper
 * that changes state ends by idling the main looper so posted work has run before assertions;
 * waitFor polls with real sleeps for work finished on other threads.
 */
package com.belrolor.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.belrolor.editor.activities.EditorActivity;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Pictures, the editor started as the hub starts it, fragment hosting and waiting for background work. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTestBase {
    protected Context app;

    @Before
    public void setUpProvider() {
        app = RuntimeEnvironment.getApplication();
        // a device starts the manifest's FileProvider; Robolectric does it when told
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().resolveContentProvider(
                app.getPackageName() + ".fileProvider", PackageManager.GET_META_DATA));
        // a device reports OpenGL ES 2, which GPUImageView needs to inflate
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        // Set on the ActivityManager shadow so the device's configuration info reports this GL
        // version.
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    /** A w x h PNG: white, the left half black, a 4 px red dot at the centre. */
    protected File picture(String name, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        // The black half spans x 0 to w/2; for 300x150 that is x 0–150, and the red square covers
        // x 148–152 and y 73–77.
        c.drawRect(0, 0, w / 2f, h, p);
        p.setColor(Color.RED);
        c.drawRect(w / 2f - 2, h / 2f - 2, w / 2f + 2, h / 2f + 2, p);
        // Written under the given name in the files directory, so an earlier file of the same name
        // is overwritten.
        File f = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** EditorActivity with the extras LaunchActivityNew1 puts. */
    protected EditorActivity editor(String imagePath, String... options) {
        Intent intent = new Intent(app, EditorActivity.class);
        intent.putExtra("blur", "editor");
        intent.putExtra("editOptions", options);
        // imagePath need not exist, which the unsupported-file test relies on.
        intent.putExtra("imagePath", imagePath);
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // before idle() drains posted work.
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Every tool name in upper case, for tests that want the full toolbar.
     */
    protected static final String[] ALL = {"ADJUST", "FILTERS", "TEXT", "STICKERS", "CROP", "ROTATE", "FOCUS"};

    /** The picture the editor shows. */
    protected static Bitmap shown(EditorActivity editor) {
        // Expects edit_imageview to hold a BitmapDrawable; any other drawable makes the cast throw
        // ClassCastException.
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) editor.findViewById(
                R.id.edit_imageview)).getDrawable()).getBitmap();
    }

    /** A plain activity holding the fragment with the arguments the editor gives its tools. */
    protected AppCompatActivity host(Fragment fragment, File source) {
        Bundle args = new Bundle();
        args.putString("srcPath", source.getPath());
        // The fragment gets the source both as a plain path and as a file Uri string.
        args.putString("srcUri", android.net.Uri.fromFile(source).toString());
        fragment.setArguments(args);
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so the activity is created with it.
        c.get().setTheme(com.belrolor.erasebackground.R.style.AppTheme);
        c.setup();
        // commitNow attaches the fragment synchronously, so its view exists before idle() runs its
        // posted work.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return c.get();
    }

    protected static void idle() {
        // Runs only the tasks already due on the main looper and does not move the clock; delayed
        // posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background tasks post back to it). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds of wall time, so background threads have
        // a chance to post back.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        // One last idle drains anything posted during the final sleep before the condition is
        // judged.
        idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    protected static void tap(View v, float x, float y) {
        // Both events share the down time t, and the up follows 50 ms later, well short of a long
        // press.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Five evenly spaced moves 20 ms apart; for example, from (0,0) to (100,50) they land at
        // (20,10), (40,20), (60,30), (80,40) and (100,50).
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    protected static Bitmap decode(String path) {
        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    protected static int brightness(int color) {
        // A plain average of the three channels, from 0 for black to 255 for white; alpha is
        // ignored.
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
    }
}
