/*
 * Checks that a package-added broadcast unlocks the category stored for a promoted app and that a
 * package-removed broadcast locks it again. The receiver is registered at run time, package and
 * category 7 are stored, and then three broadcasts are sent, with the lock state read from the
 * database after each one.
 */
package com.belrolor.global.stickers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.belrolor.global.stickers.app_util.AppUtils;
import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.syncdb.NewAppInstalledReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewAppInstalledReceiverTest {

    private void broadcast(Context ctx, String action, String pkg) {
        // The data URI "package:<name>" carries the package name that the receiver compares with
        // the stored one; the main looper is idled so the receiver has run before the caller
        // asserts.
        ctx.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installOfPromotedAppUnlocksItsCategoryAndRemovalLocksIt() {
        Context ctx = RuntimeEnvironment.getApplication();
        // From API 26 these broadcasts reach only receivers registered at run time, as the start screen does.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // A filter without a data scheme matches only intents that carry no data, so the "package"
        // scheme is needed for these URI-carrying broadcasts to arrive.
        filter.addDataScheme("package");
        ctx.registerReceiver(new NewAppInstalledReceiver(), filter);
        // what the promotion dialog's Install button stores
        AppUtils.storePromotionalAppPackageAndCatID(ctx, "com.example.promo", 7);
        DbDataSource db = new DbDataSource(ctx);

        // A different package leaves category 7 locked.
        broadcast(ctx, Intent.ACTION_PACKAGE_ADDED, "com.example.other");
        assertFalse(db.isCategoryLockStatusUnlocked(7));
        broadcast(ctx, Intent.ACTION_PACKAGE_ADDED, "com.example.promo");
        assertTrue(db.isCategoryLockStatusUnlocked(7));
        broadcast(ctx, Intent.ACTION_PACKAGE_REMOVED, "com.example.promo");
        assertFalse(db.isCategoryLockStatusUnlocked(7));
    }
}
