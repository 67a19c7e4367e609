package com.belrolor.editor.util;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Values shared by the editor and the screens that open it.
 */
public class AppUtils {
    /**
     * Tool names a caller may list in the "editOptions" extra, in the order EditorActivity matches them.
     */
    public static final String[] EDIT_OPTIONS = {"ADJUST", "FILTERS", "TEXT", "STICKERS", "CROP", "ROTATE", "FOCUS"};
    /**
     * Temporary pictures written while editing, deleted when the user leaves the editor.
     */
    public static ArrayList<Uri> allTempPaths = new ArrayList<>();
    /**
     * Temporary pictures written by the hub and the eraser, deleted when the user leaves the hub.
     */
    public static ArrayList<Uri> allTempPaths2 = new ArrayList<>();
}
