package com.belrolor.picframes;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;

/**
 * Activity that lays out picture frames, picks a shape mask from mPicFrameCount and colours frame
 * backgrounds. It is its own click, touch and seek-bar listener.
 */
public class FramesActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, ImageCamPickCallback.MultipleImagePick, AdmobAdListener {

    private RelativeLayout mMainFrameLayout;


    /**
     * mPicFrameCount selects the layout and mask. The switches below handle 37–77 as single-shape
     * and 82–97 as multi-shape. mFrameNumber above 3 adds frames 4 and 5.
     */
    private int mFrameNumber, mPicFrameCount;


    private Drawable mDrawableMask;
    private ImageView mMaskImageView1, mMaskImageView2;


    private int mWidth;
    private SeekBar mBorderSeekBar;

    private MaskFrameLayout mBorderMaskLayout, mMaskLayout;
    private FrameLayout mFrameLayout1, mFrameLayout2, mFrameLayout3, mFrameLayout4, mFrameLayout5, mFrameLayout6, mFrameLayout7, mFrameLayout8, mFrameLayout9;

    /**
     * Shows the shape in the mask image views and keeps its drawable in mDrawableMask, which
     * callers then hand to the mask layouts.
     */
    private void setDrawableMaskToMaskFrame(int resid) {


        // The if guards only the next statement. mMaskImageView1 is only assigned by the
        // multi-shape path, so it is touched only for counts 82 to 129. mMaskImageView2 is always
        // set.
        if (mPicFrameCount >= 82 && mPicFrameCount < 130)
            mMaskImageView1.setImageResource(resid);
        mMaskImageView2.setImageResource(resid);
        mDrawableMask = getResources().getDrawable(resid);


    }

    /**
     * Inflates the one-shape layout, masks the photo area with the chosen drawable and sizes it
     * inside the main layout.
     */
    void addFramesWithSingleShape() {


        // These are read as pixel sizes, so the main layout's params must already hold explicit
        // dimensions before this runs.
        int width = mMainFrameLayout.getLayoutParams().width;
        int height = mMainFrameLayout.getLayoutParams().height;

        View view = getLayoutInflater().inflate(R.layout.shape1_inflate63, mMainFrameLayout, false);
        mMainFrameLayout.addView(view);


        mFrameLayout1 = (FrameLayout) view.findViewById(R.id.frame1);
        mMaskLayout = (MaskFrameLayout) view.findViewById(R.id.maskFrame1);
        // Porter-Duff DST_IN keeps the destination only where the source has alpha, so the content
        // is cut to the mask shape.
        mMaskLayout.setMode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        mMaskImageView2 = (ImageView) view.findViewById(R.id.shape2);


        // A count with no case leaves mDrawableMask at its previous value, which may be null.
        switch (mPicFrameCount) {
            case 37:
                setDrawableMaskToMaskFrame(R.drawable.love);
                break;
            case 38:

                setDrawableMaskToMaskFrame(R.drawable.xmas);
                break;
            case 39:

                setDrawableMaskToMaskFrame(R.drawable.watermark);
                break;
            case 40:

                setDrawableMaskToMaskFrame(R.drawable.apple);
                break;
            case 41:

                setDrawableMaskToMaskFrame(R.drawable.bigflower);
                break;
            case 42:

                setDrawableMaskToMaskFrame(R.drawable.stardot);
                break;
            case 43:

                setDrawableMaskToMaskFrame(R.drawable.flower);
                break;
            case 44:

                setDrawableMaskToMaskFrame(R.drawable.buterfly);
                break;
            case 45:

                setDrawableMaskToMaskFrame(R.drawable.bomb);
                break;
            case 55:

                setDrawableMaskToMaskFrame(R.drawable.leaf);
                break;
            case 56:

                setDrawableMaskToMaskFrame(R.drawable.lotus);
                break;
            case 57:

                setDrawableMaskToMaskFrame(R.drawable.overlapedheart);
                break;
            case 58:

                setDrawableMaskToMaskFrame(R.drawable.daal);
                break;
            case 59:

                setDrawableMaskToMaskFrame(R.drawable.moon);
                break;
            case 60:

                setDrawableMaskToMaskFrame(R.drawable.triangle_back);
                break;
            case 61:

                setDrawableMaskToMaskFrame(R.drawable.satcon);
                break;
            case 62:

                setDrawableMaskToMaskFrame(R.drawable.baar);
                break;
            case 63:

                setDrawableMaskToMaskFrame(R.drawable.spherebar);
                break;
            case 64:

                setDrawableMaskToMaskFrame(R.drawable.cloud);
                break;
            case 65:

                setDrawableMaskToMaskFrame(R.drawable.dhaal);
                break;
            case 66:

                setDrawableMaskToMaskFrame(R.drawable.rhombusback);
                break;
            case 67:

                setDrawableMaskToMaskFrame(R.drawable.starback);
                break;
            case 68:

                setDrawableMaskToMaskFrame(R.drawable.hexgonback);
                break;
            case 69:

                setDrawableMaskToMaskFrame(R.drawable.flag);
                break;
            case 70:

                setDrawableMaskToMaskFrame(R.drawable.cat);
                break;
            case 71:

                setDrawableMaskToMaskFrame(R.drawable.mirror);
                break;
            case 72:
                setDrawableMaskToMaskFrame(R.drawable.photoframe);
                break;
            case 73:
                setDrawableMaskToMaskFrame(R.drawable.cup);
                break;
            case 74:
                setDrawableMaskToMaskFrame(R.drawable.rhombusback1);
                break;
            case 75:
                setDrawableMaskToMaskFrame(R.drawable.heartbar);
                break;
            case 76:
                setDrawableMaskToMaskFrame(R.drawable.genda);
                break;
            case 77:
                setDrawableMaskToMaskFrame(R.drawable.house);
                break;
        }


        mMaskLayout.setMaskName("internal");
        mMaskLayout.setmDrawableMask(mDrawableMask);


        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mMaskLayout.getLayoutParams();
        // Insets the mask by the seek bar's maximum on each side. For example, width 1000 with max
        // 20 gives 960, so the widest border still fits.
        params.width = width - mBorderSeekBar.getMax() * 2;
        params.height = height - mBorderSeekBar.getMax() * 2;
        params.gravity = Gravity.CENTER;
        mMaskLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mFrameLayout1.getLayoutParams();
        params1.width = width;
        params1.height = height;

        mFrameLayout1.setLayoutParams(params1);


        mMaskLayout.setOnClickListener(this);
        mMaskLayout.setOnTouchListener(this);


    }

