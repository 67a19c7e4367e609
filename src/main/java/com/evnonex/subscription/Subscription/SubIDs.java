package com.evnonex.subscription.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The subscription product ids, in the paywall's plan order: 0 monthly, 1 yearly, 2 weekly.
 */
public class SubIDs {

    public static List<String> skuList = new ArrayList<>();

    public static void initSubsIds(String monthly, String yearly, String weekly) {
        skuList = new ArrayList<>(Arrays.asList(monthly, yearly, weekly));
    }
}
