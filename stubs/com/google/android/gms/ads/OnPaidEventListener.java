/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here: ad loads report no fill. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
