package com.belrolor.picframes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomSquareImageView extends ImageView {
	public CustomSquareImageView(Context context)
	{
		super(context);
	}
	
	public CustomSquareImageView(Context context, AttributeSet attrs) 
	{
	    super(context,attrs);
	}
	
	/**
	 * Lets super measure, then reuses the measured width for the height so the image is square.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}

}
