package com.belrolor.picframes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;

/**
 * This activity is itself the listener for clicks, seek bar changes, touches, multi-image pick
 * results and ad events, so all of those callbacks arrive on this one object.
 */
public class FramesActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, ImageCamPickCallback.MultipleImagePick, AdmobAdListener {
    /**
     * Selects the case in adjustFrame. It must hold one of the codes that switch handles, or drags
     * are ignored.
     */
    private int mPicFrameCount;
    /**
     * These two values are passed only to the two three-suffixed adjusters. mMoveF1Width goes
     * alongside frame 1 to adjustFramesVertically3 in layouts 19 and 21. mMoveF3Height goes
     * alongside frame 3 to adjustFramesHorizontally3 in layouts 16, 21 and 34.
     */
    private int mMoveF1Width, mMoveF3Height;
    /**
     * Nine frame slots cover every layout here. Layouts 35, 142, 143 and 144 reach frame 9. Only
     * cases 35, 135 and 136 call methods on frames directly; every other case only passes frame
     * references on, some of them null literals.
     */
    private FrameLayout mFrameLayout1, mFrameLayout2, mFrameLayout3;
    private FrameLayout mFrameLayout4, mFrameLayout5, mFrameLayout6;
    private FrameLayout mFrameLayout7, mFrameLayout8, mFrameLayout9;

