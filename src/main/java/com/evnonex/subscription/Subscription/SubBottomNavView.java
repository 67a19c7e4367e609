package com.evnonex.subscription.Subscription;

/**
 * The host screen's bottom navigation, made visible again when the paywall closes.
 */
public interface SubBottomNavView {
    void bottomNavgVisibile();
}
