package com.belrolor.picframes;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;
import com.bramerel.sharekit.AdmobAds;
import java.io.File;
import java.util.ArrayList;

public class FramesActivity extends AppCompatActivity implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener, ImageCamPickCallback.MultipleImagePick, AdmobAdListener {

    public SharedPreferences msharedPreferences;
    LinearLayout layoutContainer;
    AdmobAds admobAdObject;

    private ViewGroup mRatioView;

    private MaterialDialog dialog;

    private boolean mVerticalRatioApplied;

    private FrameLayout mFrameLayout1;
    private FrameLayout mFrameLayout2;

    private FrameLayout mFrameLayout3;
    private LinearLayout mPatternGalleryLayout;

    private FrameLayout mFrameLayout4;
    private FrameLayout mFrameLayout5;


    private RelativeLayout mMainFrameLayout;

    private RelativeLayout.LayoutParams mMainviewParams;
    private Drawable mDrawableMask;

    private int mFrameNumber;
    private int mPicFrameCount;

    private LinearLayout mMainGalleryLayout;
    private LinearLayout mFrameRatiosGalleryLayout;
    private LinearLayout mGridLayout;

    private LinearLayout mSeekbarLayout;

    private int mPatternID = 0;

    private ImageView mMaskImageView2;

    private int mWidth;

    private Bitmap mBitmapToEdit;

    private boolean nextButtonClick = false;
    private boolean isPatternApply = false;

    ArrayList<Uri> tempList = null;


    private Bitmap mFinalBitmap = null;

    private MaskFrameLayout mBorderMaskLayout;

    private int mBorderWidth = 5;

    private int mBgColor = Color.WHITE;

    boolean gridButtonClicked;
    private boolean IsNativeAdVisible;
    String adClicked;
    private MaskFrameLayout mMaskLayout;