    // Routes a divider drag to the frames it resizes, chosen by the current layout and the divider's id
    private void adjustFrame(View view, int moveWidth, int moveHeight, float horizontal, float vertical, float horizontalspclCase, float verticalspclCase) {
        // mPicFrameCount is used here only as a switch key. Its cases run from 2 to 145, while
        // only nine frame fields exist. There is no default branch, so a value without a case,
        // such as 1 or 28 to 30, makes every divider drag a silent no-op.
        switch (mPicFrameCount) {
            case 2:
                // In every layout, ids below 10 go to a method with Vertically in its name and ids
                // 10 and above go to one with Horizontally. Keep that split when adding dividers.
                // The id tests are separate ifs rather than else-ifs. A view has a single id, so
                // at most one branch runs per call and their order does not matter. An id a case
                // does not test does nothing.
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, null, null);
                }
                break;
            case 3:
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, null, null);
                }
                break;
            case 4:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, null, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                break;
            case 5:
                // Layouts 5, 7 and 8 route dividers 1 and 10 with identical arguments. Each case
                // is its own copy, so editing one does not change the others.
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout3, null, mFrameLayout1, null);
                }
                break;
            case 6:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout2, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                break;
            case 7:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout3, null, mFrameLayout1, null);
                }
                break;
            case 8:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout3, null, mFrameLayout1, null);
                }
                break;
            case 9:
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout2, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout4, null, mFrameLayout2, null);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, mFrameLayout2, null);
                }
                break;
            case 10:
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout3, null, mFrameLayout3, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                break;
            case 11:
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout3, null, mFrameLayout3, null, mFrameLayout1, null);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                break;
            case 12:
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, null, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, mFrameLayout3, null);
                }
                break;
            case 13:
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout4, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                break;
            case 14:
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout2, mFrameLayout3, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout2, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                break;
            case 15:
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout2, null);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, mFrameLayout3, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                break;
            case 16:
                if (view.getId() == 10) {
                    // Layouts 16 and 34 route divider 10 identically, through the three-suffixed
                    // horizontal adjuster. Frame 1 fills two positions, and frame 3 goes with
                    // mMoveF3Height.
                    adjustFramesHorizontally3(view, moveWidth, moveHeight, null, mFrameLayout1, null, mFrameLayout1, null, mFrameLayout3, mMoveF3Height);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, mFrameLayout3, null, mFrameLayout3, null, mFrameLayout3, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, mFrameLayout3, null);
                }
                break;
            case 17:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, null, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, mFrameLayout3, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                break;
            case 18:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, null, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, mFrameLayout3, null);
                }
                break;
            case 19:
                if (view.getId() == 1) {
                    // Layouts 19 and 21 route divider 1 identically, through the three-suffixed
                    // vertical adjuster. Frame 2 fills two positions, and frame 1 goes with
                    // mMoveF1Width.
                    adjustFramesVertically3(view, moveWidth, moveHeight, null, mFrameLayout2, mFrameLayout3, mFrameLayout2, null, mFrameLayout1, mMoveF1Width);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout3, null, mFrameLayout3, mFrameLayout1);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, mFrameLayout4, null, mFrameLayout4, null, null, null);
                }
                break;
            case 20:
                if (view.getId() == 1) {
                    // Dividers 1 and 10 here pass exactly the same frames and differ only in which
                    // adjuster receives them. Layout 145 repeats this pair.
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, mFrameLayout4);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, mFrameLayout4);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout4, null, null, mFrameLayout5, null, mFrameLayout4, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout4, null, null, mFrameLayout6, null, mFrameLayout4, null);
                }
                break;
            case 21:
                if (view.getId() == 1) {
                    adjustFramesVertically3(view, moveWidth, moveHeight, null, mFrameLayout2, mFrameLayout3, mFrameLayout2, null, mFrameLayout1, mMoveF1Width);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout3, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout3, null, mFrameLayout3, null, mFrameLayout1, mFrameLayout3);
                }
                if (view.getId() == 11) {
                    // This is the only divider-11 route that uses the three-suffixed horizontal
                    // adjuster. It pairs frame 5 twice with frame 3 and mMoveF3Height.
                    adjustFramesHorizontally3(view, moveWidth, moveHeight, null, mFrameLayout5, null, mFrameLayout5, null, mFrameLayout3, mMoveF3Height);
                }
                break;
            case 22:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, mFrameLayout5);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout5, null, mFrameLayout5, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout6, null, null, null);
                }
                break;
            case 23:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout3, null, mFrameLayout3, null, mFrameLayout1, mFrameLayout3);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout5, null, mFrameLayout3, mFrameLayout5);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, mFrameLayout3, null);
                }
                if (view.getId() == 12) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout6, null, null, null);
                }
                break;
            case 24:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, mFrameLayout3, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, mFrameLayout3, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout3, null, mFrameLayout3, null, mFrameLayout3, mFrameLayout1);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout5, null, mFrameLayout3, null);
                }
                break;
            case 25:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, mFrameLayout3, null, mFrameLayout3, null, mFrameLayout3, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, mFrameLayout3, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout3, null, mFrameLayout3, null, mFrameLayout3, mFrameLayout2);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout5, null, mFrameLayout3, null);
                }
                break;
            case 26:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout4, null, mFrameLayout1, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                break;
            case 27:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout4, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                break;
            case 31:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout5, null, mFrameLayout1, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout5, mFrameLayout3, mFrameLayout1, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 12) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                break;
            case 32:
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout3, null, mFrameLayout3, null);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout5, mFrameLayout3, mFrameLayout5, null, mFrameLayout1, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout5, mFrameLayout6, null, mFrameLayout6, null, null, null);
                }
                break;
            case 33:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout3, null, mFrameLayout3, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, mFrameLayout4, null, mFrameLayout4, null, null, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout5, mFrameLayout3, mFrameLayout5, null, mFrameLayout1, null);
                }
                if (view.getId() == 12) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout6, null, null, null);
                }
                break;
            case 34:
                if (view.getId() == 10) {
                    adjustFramesHorizontally3(view, moveWidth, moveHeight, null, mFrameLayout1, null, mFrameLayout1, null, mFrameLayout3, mMoveF3Height);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, mFrameLayout3, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout5, mFrameLayout3, mFrameLayout5, null, null, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout5, mFrameLayout6, null, mFrameLayout6, null, null, null);
                }
                break;
            case 35:
                if (view.getId() == 10) {
                    // Divider 10 in layout 35 passes whichever of frames 3 and 6 is shorter. The
                    // strict less-than sends ties to frame 6, and that includes both heights being
                    // 0 before the first layout pass. Frames 3 and 6 must be non-null in this
                    // layout, or getHeight throws.
                    FrameLayout viewPortrate1 = mFrameLayout3.getHeight() < mFrameLayout6.getHeight() ? mFrameLayout3 : mFrameLayout6;
                    // The special-case adjuster takes thirteen frame arguments. Frame 1 appears in
                    // both the first and the last position, and frame 3 appears in the third and
                    // the eleventh.
                    adjustFrameHorizontallySpclCase35(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, mFrameLayout3, mFrameLayout6, null, viewPortrate1, null, null, mFrameLayout3, mFrameLayout5, mFrameLayout1);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout3, null);
                }
                if (view.getId() == 12) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout6, mFrameLayout7, null, mFrameLayout7, null, null, null);
                }
                if (view.getId() == 14) {
                    // Divider 14 compares the same two heights but hands over frame 4 when frame 3
                    // is taller and frame 7 otherwise, so equal heights pick frame 7. The choice
                    // is redone on every call, so it can switch between calls once the two heights
                    // cross over. The picked frame also goes in a different argument position from
                    // divider 10's pick.
                    FrameLayout viewPortrate2 = mFrameLayout3.getHeight() > mFrameLayout6.getHeight() ? mFrameLayout4 : mFrameLayout7;
                    adjustFrameHorizontallySpclCase35(view, moveWidth, moveHeight, mFrameLayout4, null, null, null, null, mFrameLayout8, null, viewPortrate2, mFrameLayout5, mFrameLayout8, null);
                }
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, mFrameLayout5, null, mFrameLayout5, null, mFrameLayout3, mFrameLayout5);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout6, null, mFrameLayout6, mFrameLayout5);
                }
                if (view.getId() == 4) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout8, null, null, mFrameLayout9, null, null, null);
                }
                break;
            case 130:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout3, null, mFrameLayout3, mFrameLayout1);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, mFrameLayout4, null, mFrameLayout4, null, null, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout4, mFrameLayout5, null, mFrameLayout5, null, null, null);
                }
                if (view.getId() == 12) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout6, null, null, null);
                }
                if (view.getId() == 14) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 15) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout7, null, null, null);
                }
                break;
            case 131:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout2, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, mFrameLayout2, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout4, mFrameLayout5, null, mFrameLayout5, null, mFrameLayout4, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, mFrameLayout4);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout4, null, null, mFrameLayout6, null, mFrameLayout4, null);
                }
                break;
            case 132:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout2, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, mFrameLayout2, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout4, mFrameLayout5, null, mFrameLayout5, null, null, null);
                }
                if (view.getId() == 4) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout6, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout7, null, mFrameLayout7, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout7, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout4, null);
                }
                break;
            case 133:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout7, mFrameLayout1, null, mFrameLayout1, null, mFrameLayout1, null);
                }
                break;
            case 134:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout4, mFrameLayout5, null, mFrameLayout5, null, null, null);
                }
                if (view.getId() == 12) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout5, mFrameLayout6, null, mFrameLayout6, null, mFrameLayout6, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout6, mFrameLayout7, null, mFrameLayout7, null, mFrameLayout6, null);
                }
                if (view.getId() == 4) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout7, null, null, mFrameLayout8, null, null, null);
                }
                break;
            case 135:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    // Both variables are set from one width comparison, so they always arrive as a
                    // matched pair: frames 2 and 3, or frames 7 and 8. Never assign one without
                    // the other.
                    FrameLayout viewLndscpe2, viewLndscpeOrigin;
                    // Strict less-than, so equal widths take the frame 7 and 8 pair, and so do two
                    // widths of 0 before layout. Frames 2 and 7 must be non-null in layout 135, or
                    // getWidth throws.
                    if (mFrameLayout2.getWidth() < mFrameLayout7.getWidth()) {
                        viewLndscpeOrigin = mFrameLayout2;
                        viewLndscpe2 = mFrameLayout3;
                    } else {
                        viewLndscpeOrigin = mFrameLayout7;
                        viewLndscpe2 = mFrameLayout8;
                    }
                    // When frame 2 is the narrower one, the same object fills both of the first
                    // two frame positions.
                    adjustFramesVerticallyCase135(view, moveWidth, moveHeight, mFrameLayout2, viewLndscpeOrigin, null, null, viewLndscpe2, null, mFrameLayout4, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout6, mFrameLayout7, null, mFrameLayout7, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout4, mFrameLayout6, null, mFrameLayout6, null, mFrameLayout7, null);
                }
                break;
            case 136:
                if (view.getId() == 1) {
                    // Picks the narrower of frames 2 and 7, and ties go to frame 7. Both frames
                    // are also passed in their own fixed positions, so the picked argument refers
                    // to the same object as one of them. Both must be non-null in layout 136.
                    FrameLayout viewLndscpe1 = mFrameLayout2.getWidth() < mFrameLayout7.getWidth() ? mFrameLayout2 : mFrameLayout7;
                    adjustFramesVerticallySpclCase(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout6, mFrameLayout2, mFrameLayout7, null, viewLndscpe1, null, null, mFrameLayout1, null, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout7, null, null, mFrameLayout8, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout4, mFrameLayout6, null, mFrameLayout6, null, mFrameLayout7, null);
                }
                break;
            case 137:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout4, null, null, mFrameLayout5, null, mFrameLayout4, null);
                }
                if (view.getId() == 4) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout6, mFrameLayout7, null, mFrameLayout7, null, null, null);
                }
                if (view.getId() == 5) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout7, null, null, mFrameLayout8, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, mFrameLayout4);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout4, null, null, mFrameLayout6, null, mFrameLayout4, mFrameLayout6);
                }
                break;
            case 138:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout3, null, mFrameLayout3, null, mFrameLayout1, mFrameLayout3);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, mFrameLayout5, null, mFrameLayout5, null, mFrameLayout3, mFrameLayout5);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout7, null, mFrameLayout5, mFrameLayout7);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, mFrameLayout3, null);
                }
                if (view.getId() == 12) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout6, null, mFrameLayout5, null);
                }
                if (view.getId() == 14) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout7, null, null, mFrameLayout8, null, null, null);
                }
                break;
            case 139:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout5, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, mFrameLayout3, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                break;
            case 140:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout5, null, mFrameLayout1, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout2, mFrameLayout3, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 12) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                break;
            case 141:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, null, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout4, null, null, mFrameLayout7, null, null, null);
                }
                break;
            case 142:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout9, mFrameLayout1, null, mFrameLayout1, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, null, null, mFrameLayout5, null, mFrameLayout1, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, mFrameLayout3, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 4) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                break;
            case 143:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout2, mFrameLayout3, null, mFrameLayout3, null, null, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                if (view.getId() == 4) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout5, mFrameLayout6, null, mFrameLayout6, null, mFrameLayout6, null);
                }
                if (view.getId() == 5) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout6, null, null, mFrameLayout7, null, mFrameLayout6, null);
                }
                if (view.getId() == 6) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout8, null, null, mFrameLayout9, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout5, null, mFrameLayout5, null, mFrameLayout1, mFrameLayout5);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout8, null, mFrameLayout5, mFrameLayout8);
                }
                break;
            case 144:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout2, null, mFrameLayout2, null, mFrameLayout1, null);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout5, mFrameLayout3, mFrameLayout1, mFrameLayout3, null, mFrameLayout6, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout3, null, null, mFrameLayout4, null, null, null);
                }
                if (view.getId() == 4) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout7, mFrameLayout8, null, mFrameLayout8, null, null, null);
                }
                if (view.getId() == 5) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout8, null, null, mFrameLayout9, null, null, null);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout5, null, mFrameLayout5, null, mFrameLayout1, mFrameLayout5);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout8, null, mFrameLayout7, null);
                }
                break;
            case 145:
                if (view.getId() == 1) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, mFrameLayout4);
                }
                if (view.getId() == 10) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout1, mFrameLayout4, null, mFrameLayout4, null, mFrameLayout1, mFrameLayout4);
                }
                if (view.getId() == 2) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout4, mFrameLayout5, null, mFrameLayout5, null, mFrameLayout4, null);
                }
                if (view.getId() == 3) {
                    adjustFramesVertically2(view, moveWidth, moveHeight, mFrameLayout5, null, null, mFrameLayout8, null, null, null);
                }
                if (view.getId() == 11) {
                    adjustFramesHorizontally2(view, moveWidth, moveHeight, mFrameLayout4, null, null, mFrameLayout6, null, mFrameLayout4, null);
                }
                break;
        }
    }

}
