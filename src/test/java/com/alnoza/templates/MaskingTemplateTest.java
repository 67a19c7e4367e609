/*
 * Drives the template editor end to end under Robolectric: each test taps a row of the template
 * browser, opens the editor with the intent that tap recorded, and checks what it builds from a
 * page served over HTTP out of a temporary folder. Before each test the setup writes two love
 * pages, a blue background and a three-quarter mask, and after each one the server is stopped. The
 * helpers idle the main looper after every step, since downloads, layout and clicks land there.
 * waitFor polls for asynchronous results, openAndApply gets past the fifteen-second overlay, and
 * tap, touch and draw feed in gestures and read pixels back.
 */
package com.alnoza.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.agilie.RotatableAutofitEditText;
import com.alnoza.templates.Activities.MaskingTemplate;
import com.alnoza.templates.Activities.TemplateMainActivity;
import com.alnoza.templates.Utils_Classes.MaskableFrameLayout;
import com.alnoza.templates.Utils_Classes.SquareLayout;
import com.bramerel.sharekit.Photoshare;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * NATIVE graphics makes bitmaps hold real pixels, so the PNGs written here and the getPixel checks
 * on drawn views carry actual colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskingTemplateTest {
    // a page of the love_1 template: server background, a user slot, a masked slot, an all-caps text field
    static final String PAGE = "{\"layout\":{\"previewurl\":\"love/love_1_preview.png\",\"items\":["
            + "{\"type\":\"image\",\"imagesource\":\"server\",\"imageurl\":\"love/bg.png\"},"
            + "{\"type\":\"image\",\"imagesource\":\"user\",\"coordinates\":[90,90,450,450]},"
            + "{\"type\":\"image\",\"imageurl\":\"love/bg.png\",\"coordinates\":[600,90,540,540],"
            + "\"mask\":{\"coordinates\":[60,60,420,420],\"maskurl\":\"love/mask.png\"}},"
            + "{\"type\":\"text\",\"coordinates\":[90,700,1000,150],\"textcolor\":\"FFFFFF\",\"alignment\":\"center\",\"capson\":true,"
            + "\"fontsize\":60,\"defaulttext\":\"happy day\",\"fonturl\":\"fonts/DejaVuSansMono.ttf\",\"style\":\"bold\","
            + "\"positioninparent\":\"free\",\"editable\":true,\"angle\":0}]}}";

    /**
     * The folder is the server's document root, and it is deleted after each test, so no page or
     * picture carries over.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private TemplateMainActivity browser;

    @Before
    public void serveTemplates() throws Exception {
        File love = new File(tmp.getRoot(), "templates/love");
        love.mkdirs();
        Files.write(new File(love, "love_1.json").toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
        // Only the preview URL contains "love_1", so love_2 is the same page under a different
        // preview key and caches apart from love_1.
        Files.write(new File(love, "love_2.json").toPath(), PAGE.replace("love_1", "love_2").getBytes(StandardCharsets.UTF_8));
        // The 120-pixel width is how later assertions tell this background from any other bitmap.
        png(new File(love, "bg.png"), solid(120, 120, Color.BLUE));
        // the mask shows the photo on its left three quarters (opaque black) and nothing on the rest
        Bitmap mask = solid(100, 100, Color.TRANSPARENT);
        // Columns 0 to 74 become opaque and columns 75 to 99 stay transparent.
        for (int x = 0; x < 75; x++) for (int y = 0; y < 100; y++) mask.setPixel(x, y, Color.BLACK);
        png(new File(love, "mask.png"), mask);
        // Port 8089 matches the base URL the catalogue gives, so template paths resolve into this
        // folder.
        server = new StandInServer(tmp.getRoot(), 8089);
        browser = TemplateMainActivityTest.start().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * ARGB_8888 keeps an alpha channel, which the transparent mask and the zero-pixel checks
     * depend on.
     */
    static Bitmap solid(int w, int h, int colour) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    static void png(File file, Bitmap bitmap) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours written here read back exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 50 ms, about fifteen seconds, each one running the main looper's
        // queued work before checking again.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // If the condition is still false after the last round, this assertion fails the test.
        assertTrue(condition.getAsBoolean());
    }

    // taps a template row of the browser and returns the intent it starts
    Intent tapTemplate(int row) {
        RecyclerView rows = browser.findViewById(R.id.rvData);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled in and laid out first.
        rows.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivImage).performClick();
        // getNextStartedActivity also removes the intent from the queue, so the same tap cannot be
        // read twice.
        return shadowOf(browser).getNextStartedActivity();
    }

    MaskingTemplate open(Intent intent) {
        // setup() takes the activity through create, start and resume with the tapped intent, the
        // way the browser would launch it.
        MaskingTemplate page = Robolectric.buildActivity(MaskingTemplate.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the starts recorded so far (the browser's) are not this page's
        while (shadowOf(page).getNextStartedActivityForResult() != null) ;
        return page;
    }

    // opens the page, waits for the download and the overlay's 15 s, taps apply
    MaskingTemplate openAndApply(Intent intent) throws InterruptedException {
        MaskingTemplate page = open(intent);
        FrameLayout inflated = page.findViewById(R.id.Inflatelayout);
        // Four children means one view for each of the page's four items, so the download and the
        // inflation are done.
        waitFor(() -> inflated.getChildCount() == 4);
        // the overlay's 15 s timer, without drawing every frame of its progress bar on the way
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        shadowOf(Looper.getMainLooper()).idle();
        TextView apply = page.findViewById(R.id.native_ad_apply_now);
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals("Done", ((TextView) page.findViewById(R.id.native_ad_done)).getText().toString());
        apply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    static void tap(View v, float x, float y) {
        // Both events share one down time, and the up comes 20 ms later at the same point, which
        // reads as a short tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap draw(View v) {
        // A pixel that reads 0 is fully transparent, which the gesture tests use to mean that
        // nothing was drawn there.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    // answers the photo picker with a picture file of the given name
    void pick(MaskingTemplate page, String name) throws Exception {
        // The picker intent is the one the slot tap started; receiveResult delivers the answer to
        // the page's onActivityResult with that same intent.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        File photo = tmp.newFile(name);
        // An 80 x 60 red photo, so a red pixel in the slot proves that the picked picture is
        // shown.
        png(photo, solid(80, 60, Color.RED));
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFreeTemplateLoadsItsPageFromTheServerAndApplyShowsIt() throws Exception {
        MaskingTemplate page = openAndApply(tapTemplate(1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mainlinearlayout).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.native_ad_root_layout).getVisibility());
        ViewGroup inflated = page.findViewById(R.id.Inflatelayout);
        // Template coordinates span 1200 units across the screen width; on a 320-pixel-wide
        // screen, for example, 90 units become round(90 × 320 / 1200) = 24 px.
        float scale = page.getResources().getDisplayMetrics().widthPixels / 1200f;

        // the server image as the page background
        SquareLayout background = (SquareLayout) inflated.getChildAt(0);
        assertEquals(120, ((android.graphics.drawable.BitmapDrawable) background.getBackground()).getBitmap().getWidth());
        // A measured state of 0 means no MEASURED_STATE_TOO_SMALL bit was set by the measure
        // specs.
        assertEquals("square, with no measure spec's mode taken for its state", 0, background.getMeasuredState());
        assertEquals(background.getMeasuredWidth(), background.getMeasuredHeight());
        // the user slot where the template puts it, gray until a photo is picked
        FrameLayout.LayoutParams user = (FrameLayout.LayoutParams) inflated.getChildAt(1).getLayoutParams();
        assertEquals(Math.round(90 * scale), user.leftMargin);
        assertEquals(Math.round(90 * scale), user.topMargin);
        assertEquals(Math.round(450 * scale), user.width);
        // the masked slot holds the served mask, placed at the mask's x and y inside its slot
        MaskableFrameLayout masked = (MaskableFrameLayout) ((ViewGroup) inflated.getChildAt(2)).getChildAt(0);
        assertNotNull(masked.getMaskBitmap());
        FrameLayout.LayoutParams maskAt = (FrameLayout.LayoutParams) masked.getLayoutParams();
        // The margins come from the mask's own 60, 60, not from the slot's 600, 90, which place
        // the slot on the page.
        assertEquals(Math.round(60 * scale), maskAt.leftMargin);
        assertEquals(Math.round(60 * scale), maskAt.topMargin);
        assertEquals(MaskingTemplate.SandboxView.class, masked.getChildAt(0).getClass());
        // the text field with the template's text, all caps
        RotatableAutofitEditText text = (RotatableAutofitEditText) inflated.getChildAt(3);
        // The template's defaulttext is "happy day", and capson turns it into capitals.
        assertEquals("HAPPY DAY", text.getText().toString());
        // it edits: focus brings up the keyboard, typed text is in capitals too
        text.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf((InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // Text committed through the input connection arrives in lowercase, so the capitals prove
        // the field converts typed text as well.
        text.onCreateInputConnection(new EditorInfo()).commitText("now ", 1);
        assertTrue(text.getText().toString().contains("NOW "));
        // the page is cached under its preview key for offline use
        assertTrue(PreferenceManager.getDefaultSharedPreferences(page).getString("love/love_1_preview.png", "").contains("mask.png"));
    }

    @Test
    public void aTappedSlotTakesThePickedPhotoAndAMaskedSlotTakesTapsOnlyWhereItsMaskShows() throws Exception {
        MaskingTemplate page = openAndApply(tapTemplate(1));
        ViewGroup inflated = page.findViewById(R.id.Inflatelayout);
        FrameLayout user = (FrameLayout) inflated.getChildAt(1);
        // A tap on the centre of the empty user slot starts the photo picker that pick() then
        // answers.
        tap(user, user.getWidth() / 2f, user.getHeight() / 2f);
        pick(page, "photo.png");
        Thread.sleep(200);
        waitFor(() -> user.getChildAt(0) instanceof MaskingTemplate.SandboxView);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap filled = draw(user);
        assertEquals(Color.RED, filled.getPixel(user.getWidth() / 2, user.getHeight() / 2));

        // masked slot: a tap where the mask is transparent is not taken, a tap where it is opaque opens the picker
        MaskableFrameLayout masked = (MaskableFrameLayout) ((ViewGroup) inflated.getChildAt(2)).getChildAt(0);
        View sandbox = masked.getChildAt(0);
        int w = sandbox.getWidth(), h = sandbox.getHeight();
        // Three pixels from the right edge falls in mask columns 75 to 99, which are transparent,
        // so the view must not consume the touch.
        assertFalse(sandbox.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, w - 3, h / 2f, 0)));
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        // A quarter of the width falls in the opaque part of the mask, so the same kind of touch
        // opens the picker.
        tap(sandbox, w / 4f, h / 2f);
        assertNotNull(shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void shareSavesThePageAndHandsItToPhotoshare() throws Exception {
        MaskingTemplate page = openAndApply(tapTemplate(1));
        page.findViewById(R.id.btnshare).performClick();
        // peek leaves the intent queued; the next line takes it.
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent share = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Photoshare.class.getName(), share.getComponent().getClassName());
        assertEquals("YOUR_SHARE_NATIVE_AD_UNIT_ID", share.getStringExtra("NativeAdId"));
        Bitmap saved = BitmapFactory.decodeFile(share.getData().getPath());
        View full = page.findViewById(R.id.fullimageview);
        // The saved file has the on-screen size of fullimageview, so the whole page is captured
        // without any rescaling.
        assertEquals(full.getWidth(), saved.getWidth());
        assertEquals(full.getHeight(), saved.getHeight());
    }

    @Test
    public void aPurchaseTemplateStaysLockedWhileUnpaid() throws Exception {
        // Row 2 is love_2, because row 0 is the Love header and row 1 is love_1.
        Intent intent = tapTemplate(2);
        assertEquals("purchase", intent.getStringExtra("subscrptnscreen"));
        // The default given here is true, so reading false means the preference is stored as
        // false: nothing has been paid for.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(browser).getBoolean("dialog_flag", true));

        // vipmode "0" (the default): the video offer; no video is served, so nothing is shared
        MaskingTemplate page = open(intent);
        page.findViewById(R.id.btnshare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vediobtnYes).performClick();
        assertEquals("Presently Video Ads are not served, please try after some time", ShadowToast.getTextOfLatestToast());
        // After the failed video offer, no share screen has been started.
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        // any other vipmode: the paywall
        PreferenceManager.getDefaultSharedPreferences(browser).edit().putString("vipmode", "1").commit();
        MaskingTemplate paywalled = open(intent);
        ViewGroup content = paywalled.findViewById(R.id.contentView);
        // The paywall is detected as a single view added to contentView, not as an activity, so
        // the children are counted beforehand.
        int before = content.getChildCount();
        paywalled.findViewById(R.id.btnshare).performClick();
        assertEquals(before + 1, content.getChildCount());
        assertNull(shadowOf(paywalled).getNextStartedActivityForResult());
    }

    @Test
    public void offlineACachedTemplateOpensWithItsPicturesAndAnUncachedOneClosesWithANotice() throws Exception {
        Intent love = tapTemplate(1);
        // The first, online open caches the page under its preview key and stores its pictures on
        // disk.
        openAndApply(love);
        server.stop();
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, the app sees the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        MaskingTemplate cached = open(love);
        FrameLayout inflated = cached.findViewById(R.id.Inflatelayout);
        waitFor(() -> inflated.getChildCount() == 4);
        assertFalse(cached.isFinishing());
        // the server pictures come from the disk cache: the background and the slot's mask
        assertEquals(120, ((android.graphics.drawable.BitmapDrawable) inflated.getChildAt(0).getBackground()).getBitmap().getWidth());
        assertNotNull(((MaskableFrameLayout) ((ViewGroup) inflated.getChildAt(2)).getChildAt(0)).getMaskBitmap());

        // Row 4 is the first Birthday template; no Birthday file is written to the folder, so
        // nothing of it was ever cached.
        MaskingTemplate uncached = open(tapTemplate(4));
        assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
        assertTrue(uncached.isFinishing());
    }

    @Test
    public void aPageTheServerDoesNotHaveClosesWithANotice() throws Exception {
        MaskingTemplate page = open(tapTemplate(4));
        // The missing page shows up asynchronously, so the test waits for the activity to finish
        // before it checks the toast.
        waitFor(page::isFinishing);
        assertEquals("Problem while loading Image,please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapWhereTheMaskHasItsSecondPickValueOpensThePickerOnce() throws Exception {
        File love = new File(tmp.getRoot(), "templates/love");
        // Every pixel of this mask is rgb(1, 1, 1), so a tap anywhere in the slot lands on that
        // value.
        png(new File(love, "mask1.png"), solid(100, 100, Color.rgb(1, 1, 1)));
        Files.write(new File(love, "love_1.json").toPath(), PAGE.replace("mask.png", "mask1.png").getBytes(StandardCharsets.UTF_8));
        MaskingTemplate page = openAndApply(tapTemplate(1));
        MaskableFrameLayout masked = (MaskableFrameLayout) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.Inflatelayout)).getChildAt(2)).getChildAt(0);
        View sandbox = masked.getChildAt(0);
        tap(sandbox, sandbox.getWidth() / 4f, sandbox.getHeight() / 2f);
        assertNotNull(shadowOf(page).getNextStartedActivityForResult());
        // A second read comes back empty, so the tap started exactly one picker.
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }

    // sends one event with a pointer at each (x, y) pair
    static void touch(View v, int action, float... xy) {
        // Values are taken in (x, y) pairs; a trailing odd value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // All the pointers travel in one event, with ids 0 to n - 1; the 100 ms sleep spaces out
        // successive events in time.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        SystemClock.sleep(100);
    }

    // the first finger rests at (30, 56), the second moves from (70, 56) to (x, y)
    static void twoFingers(View v, float x, float y) {
        // Putting pointer index 1 into the action's index bits marks the second finger as the one
        // going down or up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(v, MotionEvent.ACTION_DOWN, 30, 56);
        touch(v, MotionEvent.ACTION_POINTER_DOWN | second, 30, 56, 70, 56);
        touch(v, MotionEvent.ACTION_MOVE, 30, 56, x, y);
        touch(v, MotionEvent.ACTION_POINTER_UP | second, 30, 56, x, y);
        touch(v, MotionEvent.ACTION_UP, 30, 56);
    }

    @Test
    public void aPictureInAMaskedSlotMovesUnderDragPinchAndRotate() throws Exception {
        MaskingTemplate page = openAndApply(tapTemplate(1));
        MaskableFrameLayout masked = (MaskableFrameLayout) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.Inflatelayout)).getChildAt(2)).getChildAt(0);
        View sandbox = masked.getChildAt(0);
        // Taken before any gesture, this is the colour the slot's picture draws at its left edge.
        int gray = draw(sandbox).getPixel(2, 56);
        // 112 px is the mask's 420 units scaled by the screen width over 1200.
        assertEquals(112, sandbox.getWidth());

        // one finger drags the picture 30 px right: its left edge leaves the slot
        touch(sandbox, MotionEvent.ACTION_DOWN, 30, 56);
        touch(sandbox, MotionEvent.ACTION_MOVE, 60, 56);
        touch(sandbox, MotionEvent.ACTION_UP, 60, 56);
        // After the drag the picture starts at x = 30, so x = 2 is left empty.
        assertEquals(0, draw(sandbox).getPixel(2, 56));
        assertEquals(gray, draw(sandbox).getPixel(32, 2));

        // two fingers turn 45 degrees: the picture turns about its centre (86, 56), its corner leaves
        twoFingers(sandbox, 58.28f, 84.28f);
        // (32, 2) lies 54 px left of and 54 px above the centre (86, 56); once the picture is
        // turned, that point falls outside it.
        assertEquals(0, draw(sandbox).getPixel(32, 2));
        assertEquals(gray, draw(sandbox).getPixel(40, 56));

        // two fingers pinch to half their distance: the picture shrinks to half
        twoFingers(sandbox, 50, 56);
        // At half size the picture reaches much less far from (86, 56): (40, 56), 46 px away,
        // falls outside, while (70, 56), 16 px away, stays inside.
        assertEquals(0, draw(sandbox).getPixel(40, 56));
        assertEquals(gray, draw(sandbox).getPixel(70, 56));
        // none of these gestures opens the picker
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }
}
