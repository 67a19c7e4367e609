/*
 * Robolectric test of ShareActivity, opened with a file Uri to a 120 × 120 blue PNG: the picture
 * must show and its file be deleted. The button tagged "600" requests TextActivity, and a returned
 * text adds a ClipArt on top of finalImageLayout. "601" requests MainStickerActivity, and returned
 * PNG bytes add one more child. "602" starts Photoshare with a non-empty picture file and a native
 * ad id. Back then finishes the activity.
 */
package com.belrolor.picframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrolor.global.stickers.ui.MainStickerActivity;
import com.belrolor.global.stickers.ui.TextActivity;
import com.bramerel.sharekit.Photoshare;
import com.out.multitouch.ClipArt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    @Test
    public void addsTextAndStickerThenSharesTheCollage() throws Exception {
        Bitmap collage = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        collage.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "collage.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            collage.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The collage reaches the activity only as the intent's data Uri.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).setData(Uri.fromFile(file));
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.frameImageview)).getDrawable());
        assertTrue("the collage's temporary file is removed once shown", !file.exists());
        FrameLayout layout = activity.findViewById(R.id.finalImageLayout);

        // Action buttons are found by tag on the window's root view rather than by id.
        activity.findViewById(R.id.finalImageLayout).getRootView().findViewWithTag("600").performClick();
        ShadowActivity.IntentForResult text = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), text.intent.getComponent().getClassName());
        // Delivers RESULT_OK with text, size and colour to onActivityResult as though TextActivity
        // had returned them.
        shadowOf(activity).receiveResult(text.intent, Activity.RESULT_OK,
                new Intent().putExtra("text", "Hello").putExtra("textsize", 40).putExtra("textcolor", Color.RED));
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof ClipArt);

        // Runs main-looper work queued up to one second ahead before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.getRootView().findViewWithTag("601").performClick();
        ShadowActivity.IntentForResult sticker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainStickerActivity.class.getName(), sticker.intent.getComponent().getClassName());
        // The sticker screen must get an interstitial ad id extra.
        assertNotNull(sticker.intent.getStringExtra("stickerInterstitialadid"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        int before = layout.getChildCount();
        // The sticker comes back as encoded PNG bytes under "stickerImage".
        shadowOf(activity).receiveResult(sticker.intent, Activity.RESULT_OK, new Intent().putExtra("stickerImage", png.toByteArray()));
        assertEquals(before + 1, layout.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.getRootView().findViewWithTag("602").performClick();
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Photoshare.class.getName(), share.intent.getComponent().getClassName());
        // The data Uri points at a file that was written with content.
        assertTrue(new File(share.intent.getData().getPath()).length() > 0);
        assertEquals("YOUR_SHAREKIT_NATIVE_AD_UNIT_ID", share.intent.getStringExtra("NativeAdId"));

        // Back from the share screen must close it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
