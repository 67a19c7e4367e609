/*
 * Stand-in for kbeanie's multipicker ImagePicker (com.kbeanie.multipicker.api), served only on the old support
 * library: the hub declares a field of this type and never uses it.
 */
package com.kbeanie.multipicker.api;

public class ImagePicker {
}
