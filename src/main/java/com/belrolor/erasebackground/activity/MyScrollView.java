/*
 * ScrollView whose scrolling can be switched off at run time. While disabled, both touch
 * interception and touch handling return false, so the view neither scrolls nor claims gestures,
 * and its children still receive them. It starts enabled.
 */
package com.belrolor.erasebackground.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean enableScrolling=true;

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollingEnabled()) {
            return super.onInterceptTouchEvent(ev);

        }
        else {
            return false;
        }
    }
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollingEnabled()) {
            return super.onTouchEvent(ev);

        }
        else {
            return false;
        }
    }
    private boolean scrollingEnabled() {
        return enableScrolling;
    }
    /**
     * Takes effect on the next touch event, since both handlers read the flag each time.
     */
    public void setScrolling(boolean enableScrolling){
        this.enableScrolling=enableScrolling;
    }
}
