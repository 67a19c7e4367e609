/*
 * Cuts the background out of one picture. It loads the picture named by the launching intent
 * twice: once through SegmentBitmapsLoader and once as a direct decode of the file. It then lets
 * the user pick one of the two as the starting image and refine it with three tools: a brush that
 * erases, a brush that paints back pixels from the untouched picture, and a tolerance flood fill
 * that clears a colour region. All tools work on the shared erasedbitmap through the shared
 * pcanvas. currentmode names the selected tool and previousmode the tool whose layers are
 * currently built (1 erase, 2 repair, 3 magic), so each tool switch first merges the layers of the
 * old one. Every finished stroke or fill queues UndoImage, which pushes a snapshot onto a stack of
 * at most six bitmaps that undo() walks back. Done composites what is on screen, saves it through
 * SaveBitmapInStorage and opens ImageMerseActivity with the saved URI, first showing an
 * interstitial ad when one has loaded.
 */
package com.belrolor.erasebackground.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.eraser.android.ImageViewTouch;
import com.eraser.android.ImageViewTouchAndDraw;
import com.eraser.android.ImageViewTouchAndDraw.TouchMode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.bramerel.sharekit.openad.AppOpenAdImp;
import com.belrolor.editor.util.AppUtils;
import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.autoerase.SegmentBitmap;
import com.belrolor.erasebackground.autoerase.SegmentBitmapsLoader;
import com.belrolor.erasebackground.ml.DeeplabModel;
import com.belrolor.erasebackground.utils.QueueLinearFloodFiller;
import com.belrolor.nativead.AdUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Stack;

/**
 * Receives touches for front_iv, changes from the three seek bars and clicks from every tool
 * button and choice control, so one instance holds all editing state and every callback runs on
 * the main thread except the AsyncTask background bodies.
 */
