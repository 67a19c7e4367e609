/*
 * Clips the image to a circle inset by the border width, then strokes a white ring in the band
 * left outside that circle. With a border width of 0 only the clipped circle is drawn.
 */
package com.belrolor.editor.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A colour swatch: its picture cut to a circle inside a white ring of the border width.
 */
public class CircularImageView1 extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircularImageView1(Context context) {
        this(context, null);
    }

    public CircularImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        Path circle = new Path();
        // Inner radius r - borderWidth: in a 100-pixel view with a border of 4, the picture fills
        // a circle of radius 46.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, r - borderWidth, Path.Direction.CW);
        // Saved and restored so the clip does not also cut off the ring drawn after it.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the radius r - borderWidth/2 keeps the ring
            // inside the view: with r 50 and border 4, the ring spans 46 to 50.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - borderWidth / 2f, borderPaint);
        }
    }
}
