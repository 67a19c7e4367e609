/*
 * Drives the text-entry screen directly. One test fills the text, font, colour and size controls
 * and checks the extras returned with RESULT_OK. The other checks that text made only of spaces
 * keeps the screen open with a toast and no result.
 */
package com.belrolor.global.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.belrolor.global.stickers.ui.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    private ActivityController<TextActivity> start() {
        // as ShareActivity starts it
        return Robolectric.buildActivity(TextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TextActivity.class)).setup();
    }

    @Test
    public void returnsTextFontSizeAndColour() {
        TextActivity activity = start().get();
        ((EditText) activity.findViewById(R.id.etText)).setText("Hello");
        ((Spinner) activity.findViewById(R.id.spinnerFont)).setSelection(2);
        ((Spinner) activity.findViewById(R.id.spinnerColor)).setSelection(2);
        ((SeekBar) activity.findViewById(R.id.seekBarSize)).setProgress(60);
        activity.findViewById(R.id.btnTextDone).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("Hello", data.getExtras().getString("text"));
        assertEquals(80, data.getExtras().getInt("textsize"));
        assertEquals(Color.RED, data.getExtras().getInt("textcolor"));
        // the caller loads the typeface from the assets by this path
        assertNotNull(Typeface.createFromAsset(activity.getAssets(), data.getExtras().getString("typeface")));
    }

    @Test
    public void emptyTextIsNotReturned() {
        TextActivity activity = start().get();
        ((EditText) activity.findViewById(R.id.etText)).setText("   ");
        activity.findViewById(R.id.btnTextDone).performClick();

        // Whitespace-only text counts as empty: the activity stays open and sets no result.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
    }
}
