package com.alnoza.templates.Utils_Classes;

/**
 * Ad unit ids of the template screens (placeholders, like the rest of the app's ad ids).
 */
public class AppUtils {
    public static String FULL_SCREEN_AD_ID_TEMPLATE = "YOUR_FULL_SCREEN_AD_ID_TEMPLATE";
    public static String INTER_TEMPLATE_LOADBACK = "YOUR_INTER_TEMPLATE_LOADBACK";
}
