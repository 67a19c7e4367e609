/*
 * Loads the picture named by the launching intent, lets the user stack text and sticker bitmaps
 * over it as ClipArt views inside a frame layout, and passes a snapshot of that layout to a share
 * screen. onCreate decodes the image through getImage, sizes the frame to the drawn image and
 * wires a popup button that reveals a native ad container. shreStkrTxtClick opens the text or
 * sticker screen, or saves and shares; onActivityResult turns their results into ClipArt children,
 * or shows a preloaded interstitial once sharing returns. The static checkpoint flag, cleared in
 * onResume, and the one-second isClicked guard keep a share from starting twice, while adClicked,
 * set through the AdmobAdListener callback, makes onResume rebuild the native ad. MediaStore
 * helpers for saving, finding and deleting images sit alongside.
 */
package com.belrolor.picframes;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dalretix.ImageCamPicker;
import com.out.multitouch.ClipArt;
import com.bramerel.sharekit.AdmobAdListener;
import com.bramerel.sharekit.AdmobAds;
import com.bramerel.sharekit.Photoshare;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.belrolor.global.stickers.ui.MainStickerActivity;
import com.belrolor.global.stickers.ui.TextActivity;
import com.belrolor.imageremaker.ImageRemake;
import com.belrolor.nativead.AdUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

/**
 * Implements OnTouchListener only to swallow touches on the sticker and text bar, and
 * AdmobAdListener so the native ad helper can report clicks back through setAdClick.
 */
public class ShareActivity extends Activity implements View.OnTouchListener,  AdmobAdListener {
    private static final int REQUEST_PERM_DELETE = 112;
    /**
     * Set to true once a share starts and reset in onResume, so saving and sharing run at most
     * once per visit to this screen; being static, the value is shared by every instance of the
     * activity.
     */
    public static boolean checkpoint = false;
    public SharedPreferences msharedPreferences;
    /**
     * shareImageUri receives the Uri returned by saveTemp and is handed to the share screen as
     * intent data.
     */
    Uri getimage_uri,shareImageUri = null;
    LinearLayout layoutContainer;
    Animation animation;
    Display display;
    ImageView popUpImageView;
    ImageRemake imageRemake2;
    /**
     * True only when the dialog_flag preference was false or missing at creation; every native ad
     * refresh checks it.
     */
    boolean isNativeInstall;
    AdmobAds admobAdObject;
    /**
     * Compared against the integer parsed from a tapped button's tag, so the layout's buttons must
     * carry the tags 600, 601 and 602.
     */
    private final int ADD_TEXT = 600, ADD_STICKER = 601, SHARE_FRAME = 602;
    /**
     * Incremented for each ClipArt added, giving the overlays view ids 0, 1, 2 and so on in the
     * order they were created.
     */
    private int count = 0;
    /**
     * Request code for the share screen; when that screen returns, the interstitial is shown
     * whatever the result code.
     */
    private final int REQUEST_FULL_SCREEN_ADD_FROM_SHAREKIT = 30;
    private final int REQUEST_FOR_TEXT = 1, REQUEST_FOR_STICKER = 8;
    private ImageCamPicker imageCamPickerObj;
    /**
     * mBitmap holds the decoded source picture and mTextImage the most recent text bitmap;
     * onDestroy recycles every one of these that is still set.
     */
    private Bitmap mFinalBitmap = null, mBitmap = null, mTextImage = null;
    private LinearLayout requestPopup;
    private RelativeLayout stickertextLay;
    private ImageView mImageView;
    private DisplayMetrics mDisplayMetrics;
    private FrameLayout mFrameLayout;
    private TextView mAddTextView, mStickerTextView, mShareTextView, mTopTextView;
    /**
     * Guard against double taps: set on a button press and cleared by a runnable posted one second
     * later.
     */
    private boolean isClicked = false;
    /**
     * mWidth and mHeight are the screen size in pixels and give the extra room around text
     * overlays in getText.
     */
    private int mWidth, mHeight, mCurrentApiVersion;
    private Context mContext;
    /**
     * While true, shreStkrTxtClick ignores every button; the back key clears it when it hides the
     * ad container.
     */
    private boolean IsNativeAdVisible = false;
    private InterstitialAd mInterstitial1;
    private NativeAd adviewNative;
    /**
     * Holds the literal string "null" rather than a null reference, so the switch in onResume
     * never meets a null value; only "adclicked" triggers work there.
     */
    String adClicked = "null";
    private AdRequest mAdRequest1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imageRemake2 = new ImageRemake();
        requestPopup = (LinearLayout) this.findViewById(R.id.popupButton);
        layoutContainer = findViewById(R.id.layoutContainerrr);

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImageView = (ImageView) this.findViewById(R.id.popUpImageView);
        mDisplayMetrics = new DisplayMetrics();
        // The display metrics are read once, so mWidth and mHeight keep the size the screen had
        // when the activity was created.
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        mHeight = mDisplayMetrics.heightPixels;
        mWidth = mDisplayMetrics.widthPixels;
        // The helper receives the container it fills and this activity as listener, which is how
        // setAdClick gets called.
        admobAdObject = new AdmobAds(this, layoutContainer, "YOUR_POPUP_NATIVE_AD_UNIT_ID", this);

