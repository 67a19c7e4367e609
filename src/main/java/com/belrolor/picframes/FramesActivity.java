package com.belrolor.picframes;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Display;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.appcompat.app.AppCompatActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dalretix.ImageCamPickCallback;
import com.dalretix.ImageCamPicker;
import com.evnonex.subscription.Subscription.Subscription;
import com.bramerel.sharekit.AdmobAdListener;
import com.bramerel.sharekit.AdmobAds;
import com.belrolor.imageremaker.ImageRemake;
import java.util.ArrayList;
import net.londatiga.android.QuickAction;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import androidx.activity.result.contract.ActivityResultContracts;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.io.FileNotFoundException;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.graphics.Rect;
import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bramerel.sharekit.SaveBitmapInStorage;
import java.io.File;
import java.util.UUID;
import yuku.ambilwarna.AmbilWarnaDialog;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.RelativeLayout.LayoutParams;
import android.view.LayoutInflater;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.view.ViewTreeObserver;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Objects;
import net.londatiga.android.ActionItem;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.core.content.ContextCompat;
import android.view.View.OnTouchListener;
import com.belrolor.erasebackground.utils.TouchManager;
import com.belrolor.erasebackground.utils.Vector2D;

/**
 * The activity registers itself as its own click, seek bar, touch, multiple image pick and ad
 * listener. Every callback from those sources arrives in this class.
 */
