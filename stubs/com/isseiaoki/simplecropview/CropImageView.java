// Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview, a modified copy with CropMode.instastory;
// not served): shows the picture with a crop frame of the chosen ratio that the finger moves, and crops the source to it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.InputStream;

/**
 * Shows the decoded picture fitted to the view, with the outside dimmed and a frame of the mode's
 * ratio that a drag only moves. Unlike the library, the frame has no handles to resize it, so FREE
 * gives the same whole-picture frame as FIT_IMAGE.
 */
public class CropImageView extends ImageView {
    public enum CropMode {
        FIT_IMAGE(0, 0), RATIO_4_3(4, 3), RATIO_3_4(3, 4), SQUARE(1, 1), RATIO_16_9(16, 9), RATIO_9_16(9, 16),
        FREE(0, 0), CUSTOM(0, 0), instastory(9, 16);

        final int w, h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CropMode cropMode = CropMode.FREE;
    private int customW = 1, customH = 1;
    private Uri sourceUri;
    private Bitmap bitmap;
    /** The frame in the loaded bitmap's pixels. */
    private RectF frame;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xAA000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * Ignored; the library's debug overlay is not drawn.
     */
    public void setDebug(boolean debug) {
    }

    public class LoadRequest {
        private final Uri uri;
        private RectF initialFrameRect;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        public LoadRequest initialFrameRect(RectF rect) {
            initialFrameRect = rect;
            return this;
        }

        /**
         * Ignored; the full picture is decoded and shown.
         */
        public LoadRequest useThumbnail(boolean useThumbnail) {
            return this;
        }

        /**
         * Decodes and calls back on the calling thread, unlike the library, which loads in the
         * background.
         */
        public void execute(LoadCallback callback) {
            try {
                Bitmap loaded = decode(uri);
                sourceUri = uri;
                bitmap = loaded;
                setImageBitmap(loaded);
                frame = initialFrameRect != null ? new RectF(initialFrameRect) : ratioFrame();
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(e);
            }
        }
    }

    public class CropRequest {
        private final Uri uri;

        CropRequest(Uri uri) {
            this.uri = uri;
        }

        /** Crops the full source picture to the frame (scaled from the shown picture to the source). */
        public void execute(CropCallback callback) {
            try {
                Bitmap source = decode(uri);
                float s = (float) source.getWidth() / bitmap.getWidth();
                RectF r = getActualCropRect();
                int left = Math.round(r.left * s), top = Math.round(r.top * s);
                int w = Math.min(Math.round(r.width() * s), source.getWidth() - left);
                int h = Math.min(Math.round(r.height() * s), source.getHeight() - top);
                callback.onSuccess(Bitmap.createBitmap(source, left, top, w, h));
            } catch (Exception e) {
                callback.onError(e);
            }
        }
    }

    private Bitmap decode(Uri uri) throws Exception {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) throw new IllegalArgumentException("Not a picture: " + uri);
            return b;
        }
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public CropRequest crop(Uri uri) {
        return new CropRequest(uri);
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /** The frame in the picture's pixels, or null before a picture is loaded. */
    public RectF getActualCropRect() {
        return frame == null ? null : new RectF(frame);
    }

    /** The shown picture cut to the frame, or null before a picture is loaded. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        if (bitmap != null) frame = ratioFrame();
        invalidate();
    }

    public void setCustomRatio(int w, int h) {
        customW = w;
        customH = h;
        setCropMode(CropMode.CUSTOM);
    }

    /** The largest centred frame of the mode's ratio inside the picture. */
    private RectF ratioFrame() {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float rw = cropMode.w, rh = cropMode.h;
        if (cropMode == CropMode.CUSTOM) {
            rw = customW;
            rh = customH;
        } else if (rw == 0) {
            rw = bw;
            rh = bh;
        }
        float w = bw, h = bw * rh / rw;
        if (h > bh) {
            h = bh;
            w = bh * rw / rh;
        }
        return new RectF((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame == null) return;
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(shown, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(shown, framePaint);
    }

    /** Dragging moves the frame, kept inside the picture. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (frame == null) return false;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            float[] d = {event.getX() - lastX, event.getY() - lastY};
            inverse.mapVectors(d);
            float dx = Math.max(-frame.left, Math.min(d[0], bitmap.getWidth() - frame.right));
            float dy = Math.max(-frame.top, Math.min(d[1], bitmap.getHeight() - frame.bottom));
            frame.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