public class EraserActivity extends Activity implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    Context context;
    /**
     * Smallest move, in view pixels along either axis, that touch_move accepts as a new curve
     * segment; smaller moves keep the last accepted point, so slow movements add up until they
     * cross it.
     */
    protected final float TOUCH_TOLERANCE = 2;
    /**
     * Three stacked image layers. front_iv shows the cut-out being edited and is the only one with
     * a touch listener. back_iv shows, in repair mode, the pixels restored so far. trans_iv shows
     * a faint copy of the original as a guide. In repair mode onTouch forwards pan and zoom events
     * to all three so they move together.
     */
    private ImageViewTouch front_iv, back_iv, trans_iv;
    private TextView done_new, auto_new, reset_new, undo, repair, erase, magic, done, reset, adjust, zoom;
    private int screenheight, screenwidth;
    /**
     * cursoroffset is how many view pixels above the finger the brush acts, brushsize is both the
     * stroke width and the marker size, and threshold_val is the flood-fill tolerance. currentmode
     * is the selected tool and previousmode the tool whose bitmaps and views are currently built:
     * 1 erase, 2 repair, 3 magic.
     */
    private int cursoroffset = 150, brushsize = 40, threshold_val = 20, currentmode = 1, previousmode = 1;
    /**
     * erasedbitmap is the working cut-out. repair_bitmap is the repair mask, whose cleared pixels
     * mark where the original shows through. magictoolbitmap is whatever MagicTool currently draws
     * and fills. original is the source for repair and reset. finalimg is the image picked in the
     * auto/manual step.
     */
    private Bitmap erasedbitmap = null, repair_bitmap = null, magictoolbitmap = null, original, finalimg;
    private DisplayMetrics displaymetrics;
    private int imageViewWidth;
    private int imageViewHeight = 0;
    private LinearLayout seekbar_layout, layoutContainer;
    Dialog loadingdialog;
    private RelativeLayout threshold_layout, magic_layout, brush_layout;
    private SeekBar cursor_seek, brush_seek, threshold_seek;
    private int currentapiVersion;
    /**
     * mX and mY hold the last accepted stroke point in view coordinates. startX and startY hold
     * the last raw touch, which is reused to place the markers again when the cursor offset
     * changes.
     */
    private float mX, mY, startX, startY;
    private Path tmpPath;
    private Paint mPaint;
    /**
     * Undo snapshots, oldest at the bottom. globalBitmapValue is the index of the top entry, so it
     * stays at size minus one, or -1 after the stack is emptied.
     */
    private Stack<Bitmap> undoBitmap = new Stack<>();
    private Uri geturi = null;
    private int globalBitmapValue = -1;
    /**
     * Drawing target of the brush. It is bound to erasedbitmap in erase mode and to repair_bitmap
     * in repair mode. Every place that replaces one of those bitmaps creates a new Canvas bound to
     * the new one; otherwise strokes would land in a bitmap no view shows.
     */
    private Canvas pcanvas;
    private ImageView fingerpoint, cursorpoint, original_Checkbox, auto_checkbox;
    /**
     * When true, single-finger touches pan and zoom instead of drawing. Selecting any tool sets it
     * back to false.
     */
    private boolean zoomenabled = false;
    /**
     * Built again each time magic mode is entered with a bitmap to fill. It stays null until the
     * first time that happens.
     */
    private MagicTool magictool;
    /**
     * The picture decoded straight from the file behind the intent URI. It is only ever read, and
     * feeds the manual choice, the reset_new preview and, after done_new, the repair source.
     */
    private Bitmap original_bmp_pt;
    private ImageView originalImg, auto;
    private FrameLayout frameLayout;
    RelativeLayout auto_manual, eraser;
    /**
     * While true, onTouch and most button handlers return at once without acting.
     */
    private boolean IsNativeAdVisible = false;
    /**
     * Preference value read at start; the interstitial for the done flow is only loaded when it
     * equals "1".
     */
    String inter_eraser;
    private SharedPreferences.Editor editor;
    private SharedPreferences msharedPreferences;

    CommonMethods commonMethods;
    /**
     * mInterstitial1 is the ad that the done flow checks for. mInterstitial2 is only filled by
     * setAdmodAdsBackPress.
     */
    private InterstitialAd mInterstitial1, mInterstitial2;


    /**
     * Location whose media-store entry the leave-page dialog deletes when the user confirms,
     * provided it is non-null.
     */
    private String image_path = null;
    /**
     * URI of the saved result. CreateFinalimageasyc writes it on its background thread and reads
     * it in onPostExecute and in the delayed runnable.
     */
    Uri imageuri = null;

    /**
     * Sets up preferences and screen size, then queues model initialization before AutoRemoveBg,
     * binds views and the eraser paint, and optionally starts loading the done-flow interstitial.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);

        context = this;
        // Clears the shared flag that setAdmodAds' callbacks set to true only while an
        // interstitial is on screen.
        AppOpenAdImp.INTER_SHOWN = false;
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = msharedPreferences.edit();
        commonMethods = new CommonMethods(context);
        // An unset preference reads as "1", so by default the interstitial is loaded unless
        // dialog_flag is true.
        inter_eraser = msharedPreferences.getString("inter_eraser_scn", "1");

        // The screen size drives the seek bar maxima in init() and the starting height of the
        // brush markers.
        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenheight = displaymetrics.heightPixels;
        screenwidth = displaymetrics.widthPixels;
        // Both tasks start with AsyncTask.execute, which runs tasks one after another.
        // AutoRemoveBg, queued below, therefore begins only after DeeplabModel's initialize call
        // has returned.
        initModel();
        init();

        initPaint();
        // Starts a fresh list in the shared AppUtils.allTempPaths2 field for this session.
        AppUtils.allTempPaths2 = new ArrayList<>();
        // Loads both candidate bitmaps in the background. The editor stays hidden until the user
        // picks one in the auto/manual panel.
        new AutoRemoveBg().execute((Void) null);

        // Tints the erase button as selected, matching the initial currentmode of 1.
        eraseClick();
        // The ad is requested only when dialog_flag is false and the screen setting is "1".
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (inter_eraser.equals("1"))
                setAdmodAds();
        }
    }

    /**
     * Finds every view and wires the click, touch and seek bar listeners. It must run after
     * screenwidth is known, because the seek bar maxima are derived from it.
     */
    private void init() {
        ((TextView) findViewById(R.id.reset)).setOnClickListener(this);
        ((TextView) findViewById(R.id.adjust)).setOnClickListener(this);
        ((TextView) findViewById(R.id.undoimage)).setOnClickListener(this);
        ((TextView) findViewById(R.id.done)).setOnClickListener(this);
        ((TextView) findViewById(R.id.repair)).setOnClickListener(this);
        ((TextView) findViewById(R.id.erase)).setOnClickListener(this);
        ((TextView) findViewById(R.id.zoom)).setOnClickListener(this);
        ((TextView) findViewById(R.id.magic)).setOnClickListener(this);
        auto_new = findViewById(R.id.auto_new);
        auto_new.setOnClickListener(this);
        reset_new = findViewById(R.id.reset_new);
        reset_new.setOnClickListener(this);
        done_new = findViewById(R.id.done_new);
        done_new.setOnClickListener(this);
        originalImg = findViewById(R.id.original);
        auto = findViewById(R.id.auto);
        auto_checkbox = findViewById(R.id.auto_checkbox);
        original_Checkbox = findViewById(R.id.original_checkbox);
        auto_checkbox.setOnClickListener(this);
        original_Checkbox.setOnClickListener(this);
        auto_manual = findViewById(R.id.auto_manual);
        eraser = findViewById(R.id.eraser);
        // The editing panel stays invisible until a choice in the auto/manual panel reveals it
        // 1000 ms later.
        eraser.setVisibility(View.INVISIBLE);
        magic_layout = findViewById(R.id.magictool_layout);
        magic_layout.setVisibility(View.GONE);

        back_iv = findViewById(R.id.back_iv);
        front_iv = findViewById(R.id.front_iv);
        // Only front_iv listens for touches; the other layers get events only when onTouch
        // forwards them in repair mode.
        front_iv.setOnTouchListener(this);
        trans_iv = findViewById(R.id.trans_iv);
        front_iv.setBackgroundColor(Color.TRANSPARENT);
        fingerpoint = findViewById(R.id.fingerpoint);
        cursorpoint = findViewById(R.id.cursorpoint);

        cursor_seek = findViewById(R.id.cursor_seek);
        brush_seek = findViewById(R.id.brush_size);
        // For example, on a screen 1080 px wide the brush bar runs 0 to 180, giving brush sizes 5
        // to 185 after the +5 in onProgressChanged. The cursor bar runs 0 to 216, used directly as
        // the offset.
        brush_seek.setMax(screenwidth / 6);
        cursor_seek.setMax(screenwidth / 5);
        seekbar_layout = findViewById(R.id.seek_bars);
        repair = findViewById(R.id.repair);
        erase = findViewById(R.id.erase);
        zoom = findViewById(R.id.zoom);
        magic = findViewById(R.id.magic);
        reset = findViewById(R.id.reset);
        adjust = findViewById(R.id.adjust);
        undo = findViewById(R.id.undoimage);
        done = findViewById(R.id.done);

        seekbar_layout.setVisibility(View.GONE);
        cursor_seek.setOnSeekBarChangeListener(this);

        brush_seek.setOnSeekBarChangeListener(this);
        threshold_layout = findViewById(R.id.threshold_layout);
        threshold_layout.setVisibility(View.INVISIBLE);
        threshold_seek = findViewById(R.id.threshold_seek);
        brush_layout = findViewById(R.id.brush_layout);
        brush_layout.setVisibility(View.VISIBLE);
        threshold_seek.setOnSeekBarChangeListener(this);
        // Saved for the leave-page dialog, which picks the media-store delete route by it.
        currentapiVersion = android.os.Build.VERSION.SDK_INT;

        frameLayout = findViewById(R.id.popup_adplaceholder);
        layoutContainer = findViewById(R.id.layoutContainer);

        // Whatever the flag, the two statements after this block run last and leave the container
        // invisible and the placeholder gone.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            layoutContainer.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
        }
        layoutContainer.setVisibility(View.INVISIBLE);
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Decodes the file twice. The first pass sets inJustDecodeBounds, so only the header is read
     * into options. The second pass decodes full pixels as ARGB_8888. No sample size is set, so
     * the image keeps its full resolution. A missing file, or any failure while the size is read,
     * returns null. The result is a mutable ARGB_8888 copy, so canvases can draw into it later.
     */
    private Bitmap getResizedOriginalBitmap(String image_path) {
        Bitmap original_bmp = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream boundsStream = new FileInputStream(image_path)) {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            return null;
        }

        // inScaled false keeps pixel dimensions equal to the file's, whatever the screen density.
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try (FileInputStream pixelStream = new FileInputStream(image_path)) {
            original_bmp = BitmapFactory.decodeStream(pixelStream, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // copy with true yields a mutable bitmap, which Canvas needs when it draws into it.
        return original_bmp.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Initializes DeeplabModel's shared instance off the main thread; its result is only logged.
     */
    private void initModel() {
        new InitializeModelAsyncTask().execute();
    }


    /**
     * SRC_IN keeps each icon's alpha, that is its shape, and replaces its colour with activebg.
     * The label gets the same colour, but only when the view has at least one compound drawable,
     * because the text colour is set inside the loop.
     */
    private void setTextViewDrawableColorActive(TextView textView) {
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), R.color.activebg), PorterDuff.Mode.SRC_IN));
                textView.setTextColor(getResources().getColor(R.color.activebg));
            }
        }
    }

    /**
     * Same tinting with inactivebg, applied to every view in the array; views without compound
     * drawables keep their text colour.
     */
    private void setTextViewDrawableColorInactive(TextView[] texts) {
        for (TextView textView : texts) {
            for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), R.color.inactivebg), PorterDuff.Mode.SRC_IN));
                    textView.setTextColor(getResources().getColor(R.color.inactivebg));
                }
            }
        }
    }

    /**
     * Makes the given bitmap the editing base. It sizes every later layer and snapshot from it,
     * resets undo through initFunction, shows it in front_iv and places the two brush markers with
     * a short pulse. A null bitmap does nothing.
     */
    private void chosingImage(Bitmap original) {
        if (original != null) {
            // Every later createBitmap for layers, masks and snapshots uses these two values, so
            // all layers match the starting image pixel for pixel.
            imageViewWidth = original.getWidth();
            imageViewHeight = original.getHeight();
            initFunction(original);
            front_iv.setImageBitmap(erasedbitmap);
            front_iv.setImageBitmapReset(erasedbitmap, true, null);

            // With the default brush of 40 the cursor marker is a 40 by 40 yellow ring of radius
            // 18, and the finger marker is a red dot of radius 8 in a bitmap of the same size.
            cursorpoint.setImageBitmap(createbrush(brushsize, brushsize / 2, Style.STROKE));
            fingerpoint.setImageBitmap(createbrush(brushsize, 10, Style.FILL_AND_STROKE));
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The finger marker starts 50 px from the left edge and halfway down the screen.
            layoutParams.setMargins(50, screenheight / 2, 0, 0);
            fingerpoint.setLayoutParams(layoutParams);

            // Grows from half to full size about its centre over 1000 ms. With a repeat count of 3
            // it plays four times in all, and fillAfter leaves it at full size.
            ScaleAnimation fadeIn = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
            fadeIn.setDuration(1000);
            fadeIn.setFillAfter(true);
            fadeIn.setRepeatCount(3);
            fingerpoint.startAnimation(fadeIn);

            ScaleAnimation fadeIn2 = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
            fadeIn2.setDuration(1000);
            fadeIn2.setFillAfter(true);
            fadeIn2.setRepeatCount(3);
            // startAnimation replaces any running animation, so fingerpoint ends up running
            // fadeIn2, the same instance that is also started on cursorpoint below.
            fingerpoint.startAnimation(fadeIn2);

            LayoutParams cursorlayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            cursorlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            cursorlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The cursor marker sits cursoroffset pixels above the finger marker, where the brush
            // acts.
            cursorlayoutParams.setMargins(50, screenheight / 2 - cursoroffset, 0, 0);
            cursorpoint.startAnimation(fadeIn2);
            cursorpoint.setLayoutParams(cursorlayoutParams);
        }
    }

    /**
     * Builds the brush paint. With DST_IN the result keeps the destination multiplied by the
     * paint's alpha, so alpha 0 makes every pixel under the stroke fully transparent. Round joins
     * and caps give a circular tip whose diameter is brushsize. The same paint clears the repair
     * mask when pcanvas is bound to repair_bitmap.
     */
    public void initPaint() {
        mPaint = new Paint();
        mPaint.setAlpha(0x0);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(brushsize);
        mPaint.setFilterBitmap(false);
    }

    /**
     * Needs imageViewWidth and imageViewHeight set first. The snapshots of an earlier choice are
     * dropped and the copy pushed here is the undo floor at index 0, so undo never goes past the
     * freshly loaded image.
     */
    public void initFunction(Bitmap original) {
        tmpPath = new Path();
        // Always ARGB_8888, so strokes can make pixels transparent even when the source bitmap has
        // no alpha channel.
        erasedbitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
        pcanvas = new Canvas();
        pcanvas.setBitmap(erasedbitmap);
        pcanvas.drawBitmap(original, 0, 0, null);
        // The index is set to -1 before the push below, so the first snapshot sits at index 0.
        globalBitmapValue = -1;
        undoBitmap.clear();
        bitmapStack(Bitmap.createBitmap(erasedbitmap));
    }

    /**
     * Handles touches on front_iv. With zoom on, or with two or more fingers, it passes the event
     * to the image views for pan and zoom. Otherwise it maps the finger onto the bitmap, draws the
     * stroke in erase or repair mode, moves the markers, and on lift queues an undo snapshot. It
     * returns true in the drawing path so the whole gesture keeps coming here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The event is consumed and dropped so it reaches neither the views nor the bitmap.
        if (IsNativeAdVisible) {
            return true;
        }
        // The cast holds only because the listener is attached to front_iv, whose class is
        // ImageViewTouchAndDraw.
        ImageViewTouchAndDraw imv = (ImageViewTouchAndDraw) v;
        if (seekbar_layout.getVisibility() == View.VISIBLE) {
            seekbar_layout.setVisibility(View.GONE);
        }
        imv.setScaleType(ScaleType.MATRIX);
        front_iv.setScaleType(ScaleType.MATRIX);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        LayoutParams cursorlayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Any multi-finger gesture zooms even when zoomenabled is false, so a pinch in the middle
        // of drawing never paints.
        if (zoomenabled || event.getPointerCount() > 1) {
            try {
                switch (currentmode) {
                    case 1:
                    case 3:
                        ((ImageViewTouchAndDraw) front_iv).setDrawMode(TouchMode.IMAGE);
                        break;
                    // In repair mode the same event goes to back_iv and trans_iv as well, so the
                    // restored layer and the guide keep the same pan and zoom as front_iv.
                    case 2:
                        ((ImageViewTouchAndDraw) back_iv).setDrawMode(TouchMode.IMAGE);
                        ((ImageViewTouchAndDraw) front_iv).setDrawMode(TouchMode.IMAGE);
                        ((ImageViewTouchAndDraw) trans_iv).setDrawMode(TouchMode.IMAGE);
                        back_iv.onTouchEvent(event);
                        trans_iv.onTouchEvent(event);
                        break;
                    default:
                        break;

                }
                return imv.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        } else {
            fingerpoint.setVisibility(View.VISIBLE);
            // Magic mode fills MagicTool's bitmap directly, so pcanvas needs no matrix here.
            if (currentmode != 3) {
                // Map view coordinates onto the bitmap being edited
                Matrix inverse = new Matrix();
                Matrix m = new Matrix(imv.getImageMatrix());
                inverse.reset();
                // Only the translation and scale entries are used. The canvas first shifts by
                // minus the view translation, then scales by the inverse scale. For example, with
                // scale 2 and translation (100, 50) the view point (300, 250) lands on bitmap
                // pixel (100, 100). Rotation or skew in the view matrix is not carried over.
                float[] b = getMatrixValues(m);
                // Matrix.invert writes the inverse into m itself; a[0] and a[4] then hold 1/scaleX
                // and 1/scaleY.
                m.invert(m);
                float[] a = getMatrixValues(m);
                inverse.postTranslate(-b[2], -b[5]);
                inverse.postScale(a[0], a[4]);
                pcanvas.setMatrix(inverse);
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                if (currentmode != 3) {
                    // The stroke starts cursoroffset above the finger, under the cursor marker. A
                    // finger at (200, 600) with offset 150 starts the stroke at view point (200,
                    // 450).
                    touch_start(startX, startY - cursoroffset);
                }
                // Half the brush size, with integer division, centres the marker bitmaps on the
                // finger. With brush 40 at (200, 600) the finger marker's top-left is (180, 580)
                // and the cursor marker's is (180, 430).
                layoutParams.leftMargin = (int) (startX - brushsize / 2);
                layoutParams.topMargin = (int) (startY - brushsize / 2);
                fingerpoint.setLayoutParams(layoutParams);
                cursorlayoutParams.leftMargin = (int) (startX - brushsize / 2);
                cursorlayoutParams.topMargin = (int) (startY - brushsize / 2 - cursoroffset);
                cursorpoint.setLayoutParams(cursorlayoutParams);
                break;
            case MotionEvent.ACTION_MOVE:
                startX = event.getX();
                startY = event.getY();
                if (currentmode != 3) {
                    // Moves keep the same offset, so the stroke follows the cursor marker, not the
                    // finger.
                    touch_move(startX, startY - cursoroffset);
                }
                layoutParams.leftMargin = (int) (startX - brushsize / 2);
                layoutParams.topMargin = (int) (startY - brushsize / 2);
                fingerpoint.setLayoutParams(layoutParams);
                cursorlayoutParams.leftMargin = (int) (startX - brushsize / 2);
                cursorlayoutParams.topMargin = (int) (startY - brushsize / 2 - cursoroffset);
                cursorpoint.setLayoutParams(cursorlayoutParams);
                break;
            case MotionEvent.ACTION_UP:
                if (currentmode != 3) {
                    // Only the path is cleared; nothing more is drawn on lift.
                    touch_up();
                }
                // The snapshot is queued for every mode, including magic mode, each time a finger
                // leaves front_iv.
                new UndoImage().execute();
                break;
            default:
                break;
        }
        if (currentmode != 3) {
            // Pushes the edited bitmaps into the views after every event so erasing shows live. In
            // repair mode this builds a new back layer through repairbitmap on each event.
            drawmode();
        }
        return true;
    }

    /**
     * Returns the nine matrix entries in row-major order: [0] is scaleX, [2] transX, [4] scaleY
     * and [5] transY, the entries onTouch reads.
     */
    public static float[] getMatrixValues(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /**
     * Begins a new subpath at the point. Nothing is drawn yet, so a tap that never moves at least
     * TOUCH_TOLERANCE changes no pixels.
     */
    private void touch_start(float x, float y) {
        tmpPath.reset();
        tmpPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    /**
     * Smooths the stroke with quadratic curves. Each curve uses the last point as control and ends
     * at the midpoint between the last and the new point, is drawn at once, and the path restarts
     * at that midpoint. For example, last (10, 10) and new (20, 14) draw a curve to (15, 12), and
     * the next segment starts there.
     */
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            tmpPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            // Each segment goes straight into the bitmap behind pcanvas, so the pixels are already
            // changed when the finger lifts and the snapshot taken then includes the stroke.
            pcanvas.drawPath(tmpPath, mPaint);
            tmpPath.reset();
            tmpPath.moveTo((mX + x) / 2, (mY + y) / 2);
            mX = x;
            mY = y;
        }
    }

    /**
     * Clears the path so the next touch_start begins cleanly.
     */
    private void touch_up() {
        tmpPath.reset();
    }

    /**
     * Draws a w by w marker bitmap holding a circle of radius r - 2 centred in it, with a 5 px
     * stroke. The STROKE style gives a yellow ring for the cursor; any other style gives a red
     * filled dot for the finger.
     */
    private Bitmap createbrush(int w, int r, Style s) {
        Bitmap bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Bitmap mutableBitmap = bitmap.copy(bitmap.getConfig(), true);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        if (s == Paint.Style.STROKE)
            mPaint.setColor(Color.YELLOW);
        else
            mPaint.setColor(Color.RED);
        mPaint.setStyle(s);
        mPaint.setStrokeWidth(5f);
        canvas.drawCircle(w / 2, w / 2, r - 2, mPaint);
        return mutableBitmap;
    }

    // Seek bars change cursor offset, brush width and threshold
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
        // The cursor bar sets the vertical gap between finger and brush, the brush bar the stroke
        // width and marker size, and the threshold bar the flood-fill tolerance. The listener also
        // runs when code calls setProgress and the value changes.
        switch (seekBar.getId()) {
            case R.id.cursor_seek:
                // The offset equals the raw progress. Both markers are placed again at the last
                // touch with the new offset, so the gap changes on screen at once.
                cursoroffset = progress;
                LayoutParams cursorlayoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                );
                cursorlayoutParams.leftMargin = (int) (startX - brushsize / 2);
                cursorlayoutParams.topMargin = (int) (startY - brushsize / 2 - cursoroffset);
                cursorpoint.setLayoutParams(cursorlayoutParams);

                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                );
                layoutParams.leftMargin = (int) (startX - brushsize / 2);
                layoutParams.topMargin = (int) (startY - brushsize / 2);
                fingerpoint.setLayoutParams(layoutParams);
                break;
            case R.id.brush_size:
                // The +5 keeps the brush at least 5 px wide with the bar at 0. For example,
                // progress 35 gives a 40 px stroke and markers rebuilt at 40 by 40.
                brushsize = progress + 5;
                cursorpoint.setImageBitmap(createbrush(brushsize, brushsize / 2, Style.STROKE));
                fingerpoint.setImageBitmap(createbrush(brushsize, 10, Style.FILL_AND_STROKE));
                mPaint.setStrokeWidth(brushsize);
                break;
            case R.id.threshold_seek:
                // For example, progress 15 gives tolerance 20, which the next flood fill reads
                // when its task runs.
                threshold_val = progress + 5;
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Releasing the threshold bar resets MagicTool's path and redraws the magic layout; releasing
     * the other bars needs nothing more.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.threshold_seek:
                magictool.clear();
                magic_layout.invalidate();
                break;
            case R.id.cursor_seek:
                break;
            case R.id.brush_size:
                break;
            default:
                break;
        }
    }

    /**
     * Starts ImageMerseActivity with the URI as intent data and the slide-in transition.
     */
    private void opensharekit(final Uri imageuri) {
        final Intent intent = new Intent(EraserActivity.this, ImageMerseActivity.class);
        intent.setData(imageuri);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Tag-driven counterpart of onClick. The view's tag is read as an int: 2 toggles the seek
     * bars, 3 undoes, 4 saves, 5 zooms, 6 selects erase, 7 repair and 8 magic. The same mode
     * transitions run without the button tinting. A missing or non-numeric tag leaves -1, and
     * nothing happens.
     */
    public void ButtonClick(View v) {
        if (IsNativeAdVisible) {
            return;
        }
        int tag = -1;
        try {
            // getTag() returning null throws inside the try, so a view without a tag also ends at
            // -1.
            tag = Integer.parseInt(v.getTag().toString());
        } catch (Exception e) {
        }
        switch (tag) {
            case 2:
                // Magic mode shows the threshold bar instead, so the brush bars are not toggled
                // there.
                if (currentmode == 3) {
                    return;
                }
                if (seekbar_layout.getVisibility() == View.GONE) {
                    seekbar_layout.setVisibility(View.VISIBLE);
                } else {
                    seekbar_layout.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                undo();
                break;
            case 4:
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                new CreateFinalimageasyc().execute();
                break;
            case 5:
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                // Zoom already on: nothing to change.
                if (zoomenabled) {
                    return;
                }
                switch (currentmode) {
                    case 1:
                        zoomenabled = true;
                        break;
                    case 2:
                        zoomenabled = true;
                        break;
                    // In magic mode the tool's bitmap becomes erasedbitmap and is shown in
                    // front_iv, and the tool view is removed, so panning and zooming work on the
                    // image view. previousmode stays 3, so picking magic again builds the tool
                    // anew.
                    case 3:
                        erasedbitmap = magictool.getimage();
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(erasedbitmap);
                        pcanvas.drawBitmap(erasedbitmap, 0, 0, null);
                        threshold_layout.setVisibility(View.INVISIBLE);
                        front_iv.setImageBitmap(erasedbitmap);
                        front_iv.setImageBitmapReset(erasedbitmap, true, null);
                        magic_layout.removeAllViews();
                        magic_layout.setVisibility(View.GONE);
                        zoomenabled = true;
                        break;
                    default:
                        break;
                }
                break;
            case 6:
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                brush_layout.setVisibility(View.VISIBLE);
                currentmode = 1;
                // Picking the same tool again only leaves zoom.
                if (1 == previousmode) {
                    zoomenabled = false;
                    break;
                }
                switch (previousmode) {
                    // Leaving repair bakes the restored pixels in. The back layer is drawn under
                    // erasedbitmap into a new bitmap, which becomes erasedbitmap with pcanvas
                    // bound to it, and the guide and back layers are cleared. A null drawable or
                    // memory error is swallowed and leaves that part of the composite empty.
                    case 2:
                        trans_iv.setImageBitmap(null);
                        Bitmap resultBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        Canvas tempcanvas = new Canvas();
                        tempcanvas.setBitmap(resultBitmap);
                        try {
                            Bitmap cancombine = ((BitmapDrawable) back_iv.getDrawable()).getBitmap();
                            if (cancombine != null)
                                tempcanvas.drawBitmap(cancombine, 0, 0, null);
                            if (erasedbitmap != null)
                                tempcanvas.drawBitmap(erasedbitmap, 0, 0, null);
                        } catch (NullPointerException e) {
                        } catch (OutOfMemoryError e) {
                        }
                        previousmode = 1;

                        erasedbitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(erasedbitmap);
                        pcanvas.drawBitmap(resultBitmap, 0, 0, null);
                        front_iv.setImageBitmap(erasedbitmap);
                        back_iv.setImageBitmap(null);
                        break;
                    case 3:
                        // Without zoom the filled result still lives in MagicTool and is taken
                        // here. After zoom it already sits in erasedbitmap, so only the threshold
                        // bar is hidden.
                        if (!zoomenabled) {
                            threshold_layout.setVisibility(View.INVISIBLE);
                            previousmode = 1;
                            erasedbitmap = magictool.getimage();
                            magic_layout.removeAllViews();
                            magic_layout.setVisibility(View.GONE);
                            pcanvas = new Canvas();
                            pcanvas.setBitmap(erasedbitmap);
                            pcanvas.drawBitmap(erasedbitmap, 0, 0, null);
                            front_iv.setImageBitmap(erasedbitmap);
                            front_iv.setImageBitmapReset(erasedbitmap, true, null);
                            break;
                        } else {
                            threshold_layout.setVisibility(View.INVISIBLE);
                            previousmode = 1;
                            break;
                        }
                    default:
                        break;
                }
                zoomenabled = false;
                break;
            case 8:
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                currentmode = 3;
                threshold_layout.setVisibility(View.VISIBLE);
                brush_layout.setVisibility(View.GONE);
                // After zooming in magic mode the tool view was removed, so it is built again on
                // erasedbitmap and front_iv is cleared to show it instead.
                if (currentmode == previousmode && zoomenabled) {
                    front_iv.setImageBitmap(null);
                    magic_layout.setVisibility(View.VISIBLE);
                    magictool = new MagicTool(this, erasedbitmap);
                    magic_layout.addView(magictool);
                    zoomenabled = false;
                    break;
                } else if (currentmode == previousmode && !zoomenabled) {
                    zoomenabled = false;
                    break;
                }
                // Coming from repair, the restored pixels are merged into erasedbitmap, as when
                // switching to erase, before the new tool is built on it.
                switch (previousmode) {
                    case 2:
                        trans_iv.setImageBitmap(null);
                        Bitmap resultBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        Canvas tempcanvas = new Canvas();
                        tempcanvas.setBitmap(resultBitmap);
                        try {
                            Bitmap cancombine = ((BitmapDrawable) back_iv.getDrawable()).getBitmap();
                            if (cancombine != null)
                                tempcanvas.drawBitmap(cancombine, 0, 0, null);
                            if (erasedbitmap != null)
                                tempcanvas.drawBitmap(erasedbitmap, 0, 0, null);
                        } catch (NullPointerException e) {
                        } catch (OutOfMemoryError e) {
                        }
                        previousmode = 3;
                        erasedbitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(erasedbitmap);
                        pcanvas.drawBitmap(resultBitmap, 0, 0, null);
                        front_iv.setImageBitmap(null);
                        back_iv.setImageBitmap(null);
                        magic_layout.setVisibility(View.VISIBLE);
                        magictool = new MagicTool(this, erasedbitmap);
                        magic_layout.addView(magictool);
                        break;
                    // From erase, MagicTool is handed erasedbitmap itself, not a copy. Without a
                    // working bitmap nothing is built and previousmode stays 1.
                    case 1:
                        if (erasedbitmap != null) {
                            previousmode = 3;
                            front_iv.setImageBitmap(null);
                            magic_layout.removeAllViews();
                            magic_layout.setVisibility(View.VISIBLE);
                            magictool = new MagicTool(this, erasedbitmap);
                            magic_layout.addView(magictool);
                        }
                        break;
                    default:
                        break;
                }
                zoomenabled = false;
                break;
            case 7:
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                currentmode = 2;
                brush_layout.setVisibility(View.VISIBLE);
                // Picking repair while already in repair only leaves zoom.
                if (currentmode == previousmode) {
                    zoomenabled = false;
                    break;
                }
                switch (previousmode) {
                    // Entering repair from erase builds a mask filled with black and then the
                    // original, so it starts opaque wherever either has colour. pcanvas is bound
                    // to the mask, so repair strokes clear it, and back_iv shows through
                    // repairbitmap only the cleared parts, none at first. trans_iv gets the
                    // original at alpha 40 of 255 as a guide.
                    case 1:
                        repair_bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(repair_bitmap);
                        pcanvas.drawColor(Color.BLACK);
                        pcanvas.drawBitmap(original, 0, 0, null);
                        previousmode = 2;
                        Bitmap codeTheDayBitmap = adjustOpacity(original, 40);
                        trans_iv.setImageBitmap(codeTheDayBitmap);
                        trans_iv.setScaleType(ScaleType.MATRIX);
                        // trans_iv and back_iv are both handed front_iv's display matrix here,
                        // while the no-zoom magic branch passes null.
                        trans_iv.setImageBitmapReset(codeTheDayBitmap, true, front_iv.getDisplayMatrix());
                        back_iv.setImageBitmap(repairbitmap(original, repair_bitmap));
                        back_iv.setImageBitmapReset(repairbitmap(original, repair_bitmap), true, front_iv.getDisplayMatrix());
                        break;
                    case 3:
                        // Coming from magic without zoom, the tool's result becomes erasedbitmap
                        // and is shown in front_iv, and the guide uses alpha 50 of 255. All three
                        // layers are reset with a null matrix.
                        if (!zoomenabled) {
                            threshold_layout.setVisibility(View.INVISIBLE);
                            previousmode = 2;
                            erasedbitmap = magictool.getimage();
                            magic_layout.removeAllViews();
                            magic_layout.setVisibility(View.GONE);
                            repair_bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                            pcanvas = new Canvas();
                            pcanvas.setBitmap(repair_bitmap);
                            pcanvas.drawColor(Color.BLACK);
                            pcanvas.drawBitmap(original, 0, 0, null);
                            Bitmap codeTheDayBitmap1 = adjustOpacity(original, 50);
                            trans_iv.setImageBitmap(codeTheDayBitmap1);
                            trans_iv.setImageBitmapReset(codeTheDayBitmap1, true, null);
                            back_iv.setImageBitmap(repairbitmap(original, repair_bitmap));
                            back_iv.setImageBitmapReset(repairbitmap(original, repair_bitmap), true, null);
                            front_iv.setImageBitmap(erasedbitmap);
                            front_iv.setImageBitmapReset(erasedbitmap, true, null);
                            magic_layout.removeAllViews();
                            magic_layout.setVisibility(View.GONE);
                            break;
                        } else {
                            // After zooming in magic mode erasedbitmap already holds the fill, so
                            // only the guide, mask and back layer are built, using front_iv's
                            // display matrix.
                            threshold_layout.setVisibility(View.INVISIBLE);
                            Bitmap codeTheDayBitmap1 = adjustOpacity(original, 50);
                            trans_iv.setImageBitmap(codeTheDayBitmap1);
                            trans_iv.setImageBitmapReset(codeTheDayBitmap1, true, front_iv.getDisplayMatrix());
                            repair_bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                            pcanvas = new Canvas();
                            pcanvas.setBitmap(repair_bitmap);
                            pcanvas.drawColor(Color.BLACK);
                            pcanvas.drawBitmap(original, 0, 0, null);
                            back_iv.setImageBitmap(repairbitmap(original, repair_bitmap));
                            back_iv.setImageBitmapReset(repairbitmap(original, repair_bitmap), true, front_iv.getDisplayMatrix());
                            previousmode = 2;
                            break;
                        }
                    default:
                        break;
                }
                zoomenabled = false;
                break;
            default:
                break;
        }
    }

    /**
     * Composites into a new working-size bitmap what is currently on screen. Erase mode takes
     * front_iv's bitmap. Repair mode draws the back layer under front_iv's bitmap. Magic mode
     * takes erasedbitmap after zoom, or else MagicTool's bitmap. Any failure is swallowed and
     * leaves those pixels transparent, so when the method returns the result is never null.
     */
    public Bitmap createFinalImage() {
        Bitmap resultBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
        Canvas tempcanvas = new Canvas();
        tempcanvas.setBitmap(resultBitmap);
        switch (currentmode) {
            case 1:
                try {
                    Bitmap bg = ((BitmapDrawable) front_iv.getDrawable()).getBitmap();
                    if (bg != null)
                        tempcanvas.drawBitmap(bg, 0, 0, null);
                } catch (OutOfMemoryError e) {
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    Bitmap part = ((BitmapDrawable) back_iv.getDrawable()).getBitmap();
                    Bitmap front = ((BitmapDrawable) front_iv.getDrawable()).getBitmap();
                    if (part != null)
                        tempcanvas.drawBitmap(part, 0, 0, null);
                    if (front != null)
                        tempcanvas.drawBitmap(front, 0, 0, null);
                } catch (NullPointerException e) {
                } catch (OutOfMemoryError e) {
                }
                break;
            case 3:
                try {
                    if (zoomenabled) {
                        if (erasedbitmap != null)
                            tempcanvas.drawBitmap(erasedbitmap, 0, 0, null);
                    } else {
                        Bitmap finale = magictool.getimage();
                        if (finale != null) {
                            tempcanvas.drawBitmap(finale, 0, 0, null);
                        }
                    }
                } catch (NullPointerException e) {
                } catch (Exception e1) {
                }
                break;
            default:
                break;
        }
        return resultBitmap;
    }

    /**
     * The paint's alpha scales every source pixel's alpha: an opaque pixel drawn with 40 ends near
     * alpha 40 of 255, about 16 percent, and 50 gives about 20 percent. The result is working
     * size, so a larger source is cropped at the right and bottom.
     */
    private Bitmap adjustOpacity(Bitmap bitmap, int opacity) {
        Bitmap resultBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
        Canvas mycanvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setAlpha(opacity);
        mycanvas.drawBitmap(bitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Refreshes the views after a brush event. Magic mode needs nothing here because MagicTool
     * redraws itself.
     */
    public void drawmode() {
        switch (currentmode) {
            case 1:
                front_iv.setImageBitmap(erasedbitmap);
                break;
            case 2:
                back_iv.setImageBitmap(repairbitmap(original, repair_bitmap));
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    /**
     * Keeps only the repaired pixels. The background is drawn first, then the mask with DST_OUT,
     * which scales the destination by one minus the mask's alpha. Where strokes cleared the mask
     * to alpha 0 the background stays; where the mask is opaque it vanishes. An untouched mask
     * pixel at alpha 255 gives 0, and a cleared one gives the original pixel. A memory error
     * returns null, which leaves back_iv empty.
     */
    private Bitmap repairbitmap(Bitmap background, Bitmap foreground) {
        Bitmap bmOverlay = null;
        try {
            bmOverlay = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
            Canvas bmOverlayCanvas = new Canvas(bmOverlay);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(false);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            bmOverlayCanvas.drawBitmap(background, 0, 0, null);
            bmOverlayCanvas.drawBitmap(foreground, 0, 0, paint);
            paint.setXfermode(null);
        } catch (OutOfMemoryError e) {
            return null;
        }
        return bmOverlay;
    }

    // Bounded bitmap stack for undo
    public void bitmapStack(Bitmap s) {
        // Pushes the snapshot and keeps at most six. A seventh push recycles and removes the
        // oldest, leaving six entries at index 5, and the oldest one kept becomes the floor that
        // undo stops at. On a memory error the stack is cleared down to this single snapshot at
        // index 0, and a collection is requested.
        try {
            globalBitmapValue++;
            undoBitmap.push(s);

            int maxStackSize = 6;
            if (undoBitmap.size() > maxStackSize) {
                undoBitmap.elementAt(0).recycle();
                undoBitmap.removeElementAt(0);
                globalBitmapValue--;
            }
        } catch (OutOfMemoryError memoryError) {
            Toast.makeText(getApplicationContext(), "Insufficient memory, please free some memory space", Toast.LENGTH_SHORT).show();
            undoBitmap.clear();
            globalBitmapValue = -1;
            undoBitmap.push(s);
            globalBitmapValue++;
            Runtime.getRuntime().gc();
            System.gc();
        }
    }

    /**
     * The top entry is the current state. Undo pops it, pops the one below to restore, and the
     * finally block pushes that one back as the new top. For example, [A, B, C] at index 2
     * restores B and leaves [A, B] at index 1. At index 0 only a toast appears.
     */
    public void undo() {
        Bitmap temp = null;
        // An empty stack does nothing, not even the toast.
        if (!undoBitmap.isEmpty()) {
            // -1 after a memory error has emptied the stack: the index is set to 0 and nothing is
            // restored.
            if (globalBitmapValue < 0) {
                globalBitmapValue = 0;
                return;
            }
            if (globalBitmapValue == 0) {
                Toast.makeText(getApplicationContext(), "Can't undo more.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Discards the current state.
            undoBitmap.pop();
            try {
                temp = undoBitmap.pop();
                globalBitmapValue--;
                // The old working bitmap is recycled before a new one is built from the snapshot;
                // the views are handed the new bitmap below.
                if (erasedbitmap != null && !erasedbitmap.isRecycled()) {
                    erasedbitmap.recycle();
                    erasedbitmap = null;
                    System.gc();
                }
                switch (currentmode) {
                    case 1:
                        erasedbitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(erasedbitmap);
                        pcanvas.drawBitmap(temp, 0, 0, null);
                        front_iv.setImageBitmap(erasedbitmap);
                        break;
                    // In repair mode the snapshot already holds the back layer merged under the
                    // cut-out (see drawSnapshot), so it becomes erasedbitmap as a whole. The mask
                    // is rebuilt opaque so the back layer starts empty. pcanvas ends bound to the
                    // mask, so the next strokes keep repairing.
                    case 2:
                        erasedbitmap = temp.copy(temp.getConfig(), true);
                        front_iv.setImageBitmap(erasedbitmap);
                        repair_bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(repair_bitmap);
                        pcanvas.drawColor(Color.BLACK);
                        pcanvas.drawBitmap(original, 0, 0, null);
                        back_iv.setImageBitmap(repairbitmap(original, repair_bitmap));
                        break;
                    case 3:
                        // Without zoom the tool shows the snapshot and is redrawn. After zoom the
                        // snapshot is loaded into a new erasedbitmap for front_iv, as in erase
                        // mode.
                        if (!zoomenabled) {
                            magictool.setimage(Bitmap.createBitmap(temp));
                            magictool.invalidate();
                            magic_layout.invalidate();
                        } else {
                            erasedbitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                            pcanvas = new Canvas();
                            pcanvas.setBitmap(erasedbitmap);
                            pcanvas.drawBitmap(temp, 0, 0, null);
                            front_iv.setImageBitmap(erasedbitmap);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {

            } catch (OutOfMemoryError e) {
                // The stack is emptied at index -1. The finally block still pushes temp, so one
                // entry remains at index -1, and the next undo only sets the index to 0.
                undoBitmap.clear();
                globalBitmapValue = -1;
            } finally {
                // The restored state stays on top of the stack
                if (temp != null)
                    undoBitmap.push(temp);
            }
        }
    }

    /**
     * Back only opens the leave-page dialog, and only while the done button is visible.
     * super.onBackPressed() is never called, so leaving goes through the dialog's yes button.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        if (done.getVisibility() == View.VISIBLE) {
            launchExitDialog2();
        }
    }

    /**
     * Confirmation for leaving the page. Yes removes image_path's media-store entry by two routes,
     * then finishes with the slide-out transition. No only dismisses. The dialog is cancelable, so
     * back or a tap outside also closes it.
     */
    private void launchExitDialog2() {
        Dialog dialog = new Dialog(EraserActivity.this, R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.handsome_exit_confirm_dialog_layout);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        TextView progressDialogText = (TextView) dialog.findViewById(R.id.progressDialogText);
        progressDialogText.setText(R.string.confirm);
        TextView progressDialogText2 = (TextView) dialog.findViewById(R.id.progressDialogText2);
        progressDialogText2.setText(R.string.leave_page);

        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On API 29 and up image_path is read as a content URI, and its trailing id
                // selects the row to delete in the primary external images collection.
                if (Build.VERSION.SDK_INT >= 29 && image_path != null) {

                    String selection = MediaStore.Images.Media._ID + "=?";

                    // Create a String array with the values that correspond to the selection
                    String[] selectionArgs = new String[]{String.valueOf(ContentUris.parseId(Uri.parse(image_path)))};

                    @SuppressLint("InlinedApi") Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

                    // Perform the delete operation
                    getContentResolver().delete(collection, selection, selectionArgs);
                    Log.d("TAG12", "" + selectionArgs);
                    Log.d("TAG12", image_path);
                }

                // File-path route: if a file exists at image_path, its row in the Files collection
                // is deleted on Jelly Bean and later, or the file itself below that. Any
                // exception, including a NullPointerException from a null path, is swallowed so
                // the page still closes.
                try {
                    final File filee = new File(image_path);
                    if (filee.exists()) {
                        if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                            deleteFileFromMediaStore(getApplicationContext().getContentResolver(), filee);
                        } else
                            filee.delete();
                    }
                } catch (Exception e) {
                }

                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        TextView btnNo = (TextView) dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Deletes the Files row whose DATA column equals the file's canonical path. When that removes
     * nothing and the absolute path differs, for example when the path goes through a symbolic
     * link, it tries again with the absolute path. An IOException while resolving falls back to
     * the absolute path for the first try.
     */
    public void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (final IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Reset confirmation. Yes restores the default settings, empties undo, recycles the working
     * bitmaps and rebuilds erasedbitmap from original with a new undo floor, back in erase mode
     * with the repair and guide layers cleared. No only removes the reset button's highlight.
     */
    private void launchExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.MyDialogTheme);
        final AlertDialog OptionDialog = builder.create();

        builder.setTitle("Confirm");
        builder.setMessage("Do you really want to reset?");

        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        // The reset highlight is cleared on either answer, even while an ad flag
                        // blocks the reset.
                        TextView[] forreset = {reset};
                        setTextViewDrawableColorInactive(forreset);
                        if (IsNativeAdVisible) {
                            return;
                        }
                        if (seekbar_layout.getVisibility() == View.VISIBLE) {
                            seekbar_layout.setVisibility(View.GONE);
                        }
                        // Nothing is reset until a picture has been loaded into original.
                        if (original != null) {
                            cursoroffset = 150;
                            brushsize = 30;
                            threshold_val = 20;
                            magic_layout.removeAllViews();
                            magic_layout.setVisibility(View.GONE);
                            // setProgress runs onProgressChanged when the value changes, so the
                            // bars' own mapping applies as well; for example, threshold progress
                            // 20 gives threshold_val 25.
                            threshold_seek.setProgress(threshold_val);
                            cursor_seek.setProgress(cursoroffset);
                            brush_seek.setProgress(brushsize);
                            if (seekbar_layout.getVisibility() == View.VISIBLE) {
                                seekbar_layout.setVisibility(View.GONE);
                            }
                            if (threshold_layout.getVisibility() == View.VISIBLE) {
                                threshold_layout.setVisibility(View.INVISIBLE);
                            }
                            brush_layout.setVisibility(View.VISIBLE);
                            // The index is set before the push below, so the new floor sits at
                            // index 0.
                            globalBitmapValue = -1;
                            undoBitmap.clear();
                            if (erasedbitmap != null && !erasedbitmap.isRecycled()) {
                                erasedbitmap.recycle();
                                erasedbitmap = null;
                            }
                            if (repair_bitmap != null && !repair_bitmap.isRecycled()) {
                                repair_bitmap.recycle();
                                repair_bitmap = null;
                            }
                            if (magictoolbitmap != null && !magictoolbitmap.isRecycled()) {
                                magictoolbitmap.recycle();
                                magictoolbitmap = null;
                            }
                            // Rebuilt from original, so reset returns to the bitmap held there and
                            // not to the starting image picked in the choice panel.
                            erasedbitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                            pcanvas = new Canvas();
                            pcanvas.setBitmap(erasedbitmap);
                            pcanvas.drawBitmap(original, 0, 0, null);
                            bitmapStack(Bitmap.createBitmap(erasedbitmap));
                            zoomenabled = false;
                            currentmode = 1;
                            previousmode = 1;
                            front_iv.setImageBitmap(erasedbitmap);
                            front_iv.setImageBitmapReset(erasedbitmap, true, null);
                            back_iv.setImageBitmap(null);
                            back_iv.setImageBitmapReset(null, true, null);
                            trans_iv.setImageBitmap(null);
                            trans_iv.setImageBitmapReset(null, true, null);
                            // Markers rebuilt at 30 px, matching the brushsize set above.
                            cursorpoint.setImageBitmap(createbrush(30, 30 / 2, Style.STROKE));
                            fingerpoint.setImageBitmap(createbrush(30, 10, Style.FILL_AND_STROKE));
                        }
                        OptionDialog.dismiss();
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        TextView[] forreset = {reset};
                        setTextViewDrawableColorInactive(forreset);
                        if (OptionDialog != null) {
                            OptionDialog.dismiss();
                        }
                    }
                });

        builder.show();
    }

    /**
     * View that draws magictoolbitmap at 1:1 from its top-left and measures itself to that bitmap,
     * so touch coordinates are pixel coordinates. Touch down clears the region around the touched
     * pixel in a background flood fill with tolerance threshold_val, and lift queues an undo
     * snapshot. The bitmap lives in the activity's magictoolbitmap field, so getimage, setimage,
     * undo and reset all work on the same reference.
     */
    @SuppressWarnings("static-access")
    public class MagicTool extends View {
        private Paint paint;
        private Path path;
        EraserActivity eraser;
        Canvas canvas;
        final Point p1 = new Point();
        ProgressDialog pd;

        /**
         * Stores the bitmap in the activity field and prepares a progress dialog for the fills.
         * The stroke paint and path are set up but onDraw draws only the bitmap.
         */
        public MagicTool(Context c, Bitmap mbitmap) {
            super(c);
            paint = new Paint();
            paint.setAntiAlias(true);
            magictoolbitmap = mbitmap;
            pd = new ProgressDialog(c);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(5f);
            path = new Path();
        }

        /**
         * Re-targets an existing view with the same setup as the constructor. It does not
         * invalidate, so the caller must request a redraw.
         */
        public void setbitmapinview(Context c, Bitmap mbitmap) {
            paint = new Paint();
            paint.setAntiAlias(true);
            magictoolbitmap = mbitmap;
            pd = new ProgressDialog(c);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(5f);
            path = new Path();
        }

        /**
         * Keeps the last drawing canvas in a field and draws the bitmap unscaled, one bitmap pixel
         * per view pixel.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            this.canvas = canvas;
            canvas.drawBitmap(magictoolbitmap, 0, 0, null);
        }

        /**
         * Only down and lift act; moves are ignored, so each touch fills once from where the
         * finger lands.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    p1.x = (int) x;
                    p1.y = (int) y;
                    // onMeasure sizes the view to the bitmap, so a touch inside the view maps to a
                    // pixel inside it. The colour to match is read before the fill starts.
                    int targetcolor = magictoolbitmap.getPixel(p1.x, p1.y);
                    // Replacement colour 0 is fully transparent, so the matched region is cut out.
                    FloodFillTask fillTask = new FloodFillTask(magictoolbitmap, p1, targetcolor, 0);
                    fillTask.execute();
                    // Redraws at once with the state before the fill; onPostExecute redraws again
                    // once the fill is done.
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    // With AsyncTask.execute the tasks run one after another, so the snapshot is
                    // taken after the flood fill queued on touch down has finished.
                    new UndoImage().execute();
            }
            return true;
        }

        /**
         * Resets only the path; the bitmap is left untouched.
         */
        public void clear() {
            path.reset();
        }

        public int getCurrentPaintColor() {
            return paint.getColor();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The measured size is forced to the bitmap's size, whatever the parent offers.
            setMeasuredDimension(magictoolbitmap.getWidth(), magictoolbitmap.getHeight());
        }

        public Bitmap getimage() {
            return magictoolbitmap;
        }

        /**
         * Does not invalidate; undo invalidates after calling it.
         */
        public void setimage(Bitmap mtb) {
            magictoolbitmap = mtb;
        }

        /**
         * Writes the activity's tolerance, which every later FloodFillTask reads.
         */
        public void update_threshold(int val) {
            threshold_val = val;
        }

        /**
         * Runs QueueLinearFloodFiller on the given bitmap off the main thread and shows the
         * progress dialog until it finishes. Afterwards the path is reset and the view redrawn so
         * the cleared region appears.
         */
        class FloodFillTask extends AsyncTask<Void, Integer, Void> {
            Bitmap bmp;
            Point pt;
            int targetColor;
            int replacementColor;

            public FloodFillTask(Bitmap bmp, Point pt, int targetColor, int color) {
                this.bmp = bmp;
                this.pt = pt;
                this.replacementColor = color;
                this.targetColor = targetColor;
                pd.show();
            }

            @Override
            protected void onPreExecute() {
                pd.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                QueueLinearFloodFiller filler = new QueueLinearFloodFiller(bmp, targetColor, replacementColor);
                // The tolerance is read when the task runs, so a threshold change made after the
                // touch but before the task starts applies to this fill.
                filler.setTolerance(threshold_val);
                filler.floodFill(pt.x, pt.y);
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
            }

            @Override
            protected void onPostExecute(Void result) {
                pd.dismiss();
                clear();
                MagicTool.this.invalidate();
            }
        }

    }    // end magic tool class

    /**
     * Takes a snapshot of the on-screen state and hands it to bitmapStack. All the work happens in
     * onPreExecute and onPostExecute, both on the main thread; the empty doInBackground only gives
     * the task its place in the serial queue.
     */
    class UndoImage extends AsyncTask<Void, Void, Void> {
        Bitmap undoimg = null;
        Canvas canvas;

        @Override
        protected void onPreExecute() {
            System.gc();
            canvas = new Canvas();
            super.onPreExecute();
            // Brush strokes are copied at once on the main thread, before the next stroke.
            if (currentmode != 3) {
                drawSnapshot();
            }
        }

        @SuppressLint("NewApi")
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        /**
         * Allocates a working-size bitmap and draws into it. Erase mode draws erasedbitmap. Repair
         * mode draws the back layer and then erasedbitmap, so restored pixels and cut-out merge
         * into one image. Magic mode draws the tool's bitmap. A memory error empties the stack and
         * sets the index to -1. In every case undoimg is non-null and is still pushed.
         */
        private void drawSnapshot() {
            undoimg = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
            canvas.setBitmap(undoimg);
            try {
                switch (currentmode) {
                    case 1:
                        canvas.drawBitmap(erasedbitmap, 0, 0, null);
                        break;
                    case 2:
                        canvas.drawBitmap(((BitmapDrawable) back_iv.getDrawable()).getBitmap(), 0, 0, null);
                        canvas.drawBitmap(erasedbitmap, 0, 0, null);
                        break;
                    case 3:
                        canvas.drawBitmap(magictool.getimage(), 0, 0, null);
                        break;
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                undoBitmap.clear();
                globalBitmapValue = -1;
                Runtime.getRuntime().gc();
                System.gc();

            } catch (Exception e) {
                e.printStackTrace();
                Runtime.getRuntime().gc();
                System.gc();
            }
        }

        /**
         * A snapshot already taken in onPreExecute is kept, so this call only draws one in magic
         * mode.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Magic mode is copied here, after the queued flood fill has finished.
            if (undoimg == null) {
                drawSnapshot();
            }
            if (undoimg != null) {
                bitmapStack(Bitmap.createBitmap(undoimg));
                Runtime.getRuntime().gc();
                System.gc();
            }
        }
    }

    /**
     * Returning to this screen always highlights erase as selected, whatever tool was active.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setTextViewDrawableColorInactive(new TextView[]{repair, undo, adjust, magic, zoom, done, reset});
        setTextViewDrawableColorActive(erase);
    }

    /**
     * Main click handler. The choice-panel controls pick and confirm the starting image. The tool
     * buttons highlight themselves, grey out the others and then run the same mode transitions as
     * ButtonClick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Manual choice: editing starts from a copy of the untouched decode, so
            // original_bmp_pt itself never changes.
            case R.id.original_checkbox:
                original_Checkbox.setBackgroundResource(R.drawable.checkbox_done);
                original = original_bmp_pt.copy(original_bmp_pt.getConfig(), true);
                chosingImage(original);
                Handler handlerr = new Handler();
                // The panel swap is delayed by 1000 ms; the choice panel stays visible until then.
                handlerr.postDelayed(new Runnable() {
                    public void run() {
                        eraser.setVisibility(View.VISIBLE);
                        auto_manual.setVisibility(View.INVISIBLE);
                    }
                }, 1000);
                break;
            case R.id.reset_new:
                // Preview only; nothing is edited until done_new.
                originalImg.setImageBitmap(original_bmp_pt);
                finalimg = original_bmp_pt;
                break;
            case R.id.auto_new:
                // Previews the SegmentBitmapsLoader result held in original.
                originalImg.setImageBitmap(original);
                finalimg = original;
                break;
            case R.id.done_new:
                if (finalimg != null) {
                    // Repair and reset work from the untouched picture, whichever image is edited.
                    if (original_bmp_pt != null) {
                        original = original_bmp_pt;
                    }
                    chosingImage(finalimg);
                    // A blank bitmap of the same size and config. sameAs compares size, config and
                    // pixels, so it is true only when every pixel of finalimg is 0, fully
                    // transparent. In that case a toast appears and the choice panel stays,
                    // although chosingImage has already run.
                    Bitmap emty = Bitmap.createBitmap(finalimg.getWidth(), finalimg.getHeight(), finalimg.getConfig());
                    if (finalimg.sameAs(emty)) {
                        Toast.makeText(getApplicationContext(), "Face not detected please select other image", Toast.LENGTH_SHORT).show();
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                eraser.setVisibility(View.VISIBLE);
                                auto_manual.setVisibility(View.INVISIBLE);
                            }
                        }, 1000);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Final image is null", Toast.LENGTH_SHORT).show();
                }
                break;
            // Highlights reset and then leaves the actual reset to the confirmation dialog.
            case R.id.reset:
                if (IsNativeAdVisible) {
                    return;
                }
                setTextViewDrawableColorInactive(new TextView[]{repair, undo, adjust, magic, zoom, done});
                setTextViewDrawableColorActive(reset);
                undo.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                adjust.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                erase.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                magic.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                reset.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                repair.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                zoom.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                done.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                launchExitDialog();
                break;
            // Toggles the cursor and brush bars. The adjust highlight is set even in magic mode,
            // where the bars are then left as they are.
            case R.id.adjust:
                if (IsNativeAdVisible) {
                    return;
                }
                setTextViewDrawableColorInactive(new TextView[]{repair, undo, reset, magic, erase, zoom, done});
                setTextViewDrawableColorActive(adjust);
                adjust.setBackgroundColor(getResources().getColor(R.color.button_active));
                erase.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                magic.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                reset.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                repair.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                zoom.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                undo.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                done.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                if (currentmode == 3) {
                    return;
                }
                if (seekbar_layout.getVisibility() == View.GONE) {
                    seekbar_layout.setVisibility(View.VISIBLE);
                } else {
                    seekbar_layout.setVisibility(View.GONE);
                }
                break;
            // Undo works in every mode, with the restore chosen inside undo() by currentmode.
            case R.id.undoimage:
                if (IsNativeAdVisible) {
                    return;
                }
                setTextViewDrawableColorInactive(new TextView[]{repair, adjust, reset, magic, erase, zoom, done});
                setTextViewDrawableColorActive(undo);
                undo.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                adjust.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                erase.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                magic.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                reset.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                repair.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                zoom.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                done.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                undo();
                break;
            // Starts composing and saving on a background task; the next screen opens from its
            // onPostExecute.
            case R.id.done:
                if (IsNativeAdVisible) {
                    return;
                }
                setTextViewDrawableColorInactive(new TextView[]{repair, adjust, reset, magic, erase, zoom, undo});
                setTextViewDrawableColorActive(done);
                undo.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                adjust.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                erase.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                magic.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                reset.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                repair.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                zoom.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                done.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                new CreateFinalimageasyc().execute();
                break;
            // Each entry into repair from another tool builds a new opaque mask. Restores already
            // merged into erasedbitmap when repair was left stay in place, and the new back layer
            // starts empty.
            case R.id.repair:
                if (IsNativeAdVisible) {
                    return;
                }
                setTextViewDrawableColorInactive(new TextView[]{done, adjust, reset, magic, erase, zoom, undo});
                setTextViewDrawableColorActive(repair);
                repair.setBackgroundColor(getResources().getColor(R.color.button_active));
                undo.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                adjust.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                erase.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                magic.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                reset.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                zoom.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                done.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                currentmode = 2;
                brush_layout.setVisibility(View.VISIBLE);
                if (currentmode == previousmode) {
                    zoomenabled = false;
                    break;
                }
                // The branches below match ButtonClick's tag 7: from erase the guide uses alpha
                // 40, and from magic it uses alpha 50.
                switch (previousmode) {
                    case 1:
                        repair_bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(repair_bitmap);
                        pcanvas.drawColor(Color.BLACK);
                        pcanvas.drawBitmap(original, 0, 0, null);
                        previousmode = 2;
                        Bitmap codeTheDayBitmap = adjustOpacity(original, 40);
                        trans_iv.setImageBitmap(codeTheDayBitmap);
                        trans_iv.setScaleType(ScaleType.MATRIX);
                        trans_iv.setImageBitmapReset(codeTheDayBitmap, true, front_iv.getDisplayMatrix());
                        back_iv.setImageBitmap(repairbitmap(original, repair_bitmap));
                        back_iv.setImageBitmapReset(repairbitmap(original, repair_bitmap), true, front_iv.getDisplayMatrix());
                        break;
                    case 3:
                        if (!zoomenabled) {
                            threshold_layout.setVisibility(View.INVISIBLE);
                            previousmode = 2;
                            erasedbitmap = magictool.getimage();
                            magic_layout.removeAllViews();
                            magic_layout.setVisibility(View.GONE);
                            repair_bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                            pcanvas = new Canvas();
                            pcanvas.setBitmap(repair_bitmap);
                            pcanvas.drawColor(Color.BLACK);
                            pcanvas.drawBitmap(original, 0, 0, null);
                            Bitmap codeTheDayBitmap1 = adjustOpacity(original, 50);
                            trans_iv.setImageBitmap(codeTheDayBitmap1);
                            trans_iv.setImageBitmapReset(codeTheDayBitmap1, true, null);
                            back_iv.setImageBitmap(repairbitmap(original, repair_bitmap));
                            back_iv.setImageBitmapReset(repairbitmap(original, repair_bitmap), true, null);
                            front_iv.setImageBitmap(erasedbitmap);
                            front_iv.setImageBitmapReset(erasedbitmap, true, null);
                            magic_layout.removeAllViews();
                            magic_layout.setVisibility(View.GONE);
                            break;
                        } else {
                            threshold_layout.setVisibility(View.INVISIBLE);
                            Bitmap codeTheDayBitmap1 = adjustOpacity(original, 50);
                            trans_iv.setImageBitmap(codeTheDayBitmap1);
                            trans_iv.setImageBitmapReset(codeTheDayBitmap1, true, front_iv.getDisplayMatrix());
                            repair_bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                            pcanvas = new Canvas();
                            pcanvas.setBitmap(repair_bitmap);
                            pcanvas.drawColor(Color.BLACK);
                            pcanvas.drawBitmap(original, 0, 0, null);
                            back_iv.setImageBitmap(repairbitmap(original, repair_bitmap));
                            back_iv.setImageBitmapReset(repairbitmap(original, repair_bitmap), true, front_iv.getDisplayMatrix());
                            previousmode = 2;

                            break;
                        }
                    default:
                        break;
                }
                zoomenabled = false;
                break;
            // Highlights erase, then switches mode as ButtonClick's tag 6 does, merging repaired
            // pixels or taking the magic result as needed.
            case R.id.erase:
                if (IsNativeAdVisible) {
                    return;
                }
                eraseClick();
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                brush_layout.setVisibility(View.VISIBLE);
                currentmode = 1;
                if (1 == previousmode) {
                    zoomenabled = false;
                    break;
                }
                switch (previousmode) {
                    // The back layer is drawn under the cut-out so restored pixels survive the
                    // switch; pcanvas is bound to the new erasedbitmap for the next strokes.
                    case 2:
                        trans_iv.setImageBitmap(null);
                        Bitmap resultBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        Canvas tempcanvas = new Canvas();
                        tempcanvas.setBitmap(resultBitmap);
                        try {
                            Bitmap cancombine = ((BitmapDrawable) back_iv.getDrawable()).getBitmap();
                            if (cancombine != null)
                                tempcanvas.drawBitmap(cancombine, 0, 0, null);
                            if (erasedbitmap != null)
                                tempcanvas.drawBitmap(erasedbitmap, 0, 0, null);
                        } catch (NullPointerException e) {
                        } catch (OutOfMemoryError e) {
                        }
                        previousmode = 1;
                        erasedbitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(erasedbitmap);
                        pcanvas.drawBitmap(resultBitmap, 0, 0, null);
                        front_iv.setImageBitmap(erasedbitmap);
                        back_iv.setImageBitmap(null);
                        break;
                    case 3:
                        if (!zoomenabled) {
                            threshold_layout.setVisibility(View.INVISIBLE);
                            previousmode = 1;
                            erasedbitmap = magictool.getimage();
                            magic_layout.removeAllViews();
                            magic_layout.setVisibility(View.GONE);
                            pcanvas = new Canvas();
                            pcanvas.setBitmap(erasedbitmap);
                            pcanvas.drawBitmap(erasedbitmap, 0, 0, null);
                            front_iv.setImageBitmap(erasedbitmap);
                            front_iv.setImageBitmapReset(erasedbitmap, true, null);
                            break;
                        } else {
                            threshold_layout.setVisibility(View.INVISIBLE);
                            previousmode = 1;
                            break;
                        }
                    default:
                        break;
                }
                zoomenabled = false;
                break;
            // Turns single-finger touches into pan and zoom. In magic mode it also moves the
            // tool's result into front_iv so the image view can zoom it.
            case R.id.zoom:
                if (IsNativeAdVisible) {
                    return;
                }
                setTextViewDrawableColorInactive(new TextView[]{done, adjust, reset, magic, erase, repair, undo});
                setTextViewDrawableColorActive(zoom);
                zoom.setBackgroundColor(getResources().getColor(R.color.button_active));
                erase.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                repair.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                undo.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                adjust.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                magic.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                reset.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                done.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                // Pressing zoom again while it is on changes only the highlight.
                if (zoomenabled) {
                    return;
                }
                switch (currentmode) {
                    case 1:
                        zoomenabled = true;
                        break;
                    case 2:
                        zoomenabled = true;
                        break;
                    case 3:
                        erasedbitmap = magictool.getimage();
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(erasedbitmap);
                        pcanvas.drawBitmap(erasedbitmap, 0, 0, null);
                        threshold_layout.setVisibility(View.INVISIBLE);
                        front_iv.setImageBitmap(erasedbitmap);
                        front_iv.setImageBitmapReset(erasedbitmap, true, null);
                        magic_layout.removeAllViews();
                        magic_layout.setVisibility(View.GONE);
                        zoomenabled = true;
                        break;
                    default:
                        break;
                }
                break;
            // Shows the threshold bar, hides the brush bar and builds a MagicTool over the current
            // cut-out unless one is already showing.
            case R.id.magic:
                if (IsNativeAdVisible) {
                    return;
                }
                setTextViewDrawableColorInactive(new TextView[]{done, adjust, reset, zoom, erase, repair, undo});
                setTextViewDrawableColorActive(magic);
                magic.setBackgroundColor(getResources().getColor(R.color.button_active));
                zoom.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                erase.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                repair.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                undo.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                adjust.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                reset.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                done.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
                if (seekbar_layout.getVisibility() == View.VISIBLE) {
                    seekbar_layout.setVisibility(View.GONE);
                }
                currentmode = 3;
                threshold_layout.setVisibility(View.VISIBLE);
                brush_layout.setVisibility(View.GONE);
                // After zooming in magic mode the tool view was removed, so a new one is built on
                // erasedbitmap.
                if (currentmode == previousmode && zoomenabled) {
                    front_iv.setImageBitmap(null);
                    magic_layout.setVisibility(View.VISIBLE);
                    magictool = new MagicTool(this, erasedbitmap);
                    magic_layout.addView(magictool);
                    zoomenabled = false;
                    break;
                } else if (currentmode == previousmode && !zoomenabled) {
                    zoomenabled = false;
                    break;
                }
                switch (previousmode) {
                    case 2:
                        trans_iv.setImageBitmap(null);
                        Bitmap resultBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        Canvas tempcanvas = new Canvas();
                        tempcanvas.setBitmap(resultBitmap);
                        try {
                            Bitmap cancombine = ((BitmapDrawable) back_iv.getDrawable()).getBitmap();
                            if (cancombine != null)
                                tempcanvas.drawBitmap(cancombine, 0, 0, null);
                            if (erasedbitmap != null)
                                tempcanvas.drawBitmap(erasedbitmap, 0, 0, null);
                        } catch (NullPointerException e) {
                        } catch (OutOfMemoryError e) {
                        }
                        previousmode = 3;
                        erasedbitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Config.ARGB_8888);
                        pcanvas = new Canvas();
                        pcanvas.setBitmap(erasedbitmap);
                        pcanvas.drawBitmap(resultBitmap, 0, 0, null);
                        front_iv.setImageBitmap(null);
                        back_iv.setImageBitmap(null);
                        magic_layout.setVisibility(View.VISIBLE);
                        magictool = new MagicTool(this, erasedbitmap);
                        magic_layout.addView(magictool);
                        break;
                    case 1:
                        if (erasedbitmap != null) {
                            previousmode = 3;
                            front_iv.setImageBitmap(null);
                            magic_layout.removeAllViews();
                            magic_layout.setVisibility(View.VISIBLE);
                            magictool = new MagicTool(this, erasedbitmap);
                            magic_layout.addView(magictool);
                        }
                        break;
                    default:
                        break;
                }
                zoomenabled = false;
                break;
            default:
                break;
        }
    }

    /**
     * Changes the highlight only; the caller sets currentmode.
     */
    private void eraseClick() {
        setTextViewDrawableColorInactive(new TextView[]{repair, undo, adjust, magic, reset, zoom, done});
        setTextViewDrawableColorActive(erase);
        erase.setBackgroundColor(getResources().getColor(R.color.button_active));
        repair.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
        undo.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
        adjust.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
        magic.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
        reset.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
        zoom.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
        done.setBackground(getResources().getDrawable(R.drawable.selectoranim_handsome));
    }

    /**
     * Initializes the shared segmentation model. Nothing reads the result except the log; later
     * tasks wait for it only through AsyncTask's serial queue.
     */
    private class InitializeModelAsyncTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            boolean result = DeeplabModel.getInstance().initialize(getApplicationContext());
            Log.e("initialize Mdl: %s", "" + result);
            return result;
        }
    }

    /**
     * Shows a non-cancelable progress dialog while the result is composed and saved off the main
     * thread, then opens ImageMerseActivity with the saved URI. When an interstitial has loaded, a
     * full-screen loading dialog appears, and after 1000 ms the next activity starts and the ad is
     * shown. The ad's callbacks then dismiss the loading dialog through nextActivity.
     */
    class CreateFinalimageasyc extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        Bitmap image = null;

        public CreateFinalimageasyc() {
        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(EraserActivity.this);
            dialog.setMessage("Please wait, loading image..");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setIndeterminate(false);
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            image = createFinalImage();
            SaveBitmapInStorage saveBitmapInStorage = new SaveBitmapInStorage(context);
            // saveTemp's URI goes into a field. AsyncTask makes the background write visible to
            // onPostExecute, which starts the next screen with it.
            imageuri = saveBitmapInStorage.saveTemp(image, true);

            System.gc();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            dialog.dismiss();
            // The two API branches differ only in that below API 29 the slide transition is also
            // applied.
            if (Build.VERSION.SDK_INT >= 29) {
                if (mInterstitial1 != null) {
                    showLoadingAdDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(EraserActivity.this, ImageMerseActivity.class);
                            i.setData(imageuri);
                            startActivity(i);
                            mInterstitial1.show(EraserActivity.this);
                        }
                    }, 1000);
                } else {
                    Intent i = new Intent(EraserActivity.this, ImageMerseActivity.class);
                    i.setData(imageuri);
                    startActivity(i);
                }
            } else {
                if (mInterstitial1 != null) {
                    showLoadingAdDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(EraserActivity.this, ImageMerseActivity.class);
                            i.setData(imageuri);
                            startActivity(i);
                            mInterstitial1.show(EraserActivity.this);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }, 1000);

                } else {
                    Intent i = new Intent(EraserActivity.this, ImageMerseActivity.class);
                    i.setData(imageuri);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Only dismisses the loading dialog when it is showing; every ad callback that ends, fails or
     * dismisses calls it.
     */
    private void nextActivity() {
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }

    }

    /**
     * On Android Q and up, inserts an image row named imagename plus ".png" under
     * Pictures/file_loc and writes the bitmap as PNG through the resolver. For example, file_loc
     * "Cutouts" and imagename "cut" give Pictures/Cutouts/cut.png. The return value is the new
     * row's URI as text, or null below Q or when the insert fails before that point.
     */
    private String saveImagetoGallery(String file_loc, Bitmap finalimg, String imagename) {
        FileOutputStream output;
        String currentPhotoPath = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imagename + ".png");
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + file_loc);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                currentPhotoPath = String.valueOf(imageUri);
                output = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageUri));
                finalimg.setHasAlpha(true);
                // setHasAlpha(true) keeps transparent pixels in the PNG. PNG is lossless, so the
                // quality value 100 has no effect.
                finalimg.compress(Bitmap.CompressFormat.PNG, 100, output);
                Objects.requireNonNull(output);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentPhotoPath;
    }

    /**
     * Creates the folder if needed and writes the bitmap as filePath/temp.png, replacing any
     * earlier file of that name. The path is returned even when writing failed, so callers cannot
     * tell success from the return value.
     */
    public String saveBitmap(String filePath, Bitmap bitmap) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        String imgPath = file + "/temp.png";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imgPath;
    }

    /**
     * Loads the INTERSTITAL2 unit into mInterstitial2. The reference is cleared when the ad is
     * dismissed or fails to show, so each loaded ad is used once. Paid events go to CommonMethods'
     * impression and daily revenue calls.
     */
    private void setAdmodAdsBackPress() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL2, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitial2 = interstitialAd;
                mInterstitial2.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, AdUtils.INTERSTITAL2);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }

                });
                mInterstitial2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitial2 = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        // Called when fullscreen content failed to show.
                        mInterstitial2 = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", loadAdError.getMessage());
                mInterstitial2 = null;
            }
        });
    }

    /**
     * Loads the INTERSTITAL3 unit into mInterstitial1, the ad the done flow checks for.
     * AppOpenAdImp.INTER_SHOWN is true only between the ad appearing and its dismissal or failure.
     * Each end, including a failed load, also dismisses the loading dialog through nextActivity.
     */
    private void setAdmodAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL3, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitial1 = interstitialAd;
                mInterstitial1.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, AdUtils.INTERSTITAL3);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });
                mInterstitial1.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitial1 = null;
                        // The reference is cleared before the dialog closes, so a later done press
                        // goes straight to the next screen.
                        nextActivity();
                        AppOpenAdImp.INTER_SHOWN = false;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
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
                AppOpenAdImp.INTER_SHOWN = false;
                Log.e("TAG", loadAdError.getMessage());
                mInterstitial1 = null;
                nextActivity();
            }
        });
    }

    /**
     * Shows a full-screen transparent dialog reading "Loading ad" and keeps it in loadingdialog so
     * nextActivity can dismiss it. It is cancelable by back.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_openad);
        TextView textView = loadingdialog.findViewById(R.id.textloading);
        textView.setText("Loading ad");
        loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();
    }

    /**
     * Loads the picture named by the intent data once, guarded by geturi being null. The
     * SegmentBitmapsLoader result goes into original and a direct decode of the URI path into
     * original_bmp_pt, which also becomes the default finalimg. A progress dialog covers the work,
     * and the untouched decode is previewed at the end.
     */
    private class AutoRemoveBg extends AsyncTask<Void, Void, Boolean> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(EraserActivity.this);
            progressDialog.setMessage("Auto Removing Background");
            progressDialog.show();
        }

        /**
         * Any exception is printed and leaves the remaining fields as they were, so for example
         * original can be set while original_bmp_pt stays null.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (geturi == null) {
                    Intent in = getIntent();
                    geturi = in.getData();
                    SegmentBitmap original_segment = new SegmentBitmapsLoader(getApplicationContext(), geturi, displaymetrics).loadInBackground();
                    original = original_segment.bitmap;
                    // getResizedOriginalBitmap opens this as a filesystem path, so the direct
                    // decode succeeds only when the URI's path names a readable file; otherwise
                    // original_bmp_pt stays null.
                    String path = geturi.getPath();

                    if (path != null) {
                        original_bmp_pt = getResizedOriginalBitmap(path);
                    }
                    // With no choice made, done_new edits the untouched decode.
                    finalimg = original_bmp_pt;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A null decode leaves the preview empty.
            originalImg.setImageBitmap(original_bmp_pt);
            super.onPostExecute(result);
        }

    }
}
