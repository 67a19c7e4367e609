/*
 * Drives EditorActivity under Robolectric through the helpers of EditorTestBase. Each test writes
 * a half-black picture, launches the editor with a set of tool names, and then checks one of
 * these: the shown bitmap, which tools are visible, how stickers are drawn, the rotate round trip,
 * the shared output, or the cleanup after Back. Child screens never really run for stickers and
 * share. The tests read the started intent from the shadow activity, feed a result back with
 * receiveResult, then idle the main looper so the editor handles it. Before a second tool click,
 * the looper clock is moved on by a second.
 */
package com.belrolor.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import java.time.Duration;
import java.io.ByteArrayOutputStream;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Robolectric;
import com.xiaopo.flying.sticker.StickerView;
import com.bramerel.sharekit.Photoshare;
import com.belrolor.global.stickers.ui.MainStickerActivity;
import com.belrolor.editor.util.AppUtils;
import com.belrolor.editor.activities.RotateActivity;
import android.widget.TextView;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.Canvas;
import android.content.Intent;
import android.app.Dialog;
import android.app.Activity;
import android.view.View;

import com.belrolor.editor.activities.EditorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The editor screen, stickers, rotate and share. */
public class EditorActivityTest extends EditorTestBase {

    @Test
    public void showsThePictureAndOnlyTheNamedTools() throws Exception {
        // A 300x150 source has a 2:1 ratio, which the height check below relies on.
        File src = picture("src.png", 300, 150);
        // Only "crop" and "FOCUS" are passed, one in lower case, and the assertions expect both
        // tools to show.
        EditorActivity editor = editor(src.getPath(), "crop", "FOCUS");
        Bitmap shown = shown(editor);
        // scaled so the longer side is the screen width / 1.5, keeping 2:1
        assertEquals(editor.width / 1.5f, shown.getWidth(), 1f);
        // With a 2:1 source the height must be half the width within one pixel of rounding; for
        // example, a width of 720 needs a height of about 360.
        assertEquals(shown.getWidth() / 2f, shown.getHeight(), 1f);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.text_crop).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.text_focus).getVisibility());
        // Every other tool must be GONE, so that it takes no space, not just INVISIBLE.
        for (int id : new int[]{R.id.text_adjust, R.id.text_filters, R.id.text_text, R.id.text_stickers, R.id.text_rotate}) {
            assertEquals(View.GONE, editor.findViewById(id).getVisibility());
        }

        // This path points to a file that was never written, so the editor is expected to show a
        // toast and finish instead of displaying anything.
        EditorActivity broken = editor(new File(app.getFilesDir(), "missing.png").getPath(), ALL);
        assertEquals("Unsupported file...", ShadowToast.getTextOfLatestToast());
        assertTrue(broken.isFinishing());
    }

    /**
     * Renders a view into a new bitmap of its current size so pixels can be sampled; the view must
     * already be laid out, because a zero width or height makes createBitmap throw.
     */
    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The sticker MainStickerActivity hands back: PNG bytes of a green square. */
    private void returnSticker(EditorActivity editor) {
        // Pops the pending for-result intent, so this must run straight after the sticker tool is
        // clicked, before anything else is started.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MainStickerActivity.class.getName(), request.getComponent().getClassName());
        // An opaque 60x60 green square in lossless PNG keeps its pixels exact, so they can be
        // compared with Color.GREEN.
        Bitmap green = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        green.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The editor reads the sticker from the "stickerImage" byte-array extra; the result is
        // delivered against the same request intent.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("stickerImage", png.toByteArray()));
        // Lets the editor add the sticker before callers draw the view.
        idle();
    }

    @Test
    public void stickerFromTheStickerScreenAppearsAndMoves() throws Exception {
        EditorActivity editor = editor(picture("sticker.png", 300, 300).getPath(), ALL);
        editor.findViewById(R.id.text_stickers).performClick();
        returnSticker(editor);
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        int cx = stickers.getWidth() / 2, cy = stickers.getHeight() / 2;
        assertEquals(Color.GREEN, draw(stickers).getPixel(cx, cy));
        // Dragging from the centre by (100, 50) should move the sticker by the same offset.
        drag(stickers, cx, cy, cx + 100, cy + 50);
        Bitmap moved = draw(stickers);
        assertEquals(Color.GREEN, moved.getPixel(cx + 100, cy + 50));
        // This point is just up-left of the old centre and 125 px left of the new one, so zero
        // alpha there shows the sticker left its old place and the view draws no background.
        assertEquals(0, Color.alpha(moved.getPixel(cx - 25, cy - 25)));
    }

    /** The Rotate tool as the editor opens it: one turn, Done, the result handed back. */
    private Bitmap rotate(EditorActivity editor, int turn) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the tool buttons' shared debounce
        editor.findViewById(R.id.text_rotate).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The rotate screen must be requested with code 69; the same request later carries the
        // result back.
        assertEquals(69, request.requestCode);
        // RotateActivity is built from the editor's own intent, so it receives whatever extras the
        // editor put there.
        RotateActivity rotate = Robolectric.buildActivity(RotateActivity.class, request.intent).setup().get();
        // turn is a button id such as R.id.rotate_right.
        rotate.findViewById(turn).performClick();
        rotate.findViewById(R.id.rotate_done).performClick();
        assertTrue(rotate.isFinishing());
        // The result code and intent that RotateActivity set are handed to the editor unchanged.
        shadowOf(editor).receiveResult(request.intent, shadowOf(rotate).getResultCode(), shadowOf(rotate).getResultIntent());
        // Gives the editor time to apply the result and lets the debounce expire before any later
        // rotate call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shown(editor);
    }

    @Test
    public void rotateScreenReturnsTheTurnedPictureAndShareKeepsItsShape() throws Exception {
        EditorActivity editor = editor(picture("rotate.png", 300, 150).getPath(), ALL);
        Bitmap before = shown(editor);
        Bitmap after = rotate(editor, R.id.rotate_right);
        // A right turn of the 300x150 picture swaps the width and height of the shown bitmap.
        assertEquals(before.getWidth(), after.getHeight());
        assertEquals(before.getHeight(), after.getWidth());
        // the black left half is now on top
        assertEquals(Color.BLACK, after.getPixel(after.getWidth() / 2, 2));
        // Sampled 3 px above the bottom, where the white right half now lies.
        assertEquals(Color.WHITE, after.getPixel(after.getWidth() / 2, after.getHeight() - 3));

        // after each turn the picture fills the editing area's height or width, and Share takes just the picture
        rotate(editor, R.id.rotate_left);
        rotate(editor, R.id.rotate_left);
        // The parent of stickerContainer is the editing area; for an aspect-fit picture the
        // container reaches its full height or its full width.
        View area = (View) editor.findViewById(R.id.stickerContainer).getParent();
        View container = editor.findViewById(R.id.stickerContainer);
        assertTrue(container.getHeight() == area.getHeight() || container.getWidth() == area.getWidth());
        editor.findViewById(R.id.btn_share).performClick();
        // The share intent's data Uri is a file Uri, and its path is decoded directly.
        Bitmap shared = decode(shadowOf(editor).getNextStartedActivity().getData().getPath());
        // Right, left, left leaves one net quarter turn to the left, so the 300x150 picture is
        // portrait and the shared height is twice its width, within 0.02.
        assertEquals(2f, shared.getHeight() / (float) shared.getWidth(), 0.02f);
        // Opaque near-corner pixels show that Share cut out the picture alone, with no transparent
        // margin.
        assertEquals(255, Color.alpha(shared.getPixel(1, 1)));
        assertEquals(255, Color.alpha(shared.getPixel(shared.getWidth() - 2, shared.getHeight() - 2)));
    }

    @Test
    public void shareSendsPictureWithStickersAndYesOnBackCleansUp() throws Exception {
        EditorActivity editor = editor(picture("share.png", 300, 300).getPath(), ALL);
        editor.findViewById(R.id.text_stickers).performClick();
        returnSticker(editor);
        // Drops any other started intents so the next one read is the share intent.
        shadowOf(editor).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the tool buttons' shared debounce
        editor.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Photoshare.class.getName(), share.getComponent().getClassName());
        Bitmap shared = decode(share.getData().getPath());
        // The sticker at the centre is baked into the shared file, while the left edge keeps the
        // source's black.
        assertEquals(Color.GREEN, shared.getPixel(shared.getWidth() / 2, shared.getHeight() / 2));
        assertEquals(Color.BLACK, shared.getPixel(5, shared.getHeight() / 2));

        File temp = new File(app.getCacheDir(), "adjusted.png");
        assertTrue(temp.createNewFile());
        // A path recorded in AppUtils.allTempPaths must be deleted when the user confirms leaving.
        AppUtils.allTempPaths.add(Uri.fromFile(temp));   // as AdjustFragment records its saves
        // Back opens a confirmation dialog instead of finishing at once.
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.leave_page),
                ((TextView) dialog.findViewById(R.id.progressDialogText2)).getText().toString());
        // Yes both finishes the editor and deletes every recorded temp file, as the check on temp
        // shows.
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(!temp.exists());
    }
}
