package com.belrolor.picframes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomSquareFrameLayout extends FrameLayout {

	public CustomSquareFrameLayout(Context context) {
		super(context);
	}

	public CustomSquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * super runs first, with the width spec for both sides, so children get measured against the
	 * square; the height is then set to the measured width to keep the layout square.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, widthMeasureSpec);

	    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
	/**
	 * Height is handed to super as the width, so size callbacks also see a square.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	    super.onSizeChanged(w, w, oldw, oldh);
	}
}
