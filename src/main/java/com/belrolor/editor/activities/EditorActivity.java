/*
 * Runs a single-image editor. onCreate decodes the image named by the imagePath extra at a reduced
 * size, saves a temp copy and shows it. Each tool then works on the current resultPath and
 * resultUri and hands back a new file that replaces both, and setResultBitmap redraws it. The
 * tools are the adjust, filters, text, crop and focus fragments, a rotate activity and a sticker
 * picker. Stickers are drawn in a StickerView laid over the picture inside stickerContainer, and
 * sharing snapshots that container so the stickers are baked into the shared file. Up to three
 * interstitials are loaded in onCreate; each is shown behind a loading dialog after a one-second
 * delay, and its callbacks close that dialog through nextActivity.
 */
package com.belrolor.editor.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.ImgExtension;
import com.bramerel.sharekit.Photoshare;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.bramerel.sharekit.openad.AppOpenAdImp;
import com.belrolor.editor.R;
import com.belrolor.editor.fragments.AdjustFragment;
import com.belrolor.editor.fragments.BlurFragment;
import com.belrolor.editor.fragments.CropFragment;
import com.belrolor.editor.fragments.LiveFiltersFragment;
import com.belrolor.editor.fragments.TextFragment;
import com.belrolor.editor.util.AppUtils;
import com.belrolor.editor.util.URotate;
import com.belrolor.erasebackground.activity.FileHandlerActivity;
import com.belrolor.global.stickers.ui.MainStickerActivity;
import com.belrolor.global.stickers.ui.MainStickerFragment;
import com.belrolor.nativead.AdUtils;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as the callback listener for every tool fragment and for the embedded sticker fragment, so
 * each fragment reports its result by calling back into this activity instead of returning a
 * value.
 */