    /**
     * Makes the params a centred square. Its side is margin minus contentMargin, so margin acts as
     * a size here.
     */
    private void setShapeMargin(FrameLayout.LayoutParams params, int margin, int contentMargin) {

        params.gravity = Gravity.CENTER;
        params.width = margin - contentMargin;
        params.height = margin - contentMargin;


    }


    /**
     * Builds the multi-shape layout: a white border mask and an inner mask sharing one drawable,
     * around three or five frames.
     */
    void addFramesWithMultipleShapes() {
        View view;
        // The five-frame layout wins over the count check. Among three-frame layouts, counts above
        // 93 use a separate layout.
        if (mFrameNumber > 3) {
            view = getLayoutInflater().inflate(R.layout.shape1_inflate60, mMainFrameLayout, false);
        } else {
            if (mPicFrameCount > 93) {
                view = getLayoutInflater().inflate(R.layout.shape1_inflate62, mMainFrameLayout, false);
            } else {
                view = getLayoutInflater().inflate(R.layout.shape1_inflate61, mMainFrameLayout, false);
            }
        }
        mMainFrameLayout.addView(view);


        mFrameLayout1 = (FrameLayout) view.findViewById(R.id.frame1);
        mFrameLayout2 = (FrameLayout) view.findViewById(R.id.frame2);
        mFrameLayout3 = (FrameLayout) view.findViewById(R.id.frame3);
        // frame4 and frame5 are looked up only here. Every later use of them is gated on the same
        // test.
        if (mFrameNumber > 3) {
            mFrameLayout4 = (FrameLayout) view.findViewById(R.id.frame4);
            mFrameLayout5 = (FrameLayout) view.findViewById(R.id.frame5);
        }

        mBorderMaskLayout = (MaskFrameLayout) view.findViewById(R.id.maskFrameBorder);
        mMaskLayout = (MaskFrameLayout) view.findViewById(R.id.maskFrame);
        mBorderMaskLayout.setmColor(Color.WHITE);
        // The border fills with white under SRC_IN while the inner layout uses DST_IN. With the
        // same mask, the border shows as a white outline around the masked content.
        mBorderMaskLayout.setMode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mMaskLayout.setMode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        mMaskImageView1 = (ImageView) view.findViewById(R.id.shape1);
        mMaskImageView2 = (ImageView) view.findViewById(R.id.shape2);

        switch (mPicFrameCount) {
            case 82:

                setDrawableMaskToMaskFrame(R.drawable.c1);
                break;
            case 83:

                setDrawableMaskToMaskFrame(R.drawable.rombus);
                break;
            case 84:

                setDrawableMaskToMaskFrame(R.drawable.newsquare);
                break;
            case 85:

                setDrawableMaskToMaskFrame(R.drawable.hex);
                break;
            case 86:

                setDrawableMaskToMaskFrame(R.drawable.c1);
                break;
            case 87:

                setDrawableMaskToMaskFrame(R.drawable.newsquare);
                break;

            case 88:

                setDrawableMaskToMaskFrame(R.drawable.heart1);
                break;
            case 89:

                setDrawableMaskToMaskFrame(R.drawable.hex);
                break;
            case 90:

                setDrawableMaskToMaskFrame(R.drawable.rombus);
                break;
            case 91:

                setDrawableMaskToMaskFrame(R.drawable.star1);
                break;
            case 92:

                setDrawableMaskToMaskFrame(R.drawable.heart1);
                break;
            case 93:

                setDrawableMaskToMaskFrame(R.drawable.star1);
                break;
            case 94:
                setDrawableMaskToMaskFrame(R.drawable.newsquare);
                break;
            case 95:
                setDrawableMaskToMaskFrame(R.drawable.rombus);
                break;
            case 96:

                setDrawableMaskToMaskFrame(R.drawable.circle);
                break;
            case 97:

                setDrawableMaskToMaskFrame(R.drawable.hex_h);
                break;

        }

        mBorderMaskLayout.setMaskName("Border");
        mMaskLayout.setMaskName("internal");


        mBorderMaskLayout.setmDrawableMask(mDrawableMask);
        mMaskLayout.setmDrawableMask(mDrawableMask);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int margin;
        // On densities of 320 dpi and up the divisor is larger. With mWidth 1080 that gives 490
        // instead of 514.
        if (metrics.densityDpi >= 320) {
            margin = (int) (mWidth / 2.2f);
        } else {
            margin = (int) (mWidth / 2.1f);
        }

        ViewGroup.LayoutParams params = mFrameLayout1.getLayoutParams();
        // Counts above 93 use the other three-frame layout, which is sized by height rather than
        // width.
        if (mPicFrameCount > 93) {
            params.height = margin;
        } else {
            params.width = margin;

        }


        ViewGroup.LayoutParams params1 = mFrameLayout2.getLayoutParams();
        if (mFrameNumber > 3) {
            // With five frames, frame1 also gets its height set, on top of the width or height set
            // above.
            params.height = margin;
            params1.height = margin;
        }

        // params2 and params3 are the same params object of frame3. The size and the margins below
        // land on one instance.
        ViewGroup.LayoutParams params2 = mFrameLayout3.getLayoutParams();

        params2.width = margin;
        params2.height = margin;

        // The cast requires frame3's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mFrameLayout3.getLayoutParams();


        // Inner mask side is margin minus half of densityDpi/6. At 480 dpi, 480/6 = 80 and half is
        // 40, so a 490 margin gives a 450 square.
        setShapeMargin((FrameLayout.LayoutParams)mMaskLayout.getLayoutParams(), margin, (metrics.densityDpi / 6) / 2);


        // Quarter of the width, plus 6 on narrow screens. 1080 gives 270 and 480 gives 126.
        int var = mWidth / 4;
        if (mWidth < 600) {
            var = var + 6;

        }

        // Edits are made in place on frame3's params. They take effect on the next layout pass.
        params3.setMargins(var, var, var, var);


        mFrameLayout1.setOnClickListener(this);
        mFrameLayout2.setOnClickListener(this);


        mMaskLayout.setOnClickListener(this);
        mFrameLayout1.setOnTouchListener(this);
        mFrameLayout2.setOnTouchListener(this);


        mMaskLayout.setOnTouchListener(this);
        // frame4 and frame5 get click listeners only, not touch listeners.
        if (mFrameNumber > 3) {

            mFrameLayout4.setOnClickListener(this);
            mFrameLayout5.setOnClickListener(this);

        }
    }