    private void setRatioGallery() {

        // Labels are width:height, and a button's index into this array doubles as its view id and
        // as the switch case below.
        String[] ratioLabels = {"1:1", "3:2", "2:3", "4:3", "3:4", "2:1", "1:2"};
        for (int i = 0; i < 7; i++) {
            mRatioView = (ViewGroup) getLayoutInflater().inflate(R.layout.pic_crop_layout, null);
            final TextView cropButton = (TextView) mRatioView.findViewById(R.id.crop_btn);
            // selectRatioButton finds the highlighted button by this id, so ids must stay 0..6 in
            // label order.
            cropButton.setId(i);

            cropButton.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            cropButton.setText(ratioLabels[i]);
            mFrameRatiosGalleryLayout.addView(mRatioView);

            cropButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ratio changes are ignored while the native ad panel is showing.
                    if (IsNativeAdVisible) {
                        return;
                    }
                    gridButtonClicked = false;


                    // resetLayoutWidths runs before the new size is set, so each ratio starts from
                    // the same baseline rather than from the last ratio's sizes.
                    resetLayoutWidths();
                    switch (cropButton.getId()) {
                        case 0:
                            // The flag is true whenever height is at least width, so the square
                            // 1:1 case counts as vertical. changeBorderForMaskFrame sizes the
                            // centre frame from the width when it is set and from the height when
                            // it is not.
                            mVerticalRatioApplied = true;
                            mMainviewParams.width = mWidth;
                            mMainviewParams.height = mWidth;
                            mMainFrameLayout.setLayoutParams(mMainviewParams);
                            mMainFrameLayout.requestLayout();

                            // AddBorder runs after setLayoutParams because the border sizing reads
                            // the main frame's layout params back. Calling it first would size the
                            // frames for the previous ratio.
                            AddBorder(mBorderWidth);

                            selectRatioButton(0);

                            break;
                        case 1:
                            mVerticalRatioApplied = false;
                            mMainviewParams.width = mWidth;
                            // Integer division truncates, e.g. mWidth 1080 gives height 720, but
                            // mWidth 1000 gives 666.
                            mMainviewParams.height = mWidth * 2 / 3;
                            mMainFrameLayout.setLayoutParams(mMainviewParams);
                            mMainFrameLayout.requestLayout();

                            AddBorder(mBorderWidth);

                            selectRatioButton(1);
                            break;
                        case 2:
                            mVerticalRatioApplied = true;
                            mMainviewParams.width = mWidth * 2 / 3;
                            mMainviewParams.height = mWidth;
                            mMainFrameLayout.setLayoutParams(mMainviewParams);
                            mMainFrameLayout.requestLayout();
                            AddBorder(mBorderWidth);
                            selectRatioButton(2);
                            break;
                        case 3:
                            mVerticalRatioApplied = false;
                            mMainviewParams.width = mWidth;
                            mMainviewParams.height = mWidth * 3 / 4;
                            mMainFrameLayout.setLayoutParams(mMainviewParams);
                            mMainFrameLayout.requestLayout();
                            AddBorder(mBorderWidth);
                            selectRatioButton(3);
                            break;
                        case 4:
                            mVerticalRatioApplied = true;
                            mMainviewParams.width = mWidth * 3 / 4;
                            mMainviewParams.height = mWidth;
                            mMainFrameLayout.setLayoutParams(mMainviewParams);
                            mMainFrameLayout.requestLayout();
                            AddBorder(mBorderWidth);
                            selectRatioButton(4);
                            break;
                        case 5:
                            mVerticalRatioApplied = false;
                            mMainviewParams.width = mWidth;
                            mMainviewParams.height = mWidth / 2;
                            mMainFrameLayout.setLayoutParams(mMainviewParams);
                            AddBorder(mBorderWidth);
                            selectRatioButton(5);
                            mMainFrameLayout.requestLayout();
                            break;
                        case 6:
                            mVerticalRatioApplied = true;
                            mMainviewParams.width = mWidth / 2;
                            mMainviewParams.height = mWidth;
                            mMainFrameLayout.setLayoutParams(mMainviewParams);
                            mMainFrameLayout.requestLayout();
                            AddBorder(mBorderWidth);
                            selectRatioButton(6);
                            break;
                    }
                }
            });
        }

    }


    /**
     * Highlights the chosen ratio in red and resets every other one to white. This assumes each
     * gallery child's first child is the ratio TextView.
     */
    private void selectRatioButton(int btn_id) {

        for (int child = 0; child < mFrameRatiosGalleryLayout.getChildCount(); child++) {
            mRatioView = (ViewGroup) mFrameRatiosGalleryLayout.getChildAt(child);
            TextView mBtn1 = (TextView) mRatioView.getChildAt(0);
            if (mBtn1.getId() == btn_id) {
                mBtn1.setTextColor(Color.parseColor("#ff0008"));
            } else {
                mBtn1.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * Lays out the frame cells and the centred mask cell for the current ratio, using width as the
     * border gap in pixels. It reads root size from layout params, not measured size, so it is
     * valid right after setLayoutParams and before a layout pass.
     */
    private void changeBorderForMaskFrame(int width) {

        int root_width = mMainFrameLayout.getLayoutParams().width;
        int root_height = mMainFrameLayout.getLayoutParams().height;

        if (isPatternApply) {

            mBorderMaskLayout.setPatternForBorder(getResources().getDrawable(mPatternID));
            mMainFrameLayout.setBackgroundResource(mPatternID);
        } else {

            mBorderMaskLayout.setmDrawableMask(mDrawableMask);
        }


        int frameSize, secondframeSizeWidth, secondframeSizeHeight;


        // High-density screens use a slightly smaller center frame
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example with root 1080 x 1080: a high-density screen gives 1080 / 2.1 = 514 px, and any
        // other density gives 540.
        if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
            frameSize = (int) (root_width / 2.1F);
            secondframeSizeWidth = (int) (root_width / 2.1F);
            secondframeSizeHeight = (int) (root_height / 2.1F);

        } else {

            frameSize = root_width / 2;
            secondframeSizeWidth = root_width / 2;
            secondframeSizeHeight = root_height / 2;

        }


        FrameLayout.LayoutParams mHolderParams = (FrameLayout.LayoutParams) mMaskLayout.getLayoutParams();


        RelativeLayout.LayoutParams mFrame3Params = (RelativeLayout.LayoutParams) mFrameLayout3.getLayoutParams();
        if (mVerticalRatioApplied) {

            // Shrinks the square mask by two and a half borders. For example, 540 - (5 * 5) / 2 =
            // 540 - 12 = 528, since integer division drops the half pixel.
            frameSize = frameSize - ((5 * width) / 2);


            mHolderParams.width = frameSize;
            mHolderParams.height = frameSize;
            mMaskLayout.setLayoutParams(mHolderParams);


            // The centre cell's square side comes from root width for vertical ratios and from
            // root height otherwise, so it fits the shorter side.
            mFrame3Params.width = secondframeSizeWidth;
            mFrame3Params.height = secondframeSizeWidth;

        } else {


            frameSize = secondframeSizeHeight - ((5 * width) / 2);


            mHolderParams.width = frameSize;
            mHolderParams.height = frameSize;
            mMaskLayout.setLayoutParams(mHolderParams);


            mFrame3Params.width = secondframeSizeHeight;
            mFrame3Params.height = secondframeSizeHeight;
        }
        mFrameLayout3.setLayoutParams(mFrame3Params);

        RelativeLayout.LayoutParams mFrame1Params = (RelativeLayout.LayoutParams) mFrameLayout1.getLayoutParams();
        RelativeLayout.LayoutParams mFrame2Params = (RelativeLayout.LayoutParams) mFrameLayout2.getLayoutParams();


        // Counts above 93 stack frames 1 and 2 vertically by setting frame 1's height. Lower
        // counts place them side by side by setting its width. For example, (1080 - 15) / 2 = 532.
        if (mPicFrameCount > 93) {
            mFrame1Params.setMargins(width, width, width, 0);
            mFrame1Params.height = (root_height - (3 * width)) / 2;

            mFrame2Params.setMargins(width, width, width, width);
        } else {
            mFrame1Params.setMargins(width, width, 0, width);
            mFrame1Params.width = (root_width - (3 * width)) / 2;

            mFrame2Params.setMargins(width, width, width, width);

        }


        // More than three frames means a 2x2 grid with the mask cell on top. The margins and sizes
        // set here replace those chosen just above.
        if (mFrameNumber > 3) {

            RelativeLayout.LayoutParams mFrame4Params = (RelativeLayout.LayoutParams) mFrameLayout4.getLayoutParams();
            RelativeLayout.LayoutParams mFrame5Params = (RelativeLayout.LayoutParams) mFrameLayout5.getLayoutParams();



            mFrame1Params.setMargins(width, width, width, width);

            mFrame2Params.setMargins(0, width, width, width);

            mFrame4Params.setMargins(width, 0, width, width);

            mFrame5Params.setMargins(0, 0, width, width);

            mFrame1Params.setMargins(width, width, width, width);


            // Each grid cell is half the root minus three border gaps (outer, middle, outer). For
            // example, (1080 - 3 * 5) / 2 = 532.
            int frameHeight = (root_height - (3 * width)) / 2;
            frameSize = (root_width - (3 * width)) / 2;

            mFrame1Params.width = frameSize;
            mFrame1Params.height = frameHeight;

            mFrame2Params.setMargins(0, width, width, width);


            mFrame2Params.height = frameHeight;


            mFrame4Params.setMargins(width, 0, width, width);

            mFrame5Params.setMargins(0, 0, width, width);

            mFrameLayout4.setLayoutParams(mFrame4Params);
            mFrameLayout5.setLayoutParams(mFrame5Params);


            // The mask side is recomputed here from the unshrunk half-sizes, because frameSize was
            // overwritten with the grid cell width.
            if (mVerticalRatioApplied) {
                frameSize = secondframeSizeWidth - ((5 * width) / 2);


                mHolderParams.width = frameSize;
                mHolderParams.height = frameSize;
                mMaskLayout.setLayoutParams(mHolderParams);
            } else {


                frameSize = secondframeSizeHeight - ((5 * width) / 2);


                mHolderParams.width = frameSize;
                mHolderParams.height = frameSize;
                mMaskLayout.setLayoutParams(mHolderParams);


            }
        }

        // Centres frame 3 inside the root by giving it equal margins on opposite sides. For
        // example, 1080 / 2 - 540 / 2 = 270.
        int leftMargin2 = (root_width / 2) - (mFrameLayout3.getLayoutParams().width / 2);
        int topMargin = (root_height / 2) - (mFrameLayout3.getLayoutParams().height / 2);
        mFrame3Params.setMargins(leftMargin2, topMargin, leftMargin2, topMargin);
        mFrameLayout3.setLayoutParams(mFrame3Params);


        mFrameLayout1.setOnClickListener(this);
        mFrameLayout2.setOnClickListener(this);

        // Once the mask holds a SandboxView, click listeners are removed from it and frame 3, so
        // taps and gestures go to that view instead of opening the picker.
        if (mMaskLayout.getChildAt(0) instanceof SandboxView) {
            mMaskLayout.setOnClickListener(null);
            mFrameLayout3.setOnClickListener(null);
        } else {
            mMaskLayout.setOnClickListener(this);
        }


        // Touch listeners are attached in both cases. Only click handling depends on the mask
        // content.
        mFrameLayout1.setOnTouchListener(this);
        mFrameLayout2.setOnTouchListener(this);
        mMaskLayout.setOnTouchListener(this);


        if (mFrameNumber > 3) {
            mFrameLayout4.setOnClickListener(this);
            mFrameLayout5.setOnClickListener(this);

        }


        mFrameLayout1.setLayoutParams(mFrame1Params);
        mFrameLayout2.setLayoutParams(mFrame2Params);

        // A pattern, when applied, replaces any colour. Otherwise colour only applies to counts 82
        // and up. White paints the root background, and any other colour is pushed into the border
        // mask.
        if (!isPatternApply) {

            if (mPicFrameCount >= 82) {


                if (mBgColor == Color.WHITE) {

                    mMainFrameLayout.setBackgroundColor(Color.WHITE);
                } else {

                    mBorderMaskLayout.setmColor(mBgColor);
                    mBorderMaskLayout.applyColor();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        showAllAdjustor();

        nextButtonClick = false;

        // Switching on a null String throws NullPointerException, so adClicked must be set before
        // the first onResume. Resetting it to "null" after a refresh makes the refresh happen once
        // per ad click.
        switch (adClicked) {
            case "adclicked":
                admobAdObject = new AdmobAds(this, layoutContainer, "YOUR_ADMOB_NATIVE_AD_UNIT_ID", this);
                // The ad is refreshed only if the dialog flag is set and "native_frames" is "1"
                // (the default). Without the flag, the ad container is hidden.
                if (msharedPreferences.getBoolean("dialog_flag", false)) {
                    if (msharedPreferences.getString("native_frames", "1").equals("1"))
                        admobAdObject.refreshAd();
                } else {
                    IsNativeAdVisible = false;
                    layoutContainer.setVisibility(View.INVISIBLE);
                }
                Log.e("TAG", "adclicked");
                adClicked = "null";


            case "null":


            default:


        }

    }


    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }


    /**
     * Sets the overlay image for the current frame count. Counts 37–45 and 55–81 get plain white,
     * and 82–97 get a shape drawable. Any other count leaves the image unchanged.
     */
    private void setMaskBackground() {


        switch (mPicFrameCount) {
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
                mMaskImageView2.setImageResource(R.color.white);

                break;
            case 82:
                mMaskImageView2.setImageResource(R.drawable.circle_transparent);

                break;
            case 83:
                mMaskImageView2.setImageResource(R.drawable.rombus_w);

                break;
            case 84:
                mMaskImageView2.setImageResource(R.drawable.square_w);

                break;
            case 85:
                mMaskImageView2.setImageResource(R.drawable.hex_w);

                break;
            case 86:
                mMaskImageView2.setImageResource(R.drawable.circle_transparent);

                break;
            case 87:
                mMaskImageView2.setImageResource(R.drawable.square_w);

                break;
            case 88:
                mMaskImageView2.setImageResource(R.drawable.heart1_w);

                break;
            case 89:
                mMaskImageView2.setImageResource(R.drawable.hex_w);

                break;
            case 90:
                mMaskImageView2.setImageResource(R.drawable.rombus_w);

                break;
            case 91:
                mMaskImageView2.setImageResource(R.drawable.star1_w);

                break;
            case 92:
                mMaskImageView2.setImageResource(R.drawable.heart1_w);

                break;
            case 93:
                mMaskImageView2.setImageResource(R.drawable.star1_w);

                break;
            case 94:
                mMaskImageView2.setImageResource(R.drawable.square_w);

                break;
            case 95:
                mMaskImageView2.setImageResource(R.drawable.rombus_w);

                break;
            case 96:
                mMaskImageView2.setImageResource(R.drawable.circle_transparent);

                break;
            case 97:
                mMaskImageView2.setImageResource(R.drawable.hex_hw);

                break;
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                mMaskImageView2.setImageResource(R.color.white);


                break;
            default:


        }


    }


    /**
     * The y offset of 200 is in pixels above the bottom edge, so the toast's visual position
     * varies with screen density.
     */
    void customToast() {

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.designtoast, (ViewGroup) findViewById(R.id.toastcustom));

        TextView textView = view.findViewById(R.id.texttoast);
        textView.setText("Double Tap on image to change or edit");
        Toast toast = new Toast(getBaseContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 200);
        toast.show();

    }


    @Override
    public void onDestroy() {
        // Bitmaps are recycled before super.onDestroy, while the fields and mask layout still
        // reference them. System.gc is only a hint to the runtime.
        if (mFinalBitmap != null && !mFinalBitmap.isRecycled()) {
            mFinalBitmap.recycle();
            mFinalBitmap = null;
            System.gc();
        }

        // Only counts 37 through 129 use a mask layout whose bitmap needs recycling here.
        if (mPicFrameCount >= 37 && mPicFrameCount < 130) {
            Bitmap d = mMaskLayout.getMaskBitmap();

            if (d != null && !d.isRecycled()) {
                d.recycle();
                System.gc();
            }
        }

        if (mBitmapToEdit != null && !mBitmapToEdit.isRecycled()) {
            mBitmapToEdit.recycle();
            mBitmapToEdit = null;
            System.gc();
        }


        super.onDestroy();
    }


    /**
     * Any exception from dismiss is swallowed, including a null dialog or a window that is already
     * gone.
     */
    private void dismissDialog() {
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {

        // Back closes one layer at a time: first the ad panel, then any open tool panel. Only when
        // neither is open does it clean up and leave.
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            layoutContainer.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            IsNativeAdVisible = false;
        } else if (mMainGalleryLayout.getVisibility() == View.VISIBLE) {
            mMainGalleryLayout.setVisibility(View.GONE);

            if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                mPatternGalleryLayout.setVisibility(View.GONE);

            if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                mFrameRatiosGalleryLayout.setVisibility(View.GONE);

            if (mGridLayout.getVisibility() == View.VISIBLE)
                mGridLayout.setVisibility(View.GONE);

            if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                mSeekbarLayout.setVisibility(View.GONE);

        } else {

            // Remove temporary images before leaving
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later, temporary images are content Uris deleted one by one through the
                // resolver. Earlier versions delete the whole temp folder from external storage
                // instead.
                if (tempList != null)
                    for (Uri item : tempList) {
                        getApplicationContext().getContentResolver().delete(item, null, null);

                    }
            } else {
                File imageFileFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Photo EditorTemp");
                if (imageFileFolder.exists()) {
                    DeleteRecursive(imageFileFolder);

                }

            }
            // Cleanup must run before super.onBackPressed, which finishes the activity. The slide
            // transition is set after it so it applies to this exit.
            super.onBackPressed();

            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        }
    }
}