public class FramesActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,View.OnTouchListener,
		ImageCamPickCallback.MultipleImagePick, AdmobAdListener {

	private int					mWidth, mHeight;

	private Context				mContext;

	private LinearLayout		mFrameRatiosGalleryLayout ;
	private LinearLayout		mSeekbarLayout ;
	private RelativeLayout		mMainFrameLayout;
	private LinearLayout 		mMainGalleryLayout ;
	private LinearLayout 		mPatternGalleryLayout;
	private LinearLayout 		mGridLayout;
	LinearLayout 				layoutContainer;
	private LinearLayout 		requestPopup;
	RelativeLayout 				mFrameLayout;

	private RelativeLayout.LayoutParams 	mMainviewParams;
	private ViewGroup.LayoutParams          mFrame1Params;
	private ViewGroup.LayoutParams          mFrame2Params;
	private ViewGroup.LayoutParams          mFrame3Params;
	private ViewGroup.LayoutParams          mFrame4Params;
	private ViewGroup.LayoutParams          mFrame5Params;
	private ViewGroup.LayoutParams          mFrame6Params;
	private ViewGroup.LayoutParams          mFrame7Params;
	private ViewGroup.LayoutParams          mFrame8Params;
	private ViewGroup.LayoutParams          mFrame9Params;

	public String	 			mSelectedImagePath;

	private String 				mSendImagePath; 
	private ViewGroup		    mRatioView;
	private LinearLayout		mNextButtonLayout;
	private FrameLayout			mLayoutToEdit;

	private MaskFrameLayout 	mMaskLayout;
	private MaskFrameLayout		mBorderMaskLayout;
	private ImageView			mMaskImageView1, mMaskImageView2;

	private View				adjustor1, adjustor2, adjustor3, adjustor4, adjustor5;
	private View				mAdjustorVert1, mAdjustorVert2, mAdjustorVert3, mAdjustorVert4, mAdjustorVert5, mAdjustorVert6;
	private View				mAdjustorHorz1, mAdjustorHorz2, mAdjustorHorz3, mAdjustorHorz4, mAdjustorHorz5;
	private RelativeLayout.LayoutParams    adjustor1Params_vert, adjustor2Params_vert, adjustor3Params_vert,
			adjustor4Params_vert, adjustor5Params_vert, adjustor6Params_vert;
	private RelativeLayout.LayoutParams    adjustor1Params_horz, adjustor2Params_horz, adjustor3Params_horz,
			adjustor4Params_horz, adjustor5Params_horz, adjustor6Params_horz;
	private int					mAdjustorOriginalLeft, mAdjustorDisplacedLeft;

	private SeekBar				mBorderSeekBar;

	private Bitmap				mBitmapToEdit;
	/**
	 * These move sizes are not initialized here, so they start at Java's default of 0. The frame 8
	 * pair further down is set to 0 explicitly instead.
	 */
	private int 				mMoveF1Width, mMoveF2Width, mMoveF3Width, mMoveF4Width, mMoveF5Width, mMoveF6Width, mMoveF7Width;
	private int 				mMoveF1Height, mMoveF2Height, mMoveF3Height, mMoveF4Height, mMoveF5Height, mMoveF6Height, mMoveF7Height;

	/**
	 * Pattern selection starts at ID 0, and isPatternApply starts false.
	 */
	private int 				mPatternID = 0;
	private boolean 			isBorder  = false;
	private boolean 			mRatioApplied = false;
	private int 				mCount = 0;
	private int 				mLayoutWidth;
	private int 				mImageWidth, mImageHeight;
	private int                 mLastProgress;
	private boolean 			mVerticalRatioApplied;
	private int 				mMaxResolution;

	private boolean 			nextButtonClick = false;
	private boolean 			isPatternApply = false;
	/**
	 * The border starts at width 5, and mMaxBorder holds 35 as its upper value.
	 */
	private int 				mMaxBorder = 35;
	private int 				mBorderWidth = 5;

	private int					mLatestWidth1, mLatestWidth2, mLatestWidth3, mLatestWidth4, mLatestWidth5, mLatestWidth6, mLatestWidth7,
								mLatestWidth8,mLatestWidth9 = 0;
	private int					mLatestHeight1, mLatestHeight2, mLatestHeight3, mLatestHeight4, mLatestHeight5, mLatestHeight6, mLatestHeight7,
								mLatestHeight8,mLatestHeight9 = 0;
	private RelativeLayout.LayoutParams    adjustor1Params, adjustor2Params, adjustor3Params;

	private Drawable 	 		mDrawableMask ;

	/**
	 * This starts false, meaning no image has been chosen yet when the activity is created.
	 */
	private boolean 			isImageChosen = false;

	private ArrayList<String> 	selectedImages;
	private FrameLayout 		mFrameLayout1, mFrameLayout2, mFrameLayout3, mFrameLayout4, mFrameLayout5, mFrameLayout6, mFrameLayout7,
								mFrameLayout8, mFrameLayout9;
	public SharedPreferences msharedPreferences;

	/**
	 * The intent key and the file name, constants like the ID, EXTRA, resolution, tag, request
	 * and adjustor ones below.
	 */
	private final String INTENT_FRAME_NO = "frame_number";
	private final String FINAL_GRID_FILE_NAME = "imageforaddingstickerandtext";

	/**
	 * The array is static but not final, so it is shared by every instance and its reference can
	 * be reassigned. It lists both the read and write external storage permissions.
	 */
	private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * This value is the request code paired with PERMISSIONS_STORAGE; a result handler must
	 * compare against this same value to match the response.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private int adjustorWidth = 50;
	ImageView popUpImageView;
	/**
	 * This stays null until a final image is produced, so readers must handle the null case.
	 */
	private Bitmap mFinalBitmap = null;
	Bitmap tempBmp = null;
	/**
	 * There are 47 entries, p1 through p47 in order, so index i holds p(i+1).
	 */
	Integer[] smallPatternGrids = {R.drawable.p1,R.drawable.p2,R.drawable.p3,R.drawable.p4,R.drawable.p5,R.drawable.p6,R.drawable.p7,
			R.drawable.p8,R.drawable.p9,R.drawable.p10,R.drawable.p11,R.drawable.p12,R.drawable.p13,
			R.drawable.p14,R.drawable.p15,R.drawable.p16,R.drawable.p17,R.drawable.p18,R.drawable.p19,
			R.drawable.p20,R.drawable.p21,R.drawable.p22,R.drawable.p23,R.drawable.p24,R.drawable.p25,
			R.drawable.p26,R.drawable.p27,R.drawable.p28,R.drawable.p29,R.drawable.p30,R.drawable.p31,
			R.drawable.p32,R.drawable.p33,R.drawable.p34,R.drawable.p35,R.drawable.p36,R.drawable.p37,
			R.drawable.p38,R.drawable.p39,R.drawable.p40,R.drawable.p41,R.drawable.p42,R.drawable.p43,
			R.drawable.p44,R.drawable.p45,R.drawable.p46,R.drawable.p47
	};

	/**
	 * There are 47 entries, pettern1 through pettern47 in order, the same length as
	 * smallPatternGrids above.
	 */
	Integer[] repeatPatternGrids = {R.drawable.pettern1,R.drawable.pettern2,R.drawable.pettern3,R.drawable.pettern4,R.drawable.pettern5,R.drawable.pettern6,R.drawable.pettern7,
			R.drawable.pettern8,R.drawable.pettern9,R.drawable.pettern10,R.drawable.pettern11,R.drawable.pettern12,R.drawable.pettern13,R.drawable.pettern14,R.drawable.pettern15,
			R.drawable.pettern16,R.drawable.pettern17,R.drawable.pettern18,R.drawable.pettern19,R.drawable.pettern20,R.drawable.pettern21,R.drawable.pettern22,R.drawable.pettern23,
			R.drawable.pettern24,R.drawable.pettern25,R.drawable.pettern26,R.drawable.pettern27,R.drawable.pettern28,R.drawable.pettern29,R.drawable.pettern30,R.drawable.pettern31,
			R.drawable.pettern32,R.drawable.pettern33,R.drawable.pettern34,R.drawable.pettern35,R.drawable.pettern36,R.drawable.pettern37,R.drawable.pettern38,R.drawable.pettern39,
			R.drawable.pettern40,R.drawable.pettern41,R.drawable.pettern42,R.drawable.pettern43,R.drawable.pettern44,R.drawable.pettern45,R.drawable.pettern46,R.drawable.pettern47};

	private ArrayList<Integer> frameTags = new ArrayList<>();
	// Tag image per frame index; null where a frame has no tag image
	private Integer[] frameTagRes = {R.drawable.box1,R.drawable.box2,R.drawable.box3,R.drawable.box4,R.drawable.box5,R.drawable.box6,R.drawable.box7,
			R.drawable.box8,R.drawable.box9,R.drawable.box10,R.drawable.box11,R.drawable.box12,R.drawable.box13,R.drawable.box14,
			R.drawable.box15,R.drawable.box16,R.drawable.box17,R.drawable.box18,R.drawable.box19,R.drawable.box20,R.drawable.box21,
			R.drawable.box22,R.drawable.box23,R.drawable.box24,R.drawable.box25,R.drawable.box26,R.drawable.box27,
			null,null,null,
			R.drawable.box31,R.drawable.box32,R.drawable.box33,R.drawable.box34,R.drawable.box35,
			null,
			R.drawable.box37,R.drawable.box38,R.drawable.box39,R.drawable.box40,R.drawable.box41,R.drawable.box42,R.drawable.box43,
			R.drawable.box44,R.drawable.box45,
			null,null,null,null,null,null,null,null,null,
			R.drawable.box55,R.drawable.box56,R.drawable.box57,R.drawable.box58,R.drawable.box59,R.drawable.box60,R.drawable.box61,
			R.drawable.box62,R.drawable.box63,R.drawable.box64,R.drawable.box65,R.drawable.box66,R.drawable.box67,R.drawable.box68,
			R.drawable.box69,R.drawable.box70,R.drawable.box71,R.drawable.box72,R.drawable.box73,R.drawable.box74,R.drawable.box75,
			R.drawable.box76,R.drawable.box77,
			null,null,null,null,
			R.drawable.s5,R.drawable.s3,R.drawable.s6,R.drawable.s1,R.drawable.s8,R.drawable.s7,R.drawable.s9,R.drawable.s12,
			R.drawable.s10,R.drawable.s11,R.drawable.s4,R.drawable.s2,R.drawable.s13,R.drawable.s14,R.drawable.s15,R.drawable.s16,
			null,null,null,null,null,null,null,null,null,null,
			null,null,null,null,null,null,null,null,null,null,
			null,null,null,null,null,null,null,null,null,null,
			null,null,
			R.drawable.box130,R.drawable.box131,R.drawable.box132,R.drawable.box133,R.drawable.box134,R.drawable.box135,
			R.drawable.box136,R.drawable.box137,R.drawable.box138,R.drawable.box139,R.drawable.box140,R.drawable.box141,
			R.drawable.box142,R.drawable.box143,R.drawable.box144,R.drawable.box145};


	/**
	 * This flag is static, so it outlives any one activity instance and is shared by all of them.
	 * A newly created FramesActivity sees whatever value the last instance left, unless code
	 * resets it.
	 */
	private static boolean isUICreated = false;

	private Uri 				mSendImageUri;
	private Uri 				tempuri = null;
	/**
	 * Only mBgColor gets an explicit start value, white. The other three counters begin at Java's
	 * default of 0 until they are assigned.
	 */
	private int 				mFrameCount, mPicFrameCount, mFrameNumber,mBgColor = Color.WHITE;
	private float 				mOrientation = 0;

	private QuickAction 		mQuickAction = null;
	/**
	 * The ids of the QuickAction menu items.
	 */
	private final int ID_EDITOR = 1, ID_CHANGE = 2, ID_CANCEL = 4;

	private final String EXTRA_SELECTED_IMAGES_LIST = "selected_images_list";
	private final String EXTRA_FINAL_IMAGE_URI = "final_img_path";
	private final String EXTRA_FRAME_COUNT = "frame_count";
	private final String EXTRA_PIC_FRAME_COUNT = "pic_frame_count";
	private final String EXTRA_FRAME_NUMBER = "frame_number";
	private final int MIN_RESOlUTION_VALUE = 550;
	private final int MAX_RESOlUTION_VALUE = 1000;
	/**
	 * Unlike the neighbouring constants, this one is not final, so it can be reassigned after
	 * construction.
	 */
	private int MIN_DISTANCE = 100;
	private final int BASELINE_HEIGHT = 600;
	private final int BASELINE_WIDTH = 700;
	private final int COLOR_PICKER_BUTTON_TAG = 500, PATTERN_CHANGE_BUTTON_TAG = 501, 
	BORDER_CHANGE_BUTTON_TAG = 502,GRID_CHANGE_BUTTON_TAG = 504, NEXT_BUTTON_TAG = 503, RATIO_BUTTON_TAG = 505;
	private final int REQUEST_EDITED_IMAGE = 5;
	private final int RESULT_EDITED_IMAGE = 9;
	private final int REQUEST_MULTIPLE_IMAGE = 10;
	private final int REQUEST_FULL_SCREEN_ADD_FROM_SHAREKIT = 30;
	private final int ID_ADJUSTOR1 = 5, ID_ADJUSTOR2 = 6, ID_ADJUSTOR3 = 7, ID_ADJUSTOR4 = 8,ID_ADJUSTOR5 = 9,
					  ID_ADJUSTOR1_VERT = 1, ID_ADJUSTOR2_VERT = 2, ID_ADJUSTOR3_VERT = 3, ID_ADJUSTOR4_VERT = 4,
					  ID_ADJUSTOR5_VERT = 5, ID_ADJUSTOR6_VERT = 6, ID_ADJSUSTOR1_HORZ = 10, ID_ADJSUSTOR2_HORZ = 11,
					ID_ADJSUSTOR3_HORZ = 12, ID_ADJSUSTOR4_HORZ = 14, ID_ADJSUSTOR5_HORZ = 15;

	private boolean isFrameAdjust = false;

	private boolean IsNativeAdVisible = false;

	private float 				mLastX, mLastY;
	private int 				dx, dy;
	private float 				mPositionX, mPositionY;
	private GestureDetector 	mGestureDetectorDoubleTap, mGestureDetectorSignleTap;
	private SandboxView 		mSandboxView = null;
	AdmobAds admobAdObject;
	private AdRequest mAdRequest1;
	private int AdjustorVert;
	private int adjustorHorz;
	public SharedPreferences.Editor editor;
	private NativeAd adviewNative;
	String adClicked = "null";
	private Subscription subscriptionObj;

	private int tempWidth;
	boolean gridButtonClicked = false;
	private MaterialDialog dialog;
	/**
	 * This Toast is static, so a single reference is shared by every instance and persists after
	 * an activity is destroyed.
	 */
	private static Toast message;
	Uri imagePaths;
	ArrayList<Uri> tempList = null;

	ImageRemake imageRemake;
	boolean isNativeInstall;

	Uri imageUri;
	Uri uri_pathQ,path;
	ImageCamPicker camPicker;
	private int mCurrentApiVersion;

	private int mMoveF8Width = 0,mMoveF8Height = 0;
	Display display;
	Animation animation;
	/**
	 * An androidx ActivityResultLauncher must be registered before the activity reaches the
	 * STARTED state. Registering it later throws, so it cannot be created lazily from a click
	 * handler.
	 */
	ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;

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
     * Chooses "image" or "images" from max. OK relaunches the picker so the user can choose again;
     * closing the alert otherwise clears the latch so a cell tap opens it.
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
                })
                .setOnCancelListener(dialog -> isImageChosen = false).show();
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
            try (FileInputStream in = new FileInputStream(path)) {
                BitmapFactory.decodeStream(in, null,
                        options);
            }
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
            Bitmap sampledsrcBitmap;
            try (FileInputStream in = new FileInputStream(path)) {
                sampledsrcBitmap = BitmapFactory.decodeStream(in,
                        null, options);
            }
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

    /**
     * Decodes each selected URI in order and places it in the slot with the same 1-based index.
     * Entries that fail to open or decode are removed from the caller's list, so the list
     * afterwards holds only the placed images.
     */
    private void fillFramesWithImages(ArrayList<String> mSelected, int mFrame) {
        for (int i = 1; i <= mSelected.size(); i++) {
        try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(Uri.parse(mSelected.get(i-1)), "r")) {
            tempBmp = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, new BitmapFactory.Options());
            if (tempBmp != null) {
                Log.e("Dynamic width ", tempBmp.getWidth() +" Dynamic height jordan: "+tempBmp.getHeight());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

            // The slot index is stored before setImageInFrame, which is called with only the
            // bitmap.
            mFrameCount = i;
            if (tempBmp != null) {
                setImageInFrame(tempBmp);
            } else {
                // Undecodable images are dropped and the same frame index is retried with the next one
                mSelected.remove(i - 1);
                // The loop bound is re-read from the shrunken list, so a dropped entry never skips
                // a slot or overruns it.
                i--;
                Toast.makeText(getApplicationContext(), "image format not supported", Toast.LENGTH_SHORT).show();
            }
            // Reset so a failed open on the next pass leaves null and is dropped, rather than
            // reusing this bitmap.
            tempBmp = null;
        }
    }

    /**
     * Builds the picker icons for frames with the same slot count (mFrameNumber). Tags are
     * 1-based; unknown counts offer only the current frame.
     */
    void operationOnGridWithSameFrameCount() {
        // Cleared first so repeated calls don't duplicate tags.
        frameTags.clear();
        switch (mFrameNumber) {
            case 1:
                frameTags.add(1);
                for (int i = 37; i < 46; i++)
                    frameTags.add(i);
                for (int i = 55; i < 78; i++)
                    frameTags.add(i);
                break;

            case 2:
                frameTags.add(2);
                frameTags.add(3);
                break;

            case 3:
                for (int i = 4; i < 8; i++)
                    frameTags.add(i);
                for (int i = 86; i < 92; i++)
                    frameTags.add(i);
                for (int i = 94; i < 98; i++)
                    frameTags.add(i);
                break;

            case 4:
                for (int i = 8; i < 20; i++)
                    frameTags.add(i);
                break;

            case 5:
                frameTags.add(21);
                frameTags.add(25);
                for (int i = 82; i < 86; i++)
                    frameTags.add(i);
                frameTags.add(92);
                frameTags.add(93);
                break;

            case 6:
                for (int i = 22; i < 28; i++) {
                    // Tag 25 is listed under five slots, not here.
                    if (i != 25)
                        frameTags.add(i);
                }
                for (int i = 31; i < 35; i++)
                    frameTags.add(i);
                break;

            case 7:
                frameTags.add(20);
                for (int i = 130; i <= 133; i++)
                    frameTags.add(i);
                break;

            case 8:
                for (int i = 134; i <= 140; i++)
                    frameTags.add(i);
                break;

            case 9:
                frameTags.add(35);
                for (int i = 141; i <= 145; i++)
                    frameTags.add(i);
                break;

            default:
                frameTags.add(mPicFrameCount);
                break;
        }

            int size=frameTags.size();

            for(int l=0;l<size;l++){
            View view = getLayoutInflater().inflate(R.layout.gallery_bg_layout, null);
            ImageView secondLayout = (ImageView) view.findViewById(R.id.bg_icon_iv);

            // Frame icon ids are offset past the pattern grid ids
            secondLayout.setId(smallPatternGrids.length+frameTags.get(l));
            // Tag 1 maps to frameTagRes[0].
            secondLayout.setImageResource(frameTagRes[frameTags.get(l) - 1]);

            secondLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Frame switching is ignored while the native ad is shown.
                    if (IsNativeAdVisible)
                        return;

                    gridButtonClicked = false;
                    resetLayoutWidths();

                    // Holds the images taken out of the current layout so they survive the
                    // rebuild. A null entry means an empty slot.
                    final SandboxView[] childs = new SandboxView[mFrameNumber];

                    // Masked frames keep their image inside the mask layout instead of the frame itself
                    for (int i = 1; i <= mFrameNumber;i++) {
                        int id = getResources().getIdentifier("frame" + i, "id", getPackageName());
                        FrameLayout frame = (FrameLayout) findViewById(id);

                        // Tags 82–129 show slot 3 through the mask layout, and tags 37–81 show
                        // every slot through it. Their image is the mask's second child.
                        if (mPicFrameCount >= 82 && mPicFrameCount < 130 && i == 3) {
                            if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                                final SandboxView temp = (SandboxView) mMaskLayout.getChildAt(1);

                                // The old mask is cleared because the new frame supplies its own
                                // mask below.
                                temp.setMaskBitmap(null);

                                childs[i - 1] = temp;

                                mMaskLayout.removeAllViews();
                            }
                        } else if (mPicFrameCount > 36 && mPicFrameCount < 82) {
                            if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                                final SandboxView temp = (SandboxView) mMaskLayout.getChildAt(1);

                                temp.setMaskBitmap(null);

                                childs[i - 1] = temp;

                                mMaskLayout.removeAllViews();
                            }
                        } else {
                            if (frame.getChildAt(0) instanceof SandboxView) {
                                final SandboxView temp = (SandboxView) frame.getChildAt(0);

                                childs[i - 1] = temp;

                                frame.removeViewAt(0);
                            }
                        }
                    }



                    // Must run only after the images are detached above, or they would be
                    // discarded with the old frame.
                    mMainFrameLayout.removeAllViews();

                    mPicFrameCount = view.getId()-smallPatternGrids.length;

                    // The frame must exist before AddBorder and before the frame{i} ids are looked
                    // up again.
                    AddFrame();
                    AddBorder(mBorderWidth);

                    // Recounts the images placed in the mask layout.
                    mCount = 0;
                    for (int i = 1; i <= mFrameNumber; i++) {
                        int id = getResources().getIdentifier("frame" + i, "id", getPackageName());
                        FrameLayout frame = (FrameLayout) findViewById(id);

                        if (childs[i - 1] != null) {

                            if (mPicFrameCount >= 82 && mPicFrameCount < 130 && i == 3) {
                                setMaskBackground();

                                childs[i - 1].setMaskBitmap(mMaskLayout.getMaskBitmap());
                                mMaskLayout.addView(childs[i - 1]);
                                mMaskLayout.setOnClickListener(null);
                                mFrameLayout3.setOnClickListener(null);
                                mCount++;

                            } else if (mPicFrameCount > 36 && mPicFrameCount < 82) {

                                setMaskBackground();

                                childs[i - 1].setMaskBitmap(mMaskLayout.getMaskBitmap());
                                mMaskLayout.addView(childs[i - 1]);
                                mMaskLayout.setOnClickListener(null);
                                mFrameLayout1.setOnClickListener(null);
                                mCount++;
                            } else {
                                mFrameCount = i;
                                // Plain slots are rebuilt from the bitmap through the normal
                                // placement path.
                                setImageInFrame(childs[i - 1].getBitmap());
                            }

                            // A filled plain slot gets a white background. This applies to tags up
                            // to 36 or from 130, and to tags 82–97 other than slot 3.
                            if (mPicFrameCount <= 36 || mPicFrameCount >= 130
                                    || mPicFrameCount >= 82 && mPicFrameCount <= 97 && i != 3) {
                                frame.setBackgroundColor(Color.WHITE);
                            }
                        }
                    }

                    // For mask frames a non-white colour goes through the border mask layout. For
                    // other frames white is left as the layout already has it.
                    if (mPicFrameCount >= 82 && mPicFrameCount < 130) {
                        if(mBgColor == Color.WHITE){
                            mMainFrameLayout.setBackgroundColor(Color.WHITE);
                        }else{
                            mBorderMaskLayout.setmColor(mBgColor);
                            mBorderMaskLayout.applyColor();
                        }

                    } else {
                        if(mBgColor != Color.WHITE){
                            mMainFrameLayout.setBackgroundColor(mBgColor);
                        }
                    }

                    // A pattern is re-applied only to the border of mask frames.
                    if (isPatternApply && mPicFrameCount >= 82 && mPicFrameCount < 130) {
                        changeBorderForMaskFrame(mBorderWidth);
                    }


                }
            });

            mGridLayout.addView(view);
        }

    }

    /**
     * Clears slots past the number of selected images. If there are as many images as slots,
     * nothing runs.
     */
    private void vacantFrames() {
        for (int i = selectedImages.size()+1; i <= mFrameNumber; i++) {
            int id = getResources().getIdentifier("frame" + i, "id", getPackageName());
            FrameLayout frameLayout = (FrameLayout) findViewById(id);

            if (mPicFrameCount >= 82 && mPicFrameCount < 130 && i == 3) {
                if(mMaskLayout.getChildAt(1) instanceof SandboxView){
                    // The mask slot gets its placeholder back. It is re-armed for click and touch
                    // so an image can be picked into it again.
                    mMaskImageView2.setImageResource(R.color.framebg);

                    mMaskLayout.removeViewAt(1);

                    frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                    mMaskLayout.setOnClickListener(this);
                    mMaskLayout.setOnTouchListener(this);
                }
            } else if (mPicFrameCount > 36 && mPicFrameCount < 82) {
                if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                    mMaskImageView2.setImageResource(R.color.framebg);

                    mMaskLayout.removeViewAt(1);

                    frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                    mMaskLayout.setOnClickListener(this);
                    mMaskLayout.setOnTouchListener(this);
                }
            } else {
                if (frameLayout.getChildAt(0) instanceof SandboxView) {
                    frameLayout.removeViewAt(0);

                    frameLayout.setBackgroundColor(getResources().getColor(R.color.framebg));

                }
            }
        }
    }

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

                mFrameNumber = 3;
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

                // This code is identical to case 28 apart from the layout, so a change to one of
                // them may be needed in the other.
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
  @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Three outcomes: a count in [36, 130) routes touches into the mask cells; any other count
        // drags frame borders only while no ratio is applied; otherwise a toast is shown and the
        // touch is refused.
        if((mPicFrameCount >= 36 && mPicFrameCount < 130) || mRatioApplied == false) {
            if ((mPicFrameCount >= 36 && mPicFrameCount < 130)) {
                Rect maskFrameRect = new Rect();
                // Only counts 37..97 route touches; 36 and 98..129 fall through and return false.
                if(mPicFrameCount >= 37 && mPicFrameCount <= 97){
                    // Action 0 is ACTION_DOWN. The position is captured only here, so every later
                    // event of the same gesture goes to the cell chosen at the down point.
                    if(event.getAction()==0) {
                        mPositionX = event.getX();
                        mPositionY = event.getY();
                    }
                    if(view.getId() == (R.id.maskFrame)){
                        if(mMaskLayout.getChildCount() > 1){
                            if(mMaskLayout.getChildAt(1) instanceof SandboxView){
                                mMaskLayout.getGlobalVisibleRect(maskFrameRect);
                                // Split at half the mask's visible width. With more than three
                                // frames the height is split too: top-left 1, top-right 2,
                                // bottom-left 4, bottom-right 5. Otherwise only left 1 and right 2
                                // are used.
                                if(mPositionX > (maskFrameRect.width()/2)){
                                    if(mFrameNumber > 3){
                                        if(mPositionY > (maskFrameRect.height()/2))
                                            dispatchEventToView(mFrameLayout5, event);
                                        else
                                            dispatchEventToView(mFrameLayout2, event);
                                    }else{
                                        dispatchEventToView(mFrameLayout2, event);
                                    }
                                }else{
                                    if(mFrameNumber > 3){
                                        if(mPositionY > (maskFrameRect.height()/2))
                                            dispatchEventToView(mFrameLayout4, event);
                                        else
                                            dispatchEventToView(mFrameLayout1, event);
                                    }else{
                                        dispatchEventToView(mFrameLayout1, event);
                                    }
                                }
                                // The event is consumed only when child 1 is a SandboxView;
                                // otherwise false is returned and the rest of the gesture is not
                                // delivered here.
                                return true;
                            }else{
                                return false;
                            }
                        }
                    }
                }
                // This is also reached when the view is not the mask frame or the mask has at most
                // one child.
                return false;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The anchor is set only on down and never advanced on move, so move
                        // distances are cumulative from the touch start, not per event.
                        mLastX = event.getX();
                        mLastY = event.getY();
                        isFrameAdjust = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float mMoveDistanceX = event.getX() - mLastX;
                        float mMoveDistanceY = event.getY() - mLastY;
                        float mCurrentPositionX = event.getX();
                        float mCurrentPositionY = event.getY();
                        // Sizes of frames 1–8 are read before adjustFrame runs, so they hold the
                        // pre-move dimensions for this step.
                        if (mFrameLayout1 != null) {
                            mMoveF1Width = mFrameLayout1.getWidth();
                            mMoveF1Height = mFrameLayout1.getHeight();
                        }
                        if (mFrameLayout2 != null) {
                            mMoveF2Width = mFrameLayout2.getWidth();
                            mMoveF2Height = mFrameLayout2.getHeight();
                        }
                        if (mFrameLayout3 != null) {
                            mMoveF3Width = mFrameLayout3.getWidth();
                            mMoveF3Height = mFrameLayout3.getHeight();
                        }
                        if (mFrameLayout4 != null) {
                            mMoveF4Width = mFrameLayout4.getWidth();
                            mMoveF4Height = mFrameLayout4.getHeight();
                        }
                        if (mFrameLayout5 != null) {
                            mMoveF5Width = mFrameLayout5.getWidth();
                            mMoveF5Height = mFrameLayout5.getHeight();
                        }
                        if (mFrameLayout6 != null) {
                            mMoveF6Width = mFrameLayout6.getWidth();
                            mMoveF6Height = mFrameLayout6.getHeight();
                        }
                        if (mFrameLayout7 != null) {
                            mMoveF7Width = mFrameLayout7.getWidth();
                            mMoveF7Height = mFrameLayout7.getHeight();
                        }
                        if (mFrameLayout8 != null) {
                            mMoveF8Width = mFrameLayout8.getWidth();
                            mMoveF8Height = mFrameLayout8.getHeight();
                        }

                        // The (int) cast truncates toward zero, e.g. 12.7 becomes 12 and -3.9
                        // becomes -3.
                        adjustFrame(view, (int) mMoveDistanceX, (int) mMoveDistanceY,mCurrentPositionX, mCurrentPositionY, mLastX, mLastY);
                        break;
                    case MotionEvent.ACTION_UP:
                        isFrameAdjust = false;
                        // This is the total drag of the finished gesture, measured from the down
                        // point.
                        dx = (int) (event.getX() - mLastX);
                       dy = (int) (event.getY() - mLastY);
                        mLastProgress = mBorderWidth;

                        // All nine sizes are recorded after the drag ends, as the new baseline.
                        if (mFrameLayout1 != null) {
                            mLatestWidth1 = mFrameLayout1.getWidth();
                            mLatestHeight1 = mFrameLayout1.getHeight();
                        }
                        if (mFrameLayout2 != null) {
                            mLatestWidth2 = mFrameLayout2.getWidth();
                            mLatestHeight2 = mFrameLayout2.getHeight();
                        }
                        if (mFrameLayout3 != null) {
                            mLatestWidth3 = mFrameLayout3.getWidth();
                            mLatestHeight3 = mFrameLayout3.getHeight();
                        }
                        if (mFrameLayout4 != null) {
                            mLatestWidth4 = mFrameLayout4.getWidth();
                            mLatestHeight4 = mFrameLayout4.getHeight();
                        }
                        if (mFrameLayout5 != null) {
                            mLatestWidth5 = mFrameLayout5.getWidth();
                            mLatestHeight5 = mFrameLayout5.getHeight();
                        }
                        if (mFrameLayout6 != null) {
                            mLatestWidth6 = mFrameLayout6.getWidth();
                            mLatestHeight6 = mFrameLayout6.getHeight();
                        }
                        if (mFrameLayout7 != null) {
                            mLatestWidth7 = mFrameLayout7.getWidth();
                            mLatestHeight7 = mFrameLayout7.getHeight();
                        }
                        if (mFrameLayout8 != null) {
                            mLatestWidth8 = mFrameLayout8.getWidth();
                            mLatestHeight8 = mFrameLayout8.getHeight();
                        }
                        if (mFrameLayout9 != null) {
                            mLatestWidth9 = mFrameLayout9.getWidth();
                            mLatestHeight9 = mFrameLayout9.getHeight();
                        }
                        break;
                }
                // Returning true for every action, ACTION_DOWN included, keeps MOVE and UP events
                // coming to this listener.
                return true;
            }
        }else{
            // The toast is held statically and the previous one is cancelled, so repeated touches
            // replace the message instead of queuing copies.
            if(message != null){
                message.cancel();
            }
            message = Toast.makeText(getApplicationContext()," Can't Adjust Frame" +
                    " While Applying Ratio", Toast.LENGTH_SHORT);
            message.show();
            return false;
        }
    }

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

    /*....................................

     SECTION: MOVE FRAME ADJUSTORS
     
    ....................................*/

    /**
     * Moves the indicated frame adjustor according to the current picture frame count. Crossing
     * adjustors are recentred on the middle of the given frames.
     * @param adjustor
     * @param dX Change in x
     * @param dY Change in y.
     */
    private void moveAdjustor(FrameLayout frame1,
                              View adjustor,
                              int dX,
                              int dY,
                              int deltaCost1,
                              FrameLayout frame2,
                              FrameLayout frame3) {

        // For the adjustor being dragged, the caller passes the frames its crossing adjustors
        // should be centred on. frame1 feeds frame1CentreTop and frame1CentreLeft, frame2 feeds
        // frame2CentreTop and frame2CentreLeft, and frame3 feeds only frame3CentreTop. Which
        // crossing adjustor uses which frame differs per layout and per dragged id, so the frames
        // must be chosen for that pair and not fixed per layout.
        int frame1CentreTop,frame1CentreLeft;  // Top and left margins that centre an adjustor on frame1
        // A null frame yields 0 here, so any crossing adjustor that the case assigns
        // frame1CentreTop or frame1CentreLeft to is placed at a margin of 0. getTop and the other
        // bounds report the last completed layout pass, so these centres reflect frame positions
        // before this call's margin change is laid out.
        if(frame1 != null){
            // The frame centre minus half the dragged adjustor's size. Example: top 120, bottom 360
            // and adjustor height 30 give frame1CentreTop = 120 + 240/2 - 15 = 225. Integer
            // division truncates, so a height of 31 also subtracts 15. The size used is that of the
            // adjustor being dragged, not of the crossing one that receives the margin, so the
            // centring holds only while both share that dimension.
            frame1CentreTop = frame1.getTop() + (frame1.getBottom() - frame1.getTop())/2 - adjustor.getHeight()/2;
            frame1CentreLeft = frame1.getLeft() + (frame1.getRight() - frame1.getLeft())/2 - adjustor.getWidth()/2;
        }
        else {frame1CentreTop=0;frame1CentreLeft=0;}
        int frame2CentreTop, frame2CentreLeft; // Needed for moving two adjustors together

        // frame2CentreTop and frame2CentreLeft let a single drag place two crossing adjustors on
        // different frames. For example, in layouts 20 and 130 one group takes frame1CentreLeft and
        // another takes frame2CentreLeft.
        if(frame2 != null){
            frame2CentreTop = frame2.getTop() + (frame2.getBottom() - frame2.getTop())/2 - adjustor.getHeight()/2;
            frame2CentreLeft = frame2.getLeft() + (frame2.getRight() - frame2.getLeft())/2 - adjustor.getWidth()/2;
        }
        else {frame2CentreTop=0;frame2CentreLeft=0;}

        int frame3CentreTop;
        
        // frame3 contributes only a top margin. frame3CentreTop is read only by layout 35, when id
        // 10 is dragged.
        if(frame3 != null){
            frame3CentreTop = frame3.getTop() + (frame3.getBottom() - frame3.getTop())/2 - adjustor.getHeight()/2;
        }
        else {frame3CentreTop=0;}

        // mPicFrameCount selects the coupling rules for one layout. Only 2 to 27, 31 to 35 and 130
        // to 145 are handled. Any other value falls through the switch and nothing moves. Within a
        // case, vertical ids 1 to 6 take only dX on leftMargin, and horizontal ids 10, 11, 12, 14
        // and 15 take only dY on topMargin, so the other delta is ignored. An id that a case does
        // not test is left where it is.
        switch(mPicFrameCount){
            // Layout 2 has a single vertical adjustor and nothing crosses it.
            case 2:
                if(adjustor.getId() == 1){
                    // leftMargin is not clamped here, so any bound on the drag has to come from
                    // the dX the caller passes.
                    adjustor1Params_vert.leftMargin+= dX;
                    // Changing the margin field alone is not laid out; passing the params back
                    // through setLayoutParams requests the relayout. The same params object is
                    // reused on every drag, so leftMargin is the running sum of all dX applied to
                    // this adjustor.
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                break;
            // Layout 3 has a single horizontal adjustor and nothing crosses it.
            case 3:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Two vertical adjustors, each moved on its own.
            case 4:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); // Vertical
                }

                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); // Vertical
                }
                break;
            // Ids 1 and 10 cross here, and dragging either one recentres the other on frame1.
            // Dragging id 10 sets mAdjustorVert1's top, and dragging id 1 sets mAdjustorHorz1's
            // left.
            case 5:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    // The crossing adjustor receives an absolute margin, not a delta. Its topMargin
                    // is replaced by frame1CentreTop, while its leftMargin, where it was last
                    // dragged to, is kept because the same params object holds both.
                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Only the vertical drag recentres here. Dragging id 10 leaves mAdjustorVert1's top
            // margin as it was.
            case 6:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin += dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin = frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin += dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal
                }
                break;
            // Ids 1 and 10 are coupled the same way as in layout 5.
            case 7:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Same coupling as layouts 5 and 7.
            case 8:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Both horizontals, ids 10 and 11, recentre mAdjustorVert1 on frame1. Dragging id 1
            // recentres horz2, not horz1.
            case 9:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }

                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Layout 5's coupling, plus a second vertical, id 2, that moves alone.
            case 10:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Ids 1 and 10 cross as in layout 5, and id 11 moves alone.
            case 11:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Here id 2, not id 1, recentres mAdjustorHorz1. Ids 1 and 10 move with no coupling.
            case 12:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Dragging id 1 puts both horz1 and horz2 on the same frame1 centre frame1CentreLeft.
            // Id 10 recentres vert1, and id 11 moves alone.
            case 13:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Like layout 13, but dragging either horizontal recentres nothing.
            case 14:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Dragging id 10 gives both verticals the same top frame1CentreTop. The verticals
            // themselves move alone.
            case 15:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); // Vertical
                }

                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); // Vertical
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Either vertical recentres horz1 on frame1, and id 10 gives both verticals the same
            // top frame1CentreTop.
            case 16:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Three vertical adjustors, each moved alone.
            case 17:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            case 18:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); // Horizontal
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz); // Horizontal

                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                    adjustor1Params_vert.topMargin=frame1CentreTop;
                }
                break;
            // Id 1 recentres horz1, and id 2 moves alone.
            case 19:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    // Frames are used crosswise here: frame1 centres vert2 and frame2 centres
                    // vert1. The frame order the caller passes for id 10 must match this.
                    adjustor1Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); // Vertical
                }
                break;
            // Every adjustor feeds a crossing one here. vert2 is set to frame2CentreTop when id 10
            // is dragged but to frame1CentreTop when id 11 is dragged, so frame1 and frame2 stand
            // for different frames depending on the dragged id. The same holds for horz2, which
            // takes frame2CentreLeft from id 1 and frame1CentreLeft from id 2.
            case 20:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Like layout 20, except that dragging id 1 recentres only horz1.
            case 21:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Id 1 places horz1 at frame1CentreLeft and horz2 at frame2CentreLeft, and id 10 gives
            // both verticals the same top frame1CentreTop. Ids 2 and 11 move alone.
            case 22:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); // vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Id 2 places horz2 at frame1CentreLeft and horz3 at frame2CentreLeft. Id 11 recentres
            // vert2, and id 12 moves alone.
            case 23:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);
                }
                break;
            // Id 11 sets vert2 to frame1CentreTop, while id 10 sets vert2 to frame1CentreTop and
            // vert1 to frame2CentreTop, so frame1 means a different frame for each of the two
            // horizontals.
            case 24:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    // As in layout 19, when id 10 is dragged, frame2 centres vert1 and frame1
                    // centres vert2.
                    adjustor1Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Same as layout 24, except that dragging id 1 recentres horz2 rather than horz1.
            case 25:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    // In this layout id 1 recentres horz2, not horz1.
                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    // Crosswise again: frame2 centres vert1 and frame1 centres vert2 when id 10 is
                    // dragged.
                    adjustor1Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }

                break;
            // Like layout 13, with a second horizontal, id 11, that moves alone.
            case 26:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                }
                break;
            // Id 10 gives both verticals the same top frame1CentreTop, id 1 recentres horz1, and id
            // 2 moves alone.
            case 27:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }

                break;
            // Dragging id 1 lines up three horizontals on frame1's centre. Id 10 recentres vert1,
            // and ids 11 and 12 move alone.
            case 31:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);

                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);
                }
                break;
            // Id 10 gives all three verticals the same top frame1CentreTop. Only id 2 recentres a
            // horizontal, and ids 1 and 3 move alone.
            case 32:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Here id 11, not id 10, recentres mAdjustorVert1. Id 1 lines up three horizontals on
            // frame1CentreLeft.
            case 33:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);
                }
                break;
            // Like layout 32, except that id 1 recentres horz1 and id 2 moves alone.
            case 34:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // This layout uses all three frames. Ids 2 and 3 both put horz4 on frame2's centre, so
            // the caller has to supply frame2 for either drag. Id 14 sets vert3 from frame1 and
            // vert4 from frame2.
            case 35:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    // horz4 is shared with id 3 below; both set it from frame2CentreLeft.
                    adjustor4Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);

                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                    adjustor3Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);

                    adjustor4Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);

                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    // This is the only use of frame3CentreTop. frame1 and frame2 already centre
                    // vert2 and vert3, so frame3 centres vert1.
                    adjustor1Params_vert.topMargin=frame3CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);

                }
                if(adjustor.getId() == 14){
                    adjustor4Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor4Params_horz); // horizontal

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                }
                break;
            // Id 1 places horz1 to horz3 on frame1CentreLeft and horz4 and horz5 on
            // frame2CentreLeft. Id 14 is the only horizontal that recentres a vertical.
            case 130:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);

                    adjustor4Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);

                    adjustor5Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz5.setLayoutParams(adjustor5Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 14){
                    adjustor4Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor4Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 15){
                    adjustor5Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor5Params_horz);
                }
                break;
            // Ids 1 and 2 both recentre horz1, and id 3 recentres horz2. Id 10 sets vert1 and vert2
            // to frame1CentreTop and vert3 to frame2CentreTop, while id 11 sets vert3 to
            // frame1CentreTop.
            case 131:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Ids 1 and 2 both recentre horz1. Id 10 sets vert1 and vert2, and id 11 sets vert3
            // and vert4, all to frame1CentreTop. Ids 3 and 4 move alone.
            case 132:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);
                }
                break;
            // Ids 10 and 11 both set vert1 and vert2 to the same frame1CentreTop, so whichever
            // horizontal moves last decides their top.
            case 133:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Id 10 sets vert1 and vert2, and id 12 sets vert3 and vert4, all to frame1CentreTop.
            // Id 11 and ids 2 to 4 move alone.
            case 134:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);
                }
                break;
            // Id 10 sets vert1 and vert2, id 11 sets vert3, id 1 recentres horz1, and id 2
            // recentres horz2. Id 3 moves alone.
            case 135:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Id 1 puts horz1 and horz2 on frame1CentreLeft. Id 10 sets vert1 and vert2, and id 11
            // sets vert3. Ids 2 and 3 move alone.
            case 136:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Five verticals. Id 10 sets vert1 and vert2 to frame1CentreTop and vert3 to
            // frame2CentreTop. Id 11 sets vert3 to frame1CentreTop and vert4 and vert5 to
            // frame2CentreTop. vert3 therefore takes frame2 from one horizontal and frame1 from the
            // other.
            case 137:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);
                }
                if(adjustor.getId() == 5){
                    adjustor5Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor5Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor5Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);
                }
                break;
            // The adjustors form a chain: each vertical N places horzN on frame1CentreLeft and the
            // next horizontal on frame2CentreLeft. Ids 10, 11 and 12 recentre the vertical of the
            // same number, and id 14 moves alone.
            case 138:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz); //Horizontal

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                    adjustor3Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);

                    adjustor4Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 14){
                    adjustor4Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor4Params_horz);
                }
                break;
            // Id 10 gives all three verticals the same top frame1CentreTop. Only id 1 recentres a
            // horizontal.
            case 139:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Id 1 lines up three horizontals on frame1CentreLeft, and only id 10 recentres a
            // vertical.
            case 140:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz); //Horizontal
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz); //Horizontal
                }
                break;
            // Id 1 puts horz1 and horz2 on frame1CentreLeft, and id 10 gives both verticals the
            // same top frame1CentreTop. Ids 2 and 11 move alone.
            case 141:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                }
                break;
            // Ids 1 and 2 both recentre horz1. Id 10 sets vert2, vert3 and vert4 to frame1CentreTop
            // but leaves vert1 as it was. Ids 3 and 4 move alone.
            case 142:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor4Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);
                }
                break;
            // Six verticals. Ids 4 and 5 both recentre horz2, and id 1 recentres horz1. Id 10 sets
            // vert1 to vert3 from frame1 and vert4 and vert5 from frame2. Id 11 sets vert4 and
            // vert5 from frame1 and vert6 from frame2. So the frame behind vert4 and vert5 depends
            // on which horizontal is dragged.
            case 143:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert); //Vertical

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 5){
                    adjustor5Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor5Params_vert); //Vertical

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 6){
                    adjustor6Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor6Params_vert); //Vertical

                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor5Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);

                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor4Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor5Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);

                    adjustor6Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert6.setLayoutParams(adjustor6Params_vert);

                }
                break;
            // Id 10 sets vert1 to vert3, and id 11 sets vert4 and vert5, all to frame1CentreTop.
            // Only ids 1 and 2 recentre a horizontal.
            case 144:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); //Vertical

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert); //Vertical
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert); //Vertical
                }
                if(adjustor.getId() == 5){
                    adjustor5Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor5Params_vert); //Vertical
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor4Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor5Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);
                }
                break;
            // Id 10 sets vert1 to frame1CentreTop and vert2 and vert3 to frame2CentreTop, while id
            // 11 sets vert2 and vert3 to frame1CentreTop. Id 1 places horz1 on frame1CentreLeft and
            // horz2 on frame2CentreLeft, and id 2 places horz2 on frame1CentreLeft.
            case 145:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=frame2CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame2CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=frame1CentreLeft;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=frame1CentreTop;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                break;
        }
    }

    /**
     * Touches go to the SandboxView when the slot holds one, otherwise to the frame itself.
     */
    private void dispatchEventToView(FrameLayout frameLayout, MotionEvent motionEvent) {
        if (frameLayout.getChildAt(0) instanceof SandboxView) {
            frameLayout.getChildAt(0).dispatchTouchEvent(motionEvent);
        } else {
            frameLayout.dispatchTouchEvent(motionEvent);
        }
    }

    @Override
    public void onClick(View view) {

        // Taps on slots are ignored while the native ad is showing or a frame is being adjusted.
        if (IsNativeAdVisible) {
            return;
        }

        if (isFrameAdjust) {
            return;
        }

        Rect rect = new Rect();

        // mFrameCount is a 1-based slot index. The edit result later replaces
        // selectedImages[mFrameCount - 1], so it must be set before the picker or editor opens.
        // Example: frame3 gives index 2.
        if (view.getId() == R.id.frame1) {
            mFrameCount = 1;
            if (!(mFrameLayout1.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame2) {
            mFrameCount = 2;
            if (!(mFrameLayout2.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.maskFrame) {
            // Zero and negative positions skip the mask lookup and fall through to slot 3, so a
            // mask pixel is only read for a touch strictly inside the top-left corner.
            if ((int) mPositionX > 0 && (int) mPositionY > 0) {
                // getPixel throws for coordinates outside the bitmap, so both axes are
                // bounds-checked first; a touch past the mask edge also selects slot 3.
                if (mPositionY < mMaskLayout.getMaskBitmap().getHeight() && mPositionX < mMaskLayout.getMaskBitmap().getWidth()) {
                    // A transparent mask pixel means the touch landed in an outer slot. Its half
                    // of the layout picks the slot: the right half gives 2, the left half gives 1,
                    // and with more than three frames the lower half gives 5 or 4. Example: rect
                    // 800x800, touch (600, 500), mFrameNumber 4 gives slot 5.
                    if (mMaskLayout.getMaskBitmap().getPixel((int) mPositionX, (int) mPositionY) == Color.TRANSPARENT) {
                        mMaskLayout.getGlobalVisibleRect(rect);
                        if (mPositionX > rect.width() / 2) {
                            if (mFrameNumber > 3) {
                                if (mPositionY > rect.height() / 2) {
                                    mFrameCount = 5;
                                } else {
                                    mFrameCount = 2;
                                }
                            } else {
                                mFrameCount = 2;
                            }
                        } else {
                            if (mFrameNumber > 3) {
                                if (mPositionY > rect.height() / 2) {
                                    mFrameCount = 4;
                                } else {
                                    mFrameCount = 1;
                                }
                            } else {
                                mFrameCount = 1;
                            }
                        }
                        FrameLayout frame;
                        // Only slots 1, 2, 4 and 5 can be reached from the branches above; any
                        // other value leaves frame null.
                        switch (mFrameCount) {
                            case 1:
                                frame = mFrameLayout1;
                                break;
                            case 2:
                                frame = mFrameLayout2;
                                break;
                            case 4:
                                frame = mFrameLayout4;
                                break;
                            case 5:
                                frame = mFrameLayout5;
                                break;
                            default:
                                frame = null;
                                break;
                        }
                        // Slot 3 always reopens the picker. The outer slots open it only while
                        // they do not yet hold a SandboxView.
                        if (mFrameCount == 3 || (frame != null && !(frame.getChildAt(0) instanceof SandboxView))) {
                            getImages(0);
                        }
                    } else {
                        mFrameCount = 3;
                        getImages(0);
                    }
                } else {
                    mFrameCount = 3;
                    getImages(0);
                }
            } else {
                mFrameCount = 3;
                getImages(0);
            }
        } else if (view.getId() == R.id.maskFrame1) {
            if ((int) mPositionX > 0 && (int) mPositionY > 0) {
                if (mPositionY < mMaskLayout.getMaskBitmap().getHeight() && mPositionX < mMaskLayout.getMaskBitmap().getWidth()) {
                    // A transparent pixel on this layout means the touch fell outside the image
                    // area, so no slot is chosen.
                    if (mMaskLayout.getMaskBitmap().getPixel((int) mPositionX, (int) mPositionY) == Color.TRANSPARENT) {
                        return; // Don't apply image in FrameLayout
                    }
                }
            }

            mFrameCount = 1;
            getImages(0);

        } else if (view.getId() == R.id.frame3) {
            mFrameCount = 3;
            if (!(mFrameLayout3.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame4) {
            mFrameCount = 4;
            if (!(mFrameLayout4.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame5) {
            mFrameCount = 5;
            if (!(mFrameLayout5.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame6) {
            mFrameCount = 6;
            if (!(mFrameLayout6.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame7) {
            mFrameCount = 7;
            if (!(mFrameLayout7.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame8) {
            mFrameCount = 8;
            if (!(mFrameLayout8.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame9) {
            mFrameCount = 9;
            if (!(mFrameLayout9.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        }
    }

    public void ButtonClick(View view) {


        if (IsNativeAdVisible) {
            return;
        }

        // Each button's tag must hold a number; 500 to 505 select the action, and other numbers do
        // nothing.
        switch (Integer.parseInt(view.getTag().toString())) {
            case 500:
                // Every panel is hidden before the color dialog opens.
                mRatioApplied = false;
                if (mMainGalleryLayout.getVisibility() == View.VISIBLE)
                    mMainGalleryLayout.setVisibility(View.GONE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);

                colorPicker();
                break;
            case 501:
                mRatioApplied = false;
                mMainFrameLayout.setOnClickListener(this);
                mMainFrameLayout.setOnTouchListener(this);
                mMainGalleryLayout.setVisibility(View.VISIBLE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);

                // 501, 502, 504 and 505 each hide the other panels and toggle their own panel, so
                // a second tap closes it.
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE) {
                    mPatternGalleryLayout.setVisibility(View.GONE);
                } else {
                    mPatternGalleryLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 502:
                mRatioApplied = false;
                mMainFrameLayout.setOnClickListener(this);
                mMainFrameLayout.setOnTouchListener(this);
                mMainGalleryLayout.setVisibility(View.VISIBLE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);

                if (mSeekbarLayout.getVisibility() == View.VISIBLE) {
                    mSeekbarLayout.setVisibility(View.GONE);
                } else {
                    mSeekbarLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 503:
                if (mMainGalleryLayout.getVisibility() == View.VISIBLE)
                    mMainGalleryLayout.setVisibility(View.GONE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);

                // Saving is allowed only once mCount reaches the number of slots in the layout.
                if (mCount >= mFrameNumber) {
                    // The flag stays set after the first save, so repeated taps do not save twice
                    // or open ShareActivity again.
                    if (nextButtonClick) return;
                    nextButtonClick = true;
                    // remove border from frame
                    hideAllAdjustor();
                    disableAllGalleryLayouts();

                    // The drawing cache must be enabled before getDrawingCache returns the
                    // rendered layout. It is destroyed only after saveTemp has written that
                    // bitmap.
                    mMainFrameLayout.setDrawingCacheEnabled(true);
                    mFinalBitmap = mMainFrameLayout.getDrawingCache();
                    SaveBitmapInStorage saveBitmapInStorage = new SaveBitmapInStorage(FramesActivity.this);
                    imagePaths = saveBitmapInStorage.saveTemp(mFinalBitmap, true);

                    mMainFrameLayout.destroyDrawingCache();

                    Intent intent = new Intent(FramesActivity.this, ShareActivity.class);

                    intent.setData(imagePaths);

                    startActivity(intent);

                } else {
                    Toast.makeText(getApplicationContext(), "Please fill all the images.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 504:
                mMainFrameLayout.setOnClickListener(this);
                mMainFrameLayout.setOnTouchListener(this);
                mMainGalleryLayout.setVisibility(View.VISIBLE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);

                if (mGridLayout.getVisibility() == View.VISIBLE) {
                    mGridLayout.setVisibility(View.GONE);
                } else {
                    mGridLayout.setVisibility(View.VISIBLE);
                    mRatioApplied = false;
                }
                break;

            case 505:
                mMainGalleryLayout.setVisibility(View.VISIBLE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);

                // mRatioApplied is true only while the ratio gallery is open.
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE) {
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                    mRatioApplied = false;
                } else {
                    mFrameRatiosGalleryLayout.setVisibility(View.VISIBLE);
                    mRatioApplied = true;
                    gridButtonClicked = false;
                }

        }
    }

    /**
     * Opens ShareActivity with the given path as its data Uri.
     */
    private void shareuri(String imagePath) {

        imageUri = Uri.parse(imagePath);

        Intent intent = new Intent(FramesActivity.this, ShareActivity.class);
        intent.setData(imageUri);
        startActivity(intent);

    }

    private void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (final IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        // The canonical path is tried first. If it matched no rows and differs from the absolute
        // path, the absolute path is tried, since the stored DATA value may be either form.
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    protected void colorPicker() {

        // initialColor is the initially-selected color to be shown in the rectangle on the left of the arrow.
        // for example, 0xff000000 is black, 0xff0000ff is blue. Please be aware of the initial 0xff which is the alpha.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xff00FF00, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // color is the color selected by the user.
                mBgColor = color;
                // A solid color replaces any applied pattern.
                isPatternApply = false;
                mMainFrameLayout.setBackgroundColor(color);
                // For layouts 82 to 129 the border mask is recolored too. applyColor is skipped
                // when the color has not changed.
                if (mPicFrameCount >= 82 && mPicFrameCount < 130) {
                    if (mBorderMaskLayout.getmColor() != color) {
                        mBorderMaskLayout.setmColor(color);
                        mBorderMaskLayout.applyColor();
                    }
                }

                if (mPicFrameCount >= 36 && mPicFrameCount < 82) {
                    mMainFrameLayout.setBackgroundColor(color);
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // cancel was selected by the user
            }
        });

        dialog.show();
    }

    public void getImages(int frameCount) {

        // The flag blocks a second picker from opening until the result path clears it in
        // multipleImageChosen or on RESULT_CANCELED.
        if (!isImageChosen) {
            isImageChosen = true;

            disableAllGalleryLayouts();
            Intent intent = new Intent(FramesActivity.this, SelectImagesActivity.class);
            intent.putExtra("frame_count", frameCount);
            intent.putExtra("pic_frame_count", mPicFrameCount);
            intent.putExtra("frame_number", mFrameNumber);

            // Every tap handler passes 0, so the saved list is reloaded only for a nonzero count.
            if (frameCount != 0) {
                selectedImages = getListInSharePreference();
            }
            imagePickVisual();
        }
    }

    /**
     * Dropping these references lets the bitmaps be collected before the gc request.
     */
    private void callGc() {
        if (mFinalBitmap != null) {
            mFinalBitmap = null;
            mMainFrameLayout.clearDisappearingChildren();
            mMainFrameLayout.destroyDrawingCache();
            System.gc();
        }

        if (mBitmapToEdit != null) {
            mBitmapToEdit = null;
            System.gc();
        }
    }

    private ArrayList<String> getListInSharePreference() {
        Gson gson = new Gson();
        // Returns null when no list has been stored yet under "imagePathList".
        String json = msharedPreferences.getString("imagePathList", null);
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * The list is stored as JSON so an edited image can later replace its entry by index.
     */
    private void setListInSharedPreference(ArrayList<String> stringArrayListExtra) {
        Gson gson = new Gson();
        String json = gson.toJson(stringArrayListExtra);
        editor.putString("imagePathList", json);
        editor.apply();
    }


    @Override
    public void multipleImageChosen(ArrayList<String> _imageUrlList) {
        dismissDialog();

        // A null list leaves every frame and count unchanged.
        if (null != _imageUrlList) {

            mCount = 0;
            for (int i = 0; i < _imageUrlList.size(); i++) {
                Log.e("NEW_Chan", "multiple: " + _imageUrlList.get(i));
            }
            selectedImages = _imageUrlList;
            // The list is persisted before the frames are filled, so later edits read the same
            // order back.
            setListInSharedPreference(selectedImages);
            fillFramesWithImages(selectedImages, 1);

            // Fewer images than slots leaves the remaining slots marked vacant.
            if (selectedImages.size() < mFrameNumber) {
                vacantFrames();
            }

            if (selectedImages.size() > 0) {
                customToast();
            }
            isImageChosen = false;
        }
    }

    /**
     * Inserts a copy of the file into MediaStore images and returns the Uri string it reports.
     */
    protected static Uri convertFileToContentUri(Context context, File file) {
        ContentResolver cr = context.getContentResolver();
        String filePath = file.getAbsolutePath();
        String newUrl = null;
        try {
            newUrl = MediaStore.Images.Media.insertImage(cr, filePath, null, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return Uri.parse(newUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new picker is created on every result, before a REQUEST_MULTIPLE_IMAGE result hands it
        // the chosen paths.
        camPicker = new ImageCamPicker(getApplicationContext(), FramesActivity.this);

        // Edited image returned for the current frame
        if (requestCode == REQUEST_EDITED_IMAGE && resultCode == RESULT_EDITED_IMAGE) {

            // On Android 10 and later, the edited bitmap is read from the returned content Uri,
            // that entry is deleted, and a temp copy is saved in its place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Bitmap bitmap = GetImageImageRemaker(data);
                new File(data.getData().getPath()).delete();

                if (bitmap != null) {
                    String imageId = UUID.randomUUID().toString();
                    imageId = String.valueOf(uri_pathQ = new SaveBitmapInStorage(mContext).saveTemp(bitmap, true));

                    tempList.add(uri_pathQ);
                    selectedImages = getListInSharePreference();
                    Log.e("selectImg", "" + selectedImages.size());
                    if (null != selectedImages) {
                        // Removing and then inserting at the same index replaces the slot's path.
                        // The list must hold at least mFrameCount entries.
                        selectedImages.remove(mFrameCount - 1);
                        selectedImages.add(mFrameCount - 1, imageId);

                        setListInSharedPreference(selectedImages);

                        // Mode 2 refills after a single edit; mode 1 is used for a fresh
                        // multi-pick.
                        fillFramesWithImages(selectedImages, 2);
                    } else {
                        Toast.makeText(getApplicationContext(), selectedImages.size(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Insufficient memory." + "Please try again.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Bitmap bitmap = GetUpdatedImageFromPhotoEditor(data, resultCode, requestCode);
                if (bitmap != null) {
                    mCount = 0;
                    String imageId = "";
                    imageId = String.valueOf(new SaveBitmapInStorage(mContext).saveTemp(bitmap, true));
                    selectedImages = getListInSharePreference();
                    Log.e("PATH!!! before", imageId + " Size: " + selectedImages.size());
                    if (null != selectedImages) {
                        Log.e("PATH!!! after", imageId + " Size: " + selectedImages.size());
                        selectedImages.remove(mFrameCount - 1);
                        selectedImages.add(mFrameCount - 1, String.valueOf(imageId));

                        setListInSharedPreference(selectedImages);

                        fillFramesWithImages(selectedImages, 2);

                        for (int i = 0; i < selectedImages.size(); i++) {
                            Log.e("SELECTED", i + " Size: " + selectedImages.get(i));
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), selectedImages.size(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Insufficient memory." + "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Both OK and cancel results from the selector are handed to the picker, and the progress
        // dialog shown here is dismissed in multipleImageChosen.
        if (requestCode == REQUEST_MULTIPLE_IMAGE && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            showDialog();

            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("imagePathList");

            // Hand the selected paths to the picker
            camPicker.handleImageRequestTestMultiple1(stringArrayListExtra);
            camPicker.setImagePickerCallback(FramesActivity.this);
        }

        // Any cancelled result clears the latch so the next tap can open the picker again.
        if (resultCode == RESULT_CANCELED) {
            isImageChosen = false;
        }

    }

    /**
     * Returns null when the Uri is missing or decoding fails. Callers then show the memory toast.
     */
    private Bitmap GetImageImageRemaker(Intent data) {
        Bitmap bitmap = null;
        try {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // The source Uri is kept in tempuri.
                tempuri = imageUri;
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    private void DeleteRecursive(File fileOrDirectory) {
        // Children are deleted first because File.delete fails on a non-empty directory.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
                deleteFromGallery(child.getPath());
            }
        }

        fileOrDirectory.delete();
        // Each deleted path is also removed from the gallery and rescanned so the media index
        // drops it.
        deleteFromGallery(fileOrDirectory.getPath());
        MediaScannerConnection.scanFile(this, new String[]{fileOrDirectory.getPath().toString()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }


    /**
     * Loads the edited image from the returned Uri, then deletes that file and runs a media scan
     * on its path. Returns null when the result has no Uri, when the bitmap cannot be loaded, or
     * when memory runs out, so callers must handle null.
     */
    private Bitmap GetUpdatedImageFromPhotoEditor(Intent data, int requestCode,
                                                  int resultCode) {
        try {
            Uri selectedImage;
            Bitmap bitmap = null;
            // Get the Image from data
            selectedImage = data.getData();
            if (selectedImage != null) {
                bitmap = MediaStore.Images.Media.getBitmap(
                        this.getContentResolver(), selectedImage);
                try {
                    // delete the edited image
                    File file = new File(selectedImage.getPath());
                    if (file.exists()) {
                        file.delete();
                    }

                    // On API 18 and above the path is scanned and its media entry deleted, and a
                    // scan-file broadcast is also sent. Below 18, a media-mounted broadcast for
                    // external storage comes before the scan.
                    if (mCurrentApiVersion >= 18) {
                        scanFile(selectedImage.getPath(), true);
                    }
                    if (mCurrentApiVersion < 18) {
                        sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                        scanFile(selectedImage.getPath(), true);

                    } else {
                        Intent mediaScanIntent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(new File(selectedImage.getPath().toString()));
                        mediaScanIntent.setData(contentUri);
                        this.sendBroadcast(mediaScanIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return bitmap;

        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(),
                    "Insufficient space.please free some memory.",
                    Toast.LENGTH_SHORT).show();
            return null;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Insufficient space.please try again.", Toast.LENGTH_SHORT)
                    .show();
            return null;
        }
    }

    /**
     * Scans one path asynchronously. When isDelete is set, the media entry the scan reports is
     * removed. Any exception from starting the scan is printed and swallowed.
     */
    private void scanFile(String path, final boolean isDelete) {
        try {
            MediaScannerConnection.scanFile(
                    getApplicationContext(),
                    new String[]{path},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // The callback's uri is null when the scan produced no entry, so there
                            // is nothing to delete.
                            if (isDelete && uri != null) {
                                getApplicationContext()
                                        .getContentResolver()
                                        .delete(uri, null, null);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the bitmap in the slot chosen by mFrameCount. mFrameCount outside 1 to 9 places
     * nothing and leaves mSandboxView null.
     */
    private void setImageInFrame(Bitmap bitmap) {
        // Return early if the bitmap cannot be wrapped in a view.
        mSandboxView = null;
        try {
            mSandboxView = new SandboxView(getApplicationContext(), bitmap);
        } catch (NullPointerException e) {
            return;
        }

        mSandboxView = null;
        // Place the image in the frame selected by mFrameCount
        switch (mFrameCount) {
            case 1:
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout1);
                // For frame counts 37 to 81, slot 1 goes into the mask layout instead of its own
                // frame. Any earlier image at child index 1 is removed first, so only one masked
                // image is held. The mask background is set before the mask bitmap is read, so the
                // image gets the current mask. Both click listeners are cleared once an image is
                // in place.
                if (mPicFrameCount > 36 && mPicFrameCount < 82) {
                    if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                        mMaskLayout.removeViewAt(1);
                    }
                    setMaskBackground();
                    mSandboxView.setMaskBitmap(mMaskLayout.getMaskBitmap());
                    mMaskLayout.addView(mSandboxView);
                    mMaskLayout.setOnClickListener(null);
                    mFrameLayout1.setOnClickListener(null);
                } else {
                    mFrameLayout1.removeAllViews();
                    mFrameLayout1.addView(mSandboxView);
                    // A white background is used only for counts up to 36, 82 to 97, or 130 and
                    // above. Other counts keep the frame's own background.
                    if (mPicFrameCount <= 36 || mPicFrameCount >= 130
                            || (mPicFrameCount >= 82 && mPicFrameCount <= 97)) {
                        mFrameLayout1.setBackgroundColor(Color.WHITE);
                    }
                }
                // This counts placements, not filled slots: refilling the same slot increments it
                // again.
                mCount++;
                break;
            case 2:
                mFrameLayout2.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout2);
                mFrameLayout2.addView(mSandboxView);
                mCount++;
                if (mPicFrameCount <= 36 || mPicFrameCount >= 130
                        || (mPicFrameCount >= 82 && mPicFrameCount <= 97)) {
                    mFrameLayout2.setBackgroundColor(Color.WHITE);
                }
                break;
            case 3:
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout3);

                // Slot 3 mirrors slot 1 but uses the mask layout for counts 82 to 129.
                if (mPicFrameCount < 82 || mPicFrameCount >= 130) {
                    mFrameLayout3.removeAllViews();
                    mFrameLayout3.addView(mSandboxView);
                } else {
                    if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                        mMaskLayout.removeViewAt(1);
                    }
                    setMaskBackground();
                    mSandboxView.setMaskBitmap(mMaskLayout.getMaskBitmap());
                    mMaskLayout.addView(mSandboxView);
                    mMaskLayout.setOnClickListener(null);
                    mFrameLayout3.setOnClickListener(null);
                }
                mCount++;
                // Unlike slots 1, 2 and 4, slot 3 turns white only for counts up to 36 or 130 and
                // above.
                if (mPicFrameCount <= 36 || mPicFrameCount >= 130) {
                    mFrameLayout3.setBackgroundColor(Color.WHITE);
                }
                break;
            case 4:
                mFrameLayout4.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout4);
                mFrameLayout4.addView(mSandboxView);
                mCount++;

                if (mPicFrameCount <= 36 || mPicFrameCount >= 130
                        || (mPicFrameCount >= 82 && mPicFrameCount <= 97)) {
                    mFrameLayout4.setBackgroundColor(Color.WHITE);
                }
                break;
            case 5:
                mFrameLayout5.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout5);
                mFrameLayout5.addView(mSandboxView);
                mCount++;

                // Slots 5 to 9 are always given a white background, whatever the frame count.
                mFrameLayout5.setBackgroundColor(Color.WHITE);
                break;
            case 6:
                mFrameLayout6.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout6);
                mFrameLayout6.addView(mSandboxView);
                mCount++;
                mFrameLayout6.setBackgroundColor(Color.WHITE);
                break;
            case 7:
                mFrameLayout7.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout7);
                mFrameLayout7.addView(mSandboxView);
                mCount++;
                mFrameLayout7.setBackgroundColor(Color.WHITE);
                break;
            case 8:
                mFrameLayout8.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout8);
                mFrameLayout8.addView(mSandboxView);
                mCount++;
                mFrameLayout8.setBackgroundColor(Color.WHITE);
                break;
            case 9:
                mFrameLayout9.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout9);
                mFrameLayout9.addView(mSandboxView);
                mCount++;
                mFrameLayout9.setBackgroundColor(Color.WHITE);
                break;
        }
    }

    private void StartImageRemaker(Uri selectfrom_camera) {
        String[] controllerOptions = {"EFFECTS", "VINTAGE", "OVERLAY"};

        Intent intent = new Intent(this, ImageRemake.class);
        intent.setData(selectfrom_camera);
        intent.putExtra("tool_title", controllerOptions);
        startActivityForResult(intent, REQUEST_EDITED_IMAGE);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // for border seekbar
        if (seekBar.getId() == R.id.seekbar_border) {
            // The border is never thinner than 2: progress 0 gives 2 and progress 10 gives 12. It
            // is reapplied on every change, including ones not made by the user.
            mBorderWidth = progress + 2;
            AddBorder(mBorderWidth);
        }

    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekbar_border) {
            gridButtonClicked = true;
            isBorder = true;
            // Sampled when a drag starts, so it holds slot 1's width from before this drag's
            // border updates.
            mLayoutWidth = mFrameLayout1.getWidth();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing to do when tracking stops.
    }


    private void setMainLayoutMargin(boolean isShown) {
        // The cast truncates. With mHeight 1200, the margin is 100 when shown and 142 when hidden.
        if (isShown)
            mMainviewParams.bottomMargin = (int) (mHeight / 12f);
        else
            mMainviewParams.bottomMargin = (int) (mHeight / 8.4f);
        mMainFrameLayout.setLayoutParams(mMainviewParams);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // While the ad container is showing, back clears and hides it and consumes the
                // event. Otherwise back goes to the default handling.
                if (layoutContainer.getVisibility() == View.VISIBLE) {
                    layoutContainer.removeAllViews();
                    layoutContainer.setVisibility(View.GONE);
                    IsNativeAdVisible = false;
                    return true;
                }
            } else if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE
                    || mPatternGalleryLayout.getVisibility() == View.VISIBLE ||
                    mSeekbarLayout.getVisibility() == View.VISIBLE || mGridLayout.getVisibility() == View.VISIBLE) {
                mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                mPatternGalleryLayout.setVisibility(View.GONE);
                mGridLayout.setVisibility(View.GONE);
                mSeekbarLayout.setVisibility(View.GONE);

                mRatioApplied = false;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies a border of `progress` pixels to the layout chosen by mPicFrameCount. It sets
     * margins on each cell and, for cells with a fixed size, recomputes the width or height so
     * that the cells plus the gaps still span the main frame. When gridButtonClicked is true and
     * sizes have been recorded, manual resizes carry over; otherwise, sizes reset to the even
     * share. Cells that are not given a width or height here keep whatever their params already
     * hold.
     */
    private void AddBorder(int progress) {

        // The progress value is used directly as a pixel count, both for margins and for the space
        // subtracted for gaps, so one unit on the seekbar is one pixel of border.
        final int progressLimit = progress;
        // Width and height come from the main frame's layout params, not its measured size, so
        // they must already hold pixel values. If they held MATCH_PARENT or WRAP_CONTENT, they
        // would read as -1 or -2, and every share below would come out negative.
        int width = mMainFrameLayout.getLayoutParams().width;
        int height = mMainFrameLayout.getLayoutParams().height;

        // Each value selects one layout. Values 1 to 36 and 130 to 145 are grids of RelativeLayout
        // cells, 37 to 45 and 55 to 77 use the centred mask, and 82 to 129 are handled in the
        // default branch.
        switch (mPicFrameCount) {

            case 1: {
                RelativeLayout.LayoutParams main1params = (RelativeLayout.LayoutParams) mFrameLayout1.getLayoutParams();
                // The single cell gets the border on all four sides and keeps its own size.
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                break;
            }
            case 2: {
                // Two cells side by side: only frame 1 is sized, so frame 2 keeps whatever width
                // its params define.
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();

                if (gridButtonClicked) {
                    // A zero in mLatestWidth1 means no sizes have been recorded yet, so every cell
                    // falls back to the plain even share. The other layouts test this same field
                    // before they read any mLatest* value.
                    if (mLatestWidth1 == 0) {
                        // n cells with a border on both outer edges and between each pair need n+1
                        // gaps, hence progress*3 for two cells. At width 1000 and progress 10 this
                        // gives (1000-30)/2 = 485, and 485*2 + 3*10 = 1000. Integer division drops
                        // any odd pixel, so a width of 1001 still gives 485.
                        main1params.width = (width - progressLimit * 3) / 2;
                    } else {
                        // When the user has resized frames, this keeps their resize across a
                        // border change. The frame gets the new even share plus however far its
                        // stored width had moved from the even share at mLastProgress. With width
                        // 1000, mLastProgress 10 and mLatestWidth1 585, the old share is
                        // (1000-30)/2 = 485, so the offset is +100. At progress 20 the share is
                        // (1000-60)/2 = 470, and the frame becomes 570. Every "else" branch below
                        // uses this same pattern, each with its own divisor and gap count.
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                    }
                } else {
                    // The border must stay below a third of the width here. At 1000 wide, a
                    // progress of 400 gives (1000-1200)/2 = -100. A result of exactly -1 or -2
                    // would be read by the layout as MATCH_PARENT or WRAP_CONTENT instead of a
                    // size.
                    main1params.width = (width - progressLimit * 3) / 2;
                }
                // Frame 1 has no right margin, so the gap between the two frames is frame 2's left
                // margin alone. The three horizontal margins then add up to the progress*3 taken
                // off the width. The zero sides in later layouts follow the same rule, so that no
                // shared edge gets the border twice.
                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                // Changing fields on a params object does not by itself re-lay out the view.
                // setLayoutParams applies the values and requests a new layout, so every cell
                // whose params changed needs this call.
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                // The third argument differs from call to call. Later layouts pass the same frame
                // more than once with different numbers.
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                break;
            }
            // The same split as case 2, turned on its side. Frame 1's height is halved, and frame
            // 1 gives up its bottom margin instead of its right one.
            case 3: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();

                if(gridButtonClicked){
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 2;
                    } else {
                        // Frame 1's manual height carries over a border change. At height 1200
                        // with mLastProgress 10, the old share is 585, so a stored 700 is +115. At
                        // progress 0 the share is 600, and frame 1 becomes 715.
                        main1params.height = (height - progressLimit * 3) / 2
                                + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                    }
                }else {
                    main1params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Three cells across. Frames 1 and 2 each get a third of the width after four gaps,
            // and frame 3 keeps its own width. At width 1000 and progress 10 each sized cell is
            // (1000-40)/3 = 320.
            case 4: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                // Frames 1 and 2 drop their right margins. Together with frame 3's two sides, the
                // row then carries exactly the four gaps subtracted above.
                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                    } else {
                        // Each frame keeps its own offset, taken from its own stored width.
                        // Resizing frame 1 therefore does not shift frame 2's share.
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                }
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                break;
            }
            // Frame 1 is sized in both directions, half the width and half the height. Frames 2
            // and 3 get margins only. A 1000 by 1000 main frame at progress 10 gives a 485 by 485
            // frame 1.
            case 5: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Frame 1's width and frame 2's height are halved; frame 3 gets margins only.
            case 6: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        // Frame 2's height offset comes from its own stored height,
                        // mLatestHeight2, because frame 2 is the cell sized vertically here.
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 10);
                break;
            }
            // Sizes are the same as in case 5, but frame 1 keeps all four margins, while frames 2
            // and 3 each drop one side.
            case 7: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Four cells. Frame 1 is halved both ways and frame 2 is halved in height; frames 3
            // and 4 get margins only. Frame 4 has no left and no top margin.
            case 8: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Heights are split into thirds after four gaps, and frame 2's width into halves. At
            // height 1200 and progress 10 the third is (1200-40)/3 = 386, with the fraction
            // dropped.
            case 9: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                break;
            }
            // Widths of frames 1 and 3 are thirds after four gaps, and frame 1's height is a half
            // after three. At 1000 by 1000 and progress 10, frame 1 is 320 wide and 485 tall.
            case 10: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 3) / 2;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                break;
            }
            // Frame 1 is half the width and a third of the height. Frame 3 also takes a third of
            // the height; frames 2 and 4 get margins only.
            case 11: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                break;
            }
            // Frames 1 and 2 take thirds of the width, and frame 3 takes half the height. Frame 4
            // has no left or top margin.
            case 12: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 3) / 2 + (mLatestHeight3 - (height - mLastProgress * 3) / 2);

                    }
                } else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                break;
            }
            // Like case 11, but frame 2 rather than frame 3 takes the second third of the height.
            case 13: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                break;
            }
            // Frame 1 is half the width, and frames 2 and 3 each take a third of the height.
            // Frames 3 and 4 both have no left or top margin.
            case 14: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                break;
            }
            // Frame 1 takes half the height, and frames 2 and 3 take thirds of the width. Frames 3
            // and 4 have no left or top margin.
            case 15: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                break;
            }
            // The sizes are the same as in case 15. Only the margins and adjustor calls differ:
            // here frames 2 to 4 have a zero bottom margin.
            case 16: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main3params.setMargins(0, progressLimit, progressLimit, 0);
                main4params.setMargins(0, progressLimit, progressLimit, 0);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout2, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                break;
            }
            // Four cells across. Frames 1 to 3 take quarters after five gaps, and frame 4 keeps
            // its own width. At width 1000 and progress 10 each quarter is (1000-50)/4 = 237, with
            // the half pixel dropped. The three sized cells and five gaps use 761 pixels, leaving
            // 239.
            case 17: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 5) / 4;
                        main2params.width = (width - progressLimit * 5) / 4;
                        main3params.width = (width - progressLimit * 5) / 4;
                    } else {
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                    }

                } else {
                    main1params.width = (width - progressLimit * 5) / 4;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main3params.width = (width - progressLimit * 5) / 4;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 3);
                break;
            }
            // Frames 1 and 2 take thirds of the height, and frame 3 takes half the width.
            case 18: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 3) / 2;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 3) / 2 + (mLatestWidth3 - (width - mLastProgress * 3) / 2);
                    }

                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                setAdjustorParams(mFrameLayout3, progressLimit, 1);
                break;
            }
            // In the even split, frame 1 takes half the height and frames 2 and 3 take thirds of
            // the width. Frame 4 has only a bottom margin.
            case 19: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 3) / 2 + (mLatestWidth3 - (width - mLastProgress * 3) / 2);
                    }

                } else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, 0, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                break;
            }
            // Seven cells. Frames 1 and 2 take a third after three gaps, 323 at width 1000 and
            // progress 10. Frames 4 and 6 take a third after four gaps, 320. Frames 3, 5 and 7 get
            // margins only.
            case 20: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();


                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 3) / 3;
                        main1params.height = (height - progressLimit * 3) / 3;
                        main2params.width = (width - progressLimit * 3) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main6params.width = (width - progressLimit * 4) / 3;
                    }else {
                        main1params.width = (width - progressLimit * 3) / 3 + (mLatestWidth1 - (width - mLastProgress * 3) / 3);
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);
                        main2params.width = (width - progressLimit * 3) / 3 + (mLatestWidth2 - (width - mLastProgress * 3) / 3);

                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 3) / 3;
                    main1params.height = (height - progressLimit * 3) / 3;
                    main2params.width = (width - progressLimit * 3) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout4, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            // Frames 1 and 5 take thirds of the height, and frames 2 and 3 take thirds of the
            // width. Frame 4 is neither sized nor given margins in this layout.
            case 21: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main3params.setMargins(progressLimit, 0, progressLimit, 0);
                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout5.setLayoutParams(main5params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                break;
            }
            // Frame 1 is a third both ways, frames 2 and 4 are a third wide, and frame 5 is a
            // third tall. Frames 3 and 6 get margins only.
            case 22: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);

                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 11);

                break;
            }
            // Six cells. All widths are thirds after four gaps, while heights are thirds after
            // three gaps. Frame 3 is the only cell with a doubled share.
            case 23: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 3;
                        main1params.width = (width - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                        // Frame 3 spans two of the three height shares. At height 1000 and
                        // progress 10, frame 1 gets (1000-30)/3 = 323 and frame 3 gets 646.
                        main3params.height = (int) (main1params.height * 2);
                        main4params.width = (width - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 3) / 3;
                        main6params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                        // The doubled height is offset from twice the old share, with the division
                        // done before the doubling. With mLastProgress 10 and mLatestHeight3 700,
                        // the offset is 700 - 646 = 54.
                        main3params.height = (int) ((height - progressLimit * 3) / 3 * 2) + (mLatestHeight3 - (int) ((height - mLastProgress * 3) / 3 * 2));

                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);

                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 3) / 3 + (mLatestHeight5 - (height - mLastProgress * 3) / 3);

                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);

                    }

                } else {
                    main1params.height = (height - progressLimit * 3) / 3;
                    main1params.width = (width - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                    main3params.height = (int) (main1params.height * 2);
                    main4params.width = (width - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 3) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, 0, progressLimit);
                main4params.setMargins(0, 0, 0, progressLimit);
                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);

                break;
            }
            // Frame 4 is not touched in this layout; frames 2, 5 and 6 get margins only.
            case 24: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        // Frame 1 takes 0.66 of the width left after three gaps, and the cast
                        // truncates. At width 1000 and progress 10 that is 970 * 0.66 = 640.2,
                        // giving 640. This is slightly less than an exact two thirds, which would
                        // be 646.
                        main1params.width = (int) (((width - progressLimit * 3) * 0.66f));
                        main3params.height = (height - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;

                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        // The offset is measured against the same 0.66 share at the old progress.
                        // A stored width of 700 at mLastProgress 10 is 60 above 640, so at
                        // progress 0 frame 1 becomes 660 + 60 = 720.
                        main1params.width = (int) (((width - progressLimit * 3) * 0.66f)) + (mLatestWidth1 - (int) (((width - mLastProgress * 3) * 0.66f)));
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }


                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main1params.width = (int) (((width - progressLimit * 3) * 0.66f));
                    main3params.height = (height - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, 0);
                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main6params.setMargins(0, progressLimit, 0, progressLimit);


                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);

                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);


                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);

                break;
            }
            // Frame 3 is a third both ways, frame 1 a third tall and frame 2 a third wide. Frame 6
            // is not touched in this layout.
            case 25: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }

                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, 0);
                main4params.setMargins(0, 0, progressLimit, 0);
                main5params.setMargins(0, progressLimit, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout4.setLayoutParams(main4params);

                setAdjustorParams(mFrameLayout2, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);

                break;
            }
            // Frames 1 and 2 are half wide and a third tall, and frame 3 is half wide. Frames 4 to
            // 6 get margins only.
            case 26: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();


                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 4) / 3;

                        main2params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;

                        main3params.width = (width - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);

                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 3) / 2 + (mLatestWidth3 - (width - mLastProgress * 3) / 2);

                    }

                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 4) / 3;

                    main2params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;

                    main3params.width = (width - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);

                break;
            }
            // Frames 1 and 2 are a third wide and half tall, and frame 3 is half tall. Frames 4 to
            // 6 get margins only.
            case 27: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();


                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 3) / 2;

                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 3) / 2;

                        main3params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);

                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                        main3params.height = (height - progressLimit * 3) / 2 + (mLatestHeight3 - (height - mLastProgress * 3) / 2);

                    }

                } else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 3) / 2;

                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 3) / 2;

                    main3params.height = (height - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, 0, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);

                break;
            }
            // This layout does not check gridButtonClicked, so any stored resize is replaced by
            // the even third, and it makes no setAdjustorParams call.
            case 28: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                main1params.height = (height - progressLimit * 4) / 3;
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                main2params.height = (height - progressLimit * 4) / 3;

                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout2.setLayoutParams(main2params);


                break;
            }
            // This layout also ignores gridButtonClicked: frames 1 to 5 are always reset to thirds
            // on every border change, and no adjustor is called.
            case 29: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main1params.height = (height - progressLimit * 4) / 3;
                main1params.width = (width - progressLimit * 4) / 3;

                main2params.setMargins(progressLimit, 0, progressLimit, 0);
                main2params.height = (height - progressLimit * 4) / 3;

                main3params.height = (height - progressLimit * 4) / 3;
                main3params.width = (width - progressLimit * 4) / 3;

                main4params.setMargins(progressLimit, 0, progressLimit, 0);
                main4params.height = (height - progressLimit * 4) / 3;

                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main5params.width = (width - progressLimit * 4) / 3;

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);


                break;
            }
            // Every sized cell is reset to a third on each border change, regardless of
            // gridButtonClicked. Frame 3 is sized but its margins are left as they were.
            case 30: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main1params.height = (height - progressLimit * 4) / 3;
                main1params.width = (width - progressLimit * 4) / 3;

                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.height = (height - progressLimit * 4) / 3;
                main2params.width = (width - progressLimit * 4) / 3;

                main3params.height = (height - progressLimit * 4) / 3;
                main3params.width = (width - progressLimit * 4) / 3;

                main4params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.width = (width - progressLimit * 4) / 3;

                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main5params.width = (width - progressLimit * 4) / 3;

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);


                break;
            }
            // Frames 1 and 3 take quarters of the height after five gaps, and frame 5 takes a
            // half. Frames 1 and 2 take halves of the width. At height 1000 and progress 10 these
            // are 237 and 485.
            case 31: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 5) / 4;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 3) / 2;
                        main3params.height = (height - progressLimit * 5) / 4;
                        main5params.height = (height - progressLimit * 3) / 2;
                    }else {
                        main1params.height = (height - progressLimit * 5) / 4 + (mLatestHeight1 - (height - mLastProgress * 5) / 4);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                        main5params.height = (height - progressLimit * 3) / 2 + (mLatestHeight5 - (height - mLastProgress * 3) / 2);
                    }
                }else {
                    main1params.height = (height - progressLimit * 5) / 4;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main3params.height = (height - progressLimit * 5) / 4;
                    main5params.height = (height - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, 0, 0, 0);
                main3params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main4params.setMargins(progressLimit, 0, 0, progressLimit);
                main5params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main6params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                setAdjustorParams(mFrameLayout3, progressLimit, 12);

                break;
            }
            // Frame 1 is halved both ways and frame 2 in height. Frames 3 and 5 take quarters of
            // the width, at 237 when the width is 1000 and the progress 10.
            case 32: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 3) / 2;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 3) / 2;
                        main3params.width = (width - progressLimit * 5) / 4;
                        main5params.width = (width - progressLimit * 5) / 4;
                    }else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main5params.width = (width - progressLimit * 5) / 4 + (mLatestWidth5 - (width - mLastProgress * 5) / 4);
                    }
                }else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main5params.width = (width - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout3, progressLimit, 1);
                setAdjustorParams(mFrameLayout4, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);

                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Frames 1 and 2 take half the width, frame 1 also half the height, and frames 3 and 5
            // take quarters of the height.
            case 33: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 3) / 2;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 3) / 2;
                        main3params.height = (height - progressLimit * 5) / 4;
                        main5params.height = (height - progressLimit * 5) / 4;
                    }else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                        main5params.height = (height - progressLimit * 5) / 4 + (mLatestHeight5 - (height - mLastProgress * 5) / 4);
                    }
                }else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main3params.height = (height - progressLimit * 5) / 4;
                    main5params.height = (height - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);
                break;
            }
            // The sizes are the same as in case 32. Frames 3 to 6 here have a zero bottom margin
            // instead of a zero top margin.
            case 34: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 3) / 2;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 3) / 2;
                        main3params.width = (width - progressLimit * 5) / 4;
                        main5params.width = (width - progressLimit * 5) / 4;
                    }else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main5params.width = (width - progressLimit * 5) / 4 + (mLatestWidth5 - (width - mLastProgress * 5) / 4);
                    }
                }else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main5params.width = (width - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main4params.setMargins(0, progressLimit, progressLimit, 0);
                main5params.setMargins(0, progressLimit, progressLimit, 0);
                main6params.setMargins(0, progressLimit, progressLimit, 0);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout3, progressLimit, 1);
                setAdjustorParams(mFrameLayout4, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                break;
            }
            // Nine cells. Heights are quarters after five gaps, and widths are halves or thirds
            // depending on the cell. Frames 7 and 9 are given no size.
            case 35: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 5) / 4;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 5) / 4;
                        main3params.width = (width - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 5) / 4;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 5) / 4;
                        main6params.width = (width - progressLimit * 4) / 3;
                        main8params.height = (height - progressLimit * 5) / 4;
                        main8params.width = (width - progressLimit * 3) / 2;

                    }else {
                        main1params.height = (height - progressLimit * 5) / 4 + (mLatestHeight1 - (height - mLastProgress * 5) / 4);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 5) / 4 + (mLatestHeight2 - (height - mLastProgress * 5) / 4);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 5) / 4 + (mLatestHeight4 - (height - mLastProgress * 5) / 4);
                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 5) / 4 + (mLatestHeight6 - (height - mLastProgress * 5) / 4);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main8params.height = (height - progressLimit * 5) / 4 + (mLatestHeight8 - (height - mLastProgress * 5) / 4);
                        main8params.width = (width - progressLimit * 3) / 2 + (mLatestWidth8 - (width - mLastProgress * 3) / 2);
                    }
                }else {
                    main1params.height = (height - progressLimit * 5) / 4;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 5) / 4;
                    main3params.width = (width - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 5) / 4;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 5) / 4;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main8params.height = (height - progressLimit * 5) / 4;
                    main8params.width = (width - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, 0);
                main3params.setMargins(progressLimit, 0, progressLimit, 0);
                main4params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main6params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main7params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main8params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main9params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);
                setAdjustorParams(mFrameLayout8, progressLimit, 4);

                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                setAdjustorParams(mFrameLayout6, progressLimit, 12);
                setAdjustorParams(mFrameLayout5, progressLimit, 14);
                break;
            }
            case 36: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                main1params.height = (height - progressLimit * 4) / 3;
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                main2params.height = (height - progressLimit * 4) / 3;

                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout2.setLayoutParams(main2params);

                break;
            }
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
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
            case 77: {
                // Shaped frames: the border shrinks the centered mask layout
                FrameLayout.LayoutParams mainparams = (FrameLayout.LayoutParams) mMaskLayout.getLayoutParams();
                // The mask's params are cast to FrameLayout.LayoutParams and the outer frame's to
                // RelativeLayout.LayoutParams, so each view must sit in a parent of that type or
                // the cast throws.
                RelativeLayout.LayoutParams mainframeparams = (RelativeLayout.LayoutParams) mFrameLayout1.getLayoutParams();

                // The mask is square. With mVerticalRatioApplied set, its side comes from the main
                // frame's width; otherwise it comes from the height.
                int baseSize = (mVerticalRatioApplied) ? width : height;

                // The mask shrinks by five pixels per seekbar step, using the seekbar's own
                // current value rather than the argument. A base of 1000 at progress 10 gives 950.
                // Width and height take the same value, so the mask stays square.
                mainparams.width = baseSize - (mBorderSeekBar.getProgress() * 5);
                mainparams.height = baseSize - (mBorderSeekBar.getProgress() * 5);
                // Centering places the smaller mask in the middle of its parent, so the lost size
                // shows as equal borders on opposite sides.
                mainparams.gravity = Gravity.CENTER;
                mMaskLayout.setLayoutParams(mainparams);

                // The outer frame is pinned to the full main-frame size on every call; only the
                // mask inside it changes with the border.
                mainframeparams.width = width;
                mainframeparams.height = height;
                mFrameLayout1.setLayoutParams(mainframeparams);
                break;
            }
            // Frames 1, 2 and 7 are sized in both directions. Frames 3 to 6 only take quarters of
            // the height.
            case 130: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 5) / 4;
                        main5params.height = (height - progressLimit * 5) / 4;
                        main6params.height = (height - progressLimit * 5) / 4;
                        main7params.height = (height - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 3) / 2;

                    }else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 5) / 4 + (mLatestHeight2 - (height - mLastProgress * 5) / 4);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 5) / 4 + (mLatestHeight4 - (height - mLastProgress * 5) / 4);
                        main5params.height = (height - progressLimit * 5) / 4 + (mLatestHeight5 - (height - mLastProgress * 5) / 4);
                        main6params.height = (height - progressLimit * 5) / 4 + (mLatestHeight6 - (height - mLastProgress * 5) / 4);
                        main7params.width = (width - progressLimit * 3) / 2 + (mLatestWidth7 - (width - mLastProgress * 3) / 2);
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 5) / 4;
                    main5params.height = (height - progressLimit * 5) / 4;
                    main6params.height = (height - progressLimit * 5) / 4;
                    main7params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);
                setAdjustorParams(mFrameLayout1, progressLimit, 14);
                setAdjustorParams(mFrameLayout2, progressLimit, 15);
                break;
            }
            // Seven cells, each sized in at least one direction. Frames 1 and 2 take thirds of the
            // width, frames 4 to 7 take halves, and every height is a third.
            case 131: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 3) / 2;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 3) / 2;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.width = (width - progressLimit * 3) / 2;
                        main6params.height = (height - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 3) / 2;
                        main7params.height = (height - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 3) / 2 + (mLatestWidth4 - (width - mLastProgress * 3) / 2);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 3) / 2 + (mLatestWidth5 - (width - mLastProgress * 3) / 2);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 3) / 2 + (mLatestWidth6 - (width - mLastProgress * 3) / 2);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 3) / 2 + (mLatestWidth7 - (width - mLastProgress * 3) / 2);
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 3) / 2;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 3) / 2;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 3) / 2;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 3) / 2;
                    main7params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 3);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            // Seven cells on third-height rows. Frame 7 alone spans the full inner width.
            case 132: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;
                        // Frame 7 takes the whole width inside the two outer gaps: at width 1000
                        // and progress 10 that is 980. It sits beside no other sized cell, so no
                        // divisor is applied.
                        main7params.width = (width - progressLimit * 2);
                        main7params.height = (height - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        // The full-width cell keeps its offset from the old full span. A stored
                        // width of 990 at mLastProgress 10 is 20 over 980, so at progress 5 it
                        // becomes 990 + 20 = 1010.
                        main7params.width = (width - progressLimit * 2) + (mLatestWidth7 - (width - mLastProgress * 2));
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 2);
                    main7params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 3);
                setAdjustorParams(mFrameLayout5, progressLimit, 4);
                setAdjustorParams(mFrameLayout7, progressLimit, 11);
                break;
            }
            // The sizes are the same as in case 132. Frame 7 here keeps its top margin and drops
            // its bottom one.
            case 133: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 2);
                        main7params.height = (height - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 2) + (mLatestWidth7 - (width - mLastProgress * 2));
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 2);
                    main7params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout7, progressLimit, 11);
                break;
            }
            // Eight cells on quarter-height rows. Frame 4 spans the full inner width; frames 3 and
            // 8 get margins only.
            case 134: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 5) / 4;
                        main1params.width = (width - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 5) / 4;
                        main4params.width = (width - progressLimit * 2);
                        main5params.height = (height - progressLimit * 5) / 4;
                        main6params.width = (width - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 5) / 4;
                        main7params.width = (width - progressLimit * 4) / 3;

                    }else {
                        main1params.height = (height - progressLimit * 5) / 4 + (mLatestHeight1 - (height - mLastProgress * 5) / 4);
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 5) / 4 + (mLatestHeight4 - (height - mLastProgress * 5) / 4);
                        main4params.width = (width - progressLimit * 2) + (mLatestWidth4 - (width - mLastProgress * 2));
                        main5params.height = (height - progressLimit * 5) / 4 + (mLatestHeight5 - (height - mLastProgress * 5) / 4);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 5) / 4 + (mLatestHeight6 - (height - mLastProgress * 5) / 4);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.height = (height - progressLimit * 5) / 4;
                    main1params.width = (width - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 5) / 4;
                    main4params.width = (width - progressLimit * 2);
                    main5params.height = (height - progressLimit * 5) / 4;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 5) / 4;
                    main7params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout6, progressLimit, 3);
                setAdjustorParams(mFrameLayout7, progressLimit, 4);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);
                break;
            }
            // Eight cells split into thirds. Frames 3 and 8 get margins only, and frame 7 has only
            // a bottom margin.
            case 135: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.width = (width - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, 0, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, 0, progressLimit);
                main8params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout6, progressLimit, 3);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            // Eight cells split into thirds. Frames 3 and 8 get margins only; frame 5 is sized in
            // height alone.
            case 136: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.width = (width - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout7, progressLimit, 3);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            // Eight cells. Frames 4 and 5 take halves of the width, while the other sized cells
            // take thirds, so the rows do not all share one divisor.
            case 137: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;

                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;

                        main3params.height = (height - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 3) / 2;
                        main4params.height = (height - progressLimit * 4) / 3;

                        main5params.width = (width - progressLimit * 3) / 2;
                        main5params.height = (height - progressLimit * 4) / 3;

                        main6params.width = (width - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;
                        main7params.height = (height - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 4) / 3;
                        main8params.height = (height - progressLimit * 4) / 3;
                        main8params.width = (width - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);

                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);

                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 3) / 2 + (mLatestWidth4 - (width - mLastProgress * 3) / 2);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);

                        main5params.width = (width - progressLimit * 3) / 2 + (mLatestWidth5 - (width - mLastProgress * 3) / 2);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);

                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                        main8params.height = (height - progressLimit * 4) / 3 + (mLatestHeight8 - (height - mLastProgress * 4) / 3);
                        main8params.width = (width - progressLimit * 4) / 3 + (mLatestWidth8 - (width - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 3) / 2;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 3) / 2;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 4) / 3;
                    main8params.height = (height - progressLimit * 4) / 3;
                    main8params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, 0);
                main5params.setMargins(0, 0, progressLimit, 0);
                main6params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main7params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main8params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 3);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout6, progressLimit, 4);
                setAdjustorParams(mFrameLayout7, progressLimit, 5);
                break;
            }
            // Eight cells. Widths are quarters after five gaps; heights are thirds after three
            // gaps, doubled for frames 3 and 7. At 1000 by 1000 and progress 10 that gives widths
            // of 237 and heights of 323 or 646.
            case 138: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 3) / 3;
                        main1params.width = (width - progressLimit * 5) / 4;
                        main2params.width = (width - progressLimit * 5) / 4;
                        main3params.width = (width - progressLimit * 5) / 4;
                        main3params.height = (int) ((height - progressLimit * 3) / 3 * 2);
                        main4params.width = (width - progressLimit * 5) / 4;
                        main5params.width = (width - progressLimit * 5) / 4;
                        main5params.height = (height - progressLimit * 3) / 3;
                        main6params.width = (width - progressLimit * 5) / 4;
                        main7params.width = (width - progressLimit * 5) / 4;
                        main7params.height = (int) ((height - progressLimit * 3) / 3 * 2);
                        main8params.width = (width - progressLimit * 5) / 4;

                    }else {
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main3params.height = (int) ((height - progressLimit * 3) / 3 * 2) + (mLatestHeight3 - (int) ((height - mLastProgress * 3) / 3 * 2));
                        main4params.width = (width - progressLimit * 5) / 4 + (mLatestWidth4 - (width - mLastProgress * 5) / 4);
                        main5params.width = (width - progressLimit * 5) / 4 + (mLatestWidth5 - (width - mLastProgress * 5) / 4);
                        main5params.height = (height - progressLimit * 3) / 3 + (mLatestHeight5 - (height - mLastProgress * 3) / 3);
                        main6params.width = (width - progressLimit * 5) / 4 + (mLatestWidth6 - (width - mLastProgress * 5) / 4);
                        main7params.width = (width - progressLimit * 5) / 4 + (mLatestWidth7 - (width - mLastProgress * 5) / 4);
                        main7params.height = (int) ((height - progressLimit * 3) / 3 * 2) + (mLatestHeight7 - (int) ((height - mLastProgress * 3) / 3 * 2));
                        main8params.width = (width - progressLimit * 5) / 4 + (mLatestWidth8 - (width - mLastProgress * 5) / 4);
                    }

                }else {
                    main1params.height = (height - progressLimit * 3) / 3;
                    main1params.width = (width - progressLimit * 5) / 4;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main3params.height = (int) ((height - progressLimit * 3) / 3 * 2);
                    main4params.width = (width - progressLimit * 5) / 4;
                    main5params.width = (width - progressLimit * 5) / 4;
                    main5params.height = (height - progressLimit * 3) / 3;
                    main6params.width = (width - progressLimit * 5) / 4;
                    main7params.width = (width - progressLimit * 5) / 4;
                    main7params.height = (int) ((height - progressLimit * 3) / 3 * 2);
                    main8params.width = (width - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, 0, progressLimit);
                main4params.setMargins(0, 0, 0, progressLimit);
                main5params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main6params.setMargins(progressLimit, 0, 0, progressLimit);
                main7params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main8params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);
                setAdjustorParams(mFrameLayout7, progressLimit, 14);
                break;
            }
            // Frames 1 to 3 take quarters of the width and halves of the height; frames 4 to 8 get
            // margins only.
            case 139: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 5) / 4;
                        main1params.height = (height - progressLimit * 3) / 2;

                        main2params.width = (width - progressLimit * 5) / 4;
                        main2params.height = (height - progressLimit * 3) / 2;

                        main3params.width = (width - progressLimit * 5) / 4;
                        main3params.height = (height - progressLimit * 3) / 2;

                    }else {
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);

                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);

                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main3params.height = (height - progressLimit * 3) / 2 + (mLatestHeight3 - (height - mLastProgress * 3) / 2);
                    }

                }else {
                    main1params.width = (width - progressLimit * 5) / 4;
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main2params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main3params.height = (height - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 3);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Frames 1 to 3 take halves of the width and quarters of the height; frames 4 to 8 get
            // margins only.
            case 140: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 5) / 4;

                        main2params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 5) / 4;

                        main3params.width = (width - progressLimit * 3) / 2;
                        main3params.height = (height - progressLimit * 5) / 4;

                    }else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 5) / 4 + (mLatestHeight1 - (height - mLastProgress * 5) / 4);

                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 5) / 4 + (mLatestHeight2 - (height - mLastProgress * 5) / 4);

                        main3params.width = (width - progressLimit * 3) / 2 + (mLatestWidth3 - (width - mLastProgress * 3) / 2);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                    }

                }else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 5) / 4;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 5) / 4;
                    main3params.width = (width - progressLimit * 3) / 2;
                    main3params.height = (height - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                setAdjustorParams(mFrameLayout3, progressLimit, 12);
                break;
            }
            // Nine cells in thirds. Frames 7 to 9 get margins only.
            case 141: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;

                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;

                        main3params.height = (height - progressLimit * 4) / 3;

                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);

                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);

                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);

                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);

                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                main9params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            case 142: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        // Widths here are fifths after six gaps: (1000-60)/5 = 188 at progress 10.
                        main1params.width = (width - progressLimit * 6) / 5;
                        main1params.height = (height - progressLimit * 3) / 2;

                        main2params.width = (width - progressLimit * 6) / 5;
                        main2params.height = (height - progressLimit * 3) / 2;

                        main3params.width = (width - progressLimit * 6) / 5;
                        main3params.height = (height - progressLimit * 3) / 2;

                        main9params.width = (width - progressLimit * 6) / 5;

                    }else {
                        main1params.width = (width - progressLimit * 6) / 5 + (mLatestWidth1 - (width - mLastProgress * 6) / 5);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);

                        main2params.width = (width - progressLimit * 6) / 5 + (mLatestWidth2 - (width - mLastProgress * 6) / 5);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);

                        main3params.width = (width - progressLimit * 6) / 5 + (mLatestWidth3 - (width - mLastProgress * 6) / 5);
                        main3params.height = (height - progressLimit * 3) / 2 + (mLatestHeight3 - (height - mLastProgress * 3) / 2);

                        main9params.width = (width - progressLimit * 6) / 5 + (mLatestWidth9 - (width - mLastProgress * 6) / 5);
                    }

                }else {
                    main1params.width = (width - progressLimit * 6) / 5;
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 6) / 5;
                    main2params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 6) / 5;
                    main3params.height = (height - progressLimit * 3) / 2;
                    main9params.width = (width - progressLimit * 6) / 5;
                }

                // Frames 1 to 8 all start at zero left margin; frame 9 alone carries the border on
                // all four sides.
                main1params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                main9params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout9, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 2);
                setAdjustorParams(mFrameLayout2, progressLimit, 3);
                setAdjustorParams(mFrameLayout3, progressLimit, 4);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Frames 1 to 4 take quarters of the width with thirds of the height after three gaps.
            // Frames 5 and 6 take thirds after four gaps, and frame 8 takes half the width.
            case 143: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 5) / 4;
                        main1params.height = (height - progressLimit * 3) / 3;

                        main2params.width = (width - progressLimit * 5) / 4;
                        main2params.height = (height - progressLimit * 3) / 3;

                        main3params.width = (width - progressLimit * 5) / 4;
                        main3params.height = (height - progressLimit * 3) / 3;

                        main4params.width = (width - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 3) / 3;

                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;

                        main6params.width = (width - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;

                        main8params.width = (width - progressLimit * 3) / 2;


                    }else {
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);

                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main2params.height = (height - progressLimit * 3) / 3 + (mLatestHeight2 - (height - mLastProgress * 3) / 3);

                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main3params.height = (height - progressLimit * 3) / 3 + (mLatestHeight3 - (height - mLastProgress * 3) / 3);

                        main4params.width = (width - progressLimit * 5) / 4 + (mLatestWidth4 - (width - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 3) / 3 + (mLatestHeight4 - (height - mLastProgress * 3) / 3);

                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main8params.width = (width - progressLimit * 3) / 2 + (mLatestWidth8 - (width - mLastProgress * 3) / 2);

                    }

                }else {
                    main1params.width = (width - progressLimit * 5) / 4;
                    main1params.height = (height - progressLimit * 3) / 3;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main2params.height = (height - progressLimit * 3) / 3;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main3params.height = (height - progressLimit * 3) / 3;
                    main4params.width = (width - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 3) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main8params.width = (width - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, 0, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main8params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main9params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout6, progressLimit, 11);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 3);
                setAdjustorParams(mFrameLayout5, progressLimit, 4);
                setAdjustorParams(mFrameLayout6, progressLimit, 5);
                setAdjustorParams(mFrameLayout8, progressLimit, 6);
                break;
            }
            // Frames 1 to 4 take quarters of the width, and frames 5 and 6 take halves. Frames 7
            // to 9 take thirds of the width only.
            case 144: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 5) / 4;
                        main1params.height = (height - progressLimit * 3) / 3;

                        main2params.width = (width - progressLimit * 5) / 4;
                        main2params.height = (height - progressLimit * 3) / 3;

                        main3params.width = (width - progressLimit * 5) / 4;
                        main3params.height = (height - progressLimit * 3) / 3;

                        main4params.width = (width - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 3) / 3;

                        main5params.width = (width - progressLimit * 3) / 2;
                        main5params.height = (height - progressLimit * 4) / 3;

                        main6params.width = (width - progressLimit * 3) / 2;
                        main6params.height = (height - progressLimit * 4) / 3;

                        main7params.width = (width - progressLimit * 4) / 3;
                        main8params.width = (width - progressLimit * 4) / 3;
                        main9params.width = (width - progressLimit * 4) / 3;


                    }else {
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);

                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main2params.height = (height - progressLimit * 3) / 3 + (mLatestHeight2 - (height - mLastProgress * 3) / 3);

                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main3params.height = (height - progressLimit * 3) / 3 + (mLatestHeight3 - (height - mLastProgress * 3) / 3);

                        main4params.width = (width - progressLimit * 5) / 4 + (mLatestWidth4 - (width - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 3) / 3 + (mLatestHeight4 - (height - mLastProgress * 3) / 3);

                        main5params.width = (width - progressLimit * 3) / 2 + (mLatestWidth5 - (width - mLastProgress * 3) / 2);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 3) / 2 + (mLatestWidth6 - (width - mLastProgress * 3) / 2);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                        main8params.width = (width - progressLimit * 4) / 3 + (mLatestWidth8 - (width - mLastProgress * 4) / 3);
                        main9params.width = (width - progressLimit * 4) / 3 + (mLatestWidth9 - (width - mLastProgress * 4) / 3);

                    }

                }else {
                    main1params.width = (width - progressLimit * 5) / 4;
                    main1params.height = (height - progressLimit * 3) / 3;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main2params.height = (height - progressLimit * 3) / 3;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main3params.height = (height - progressLimit * 3) / 3;
                    main4params.width = (width - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 3) / 3;
                    main5params.width = (width - progressLimit * 3) / 2;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 3) / 2;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 4) / 3;
                    main8params.width = (width - progressLimit * 4) / 3;
                    main9params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                main9params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout6, progressLimit, 11);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 3);
                setAdjustorParams(mFrameLayout7, progressLimit, 4);
                setAdjustorParams(mFrameLayout8, progressLimit, 5);

                break;
            }
            case 145: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 3) / 4;
                        main1params.height = (height - progressLimit * 3) / 3;

                        main2params.width = (width - progressLimit * 3) / 4;

                        main4params.width = (width - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 4) / 3;

                        main5params.width = (width - progressLimit * 5) / 4;
                        main6params.width = (width - progressLimit * 5) / 4;
                        main7params.width = (width - progressLimit * 5) / 4;
                        main8params.width = (width - progressLimit * 5) / 4;
                        main9params.width = (width - progressLimit * 5) / 4;

                    }else {
                        main1params.width = (width - progressLimit * 3) / 4 + (mLatestWidth1 - (width - mLastProgress * 3) / 4);
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);

                        main2params.width = (width - progressLimit * 3) / 4 + (mLatestWidth2 - (width - mLastProgress * 3) / 4);

                        main4params.width = (width - progressLimit * 5) / 4 + (mLatestWidth4 - (width - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);

                        main5params.width = (width - progressLimit * 5) / 4 + (mLatestWidth5 - (width - mLastProgress * 5) / 4);
                        main6params.width = (width - progressLimit * 5) / 4 + (mLatestWidth6 - (width - mLastProgress * 5) / 4);
                        main7params.width = (width - progressLimit * 5) / 4 + (mLatestWidth7 - (width - mLastProgress * 5) / 4);
                        main8params.width = (width - progressLimit * 5) / 4 + (mLatestWidth8 - (width - mLastProgress * 5) / 4);
                        main9params.width = (width - progressLimit * 5) / 4 + (mLatestWidth9 - (width - mLastProgress * 5) / 4);

                    }

                }else {
                    main1params.width = (width - progressLimit * 3) / 4;
                    main1params.height = (height - progressLimit * 3) / 3;
                    main2params.width = (width - progressLimit * 3) / 4;
                    main4params.width = (width - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 5) / 4;
                    main6params.width = (width - progressLimit * 5) / 4;
                    main7params.width = (width - progressLimit * 5) / 4;
                    main8params.width = (width - progressLimit * 5) / 4;
                    main9params.width = (width - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                main9params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout4, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);
                break;
            }
            // Values 46 to 54, 78 to 81 and anything above 145 match no case and fall outside 82
            // to 129, so a border change leaves their frames exactly as they were.
            default:
            {
                // Mask-shaped frames handle their border separately
                if (mPicFrameCount >= 82  && mPicFrameCount < 130)
                    changeBorderForMaskFrame(progressLimit);

                break;
            }

        }
    }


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
                        new File(item.getPath()).delete();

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

    /**
     * Builds the popup for a tapped image. Action ids 1 (Edit) and 2 (Change) must match the
     * branches in the click listener below. Every other id, here 4, falls through to dismiss.
     */
    void showEditDialog() {
        ActionItem editItem = new ActionItem(1, "Edit", getResources().getDrawable(R.drawable.edit));
        ActionItem changeImageItem = new ActionItem(2, "Change", getResources().getDrawable(R.drawable.gallery));
        ActionItem cancelItem = new ActionItem(4, "Cancel", getResources().getDrawable(R.drawable.cancel));

        // The popup is rebuilt on every call, so mQuickAction always refers to the most recent
        // one.
        mQuickAction = new QuickAction(mContext, 1);

        mQuickAction.addActionItem(editItem);
        mQuickAction.addActionItem(changeImageItem);
        mQuickAction.addActionItem(cancelItem);


        mQuickAction
                .setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(QuickAction source, int pos,
                                            int actionId) {
                        // dispatch on the chosen action
                        if (actionId == 1) {
                            // edit the current bitmap, if there is one
                            if (mBitmapToEdit != null) {
                                // Edit needs a Uri rather than a Bitmap, so the bitmap is first
                                // written out through getImageUri.
                                Uri imageUri = getImageUri(FramesActivity.this, mBitmapToEdit);

                                StartImageRemaker(imageUri);
                            }
                        } else if (actionId == 2) // change image
                        {
                            getImages(mFrameCount);
                        } else // cancel button
                        {
                            mQuickAction.dismiss();
                        }
                    }
                });

        mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }



    /**
     * Writes the bitmap to temporary storage and returns its Uri. The result is also kept in the
     * field path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        if (Build.VERSION.SDK_INT < 29) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            path = new SaveBitmapInStorage(mContext).saveTemp(inImage, true);
            return path;
        } else {
            // On API 29 and up the Uri is also added to tempList, so tempList must be non-null
            // before this branch runs.
            UUID.randomUUID().toString();
            path = new SaveBitmapInStorage(mContext).saveTemp(inImage, true);
            tempList.add(path);
            return path;
        }

    }



    /**
     * Inserts a JPEG named filename + ".jpg" under Pictures/folderpath through MediaStore. Returns
     * the new Uri. Returns null below Android Q, or when insert or writing throws, because
     * exceptions are only printed.
     */
    private Uri saveImagetoGallery (String folderpath,Bitmap bitmap,String filename) {
        Uri imageOutUri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH is only available from Android Q
                ContentResolver resolver = this.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderpath);
                imageOutUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // requireNonNull turns a failed insert into an exception that the catch below
                // handles, so no write is tried without a Uri.
                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageOutUri));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageOutUri;
    }

    /**
     * Writes the bitmap as a JPEG with a random UUID name under external storage/folderPath.
     * Returns the full path. The path is set before writing begins, so it is still returned if an
     * IOException is thrown afterwards.
     */
    private String saveImageToSdcard(String folderPath, int quality, Bitmap bitmap) {
        String fullpath = Environment.getExternalStorageDirectory() + File.separator + folderPath + File.separator;


        File fpath = new File(fullpath);
        // Creates any missing parent folders. The result is ignored, so a folder that already
        // exists is not an error.
        fpath.mkdirs();
        String imgpath = null;
        try {


            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;
            // A random UUID name means a clash with an existing file is unlikely. The
            // delete-and-recreate branch below covers it anyway.
            imgpath = fullpath + UUID.randomUUID().toString() + ".jpg";

            File fpath1 = new File(imgpath);

            if (!fpath1.exists()) {
                try {
                    fpath1.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                fpath1.delete();
                try {
                    fpath1.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fos = new FileOutputStream(fpath1);

            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                // quality is the JPEG quality from 0 to 100. A null bitmap makes compress throw a
                // NullPointerException, which is ignored, leaving an empty file behind.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

                bos.flush();
            } catch (NullPointerException ignored) {

            }
            bos.close();

            // Asks the media scanner to index the new file so it shows up in the gallery. Nothing
            // waits for the scan to finish.
            MediaScannerConnection.scanFile(FramesActivity.this,
                    new String[]{fpath1.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (IOException e) {
        }
        return (imgpath);
    }

    /**
     * Removes an image by absolute file path. It first looks the path up in MediaStore's DATA
     * column.
     */
    private void deleteFromGallery (String filePath) {
        String[] projection = {MediaStore.Images.Media._ID};

        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{filePath};

        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        // If the query returns null this line throws. The cursor is closed only after one of the
        // two branches has run.
        if (c.moveToFirst()) {
            // We found the ID; delete the item through the content provider
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            // Deleting through the content Uri removes both the index entry and, through the
            // provider, the file.
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        } else {
            // Not in the media store: delete the file directly and refresh the gallery
            new File(filePath).delete();
            new ScanFile(mContext).refreshGallery(mContext, filePath, mCurrentApiVersion);
        }
        c.close();
    }

    /**
     * Places one handle for mFrame once layout has finished, because the measured size and
     * position are 0 before that. check picks the handle: 1 to 6 are the vertical ones, and 10,
     * 11, 12, 14 and 15 are the horizontal ones. Any other value does nothing.
     */
    private void setAdjustorParams(final FrameLayout mFrame, final int progress, final int check ) {

        ViewTreeObserver viewTreeObserver = mFrame.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each call positions its handle exactly
                // once and does not run again on later layout passes.
                mFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int ht, mTopMargin, mLeftMargin;
                int w = mFrame.getMeasuredWidth();
                int h = mFrame.getMeasuredHeight();

                if (check == 1) {
                    adjustor1Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    // Vertical handles are centred on the frame's right edge, shifted right by
                    // half the progress value. Example: left 0, w 300, adjustorWidth 40, progress
                    // 10 gives 0 + 300 - 20 + 5 = 285. Integer division drops odd halves, so
                    // progress 7 shifts by 3.
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    // Vertically centred on the frame: top 0, h 400, adjustorWidth 40 gives 200 -
                    // 20 = 180.
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor1Params_vert.leftMargin = mLeftMargin;
                    adjustor1Params_vert.topMargin = mTopMargin;

                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                    mAdjustorVert1.setVisibility(View.VISIBLE);

                }
                if (check == 10) {
                    adjustor1Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    // Horizontal handles sit on the frame's bottom edge, shifted down by progress
                    // / 2. Example: top 0, h 400, adjustorWidth 40, progress 10 gives 400 - 20 + 5
                    // = 385.
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    // Horizontally centred: left 0, w 300, adjustorWidth 40 gives 150 - 20 = 130.
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor1Params_horz.leftMargin = mLeftMargin;
                    adjustor1Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    mAdjustorHorz1.setVisibility(View.VISIBLE);

                }

                if (check == 11) {
                    adjustor2Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor2Params_horz.leftMargin = mLeftMargin;
                    adjustor2Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                    mAdjustorHorz2.setVisibility(View.VISIBLE);

                }
                if (check == 12) {
                    adjustor3Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor3Params_horz.leftMargin = mLeftMargin;
                    adjustor3Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                    mAdjustorHorz3.setVisibility(View.VISIBLE);

                }
                if (check == 14) {
                    adjustor4Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor4Params_horz.leftMargin = mLeftMargin;
                    adjustor4Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);
                    mAdjustorHorz4.setVisibility(View.VISIBLE);

                }
                if (check == 15) {
                    adjustor5Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor5Params_horz.leftMargin = mLeftMargin;
                    adjustor5Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz5.setLayoutParams(adjustor5Params_horz);
                    mAdjustorHorz5.setVisibility(View.VISIBLE);

                }
                if (check == 2) {
                    adjustor2Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor2Params_vert.leftMargin = mLeftMargin;
                    adjustor2Params_vert.topMargin = mTopMargin;

                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                    mAdjustorVert2.setVisibility(View.VISIBLE);

                }

                if (check == 3) {
                    adjustor3Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor3Params_vert.leftMargin = mLeftMargin;
                    adjustor3Params_vert.topMargin = mTopMargin;

                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                    mAdjustorVert3.setVisibility(View.VISIBLE);

                }
                if (check == 4) {
                    adjustor4Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor4Params_vert.leftMargin = mLeftMargin;
                    adjustor4Params_vert.topMargin = mTopMargin;

                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);
                    mAdjustorVert4.setVisibility(View.VISIBLE);

                }
                if (check == 5) {
                    adjustor5Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor5Params_vert.leftMargin = mLeftMargin;
                    adjustor5Params_vert.topMargin = mTopMargin;

                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);
                    mAdjustorVert5.setVisibility(View.VISIBLE);

                }
                if (check == 6) {
                    adjustor6Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);

                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;

                    adjustor6Params_vert.leftMargin = mLeftMargin;
                    adjustor6Params_vert.topMargin = mTopMargin;

                    mAdjustorVert6.setLayoutParams(adjustor6Params_vert);
                    mAdjustorVert6.setVisibility(View.VISIBLE);

                }

            }
        });
    }


    /**
     * Each handle is null-checked, so this works whichever handles have been assigned for the
     * current frame count.
     */
    private void showAllAdjustor () {
        if (mAdjustorVert1 != null) {
            mAdjustorVert1.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert2 != null) {
            mAdjustorVert2.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert3 != null) {
            mAdjustorVert3.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert4 != null) {
            mAdjustorVert4.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert5 != null) {
            mAdjustorVert5.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert6 != null) {
            mAdjustorVert6.setVisibility(View.VISIBLE);
        }

        if (mAdjustorHorz1 != null) {
            mAdjustorHorz1.setVisibility(View.VISIBLE);
        }
        if (mAdjustorHorz2 != null) {
            mAdjustorHorz2.setVisibility(View.VISIBLE);
        }
        if (mAdjustorHorz3 != null) {
            mAdjustorHorz3.setVisibility(View.VISIBLE);
        }
        if (mAdjustorHorz4 != null) {
            mAdjustorHorz4.setVisibility(View.VISIBLE);
        }
        if (mAdjustorHorz5 != null) {
            mAdjustorHorz5.setVisibility(View.VISIBLE);
        }
    }
    /**
     * GONE, unlike INVISIBLE, also removes the handles from layout. The same null checks apply as
     * in showAllAdjustor.
     */
    private void hideAllAdjustor() {
        if (mAdjustorVert1 != null) {
            mAdjustorVert1.setVisibility(View.GONE);
        }
        if (mAdjustorVert2 != null) {
            mAdjustorVert2.setVisibility(View.GONE);
        }
        if (mAdjustorVert3 != null) {
            mAdjustorVert3.setVisibility(View.GONE);
        }
        if (mAdjustorVert4 != null) {
            mAdjustorVert4.setVisibility(View.GONE);
        }
        if (mAdjustorVert5 != null) {
            mAdjustorVert5.setVisibility(View.GONE);
        }
        if (mAdjustorVert6 != null) {
            mAdjustorVert6.setVisibility(View.GONE);
        }

        if (mAdjustorHorz1 != null) {
            mAdjustorHorz1.setVisibility(View.GONE);
        }
        if (mAdjustorHorz2 != null) {
            mAdjustorHorz2.setVisibility(View.GONE);
        }
        if (mAdjustorHorz3 != null) {
            mAdjustorHorz3.setVisibility(View.GONE);
        }
        if (mAdjustorHorz4 != null) {
            mAdjustorHorz4.setVisibility(View.GONE);
        }
        if (mAdjustorHorz5 != null) {
            mAdjustorHorz5.setVisibility(View.GONE);
        }

    }


    /**
     * Creates one adjustor handle for the given number, which is also its view id so onTouch can
     * tell handles apart. Ids 1 to 6 are vertical handles and 10, 11, 12, 14 and 15 are
     * horizontal. Each handle starts hidden, and calling again with the same number adds another
     * view and replaces the field.
     */
    private void addAdjustorToFrames(final int adjustor_num)
    {
        if (adjustor_num == 1)
        {
            mAdjustorVert1 = new View(this);
            mAdjustorVert1.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert1.setId(1);
            mAdjustorVert1.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert1);
            mAdjustorVert1.setVisibility(View.GONE);
        }

        if (adjustor_num == 10)
        {
            mAdjustorHorz1 = new View(this);
            mAdjustorHorz1.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz1.setId(10);
            mAdjustorHorz1.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz1);
            mAdjustorHorz1.setVisibility(View.GONE);
        }

        if (adjustor_num == 11)
        {
            mAdjustorHorz2 = new View(this);
            mAdjustorHorz2.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz2.setId(11);
            mAdjustorHorz2.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz2);
            mAdjustorHorz2.setVisibility(View.GONE);
        }

        if (adjustor_num == 12)
        {
            mAdjustorHorz3 = new View(this);
            mAdjustorHorz3.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz3.setId(12);
            mAdjustorHorz3.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz3);
            mAdjustorHorz3.setVisibility(View.GONE);
        }

        if (adjustor_num == 14) {
            mAdjustorHorz4 = new View(this);
            mAdjustorHorz4.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz4.setId(14);
            mAdjustorHorz4.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz4);
            mAdjustorHorz4.setVisibility(View.GONE);
        }

        if (adjustor_num == 15) {
            mAdjustorHorz5 = new View(this);
            mAdjustorHorz5.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz5.setId(15);
            mAdjustorHorz5.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz5);
            mAdjustorHorz5.setVisibility(View.GONE);
        }


        if (adjustor_num == 2)
        {
            mAdjustorVert2 = new View(this);
            mAdjustorVert2.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert2.setId(2);
            mAdjustorVert2.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert2);
            mAdjustorVert2.setVisibility(View.GONE);
        }

        if (adjustor_num == 3)
        {
            mAdjustorVert3 = new View(this);
            mAdjustorVert3.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert3.setId(3);
            mAdjustorVert3.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert3);
            mAdjustorVert3.setVisibility(View.GONE);
        }

        if (adjustor_num == 4)
        {
            mAdjustorVert4 = new View(this);
            mAdjustorVert4.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert4.setId(4);
            mAdjustorVert4.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert4);
            mAdjustorVert4.setVisibility(View.GONE);
        }

        if (adjustor_num == 5)
        {
            mAdjustorVert5 = new View(this);
            mAdjustorVert5.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert5.setId(5);
            mAdjustorVert5.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert5);
            mAdjustorVert5.setVisibility(View.GONE);
        }

        if (adjustor_num == 6)
        {
            mAdjustorVert6 = new View(this);
            mAdjustorVert6.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert6.setId(6);
            mAdjustorVert6.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert6);
            mAdjustorVert6.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the enabled state of the layout and its direct children only; nested descendants keep
     * their state.
     */
    private void disableAndEnableView(ViewGroup layout, boolean status) {
        layout.setEnabled(status);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setEnabled(status);
        }
    }

    /**
     * Also clears mRatioApplied, so hiding the galleries always drops the ratio flag.
     */
    private void disableAllGalleryLayouts() {
        mRatioApplied  = false;
        if (mMainGalleryLayout.getVisibility() == View.VISIBLE) {
            mMainGalleryLayout.setVisibility(View.GONE);
        }

        if (mPatternGalleryLayout.getVisibility() == View.VISIBLE) {
            mPatternGalleryLayout.setVisibility(View.GONE);
        }

        if (mSeekbarLayout.getVisibility() == View.VISIBLE) {
            mPatternGalleryLayout.setVisibility(View.GONE);
        }

        if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE) {
            mFrameRatiosGalleryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Zeroes the stored size of each frame layout that currently exists; sizes of null layouts are
     * left as they are.
     */
    private void resetLayoutWidths() {

        if (mFrameLayout1 != null) {
            mLatestWidth1 = 0;
            mLatestHeight1 = 0;
        }

        if (mFrameLayout2 != null) {
            mLatestWidth2 = 0;
            mLatestHeight2 = 0;
        }

        if (mFrameLayout3 != null) {
            mLatestWidth3 = 0;
            mLatestHeight3 = 0;
        }

        if (mFrameLayout4 != null) {
            mLatestWidth4 = 0;
            mLatestHeight4 = 0;
        }

        if (mFrameLayout5 != null) {
            mLatestWidth5 = 0;
            mLatestHeight5 = 0;
        }

        if (mFrameLayout6 != null) {
            mLatestWidth6 = 0;
            mLatestHeight6 = 0;
        }

        if (mFrameLayout7 != null) {
            mLatestWidth7 = 0;
            mLatestHeight7 = 0;
        }

        if (mFrameLayout8 != null) {
            mLatestWidth8 = 0;
            mLatestHeight8 = 0;
        }

        if (mFrameLayout9 != null) {
            mLatestWidth9 = 0;
            mLatestHeight9 = 0;
        }
    }

    @Override
    public void setAdClick(String fromClick) {
        adClicked = fromClick;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    /**
     * The dialog cannot be cancelled by the user or by an outside touch, so it stays until
     * dismissed in code.
     */
    private void showDialog() {
        dialog = new MaterialDialog.Builder(this).title(R.string.downloading_file).backgroundColor(ContextCompat.getColor(this, R.color.white)).titleColor(ContextCompat.getColor(this, R.color.black)).content("Please Wait").contentColor(ContextCompat.getColor(this, R.color.black)).canceledOnTouchOutside(false).cancelable(false).show();
    }

    /**
     * This class for source image rotations, translations and bounds.
     */
    public class SandboxView extends View implements OnTouchListener
    {
        // ###########################################################
        // ###    M E M B E R   F I E L D S
        // ###########################################################
        private Matrix transform = new Matrix();

        private Vector2D position = new Vector2D();

        private float scale = 1;

        private float angle = 0;

        public TouchManager touchManager = new TouchManager(2);

        private boolean isInitialized = false;

        private Bitmap bitmap;

        private final int width, height;

        private Paint paint;

        private Bitmap maskBitmap = null;

        private FrameLayout clickedLayout;

        // ###########################################################
        // ###    M E T H O D S
        // ###########################################################
        public SandboxView(Context context, Bitmap bitmap)
        {
            super(context);
            this.bitmap = bitmap;
            // Size is taken once here, so the bitmap must not be null. Later calls to removeBitmap
            // leave these values unchanged.
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();

            setOnTouchListener(this);

            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
        }


        public SandboxView(Context context, Bitmap bitmap, FrameLayout clickedLayout) {
            super(context);
            this.bitmap = bitmap;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();

            setOnTouchListener(this);

            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);

            this.clickedLayout = clickedLayout;
        }

        public void setMaskBitmap(Bitmap maskBitmap) {
            this.maskBitmap = maskBitmap;
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);

            // Centring waits for the first draw, because the view's size is known only after
            // layout.
            if (!isInitialized)
            {
                int screenWidth = getWidth();
                int screenHeight = getHeight();
                position.set(screenWidth / 2, screenHeight / 2);
                isInitialized = true;
            }

            // Steps run in this order: centre the bitmap on the origin, rotate, scale, then move
            // to position. A 200x100 bitmap at scale 2 with no rotation and position (150,150) has
            // its top-left corner go (0,0) to (-100,-50) to (-200,-100) to (-50,50).
            transform.reset();
            transform.postTranslate(-width / 2.0f, -height / 2.0f);
            transform.postRotate(getDegreesFromRadians(angle));
            transform.postScale(scale, scale);
            transform.postTranslate(position.getX(), position.getY());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, transform, paint);
            }
        }

        public boolean onTouch(View view, MotionEvent event)
        {
            // While a native ad is showing, every touch is consumed and nothing in the frame
            // moves.
            if (IsNativeAdVisible) {
                return true;
            }

            // In frame-adjust mode the touch is left unconsumed so the adjustor views get the
            // drag.
            if (isFrameAdjust) {
                return false;
            }

            Rect rect = new Rect();
            int x1 = (int) event.getX();
            int y1 = (int) event.getY();

            // Single tap selects a layout only when mPicFrameCount is below 36 or above 130. In
            // that range a double tap is the only way to select.
            if (mPicFrameCount < 36 || mPicFrameCount > 130) {
                if (mGestureDetectorSignleTap.onTouchEvent(event)) {
                    mLayoutToEdit = clickedLayout;
                }
            }


            // A double tap maps the tapped layout's id to mFrameCount, keeps this bitmap for
            // editing and opens the quick action menu. The tap is consumed even when there is no
            // clickedLayout.
            if (mGestureDetectorDoubleTap.onTouchEvent(event)) {
                if (clickedLayout != null) {
                    mLayoutToEdit = clickedLayout;
                    int id = mLayoutToEdit.getId();

                    // From the id's of frame-layout I am getting proper frame number.
                    if (id == R.id.frame1) {
                        mFrameCount = 1;
                    } else if (id == R.id.frame2) {
                        mFrameCount = 2;
                    } else if (id == R.id.maskFrame) {
                        // On the mask frame, a touch on a transparent mask pixel (value 0) picks a
                        // slot by which half of the mask's visible rectangle was hit; any other
                        // pixel selects slot 3. With a 600-pixel-wide rectangle, x 400 is past
                        // 300, so the right half gives slot 2, or slot 5 in the lower half once
                        // mFrameNumber exceeds 3.
                        if (x1 > 0 && y1 > 0 && mMaskLayout.getMaskBitmap().getPixel(x1, y1) == 0) {
                            mMaskLayout.getGlobalVisibleRect(rect);
                            if (x1 > (rect.width() / 2)) {
                                if (mFrameNumber > 3) {
                                    if (y1 > (rect.height() / 2)) {
                                        mFrameCount = 5;
                                    } else {
                                        mFrameCount = 2;
                                    }
                                } else {
                                    mFrameCount = 2;
                                }
                            } else {
                                if (mFrameNumber > 3) {
                                    if (y1 > (rect.height() / 2)) {
                                        mFrameCount = 4;
                                    } else {
                                        mFrameCount = 1;
                                    }
                                } else {
                                    mFrameCount = 1;
                                }
                            }
                        } else {
                            mFrameCount = 3;
                        }
                    } else if (id == R.id.frame3) {
                        mFrameCount = 3;
                    } else if (id == R.id.frame4) {
                        mFrameCount = 4;
                    } else if (id == R.id.frame5) {
                        mFrameCount = 5;
                    } else if (id == R.id.frame6) {
                        mFrameCount = 6;
                    } else if (id == R.id.frame7) {
                        mFrameCount = 7;
                    } else if (id == R.id.frame8) {
                        mFrameCount = 8;
                    } else if (id == R.id.frame9) {
                        mFrameCount = 9;
                    }

                    mBitmapToEdit = bitmap;
                    mQuickAction.show(mLayoutToEdit, 0, 0);
                }

                return true;
            }


            if (maskBitmap != null)
            {
                // Touches outside the mask bitmap or on its transparent pixels are not consumed,
                // so the event can reach other listeners. Coordinates of 0 also count as outside.
                if (!(x1 > 0 && y1 > 0 && x1 < maskBitmap.getWidth() && y1 < maskBitmap.getHeight() && maskBitmap.getPixel(x1, y1) != 0))
                    return false;
            }

            try {
                touchManager.update(event);
                if (touchManager.getPressCount() == 1) {
                    Vector2D point = touchManager.getPoint(0);
                    Vector2D prevPoint = touchManager.getPreviousPoint(0);

                    Vector2D delta = touchManager.moveDelta(0);
                    position.add(delta);
                } else if (touchManager.getPressCount() == 2) {
                    Vector2D point = touchManager.getPoint(0);
                    Vector2D prevPoint = touchManager.getPreviousPoint(0);

                    point = touchManager.getPoint(1);
                    prevPoint = touchManager.getPreviousPoint(1);

                    Vector2D v = touchManager.getVector(0, 1);
                    Vector2D prev = touchManager.getPreviousVector(0, 1);

                    float len = v.getLength();
                    float prevLen = prev.getLength();

                    // The pinch scales by the change in finger distance: going from 100 to 150
                    // pixels multiplies scale by 1.5. A zero previous distance is skipped so the
                    // ratio never divides by zero.
                    if (prevLen != 0) {
                        float ratio = len / prevLen;
                        scale *= ratio;
                    }
                    // The rotation follows the signed angle between the old and new finger
                    // vectors. It is subtracted, so angle holds radians for onDraw to turn into
                    // degrees.
                    angle -= Vector2D.getSignedAngleBetween(v, prev);
                }
                // Redraw after each update. Any failure while updating is swallowed and the touch
                // still counts as consumed.
                invalidate();
            }catch (Throwable e){}
            return true;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * After this, onDraw draws nothing and the mask check no longer filters touches.
         */
        public void removeBitmap() {
            this.bitmap = null;
            this.maskBitmap = null;
        }

        private float getDegreesFromRadians(float angle)
        {
            // Radians to degrees: PI/2 gives 90.
            return (float) (((double) angle) * (180.0 / Math.PI));
        }
    }

    /*********************************************************************************************************
     * 									Checking Internet Connection
     /*********************************************************************************************************
     **/

    public boolean isConnectedToInternet()
    {
        try
        {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null)
            {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                    for (int i = 0; i < info.length; i++)
                        if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        {
                            return true;
                        }

            }
        }
        catch (Exception e)
        {

        }
        return false;
    }

    /**
     * Deletes the MediaStore row whose DATA column equals the file's absolute path. A second
     * delete is tried only if the file is still on disk. The result says whether the file is gone,
     * not how many rows were removed.
     */
    public static boolean delete23(Context context, final File file) {
        final String where = MediaStore.MediaColumns.DATA + "=?";
        final String[] selectionArgs = new String[] {
                file.getAbsolutePath()
        };
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri filesUri = MediaStore.Files.getContentUri("external");

        contentResolver.delete(filesUri, where, selectionArgs);

        if (file.exists()) {
            contentResolver.delete(filesUri, where, selectionArgs);
        }
        return !file.exists();
    }

    public static boolean deleteFileUsingDisplayName(Context activity, String displayName) {
        // Retrieve the image's Uri from photo's name
        Uri imageToDeleteUriFromName = ShareActivity.getUriFromDisplayName(activity, displayName);

        // Confirm a Uri has been returned
        if (imageToDeleteUriFromName != null) {

            // Retrieve the ContentResolver
            ContentResolver contentResolver = activity.getContentResolver();

            // Create SQL where clause, using a String array as argument
            // This prevents SQL injection, quotes are automatically added to the Strings
            String[] args = {displayName};

            // Attempt deletion
            try {
                // Returns true whenever delete does not throw, even if no row matched. A null Uri
                // from the lookup gives false.
                contentResolver.delete(imageToDeleteUriFromName, MediaStore.Images.ImageColumns.DISPLAY_NAME + "=?", args);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }
}
