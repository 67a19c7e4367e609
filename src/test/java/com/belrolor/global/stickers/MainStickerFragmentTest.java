/*
 * Hosts MainStickerFragment in a FragmentActivity that passes category 8 and an ad unit in its
 * arguments and takes the chosen sticker through StickerSelectedListner. The test checks that
 * category 8 is preselected and that a tap hands on a Bitmap only once its stickers are stored.
 */
package com.belrolor.global.stickers;

import static com.belrolor.global.stickers.StickerCatalogue.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.ui.MainStickerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainStickerFragmentTest extends StickerTestBase {

    /** A host as EditorActivity: it adds the fragment with the bundle EditorActivity builds and takes the sticker. */
    public static class Host extends FragmentActivity implements MainStickerFragment.StickerSelectedListner {
        /**
         * The last bitmap the fragment handed on; null until a stored sticker is tapped.
         */
        Bitmap selected;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A generated id gives the container an id to add the fragment to; commitNow adds it
            // before onCreate returns, so its views exist after setup.
            FrameLayout holder = new FrameLayout(this);
            holder.setId(View.generateViewId());
            setContentView(holder);
            MainStickerFragment fragment = new MainStickerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("sticker_category", 8);
            bundle.putString("ad_unit_id", "ca-app-pub-0000000000000000/7777777777");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(holder.getId(), fragment).commitNow();
        }

        @Override
        public void onStickerSelected(Bitmap bmp) {
            selected = bmp;
        }
    }

    @Test
    public void preselectsTheCategoryAndHandsOnAStoredSticker() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        GridView grid = host.findViewById(R.id.gridView);
        idleUntil(() -> grid.getAdapter() != null && MainStickerActivityTest.stickerUrl(grid, 1).endsWith("sticker/8_2.png"));
        RecyclerView icons = host.findViewById(R.id.recyclerViewIcons);
        // Position 3 holds category 8, the fourth of categories 5 to 8, and its visible indicator
        // marks it selected.
        idleUntil(() -> icons.findViewHolderForAdapterPosition(3) != null);
        assertEquals(View.VISIBLE, icons.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.indicator).getVisibility());

        // only stored stickers are handed on: nothing until StoreStickersService has stored them
        shadowOf(grid).performItemClick(1);
        assertNull(host.selected);
        DbDataSource db = new DbDataSource(host);
        // Category 8's row with lock type 0 must be stored before the services run, so they find a
        // free category to fill.
        idleUntil(() -> db.getCategoryLockType(8) == 0);
        MainStickerActivityTest.runStartedServices();
        shadowOf(grid).performItemClick(1);
        // The second tap hands on the stored sticker, whose pixel matches stickerColor(8, 2).
        assertEquals(StickerCatalogue.stickerColor(8, 2), host.selected.getPixel(2, 2));
    }
}
