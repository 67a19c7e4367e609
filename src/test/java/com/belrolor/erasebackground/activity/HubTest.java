/*
 * Starts LaunchActivityNew1 under Robolectric against a StandInServer that shares a new temp
 * directory on port 8089, and reads what the hub starts from its ShadowActivity. Tiles are tapped
 * with real touch events on a RecyclerView laid out by hand at 720 px. The photo picker's answer
 * is fed back with receiveResult before the next started intent is checked. The last two tests
 * write the cross-promotion JSON first, then follow it into the "user" preferences and the
 * splash's promotion row.
 */
package com.belrolor.erasebackground.activity;

import static com.belrolor.erasebackground.activity.StartTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.templates.Activities.TemplateMainActivity;
import com.belrolor.editor.activities.EditorActivity;
import com.belrolor.erasebackground.R;
import com.belrolor.picframes.MainActivityInsta;
import com.belrolor.nativead.AdUtils;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import standin.StandInServer;

/** The hub: each tile opens its part, the promotion row its store links, and the cross-promotion list is kept. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    private Application app;
    private StandInServer server;
    /**
     * Tests write cross_promotion_list.json here before a hub start, or between two starts.
     */
    private File served;

    /**
     * A new directory for each test keeps one test's lists from reaching the next.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the paywall's shine and the ad placeholders' shimmer animate for ever: frames come only when asked
        ShadowChoreographer.setPaused(true);
        served = Files.createTempDirectory("served").toFile();
        server = new StandInServer(served, 8089);
    }

    /**
     * Stopping the server frees port 8089 for the next test's server; clearing the FirebaseApp
     * instances lets the next test's new application set Firebase up again.
     */
    @After
    public void tearDown() {
        server.stop();
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Built from an explicit intent and fully set up, then given StartTest.idle(300) for its first
     * posted work.
     */
    private LaunchActivityNew1 startHub() throws InterruptedException {
        LaunchActivityNew1 hub = Robolectric.buildActivity(LaunchActivityNew1.class,
                new Intent(app, LaunchActivityNew1.class)).setup().get();
        idle(300);
        return hub;
    }

    /** Runs the main looper until the condition holds, at most ten seconds (answers of the stand-in server). The clock
     *  moves too: with frames paused, a pending layout's barrier holds the answer back until the next frame. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Unlike the eraser test's waitFor, each round also moves the clock 20 ms, and no final
        // idle runs before the assertion.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Scrolling alone lays nothing out, so the list is measured at 720 px wide with unspecified
     * height and laid out by hand. This makes the view holder for position exist;
     * findViewHolderForAdapterPosition would otherwise return null. DOWN and UP go to the list at
     * the row's centre, 50 ms apart, so the row's own touch handling sees a tap.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Picks a picture made here in the photo picker that the tile opened. */
    private Uri pickPicture(Activity hub) throws Exception {
        // Writes a 120 × 80 blue PNG to the cache dir, takes the next intent started for result as
        // the picker's, and answers it RESULT_OK with that file's Uri; 300 ms of idle then let the
        // hub act on it.
        File picture = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(hub);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle(300);
        return Uri.fromFile(picture);
    }

    /**
     * Tile 0 goes picker, then crop, then eraser. The crop result hands back the output Uri the
     * hub itself put into the crop intent, and the eraser must get exactly that Uri as its data.
     */
    @Test
    public void backgroundRemoverGoesThroughPickerAndCropToTheEraser() throws Exception {
        LaunchActivityNew1 hub = startHub();
        tap(hub.findViewById(R.id.recycler_view_apps), 0);
        pickPicture(hub);
        ShadowActivity.IntentForResult crop = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);

        Uri cropped = crop.intent.getParcelableExtra("com.belrolor.ucrop.OutputUri");
        shadowOf(hub).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("com.belrolor.ucrop.OutputUri", cropped));
        ShadowActivity.IntentForResult eraser = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(EraserActivity.class.getName(), eraser.intent.getComponent().getClassName());
        assertEquals(cropped, eraser.intent.getData());
    }

    /**
     * Tile 3 goes picker, then EditorActivity, with a path to an existing file and the seven tool
     * names in this order.
     */
    @Test
    public void editorGetsThePickedPictureAndItsTools() throws Exception {
        LaunchActivityNew1 hub = startHub();
        tap(hub.findViewById(R.id.recycler_view_apps), 3);
        pickPicture(hub);
        Intent editor = shadowOf(hub).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(new File(editor.getStringExtra("imagePath")).isFile());
        assertArrayEquals(new String[]{"ADJUST", "FILTERS", "TEXT", "STICKERS", "CROP", "ROTATE", "FOCUS"},
                editor.getStringArrayExtra("editOptions"));
    }

    /**
     * Templates open for a result, frames as a plain start; in the promotion row, tile 0 opens
     * AdUtils.PIXEL_APPS.
     */
    @Test
    public void templatesFramesAndPromotionTiles() throws Exception {
        LaunchActivityNew1 hub = startHub();
        RecyclerView tiles = hub.findViewById(R.id.recycler_view_apps);
        tap(tiles, 1);
        ShadowActivity.IntentForResult templates = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(TemplateMainActivity.class.getName(), templates.intent.getComponent().getClassName());
        assertEquals(187, templates.requestCode);
        tap(tiles, 2);
        assertEquals(MainActivityInsta.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        RecyclerView promotions = hub.findViewById(R.id.recycler_view_stickers);
        tap(promotions, 0);
        assertEquals(AdUtils.PIXEL_APPS, shadowOf(hub).getNextStartedActivity().getDataString());
        tap(promotions, 2);
        // the third tile's label is not "YogaForWeightLoss" yet, so it links the second app
        assertEquals("market://details?id=com.example.apptwo", shadowOf(hub).getNextStartedActivity().getDataString());
    }

    /**
     * The first start stores the version-2 list under json_stringphotoapp and sets
     * server_version_healthw. After the served file changes to "Second" with the same version, a
     * second start still holds "First".
     */
    @Test
    public void crossPromotionListIsStoredAndNotFetchedAgainForTheSameVersion() throws Exception {
        SharedPreferences user = app.getSharedPreferences("user", Context.MODE_PRIVATE);
        user.edit().putInt("fbhealthwVersion", 2).apply();
        File list = new File(served, "cross_promotion_list.json");
        Files.writeString(list.toPath(), "{\"healthWVersion\":2,\"appsList\":[{\"appName\":\"First\",\"iconUrl\":\"x\"}]}");
        startHub();
        waitFor(() -> user.getInt("server_version_healthw", 0) == 2);
        assertTrue(user.getString("json_stringphotoapp", "").contains("First"));

        Files.writeString(list.toPath(), "{\"healthWVersion\":2,\"appsList\":[{\"appName\":\"Second\",\"iconUrl\":\"x\"}]}");
        startHub();
        waitFor(() -> user.getInt("server_version_healthw", 0) == 2);
        assertTrue(user.getString("json_stringphotoapp", "").contains("First"));
    }

    /**
     * The fetched list's appPackage must reach the splash's first promotion tile, whose click
     * opens that package's Play Store page.
     */
    @Test
    public void aFetchedAppsTileOnTheStartScreenOpensItsStorePage() throws Exception {
        Files.writeString(new File(served, "cross_promotion_list.json").toPath(),
                "{\"healthWVersion\":1,\"appsList\":[{\"appName\":\"First\",\"iconUrl\":\"x\",\"appPackage\":\"com.example.first\"}]}");
        startHub();
        waitFor(() -> app.getSharedPreferences("user", Context.MODE_PRIVATE).contains("json_stringphotoapp"));
        // Default preferences are written before the splash is built, so its onCreate reads these
        // values.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("cross_promotion", "1")
                .putBoolean("firstrun", false).putBoolean("LANG_SHOWN", false).putBoolean("notification_req", true).apply();
        // Creates PicassoProvider, which Picasso's static get() relies on for its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        CrossPromoMainActivity splash = Robolectric.buildActivity(CrossPromoMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        RecyclerView row = splash.findViewById(R.id.recycler_view_crosspromtion);
        // measure(0, 0) is an unspecified size both ways; layout then gives the row 720 × 300 px
        // so that the first holder exists before its click.
        row.measure(0, 0);
        row.layout(0, 0, 720, 300);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.first", shadowOf(splash).getNextStartedActivity().getDataString());
    }
}
