// Stand-in for StickerView (com.xiaopo.flying.sticker, not served): holds, draws, selects, drags and pinch-zooms
// stickers, with the enableAll/controlBorders switches the editor calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    /**
     * This stub only ever calls the added, clicked, drag-finished and zoom-finished callbacks. It
     * has no delete or flip icons and no double-tap handling, which the library uses to report the
     * other three.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private boolean showBorder = true;
    private boolean enabledAll = true;
    private float lastX, lastY, lastDistance;
    private boolean moved, zoomed;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.WHITE);
    }

    /** Adds the sticker centred, scaled down to half the view when larger, and selects it. */
    public StickerView addSticker(Sticker sticker) {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : w;
        float scale = Math.min(1f, Math.min(w / 2f / sticker.getWidth(), h / 2f / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((w - sticker.getWidth() * scale) / 2, (h - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
        return this;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    /** Keeps dragged stickers inside the view. */
    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    /** Shows or hides the selection border of the current sticker. */
    public void enableAll(boolean enable) {
        enabledAll = enable;
    }

    public void controlBorders(boolean showBorder, boolean showIcons) {
        this.showBorder = showBorder;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (enabledAll && showBorder && currentSticker != null) {
            canvas.drawRect(currentSticker.getMappedBound(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        currentSticker = stickers.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                moved = zoomed = false;
                invalidate();
                return currentSticker != null || super.onTouchEvent(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) return false;
                // Two fingers only scale the sticker about its centre in this stub. The library
                // also rotates it by the change in the fingers' angle.
                if (event.getPointerCount() > 1) {
                    float d = distance(event);
                    if (lastDistance > 0 && d > 0) {
                        RectF b = currentSticker.getMappedBound();
                        currentSticker.matrix.postScale(d / lastDistance, d / lastDistance, b.centerX(), b.centerY());
                        zoomed = true;
                    }
                    lastDistance = d;
                } else {
                    currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    if (constrained) keepInside(currentSticker);
                    moved = moved || event.getX() != lastX || event.getY() != lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            // Any movement at all counts as a drag in this stub. The library allows a touch-slop
            // distance before a tap stops counting as a click.
            case MotionEvent.ACTION_UP:
                if (currentSticker != null && listener != null) {
                    if (zoomed) listener.onStickerZoomFinished(currentSticker);
                    else if (moved) listener.onStickerDragFinished(currentSticker);
                    else listener.onStickerClicked(currentSticker);
                }
                return currentSticker != null;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void keepInside(Sticker sticker) {
        RectF b = sticker.getMappedBound();
        float dx = b.left < 0 ? -b.left : b.right > getWidth() ? getWidth() - b.right : 0;
        float dy = b.top < 0 ? -b.top : b.bottom > getHeight() ? getHeight() - b.bottom : 0;
        sticker.matrix.postTranslate(dx, dy);
    }

    private static float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0;
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
