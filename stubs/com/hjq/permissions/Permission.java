/* Stand-in for the XXPermissions library's permission names (com.hjq.permissions): the one the app asks for. */
package com.hjq.permissions;

public final class Permission {

    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private Permission() {
    }
}
