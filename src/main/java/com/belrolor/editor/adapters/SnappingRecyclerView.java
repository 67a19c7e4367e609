/*
 * A RecyclerView that snaps the item nearest its middle to the center and treats that item as the
 * selection. Each scroll step restyles the visible children with grey text, end margins and
 * optional scaling. When scrolling goes idle, the center child is re-centered, colored, reported
 * to the listener, and its font is applied to the text sticker. Touch handling turns a tap on an
 * off-center child into a smooth scroll to that child. params must be called before the first idle
 * state, because notifyListener dereferences context and stickerView.
 */
package com.belrolor.editor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.editor.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

public class SnappingRecyclerView extends RecyclerView {

    /**
     * Maps to the LinearLayoutManager orientation constants, so setOrientation can build its
     * layout manager directly from intValue.
     */
    public enum Orientation {
        HORIZONTAL(LinearLayoutManager.HORIZONTAL),
        VERTICAL(LinearLayoutManager.VERTICAL);

        int value;

        Orientation(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    /**
     * Maximum gap in milliseconds between touch events during a drag for dispatchTouchEvent to
     * count the drag as user scrolling.
     */
    private static final int MINIMUM_SCROLL_EVENT_OFFSET_MS = 20;
    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }

    /**
     * _userScrolling marks a drag begun by the user, so the idle state snaps to the center.
     * _scrolling is set once the list is settling.
     */
    private boolean _userScrolling = false;
    private boolean _scrolling = false;
    /**
     * Last state recorded by the scroll listener. onChildAttachedToWindow and dispatchTouchEvent
     * read it.
     */
    private int _scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private long _lastScrollTime = 0;
    private SnappingRecyclerView.OnViewSelectedListener _listener;
    private Handler mHandler = new Handler();
    /**
     * This is separate from _scrolling. It is set only in onChildAttachedToWindow and never
     * cleared here, so the initial centering runs once.
     */
    private boolean scrolling;
    /**
     * Last position handled by notifyListener. It starts at 0, so the listener is not called when
     * the first settle lands on position 0.
     */
    private int _selectedPosition;
    private boolean _scaleViews = false;
    private Orientation _orientation = Orientation.HORIZONTAL;
    private ChildViewMetrics _childViewMetrics;
    private String[] fonts = {"Creator_Campotype_smcp.otf","Gangnam.ttf","GREEB___.ttf",
            "Little Snorlax.ttf", "Miss Smarty Pants Skinny.ttf","Miss Smarty Pants.ttf","POSTOFFICE.ttf","riesling.ttf","SouthernAire_Personal_Use_Only.ttf"};
    /**
     * Must run before scrolling first settles, because notifyListener uses context and stickerView
     * without null checks. sticker may be null.
     */
    public void params(Context context, StickerView stickerView, TextSticker sticker)
    {
        this.context=context;
        this.stickerView=stickerView;
        this.sticker=sticker;
    }
    private StickerView stickerView;
    private TextSticker sticker;
    private Context context;

    public SnappingRecyclerView(Context context) {
        this(context, null);
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The layout manager is created here with the default horizontal orientation. Calling
     * setOrientation later replaces both the manager and the metrics helper.
     */
    private void init() {
        setHasFixedSize(true);
        setOrientation(_orientation);
        enableSnapping();
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // Centers and styles the children only on the first attach that happens while the list is
        // idle.
        if (!scrolling && _scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            scrolling = true;
            View view = getCenterView();
            scrollToView(view);
            updateViews();
        }
    }

    private void enableSnapping() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Each scroll step restyles the visible children, and state changes drive snapping. A user
        // drag that ends idle snaps the center child into place before notifying.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateViews();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (!_scrolling) {
                        _userScrolling = true;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (_userScrolling) {
                        scrollToView(getCenterView());
                    }
                    _userScrolling = false;
                    _scrolling = false;

                    if (getCenterView() != null) {
                        // The percentage is above 0 whenever the center child's midpoint differs
                        // from the view's midpoint, so even a one-pixel offset starts another
                        // smooth scroll.
                        if (getPercentageFromCenter(getCenterView()) > 0) {

                            scrollToView(getCenterView());
                        }
                    }
                    // Runs on every transition to idle, including the one that follows each
                    // corrective scroll.
                    notifyListener();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    _scrolling = true;
                }

