package com.belrolor.erasebackground.utils;

import android.view.MotionEvent;

/**
 * Keeps the current and previous position of up to {@code maxNumberOfTouchPoints} fingers, fed by
 * {@link #update(MotionEvent)}, for the drag / pinch / twist views.
 */
public class TouchManager {

    private final int maxNumberOfTouchPoints;
    private final Vector2D[] points;
    private final Vector2D[] previousPoints;

    public TouchManager(final int maxNumberOfTouchPoints) {
        this.maxNumberOfTouchPoints = maxNumberOfTouchPoints;
        this.points = new Vector2D[maxNumberOfTouchPoints];
        this.previousPoints = new Vector2D[maxNumberOfTouchPoints];
    }

    public boolean isPressed(int index) {
        return points[index] != null;
    }

    public int getPressCount() {
        int count = 0;
        for (Vector2D point : points) {
            if (point != null) {
                count++;
            }
        }
        return count;
    }

    public Vector2D moveDelta(int index) {
        if (isPressed(index)) {
            Vector2D previous = previousPoints[index] != null ? previousPoints[index] : points[index];
            return Vector2D.subtract(points[index], previous);
        }
        return new Vector2D();
    }

    public Vector2D getVector(int indexA, int indexB) {
        return Vector2D.subtract(points[indexB], points[indexA]);
    }

    public Vector2D getPreviousVector(int indexA, int indexB) {
        if (previousPoints[indexA] == null || previousPoints[indexB] == null) {
            return getVector(indexA, indexB);
        }
        return Vector2D.subtract(previousPoints[indexB], previousPoints[indexA]);
    }

    public Vector2D getPoint(int index) {
        return points[index] != null ? points[index] : new Vector2D();
    }

    public Vector2D getPreviousPoint(int index) {
        return previousPoints[index] != null ? previousPoints[index] : new Vector2D();
    }

    public void update(MotionEvent event) {
        int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
        if (actionCode == MotionEvent.ACTION_POINTER_UP || actionCode == MotionEvent.ACTION_UP) {
            int index = event.getPointerId(event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            if (index < maxNumberOfTouchPoints) {
                previousPoints[index] = points[index] = null;
            }
        } else {
            for (int i = 0; i < maxNumberOfTouchPoints; i++) {
                if (i < event.getPointerCount()) {
                    int index = event.getPointerId(i);
                    if (index >= maxNumberOfTouchPoints) {
                        continue;
                    }
                    Vector2D newPoint = new Vector2D(event.getX(i), event.getY(i));
                    if (points[index] == null) {
                        points[index] = newPoint;
                    } else {
                        previousPoints[index] = points[index];
                        points[index] = newPoint;
                    }
                } else if (event.findPointerIndex(i) == -1) {
                    previousPoints[i] = points[i] = null;
                }
            }
        }
    }
}
