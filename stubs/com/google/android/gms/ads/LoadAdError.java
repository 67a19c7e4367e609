/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here: ad loads report no fill. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer of every load here: no ad to show, delivered later on the main thread like a real load. */
    static void postNoFill(NoFillReceiver receiver) {
        new Handler(Looper.getMainLooper()).post(() ->
                receiver.onNoFill(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public interface NoFillReceiver {
        void onNoFill(LoadAdError error);
    }
}