        mImageView = (ImageView) findViewById(R.id.frameImageview);
        mFrameLayout = (FrameLayout) findViewById(R.id.finalImageLayout);

        // Tapping an empty part of the frame deselects every overlay.
        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableall();
            }
        });
        mContext = this;
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The interstitial is loaded and native refreshes are enabled only while dialog_flag is
        // unset or false.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            setAdmodAds();
            isNativeInstall = true;
        }
        mCurrentApiVersion = android.os.Build.VERSION.SDK_INT;
        stickertextLay = (RelativeLayout) findViewById(R.id.sticker_text_lay);
        // Consumes all touches on the button bar so they do not reach the views beneath it.
        stickertextLay.setOnTouchListener(this);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf");
        mAddTextView = (TextView) findViewById(R.id.text_txt_btn);
        mStickerTextView = (TextView) findViewById(R.id.text_stickertxt);
        mShareTextView = (TextView) findViewById(R.id.text_sharetxt);
        mTopTextView = (TextView) findViewById(R.id.txt_sharestikerpic);
        mAddTextView.setTypeface(font);
        mStickerTextView.setTypeface(font);
        mShareTextView.setTypeface(font);
        mTopTextView.setTypeface(font);
        // Must be created before getImage runs, because getImage decodes the bitmap through this
        // object.
        imageCamPickerObj = new ImageCamPicker(this, this);
        getImage();
        if (mBitmap != null) {
            mImageView.setImageBitmap(mBitmap);
            mImageView.setScaleType(ImageView.ScaleType.MATRIX);
            // Size the frame layout to the area actually covered by the drawn image
            mImageView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                // The rect starts at the drawable's intrinsic size and is mapped through the
                // current image matrix, so the frame takes the on-screen size of the picture; with
                // an identity matrix a 1000 by 500 drawable gives a 1000 by 500 frame. The
                // listener is never removed, so this runs again after every global layout, and any
                // failure, such as a missing drawable, is only logged.
                try {
                    RectF drawableRect = new RectF();
                    drawableRect.right = mImageView.getDrawable().getIntrinsicWidth();
                    drawableRect.bottom = mImageView.getDrawable().getIntrinsicHeight();
                    mImageView.getImageMatrix().mapRect(drawableRect);
                    mFrameLayout.getLayoutParams().height = (int) drawableRect.height();
                    mFrameLayout.getLayoutParams().width = (int) drawableRect.width();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            // finish does not return, so the remaining setup in onCreate still runs after this
            // point.
            Toast.makeText(ShareActivity.this, "Unsupported file...", Toast.LENGTH_SHORT).show();
            finish();
        }


        // The popup image is sized to 110 percent of this drawable's decoded pixel size, so a 100
        // by 40 bitmap gives a 110 by 44 view.
        Bitmap originalImageBitmap1 = BitmapFactory.decodeResource(
                getResources(), R.drawable.next_btn_insta);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = (int) (originalImageBitmap1.getWidth() * 1.1);
        int height = (int) (originalImageBitmap1.getHeight() * 1.1);
        params.width = width;
        params.height = height;
        popUpImageView.setLayoutParams(params);
        // The ad container stays hidden until the popup button is tapped.
        layoutContainer.setVisibility(View.GONE);
        requestPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the animation and hiding and disabling the button keeps the popup from
                // being tapped again while the ad shows.
                animation.cancel();
                animation.reset();
                requestPopup.clearAnimation();
                requestPopup.setVisibility(View.INVISIBLE);
                requestPopup.setEnabled(false);
                layoutContainer.setVisibility(View.VISIBLE);
                IsNativeAdVisible = true;
                // A missing native_share_popup preference counts as "1", so the native ad
                // refreshes by default whenever the install flag is set.
                if (layoutContainer.getVisibility() == View.VISIBLE && isNativeInstall && msharedPreferences.getString("native_share_popup", "1").equals("1")) {
                    admobAdObject.refreshAd();
                }
            }
        });
        // Makes the scale animation loop until it is cancelled by the popup click.
        animation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public void onBackPressed() {
        // The first back press empties and hides the ad container and reopens the buttons; only a
        // press with the container already hidden leaves the screen, using a slide transition.
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            layoutContainer.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            IsNativeAdVisible = false;
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Dispatches on the tapped view's tag, which must parse as an integer; a tag that does not
     * parse throws NumberFormatException. Every button is ignored while the native ad container is
     * showing.
     */
    public void shreStkrTxtClick(View v) {
        if (IsNativeAdVisible) {
            return;
        } else {
            switch (Integer.parseInt(v.getTag().toString())) {
                case ADD_TEXT:
                    // Overlays are deselected before the text screen opens, even when the tap is
                    // then dropped by the double-tap guard.
                    disableall();
                    if (isClicked)
                        return;
                    isClicked = true;
                    // The flag is cleared by a runnable posted to the tapped view, so a second tap
                    // within 1000 ms returns early.
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClicked = false;
                        }
                    }, 1000);
                    startActivityForResult(new Intent(this, TextActivity.class), REQUEST_FOR_TEXT);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;
                case ADD_STICKER:
                    disableall();
                    if (isClicked)
                        return;
                    isClicked = true;
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClicked = false;
                        }
                    }, 1000);
                    Intent intent = new Intent(this, MainStickerActivity.class);
                    // The sticker screen is told which interstitial ad unit to use.
                    intent.putExtra("stickerInterstitialadid", AdUtils.STICKER_MODULE_FULLSCREEN_INTERSTITIAL_ID);
                    startActivityForResult(intent, REQUEST_FOR_STICKER);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;

                case SHARE_FRAME:
                    if (isClicked)
                        return;
                    isClicked = true;
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClicked = false;
                        }
                    }, 1000);
                    // savemetod must run first, because it sets shareImageUri, which
                    // shareImageToShareKit reads.
                    if (!checkpoint) {
                        savemetod();
                        shareImageToShareKit();
                        checkpoint = true;
                    }
                    break;
            }
        }

    }

    /**
     * Overlays are deselected before capture so their selection state is not drawn; enabling and
     * then destroying the drawing cache makes getDrawingCache build a fresh snapshot of the frame
     * as it now looks.
     */
    private void savemetod() {
        disableall();
        mFrameLayout.setDrawingCacheEnabled(true);
        mFrameLayout.destroyDrawingCache();
        SaveBitmapInStorage bitmapInStorage = new SaveBitmapInStorage(this);
        shareImageUri = bitmapInStorage.saveTemp(mFrameLayout.getDrawingCache(), true);
    }

    /**
     * Opens the share screen with the saved image as data and a native ad id as an extra,
     * expecting a result back under its own request code.
     */
    private void shareImageToShareKit() {
        Intent intent = new Intent(this, Photoshare.class);
        intent.setData(shareImageUri);
        intent.putExtra("NativeAdId", "YOUR_SHAREKIT_NATIVE_AD_UNIT_ID");
        startActivityForResult(intent, REQUEST_FULL_SCREEN_ADD_FROM_SHAREKIT);
        System.gc();
    }

    /**
     * On Android Q and later, inserts a MediaStore row under Pictures/folderName named fname.jpg
     * and writes the bitmap as JPEG at quality 100. On any failure the inserted row is deleted and
     * null is returned; below Q nothing is written and the method also returns null.
     */
    private Uri saveImagetoGallery(String folderName, Bitmap bitmap, String fname) {
        FileOutputStream outputStream = null;
        Uri imageUri = null;
        String fileName = fname + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName);
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                // requireNonNull turns a failed insert into an exception, which the catch block
                // handles by returning null.
                outputStream = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageUri));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Objects.requireNonNull(outputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (imageUri != null) {
                getContentResolver().delete(imageUri, null, null);
                imageUri = null;
            }
        } finally {
            // The stream is closed on both the success and failure paths; a failing close is only
            // logged.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imageUri;
    }

    /**
     * Creates the folder, writes the bitmap as a PNG named by a random UUID, asks the media
     * scanner to index it and returns the full path, or null after an IOException. The path is
     * built by plain concatenation, so folderPath must end with a separator; PNG compression is
     * lossless, so quality has no effect on the output.
     */
    private String saveImage(String folderPath, int quality, Bitmap bitmap) {

        File folderToSave = new File(folderPath);
        folderToSave.mkdirs();
        String NewName = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;

            NewName = folderPath + UUID.randomUUID().toString() + ".png";
            File file = new File(NewName);
            // A fresh UUID name will almost never exist; if it does, the file is deleted and
            // recreated so the write starts from an empty file.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                file.delete();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            FileOutputStream fOut = new FileOutputStream(file);

            BufferedOutputStream bos = new BufferedOutputStream(fOut);
            try {
                // A NullPointerException during compression, such as from a null bitmap, is
                // swallowed, and the stream is still closed in finally.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();
            } catch (NullPointerException e) {
            } finally {
                bos.close();
            }

            // Scanning makes the new file visible to gallery apps; the completion callback does
            // nothing.
            MediaScannerConnection.scanFile(this,
                    new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
            callGc();

        } catch (IOException e) {
            NewName = null;
        }
        return NewName;
    }

    /**
     * Acts only when mFinalBitmap is set: it drops that reference without recycling it and
     * discards the frame's drawing cache before requesting a collection.
     */
    private void callGc() {
        if (mFinalBitmap != null) {
            mFinalBitmap = null;
            mFrameLayout.clearDisappearingChildren();
            mFrameLayout.destroyDrawingCache();
            System.gc();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FOR_TEXT:
                    getText(data);
                    break;
                case REQUEST_FOR_STICKER:
                    if (data != null) {
                        // The sticker screen must return encoded image bytes under stickerImage;
                        // the overlay is created at the decoded sticker's own pixel size.
                        byte[] bytes = data.getByteArrayExtra("stickerImage");
                        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        ClipArt clipArt = new ClipArt(this, b,
                                b.getWidth(), b.getHeight(), true);

                        mFrameLayout.addView(clipArt);
                        // The id is assigned from count after the view is added, so overlays get
                        // ascending ids.
                        clipArt.setId(count++);
                        clipArt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                disableall();
                            }
                        });
                    }
                    break;
            }
        }
        // A loaded interstitial is shown whenever the share screen returns; its callbacks clear
        // mInterstitial1 after dismissal or a failed show, so each loaded ad is shown at most
        // once.
        if (requestCode == REQUEST_FULL_SCREEN_ADD_FROM_SHAREKIT) {
            if (mInterstitial1 != null) {
                mInterstitial1.show(ShareActivity.this);
            }
        }
    }

    /**
     * Renders one line of text into a bitmap just large enough for it. With ascent -20 and descent
     * 5 the baseline is 20 and the height 25; a measured width of 83.4 rounds to 83. An empty
     * string measures 0 wide and returns null. The result is also kept in mTextImage, replacing
     * the previous text bitmap.
     */
    public Bitmap textAsBitmap(String text, float textSize, int textColor,
                               Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);


        float baseline = Math.abs(paint.ascent()); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        if (width == 0)
            return null;
        else
            mTextImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mTextImage);
        canvas.drawText(text, 0, baseline, paint);
        return mTextImage;
    }

    /**
     * Reads the text screen's extras: a missing typeface uses Typeface.DEFAULT, a missing size
     * reads as 0, and a colour of 0, whether missing or fully transparent black, becomes opaque
     * black.
     */
    private void getText(Intent data) {
        String text = null;
        Typeface tf = null;
        int size = 0;
        int color = 0;
        if (data != null) {
            text = data.getExtras().getString("text");


            tf = data.getExtras().getString("typeface") == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), data.getExtras().getString("typeface"));
            size = data.getExtras().getInt("textsize");
            color = data.getExtras().getInt("textcolor");
            if (color == 0)
                color = Color.BLACK;
        }

        Bitmap textBitmap = textAsBitmap(text, size, color, tf);
        // Empty text yields no bitmap, so nothing is added to the frame.
        if (textBitmap == null)
            return;
        // The overlay gets room beyond the text bitmap, a fifth of the screen width and a sixth of
        // its height; a 200 by 50 bitmap on a 1080 by 1920 screen gives 416 by 370.
        final ClipArt clipArt = new ClipArt(this, textBitmap,
                textBitmap.getWidth() + mWidth / 5, textBitmap.getHeight() + mHeight / 6, true);
        mFrameLayout.addView(clipArt);

        clipArt.setId(count++);
        clipArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableall();
            }

        });

    }

    /**
     * Calls disableAll on each ClipArt child of the frame and skips any other child, such as the
     * image view.
     */
    public void disableall() {
        for (int i = 0; i < mFrameLayout.getChildCount(); i++) {
            if (mFrameLayout.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) mFrameLayout.getChildAt(i)).disableAll();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Decodes the intent's data Uri into mBitmap and then deletes the source file. Any exception
     * is swallowed, leaving mBitmap null, which onCreate handles by finishing.
     */
    private void getImage() {

        try {
            Uri imageUri = getIntent().getData();
            if (imageUri != null) {
                mBitmap = imageCamPickerObj.getBitmapFromContentUri(imageUri);
                if (mBitmap == null) {
                    Toast.makeText(getApplicationContext(),
                            "in sufficient Memory", Toast.LENGTH_SHORT).show();
                }
                // The incoming image is temporary, so it is removed once loaded
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later the file at the Uri's path is deleted directly; on older
                    // versions the MediaStore entry matching that file is removed instead.
                    new File(imageUri.getPath()).delete();
                } else {
                    try {
                        File picture = new File(imageUri.getPath());
                        if (picture.exists()) {
                            if (mCurrentApiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB) {

                                deleteFileFromMediaStore(getApplicationContext().getContentResolver(), picture);
                            } else {
                                picture.delete();
                            }
                        }


                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "error",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Deletes MediaStore file rows whose DATA column equals the Uri's path, logging the path, the
     * content Uri and the number of rows deleted.
     */
    private void deleteFileFromMediaStore1(final ContentResolver contentResolver, final Uri uri) {
        String canonicalPath = uri.getPath();
        Log.e("ANDROID 113_1", canonicalPath + "");




        final Uri contentUri = MediaStore.Files.getContentUri("external");
        Log.e("ANDROID 113_2", contentUri + "");
        int result = contentResolver.delete(contentUri,
                MediaStore.MediaColumns.DATA + "=?", new String[]{canonicalPath});
        Log.e("ANDROID 113_3", result + "");
        if (result == 0) {
            String absoluteUri = uri.getPath();
            if (!absoluteUri.equals(canonicalPath)) {
                Log.e("ANDROID 113_4", absoluteUri + "");

                contentResolver.delete(contentUri,
                        MediaStore.MediaColumns.DATA + "=?", new String[]{absoluteUri});

            }
        }
    }

    /**
     * Deletes the MediaStore file row whose DATA column matches the file, trying the canonical
     * path first, since it resolves links such as a symlinked storage directory. If no row matched
     * and the absolute path differs, it retries with the absolute path; when the canonical path
     * cannot be resolved, the absolute path is used from the start.
     */
    private void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.MediaColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.MediaColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }


    @Override
    protected void onDestroy() {

        // Each bitmap is recycled only if present and not already recycled, and the field is then
        // nulled so later code cannot draw a recycled bitmap.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        }
        if (mFinalBitmap != null && !mFinalBitmap.isRecycled()) {
            mFinalBitmap.recycle();
            mFinalBitmap = null;
            System.gc();
        }
        if (mTextImage != null && !mTextImage.isRecycled()) {
            mTextImage.recycle();
            mTextImage = null;
            System.gc();
        }

        super.onDestroy();

    }


    /**
     * Returns true as soon as any network interface reports CONNECTED, and false when none does,
     * when the service is unavailable or when any exception is thrown.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cn = null;
        NetworkInfo[] info = null;
        try {
            cn = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cn != null) {
                info = cn.getAllNetworkInfo();     // fetching all network interfaces
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    /**
     * Snapshots the view's drawing cache into a new bitmap and scales it without filtering to the
     * source picture's size, so mBitmap must be set; a 540 by 960 view over a 1080 by 1920 picture
     * is doubled.
     */
    private Bitmap getBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return Bitmap.createScaledBitmap(
                Bitmap.createBitmap(v.getDrawingCache()),
                mBitmap.getWidth(),
                mBitmap.getHeight(),
                false);
    }

    /**
     * Draws bmp2 over bmp1 at the origin on a new bitmap with bmp1's size and config, so any part
     * of bmp2 extending past bmp1 is cut off.
     */
    private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, new Matrix(), null);
        return bmOverlay;
    }

    /**
     * Looks up the row Uri by display name and then deletes on that Uri with the same name; it
     * returns true whenever delete does not throw, even when no row was removed.
     */
    public static boolean deleteFileUsingDisplayName(Context context, String fileName) {
        Uri uri = getUriFromDisplayName(context, fileName);
        if (uri != null) {
            ContentResolver contentResolver = context.getContentResolver();
            String where = MediaStore.MediaColumns.DISPLAY_NAME + "=?";
            String[] selectionArgs = new String[]{fileName};
            try {
                contentResolver.delete(uri, where, selectionArgs);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses LIKE, so % and _ in the name act as wildcards; the first matching row's _ID is appended
     * to the external files Uri, so id 42 becomes that Uri followed by /42, and null means no
     * match.
     */
    public static Uri getUriFromDisplayName(Context context, String displayName) {
        String[] projection = {MediaStore.MediaColumns._ID};
        String where = MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?";
        String[] selectionArgs = {displayName};
        Uri contentUri = MediaStore.Files.getContentUri("external");
        Cursor cursor = context.getContentResolver().query(
                contentUri, projection, where, selectionArgs, null);
        // The cursor is positioned on its first row before the count is checked, so getLong reads
        // that row when one exists.
        cursor.moveToFirst();
        int count = cursor.getCount();
        if (count > 0) {
            long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
            cursor.close();
            return Uri.parse(contentUri.toString() + "/" + id);
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Clearing checkpoint here lets the user share again after coming back from the share screen.
     * After an ad click the native ad helper is rebuilt and refreshed under the same install and
     * preference checks as the popup click, and the flag returns to "null".
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkpoint = false;
        switch (adClicked) {
            case "adclicked":
                admobAdObject = new AdmobAds(this, layoutContainer, "YOUR_POPUP_NATIVE_AD_UNIT_ID", this);
                if (isNativeInstall) {
                    if (msharedPreferences.getString("native_share_popup", "1").equals("1")) {
                        admobAdObject.refreshAd();
                    }
                }
                Log.e("TAG", "adclicked");
                adClicked = "null";
                break;
        }
    }

    /**
     * Loads the interstitial asynchronously with the application context and keeps it in
     * mInterstitial1 only once it has loaded; after a load failure it stays null, so
     * onActivityResult shows nothing.
     */
    private void setAdmodAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL11, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitial1 = interstitialAd;
                        mInterstitial1.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitial1 = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitial1 = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("TAG", loadAdError.getMessage());
                        mInterstitial1 = null;
                    }
                });
    }

    @Override
    public void setAdClick(String setAdClick) {
        adClicked = setAdClick;
    }
}
