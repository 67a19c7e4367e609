/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here: ad loads report no fill. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

/** Never handed out here (loads report no fill); the members are those the app binds. */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
