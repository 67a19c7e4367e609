package com.belrolor.imageremaker;

import android.graphics.Camera;
import android.view.View;

/**
 * Turns the view half a turn about its horizontal axis (a top-bottom flip).
 */
public class FlipAnimationY extends FlipAnimationX {

    public FlipAnimationY(View fromView, View toView) {
        super(fromView, toView);
    }

    @Override
    void rotate(Camera camera, float degrees) {
        camera.rotateX(degrees);
    }
}
