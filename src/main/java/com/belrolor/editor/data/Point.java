/*
 * Holds a mutable pair of float coordinates, assigned together through setPoint.
 */
package com.belrolor.editor.data;

public class Point {
    public float x, y;
    public Point() {}
    public void setPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

}
