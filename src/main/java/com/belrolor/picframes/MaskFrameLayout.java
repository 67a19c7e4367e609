package com.belrolor.picframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame layout that draws its children and then draws a bitmap built from mDrawableMask over them
 * using mPorterDuffXferMode. The bitmap matches the measured size and is rebuilt on resize.
 */
public class MaskFrameLayout extends FrameLayout {

	/**
	 * Drawable used as a mask
	 */
	private Drawable mDrawableMask = null;

	/**
	 * Final modified bitmap mask which will be used to draw
	 */
	private Bitmap mFinalMask = null;

	/**
	 * Paint used to draw the mask
	 */
	private Paint mPaint = null;

	/**
	 * XferMode to use to apply the mask
	 */
	private PorterDuffXfermode mPorterDuffXferMode = null;

	/**
	 * Tint applied when the mask bitmap is built. 0 means no tint. Changing it takes effect only
	 * on the next rebuild, through applyColor, a resize or a new mask.
	 */
	private int mColor = 0;

    /**
     * Constructor for code
     */
    public MaskFrameLayout(Context context) {
        super(context);

        this.mPaint = this.createPaint();
    }

    /**
     * Constructor for xml inflating
     * @param context
     * @param attrs
     */
    public MaskFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mPaint = this.createPaint();
    }

    /**
     * Constructor for xml inflating
     * @param context
     * @param attrs
     * @param defStyle
     */
    public MaskFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mPaint = this.createPaint();
    }


    String mMaskName = "xyz";
    public String getMaskName() {
        return mMaskName;
    }

    public void setMaskName(String mMaskName) {
        this.mMaskName = mMaskName;
    }

    public Drawable getmDrawableMask() {
        return mDrawableMask;
    }

    public Bitmap getMaskBitmap() {
        return mFinalMask;
    }

    /**
     * Set the new mask.
     * @param drawableMask
     */
    public void setmDrawableMask(final Drawable drawableMask) {
    	this.mDrawableMask = drawableMask;

        System.gc();
    	// Before the first layout the measured size is 0 and this returns null. onSizeChanged
    	// builds the bitmap once a size exists. No invalidate is done here.
    	this.mFinalMask = this.makeBitmapMask(drawableMask);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
    	super.invalidateDrawable(drawable);

    	this.invalidate();
    }

	public void setMode(PorterDuffXfermode porterDuffXferMode) {
		mPorterDuffXferMode = porterDuffXferMode;
	}

    /**
     * Set the new color to apply on the mask
     * Set to "0" for no color filter
     * @param color
     */
    public void setmColor(final int color) {
    	this.mColor = color;
    }

	public int getmColor() {
		return mColor;
	}

    /**
     * Create the paint use to draw the mask
     * @return the new paint
     */
    private Paint createPaint() {

    	// SRC_OUT is the default mode. setMode can replace it before any later draw.
    	mPorterDuffXferMode =  new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The software layer gives the view its own buffer, so the xfermode composites against the
        // children just drawn.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        paint.setXfermode(this.mPorterDuffXferMode);

        return paint;
    }

    /**
     * Convert a drawable in bitmap to apply as a mask
     * @param drawable
     * @return A bitmap representing the drawable
     */
    private Bitmap makeBitmapMask(final Drawable drawable) {
    	Bitmap maskBitmap = null;

		// Returns null when there is no drawable or no measured size, for example 0x0 before
		// layout.
		if(drawable != null && this.getMeasuredWidth() > 0 && this.getMeasuredHeight() > 0) {
			maskBitmap = Bitmap.createBitmap(this.getMeasuredWidth(), this.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(maskBitmap);
			
			drawable.setBounds(0,0,this.getMeasuredWidth(), this.getMeasuredHeight());
			
			if(this.mColor != 0) {
				// SRC_IN keeps the drawable's alpha and replaces its colour with mColor, so only
				// the mask shape is tinted.
				drawable.setColorFilter(this.mColor, PorterDuff.Mode.SRC_IN);
			} else {
				drawable.clearColorFilter();
			}
			
			drawable.draw(canvas);
			// Clears the filter so the drawable is not left tinted for later draws elsewhere.
			drawable.clearColorFilter();
		}

		return maskBitmap;
    }

    /**
     * Swap in the new bitmap mask
     * @param newBitmapMask new mask to keep
     */
    private void swapBitmapMask(final Bitmap newBitmapMask) {
    	// A null rebuild keeps the previous mask rather than dropping it.
    	if(newBitmapMask != null) {
            System.gc();

    		// Save the new bitmap mask
    		this.mFinalMask = newBitmapMask;
    	}
    }

    /**
     * Create the mask bitmap with the new screen size
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	super.onSizeChanged(w, h, oldw, oldh);

    	this.setSize(w, h);
    }

    /**
     * Modify the size of this view and make a new bitmap if necessary
     * @param width
     * @param height
     */
    private void setSize(int width, int height) {
    	if(width > 0 && height > 0 && this.mDrawableMask != null) {
    		this.swapBitmapMask(this.makeBitmapMask(this.mDrawableMask));
    	}
    }

    /**
     * Draw child then draw the mask
     * @param canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        System.gc();
        if(this.mFinalMask != null && this.mPaint != null) {
        	// Sets the mode on each draw because setMode may have changed it since the paint was
        	// created.
        	this.mPaint.setXfermode(this.mPorterDuffXferMode);
        	canvas.drawBitmap(this.mFinalMask, 0, 0, this.mPaint);
			this.mPaint.setXfermode(null);
		}
	}

	public void applyColor() {
        System.gc();
		this.mFinalMask = this.makeBitmapMask(this.mDrawableMask);

		this.invalidate();
	}

    public void setPatternForBorder(Drawable drawableMask){
        this.mDrawableMask = drawableMask;

        System.gc();

        // Border patterns are always built untinted, and the stored colour is reset with them.
        this.mColor = 0;
        this.mFinalMask = this.makeBitmapMask(drawableMask);

        this.invalidate();
    }

}
