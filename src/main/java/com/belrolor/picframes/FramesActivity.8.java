package com.belrolor.picframes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;

/**
 * Hosts the resizable frame grid; each adjust method moves one divider by a drag delta while
 * keeping every frame above a minimum size.
 */
public class FramesActivity extends AppCompatActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener,
        ImageCamPickCallback.MultipleImagePick, AdmobAdListener {

    /**
     * Pixel margin a shrinking frame must keep beyond its reference neighbour's size; every clamp
     * below compares against MIN_DISTANCE plus that neighbour.
     */
    private int MIN_DISTANCE;
    /**
     * Fallback sizes used by the special-case methods when the frame they would measure is null.
     */
    private int mMoveF1Height;
    private int mMoveF1Width;
    private View adjustor1;
    private View adjustor2;
    private RelativeLayout.LayoutParams adjustor1Params;
    private RelativeLayout.LayoutParams adjustor2Params;

    /**
     * Moves a vertical divider by x: frameL1 grows by x and frameL2 shrinks by x, so their
     * combined width stays the same. Null frames count as width 0 and are skipped when resizing.
     * Widths are read from LayoutParams, so they must be explicit pixel values; MATCH_PARENT and
     * WRAP_CONTENT are negative constants and would break the arithmetic.
     */
    private void adjustFramesVertically2(View touchView, int x, int y, FrameLayout frameL1, FrameLayout frameL2, FrameLayout frameR1, FrameLayout frameEt, FrameLayout frameR2, FrameLayout moveF2, FrameLayout moveF1) {
        int w2Filter = 0;
        int w1Filter = 0;
        int h1Filter = 0;
        ViewGroup.LayoutParams filterLayoutParams1Bottom = null;
        ViewGroup.LayoutParams filterLayoutParams1Top = null;

        int mR1Width = 0;
        int mR2Width = 0;

        if (frameL1 != null) {
            filterLayoutParams1Top = frameL1.getLayoutParams();
            w1Filter = filterLayoutParams1Top.width;
            h1Filter = filterLayoutParams1Top.height;
        }
        if (frameL2 != null) {
            filterLayoutParams1Bottom = frameL2.getLayoutParams();
        }
        if (frameR1 != null) {
            mR1Width = frameR1.getWidth();
        }

        if (frameR2 != null) {
            mR2Width = frameR2.getWidth();
        }

        if (frameEt != null) {
            w2Filter = frameEt.getWidth();
        }

        if (x > 0) {
            // the shrinking frame keeps at least MIN_DISTANCE beyond its neighbour
            if (w2Filter > MIN_DISTANCE + mR2Width) {
                // Shortens x so the shrinking frame stops exactly at the limit. For example, with
                // w2Filter 300, MIN_DISTANCE 100 and mR2Width 150, the limit is 250; x = 80 would
                // leave 220, so x becomes 80 - (250 - 220) = 50 and 250 remains.
                if (w2Filter != MIN_DISTANCE + mR2Width && (w2Filter - Math.abs(x)) <= (MIN_DISTANCE + mR2Width)) {
                    x = x - (((MIN_DISTANCE + mR2Width) - (w2Filter - Math.abs(x))));
                }


                // Gets the clamped x so the handle moves by the same amount as the frames.
                moveAdjustor(moveF2, touchView, x, y, 1, moveF1, null);
                if (filterLayoutParams1Bottom != null) {
                    // getLayoutParams hands back the view's own params object. Calling
                    // setLayoutParams again is what requests a new layout; editing the fields
                    // alone would not.
                    filterLayoutParams1Bottom.width = filterLayoutParams1Bottom.width - x;
                    frameL2.setLayoutParams(filterLayoutParams1Bottom);
                }

                if (filterLayoutParams1Top != null) {
                    filterLayoutParams1Top.width += x;
                    frameL1.setLayoutParams(filterLayoutParams1Top);
                }
            }
        }

        else {
            // A drag toward the left (x <= 0) shrinks frameL1, so the limit is checked against its
            // params width. For example, with w1Filter 300 and a limit of 250, x = -80 would leave
            // 220, so x becomes -80 + 30 = -50.
            if (w1Filter > MIN_DISTANCE + mR1Width) {
                if (w1Filter != MIN_DISTANCE + mR1Width && (w1Filter - Math.abs(x)) <= (MIN_DISTANCE + mR1Width)) {
                    x = x + (((MIN_DISTANCE + mR1Width) - (w1Filter - Math.abs(x))));
                }

                moveAdjustor(moveF2, touchView, x, y, 1, moveF1, null);
                if (filterLayoutParams1Bottom != null) {
                    filterLayoutParams1Bottom.width = filterLayoutParams1Bottom.width - x;
                    frameL2.setLayoutParams(filterLayoutParams1Bottom);
                }

                if (filterLayoutParams1Top != null) {
                    filterLayoutParams1Top.width += x;
                    frameL1.setLayoutParams(filterLayoutParams1Top);
                }
            }

        }

    }

    /**
     * Same divider move as adjustFramesVertically2, but the right-hand limit compares mRight2
     * against expectedFrame. Only expectedFrameL2's handle moves.
     */
    private void adjustFramesVertically3(View touchView, int x, int y, FrameLayout mLeft1, FrameLayout mLeft2, FrameLayout mRight1, FrameLayout mRight2, FrameLayout expectedFrame, FrameLayout expectedFrameL2, int width1) {
        ViewGroup.LayoutParams params1 = null;
        ViewGroup.LayoutParams params2 = null;
        if (mLeft1 != null) {
            params1 = mLeft1.getLayoutParams();
            // When mLeft1 exists, the width1 argument is replaced by its params width; the passed
            // value is used only when mLeft1 is null.
            width1 = params1.width;
            int height = params1.height;
        }
        if (mLeft2 != null) {
            params2 = mLeft2.getLayoutParams();
        }

        int mR1Width = 0;
        if (mRight1 != null) {
            mR1Width = mRight1.getWidth();
        }

        int mR2Width = 0;
        if (mRight2 != null) {
            mR2Width = mRight2.getWidth();
        }

        int mEXWidth = 0;
        if (expectedFrame != null) {
            mEXWidth = expectedFrame.getWidth();
        }


        if (x > 0) {
            if (mR2Width > MIN_DISTANCE + mEXWidth) {
                if (mR2Width != MIN_DISTANCE + mEXWidth && (mR2Width - Math.abs(x)) <= (MIN_DISTANCE + mEXWidth)) {
                    x = x - (((MIN_DISTANCE + mEXWidth) - (mR2Width - Math.abs(x))));
                }
                moveAdjustor(expectedFrameL2, touchView, x, y, 1, null, null);
                if (params2 != null) {
                    params2.width = params2.width - x;
                    mLeft2.setLayoutParams(params2);
                }
                if (params1 != null) {
                    params1.width = params1.width + x;
                    mLeft1.setLayoutParams(params1);
                }
            }
        }

        else {
            // The left-hand limit uses width1, which is either mLeft1's params width or the
            // caller's fallback.
            if (width1 > MIN_DISTANCE + mR1Width) {
                if (width1 != MIN_DISTANCE + mR1Width && (width1 - Math.abs(x)) <= (MIN_DISTANCE + mR1Width)) {
                    x = x + (((MIN_DISTANCE + mR1Width) - (width1 - Math.abs(x))));
                }
                moveAdjustor(expectedFrameL2, touchView, x, y, 1, null, null);
                if (params2 != null) {
                    params2.width = params2.width - x;
                    mLeft2.setLayoutParams(params2);
                }
                if (params1 != null) {
                    params1.width = params1.width + x;
                    mLeft1.setLayoutParams(params1);
                }
            }
        }
    }

    /**
     * Moves a horizontal divider by y: mBottom1 grows by y and mBottom2 shrinks by y. Heights must
     * be explicit pixel values in LayoutParams.
     */
    private void adjustFramesHorizontally(View touchView, int x, int y, FrameLayout mBottom1, FrameLayout mBottom2, FrameLayout mTop1, FrameLayout mTop2, FrameLayout expectedFrame) {
        ViewGroup.LayoutParams params1 = null;
        ViewGroup.LayoutParams params2 = null;
        int w1Filter = 0;
        int h1Filter = 0;
        if (mBottom1 != null) {
            params1 = mBottom1.getLayoutParams();
            w1Filter = params1.width;
            h1Filter = params1.height;
        }
        if (mBottom2 != null) {
            params2 = mBottom2.getLayoutParams();
        }

        int mR1Height = 0;
        if (mTop1 != null) {
            mR1Height = mTop1.getHeight();
        }

        int mR2Height = 0;
        if (mTop2 != null) {
            mR2Height = mTop2.getHeight();
        }

        int mEXHeight = 0;
        if (expectedFrame != null) {
            mEXHeight = expectedFrame.getHeight();
        }

        // For y > 0 the limit compares mTop2's measured height against expectedFrame's; for y <= 0
        // it compares mBottom1's params height against mTop1's.
        if (y > 0) {
            if (mR2Height > MIN_DISTANCE + mEXHeight) {
                if (mR2Height != MIN_DISTANCE + mEXHeight && (mR2Height - Math.abs(y)) <= (MIN_DISTANCE + mEXHeight)) {
                    y = y - (((MIN_DISTANCE + mEXHeight) - (mR2Height - Math.abs(y))));
                }
                if (params2 != null) {
                    params2.height = params2.height - y;
                    mBottom2.setLayoutParams(params2);
                }
                if (params1 != null) {
                    params1.height = params1.height + y;
                    mBottom1.setLayoutParams(params1);
                }
                // Unlike the vertical methods, the handle moves after the frames have been
                // resized, still by the clamped y.
                moveAdjustor(mBottom1, touchView, x, y, 2, null, null);
            }
        }

        else {
            if (h1Filter > MIN_DISTANCE + mR1Height) {
                if (h1Filter != MIN_DISTANCE + mR1Height && (h1Filter - Math.abs(y)) <= (MIN_DISTANCE + mR1Height)) {
                    y = y + (((MIN_DISTANCE + mR1Height) - (h1Filter - Math.abs(y))));
                }
                if (params2 != null) {
                    params2.height = params2.height - y;
                    mBottom2.setLayoutParams(params2);
                }
                if (params1 != null) {
                    params1.height = params1.height + y;
                    mBottom1.setLayoutParams(params1);
                }
                moveAdjustor(mBottom1, touchView, x, y, 2, null, null);
            }
        }
    }

    /**
     * Vertical move where mLeft1 grows and mRight1 shrinks. The x > 0 limit compares mBottom1's
     * width against mTop's.
     */
    private void adjustFramesVerticallyCase135(View touchView, int x, int y, FrameLayout mLeft1, FrameLayout mLeft2, FrameLayout mRight1, FrameLayout mRight2, FrameLayout mBottom1, FrameLayout mTop, FrameLayout expectedFrameL1, FrameLayout expectedFrame) {
        ViewGroup.LayoutParams params1 = null;
        ViewGroup.LayoutParams params2 = null;

        int w1Filter = 0;
        int h1Filter = 0;

        if (mLeft1 != null) {
            params1 = mLeft1.getLayoutParams();
            w1Filter = params1.width;
            h1Filter = params1.height;
        }
        if (mRight1 != null) {
            params2 = mRight1.getLayoutParams();
        }

        int mR1Width = 0;
        if (mRight2 != null) {
            mR1Width = mRight2.getWidth();
        }

        int mR2Width = 0;
        if (mTop != null) {
            mR2Width = mTop.getWidth();
        }

        int mEXWidth = 0;
        if (mBottom1 != null) {
            mEXWidth = mBottom1.getWidth();
        }

        if (x > 0) {
            if (mEXWidth > MIN_DISTANCE + mR2Width) {
                if (mEXWidth != MIN_DISTANCE + mR2Width && (mEXWidth - Math.abs(x)) <= (MIN_DISTANCE + mR2Width)) {
                    x = x - (((MIN_DISTANCE + mR2Width) - (mEXWidth - Math.abs(x))));
                }

                moveAdjustor(expectedFrameL1, touchView, x, y, 1, expectedFrame, null);
                if (params2 != null) {
                    params2.width = params2.width - x;
                    mRight1.setLayoutParams(params2);
                }

                if (params1 != null) {
                    params1.width = params1.width + x;
                    mLeft1.setLayoutParams(params1);
                }
            }
        }


        else {
            // For leftward drags the limit uses mLeft2's measured width when mLeft2 exists;
            // otherwise it keeps mLeft1's params width.
            if (mLeft2 != null) {
                w1Filter = mLeft2.getWidth();
            }

            if (w1Filter > MIN_DISTANCE + mR1Width) {
                if (w1Filter != MIN_DISTANCE + mR1Width && (w1Filter - Math.abs(x)) <= (MIN_DISTANCE + mR1Width)) {
                    x = x + (((MIN_DISTANCE + mR1Width) - (w1Filter - Math.abs(x))));
                }

                moveAdjustor(expectedFrameL1, touchView, x, y, 1, expectedFrame, null);
                if (params2 != null) {
                    params2.width = params2.width - x;
                    mRight1.setLayoutParams(params2);
                }

                if (params1 != null) {
                    params1.width = params1.width + x;
                    mLeft1.setLayoutParams(params1);
                }

            }

        }

    }

    /**
     * Horizontal move like adjustFramesHorizontally. The handle is expectedFrameB1, and
     * expectedFrame2 is passed along to moveAdjustor.
     */
    private void adjustFramesHorizontally2(View touchView, int x, int y, FrameLayout mBottom1, FrameLayout mBottom2, FrameLayout mTop1, FrameLayout mTop2, FrameLayout expectedFrame1, FrameLayout expectedFrameB1, FrameLayout expectedFrame2) {
        ViewGroup.LayoutParams params1 = null;
        ViewGroup.LayoutParams params2 = null;
        int h1Filter = 0;
        if (mBottom1 != null) {
            params1 = mBottom1.getLayoutParams();
            h1Filter = params1.height;
        }
        if (mBottom2 != null) {
            params2 = mBottom2.getLayoutParams();
        }

        int mR1Height = 0;
        if (mTop1 != null) {
            mR1Height = mTop1.getHeight();
        }

        int mR2Height = 0;
        if (mTop2 != null) {
            mR2Height = mTop2.getHeight();
        }

        int mEXHeight = 0;
        if (expectedFrame1 != null) {
            mEXHeight = expectedFrame1.getHeight();
        }

        if (y > 0) {
            if (mR2Height > MIN_DISTANCE + mEXHeight) {
                if (mR2Height != MIN_DISTANCE + mEXHeight && (mR2Height - Math.abs(y)) <= (MIN_DISTANCE + mEXHeight)) {
                    y = y - (((MIN_DISTANCE + mEXHeight) - (mR2Height - Math.abs(y))));
                }
                if (params2 != null) {
                    params2.height = params2.height - y;
                    mBottom2.setLayoutParams(params2);
                }
                if (params1 != null) {
                    params1.height = params1.height + y;
                    mBottom1.setLayoutParams(params1);
                }
                moveAdjustor(expectedFrameB1, touchView, x, y, 2, expectedFrame2, null);
            }
        }

        else {
            if (h1Filter > MIN_DISTANCE + mR1Height) {
                if (h1Filter != MIN_DISTANCE + mR1Height && (h1Filter - Math.abs(y)) <= (MIN_DISTANCE + mR1Height)) {
                    y = y + (((MIN_DISTANCE + mR1Height) - (h1Filter - Math.abs(y))));
                }
                if (params2 != null) {
                    params2.height = params2.height - y;
                    mBottom2.setLayoutParams(params2);
                }
                if (params1 != null) {
                    params1.height = params1.height + y;
                    mBottom1.setLayoutParams(params1);
                }
                moveAdjustor(expectedFrameB1, touchView, x, y, 2, expectedFrame2, null);
            }
        }
    }

    /**
     * Horizontal version of adjustFramesVertically3. height1 is only a fallback and is replaced by
     * mBottom1's params height when mBottom1 exists.
     */
    private void adjustFramesHorizontally3(View touchView, int x, int y, FrameLayout mBottom1, FrameLayout mBottom2, FrameLayout mTop1, FrameLayout mTop2, FrameLayout expectedFrame, FrameLayout expectedFrameB1, int height1) {
        ViewGroup.LayoutParams params1 = null;
        ViewGroup.LayoutParams params2 = null;
        if (mBottom1 != null) {
            params1 = mBottom1.getLayoutParams();
            height1 = params1.height;
        }
        if (mBottom2 != null) {
            params2 = mBottom2.getLayoutParams();
        }

        int mR1Height = 0;
        if (mTop1 != null) {
            mR1Height = mTop1.getHeight();
        }

        int mR2Height = 0;
        if (mTop2 != null) {
            mR2Height = mTop2.getHeight();
        }

        int mEXHeight = 0;
        if (expectedFrame != null) {
            mEXHeight = expectedFrame.getHeight();
        }


        if (y > 0) {
            if (mR2Height > MIN_DISTANCE + mEXHeight) {
                if (mR2Height != MIN_DISTANCE + mEXHeight && (mR2Height - Math.abs(y)) <= (MIN_DISTANCE + mEXHeight)) {
                    y = y - (((MIN_DISTANCE + mEXHeight) - (mR2Height - Math.abs(y))));
                }
                if (params2 != null) {
                    params2.height = params2.height - y;
                    mBottom2.setLayoutParams(params2);
                }
                if (params1 != null) {
                    params1.height = params1.height + y;
                    mBottom1.setLayoutParams(params1);
                }
                moveAdjustor(expectedFrameB1, touchView, x, y, 2, null, null);
            }
        }

        else {
            if (height1 > MIN_DISTANCE + mR1Height) {
                if (height1 != MIN_DISTANCE + mR1Height && (height1 - Math.abs(y)) <= (MIN_DISTANCE + mR1Height)) {
                    y = y + (((MIN_DISTANCE + mR1Height) - (height1 - Math.abs(y))));
                }
                if (params2 != null) {
                    params2.height = params2.height - y;
                    mBottom2.setLayoutParams(params2);
                }
                if (params1 != null) {
                    params1.height = params1.height + y;
                    mBottom1.setLayoutParams(params1);
                }
                moveAdjustor(expectedFrameB1, touchView, x, y, 2, null, null);
            }
        }
    }


    /**
     * Moves a divider that spans two rows. mLeft1 and mRight2 grow by x, while mLeft2 and mRight1
     * shrink by x, so both rows keep their total width.
     */
    private void adjustFramesVerticallySpclCase(View touchView, int x, int y, FrameLayout mLeft1, FrameLayout mRight2, FrameLayout mRight1, FrameLayout mLeft2, FrameLayout mBottom1, FrameLayout mTop, FrameLayout expectedFrame, FrameLayout expectedFrameL2, FrameLayout expectedFrameB1, FrameLayout mBottom3, FrameLayout expectedFrameL1) {
        ViewGroup.LayoutParams params1 = null;
        ViewGroup.LayoutParams params2 = null;

        int w1Filter = 0;
        int h1Filter = 0;
        int w3Filter = 0;

        ViewGroup.LayoutParams params3 = null;
        if (mLeft1 != null) {
            params3 = mLeft1.getLayoutParams();
            w1Filter = params3.width;
            h1Filter = params3.height;
        }
        if (mLeft2 != null) {
            params1 = mLeft2.getLayoutParams();
        }
        if (mRight1 != null) {
            params2 = mRight1.getLayoutParams();
        }
        ViewGroup.LayoutParams params4 = mRight2 != null ? mRight2.getLayoutParams() : null;

        int mR1Width = 0;
        if (mBottom1 != null) {
            mR1Width = mBottom1.getWidth();
        }
        int mR2Width = 0;
        if (mTop != null) {
            mR2Width = mTop.getWidth();
        }

        int mEXWidth = 0;

        if (expectedFrame != null) {
            mEXWidth = expectedFrame.getWidth();
        }

        // The limit for x > 0 compares mTop's width against expectedFrame's.
        if (x > 0) {
            if (mR2Width > MIN_DISTANCE + mEXWidth) {
                if (mR2Width != MIN_DISTANCE + mEXWidth && (mR2Width - Math.abs(x)) <= (MIN_DISTANCE + mEXWidth)) {
                    x = x - (((MIN_DISTANCE + mEXWidth) - (mR2Width - Math.abs(x))));
                }
                moveAdjustor(expectedFrameB1, touchView, x, y, 1, mBottom3, null);
                if (params1 != null) {
                    params1.width = params1.width - x;
                    mLeft2.setLayoutParams(params1);
                }
                if (params2 != null) {
                    params2.width = params2.width - x;
                    mRight1.setLayoutParams(params2);
                }
                if (params3 != null) {
                    params3.width = params3.width + x;
                    mLeft1.setLayoutParams(params3);
                }
                if (params4 != null) {
                    params4.width = params4.width + x;
                    mRight2.setLayoutParams(params4);
                }

            }
        }
        else {
            // For x <= 0 the move is allowed only if expectedFrameL2's width (or mMoveF1Width when
            // it is null) exceeds the limit. The amount of the shortening is still worked out from
            // mLeft1's params width.
            w3Filter = expectedFrameL2 != null ? expectedFrameL2.getWidth() : mMoveF1Width;

            if (w3Filter > MIN_DISTANCE + mR1Width) {
                if (w1Filter != MIN_DISTANCE + mR1Width && (w1Filter - Math.abs(x)) <= (MIN_DISTANCE + mR1Width)) {
                    x = x + (((MIN_DISTANCE + mR1Width) - (w1Filter - Math.abs(x))));
                }
                moveAdjustor(expectedFrameB1, touchView, x, y, 1, mBottom3, null);
                if (params1 != null) {
                    params1.width = params1.width - x;
                    mLeft2.setLayoutParams(params1);
                }
                if (params2 != null) {
                    params2.width = params2.width - x;
                    mRight1.setLayoutParams(params2);
                }
                if (params3 != null) {
                    params3.width = params3.width + x;
                    mLeft1.setLayoutParams(params3);
                }
                if (params4 != null) {
                    params4.width = params4.width + x;
                    mRight2.setLayoutParams(params4);
                }

            }

        }

    }


    /**
     * Moves a horizontal divider that spans two columns. mLeft1 and mLeft2 grow by y, while
     * mRight1 and mRight2 shrink by y.
     */
    private void adjustFrameHorizontallySpclCase35(View touchView, int x, int y, FrameLayout mLeft1, FrameLayout mLeft2, FrameLayout mRight1, FrameLayout mRight2, FrameLayout mBottom1, FrameLayout mTop, FrameLayout expectedFrameL1, FrameLayout expectedFrameLf2, FrameLayout frame5, FrameLayout expectedFrameB1, FrameLayout expectedFrame) {
        ViewGroup.LayoutParams params2 = null;
        ViewGroup.LayoutParams params1 = null;

        int h3Filter = 0;

        ViewGroup.LayoutParams params3 = null;
        ViewGroup.LayoutParams params4 = null;

        if (mLeft1 != null) {
            params3 = mLeft1.getLayoutParams();
        }
        if (mRight1 != null) {
            params1 = mRight1.getLayoutParams();
        }
        // params4 is read only when mLeft2 is present, so mRight2 must be non-null whenever mLeft2
        // is.
        if (mLeft2 != null) {
            params2 = mLeft2.getLayoutParams();
            params4 = mRight2.getLayoutParams();
        }

        int mR1Height = 0;
        if (mBottom1 != null) {
            mR1Height = mBottom1.getHeight();
        }

        int mR2Height = 0;
        if (mTop != null) {
            mR2Height = mTop.getHeight();
        }

        int mEXHeight = 0;

        if (expectedFrameL1 != null) {
            mEXHeight = expectedFrameL1.getHeight();
        }

        if (y > 0) {
            if (mR2Height > MIN_DISTANCE + mEXHeight) {
                if (mR2Height != MIN_DISTANCE + mEXHeight && (mR2Height - Math.abs(y)) <= (MIN_DISTANCE + mEXHeight)) {
                    y = y - (((MIN_DISTANCE + mEXHeight) - (mR2Height - Math.abs(y))));
                }
                moveAdjustor(frame5, touchView, x, y, 2, expectedFrameB1, expectedFrame);
                // The second frame on each side is resized only when its partner's params exist,
                // because the calls are nested.
                if (params1 != null) {
                    params1.height = params1.height - y;
                    mRight1.setLayoutParams(params1);
                    if (params4 != null) {
                        params4.height = params4.height - y;
                        mRight2.setLayoutParams(params4);
                    }
                }
                if (params3 != null) {
                    params3.height = params3.height + y;
                    mLeft1.setLayoutParams(params3);
                    if (params2 != null) {
                        params2.height = params2.height + y;
                        mLeft2.setLayoutParams(params2);
                    }
                }
            }
        }

        else {
            // For y <= 0 the height is taken from expectedFrameLf2, or from mMoveF1Height when it
            // is null, and the same value sets the limit.
            h3Filter = expectedFrameLf2 != null ? expectedFrameLf2.getHeight() : mMoveF1Height;

            if (h3Filter > MIN_DISTANCE + mR1Height) {
                if (h3Filter != MIN_DISTANCE + mR1Height && (h3Filter - Math.abs(y)) <= (MIN_DISTANCE + mR1Height)) {
                    y = y + (((MIN_DISTANCE + mR1Height) - (h3Filter - Math.abs(y))));
                }
                moveAdjustor(frame5, touchView, x, y, 2, expectedFrameB1, expectedFrame);
                if (params1 != null) {
                    params1.height = params1.height - y;
                    mRight1.setLayoutParams(params1);
                    if (params4 != null) {
                        params4.height = params4.height - y;
                        mRight2.setLayoutParams(params4);
                    }
                }
                if (params3 != null) {
                    params3.height = params3.height + y;
                    mLeft1.setLayoutParams(params3);
                    if (params2 != null) {
                        params2.height = params2.height + y;
                        mLeft2.setLayoutParams(params2);
                    }
                }
            }

        }

    }

    /**
     * Centres both handles on frameL: position 1 sets only their topMargin, and any other value
     * sets only their leftMargin. Only the stored params fields change; no layout is requested
     * here.
     */
    private void adjustPositionOFAdjustors(FrameLayout frameL, int position) {
        int height1 = frameL.getBottom() - frameL.getTop();
        // bottom - top equals getHeight() after layout, so y = top + h/2 - h/4 = top + h/4
        // (integer division). For example, top 100 and height 400 give 200.
        int y = frameL.getTop() + (height1 / 2) - (frameL.getHeight() / 4);

        int width = frameL.getRight() - frameL.getLeft();
        // Same formula on the x axis: left 50 and width 200 give 50 + 100 - 50 = 100.
        final int leftMargin = (frameL.getLeft() + (width / 2) - (frameL.getWidth() / 4));

        // adjustor1Params must be set whenever adjustor1 is non-null, or this assignment throws.
        if (adjustor1 != null) {
            if (position == 1)
                adjustor1Params.topMargin = y;
            else
                adjustor1Params.leftMargin = leftMargin;
        }

        if (adjustor2 != null) {
            if (position == 1)
                adjustor2Params.topMargin = y;
            else
                adjustor2Params.leftMargin = leftMargin;
        }
    }
}
