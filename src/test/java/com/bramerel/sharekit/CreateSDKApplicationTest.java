/*
 * Robolectric test of CreateSDKApplication's startup state. It checks that one
 * BillingClientLifecycle instance is kept and already holds a billing client. Once the main looper
 * idles, there must be no purchases and no product details, and "dialog_flag" must not be stored
 * at all.
 */
package com.bramerel.sharekit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateSDKApplicationTest {

    @Test
    public void startsWithOneBillingLifecycleAndNothingPaid() {
        // Robolectric creates the application class named in the manifest, so the cast below holds
        // only if that class is CreateSDKApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CreateSDKApplication);
        CreateSDKApplication app = (CreateSDKApplication) RuntimeEnvironment.getApplication();
        BillingClientLifecycle billing = app.getBillingClientLifecycle();
        // Two calls return the same instance, not a new lifecycle each time.
        assertSame(billing, app.getBillingClientLifecycle());
        assertNotNull(billing.billingClient);
        // Lets any billing callbacks posted to the main looper run before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // no store on this machine: no purchase, no product, not premium
        assertNull(billing.purchases);
        assertNull(billing.skusWithSkuDetails.getValue());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("dialog_flag", false));
        // The key is absent, not merely false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("dialog_flag"));
    }
}
