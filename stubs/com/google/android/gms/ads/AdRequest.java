/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here: ad loads report no fill. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    final Bundle networkExtras;

    AdRequest(Builder builder) {
        networkExtras = builder.networkExtras;
    }

    public static class Builder {
        private final Bundle networkExtras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
