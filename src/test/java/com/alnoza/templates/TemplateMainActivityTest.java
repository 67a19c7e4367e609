/*
 * Checks the template browser under Robolectric on a small screen: where its catalogue comes from,
 * how its category chips and its sectioned grid follow each other, and what a tapped template
 * starts. start() builds and resumes the browser the way the app launches it, and
 * MaskingTemplateTest uses it as well. Chips are TextViews, and the selected one is told apart
 * only by its text colour.
 */
package com.alnoza.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.templates.Activities.MaskingTemplate;
import com.alnoza.templates.Activities.TemplateMainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A 320 x 260 dp screen shows only part of the grid, so scrolling to a header really moves the
 * first visible position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h260dp")
public class TemplateMainActivityTest {

    // as LaunchActivityNew1 starts it
    static ActivityController<TemplateMainActivity> start() {
        // the manifest's PicassoProvider, which Robolectric does not start
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateMainActivity.class).putExtra("AD", "facebook");
        // setup() runs create through resume, and idling the looper lets the posted list work
        // finish before any assertion.
        ActivityController<TemplateMainActivity> controller = Robolectric.buildActivity(TemplateMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static RecyclerView list(TemplateMainActivity activity, int id) {
        return activity.findViewById(id);
    }

    static String chip(RecyclerView chips, int position) {
        // Each chip's item view is itself a TextView; the cast fails if the row layout changes.
        return ((TextView) chips.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    static int chipColour(RecyclerView chips, int position) {
        return ((TextView) chips.findViewHolderForAdapterPosition(position).itemView).getCurrentTextColor();
    }

    @Test
    public void listsTheCataloguesCategoriesAndTemplatesFirstFromTheAssetThenFromTheCache() {
        TemplateMainActivity activity = start().get();
        RecyclerView chips = list(activity, R.id.rvCategories);
        RecyclerView rows = list(activity, R.id.rvData);
        assertEquals(2, chips.getAdapter().getItemCount());
        assertEquals("Love", chip(chips, 0));
        assertEquals("Birthday", chip(chips, 1));
        // a header before each category's templates: Love, 2 templates, Birthday, 2 templates
        assertEquals(6, rows.getAdapter().getItemCount());
        // View type 1 marks a header row.
        assertEquals(1, rows.getAdapter().getItemViewType(0));
        assertEquals(1, rows.getAdapter().getItemViewType(3));
        // The catalogue's base URL is stored in preferences and later prefixes every template
        // path.
        assertEquals("http://127.0.0.1:8089/templates/", PreferenceManager.getDefaultSharedPreferences(activity).getString("BASEURL", ""));

        // the next start reads the cached catalogue, not the asset
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("MasterTemplatePurchase3",
                "{\"baseurl\":\"http://127.0.0.1:8089/other/\",\"categories\":[{\"catName\":\"Cached\",\"templates\":"
                        + "[{\"drawable\":\"tmpl_love_1\",\"preview\":\"p\",\"metafile\":\"c.json\",\"purchase\":false}]}]}").commit();
        // A second start on the same preferences must take the cached catalogue over the asset.
        TemplateMainActivity again = start().get();
        assertEquals(1, list(again, R.id.rvCategories).getAdapter().getItemCount());
        assertEquals("Cached", chip(list(again, R.id.rvCategories), 0));
        // One header plus one template gives 2 rows.
        assertEquals(2, list(again, R.id.rvData).getAdapter().getItemCount());
    }

    @Test
    public void aChipScrollsToItsHeaderAndDraggingTheGridMovesTheChipSelection() {
        TemplateMainActivity activity = start().get();
        RecyclerView chips = list(activity, R.id.rvCategories);
        RecyclerView rows = list(activity, R.id.rvData);
        int selected = ContextCompat.getColor(activity, R.color.selectedcolour);
        int unselected = ContextCompat.getColor(activity, R.color.unselectedcolour);
        assertEquals(selected, chipColour(chips, 0));

        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Three seconds let the smooth scroll to the Birthday header settle before the chip
        // colours are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(selected, chipColour(chips, 1));
        assertEquals(unselected, chipColour(chips, 0));
        GridLayoutManager grid = (GridLayoutManager) rows.getLayoutManager();
        // Position 3 is the Birthday header, now at the top of the grid.
        assertEquals(3, grid.findFirstVisibleItemPosition());

        // back to the top, then a finger drag: the row after the first visible one (a Love template) picks the chip
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The finger moves 50 px up, a drag that stays near the top of the list.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 150, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(selected, chipColour(chips, 0));
        assertEquals(unselected, chipColour(chips, 1));
    }

    @Test
    public void aFreeTemplateOpensOneMaskingTemplateAndBackFinishes() {
        TemplateMainActivity activity = start().get();
        RecyclerView rows = list(activity, R.id.rvData);
        // Row 1 is love_1, the first template under the Love header.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaskingTemplate.class.getName(), next.getComponent().getClassName());
        // The file path is the stored base URL joined with the template's file under love/.
        assertEquals("http://127.0.0.1:8089/templates/love/love_1.json", next.getStringExtra("TEMPLATE_FILE_PATH"));
        assertEquals("love/love_1_preview.png", next.getStringExtra("checkPreview"));
        assertEquals("free", next.getStringExtra("subscrptnscreen"));
        // An empty queue proves the tap started only one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // no interstitial is served here, so back simply finishes
        activity.onBackPressed();
        // Back finishes the browser at once, with no intermediate screen.
        assertTrue(activity.isFinishing());
    }
}
