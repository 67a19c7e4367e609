package com.evnonex.subscription.BillingLifecyle;

/**
 * The monthly plan's details, as the paywall keeps them (no member is read yet).
 */
public class MonthlyProductDetailsPoJo {
}
