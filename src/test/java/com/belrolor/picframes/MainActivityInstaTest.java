/*
 * Robolectric test of MainActivityInsta that swipes left across the flipper and expects it to move
 * from the first page to the second. It then clicks the grid cell tagged "12" and runs the main
 * looper 1.1 seconds forward. The next started activity must be FramesActivity, carrying
 * frame_number 12.
 */
package com.belrolor.picframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityInstaTest {

    @Test
    public void flingPagesTheGridAndATapOpensTheLayout() {
        MainActivityInsta activity = Robolectric.buildActivity(MainActivityInsta.class).setup().get();
        ViewFlipper frames = activity.findViewById(R.id.flipper);
        int[] at = new int[2];
        frames.getLocationOnScreen(at);
        // Twenty pixels below the flipper's top edge, so every event of the swipe lands inside it.
        float y = at[1] + 20;
        long t = SystemClock.uptimeMillis();
        // x drops from 300 to 20, a 280-pixel leftward swipe.
        float[] xs = {300, 200, 100, 20};
        for (int i = 0; i < xs.length; i++) {
            // First event is DOWN, last is UP, and the two between are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // downTime stays t while eventTime grows by 10 ms a step, so the whole swipe spans 30
            // ms.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, xs[i], y, 0);
            activity.dispatchTouchEvent(e);
            e.recycle();
        }
        assertEquals("next page", 1, frames.getDisplayedChild());

        activity.findViewById(R.id.inflate_layout).findViewWithTag("12").performClick();
        // Moves the main looper clock 1100 ms ahead so work the click posted with a delay of up to
        // that long runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FramesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("frame_number", 0));
    }
}
