/* Stand-in for Google User Messaging Platform (com.google.android.ump), which is not served here: consent is not required. */
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    private int consentStatus = ConsentStatus.UNKNOWN;

    /** The update finds that no consent is required in this region and tells the success listener. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        consentStatus = ConsentStatus.NOT_REQUIRED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
