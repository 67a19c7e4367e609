/* Stand-in for Google User Messaging Platform (com.google.android.ump), which is not served here: consent is not required. */
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
