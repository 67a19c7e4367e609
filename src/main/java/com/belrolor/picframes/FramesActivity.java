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
								mLatestWidth8,mLatestWidth9;
	private int					mLatestHeight1, mLatestHeight2, mLatestHeight3, mLatestHeight4, mLatestHeight5, mLatestHeight6, mLatestHeight7,
								mLatestHeight8,mLatestHeight9;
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
	 * These final fields have no initializer, so Java requires every constructor to assign them
	 * exactly once. The same rule applies to the other blank finals below, such as the ID, EXTRA,
	 * resolution, tag, request and adjustor constants.
	 */
	private final String INTENT_FRAME_NO;
	private final String FINAL_GRID_FILE_NAME;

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
	private int adjustorWidth;
	ImageView popUpImageView;
	/**
	 * This stays null until a final image is produced, so readers must handle the null case.
	 */
	private Bitmap mFinalBitmap = null;
	Bitmap tempBmp;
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
	 * These are blank finals too, so a constructor added without assigning them will not compile.
	 */
	private final int ID_EDITOR, ID_CHANGE, ID_CANCEL;

	private final String EXTRA_SELECTED_IMAGES_LIST;
	private final String EXTRA_FINAL_IMAGE_URI;
	private final String EXTRA_FRAME_COUNT;
	private final String EXTRA_PIC_FRAME_COUNT;
	private final String EXTRA_FRAME_NUMBER;
	private final int MIN_RESOlUTION_VALUE;
	private final int MAX_RESOlUTION_VALUE;
	/**
	 * Unlike the neighbouring constants, this one is not final, so it can be reassigned after
	 * construction.
	 */
	private int MIN_DISTANCE;
	private final int BASELINE_HEIGHT;
	private final int BASELINE_WIDTH;
	private final int COLOR_PICKER_BUTTON_TAG, PATTERN_CHANGE_BUTTON_TAG, 
	BORDER_CHANGE_BUTTON_TAG,GRID_CHANGE_BUTTON_TAG, NEXT_BUTTON_TAG, RATIO_BUTTON_TAG;
	private final int REQUEST_EDITED_IMAGE;
	private final int RESULT_EDITED_IMAGE;
	private final int REQUEST_MULTIPLE_IMAGE;
	private final int REQUEST_FULL_SCREEN_ADD_FROM_SHAREKIT;
	private final int ID_ADJUSTOR1, ID_ADJUSTOR2, ID_ADJUSTOR3, ID_ADJUSTOR4,ID_ADJUSTOR5,
					  ID_ADJUSTOR1_VERT, ID_ADJUSTOR2_VERT, ID_ADJUSTOR3_VERT, ID_ADJUSTOR4_VERT,
					  ID_ADJUSTOR5_VERT, ID_ADJUSTOR6_VERT, ID_ADJSUSTOR1_HORZ, ID_ADJSUSTOR2_HORZ,
					ID_ADJSUSTOR3_HORZ, ID_ADJSUSTOR4_HORZ, ID_ADJSUSTOR5_HORZ;

	private boolean isFrameAdjust;

	private boolean IsNativeAdVisible;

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
	String adClicked;
	private Subscription subscriptionObj;

	private int tempWidth;
	boolean gridButtonClicked;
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
}
