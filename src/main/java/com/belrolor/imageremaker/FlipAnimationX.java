/*
 * Each frame builds a Camera rotation matrix about the view's centre. At the halfway point the two
 * views' visibility is swapped. Subclasses choose the rotation axis by overriding rotate.
 */
package com.belrolor.imageremaker;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns the view half a turn about its vertical axis (a left-right flip), the second half showing the other view.
 */
public class FlipAnimationX extends Animation {
    private final View fromView;
    private final View toView;
    private Camera camera;
    private float centerX, centerY;

    public FlipAnimationX(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;
        setDuration(500);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The centre is taken from the animated view's own size. Translating by minus the centre
        // before the rotation and back after it makes the turn pivot on the middle of the view.
        centerX = width / 2f;
        centerY = height / 2f;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle runs from 0 to 90 degrees, then jumps to −90 and returns to 0. For example,
        // time 0.75 gives 135 − 180 = −45. The second view therefore ends face-on and not
        // mirrored.
        float degrees = (float) (180.0 * interpolatedTime);
        if (interpolatedTime >= 0.5f) {
            degrees -= 180.f;
            fromView.setVisibility(View.GONE);
            toView.setVisibility(View.VISIBLE);
        }
        Matrix matrix = t.getMatrix();
        // save and restore stop one frame's rotation from adding to the next frame's.
        camera.save();
        rotate(camera, degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    /**
     * Package-private hook that sets the axis; this class turns about Y.
     */
    void rotate(Camera camera, float degrees) {
        camera.rotateY(degrees);
    }
}
