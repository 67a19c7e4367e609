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
 * Activity that inflates one of many frame layouts into mMainFrameLayout, chosen by
 * mPicFrameCount. It sizes some cells as fractions of the container, and it receives the clicks of
 * every cell it binds.
 */
public class FramesActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnTouchListener,ImageCamPickCallback.MultipleImagePick,
        AdmobAdListener {
    /**
     * Selects the layout in AddFrame. Values 1 to 36 and 130 to 145 inflate a fixed layout. Values
     * 37 to 45 and 55 to 77 go to the single-shape builder, and 82 to 97 go to the multiple-shape
     * builder.
     */
    private int mPicFrameCount;
    /**
     * Count handed to SetColorToFrame. Each matching branch of AddFrame assigns it; when no branch
     * matches, it stays as it was.
     */
    private int mFrameNumber;
    /**
     * Up to nine frame cells. Each case rebinds only as many as its layout holds, so the rest keep
     * views from an earlier call.
     */
    private FrameLayout mFrameLayout1,mFrameLayout2,mFrameLayout3,mFrameLayout4,mFrameLayout5,
            mFrameLayout6,mFrameLayout7,mFrameLayout8,mFrameLayout9;
    /**
     * Container that every layout is inflated into. Its layout params must hold pixel sizes before
     * AddFrame reads them.
     */
    private RelativeLayout mMainFrameLayout;

    /**
     * Inflates the layout chosen by mPicFrameCount, binds and sizes its frames, registers clicks
     * and sets mFrameNumber, then calls SetColorToFrame. Sizes are float divisions of the
     * container's width and height, truncated toward zero by the int cast. The worked numbers
     * below assume a width of 1080 and a height of 1200.
     */
    private void AddFrame() {
        // width and height come from the container's layout params, not from a measured size, so
        // those params must already hold pixel values when this runs. If they still held
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2), then (int) (-1 / 2.0f) gives 0 and (int) (-2 /
        // 2.0f) gives -1. The frame would then read that -1 as MATCH_PARENT.
        int width = mMainFrameLayout.getLayoutParams().width;
        int height = mMainFrameLayout.getLayoutParams().height;
        switch (mPicFrameCount) {


            case 1: {
                // mMainFrameLayout is passed as parent with attachToRoot false. This lets the
                // inflater build RelativeLayout params from the root's layout_ attributes without
                // attaching the root. The addView that follows attaches it. Passing null as parent
                // would drop those attributes.
                View mView = getLayoutInflater().inflate(R.layout.frame_1, mMainFrameLayout, false);

                // addView requests a layout pass, and the params edited below in place are read
                // during that pass. Every case relies on this. Each call adds one more child to
                // mMainFrameLayout; this method removes none.
                mMainFrameLayout.addView(mView);
                // findViewById casts on assignment. frame_1 must hold a view with id frame1, and
                // that view must be a FrameLayout, or the assignment throws ClassCastException. A
                // missing id gives null, and the setOnClickListener call below then throws
                // NullPointerException. The same applies to every frameN id each case looks up in
                // its layout.
                mFrameLayout1 = mView.findViewById(R.id.frame1);
                // Only here are the params cast to RelativeLayout.LayoutParams to reach the
                // margins. This needs frame1's parent in frame_1 to be a RelativeLayout.
                RelativeLayout.LayoutParams mFrameParams = (RelativeLayout.LayoutParams) mFrameLayout1.getLayoutParams();
                // setMargins takes pixels, not dp, so the 6 px gap on each side covers less
                // physical space on denser screens.
                mFrameParams.setMargins(6, 6 , 6, 6);
                // setLayoutParams requests a layout pass. The other cases edit their params in
                // place and rely on the pass addView already requested.
                mFrameLayout1.setLayoutParams(mFrameParams);
                // Every frame bound in any case gets this activity as its click listener, so the
                // View passed to onClick is the only thing that tells frames apart.
                mFrameLayout1.setOnClickListener(this);

                mFrameNumber = 1;
                break;
            }

            case 2: {
                View mView = getLayoutInflater().inflate(R.layout.frame_2, mMainFrameLayout, false);
                mMainFrameLayout.addView(mView);
                mFrameLayout1 = mView.findViewById(R.id.frame1);
                mFrameLayout2 = mView.findViewById(R.id.frame2);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                // This is half the width: 540 of 1080. An odd width is truncated, so 1081 also
                // gives 540.
                mFrame1Params.width = (int) (width / 2.0f);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);

                mFrameNumber = 2;
                // In every case the sizes are assigned before addAdjustorToFrames is called.
                // Anything that call reads from the frame params therefore sees the new values.
                addAdjustorToFrames(1);
                break;
            }

            case 3: {
                View view = getLayoutInflater().inflate(R.layout.frame_3, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                // The height is divided by 2.1 rather than 2: 1200 / 2.1 = 571.4, truncated to
                // 571, against 600 for an even half.
                mFrame1Params.height = (int) (height / 2.1f);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);

                mFrameNumber = 2;
                addAdjustorToFrames(10);
                break;
            }

            case 4: {
                View view = getLayoutInflater().inflate(R.layout.frame_4, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                // The chained assignment computes width / 3.1 once and gives frames 1 and 2 the
                // same value. 1080 / 3.1 = 348.4, so each gets 348, 696 together.
                mFrame1Params.width = mFrame2Params.width = (int) (width / 3.1f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);

                mFrameNumber = 3;
                break;
            }

            case 5: {
                View view = getLayoutInflater().inflate(R.layout.frame_5, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                // Both sizes use the divisor 2.1: 571 high and 514 wide.
                mFrame1Params.height = (int) (height / 2.1f);
                mFrame1Params.width = (int) (width / 2.1f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameNumber = 3;
                break;
            }

            case 6: {

                View view = getLayoutInflater().inflate(R.layout.frame_6, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                // Frame1 gets a width of 514 and frame2 a height of 571.
                mFrame1Params.width = (int) (width / 2.1f);
                mFrame2Params.height = (int) (height / 2.1f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);

                mFrameNumber = 3;
                break;
            }

            case 7: {
                View view = getLayoutInflater().inflate(R.layout.frame_7, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                // These are the same sizes as case 5; only the order of the addAdjustorToFrames
                // calls differs.
                mFrame1Params.width = (int) (width / 2.1f);
                mFrame1Params.height = (int) (height / 2.1f);
                addAdjustorToFrames(10);
                addAdjustorToFrames(1);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);

                mFrameNumber = 3;
                break;
            }

            case 8: {
                View view = getLayoutInflater().inflate(R.layout.frame_8, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                // Frame1 gets 514 × 571, and frame2 the same height, 571.
                mFrame1Params.width = (int) (width / 2.1f);
                mFrame1Params.height = (int) (height / 2.1f);
                mFrame2Params.height = (int) (height / 2.1f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameNumber = 4;
                break;
            }

            case 9: {
                View view = getLayoutInflater().inflate(R.layout.frame_9, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                // The height is divided by 3 with no extra margin: 1200 / 3 = 400 exactly. A
                // height not divisible by 3 is truncated, so 1201 also gives 400.
                mFrame1Params.height = (int) (height / 3f);
                mFrame2Params.height = (int) (height / 3f);
                // Frame2 gets half the width, 540.
                mFrame2Params.width = (int) (width / 2f);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                addAdjustorToFrames(1);
                mFrameNumber = 4;
                break;
            }

            case 10: {
                View view = getLayoutInflater().inflate(R.layout.frame_10, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                // Frame1 gets 600 high and 360 wide; frame3 gets 360 wide.
                mFrame1Params.height = (int) (height / 2f);
                mFrame1Params.width = (int) (width / 3f);
                mFrame3Params.width = (int) (width / 3f);
                addAdjustorToFrames(10);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameNumber = 4;
                break;
            }

            case 11: {
                View view = getLayoutInflater().inflate(R.layout.frame_11, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame1Params.height = (int) (height / 3f);
                mFrame1Params.width = (int) (width / 2f);
                mFrame3Params.height =(int) (height / 3f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameNumber = 4;
                break;
            }

            case 12: {

                View view = getLayoutInflater().inflate(R.layout.frame_12, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                // Frames 1 and 2 each get 360 of 1080, and frame3 gets 600 of 1200 in height.
                mFrame1Params.width = mFrame2Params.width = (int) (width / 3f);
                mFrame3Params.height = (int) (height / 2f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                mFrameNumber = 4;
                break;
            }
            case 13: {
                View view = getLayoutInflater().inflate(R.layout.frame_13, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame1Params.width = (int) (width / 2f);
                // Frames 1 and 2 share a height of 400, and frame1 is also 540 wide.
                mFrame1Params.height = mFrame2Params.height = (int) (height / 3f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                mFrameNumber = 4;
                break;
            }

            case 14: {

                View view = getLayoutInflater().inflate(R.layout.frame_14, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame1Params.width = (int) (width / 2f);
                // Frames 2 and 3 share a height of 400, and frame1 is 540 wide.
                mFrame3Params.height = mFrame2Params.height = (int) (height / 3f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                mFrameNumber = 4;
                break;
            }

            case 15:{
                View view = getLayoutInflater().inflate(R.layout.frame_15, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                // Frame1 gets 600 high, and frames 2 and 3 get 360 wide.
                mFrame1Params.height = (int) (height / 2f);
                mFrame2Params.width = mFrame3Params.width = (int) (width / 3f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                mFrameNumber = 4;
                break;

            }

            case 16: {
                // This runs the same sizing and adjustor calls as case 15; only the inflated
                // layout differs.
                View view = getLayoutInflater().inflate(R.layout.frame_16, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame1Params.height = (int) (height / 2f);
                mFrame2Params.width = mFrame3Params.width = (int) (width / 3f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                mFrameNumber = 4;
                break;
            }

            case 17: {
                View view = getLayoutInflater().inflate(R.layout.frame_17, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                // Three frames at 1080 / 4.1 = 263.4, truncated to 263, take 789 together, leaving
                // 291 of the 1080.
                mFrame1Params.width = mFrame2Params.width = mFrame3Params.width = (int) (width / 4.1f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(3);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                mFrameNumber = 4;
                break;

            }


            case 18: {
                // From 18 on, the resources are named frameN without the underscore used by
                // frame_1 to frame_17.
                View view = getLayoutInflater().inflate(R.layout.frame18, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                // Frames 1 and 2 get 400 high, and frame3 gets 540 wide.
                mFrame1Params.height = mFrame2Params.height = (int) (height / 3f);
                mFrame3Params.width = (int) (width / 2f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                mFrameNumber = 4;
                break;

            }

            case 19: {
                View view = getLayoutInflater().inflate(R.layout.frame19, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                // Frame2 uses /3 (360) but frame3 uses /3.2 (337), so at this width the two differ
                // by 23.
                mFrame2Params.width = (int) (width / 3f);
                mFrame1Params.height = (int) (height / 2f);
                mFrame3Params.width = (int) (width / 3.2f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                mFrameNumber = 4;
                break;
            }

            case 20: {
                View view = getLayoutInflater().inflate(R.layout.frame20, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                // Frames 5 to 7 are bound and clickable but keep the sizes frame20 declares.
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrameLayout7 = view.findViewById(R.id.frame7);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame4Params = mFrameLayout4.getLayoutParams();
                // Three frames get 348 wide, and frames 1 and 4 get 387 high.
                mFrame1Params.width = mFrame2Params.width = mFrame4Params.width = (int) (width / 3.1f);
                mFrame1Params.height = mFrame4Params.height = (int) (height / 3.1f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);

                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);

                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);
                mFrameLayout7.setOnClickListener(this);

                mFrameNumber = 7;
                break;

            }

            case 21: {
                View view = getLayoutInflater().inflate(R.layout.frame21, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();
                // Frames 2 and 3 get 360 wide, and frames 1 and 5 get 400 high.
                mFrame2Params.width = mFrame3Params.width = (int) (width / 3f);
                mFrame1Params.height = mFrame5Params.height = (int) (height / 3f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);

                mFrameNumber = 5;
                break;
            }

            case 22: {
                View view = getLayoutInflater().inflate(R.layout.frame22, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame4Params = mFrameLayout4.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();
                // Three frames get 360 wide, and frames 1 and 5 get 400 high.
                mFrame1Params.width = mFrame2Params.width = mFrame4Params.width = (int) (width / 3f);
                mFrame1Params.height = mFrame5Params.height = (int) (height / 3f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);

                mFrameNumber = 6;
                break;
            }

            case 23: {
                View view = getLayoutInflater().inflate(R.layout.frame23, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame4Params = mFrameLayout4.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();
                mFrame6Params = mFrameLayout6.getLayoutParams();
                // All six widths come from one value, 348.
                mFrame1Params.width = mFrame2Params.width = mFrame3Params.width = mFrame4Params.width
                        = mFrame5Params.width = mFrame6Params.width = (int) (width / 3.1f);
                mFrame1Params.height = mFrame5Params.height = (int) (height / 3.1f);
                // This height is a fraction rather than a divisor: 1200 × 0.62 = 744, against 387
                // for frames 1 and 5.
                mFrame3Params.height = (int) (height * 0.62f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                addAdjustorToFrames(12);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);

                mFrameNumber = 6;
                break;
            }

            case 24: {
                View view = getLayoutInflater().inflate(R.layout.frame24, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame1Params.height = mFrame3Params.height = (int) (height / 3f);
                // 1080 × 0.66 = 712.8, truncated to 712. With frame3 at 1080 / 3 = 360, the two
                // widths come to 1072 of 1080.
                mFrame1Params.width = (int) (width * 0.66f);
                mFrame3Params.width = (int) (width / 3f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);

                mFrameNumber = 6;
                break;
            }

            case 25: {
                View view = getLayoutInflater().inflate(R.layout.frame25, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame1Params = mFrameLayout1.getLayoutParams();
                // Frames 1 and 3 get 400 high, and frames 2 and 3 get 360 wide.
                mFrame1Params.height = (int) (height / 3f);
                mFrame2Params.width = mFrame3Params.width = (int) (width / 3f);
                mFrame3Params.height = (int) (height / 3f);
                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameNumber = 5;
                break;

            }

            case 26: {
                View view = getLayoutInflater().inflate(R.layout.frame26, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                // Frames 1 and 2 get 400 high, and three frames get 540 wide.
                mFrame1Params.height = mFrame2Params.height = (int)(height / 3f);
                mFrame1Params.width = mFrame2Params.width = mFrame3Params.width = (int )(width/ 2f);

                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);
                mFrameNumber = 6;
                break;
            }

            case 27: {
                View view = getLayoutInflater().inflate(R.layout.frame27, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                // 1080 / 3.2 = 337.5, truncated to 337. For the heights, 1200 / 2.2 = 545.5,
                // truncated to 545.
                mFrame1Params.width = mFrame2Params.width = (int) (width / 3.2f);
                mFrame1Params.height = mFrame2Params.height = mFrame3Params.height = (int) (height / 2.2f);

                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);

                mFrameNumber = 6;
                break;
            }

            case 28: {
                View view = getLayoutInflater().inflate(R.layout.frame28, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                // This local RelativeLayout.LayoutParams has the same name as the field
                // mFrame2Params and hides it for the rest of case 28. The leftMargin and sizes
                // below therefore go to frame2's own params object, and the field keeps whatever
                // it held before this call. The cast needs frame2's parent in frame28 to be a
                // RelativeLayout; any other parent type throws ClassCastException here.
                RelativeLayout.LayoutParams mFrame2Params = (RelativeLayout.LayoutParams) mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();

                mFrame1Params.height = (int) (height / 3.2f);
                // 1080 / 1.7 = 635.3 gives a width of 635, and 1200 / 3.2 = 375 gives the height.
                mFrame1Params.width = (int) (width / 1.7f);
                // The left margin is 1080 / 4 = 270. With frame2's width of 635 it spans 905 of
                // the 1080.
                mFrame2Params.leftMargin = (int) (width / 4f);
                // Frame2 copies frame1's size only after frame1's size has been computed. These
                // copies must stay below the frame1 assignments, or they would copy the sizes
                // frame28 declares.
                mFrame2Params.height = mFrame1Params.height;
                mFrame2Params.width = mFrame1Params.width;
                // Frame3 takes only the width and keeps the height frame28 declares.
                mFrame3Params.width = mFrame1Params.width;

                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);

                mFrameNumber = 5;
                break;
            }

            case 29: {
                View view = getLayoutInflater().inflate(R.layout.frame29, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);

                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame4Params = mFrameLayout4.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();

                // Frames 1, 2, 3 and 5 get 337 wide, and frames 1 to 4 get 375 high. Frame4 is
                // sized only in height and frame5 only in width.
                mFrame1Params.width = mFrame2Params.width = mFrame3Params.width =
                        mFrame5Params.width = (int) (width / 3.2f);
                mFrame1Params.height = mFrame2Params.height = mFrame3Params.height =
                        mFrame4Params.height = (int) (height / 3.2f);

                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);

                mFrameNumber = 5;
                break;
            }

            case 30:{
                View view = getLayoutInflater().inflate(R.layout.frame30, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);

                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame4Params = mFrameLayout4.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();

                mFrame1Params.width = mFrame2Params.width = mFrame4Params.width = mFrame5Params.width =
                        (int) (width/ 3.2f);
                mFrame1Params.height = mFrame2Params.height =  (int) (height / 3.2f);
                // Frame3 uses /3 where the others use /3.2, giving 360 × 400 against 337 × 375.
                mFrame3Params.width = (int) (width / 3f);
                mFrame3Params.height = (int) (height / 3f);

                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);

                mFrameNumber = 5;
                break;
            }

            case 31: {
                View view = getLayoutInflater().inflate(R.layout.frame31, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();

                // 1200 / 4.1 = 292.7 gives 292 for frames 1 and 3. Widths are 514, and frame5 is
                // 571 high.
                mFrame1Params.height = mFrame3Params.height = (int) (height / 4.1f);
                mFrame1Params.width = mFrame2Params.width = (int) (width / 2.1f);
                mFrame5Params.height = (int) (height / 2.1f);

                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                addAdjustorToFrames(12);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);

                mFrameNumber = 6;
                break;
            }


            case 32: {
                View view = getLayoutInflater().inflate(R.layout.frame32, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame4Params = mFrameLayout4.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();

                // Frames 1 and 2 get 571 high, frame1 gets 514 wide, and frames 3 and 5 get 263
                // wide.
                mFrame1Params.height = mFrame2Params.height = (int) (height / 2.1f);
                mFrame1Params.width = (int)(width/2.1f);
                mFrame3Params.width = mFrame5Params.width = (int) (width / 4.1f);

                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(3);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);

                mFrameNumber = 6;
                break;
            }

            case 33: {
                View view = getLayoutInflater().inflate(R.layout.frame33, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();

                // Frame1 gets 571 high, frames 1 and 2 get 514 wide, and frames 3 and 5 get 292
                // high.
                mFrame1Params.height = (int) (height / 2.1f);
                mFrame1Params.width = mFrame2Params.width = (int) (width / 2.1f);
                mFrame3Params.height = mFrame5Params.height = (int) (height / 4.1f);

                addAdjustorToFrames(1);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                addAdjustorToFrames(12);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);

                mFrameNumber = 6;
                break;
            }

            case 34: {
                // This runs the same sizing and adjustor calls as case 32; only the inflated
                // layout differs.
                View view = getLayoutInflater().inflate(R.layout.frame34, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();

                mFrame1Params.height = mFrame2Params.height = (int) (height / 2.1f);
                mFrame1Params.width = (int) (width / 2.1f);
                mFrame3Params.width = mFrame5Params.width = (int) (width / 4.1f);

                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(3);
                addAdjustorToFrames(10);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);

                mFrameNumber = 6;
                break;
            }


            case 35: {
                View view = getLayoutInflater().inflate(R.layout.frame35, mMainFrameLayout, false);
                mMainFrameLayout.addView(view);
                mFrameLayout1 = view.findViewById(R.id.frame1);
                mFrameLayout2 = view.findViewById(R.id.frame2);
                mFrameLayout3 = view.findViewById(R.id.frame3);
                mFrameLayout4 = view.findViewById(R.id.frame4);
                mFrameLayout5 = view.findViewById(R.id.frame5);
                mFrameLayout6 = view.findViewById(R.id.frame6);
                mFrameLayout7 = view.findViewById(R.id.frame7);
                mFrameLayout8 = view.findViewById(R.id.frame8);
                mFrameLayout9 = view.findViewById(R.id.frame9);
                mFrame1Params = mFrameLayout1.getLayoutParams();
                mFrame2Params = mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();
                mFrame4Params = mFrameLayout4.getLayoutParams();
                mFrame5Params = mFrameLayout5.getLayoutParams();
                mFrame6Params = mFrameLayout6.getLayoutParams();
                mFrame8Params = mFrameLayout8.getLayoutParams();

                // 1200 / 4.2 = 285.7, so six frames get a height of 285.
                mFrame1Params.height = mFrame2Params.height = mFrame3Params.height =
                mFrame4Params.height = mFrame6Params.height = mFrame8Params.height =(int) (height / 4.2f);
                // 1080 / 2.2 = 490.9, truncated to 490.
                mFrame1Params.width =(int)(width / 2.2f);
                mFrame3Params.width = mFrame4Params.width = mFrame5Params.width = mFrame6Params.width =
                        (int)(width / 3.1f);
                // This copies frame1's width, so it must stay below the assignment of
                // mFrame1Params.width. At a width of 1080 it gives 490.
                mFrame8Params.width = mFrame1Params.width;

                addAdjustorToFrames(1);
                addAdjustorToFrames(2);
                addAdjustorToFrames(3);
                addAdjustorToFrames(4);
                addAdjustorToFrames(10);
                addAdjustorToFrames(11);
                addAdjustorToFrames(12);
                addAdjustorToFrames(14);
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameLayout4.setOnClickListener(this);
                mFrameLayout5.setOnClickListener(this);
                mFrameLayout6.setOnClickListener(this);
                mFrameLayout7.setOnClickListener(this);
                mFrameLayout8.setOnClickListener(this);
                mFrameLayout9.setOnClickListener(this);

                mFrameNumber = 9;
                break;
            }

            case 36: {
                View mView36 = getLayoutInflater().inflate(R.layout.frame36, mMainFrameLayout, false);
                mMainFrameLayout.addView(mView36);
                mFrameLayout1 = mView36.findViewById(R.id.frame1);
                mFrameLayout2 = mView36.findViewById(R.id.frame2);
                mFrameLayout3 = mView36.findViewById(R.id.frame3);
                mFrame1Params = mFrameLayout1.getLayoutParams();

                // Case 36 uses the same shadowing as case 28. This local hides the field
                // mFrame2Params inside the block, the field is left untouched, and frame2's parent
                // in frame36 must be a RelativeLayout for the cast to succeed.
                RelativeLayout.LayoutParams mFrame2Params = (RelativeLayout.LayoutParams) mFrameLayout2.getLayoutParams();
                mFrame3Params = mFrameLayout3.getLayoutParams();

                // This code is identical to case 28 apart from the layout and the count, so a
                // change to one of them may be needed in the other.
                mFrame1Params.height = (int) (height/3.2f);
                mFrame1Params.width = (int) (width/1.7f);
                mFrame2Params.leftMargin = (int) (width/4.0f);
                mFrame2Params.height = mFrame1Params.height;
                mFrame2Params.width = mFrame1Params.width;
                mFrame3Params.width = mFrame1Params.width;
                mFrameLayout1.setOnClickListener(this);
                mFrameLayout2.setOnClickListener(this);
                mFrameLayout3.setOnClickListener(this);
                mFrameNumber = 3;
                break;
            }

            default: {
                // 37-45 and 55-77 use a single shape, 82-97 use several shapes
                if ((mPicFrameCount >= 37 && mPicFrameCount <= 45) || (mPicFrameCount >= 55 && mPicFrameCount <= 77)) {
                    addFramesWithSingleShape();
                    // This is stored after addFramesWithSingleShape returns, so during that call
                    // mFrameNumber still holds the count from the previous layout.
                    mFrameNumber = 1;
                    // This break leaves the outer switch, not just the if, so control goes
                    // straight to SetColorToFrame. The same holds for the breaks of the two
                    // multiple-shape branches.
                    break;

                } else if ((mPicFrameCount >= 86 && mPicFrameCount <= 91) || (mPicFrameCount>= 94 && mPicFrameCount<=97) ) {
                    // The count is stored before addFramesWithMultipleShapes runs, so anything
                    // that call reads from mFrameNumber already sees 3. The single-shape branch
                    // stores its count afterwards.
                    mFrameNumber = 3;
                    addFramesWithMultipleShapes();
                    break;
                } else if (mPicFrameCount>=82 && mPicFrameCount<= 85||(mPicFrameCount >= 92 && mPicFrameCount <= 93)) {
                    // This uses the same order as the branch above, with a count of 5 for 82 to 85
                    // and 92 to 93.
                    mFrameNumber = 5;
                    addFramesWithMultipleShapes();
                    break;

                }

                // A value that reaches this switch and matches none of 130 to 145 inflates nothing
                // and binds nothing. That includes 0, negative values, 46 to 54, 78 to 81, 98 to
                // 129 and anything above 145. mFrameNumber keeps its previous value, and
                // SetColorToFrame still receives it.
                switch (mPicFrameCount){
                    case 130:
                        View mView130 = getLayoutInflater().inflate(R.layout.frame130, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView130);
                        mFrameLayout1 = mView130.findViewById(R.id.frame1);
                        mFrameLayout2 = mView130.findViewById(R.id.frame2);
                        mFrameLayout3 = mView130.findViewById(R.id.frame3);
                        mFrameLayout4 = mView130.findViewById(R.id.frame4);
                        mFrameLayout5 = mView130.findViewById(R.id.frame5);
                        mFrameLayout6 = mView130.findViewById(R.id.frame6);
                        mFrameLayout7 = mView130.findViewById(R.id.frame7);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        // 1200 / 3.1 gives 387 high, and widths 1080 / 2.1 give 514.
                        mFrame1Params.height = (int) (height / 3.1f);
                        mFrame1Params.width = mFrame2Params.width = (int) (width / 2.1f);
                        mFrame7Params = mFrameLayout7.getLayoutParams();
                        // Frame7 copies frame1's height and frame2's width after both are set.
                        // Moving these two lines above those assignments would copy the sizes from
                        // frame130 instead.
                        mFrame7Params.height = mFrame1Params.height;
                        mFrame7Params.width = mFrame2Params.width;
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        // Frame3 gets 292 high, and frame5 copies that after it is set.
                        mFrame3Params.height = (int) (height / 4.1f);
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame5Params.height = mFrame3Params.height;

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);
                        addAdjustorToFrames(12);
                        addAdjustorToFrames(14);
                        addAdjustorToFrames(15);
                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameNumber = 7;
                        break;

                    case 131:
                        View mView131 = getLayoutInflater().inflate(R.layout.frame131, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView131);
                        mFrameLayout1 = mView131.findViewById(R.id.frame1);
                        mFrameLayout2 = mView131.findViewById(R.id.frame2);
                        mFrameLayout3 = mView131.findViewById(R.id.frame3);
                        mFrameLayout4 = mView131.findViewById(R.id.frame4);
                        mFrameLayout5 = mView131.findViewById(R.id.frame5);
                        mFrameLayout6 = mView131.findViewById(R.id.frame6);
                        mFrameLayout7 = mView131.findViewById(R.id.frame7);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame6Params = mFrameLayout6.getLayoutParams();
                        mFrame7Params = mFrameLayout7.getLayoutParams();
                        // All seven heights come from one value, 400.
                        mFrame1Params.height = mFrame2Params.height = mFrame3Params.height =
                                mFrame4Params.height = mFrame5Params.height=mFrame6Params.height=mFrame7Params.height =
                                (int) (height / 3.0f);
                        // Frames 1 and 2 get 337 wide, and frames 4 to 7 get 540 wide.
                        mFrame1Params.width = mFrame2Params.width = (int) (width / 3.2f);
                        mFrame4Params.width = mFrame5Params.width = mFrame6Params.width =
                                mFrame7Params.width=(int) (width / 2.0f);

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);
                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);
                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameNumber = 7;
                        break;

                    case 132:
                        //此处的高 都一样
                        View mView132 = getLayoutInflater().inflate(R.layout.frame132, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView132);
                        mFrameLayout1 = mView132.findViewById(R.id.frame1);
                        mFrameLayout2 = mView132.findViewById(R.id.frame2);
                        mFrameLayout3 = mView132.findViewById(R.id.frame3);
                        mFrameLayout4 = mView132.findViewById(R.id.frame4);
                        mFrameLayout5 = mView132.findViewById(R.id.frame5);
                        mFrameLayout6 = mView132.findViewById(R.id.frame6);
                        mFrameLayout7 = mView132.findViewById(R.id.frame7);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame6Params = mFrameLayout6.getLayoutParams();
                        mFrame7Params = mFrameLayout7.getLayoutParams();
                        mFrame1Params.width = mFrame2Params.width =mFrame4Params.width=mFrame5Params.width = (int) (width / 3.2f);
                        mFrame1Params.height = mFrame2Params.height = mFrame3Params.height =
                                mFrame4Params.height = mFrame5Params.height=mFrame6Params.height =
                                (int) (height / 3.0f);
                        // Frame7's height is recomputed here rather than copied, and gives the
                        // same 400.
                        mFrame7Params.height = (int) (height / 3.0f);
                        // Frame7 gets the full container width, 1080, with no division.
                        mFrame7Params.width = width;

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);
                        addAdjustorToFrames(4);
                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);
                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameNumber = 7;
                        break;

                    case 133:
                        View mView133 = getLayoutInflater().inflate(R.layout.frame133, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView133);
                        mFrameLayout1 = mView133.findViewById(R.id.frame1);
                        mFrameLayout2 = mView133.findViewById(R.id.frame2);
                        mFrameLayout3 = mView133.findViewById(R.id.frame3);
                        mFrameLayout4 = mView133.findViewById(R.id.frame4);
                        mFrameLayout5 = mView133.findViewById(R.id.frame5);
                        mFrameLayout6 = mView133.findViewById(R.id.frame6);
                        mFrameLayout7 = mView133.findViewById(R.id.frame7);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame6Params = mFrameLayout6.getLayoutParams();
                        mFrame7Params = mFrameLayout7.getLayoutParams();
                        mFrame1Params.width = mFrame2Params.width =mFrame4Params.width=mFrame5Params.width = (int) (width / 3.2f);
                        mFrame1Params.height = mFrame2Params.height = mFrame3Params.height =
                                mFrame4Params.height = mFrame5Params.height=mFrame6Params.height =
                                (int) (height / 3.0f);
                        // Case 133 copies frame1's height instead of recomputing it. The value is
                        // the same 400, but it depends on the assignment just above.
                        mFrame7Params.height = mFrame1Params.height;
                        mFrame7Params.width = width;

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);
                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameNumber = 7;
                        break;

                    case 134:
                        // Case 134 inflates frame46, not a layout named after 134. Cases 135, 136,
                        // 138, 139, 140, 141 and 142 also inflate a resource whose number differs
                        // from the case number. Renumbering a case must keep its resource, and the
                        // local view names follow the layout, not the case.
                        View mView46= getLayoutInflater().inflate(R.layout.frame46, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView46);
                        mFrameLayout1 = mView46.findViewById(R.id.frame1);
                        mFrameLayout2 = mView46.findViewById(R.id.frame2);
                        mFrameLayout3 = mView46.findViewById(R.id.frame3);
                        mFrameLayout4 = mView46.findViewById(R.id.frame4);
                        mFrameLayout5 = mView46.findViewById(R.id.frame5);
                        mFrameLayout6 = mView46.findViewById(R.id.frame6);
                        mFrameLayout7 = mView46.findViewById(R.id.frame7);
                        mFrameLayout8 = mView46.findViewById(R.id.frame8);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame6Params = mFrameLayout6.getLayoutParams();
                        mFrame7Params = mFrameLayout7.getLayoutParams();
                        // Four frames get 360 wide, and 1200 / 4 = 300 gives four heights. Frames
                        // 3 and 8 are bound but keep their layout sizes.
                        mFrame1Params.width = mFrame2Params.width=mFrame6Params.width =
                                mFrame7Params.width= (int) (width / 3.0f);
                        mFrame1Params.height = mFrame4Params.height=mFrame5Params.height=
                                mFrame6Params.height=(int)(height/4.0f);

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);
                        addAdjustorToFrames(4);
                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);
                        addAdjustorToFrames(12);

                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);

                        mFrameNumber = 8;
                        break;

                    case 135:
                        // Values 37 to 45 go to the single-shape branch, so in this method frame43
                        // is reached only through case 135.
                        View mView43= getLayoutInflater().inflate(R.layout.frame43, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView43);
                        mFrameLayout1 = mView43.findViewById(R.id.frame1);
                        mFrameLayout2 = mView43.findViewById(R.id.frame2);
                        mFrameLayout3 = mView43.findViewById(R.id.frame3);
                        mFrameLayout4 = mView43.findViewById(R.id.frame4);
                        mFrameLayout5 = mView43.findViewById(R.id.frame5);
                        mFrameLayout6 = mView43.findViewById(R.id.frame6);
                        mFrameLayout7 = mView43.findViewById(R.id.frame7);
                        mFrameLayout8 = mView43.findViewById(R.id.frame8);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame6Params = mFrameLayout6.getLayoutParams();
                        mFrame7Params = mFrameLayout7.getLayoutParams();

                        mFrame1Params.width = mFrame2Params.width=mFrame5Params.width =
                                mFrame6Params.width= mFrame7Params.width= (int) (width / 3.0f);

                        // Frames 1 and 5 get 400 high.
                        mFrame1Params.height = mFrame5Params.height=(int)(height/3.0f);

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);

                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);

                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);

                        mFrameNumber = 8;
                        break;

                    case 136:
                        // frame42 is reached in this method only through case 136, because 42
                        // itself takes the single-shape branch.
                        View mView42= getLayoutInflater().inflate(R.layout.frame42, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView42);
                        mFrameLayout1 = mView42.findViewById(R.id.frame1);
                        mFrameLayout2 = mView42.findViewById(R.id.frame2);
                        mFrameLayout3 = mView42.findViewById(R.id.frame3);
                        mFrameLayout4 = mView42.findViewById(R.id.frame4);
                        mFrameLayout5 = mView42.findViewById(R.id.frame5);
                        mFrameLayout6 = mView42.findViewById(R.id.frame6);
                        mFrameLayout7 = mView42.findViewById(R.id.frame7);
                        mFrameLayout8 = mView42.findViewById(R.id.frame8);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame6Params = mFrameLayout6.getLayoutParams();
                        mFrame7Params = mFrameLayout7.getLayoutParams();

                        // This chain sizes frame4 where case 135 sizes frame5; the two cases
                        // otherwise set the same values.
                        mFrame1Params.width = mFrame2Params.width=mFrame4Params.width=mFrame6Params.width =
                                mFrame7Params.width= (int) (width / 3.0f);

                        mFrame1Params.height = mFrame5Params.height=(int)(height/3.0f);

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);

                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);

                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);

                        mFrameNumber = 8;
                        break;

                    case 137:
                        View mView137= getLayoutInflater().inflate(R.layout.frame137, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView137);
                        mFrameLayout1 = mView137.findViewById(R.id.frame1);
                        mFrameLayout2 = mView137.findViewById(R.id.frame2);
                        mFrameLayout3 = mView137.findViewById(R.id.frame3);
                        mFrameLayout4 = mView137.findViewById(R.id.frame4);
                        mFrameLayout5 = mView137.findViewById(R.id.frame5);
                        mFrameLayout6 = mView137.findViewById(R.id.frame6);
                        mFrameLayout7 = mView137.findViewById(R.id.frame7);
                        mFrameLayout8 = mView137.findViewById(R.id.frame8);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame6Params = mFrameLayout6.getLayoutParams();
                        mFrame7Params = mFrameLayout7.getLayoutParams();
                        mFrame8Params = mFrameLayout8.getLayoutParams();

                        // All eight frames get 400 high.
                        mFrame1Params.height = mFrame2Params.height=mFrame3Params.height =
                                mFrame4Params.height=mFrame5Params.height= mFrame6Params.height=
                                        mFrame7Params.height= mFrame8Params.height=
                                (int)(height/3.0f);
                        // Frames 4 and 5 get half the width, 540.
                        mFrame4Params.width = mFrame5Params.width = (int) (width / 2.0f);
                        mFrame1Params.width = mFrame2Params.width=mFrame6Params.width =
                                mFrame7Params.width= (int) (width / 3.2f);
                        // Frame8 gets the same 337 as the chain above, assigned on its own line.
                        mFrame8Params.width = (int) (width / 3.2f);

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);
                        addAdjustorToFrames(4);
                        addAdjustorToFrames(5);

                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);

                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);

                        mFrameNumber = 8;
                        break;

                    case 138:
                        // Case 138 inflates frame148 into mView148.
                        View mView148= getLayoutInflater().inflate(R.layout.frame148, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView148);
                        mFrameLayout1 = mView148.findViewById(R.id.frame1);
                        mFrameLayout2 = mView148.findViewById(R.id.frame2);
                        mFrameLayout3 = mView148.findViewById(R.id.frame3);
                        mFrameLayout4 = mView148.findViewById(R.id.frame4);
                        mFrameLayout5 = mView148.findViewById(R.id.frame5);
                        mFrameLayout6 = mView148.findViewById(R.id.frame6);
                        mFrameLayout7 = mView148.findViewById(R.id.frame7);
                        mFrameLayout8 = mView148.findViewById(R.id.frame8);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame6Params = mFrameLayout6.getLayoutParams();
                        mFrame7Params = mFrameLayout7.getLayoutParams();
                        mFrame8Params = mFrameLayout8.getLayoutParams();

                        // All eight frames get 1080 / 4 = 270 wide.
                        mFrame1Params.width = mFrame2Params.width=mFrame3Params.width =
                                mFrame4Params.width=mFrame5Params.width= mFrame6Params.width=
                                        mFrame7Params.width= mFrame8Params.width=
                                        (int)(width/4.0f);
                        mFrame1Params.height = mFrame5Params.height=(int)(height/4.0f);
                        // This uses integer arithmetic: 3 * height is computed before the
                        // division, and there is no float step. At a height of 1200, frames 3 and
                        // 7 get 900 and frames 1 and 5 get 300, which together fill 1200. At a
                        // height of 1203 the two give 300 and 902, one pixel short.
                        mFrame3Params.height = mFrame7Params.height= 3*height/4;

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);


                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);
                        addAdjustorToFrames(12);
                        addAdjustorToFrames(14);


                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);

                        mFrameNumber = 8;
                        break;

                    case 139:
                        // frame38 is reached in this method only through case 139.
                        View mView38= getLayoutInflater().inflate(R.layout.frame38, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView38);
                        mFrameLayout1 = mView38.findViewById(R.id.frame1);
                        mFrameLayout2 = mView38.findViewById(R.id.frame2);
                        mFrameLayout3 = mView38.findViewById(R.id.frame3);
                        mFrameLayout4 = mView38.findViewById(R.id.frame4);
                        mFrameLayout5 = mView38.findViewById(R.id.frame5);
                        mFrameLayout6 = mView38.findViewById(R.id.frame6);
                        mFrameLayout7 = mView38.findViewById(R.id.frame7);
                        mFrameLayout8 = mView38.findViewById(R.id.frame8);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();

                        // Frames 1 to 3 get 263 wide and 600 high; frames 4 to 8 keep the sizes
                        // frame38 declares.
                        mFrame1Params.width = mFrame2Params.width=mFrame3Params.width =
                                        (int)(width/4.1f);
                        mFrame1Params.height = mFrame2Params.height=mFrame3Params.height =
                                        (int)(height/2.0f);


                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);

                        addAdjustorToFrames(10);


                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);

                        mFrameNumber = 8;
                        break;

                    case 140:
                        // frame37 is reached in this method only through case 140.
                        View mView37= getLayoutInflater().inflate(R.layout.frame37, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView37);
                        mFrameLayout1 = mView37.findViewById(R.id.frame1);
                        mFrameLayout2 = mView37.findViewById(R.id.frame2);
                        mFrameLayout3 = mView37.findViewById(R.id.frame3);
                        mFrameLayout4 = mView37.findViewById(R.id.frame4);
                        mFrameLayout5 = mView37.findViewById(R.id.frame5);
                        mFrameLayout6 = mView37.findViewById(R.id.frame6);
                        mFrameLayout7 = mView37.findViewById(R.id.frame7);
                        mFrameLayout8 = mView37.findViewById(R.id.frame8);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();

                        // Frames 1 to 3 get 540 wide and 300 high.
                        mFrame1Params.width = mFrame2Params.width=mFrame3Params.width =
                                        (int)(width/2.0f);
                        mFrame1Params.height = mFrame2Params.height=mFrame3Params.height =
                                        (int)(height/4.0f);


                        addAdjustorToFrames(1);
                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);

                        addAdjustorToFrames(12);


                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);

                        mFrameNumber = 8;
                        break;

                    case 141: {
                        // Case 141 inflates frame47.
                        View view = getLayoutInflater().inflate(R.layout.frame47, mMainFrameLayout, false);
                        mMainFrameLayout.addView(view);
                        mFrameLayout1 = view.findViewById(R.id.frame1);
                        mFrameLayout2 = view.findViewById(R.id.frame2);
                        mFrameLayout3 = view.findViewById(R.id.frame3);
                        mFrameLayout4 = view.findViewById(R.id.frame4);
                        mFrameLayout5 = view.findViewById(R.id.frame5);
                        mFrameLayout6 = view.findViewById(R.id.frame6);
                        mFrameLayout7 = view.findViewById(R.id.frame7);
                        mFrameLayout8 = view.findViewById(R.id.frame8);
                        mFrameLayout9 = view.findViewById(R.id.frame9);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params = mFrameLayout5.getLayoutParams();
                        mFrame6Params = mFrameLayout5.getLayoutParams();

                        // Frames 1, 2, 4 and 5 get 337 wide.
                        mFrame1Params.width = mFrame2Params.width =
                                mFrame4Params.width=mFrame5Params.width
                                        = (int) (width / 3.2f);
                        // The chained heights here are 400.
                        mFrame1Params.height = mFrame2Params.height = mFrame3Params.height =mFrame4Params.height=mFrame5Params.height
                                = mFrame6Params.height=(int) (height / 3.0f);

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);

                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);
                        mFrameLayout9.setOnClickListener(this);

                        mFrameNumber = 9;
                        break;
                    }

                    case 142:
                        // Case 142 inflates frame48 into a local named mView47, so the local name
                        // matches neither the case nor the layout.
                        View mView47= getLayoutInflater().inflate(R.layout.frame48, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView47);
                        mFrameLayout1 = mView47.findViewById(R.id.frame1);
                        mFrameLayout2 = mView47.findViewById(R.id.frame2);
                        mFrameLayout3 = mView47.findViewById(R.id.frame3);
                        mFrameLayout4 = mView47.findViewById(R.id.frame4);
                        mFrameLayout5 = mView47.findViewById(R.id.frame5);
                        mFrameLayout6 = mView47.findViewById(R.id.frame6);
                        mFrameLayout7 = mView47.findViewById(R.id.frame7);
                        mFrameLayout8= mView47.findViewById(R.id.frame8);
                        mFrameLayout9 = mView47.findViewById(R.id.frame9);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        // Frames 1 to 3 get 263 wide and 600 high.
                        mFrame1Params.width = mFrame2Params.width=mFrame3Params.width =
                                        (int) (width / 4.1f);
                        mFrame1Params.height = mFrame2Params.height=mFrame3Params.height =
                                        (int) (height / 2.0f);
                        mFrame9Params= mFrameLayout9.getLayoutParams();
                        // 1080 / 5 = 216 for frame9's width.
                        mFrame9Params.width = (int) (width/5.0f);


                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);
                        addAdjustorToFrames(4);
                        addAdjustorToFrames(10);

                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);
                        mFrameLayout9.setOnClickListener(this);

                        mFrameNumber = 9;
                        break;

                    case 143:
                        View mView143= getLayoutInflater().inflate(R.layout.frame143, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView143);
                        mFrameLayout1 = mView143.findViewById(R.id.frame1);
                        mFrameLayout2 = mView143.findViewById(R.id.frame2);
                        mFrameLayout3 = mView143.findViewById(R.id.frame3);
                        mFrameLayout4 = mView143.findViewById(R.id.frame4);
                        mFrameLayout5 = mView143.findViewById(R.id.frame5);
                        mFrameLayout6 = mView143.findViewById(R.id.frame6);
                        mFrameLayout7 = mView143.findViewById(R.id.frame7);
                        mFrameLayout8= mView143.findViewById(R.id.frame8);
                        mFrameLayout9 = mView143.findViewById(R.id.frame9);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        // Frames 1 to 4 get 263 wide and 400 high.
                        mFrame1Params.width = mFrame2Params.width=mFrame3Params.width =
                                mFrame4Params.width= (int) (width / 4.1f);
                        mFrame1Params.height = mFrame2Params.height=mFrame3Params.height =
                                mFrame4Params.height=
                                        (int) (height / 3.0f);
                        mFrame5Params=mFrameLayout5.getLayoutParams();
                        // Frames 5 and 6 get 337 × 400.
                        mFrame5Params.width = (int) (width / 3.2f);
                        mFrame5Params.height = (int) (height / 3.0f);
                        mFrame6Params= mFrameLayout6.getLayoutParams();
                        mFrame6Params.height = (int) (height / 3.0f);
                        mFrame6Params.width = (int) (width / 3.2f);
                        mFrame7Params= mFrameLayout7.getLayoutParams();
                        // Frame7 is sized in height only and keeps its layout width.
                        mFrame7Params.height = (int) (height / 3.0f);
                        mFrame8Params= mFrameLayout8.getLayoutParams();
                        mFrame8Params.height = (int) (height / 3.0f);
                        // Frame8 gets 400 high and 540 wide.
                        mFrame8Params.width = (int) (width / 2.0f);

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);
                        addAdjustorToFrames(4);
                        addAdjustorToFrames(5);
                        addAdjustorToFrames(6);
                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);

                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);
                        mFrameLayout9.setOnClickListener(this);

                        mFrameNumber = 9;
                        break;

                    case 144:
                        View mView144= getLayoutInflater().inflate(R.layout.frame144, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView144);
                        mFrameLayout1 = mView144.findViewById(R.id.frame1);
                        mFrameLayout2 = mView144.findViewById(R.id.frame2);
                        mFrameLayout3 = mView144.findViewById(R.id.frame3);
                        mFrameLayout4 = mView144.findViewById(R.id.frame4);
                        mFrameLayout5 = mView144.findViewById(R.id.frame5);
                        mFrameLayout6 = mView144.findViewById(R.id.frame6);
                        mFrameLayout7 = mView144.findViewById(R.id.frame7);
                        mFrameLayout8 = mView144.findViewById(R.id.frame8);
                        mFrameLayout9 = mView144.findViewById(R.id.frame9);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();
                        mFrame3Params = mFrameLayout3.getLayoutParams();
                        mFrame4Params = mFrameLayout4.getLayoutParams();
                        mFrame5Params= mFrameLayout5.getLayoutParams();
                        mFrame6Params= mFrameLayout6.getLayoutParams();

                        mFrame1Params.width = mFrame2Params.width=mFrame3Params.width =
                                mFrame4Params.width=
                                        (int) (width / 4.1f);
                        // Frames 5 and 6 get 540 wide, and frames 1 to 6 all get 400 high.
                        mFrame5Params.width = mFrame6Params.width = (int) (width / 2.0f);
                        mFrame1Params.height = mFrame2Params.height= mFrame3Params.height =
                                mFrame4Params.height =
                                        mFrame5Params.height=mFrame6Params.height=
                                        (int) (height / 3.0f);
                        mFrame7Params=mFrameLayout7.getLayoutParams();
                        mFrame7Params.height = (int) (height / 3.0f);
                        // Frames 7 to 9 each get 400 × 337.
                        mFrame7Params.width = (int) (width / 3.2f);
                        mFrame8Params= mFrameLayout8.getLayoutParams();
                        mFrame8Params.height = (int) (height / 3.0f);
                        mFrame8Params.width = (int) (width / 3.2f);
                        mFrame9Params= mFrameLayout9.getLayoutParams();
                        mFrame9Params.height = (int) (height / 3.0f);
                        mFrame9Params.width = (int) (width / 3.2f);

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);
                        addAdjustorToFrames(4);
                        addAdjustorToFrames(5);

                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);

                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);
                        mFrameLayout9.setOnClickListener(this);

                        mFrameNumber = 9;
                        break;

                    case 145:
                        View mView145= getLayoutInflater().inflate(R.layout.frame145, mMainFrameLayout, false);
                        mMainFrameLayout.addView(mView145);
                        mFrameLayout1 = mView145.findViewById(R.id.frame1);
                        mFrameLayout2 = mView145.findViewById(R.id.frame2);
                        mFrameLayout3 = mView145.findViewById(R.id.frame3);
                        mFrameLayout4 = mView145.findViewById(R.id.frame4);
                        mFrameLayout5 = mView145.findViewById(R.id.frame5);
                        mFrameLayout6 = mView145.findViewById(R.id.frame6);
                        mFrameLayout7 = mView145.findViewById(R.id.frame7);
                        mFrameLayout8 = mView145.findViewById(R.id.frame8);
                        mFrameLayout9 = mView145.findViewById(R.id.frame9);
                        mFrame1Params = mFrameLayout1.getLayoutParams();
                        mFrame2Params = mFrameLayout2.getLayoutParams();

                        mFrame4Params = mFrameLayout4.getLayoutParams();

                        // Frames 1 and 2 get 263 wide, and frames 1 and 4 get 400 high.
                        mFrame1Params.width = mFrame2Params.width=
                                        (int) (width / 4.1f);
                        mFrame1Params.height =
                                mFrame4Params.height =
                                        (int) (height / 3.0f);

                        mFrame5Params=mFrameLayout4.getLayoutParams();
                        mFrame8Params= mFrameLayout4.getLayoutParams();
                        mFrame9Params= mFrameLayout4.getLayoutParams();

                        mFrame4Params.width = mFrame5Params.width=mFrame8Params.width=
                                mFrame9Params.width = (int) (width / 4.1f);
                        mFrame5Params.height=
                                mFrame8Params.height=mFrame9Params.height=(int) (height / 3.0f);

                        addAdjustorToFrames(1);
                        addAdjustorToFrames(2);
                        addAdjustorToFrames(3);

                        addAdjustorToFrames(10);
                        addAdjustorToFrames(11);

                        mFrameLayout1.setOnClickListener(this);
                        mFrameLayout2.setOnClickListener(this);
                        mFrameLayout3.setOnClickListener(this);
                        mFrameLayout4.setOnClickListener(this);
                        mFrameLayout5.setOnClickListener(this);
                        mFrameLayout6.setOnClickListener(this);
                        mFrameLayout7.setOnClickListener(this);
                        mFrameLayout8.setOnClickListener(this);
                        mFrameLayout9.setOnClickListener(this);

                        mFrameNumber = 9;
                        break;
                }

            }
        }

        // This runs after every path through the switch, including values that matched no case. It
        // receives whatever mFrameNumber then holds.
        SetColorToFrame(mFrameNumber);
    }

    /**
     * All cases share one set of params references. Each case reassigns only the ones it edits, so
     * after a call the rest still point at params from an earlier layout. They are declared as
     * ViewGroup.LayoutParams and expose width and height only; margins need the RelativeLayout
     * cast used in cases 1, 28 and 36.
     */
    private ViewGroup.LayoutParams mFrame1Params;
    private ViewGroup.LayoutParams mFrame2Params;
    private ViewGroup.LayoutParams mFrame3Params;
    private ViewGroup.LayoutParams mFrame4Params;
    private ViewGroup.LayoutParams mFrame5Params;
    private ViewGroup.LayoutParams mFrame6Params;
    private ViewGroup.LayoutParams mFrame7Params;
    private ViewGroup.LayoutParams mFrame8Params;
    private ViewGroup.LayoutParams mFrame9Params;
}