    /**
     * Colours frames 1 to n for n frames. Every frame a case touches must already be assigned. The
     * parameter hides the field of the same name.
     */
    private void SetColorToFrame(int mFrameNumber) {

        switch (mFrameNumber) {
            case 1:
                // Counts 37–81 stay transparent on the single frame so the masked shape shows
                // through.
                if (mPicFrameCount > 36 && mPicFrameCount < 82)
                    mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.transparent));
                else
                    mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.framebg));


                break;
            case 2:

                mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout2.setBackgroundColor(getResources().getColor(R.color.framebg));


                break;
            case 3:

                mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout2.setBackgroundColor(getResources().getColor(R.color.framebg));
                // From count 82 on, frame3 holds the shape, so it is left transparent rather than
                // filled.
                if (mPicFrameCount < 82) {
                    mFrameLayout3.setBackgroundColor(getResources().getColor(R.color.framebg));
                } else {
                    mFrameLayout3.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case 4:

                mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout2.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout3.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout4.setBackgroundColor(getResources().getColor(R.color.framebg));
                break;
            case 5:

                mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout2.setBackgroundColor(getResources().getColor(R.color.framebg));
                // Here frame3 is left untouched for counts of 82 and up, so it keeps its earlier
                // background.
                if (mPicFrameCount < 82) {
                    mFrameLayout3.setBackgroundColor(getResources().getColor(R.color.framebg));
                }

                mFrameLayout4.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout5.setBackgroundColor(getResources().getColor(R.color.framebg));
                break;
            case 6:

                mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout2.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout3.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout4.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout5.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout6.setBackgroundColor(getResources().getColor(R.color.framebg));
                break;
            case 7:

                mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout2.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout3.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout4.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout5.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout6.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout7.setBackgroundColor(getResources().getColor(R.color.framebg));
                break;
            case 8:

                mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout2.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout3.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout4.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout5.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout6.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout7.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout8.setBackgroundColor(getResources().getColor(R.color.framebg));
                break;
            case 9:

                mFrameLayout1.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout2.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout3.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout4.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout5.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout6.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout7.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout8.setBackgroundColor(getResources().getColor(R.color.framebg));
                mFrameLayout9.setBackgroundColor(getResources().getColor(R.color.framebg));
                break;
        }

    }


}