public class EditorActivity extends FileHandlerActivity implements View.OnClickListener,
        AdjustFragment.EffectsClickListner, BlurFragment.EffectsClickListner, TextFragment.EffectsClickListner, CropFragment.EffectsClickListner, LiveFiltersFragment.EffectsClickListner, MainStickerFragment.StickerSelectedListner {
    /**
     * Set once in onCreate from the inherited screen width and height minus a margin in pixels;
     * see the dpToPx example there. Being public static, other classes can read them without
     * holding this activity.
     */
    public static int w1;
    public static int h1;
    private FloatingActionButton btnShare;
    Context context;
    /**
     * Most recently shown tool fragment; swapToFragmentView reassigns it on every call.
     */
    Fragment fragment;
    /**
     * Holds the text tool only while it is open, so onBackPressed can close it; onBackPressed sets
     * it back to null.
     */
    TextFragment textFragment;
    private ImageView imageContainer;
    private TextView btnAdjust, btnFilters, btnText, btnStickers, btnCrop, btnRotate, btnFocus;
    FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Set by swapToFragmentView; its enum name doubles as the back stack entry name searched for
     * there.
     */
    private FragmentsList currentFragment = FragmentsList.ADJUST;
    private FrameLayout fragmentLayout;
    /**
     * Source of every tool: the fragments receive both as arguments and rotation copies from them.
     * onEffectApplied, handleCropResult and loadBitmap replace them with the newest output.
     */
    private Uri resultUri;
    private String resultPath;
    private StickerView stickerView;
    private RelativeLayout stickerContainer;
    private FloatingActionButton stickerCancel;
    private FloatingActionButton stickerDone;
    /**
     * Evaluates to "png", the enum constant name lower-cased; getCacheImgFile uses it as the
     * extension of rotation output files.
     */
    private String imgExtension = ImgExtension.PNG.name().toLowerCase();
    private String imagePath;
    /**
     * Shared by the sticker Done and Close buttons: both turn sticker controls off, hide the
     * sticker panel and buttons, and then wire the tool buttons. When the activity starts with a
     * sticker_category extra, this is the only place the tool buttons get click listeners, so they
     * do nothing until one of these two buttons is pressed.
     */
    private View.OnClickListener floatingListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            stickerView.enableAll(false);
            stickerView.invalidate();
            EditorActivity.this.findViewById(R.id.sticker_fragment_holder).setVisibility(View.GONE);
            stickerCancel.setVisibility(View.GONE);
            stickerDone.setVisibility(View.GONE);
            setonClickListeners();
        }
    };
    /**
     * Debounce flag shared by the text, sticker and share buttons. A click sets it and a runnable
     * posted on the clicked view clears it later, so another click on any of these three inside
     * that window returns at once.
     */
    private boolean isClicked = false;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    private AdRequest adRequestShare;
    /**
     * mInterstitial1 is offered after an effect or a rotation, mInterstitial2 when leaving through
     * the exit dialog, and mInterstialshare before the share screen. Each stays null until its
     * load succeeds and is set back to null once shown or failed; loads happen only in onCreate,
     * so each ad appears at most once per activity instance.
     */
    private InterstitialAd mInterstialshare;
    private AdRequest adRequest;
    private InterstitialAd mInterstitial1;
    private InterstitialAd mInterstitial2;
    /**
     * Read from default preferences in onCreate. Only the value "1", which is also the default
     * when the key is absent, lets the matching ad be loaded.
     */
    String inter_editor_backpress;
    String inter_editor;
    String inter_edit_share;
    CommonMethods commonMethods;
    /**
     * Only the newest dialog made by showLoadingAdDialog is kept here; nextActivity and onDestroy
     * dismiss this one.
     */
    Dialog loadingdialog;
    public enum FragmentsList {
        ADJUST, FILTERS, TEXT, STICKERS, CROP, ROTATE, FOCUS
    }
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final int REQUEST_EXTERNAL_STORAGE = 101;


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }



    /**
     * Called by a tool fragment with the file path of its output. The path becomes resultPath and
     * is wrapped in a FileProvider content Uri for resultUri, so the next tool reads this output.
     * The picture is then redrawn and, when dialog_flag is false, the effect interstitial is
     * offered.
     */
    @Override
    public void onEffectApplied(String result) {
        enableOnClick();
        btnShare.setVisibility(View.VISIBLE);
        resultPath = result;
        Log.d("EDITED_PATH", "onEffectApplied: " + resultPath);

        // Handling based on API version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and above a read grant on the Uri currently held is given to this app's own
            // package before the Uri is replaced; below Q only the replacement happens, and both
            // branches build the new Uri the same way.
            grantUriPermission(context.getPackageName(), resultUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            resultUri = getContentUri(resultPath);
        } else {
            resultUri = getContentUri(resultPath);
        }

        Log.e("path on effect", "resltpath: " + resultPath + "resltUri: " + resultUri);
        // Resizes the sticker container to the new picture and displays it.
        setResultBitmap(resultPath);

        // Check and show interstitial ad
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            dispalyInterstitialAd();
        }
    }

    /**
     * The authority is the package name plus ".fileProvider" and has to match a provider declared
     * in the manifest. FileProvider throws IllegalArgumentException when the file lies outside
     * that provider's configured paths.
     */
    private Uri getContentUri(String imagePath) {
        File file = new File(imagePath);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    /**
     * Offers the effect interstitial. If the ad never loaded or was already used, the reference is
     * null and nothing happens. The preference is checked here again because onActivityResult
     * calls this without checking it.
     */
    private void dispalyInterstitialAd() {
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (mInterstitial1 != null) {
                // The loading dialog covers the screen during the one-second wait before the ad
                // opens; the ad's dismiss or fail callback closes it through nextActivity.
                showLoadingAdDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitial1.show(EditorActivity.this);
                    }
                },1000);

            }
        }
    }

    /**
     * Counterpart of disableOnClicks; both cover the same seven buttons, so closing a tool
     * restores every one.
     */
    private void enableOnClick() {

        btnAdjust.setEnabled(true);
        btnFilters.setEnabled(true);
        btnText.setEnabled(true);
        btnStickers.setEnabled(true);
        btnCrop.setEnabled(true);
        btnRotate.setEnabled(true);
        btnFocus.setEnabled(true);
    }

    /**
     * Called when the user backs out of a tool: resultPath and the picture stay as they were, and
     * only the buttons and the fragment container are reset.
     */
    @Override
    public void onEffectCancel() {
        enableOnClick();
        btnShare.setVisibility(View.VISIBLE);
        fragmentLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the leave-page confirmation from a custom layout. Yes either finishes at once or,
     * when dialog_flag is false and the back-press ad is loaded, shows that ad after a one-second
     * delay and leaves finish to its callbacks in setAdmodAdsBackPress. No only closes the dialog.
     */
    private void launchExitDialog() {
        final Dialog dialog = new Dialog(EditorActivity.this, R.style.Theme_Dialog);
        // Transparent window background so only the layout's own drawing shows, then the window is
        // stretched to the full screen width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.handsome_exit_confirm_dialog_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        TextView msg = dialog.findViewById(R.id.progressDialogText);
        msg.setText(R.string.confirm);
        TextView txtlblstring = (TextView) dialog.findViewById(R.id.progressDialogText2);
        txtlblstring.setText(R.string.leave_page);

        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {

                // With ads off, or no loaded back-press ad, finish runs immediately; otherwise
                // finish is deferred to the ad's dismiss or fail callback.
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    if (mInterstitial2 != null) {
                        showLoadingAdDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mInterstitial2.show(EditorActivity.this);
                            }
                        },1000);

                    } else {
                        finish();
                    }
                } else {
                    finish();
                }


                // Runs straight after the finish/ad branch, so temp images are deleted before the
                // delayed ad appears. Deletion happens only on Q and above. The entries are file
                // URIs of cache pictures, which the content resolver cannot delete.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        if (AppUtils.allTempPaths != null) {

                            // The boolean from delete is discarded, so files that are already gone
                            // or cannot be removed are skipped without notice.
                            for (Uri uri : AppUtils.allTempPaths) {
                                boolean delete = new File(uri.getPath()).delete();

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                dialog.dismiss();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });


        TextView btnNo= (TextView) dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called by the embedded sticker fragment with the chosen picture. The bitmap is wrapped in a
     * BitmapDrawable and added to the StickerView as a BitmapStickerIcon, with sticker controls
     * turned on first. Any exception is only logged.
     */
    @Override
    public void onStickerSelected(Bitmap sticker) {
        Toast.makeText(getApplicationContext(),"onstickerselect",Toast.LENGTH_SHORT).show();
        try {
            Drawable drawable = new BitmapDrawable(getResources(), sticker);
            stickerView.enableAll(true);
            stickerView.addSticker(new BitmapStickerIcon(drawable, 17));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Order matters here: the ad preferences are read before the ads are requested, and initView
     * binds every view before loadBitmap's result is shown or the sticker setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        context = this;
        commonMethods = new CommonMethods(context);
        msharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        editor = msharedPreferences.edit();
        inter_editor_backpress = msharedPreferences.getString("inter_editor_backpress", "1");
        inter_edit_share = msharedPreferences.getString("inter_edit_share", "1");
        inter_editor = msharedPreferences.getString("inter_editor", "1");
        // A fresh list for this editor session; the exit dialog's Yes handler deletes the files
        // listed here on Q and above.
        AppUtils.allTempPaths = new ArrayList<>();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
        // Ads are requested only when dialog_flag is false, and each of the three is then gated
        // again by its own "1" preference.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if(inter_editor.equals("1")){

                setAdmodAds();
            }
            if(inter_editor_backpress.equals("1")){
                setAdmodAdsBackPress();
            }
            if(inter_edit_share.equals("1")){
                setAdmodAdshare();
            }

        }
        // loadBitmap already calls finish on failure; this null or recycled check stops onCreate
        // before any later setup runs for a picture that does not exist.
        final Bitmap srcBitmap = loadBitmap();
        Log.d("TAG", "srcBitmap: " + srcBitmap);
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            imageContainer.setImageBitmap(srcBitmap);
        } else {
            Toast.makeText(this, "Unsupported file...", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // On every layout pass, the drawable's intrinsic bounds are mapped through the ImageView's
        // matrix to get the rectangle where the picture is actually drawn, and stickerContainer
        // takes that size so stickers sit only over the picture. For example a 720×960 drawable
        // drawn at a matrix scale of 1.5 gives a 1080×1440 container. Exceptions, such as a
        // missing drawable, are only logged.
        imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            try {
                RectF rectF = new RectF();
                rectF.right = imageContainer.getDrawable().getIntrinsicWidth();
                rectF.bottom = imageContainer.getDrawable().getIntrinsicHeight();
                imageContainer.getImageMatrix().mapRect(rectF);
                stickerContainer.getLayoutParams().height = (int) rectF.height();
                stickerContainer.getLayoutParams().width = (int) rectF.width();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        });
        // Either opens the sticker panel, when a sticker_category extra is present, or hides it
        // and wires the tool buttons at once.
        rohitChanges();
        // Every tool starts hidden; handleEditOptions then shows only the ones named in the
        // editOptions extra.
        hideEditOptions();
        handleEditOptions(getIntent());
        // dpToPx uses the system density. With density 2.75, 4 dp is 11 px and 109 dp is 299 px
        // after truncating 299.75, so a 1080×2340 screen gives w1 = 1069 and h1 = 2041.
        w1 = width - this.dpToPx(this, 4);
        h1 = height - this.dpToPx(this, 109);
        // Tapping the container outside a sticker turns sticker controls off; see the
        // stickerContainer branch of onClick.
        stickerContainer.setOnClickListener(this);
    }

    /**
     * Besides wiring the tool buttons this also makes the share button visible, so the editor is
     * ready to share once the sticker panel is closed.
     */
    private void setonClickListeners() {

        btnAdjust.setOnClickListener(this);
        btnFilters.setOnClickListener(this);
        btnText.setOnClickListener(this);
        btnStickers.setOnClickListener(this);
        btnCrop.setOnClickListener(this);
        btnRotate.setOnClickListener(this);
        btnFocus.setOnClickListener(this);
        btnShare.setVisibility(View.VISIBLE);
        btnShare.setOnClickListener(this);


    }

    private void initView() {
        stickerContainer = findViewById(R.id.stickerContainer);
        fragmentLayout = findViewById(R.id.edit_fragment_layout);
        btnAdjust = findViewById(R.id.text_adjust);
        btnFilters = findViewById(R.id.text_filters);
        btnText = findViewById(R.id.text_text);
        btnStickers = findViewById(R.id.text_stickers);
        btnFocus = findViewById(R.id.text_focus);
        btnCrop = findViewById(R.id.text_crop);
        btnRotate = findViewById(R.id.text_rotate);
        imageContainer = findViewById(R.id.edit_imageview);
        btnShare = findViewById(R.id.btn_share);
        stickerView = findViewById(R.id.sticker_view);
        stickerDone = findViewById(R.id.floating_sticker_frag_done);
        stickerCancel = findViewById(R.id.floating_sticker_frag_close);
        stickerCancel.setOnClickListener(floatingListner);
        stickerDone.setOnClickListener(floatingListner);
    }

    /**
     * With a sticker_category extra, a MainStickerFragment is added to the sticker holder with
     * that category and an ad unit id, and the Done and Close buttons appear. Since the key is
     * known to exist, the default 5 applies only when the extra is not an int.
     * commitAllowingStateLoss lets the add proceed even if state was already saved. Without the
     * extra, the holder and buttons are hidden and the tool buttons are wired immediately.
     */
    private void rohitChanges() {
        if (getIntent() != null && getIntent().hasExtra("sticker_category")) {
            int category = getIntent().getIntExtra("sticker_category", 5);
            Fragment stickerFragment = new MainStickerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("sticker_category", category);
            bundle.putString("ad_unit_id", AdUtils.INTERSTITAL7);
            stickerFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sticker_fragment_holder, stickerFragment, "MainStickerFragment")
                    .commitAllowingStateLoss();
            stickerDone.setVisibility(View.VISIBLE);
            stickerCancel.setVisibility(View.VISIBLE);
        } else {
            stickerDone.setVisibility(View.GONE);
            stickerCancel.setVisibility(View.GONE);
            findViewById(R.id.sticker_fragment_holder).setVisibility(View.GONE);

            stickerView.enableAll(false);
            stickerView.invalidate();
            findViewById(R.id.sticker_fragment_holder).setVisibility(View.GONE);
            stickerCancel.setVisibility(View.GONE);
            stickerDone.setVisibility(View.GONE);
            setonClickListeners();
        }
    }

    private void hideEditOptions() {
        btnAdjust.setVisibility(View.GONE);
        btnFilters.setVisibility(View.GONE);
        btnText.setVisibility(View.GONE);
        btnStickers.setVisibility(View.GONE);
        btnCrop.setVisibility(View.GONE);
        btnRotate.setVisibility(View.GONE);
        btnFocus.setVisibility(View.GONE);
    }

    /**
     * Each option is compared case-insensitively with AppUtils.EDIT_OPTIONS, whose indexes 0 to 6
     * map in turn to adjust, filters, text, stickers, crop, rotate and focus. Unknown strings are
     * ignored and a missing array leaves every tool hidden, so the launching screen decides which
     * tools appear.
     */
    private void handleEditOptions(Intent intent) {
        String[] editOptions = intent.getStringArrayExtra("editOptions");
        if (editOptions != null) {
            for (String option : editOptions) {
                if (option.equalsIgnoreCase(AppUtils.EDIT_OPTIONS[0])) {
                    btnAdjust.setVisibility(View.VISIBLE);
                } else if (option.equalsIgnoreCase(AppUtils.EDIT_OPTIONS[1])) {
                    btnFilters.setVisibility(View.VISIBLE);
                } else if (option.equalsIgnoreCase(AppUtils.EDIT_OPTIONS[2])) {
                    btnText.setVisibility(View.VISIBLE);
                } else if (option.equalsIgnoreCase(AppUtils.EDIT_OPTIONS[3])) {
                    btnStickers.setVisibility(View.VISIBLE);
                } else if (option.equalsIgnoreCase(AppUtils.EDIT_OPTIONS[4])) {
                    btnCrop.setVisibility(View.VISIBLE);
                } else if (option.equalsIgnoreCase(AppUtils.EDIT_OPTIONS[5])) {
                    btnRotate.setVisibility(View.VISIBLE);
                } else if (option.equalsIgnoreCase(AppUtils.EDIT_OPTIONS[6])) {
                    btnFocus.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The result is truncated toward zero, e.g. density 2.625 and 4 dp gives 10.5, returned as 10.
     */
    private int dpToPx(EditorActivity context, int dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (metrics.density * dp);
    }

    /**
     * The source image is scaled with a bound of width / 1.5, e.g. 1080 gives 720. A temp copy is
     * then saved; resultPath is its file path, as the tools hand back. On failure it shows a
     * toast, calls finish and returns null, which onCreate checks.
     */
    private Bitmap loadBitmap() {
        Bitmap correctBmp = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SaveBitmapInStorage saveBitmapInStorage = new SaveBitmapInStorage(context);
                // Both branches decode the same way; they differ only in which save method is
                // called and how resultPath is taken from the returned Uri.
                correctBmp = getScaledBitamp(getIntent().getStringExtra("imagePath"), (int) (width / 1.5f));
                resultUri = saveBitmapInStorage.saveTemp(correctBmp, true);
                Log.d("path", "path" + resultUri);
                // On Q and above only the path part of the returned Uri is kept as resultPath.
                resultPath = resultUri.getPath();
            } else {
                SaveBitmapInStorage saveBitmapInStorage = new SaveBitmapInStorage(context);
                correctBmp = getScaledBitamp(getIntent().getStringExtra("imagePath"), (int) (width / 1.5f));
                resultUri = saveBitmapInStorage.saveTemp1(correctBmp, true);
                Log.d("path", "path" + resultUri);
                // Below Q resultPath holds the whole Uri string, scheme included.
                resultPath = String.valueOf(resultUri);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unsupported file...", Toast.LENGTH_SHORT).show();
            finish();
        }
        return correctBmp;
    }

    /**
     * On Q and above, inserts a new MediaStore image row under Pictures/folderName named
     * imageFileName plus ".jpg" and writes the bitmap into it as JPEG at quality 100. Below Q
     * nothing is written and null is returned. Exceptions are only logged, and whatever Uri was
     * obtained before them is returned.
     */
    private Uri saveImagetoGallery(String folderName, Bitmap bitmap, String imageFileName) {
        Uri url = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                url = imageUri;
                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageUri));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return url;
    }

    /**
     * Dispatches on view id. The fragment tools disable every tool button and hide share until the
     * fragment calls onEffectApplied or onEffectCancel; rotate and stickers open separate
     * activities whose results arrive in onActivityResult.
     */
    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.text_adjust) {
            disableOnClicks();
            btnShare.setVisibility(View.INVISIBLE);
            swapToFragmentView(FragmentsList.ADJUST);
        } else if (viewId == R.id.text_filters) {
            disableOnClicks();
            btnShare.setVisibility(View.INVISIBLE);
            swapToFragmentView(FragmentsList.FILTERS);
        } else if (viewId == R.id.text_text) {
            disableOnClicks();
            // The text tool also uses the shared one-second debounce, checked after the buttons
            // are already disabled.
            if (isClicked) {
                return;
            }
            isClicked = true;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isClicked = false;
                }
            }, 1000);
            btnShare.setVisibility(View.INVISIBLE);
            swapToFragmentView(FragmentsList.TEXT);
        } else if (viewId == R.id.text_stickers) {
            if (isClicked) {
                return;
            }
            isClicked = true;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isClicked = false;
                }
            }, 1000);
            launchStickers();
        } else if (viewId == R.id.text_crop) {
            disableOnClicks();
            btnShare.setVisibility(View.INVISIBLE);
            swapToFragmentView(FragmentsList.CROP);
        } else if (viewId == R.id.text_rotate) {
            // Rotation leaves the tool buttons enabled; onActivityResult makes share visible again
            // for every result.
            btnShare.setVisibility(View.INVISIBLE);
            grantUriPermission(context.getPackageName(), resultUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startRotation(resultUri);
        } else if (viewId == R.id.text_focus) {
            disableOnClicks();
            btnShare.setVisibility(View.INVISIBLE);
            swapToFragmentView(FragmentsList.FOCUS);
        } else if (viewId == R.id.btn_share) {
            // Share uses a 2000 ms debounce window instead of the 1000 ms used by the text and
            // sticker buttons.
            if (isClicked) {
                return;
            }
            isClicked = true;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isClicked = false;
                }
            }, 2000);

            btnShare.setVisibility(View.VISIBLE);
            shareClick();
        } else if (viewId == R.id.stickerContainer) {
            // Tapping the container outside a sticker turns sticker controls off, and invalidate
            // redraws the view without them.
            stickerView.enableAll(false);
            stickerView.invalidate();
        }
    }

    /**
     * Sticker controls are turned off and redrawn first, so the snapshot of stickerContainer holds
     * the picture and stickers without editing controls. The drawing cache bitmap is saved to a
     * temp file before destroyDrawingCache releases it, so those two calls must stay in this
     * order. Any exception is logged and no share screen opens.
     */
    private void shareClick() {
        try {
            stickerView.enableAll(false);
            stickerView.invalidate();
            stickerContainer.setDrawingCacheEnabled(true);
            Bitmap cropped_shareimage = stickerContainer.getDrawingCache();
            SaveBitmapInStorage sharesaveBitmapInStorage = new SaveBitmapInStorage(context);
            Uri saveUri_share = sharesaveBitmapInStorage.saveTemp(cropped_shareimage, true);
            stickerContainer.destroyDrawingCache();
            opensharekit(saveUri_share);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disableOnClicks() {
        btnAdjust.setEnabled(false);
        btnFilters.setEnabled(false);
        btnText.setEnabled(false);
        btnStickers.setEnabled(false);
        btnCrop.setEnabled(false);
        btnRotate.setEnabled(false);
        btnFocus.setEnabled(false);
    }

    /**
     * Request code 8 is matched in onActivityResult, which reads the chosen sticker's bytes from
     * the stickerImage extra.
     */
    private void launchStickers() {
        Intent intent = new Intent(this, MainStickerActivity.class);
        intent.putExtra("stickerInterstitialadid", AdUtils.STICKER_MODULE_FULLSCREEN_INTERSTITIAL_ID);
        startActivityForResult(intent, 8);
    }




    /**
     * try-with-resources closes both streams even if a read or write throws. read returns -1 at
     * end of file, which ends the loop, and FileOutputStream creates dst or truncates an existing
     * one.
     */
    public static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    /**
     * With ads off, or no loaded share ad, the share screen opens at once with the snapshot Uri as
     * intent data. Otherwise the loading dialog appears, and after 1000 ms the share screen is
     * started and the share interstitial is shown, its callbacks closing the dialog.
     */
    private void opensharekit(Uri shareuri) {
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (mInterstialshare != null) {
                showLoadingAdDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), Photoshare.class);
                        intent.setData(shareuri);
                        intent.putExtra("NativeAdId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                        startActivity(intent);
                        mInterstialshare.show(EditorActivity.this);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                },1000);

            } else {
                Intent intent = new Intent(getApplicationContext(), Photoshare.class);
                intent.setData(shareuri);
                intent.putExtra("NativeAdId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        } else {
            Intent intent = new Intent(getApplicationContext(), Photoshare.class);
            intent.setData(shareuri);
            intent.putExtra("NativeAdId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Builds a new full-screen transparent dialog on every call, with a "Loading ad" label; it is
     * cancelable, so back closes it. Only this newest dialog stays referenced in loadingdialog.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadingdialog.setContentView(R.layout.loading_openad);
        TextView tv_dialog_dismiss = loadingdialog.findViewById(R.id.textloading);
        tv_dialog_dismiss.setText("Loading ad");
        loadingdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();

    }

    /**
     * Copies the content at the given Uri into temp_image.jpg in the cache directory in 1 KB
     * chunks and returns that file. The name is fixed, so each call overwrites the previous copy.
     * Returns null when the resolver gives no stream or an IOException occurs.
     */
    private File getFilePathFromBitmapQ(Uri content) {
        // Copy the content into a file in the cache directory
        try {
            InputStream in = getContentResolver().openInputStream(content);
            if (in != null) {
                File file = new File(getCacheDir(), "temp_image.jpg");
                FileOutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Copies the content into testimage.jpg in the external cache directory and returns a file Uri
     * for it; both streams are closed by try-with-resources. Returns null on IOException.
     */
    private Uri getFilePathFromBitmapQ1(Uri content) {
        // Copy the content into a file in the external cache directory
        File file = new File(getExternalCacheDir(), "testimage.jpg");

        try (InputStream in = getContentResolver().openInputStream(content);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rotation works on plain files. The destination is a new, uniquely named file in the cache
     * directory; on Q and above the source is first copied into the cache by
     * getFilePathFromBitmapQ, while below Q resultPath is used directly. The configured URotate is
     * then started, and its result arrives in onActivityResult under URotate.REQUEST_ROTATE.
     */
    private void startRotation(Uri uri) {
        File cacheDir = getCacheDir();
        Uri destUri = Uri.fromFile(new File(cacheDir, getCacheImgFile()));
        Log.d("FileHandling", "Destination URI: " + destUri.toString()); // Debug statement

        Uri sourceUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File sourceFile = getFilePathFromBitmapQ(uri);
            // If the copy failed, nothing is started and the method just returns.
            if (sourceFile == null) {
                Log.e("FileHandling", "getFilePathFromBitmapQ returned null");
                return;
            }
            sourceUri = Uri.fromFile(sourceFile);
            Log.d("FileHandling", "Source URI for Q and above: " + sourceUri.toString()); // Debug statement
        } else {
            sourceUri = Uri.fromFile(new File(resultPath));
            Log.d("FileHandling", "Source URI for below Q: " + sourceUri.toString()); // Debug statement
        }

        if (sourceUri != null && destUri != null) {
            Log.d("TAG", "sourceUri: " + sourceUri);
            Log.d("TAG", "destnUri: " + destUri);

            advancedConfig(basisConfig(URotate.of(sourceUri, destUri))).start(this);
        } else {
            Log.e("FileHandling", "Source or Destination URI is null");
        }
    }

    /**
     * Decodes through ImageDecoder on P and above and through MediaStore.Images.Media.getBitmap
     * below it; an IOException is logged and null is returned.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        Bitmap bitmap = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.getContentResolver(), uri));
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * The millisecond timestamp keeps names distinct across calls in different milliseconds,
     * giving names such as cache_img_name<millis>.png.
     */
    private String getCacheImgFile() {
        return "cache_img_name" + System.currentTimeMillis() + "." + imgExtension;
    }

    /**
     * Starts the rotate screen at a fixed 1:1 aspect ratio.
     */
    private URotate basisConfig(@NonNull URotate uRotate) {
        uRotate = uRotate.withAspectRatio(1f, 1f);
        return uRotate;
    }

    /**
     * Output is PNG at quality 100, with the bottom controls shown and free-style crop enabled.
     */
    private URotate advancedConfig(@NonNull URotate uRotate) {
        URotate.Options options = new URotate.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        return uRotate.withOptions(options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        btnShare.setVisibility(View.VISIBLE);
        // URotate.RESULT_ERROR is checked before and apart from RESULT_OK, so an error result
        // reaches handleCropError whatever the request code was. Any other non-OK code only makes
        // the share button visible again.
        if (resultCode == URotate.RESULT_ERROR)
            handleCropError(data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // After a rotation the output replaces the current image, and the effect
                // interstitial is offered just as after a tool effect.
                case URotate.REQUEST_ROTATE:
                    handleCropResult(data);
                    dispalyInterstitialAd();
                    break;
                // Sticker picker result from launchStickers: the returned bytes are decoded into a
                // bitmap and added to the StickerView.
                case 8:
                    if (data != null) {
                        byte[] bytes = data.getByteArrayExtra("stickerImage");
                        loadStcker(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    }
                    break;
            }

        }
    }

    /**
     * Turns sticker controls on and adds the bitmap as a BitmapStickerIcon. The operation listener
     * is replaced on every call; of its callbacks, only a click on a sticker acts, turning the
     * controls back on after share or a container tap turned them off.
     */
    private void loadStcker(Bitmap bitmap) {
        stickerView.enableAll(true);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        stickerView.addSticker(new BitmapStickerIcon(drawable, 17));
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                stickerView.enableAll(true);
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }
        });

    }

    /**
     * The local resultUri shadows the field, so the field is assigned through this explicitly. The
     * output's path becomes resultPath and the picture is redrawn; a null output keeps the
     * previous image and shows a toast.
     */
    private void handleCropResult(Intent result) {
        btnShare.setVisibility(View.VISIBLE);
        final Uri resultUri = URotate.getOutput(result);
        Log.d("effected uri path : ", resultUri + "");
        if (resultUri != null) {
            this.resultUri = resultUri;
            String path = resultUri.getPath();
            resultPath = path;
            setResultBitmap(path);
        } else {
            Toast.makeText(this, R.string.roatateFail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * decodeFile returns null for anything that is not a readable file path. For those, the value
     * is parsed as a Uri and handed to the ImageView instead.
     */
    private void setResultBitmap(String path) {
        // Decode a file path or a Uri
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            // The container is sized to the new picture as large as the editing area holds it,
            // not fitted into the old picture's box, which would shrink it at every tool.
            View area = (View) stickerContainer.getParent();
            // For example an area of 1080×1500 and a 720×960 bitmap give width ratio 1.5 and
            // height ratio 1.5625; the smaller, 1.5, yields a centered 1080×1440 container. The
            // new params are FrameLayout params, so stickerContainer's parent has to be a
            // FrameLayout.
            float scale = Math.min(area.getWidth() / (float) bitmap.getWidth(), area.getHeight() / (float) bitmap.getHeight());
            stickerContainer.setLayoutParams(new FrameLayout.LayoutParams((int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), Gravity.CENTER));
            imageContainer.setImageBitmap(bitmap);
        } else {
            // Reached when decodeFile returns null or throws, such as for the full Uri string
            // stored below Q.
            imageContainer.setImageURI(Uri.parse(path));
        }
    }

    /**
     * Shows the URotate error's message when there is one, otherwise a generic toast.
     */
    private void handleCropError(Intent result) {
        btnShare.setVisibility(View.VISIBLE);
        final Throwable cropError = URotate.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * For each tool, a fragment already in the manager under that tool's layout id is reused with
     * the arguments it was created with. Otherwise a new one is made, given this activity as
     * listener, and passed srcPath and srcUri from the current image. Any back stack entry named
     * after the tool is popped together with everything above it, and the fragment then replaces
     * the container's content. ROTATE and STICKERS are not handled here and throw
     * IllegalStateException.
     */
    public void swapToFragmentView(FragmentsList step) {
        Bundle bundle;
        if (FragmentsList.ADJUST == step) {
            fragment = fragmentManager.findFragmentById(AdjustFragment.LAYOUT_ID);
            if (fragment == null) {
                fragment = new AdjustFragment();
                ((AdjustFragment) fragment).setOnEfectClickListner(this);
                grantUriPermission(context.getPackageName(), resultUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                bundle = new Bundle();
                bundle.putString("srcPath", resultPath);
                Log.d("TAG", "resultPath: " + resultPath);
                // resultUri has to be non-null at this point, since toString is called on it.
                bundle.putString("srcUri", resultUri.toString());
                fragment.setArguments(bundle);
            }
        } else if (FragmentsList.FILTERS == step) {
            fragment = fragmentManager.findFragmentById(LiveFiltersFragment.LAYOUT_ID);
            if (fragment == null) {
                fragment = new LiveFiltersFragment();
                ((LiveFiltersFragment) fragment).setOnEfectClickListner(this);
                bundle = new Bundle();
                bundle.putString("srcPath", resultPath);
                grantUriPermission(context.getPackageName(), resultUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                bundle.putString("srcUri", resultUri.toString());
                fragment.setArguments(bundle);
            }
        } else if (FragmentsList.CROP == step) {
            fragment = fragmentManager.findFragmentById(CropFragment.LAYOUT_ID);
            if (fragment == null) {
                fragment = new CropFragment();
                ((CropFragment) fragment).setOnEfectClickListner(this);
                grantUriPermission(context.getPackageName(), resultUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                bundle = new Bundle();
                bundle.putString("srcPath", resultPath);
                bundle.putString("srcUri", resultUri.toString());
                // Only the crop tool receives a bodyType argument, fixed to "Beard".
                bundle.putString("bodyType", "Beard");
                fragment.setArguments(bundle);
            }
        } else if (FragmentsList.FOCUS == step) {
            fragment = fragmentManager.findFragmentById(BlurFragment.LAYOUT_ID);
            if (fragment == null) {
                fragment = new BlurFragment();
                ((BlurFragment) fragment).setOnEfectClickListner(this);
                grantUriPermission(context.getPackageName(), resultUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                bundle = new Bundle();
                bundle.putString("srcPath", resultPath);
                bundle.putString("srcUri", resultUri.toString());
                fragment.setArguments(bundle);
            }
        } else if (FragmentsList.TEXT == step) {
            fragment = fragmentManager.findFragmentById(TextFragment.LAYOUT_ID);
            if (fragment == null) {
                fragment = new TextFragment();
                textFragment = (TextFragment) fragment;
                textFragment.setOnEfectClickListner(this);
                grantUriPermission(context.getPackageName(), resultUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                bundle = new Bundle();
                bundle.putString("srcPath", resultPath);
                bundle.putString("srcUri", resultUri.toString());
                fragment.setArguments(bundle);
            }
        } else
            throw new IllegalStateException("Unrecognized ScreenList type");

        currentFragment = step;
        FragmentManager.BackStackEntry backEntry = null;
        // Searches for an entry named after the step; backEntry stays null if none matches. With a
        // back stack of ADJUST then TEXT and step ADJUST, the first entry matches and the
        // inclusive pop removes both.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            backEntry = fragmentManager.getBackStackEntryAt(i);
            if (backEntry.getName().equals(currentFragment.name())) {
                break;
            } else
                backEntry = null;
        }
        if (backEntry != null) {
            fragmentManager.popBackStack(currentFragment.name(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        fragmentLayout.setVisibility(View.VISIBLE);
        ft.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top);
        ft.replace(R.id.edit_fragment_layout, fragment);
        // commit is asynchronous, so the fragment attaches on a later main-thread pass; the
        // container was made visible before that.
        ft.commit();
        invalidateOptionsMenu();
    }

    /**
     * Two independent steps: when share is visible the exit dialog opens, and when the text tool
     * is open it is closed and the controls restored. The default back handling is never called,
     * so the activity closes only through the exit dialog.
     */
    @Override
    public void onBackPressed() {

        if(btnShare.getVisibility()==View.VISIBLE){
            launchExitDialog();
        }
        // instanceof is false for null, so this block runs only while the text tool is open.
        if (textFragment instanceof TextFragment) {
                try {
                    textFragment.removeFragment();
                    textFragment = null;
                    btnShare.setVisibility(View.VISIBLE);
                    enableOnClick();
                    fragmentLayout.setVisibility(View.GONE);
                } catch (Exception e) {

                }


        }
    }

    /**
     * Dismissing this ad or a failure to show it finishes the activity. Load failure
     * just clears the reference.
     */
    private void setAdmodAdsBackPress(){

        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL5, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Stored only when the load succeeds; launchExitDialog checks it for null before
                // showing it.
                mInterstitial2 = interstitialAd;
                mInterstitial2.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {

                        commonMethods.Paid_Ad_Impression(adValue, AdUtils.INTERSTITAL5);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });
                mInterstitial2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The reference is cleared, the loading dialog closed and INTER_SHOWN
                        // reset before finish, so leaving the editor follows the ad.
                        mInterstitial2 = null;
                        nextActivity();
                        AppOpenAdImp.INTER_SHOWN = false;
                        finish();
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        mInterstitial2 = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        nextActivity();
                        finish();
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppOpenAdImp.INTER_SHOWN = false;
                Log.e("TAG", loadAdError.getMessage());
                mInterstitial2 = null;
            }
        });
    }
    /**
     * Loads the effect interstitial used by dispalyInterstitialAd. Dismissal, failure to show and
     * failure to load each close the loading dialog through nextActivity and reset the static
     * INTER_SHOWN flag on AppOpenAdImp; the flag is true only while this ad is on screen.
     */
    private void setAdmodAds(){

        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL6, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitial1 = interstitialAd;
                // Each paid impression is passed, with this ad unit id, to CommonMethods'
                // Paid_Ad_Impression and then to Daily_Ads_Revenue.
                mInterstitial1.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, AdUtils.INTERSTITAL6);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });
                mInterstitial1.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitial1 = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        nextActivity();
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        mInterstitial1 = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        nextActivity();
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AppOpenAdImp.INTER_SHOWN = true;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", loadAdError.getMessage());
                mInterstitial1 = null;
                AppOpenAdImp.INTER_SHOWN = false;
                nextActivity();
            }
        });
    }

    /**
     * Loads the share interstitial with the same callback pattern. Its dismissal only closes the
     * loading dialog, because opensharekit starts the share screen before showing this ad.
     */
    private void setAdmodAdshare(){

        adRequestShare = new AdRequest.Builder().build();

        InterstitialAd.load(getApplicationContext(), AdUtils.Inter_Edit_share, adRequestShare, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstialshare = interstitialAd;
                mInterstialshare.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, AdUtils.Inter_Edit_share);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });
                mInterstialshare.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // This method is called when the ad is dismissed
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        nextActivity();
                        // Set the ad reference to null so you don't show the ad a second time
                        mInterstialshare = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    // This method is called when the ad fails to show on the screen
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Set the ad reference to null so you don't show the ad a second time
                        mInterstialshare = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        nextActivity();
                        Log.d("TAG", "The ad failed to show.");
                    }

                    // This method is called when the ad is shown on the screen successfully
                    @Override
                    public void onAdShowedFullScreenContent() {
                        AppOpenAdImp.INTER_SHOWN = true;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppOpenAdImp.INTER_SHOWN = false;
                nextActivity();
                Log.e("TAG", loadAdError.getMessage());
                mInterstialshare = null;
            }
        });
    }

    /**
     * A dialog still attached when the activity is destroyed would leak its window, so any showing
     * loading dialog is dismissed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingdialog != null) {
            if (loadingdialog.isShowing())
                loadingdialog.dismiss();
        }
    }
    /**
     * Only dismisses the current loading dialog if one exists and is showing; no activity is
     * started.
     */
    private void nextActivity() {
        if (loadingdialog != null) {
            if (loadingdialog.isShowing())
                loadingdialog.dismiss();
        }
    }
}
