package com.bramerel.sharekit;

import android.app.Application;

import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;

/**
 * The application: hands out the one billing lifecycle that every screen observes.
 */
public class CreateSDKApplication extends Application {

    /**
     * Set once the language screen's native ad has been shown, so it is shown once per process.
     */
    public static boolean isLanguageNativeRefresed = false;

    private static CreateSDKApplication instance;

    /** The running application, for the API clients that read their server address from the resources. */
    public static CreateSDKApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return BillingClientLifecycle.getInstance(this);
    }
}
