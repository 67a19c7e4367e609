/*
 * Robolectric tests of AdmobAds around a hidden LinearLayout container and a ShimmerFrameLayout
 * placeholder. Online, no ad fills here: the shimmer ends GONE, and refreshing, loading the
 * language ad and displaying leave the container hidden and empty. Offline, refreshAd hides the
 * shimmer and refreshAd_dialog returns false. No click is ever reported.
 */
package com.bramerel.sharekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** The native-ad slot as the hub and the splash use it (a container hidden until an ad comes, a shimmer placeholder). */
@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {

    /**
     * Collects what AdmobAds passes to its callback; both tests expect it to stay empty.
     */
    private final List<String> clicks = new ArrayList<>();

    /**
     * The container starts GONE, so any later visibility change would come from AdmobAds.
     */
    private AdmobAds adIn(AppCompatActivity activity, LinearLayout container) {
        container.setVisibility(View.GONE);
        return new AdmobAds(activity, container, "YOUR_NATIVE_GALLERY_AD_UNIT_ID", clicks::add);
    }

    @Test
    public void noFillLeavesContainerHiddenAndStopsTheShimmer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        AdmobAds ads = adIn(activity, container);
        // Robolectric's default network counts as connected, so the load path is taken.
        assertTrue(ads.isConnectedToInternet());

        ads.refreshAd(shimmer);
        shadowOf(Looper.getMainLooper()).idle();
        // onAdFailedToLoad stops and hides the placeholder; nothing enters the container
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());

        ads.refreshAd();
        ads.refreshAdLanguage();
        shadowOf(Looper.getMainLooper()).idle();
        // Displaying with no loaded ad must neither show the container nor add a view.
        ads.displayAdmobAdOnLoad_Lang(container, 5);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void offlineHidesThePlaceholderWithoutLoading() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking every reported network disconnected makes isConnectedToInternet return false.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        AdmobAds ads = adIn(activity, new LinearLayout(activity));
        assertFalse(ads.isConnectedToInternet());

        ads.refreshAd(shimmer);
        assertEquals(View.GONE, shimmer.getVisibility());
        // Offline, the dialog refresh reports false.
        assertFalse(ads.refreshAd_dialog());
    }
}
