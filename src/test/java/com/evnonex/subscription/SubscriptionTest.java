/*
 * Checks the paywall view built by Subscription and BillingClientLifecycle's handling of purchase
 * updates, all without a store connection. Before each test, the three product ids are set through
 * SubIDs and a fresh activity and its default SharedPreferences are made. The paywall is steered
 * by the "subscriptionmode" string preference. Results are read from the "dialog_flag",
 * "subscription" and "purchaseonResume" booleans and from Robolectric's records of toasts, started
 * activities and drawable resources.
 */
package com.evnonex.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.evnonex.subscription.Subscription.SubIDs;
import com.evnonex.subscription.Subscription.Subscription;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private AppCompatActivity activity;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // The yearly id set here is the one the purchase JSON names and the one productID must
        // equal after a purchase.
        SubIDs.initSubsIds("com.belrolor.erasebackground.monthly", "com.belrolor.erasebackground.yearly", "com.belrolor.erasebackground.weekly");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Reads back the resource id the ImageView's drawable was made from, so the test can tell
     * which circle image is showing.
     */
    private int imageRes(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void paywallChoosesPlanAndStaysUnpaidWithoutStore() {
        // Written before the paywall is built; mode "4" is expected to show weekly and yearly and
        // hide monthly.
        preferences.edit().putString("subscriptionmode", "4").apply();
        View view = new Subscription(activity).getView();
        // mode 4: weekly and yearly, no monthly
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_weekly).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_yeraly).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_monthly).getVisibility());
        // With no store reachable, the toast is already up once the view is built.
        assertEquals("Pls Check the Internet Connection", ShadowToast.getTextOfLatestToast());

        view.findViewById(R.id.ll_weekly).performClick();
        // Picking weekly marks its circle done and puts the yearly circle back to inactive.
        assertEquals(R.drawable.done_active, imageRes(view, R.id.circle_wk_inactive));
        assertEquals(R.drawable.inactive_circle, imageRes(view, R.id.circle_active_yr));
        // the shine animation restarts itself for ever: the main looper is not idled past here
        view.findViewById(R.id.cont_btn).performClick();
        // Continue without a store starts nothing and leaves the user unpaid.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(preferences.getBoolean("dialog_flag", false));

        view.findViewById(R.id.cancel_subscription).performClick();
        // With no purchase, the cancel link only toasts and opens no store page.
        assertEquals("Not purchased", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weeklyOnlyModePreselectsWeekly() {
        // Mode "3" shows weekly alone, hides the yearly row and its label, and has weekly already
        // marked.
        preferences.edit().putString("subscriptionmode", "3").apply();
        View view = new Subscription(activity).getView();
        assertEquals(View.GONE, view.findViewById(R.id.ll_yeraly).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.myImageViewText).getVisibility());
        assertEquals(R.drawable.done_active, imageRes(view, R.id.circle_wk_inactive));
    }

    /**
     * Builds a Purchase of the yearly product from JSON, varying only purchaseState. The tests
     * below show that state 4 is not counted as bought and state 0 is.
     */
    private Purchase purchase(int state) throws Exception {
        return new Purchase("{\"productId\":\"com.belrolor.erasebackground.yearly\",\"purchaseToken\":\"token\",\"purchaseState\":"
                + state + ",\"acknowledged\":true}", "signature");
    }

    @Test
    public void onlyAPurchasedSubscriptionTheStoreReportsMakesPremium() throws Exception {
        BillingClientLifecycle billing = BillingClientLifecycle.getInstance(activity.getApplication());
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        // An OK answer holding only a state-4 purchase grants nothing and leaves purchases null.
        billing.onPurchasesUpdated(ok, Collections.singletonList(purchase(4)));
        assertFalse(preferences.getBoolean("dialog_flag", false));
        assertNull(billing.purchases);

        BillingResult cancelled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build();
        // A cancelled answer grants nothing even though its list holds a state-0 purchase, so the
        // response code is checked before the list.
        billing.onPurchasesUpdated(cancelled, Collections.singletonList(purchase(0)));
        assertFalse(preferences.getBoolean("dialog_flag", false));

        // In a mixed OK list only the state-0 purchase counts: premium flags go true, the static
        // productID takes its id, and purchases keeps just that one.
        billing.onPurchasesUpdated(ok, Arrays.asList(purchase(4), purchase(0)));
        assertTrue(preferences.getBoolean("dialog_flag", false));
        assertTrue(preferences.getBoolean("subscription", false));
        assertTrue(preferences.getBoolean("purchaseonResume", false));
        assertEquals("com.belrolor.erasebackground.yearly", BillingClientLifecycle.productID);
        assertEquals(1, billing.purchases.size());
        // the paywall's cancel link now opens the store's page of that subscription
        new Subscription(activity).getView().findViewById(R.id.cancel_subscription).performClick();
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("com.belrolor.erasebackground.yearly", manage.getData().getQueryParameter("sku"));

        // an update without a purchase does not end the subscription
        billing.onPurchasesUpdated(ok, Collections.emptyList());
        assertTrue(preferences.getBoolean("dialog_flag", false));
    }
}
