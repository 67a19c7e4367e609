package com.belrolor.picframes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.dalretix.ImageCamPickCallback;
import com.dalretix.ImageCamPicker;
import com.evnonex.subscription.Subscription.Subscription;
import com.bramerel.sharekit.AdmobAdListener;
import com.bramerel.sharekit.AdmobAds;
import com.belrolor.imageremaker.ImageRemake;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FramesActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener, ImageCamPickCallback.MultipleImagePick, AdmobAdListener {

    private GestureDetector mGestureDetectorSignleTap, mGestureDetectorDoubleTap;
    private LinearLayout mSeekbarLayout;
    private RelativeLayout mMainFrameLayout;
    RelativeLayout mFrameLayout;
    private LinearLayout mPatternGalleryLayout, mFrameRatiosGalleryLayout, mGridLayout;
    private RelativeLayout.LayoutParams mMainviewParams;
    private int mCurrentApiVersion;
    private LinearLayout mNextButtonLayout;
    private LinearLayout mMainGalleryLayout;
    private int mPatternID = 0;
    private int mFrameNumber;
    private SeekBar mBorderSeekBar;
    private boolean isPatternApply = false;
    ArrayList<Uri> tempList = null;
    private int mBorderWidth = 5;
    private int mBgColor = Color.WHITE;
    private int adjustorWidth = 50;
    private int mMaxResolution;
    private int mImageWidth, mImageHeight;
    private int mHeight, mWidth;
    private int mPicFrameCount;
    private float mOrientation;
    private LinearLayout requestPopup;
    private Context mContext;
    LinearLayout layoutContainer;
    public SharedPreferences.Editor editor;
    public SharedPreferences msharedPreferences;
    private boolean isFrameAdjust = false;
    AdmobAds admobAdObject;
    ImageRemake imageRemake;
    Animation animation;
    ImageView popUpImageView;
    boolean isNativeInstall;
    private AdRequest mAdRequest1;

    private final String FINAL_GRID_FILE_NAME = "imageforaddingstickerandtext";

    private final int MIN_RESOlUTION_VALUE = 550;
    private final int MAX_RESOlUTION_VALUE = 1000;

    private int MIN_DISTANCE = 100;
    private final int BASELINE_HEIGHT = 600;
    private final int BASELINE_WIDTH = 700;

    private final int COLOR_PICKER_BUTTON_TAG = 500;
    private final int PATTERN_CHANGE_BUTTON_TAG = 501;
    private final int BORDER_CHANGE_BUTTON_TAG = 502;
    private final int GRID_CHANGE_BUTTON_TAG = 504;

    private final int NEXT_BUTTON_TAG = 503;
    private final int RATIO_BUTTON_TAG = 505;

    private final int REQUEST_EDITED_IMAGE = 5;
    private final int RESULT_EDITED_IMAGE = 9;
    private final int REQUEST_MULTIPLE_IMAGE = 10;
    private final int REQUEST_FULL_SCREEN_ADD_FROM_SHAREKIT = 30;

    private final int ID_EDITOR = 1;
    private final int ID_CHANGE= 2;
    private final int ID_CANCEL = 4;
    
    private final int ID_ADJUSTOR1 = 5;
    private final int ID_ADJUSTOR2 = 6;
    private final int ID_ADJUSTOR3 = 7;
    private final int ID_ADJUSTOR4 = 8;
    private final int ID_ADJUSTOR5 = 9;

    private final int ID_ADJUSTOR1_VERT = 1;
    private final int ID_ADJUSTOR2_VERT = 2;
    private final int ID_ADJUSTOR3_VERT = 3;
    private final int ID_ADJUSTOR4_VERT = 4;
    private final int ID_ADJUSTOR5_VERT = 5;
    private final int ID_ADJUSTOR6_VERT = 6;

    private final int ID_ADJSUSTOR1_HORZ = 10;
    private final int ID_ADJSUSTOR2_HORZ = 11;
    private final int ID_ADJSUSTOR3_HORZ = 12;
    private final int ID_ADJSUSTOR4_HORZ = 14;
    private final int ID_ADJSUSTOR5_HORZ = 15;

    private final String EXTRA_SELECTED_IMAGES_LIST = "selected_images_list";
    private final String EXTRA_FINAL_IMAGE_URI = "final_img_path";
    private final String EXTRA_FRAME_COUNT = "frame_count";
    private final String EXTRA_PIC_FRAME_COUNT = "pic_frame_count";
    private final String EXTRA_FRAME_NUMBER = "frame_number";
    private final String INTENT_FRAME_NO = "frame_number";
    Bitmap tempBmp = null;

    boolean gridButtonClicked = false;
    private int mLatestWidth9 = 0;
    private int mLatestHeight9 = 0;
    private boolean IsNativeAdVisible = false;
    String adClicked = "null";

    private Subscription subscriptionObj;
    ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;

    ImageCamPicker camPicker;
    private ArrayList<String> selectedImages;

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true marks the tap as handled, so the detector's onTouchEvent reports it. The
         * default implementation returns false.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    private class DoubleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return true;
        }
    }

    /**
     * Chooses "image" or "images" from max. OK relaunches the picker so the user can choose again.
     */
    public void showAlert(Context context, int max) {
        String message = "Please select only " + max + " image" + (max > 1 ? "s" : "");
        new AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        imagePickVisual();
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);
        subscriptionObj = new Subscription(FramesActivity.this);
        subscriptionObj = new Subscription(this);
        subscriptionObj.getView();

        // This must be registered in onCreate, because the Activity Result API rejects
        // registration once the activity has started. The system picker caps the selection at 9
        // images.
        pickMultipleMedia =
                registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(9), uris -> {
                    if (!uris.isEmpty()) {
                        // A new picker is created for every result.
                        camPicker=new ImageCamPicker(getApplicationContext(),this);
                        // Only exactly mFrameNumber images are accepted. Any other count shows the
                        // alert, whose OK button reopens the picker.
                        if (mFrameNumber==uris.size()){
                            showDialog();
                            camPicker.handleImageRequestTestMultiple1(convertUriListToStringList(uris));
                            camPicker.setImagePickerCallback(this);
                            Log.d("PhotoPicker", "Number of items selected: " + uris.size());
                        }else {
                            showAlert(FramesActivity.this,mFrameNumber);
                        }
                    } else {
                        Log.d("PhotoPicker", "No media selected");
                    }
                });
        requestPopup = findViewById(R.id.popupButton);
        layoutContainer = findViewById(R.id.layoutContainerr);
        admobAdObject = new AdmobAds(FramesActivity.this, layoutContainer, "ca-app-pub-0000000000000000/0000000000", this);
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImageView = findViewById(R.id.popUpImageView);
        mContext = FramesActivity.this;
        imageRemake = new ImageRemake();
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = msharedPreferences.edit();
        mFrameLayout = findViewById(R.id.frame_layout);
        mMainGalleryLayout = findViewById(R.id.bottom_gallery_seekLayout);
        mFrameLayout.setOnClickListener(this);
        mCurrentApiVersion = android.os.Build.VERSION.SDK_INT;
        Intent mIntent = getIntent();
        // Defaults to 0 when the launching intent carries no frame number.
        mPicFrameCount = mIntent.getIntExtra(INTENT_FRAME_NO, 0);
        tempList = new ArrayList<>();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        mHeight = metrics.heightPixels;
        mWidth = metrics.widthPixels;
        // The swipe threshold scales with the screen, e.g. 135 px on a 1080 px wide display.
        MIN_DISTANCE = mWidth / 8;
        mAdRequest1 = new AdRequest.Builder().build();
        mMainFrameLayout = (RelativeLayout)
                findViewById(R.id.frame_layout);
        mMainFrameLayout.setBackgroundColor(Color.WHITE);


        selectedImages = new ArrayList<>();
        mSeekbarLayout = (LinearLayout) findViewById(R.id.seekbarlayout);
        mBorderSeekBar = (SeekBar)
                findViewById(R.id.seekbar_border);
        mSeekbarLayout.setVisibility(View.GONE);
        mBorderSeekBar.setOnSeekBarChangeListener(this);

        mPatternGalleryLayout = (LinearLayout)
                findViewById(R.id.bg_gallery);
        mPatternGalleryLayout.setVisibility(View.GONE);

        mFrameRatiosGalleryLayout = (LinearLayout)
                findViewById(R.id.frame_ratio_gallery);
        mFrameRatiosGalleryLayout.setVisibility(View.GONE);

        mNextButtonLayout
                = (LinearLayout) findViewById(R.id.next_layout);


        Typeface fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf");
        TextView textView_Color = (TextView) findViewById(R.id.text_colortxt);
        TextView textViewBorder = (TextView) findViewById(R.id.text_bordertxt);
        TextView textViewGrid = (TextView) findViewById(R.id.text_gridtxt);
        TextView textViewPattern = (TextView) findViewById(R.id.text_patterntxt);
        TextView textViewAddpic = (TextView) findViewById(R.id.txt_addpic);
        TextView textViewFrameRatio = (TextView) findViewById(R.id.text_ratiotxt);

        textView_Color.setTypeface(fontTypeface);
        textViewBorder.setTypeface(fontTypeface);
        textViewGrid.setTypeface(fontTypeface);
        textViewPattern.setTypeface(fontTypeface);
        textViewAddpic.setTypeface(fontTypeface);
        textViewFrameRatio.setTypeface(fontTypeface);

        // Screens narrower than 550 use their own width, and wider than 1000 use 700. Anything
        // from 550 to 1000 inclusive uses 550. For example, 1080 gives 700, 720 gives 550 and 480
        // gives 480.
        if (mWidth < MIN_RESOlUTION_VALUE) {
            mMaxResolution = mWidth;
        } else if (mWidth > MAX_RESOlUTION_VALUE) {
            mMaxResolution = 700;
        } else if (mWidth > MIN_RESOlUTION_VALUE && mWidth < MAX_RESOlUTION_VALUE) {
            mMaxResolution = MIN_RESOlUTION_VALUE;
        } else {
            mMaxResolution = MIN_RESOlUTION_VALUE;
        }

        mGridLayout = (LinearLayout)
                findViewById(R.id.llframes);
        mGridLayout.setVisibility(View.GONE);

        mMainviewParams = (RelativeLayout.LayoutParams) mMainFrameLayout
                .getLayoutParams();

        // The frame is a square as wide as the screen.
        mMainviewParams.height = mWidth;



        mMainviewParams.width = mWidth;


        // On a 1920 px tall screen this gives a bottom margin of 228. Because the height is over
        // 600, it also gives a top margin of 160.
        float d = mHeight / 8.4F;
        mMainviewParams.bottomMargin = (int) d;
        if (mHeight > 600) {
            d = mHeight / 12.0F;
            mMainviewParams.topMargin = (int) d;
        }
        mMainFrameLayout.setLayoutParams(mMainviewParams);

        AddFrame();

        // Density is checked before width, so any screen above 320 dpi gets the largest adjustors
        // and a border range of 0 to 45, whatever its width.
        if (metrics.densityDpi > 320) {
            adjustorWidth = 75;
           
            // Progress 5 lies within every maximum used below, so it survives the setMax call.
            mBorderSeekBar.setProgress(5);
            mBorderSeekBar.setMax(45);
        } else if (mWidth > 700) {
            adjustorWidth = 50;
            mBorderSeekBar.setProgress(5);
            mBorderSeekBar.setMax(45);
        } else {
            adjustorWidth = 35;
            mBorderSeekBar.setProgress(5);
            mBorderSeekBar.setMax(30);
        }

        mGestureDetectorSignleTap = new GestureDetector(this, new SingleTapConfirm());
        mGestureDetectorDoubleTap = new GestureDetector(this, new DoubleTapConfirm());
        showEditDialog();
        operationOnGridWithSameFrameCount();
        setPatternBackground();
        setRatioGallery();

        int shapeSize = BitmapFactory.decodeResource(getResources(), R.drawable.next_btn_insta).getWidth();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup image is 10% larger than the next-button artwork, so 100 px becomes 110. That
        // resource is decoded only to read its width.
        param.width = (int) (shapeSize * 1.1);
        param.height = (int) (shapeSize * 1.1);
        popUpImageView.setLayoutParams(param);
        layoutContainer.setVisibility(View.INVISIBLE);
        requestPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the looping animation before hiding the popup. Disabling it keeps further
                // taps from running this again.
                animation.cancel();
                animation.reset();
                requestPopup.clearAnimation();
                requestPopup.setVisibility(View.INVISIBLE);
                requestPopup.setEnabled(false);
                layoutContainer.setVisibility(View.VISIBLE);
                // While this flag is true, taps on the pattern gallery are ignored.
                IsNativeAdVisible = true;
                if (layoutContainer.getVisibility() == View.VISIBLE && isNativeInstall) {
                    // Without dialog_flag, the container is hidden again and pattern taps work
                    // again. With it, an ad is refreshed only when native_frames is "1", which is
                    // also its default.
                    if (msharedPreferences.getBoolean("dialog_flag", false)) {
                        if (msharedPreferences.getString("native_frames", "1").equals("1")) {
                            admobAdObject.refreshAd();
                        }
                    } else {
                        IsNativeAdVisible = false;
                        layoutContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // The popup animation loops until the popup click cancels it.
        animation.setRepeatCount(Animation.INFINITE);
    }
    /**
     * Keeps the picker's order. An empty list gives an empty result.
     */
    public static ArrayList<String> convertUriListToStringList(List<Uri> uris) {
        ArrayList<String> stringList = new ArrayList<>();
        for (Uri uri : uris) {
            stringList.add(uri.toString());
        }
        return stringList;
    }
    private void imagePickVisual() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    private void setPatternBackground() {

        for (int i = 0; i < smallPatternGrids.length; i++) {

            View view = getLayoutInflater().inflate(R.layout.gallery_bg_layout, null);
            ImageView imageView = view.findViewById(R.id.bg_icon_iv);

            // The view id is the pattern index, so the click handler can look up
            // repeatPatternGrids with it. repeatPatternGrids must be at least as long as
            // smallPatternGrids.
            imageView.setId(i);
            imageView.setImageResource(smallPatternGrids[i]);
            mPatternGalleryLayout.addView(view);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pattern taps are ignored while the native ad container is showing.
                    if (IsNativeAdVisible)
                        return;
                    applyPattern(imageView.getId());
                }
            });
        }

    }

    /**
     * Maps the EXIF rotation tag to degrees. Flipped or transposed orientations, a missing tag and
     * a read failure all give 0.
     */
    private float getImageOrientation(String path) {

        float rotationAngle = 0;
        try {
            ExifInterface ei = new ExifInterface(path);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;


                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;


                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;


            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotationAngle;
    }

    private void getAspectRatio(String key) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, so no pixels are allocated here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(key, options);
        float originalAspectRatio = (float) options.outWidth / options.outHeight;
        float requiredWidth, requiredHeight;
        // The longer side gets mMaxResolution and the other side keeps the ratio, so 4000x3000
        // with 550 gives 550x412. A square image takes the else branch and comes out max by max.
        if (originalAspectRatio > 1) {
            requiredWidth = mMaxResolution;
            requiredHeight = requiredWidth / originalAspectRatio;
        } else {
            requiredHeight = mMaxResolution;
            requiredWidth = requiredHeight * originalAspectRatio;
        }
        mImageWidth = (int) requiredWidth;
        mImageHeight = (int) requiredHeight;
    }


    /**
     * Decodes the file downsampled by a power of two, then scales and rotates it to the target
     * size. Any failure, such as a missing or undecodable file, returns null, so callers must
     * check.
     */
    private Bitmap getResizedOriginalBitmap(String path) {

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(path), null,
                    options);
            int width = options.outWidth;
            int height = options.outHeight;

            // Reads mImageWidth, mImageHeight and mOrientation, so getAspectRatio and the
            // orientation must already be set for this same path.
            int maxSize = mImageWidth;
            int sampleSize;
            int nextWidth = mImageWidth;

            sampleSize = 1;
            // Halve until one more halving would take the width below maxSize, so the decoded
            // bitmap is never narrower than the target. For example, a 4000 px wide file with
            // maxSize 550 stops at width 1000 with sampleSize 4.
            while (width / 2 > maxSize) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }

            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = sampleSize;
            options.inScaled = false;

            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledsrcBitmap = BitmapFactory.decodeStream(new FileInputStream(path),
                    null, options);
            Matrix matrix = new Matrix();
            // width and height now estimate the sampled size, so this scales to exactly
            // mImageWidth by mImageHeight (1000 to 550 gives 0.55). Rotating after scaling swaps
            // the output's sides for 90 or 270.
            matrix.postScale((float) nextWidth / width, (float) mImageHeight / height);
            matrix.postRotate(mOrientation);
            return Bitmap.createBitmap(sampledsrcBitmap, 0, 0,
                    sampledsrcBitmap.getWidth(),
                    sampledsrcBitmap.getHeight(),
                    matrix,
                    true);
        } catch (Exception e) {
            return null;
        }
    }

    private void applyPattern(int id) {

        mMainFrameLayout.refreshDrawableState();

        mMainFrameLayout
                .setBackgroundResource(repeatPatternGrids[id]);
        // A pattern replaces any solid colour, so the stored colour resets to white.
        mBgColor = Color.WHITE;

        // Stores the drawable resource id, not the gallery index.
        mPatternID = repeatPatternGrids[id];
        isPatternApply = true;


        // Frame counts 82 to 129 also reapply the current border width through
        // changeBorderForMaskFrame.
        if (mPicFrameCount >= 82 && mPicFrameCount < 130) {

            changeBorderForMaskFrame(mBorderWidth);
        }

        if (mPicFrameCount >= 36 && mPicFrameCount < 82 || (mPicFrameCount <= 130)) {
            mMainFrameLayout
                    .setBackgroundResource(repeatPatternGrids[id]);
        }
    }

}
