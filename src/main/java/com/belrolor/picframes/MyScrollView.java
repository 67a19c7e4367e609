/*
 * A ScrollView whose scrolling can be switched off at run time: while enableScrolling is false,
 * both touch hooks return false without calling the ScrollView code, so it neither steals gestures
 * from its children nor scrolls itself.
 */
package com.belrolor.picframes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private boolean enableScrolling = true;
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false here leaves the gesture with the child views instead of letting the
        // ScrollView take it over for a drag.
        if (scrollingEnabled())
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {


            // Returning false reports the event as unhandled, so no scrolling happens while
            // disabled.
            if (scrollingEnabled())
                return super.onTouchEvent(ev);
            else
                return false;


    }

    private boolean scrollingEnabled() {
        return enableScrolling;
    }

    public void setScrolling(boolean scrollingEnabled) {
        this.enableScrolling = scrollingEnabled;
    }

}
