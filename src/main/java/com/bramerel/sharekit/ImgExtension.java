/*
 * Two selectable image formats; their lowercased names become file extensions.
 */
package com.bramerel.sharekit;

public enum ImgExtension {

    PNG, JPG
}
