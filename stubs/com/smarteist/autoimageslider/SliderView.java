/* Stand-in for smarteist AutoImageSlider (com.smarteist.autoimageslider), which is not served here: a ViewPager of the adapter's pages. */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages the adapter in a plain ViewPager, without the library's page indicator or automatic
 * cycling.
 */
public class SliderView extends FrameLayout {
    private final ViewPager viewPager;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        viewPager.setAdapter(adapter);
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return (SliderViewAdapter<?>) viewPager.getAdapter();
    }

    public int getCurrentPagePosition() {
        return viewPager.getCurrentItem();
    }
}
