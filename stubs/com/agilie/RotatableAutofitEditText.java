/*
 * Stand-in for com.agilie:rotatable-autofit-edittext (RotatableAutofitEditText), which can't be had here:
 * an EditText whose text shrinks to fit its box (never above the maximum text size) and which, when told
 * to translate, follows a one-finger drag. Only the members the app calls.
 */
package com.agilie;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class RotatableAutofitEditText extends AppCompatEditText {
    private float maxTextSize;
    private boolean shouldTranslate;
    private float lastRawX, lastRawY;

    public RotatableAutofitEditText(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        fitText();
    }

    public void setShouldTranslate(boolean shouldTranslate) {
        this.shouldTranslate = shouldTranslate;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    // The largest size up to maxTextSize whose wrapped text fits the box, in steps of one pixel.
    private void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (maxTextSize <= 0 || width <= 0 || height <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > 1) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(getText(), 0, getText().length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
            if (layout.getHeight() <= height) {
                break;
            }
            size--;
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shouldTranslate && isEnabled()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    setX(getX() + event.getRawX() - lastRawX);
                    setY(getY() + event.getRawY() - lastRawY);
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