                // Stored after the checks, so during this call _scrollState still holds the
                // previous state.
                _scrollState = newState;
            }
        });
    }

    private void notifyListener() {
        View view = getCenterView();
        int position = getChildAdapterPosition(view);

        // The listener fires only when the position changes, but the coloring and font update
        // below run on every settle.
        if (_listener != null && position != _selectedPosition) {
            _listener.onSelected(view, position);
        }
        // The centered row is recolored every time, since updateViews greys all rows while
        // scrolling.
        if(view!=null)
        {
            setTextColor(view,ContextCompat.getColor(context, R.color.activebg));
        }
        // Re-enables the sticker view and redraws it so the new font shows.
        stickerView.enableAll(true);
        stickerView.invalidate();
        if (sticker!=null)
        {
            // The centered adapter position indexes the fonts array, so the adapter's rows must
            // follow the array's order.
            sticker.seteditedfont(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        }
        else
        {
            Typeface fontchange =  Typeface.createFromAsset(context.getAssets(), fonts[position]);
        }
        // Recorded last, so the next idle state compares against this position.
        _selectedPosition = position;
    }

    public void setOrientation(Orientation orientation) {
        _orientation = orientation;
        // The metrics and the layout manager are rebuilt together, so size and center measure
        // along the new axis.
        _childViewMetrics = new ChildViewMetrics(orientation);
        setLayoutManager(new LinearLayoutManager(getContext(), _orientation.intValue(), false));
    }

    public void setOnViewSelectedListener(OnViewSelectedListener listener) {
        _listener = listener;
    }

    public void enableViewScaling(boolean scale) {
        _scaleViews = scale;
    }

    /**
     * Called on every scroll step. All visible rows turn grey here, and only notifyListener colors
     * the centered row again.
     */
    private void updateViews() {
        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            setMarginsForChild(view);
            setTextColor(view, Color.GRAY);
            if (_scaleViews) {
                // With scaling on, a child at percentage 0 gets scale 1.1 and a child at
                // percentage 1 gets 1.1 - 0.7 = 0.4.
                float scale = 1.1f  - (getPercentageFromCenter(view) * 0.7f);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }

    /**
     * Every child of a LinearLayout row is cast to TextView, so such rows must hold only
     * TextViews. Other view types are left unchanged.
     */
    private void setTextColor(View view, int color) {
        if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            int children = layout.getChildCount();
            for (int i = 0; i < children; i++) {
                View child = layout.getChildAt(i);
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * Gives the first item a leading margin and the last item a trailing margin of half this
     * view's size, so either end item can scroll to the center. Every other item gets zero
     * margins.
     */
    private void setMarginsForChild(View child) {
        // count is the last adapter position.
        int count = getLayoutManager().getItemCount() - 1;
        int position = getChildAdapterPosition(child);

        int leftMargin  = 0;
        int rightMargin = 0;
        int topMargin = 0;
        int bottomMargin = 0;

        if (_orientation == Orientation.VERTICAL) {
            topMargin = position == 0 ? getCenterLocation() : 0;
            bottomMargin = position == count ? getCenterLocation() : 0;
        } else {
            leftMargin = position == 0 ? getCenterLocation() : 0;
            rightMargin = position == count ? getCenterLocation() : 0;
        }

        // setMargins below overwrites the horizontal margins again, swapping left and right for
        // right-to-left children.
        if (_orientation == Orientation.HORIZONTAL) {
            ((MarginLayoutParams) child.getLayoutParams()).setMarginStart(leftMargin);
            ((MarginLayoutParams) child.getLayoutParams()).setMarginEnd(rightMargin);
        }

        if (ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            ((MarginLayoutParams) child.getLayoutParams()).setMargins(rightMargin, topMargin, leftMargin, bottomMargin);
        } else {
            ((MarginLayoutParams) child.getLayoutParams()).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        }

        // A layout request is skipped while the child is already being laid out.
        if (!child.isInLayout()) {
            child.requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events arriving in quick succession while dragging count as user scrolling.
        long now = System.currentTimeMillis();
        // For example, two events 15 ms apart while the state is dragging and _scrolling is set
        // mark the gesture as user scrolling, because 15 < 20.
        if (_scrolling && _scrollState == SCROLL_STATE_DRAGGING && (now - _lastScrollTime < MINIMUM_SCROLL_EVENT_OFFSET_MS)) {
            _userScrolling = true;
        }
        _lastScrollTime = now;

        // Picks the child nearest the touch along the scroll axis. The event coordinate and the
        // child center are both relative to this view.
        View view = getChildClosestToLocation((int) (_orientation == Orientation.VERTICAL ? event.getY() : event.getX()));

        // Lifting a finger over an off-center child, outside a user drag, scrolls that child to
        // the center and consumes the event, so the child does not receive the tap.
        if (!_userScrolling && event.getAction() == MotionEvent.ACTION_UP && view != getCenterView()) {
            scrollToView(view);
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View view = getChildClosestToLocation((int) (_orientation == Orientation.VERTICAL ? event.getY() : event.getX()));
        // Intercepts any event over a child other than the center one, so only the centered child
        // receives touches.
        if (view != getCenterView()) {
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void scrollToPosition(int position) {
        // A laid-out child is needed to measure item size, so with no children the call is
        // ignored.
        if (getChildAt(0) == null) {
            return;
        }
        _childViewMetrics.size(getChildAt(0));
        // Assumes equal item sizes and scrolls relative to the current offset. For example,
        // position 3 with 120 px items scrolls 360 px.
        smoothScrollBy(_childViewMetrics.size(getChildAt(0)) * position);
    }

    private View getChildClosestToLocation(int location) {
        View closestChild = null;

        if (getChildCount() <= 0) {
            return null;
        }

        // Because the starting distance is 9999 px, a child farther than that is never chosen. The
        // signed distance is stored but compared by absolute value, and on a tie the earlier child
        // wins.
        int closestDistance = 9999;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childLocation = (int)_childViewMetrics.center(child);
            int distance = childLocation - location;
            if (Math.abs(distance) < Math.abs(closestDistance)) {
                closestDistance = distance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    private boolean isChildCorrectlyCentered(View child) {
        int location = (int)_childViewMetrics.center(child);
        return location > (getCenterLocation() - 10) && location < (getCenterLocation() + 10);
    }

    private View getCenterView() {
        return getChildClosestToLocation(getCenterLocation());
    }

    /**
     * stopScroll cancels any running fling or smooth scroll first. A zero distance starts no
     * scroll, so no further settle follows.
     */
    private void scrollToView(View view) {
        if (view == null) {
            return;
        }

        stopScroll();

        int scrollDistance = getScrollDistance(view);
        if ( scrollDistance != 0) {
            smoothScrollBy(scrollDistance);
        }
    }

    /**
     * Positive when the child center lies past the middle. For example, a center at 600 in a 1000
     * px view gives 100 px forward.
     */
    private int getScrollDistance(View view) {
        return (int)_childViewMetrics.center(view) - getCenterLocation();
    }

    /**
     * Divides the center offset by half the view size plus the child size. For example, in a 1000
     * px view a 200 px child centered at 650 gives 150 / 700, about 0.21.
     */
    private float getPercentageFromCenter(View child) {
        float centerLocation = getCenterLocation();
        float childLocation = _childViewMetrics.center(child);

        float maxDifference = getCenterLocation() + _childViewMetrics.size(child);
        float actualDifference = Math.max(centerLocation, childLocation) - Math.min(centerLocation, childLocation);

        return actualDifference / maxDifference;
    }

    /**
     * Half the measured size along the scroll axis, so it is 0 before the first measure.
     */
    private int getCenterLocation() {
        return (_orientation == Orientation.VERTICAL ? getMeasuredHeight() : getMeasuredWidth()) / 2;
    }

    /**
     * Maps one distance onto the active axis. scrollToPosition and the snapping paths all scroll
     * through here.
     */
    public void smoothScrollBy(int distance) {
        if (_orientation == Orientation.VERTICAL) {
            super.smoothScrollBy(0, distance);
        } else {
            super.smoothScrollBy(distance, 0);
        }
    }

    public void scrollBy(int distance) {
        if (_orientation == Orientation.VERTICAL) {
            super.scrollBy(0, distance);
        } else {
            super.scrollBy(distance, 0);
        }
    }

    private void scrollTo(int position) {
        int offset = getScrollOffset();
        scrollBy(position - offset);
    }

    /**
     * Current scroll offset along the active axis, used by scrollTo to turn an absolute target
     * into a relative scroll.
     */
    public int getScrollOffset() {
        if (_orientation == Orientation.VERTICAL) {
            return computeVerticalScrollOffset();
        }
        return computeHorizontalScrollOffset();
    }

    public int getSelectedPosition() {
        return _selectedPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any callbacks pending on mHandler once the view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reads a child's size, position and center along one axis. The position is relative to the
     * parent, so center can be compared with getCenterLocation.
     */
    private static class ChildViewMetrics {
        private Orientation _orientation;

        public ChildViewMetrics(Orientation orientation) {
            _orientation = orientation;
        }

        public int size(View view) {
            return (_orientation == Orientation.VERTICAL ? view.getHeight() : view.getWidth());
        }

        public float location(View view) {
            return (_orientation == Orientation.VERTICAL ? view.getY() : view.getX());
        }

        public float center(View view) {
            return location(view) + (size(view) / 2);
        }
    }
}
