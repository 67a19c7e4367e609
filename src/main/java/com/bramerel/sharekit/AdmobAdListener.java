/*
 * Receives ad click notifications, each as a tag string.
 */
package com.bramerel.sharekit;

public interface AdmobAdListener {
    void setAdClick(String clickonId);
}
