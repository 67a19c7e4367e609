// Stand-in for SimpleCropView's Utils (com.isseiaoki.simplecropview, modified copy not served): the picked document's Uri.
package com.isseiaoki.simplecropview.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {
    /** Keeps read access to a document picked with the system picker and returns its Uri. */
    public static Uri ensureUriPermission(Context context, Intent intent) {
        Uri uri = intent.getData();
        try {
            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return uri;
    }
}
