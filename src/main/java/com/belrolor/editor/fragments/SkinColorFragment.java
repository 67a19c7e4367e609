/*
 * Lets the user paint a skin tone onto a photo, erase it again, and save the merged result.
 * onCreateView loads and scales the image, builds a recoloured copy through GPUImage, and
 * initFunction sets up two layers: `bitmap`, the top layer shown in the front view, and
 * dummyLayerBmp, a blurred mask of everything painted so far. onTouch maps each touch from view to
 * bitmap coordinates and draws every segment into both layers, while the draw and erase buttons
 * rebuild `bitmap` from the mask and swap the back view between the recoloured and original
 * images. Done merges the two views, writes the file on a background task and reports the path
 * through EffectsClickListner; cancel, back, and failed loads or saves report onEffectCancel and
 * remove the fragment.
 */
package com.belrolor.editor.fragments;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.glowlabels.android.ImageViewTouch;
import com.glowlabels.android.ImageViewTouchAndDraw;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.belrolor.editor.R;
import com.belrolor.editor.util.CircularImageView1;
import com.belrolor.editor.util.CircularImageView2;
import com.belrolor.editor.util.GPUImageFilterTools;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class SkinColorFragment extends FileFragment implements
        View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Callback the host sets through setOnEfectClickListner: onEffectApplied receives the saved
     * file path after Done, and onEffectCancel fires on cancel, back, and failed loads or saves.
     */
    public interface EffectsClickListner {
        void onEffectApplied(String filepath);

        void onEffectCancel();
    }

    public static final int LAYOUT_ID = R.layout.fragment_skincolor;

    private View skinColorView;
    ImageView fingerPaint;
    ImageViewTouch skinColorImgBack, skinColorImgFront, skinColorImgCompare;

    /**
     * Default stroke width, applied when the paints are built and at each stroke start; touch_move
     * switches both paints to brushSize before any segment is drawn.
     */
    private static int brushwidth = 30;

    private View skinColorGalView;

    private CircularImageView1 skinColorGalImg;

    private String srcPath;
    private Bitmap srcBitmap;
    /**
     * Recoloured copy of topImage, shown behind the front view in draw mode so that clearing
     * `bitmap` reveals it; it is replaced whenever a swatch is picked.
     */
    private Bitmap Colorized = null;

    /**
     * `bitmap` is the editable top layer drawn through pcanvas and displayed in the front view;
     * topImage is a mutable copy of srcBitmap kept unpainted as the base for every layer rebuild.
     */
    private Bitmap bitmap, topImage;
    /**
     * dummyLayerBmp accumulates every stroke as a blurred mask so the layers can be rebuilt after
     * a mode or colour change; drawModeBitmap is scratch space for the erase-mode rebuild.
     */
    private Bitmap drawModeBitmap, dummyLayerBmp;

    private Canvas pcanvas, myDrawModeCanavs;
    private Canvas myCombineCanvas = null;

    private Paint dummyLayerPaint;
    private Paint mPaint;

    /**
     * Static, so it is shared by all instances; toColor refills it on every call.
     */
    public static Bitmap colorBitmap;

    /**
     * Minimum movement in view pixels, along either axis, before touch_move adds a segment.
     */
    private final float TOUCH_TOLERANCE = 1;

    private float mX, mY;

    private Path tmpPath;

    private float startX, startY;

    private KProgressHUD progressHUD;

    private CircularImageView2 skinColorSelected;

    private LinearLayout skinColorGallery;

    private Canvas dummyLayerCanvas;

    private Bitmap myCombinedBitmap;

    private TextView skincolor_draw, skincolor_erase;

    private ImageView skincolor_cancel, skincolor_done;

    /**
     * When true, onTouch forwards events for pan and zoom instead of painting.
     */
    private boolean isZoomRequired;

    private RelativeLayout skinColorScrollParent;

    private EffectsClickListner listner;

    AppCompatSeekBar mBrushSizeSeekBar;

    /**
     * Fifteen opaque ARGB tones; each index doubles as its swatch view id, index + 100 as its tick
     * id, and entry 0 gives the first recolouring.
     */
    private int skinColor[] = {0XFFFFF3F6, 0XFFFBCFCC, 0XFFECC19E,
            0XFFDEC4B6, 0XFFD0A59B, 0XFFE1A771,
            0XFFEE8981, 0XFFDB9C82, 0XFF985D33,
            0XFFBB764F, 0XFF83574A, 0XFF643116,
            0XFF5F3C28, 0XFF3C1906, 0XFFE1A77F};

    /**
     * Pixel size of topImage, reused so that every layer and the final merge match the image's
     * dimensions.
     */
    private int imageViewHeight = 0;
    private int imageViewWidth = 0;

    /**
     * Set by initFunction so the next drawMode call only installs the initial images with reset
     * view matrices.
     */
    private boolean isFirstTimeLaunch = false;

    /**
     * Current stroke width in view pixels, 30 plus the seek bar progress; it also sizes the ring
     * cursor.
     */
    private int brushSize = 30;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Order matters here: views must exist before listeners and bitmaps use them, and
        // Colorized must exist before initFunction displays it.
        skinColorView = inflater.inflate(LAYOUT_ID, container, false);

        initViews();

        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2).setDimAmount(0.5f);

        // A missing path requests removal, but the transaction commits later, so the method still
        // runs on.
        srcPath = getArguments().getString("srcPath");

        if (srcPath == null)
            removeFragment();

        try {
            // getScaledBitamp and width come from FileFragment; any exception is treated like a
            // failed load.
            srcBitmap = getScaledBitamp(srcPath, width);
        } catch (Exception e) {
            e.printStackTrace();
            srcBitmap = null;
        }

        if (srcBitmap != null) {

            // A mutable ARGB_8888 copy is drawn into the layers, leaving srcBitmap unchanged for
            // the compare button.
            topImage = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);

            // MATRIX scale type lets ImageViewTouch own the transform; onTouch reads that same
            // image matrix to map touches.
            skinColorImgBack.setScaleType(ImageView.ScaleType.MATRIX);
            skinColorImgFront.setScaleType(ImageView.ScaleType.MATRIX);
            skinColorImgCompare.setScaleType(ImageView.ScaleType.MATRIX);

            imageViewWidth = topImage.getWidth();
            imageViewHeight = topImage.getHeight();

            skinColorImgFront.setOnTouchListener(this);
            skinColorImgCompare.setVisibility(View.INVISIBLE);
            // The cursor is a brushSize-square bitmap with a ring of radius brushSize/2 - 2; the
            // default of 30 gives a 30x30 image with a 13-pixel ring.
            fingerPaint.setImageBitmap(
                    createbrush(brushSize, brushSize
                            / 2, Paint.Style.STROKE));

            // Starts with the first palette tone; a null result from toColor aborts the fragment
            // before any layer is built.
            Colorized = toColor(topImage, skinColor[0]);
            if (Colorized == null) {
                removeFragment();
                return skinColorView;
            }

            initFunction();

            setSkinColor();
            setOnclickOfSkinColor();
        } else {
            removeFragment();
        }

        // Clearing both tabs and then activating draw leaves draw highlighted, matching the
        // draw-mode layers initFunction sets up.
        deSelectAll();
        activeDraw();

        return skinColorView;
    }

    private void initViews() {

        skinColorImgBack = (ImageViewTouch) skinColorView
                .findViewById(R.id.skincolor_imageview_background);
        skinColorImgFront = (ImageViewTouch) skinColorView
                .findViewById(R.id.skincolor_imageview_foreground);

        skincolor_draw = (TextView) skinColorView
                .findViewById(R.id.text_skin_color_draw);

        skincolor_erase = (TextView) skinColorView
                .findViewById(R.id.text_skin_color_erase);

        skincolor_cancel = (ImageView) skinColorView
                .findViewById(R.id.img_skincolor_clear);
        skincolor_done = (ImageView) skinColorView
                .findViewById(R.id.img_skincolor_done);

        skinColorScrollParent = (RelativeLayout) skinColorView
                .findViewById(R.id.skin_color_scroll_parent);
        skinColorGallery = (LinearLayout) skinColorView
                .findViewById(R.id.skin_color_gallery);
        mBrushSizeSeekBar = (AppCompatSeekBar) skinColorView
                .findViewById(R.id.skincolor_brushsize_seekbar);

        skinColorImgCompare = (ImageViewTouch) skinColorView
                .findViewById(R.id.skincolor_imageview_compare);

        skinColorScrollParent = (RelativeLayout) skinColorView
                .findViewById(R.id.skin_color_scroll_parent);

        // Press-and-hold compare: the untouched source is shown in a third view on top while the
        // finger is down and hidden again on release.
        skinColorView.findViewById(R.id.comapre_skin_color)
                .setOnTouchListener((v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            skinColorImgCompare.setVisibility(View.VISIBLE);
                            skinColorImgCompare.setImageBitmap(srcBitmap);
                            break;

                        case MotionEvent.ACTION_UP:
                            skinColorImgCompare.setVisibility(View.INVISIBLE);
                            break;
                    }
                    return true;
                });

        fingerPaint = (ImageView) skinColorView
                .findViewById(R.id.skincolor_fingerpoint);

        skincolor_draw.setOnClickListener(this);
        skincolor_erase.setOnClickListener(this);
        skincolor_cancel.setOnClickListener(this);
        skincolor_done.setOnClickListener(this);
        mBrushSizeSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Draws a white antialiased ring centred in a transparent width-square bitmap; with width 50
     * and i 25 the centre is (25,25) and the radius 23, so the 2-pixel stroke spans 22 to 24 and
     * stays inside the edge.
     */
    private Bitmap createbrush(int width, int i, Paint.Style style) {
        Bitmap outputBitmap = Bitmap
                .createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Bitmap mutableBitmap = outputBitmap.copy(outputBitmap.getConfig(),
                true);
        Canvas mycanvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(style);
        paint.setStrokeWidth(2);
        mycanvas.drawCircle(width / 2, width / 2, i - 2, paint);
        return mutableBitmap;
    }

    /**
     * Recycles the layers, tells the listener about the cancellation and removes this fragment;
     * shared by cancel, failed loads and failed saves.
     */
    private void removeFragment() {
        clearBitmaps();
        if (listner != null)
            listner.onEffectCancel();
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this).commit();
    }

    private void clearBitmaps() {
        recycleBitmap(srcBitmap);
        recycleBitmap(topImage);
        recycleBitmap(bitmap);
        recycleBitmap(myCombinedBitmap);
        recycleBitmap(drawModeBitmap);
        recycleBitmap(dummyLayerBmp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view takes focus so its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acts on key release only, so one back press triggers one removal; every other key is
            // passed on by returning false.
            if ((event.getAction() == KeyEvent.ACTION_UP)
                    && (keyCode == KeyEvent.KEYCODE_BACK)) {
                if (listner != null)
                    listner.onEffectCancel();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(SkinColorFragment.this).commit();
                return true;
            } else {
                return false;
            }

        });
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Draw mode: the back view shows the recoloured image, `bitmap` is rebuilt as the original
        // with the painted areas cut out, and the mask paint adds strokes.
        if (id == R.id.text_skin_color_draw) {
            activeDraw();
            settingsForDrawMode();
            skinColorImgBack.setImageBitmap(Colorized);
            skinColorImgFront.setImageBitmap(bitmap);
            skinColorImgFront.setOnTouchListener(this);
            dummyLayerPaint.setXfermode(null);

        } else if (id == R.id.text_skin_color_erase) {
            // Erase mode: the back view shows the original, `bitmap` is rebuilt to look like the
            // current result, and the mask paint uses CLEAR so that erasing removes strokes from
            // the mask as well.
            activeErase();
            settingsForEraseMode();
            skinColorImgBack.setImageBitmap(topImage);
            skinColorImgFront.setImageBitmap(bitmap);
            skinColorImgFront.setOnTouchListener(this);
            dummyLayerPaint.setXfermode(new PorterDuffXfermode(
                    PorterDuff.Mode.CLEAR));

        } else if (id == R.id.img_skincolor_clear) {
            removeFragment();

        } else if (id == R.id.img_skincolor_done) {
            // Stays disabled until SaveTask finishes, so repeated taps cannot start a second merge
            // and save.
            skincolor_done.setEnabled(false);
            setResult();
        }

    }

    private void activeDraw() {
        setCompoundDrawableColor(skincolor_draw, activeColor, activeColor);
        setCompoundDrawableColor(skincolor_erase, textDeactiveColor,
                drawableDeactiveColor);
    }

    private void activeErase() {
        setCompoundDrawableColor(skincolor_draw, textDeactiveColor,
                drawableDeactiveColor);
        setCompoundDrawableColor(skincolor_erase, activeColor, activeColor);
    }

    private void deSelectAll() {
        setCompoundDrawableColor(skincolor_draw, textDeactiveColor,
                drawableDeactiveColor);
        setCompoundDrawableColor(skincolor_erase, textDeactiveColor,
                drawableDeactiveColor);
    }

    /**
     * Sets the text color of a TextView and tints its compound drawables.
     */
    private void setCompoundDrawableColor(final TextView textViewId,
                                          final int textColor, final int iconColor) {
        // SRC_IN keeps each icon's alpha shape and replaces its colour with iconColor.
        textViewId.setTextColor(textColor);
        for (final Drawable drawable : textViewId.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(iconColor,
                        PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * The merge runs on the UI thread and only the write to storage goes to SaveTask; any
     * exception during the merge cancels the fragment.
     */
    private void setResult() {
        try {
            Bitmap bmp = createFinalBmp();
            new SaveTask(bmp).execute();
        } catch (Exception e) {
            e.printStackTrace();
            removeFragment();
        }
    }

    /**
     * Merges the background and foreground layers into the final image.
     */
    private Bitmap createFinalBmp() {

        // Both casts rely on the views holding a BitmapDrawable, which setImageBitmap provides.
        Bitmap b = ((BitmapDrawable) skinColorImgBack.getDrawable())
                .getBitmap();
        Bitmap t = ((BitmapDrawable) skinColorImgFront.getDrawable())
                .getBitmap();

        // Create a new image bitmap and attach a brand new canvas to it

        Bitmap tempBmp = Bitmap.createBitmap(imageViewWidth, imageViewHeight,
                Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas();
        tempCanvas.setBitmap(tempBmp);

        // Draw both layers

        tempCanvas.drawBitmap(b, 0, 0, null);
        tempCanvas.drawBitmap(t, 0, 0, null);
        // The copy is what gets saved; the view is hidden before the temporary bitmap, both layer
        // bitmaps and the fields are recycled.
        Bitmap bmp2 = tempBmp.copy(Bitmap.Config.ARGB_8888, true);
        skinColorView.setVisibility(View.INVISIBLE);

        // Release the intermediate bitmaps
        recycleBitmap(tempBmp);
        recycleBitmap(b);
        recycleBitmap(t);
        clearBitmaps();
        return bmp2;
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // Progress maps linearly, so 0 gives 30 and 20 gives 50; both paints and the cursor ring
        // follow, and the cursor bitmap is recreated on every change.
        brushSize = 30 + progress;

        dummyLayerPaint.setStrokeWidth(brushSize);
        mPaint.setStrokeWidth(brushSize);
        fingerPaint.setImageBitmap(
                createbrush(brushSize, brushSize
                        / 2, Paint.Style.STROKE));

    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** gallery **/
    private void setSkinColor() {
        // Each swatch gets view id i and its tick id i + 100 so later findViewById lookups can
        // find them; with fifteen colours these are 0 to 14 and 100 to 114, and the LayoutParams
        // sizes are raw pixels.
        for (int i = 0; i < skinColor.length; i++) {
            skinColorGalView = getLayoutInflater().inflate(
                    R.layout.skincolor_gal_lay, null);
            skinColorGalImg = skinColorGalView
                    .findViewById(R.id.skincolor_img);
            skinColorSelected = skinColorGalView
                    .findViewById(R.id.skincolor_tick);

            skinColorGalImg.setId(i);
            skinColorSelected.setId(i + 100);

            skinColorGalImg.setImageBitmap(createColorBtimap(skinColor[i]));
            skinColorGalImg.setLayoutParams(new FrameLayout.LayoutParams(50, 50));
            skinColorGalImg.setBorderWidth(3);
            skinColorSelected.setLayoutParams(new FrameLayout.LayoutParams(60, 60));
            skinColorGallery.addView(skinColorGalView);
        }
    }

    private Bitmap createColorBtimap(int i) {
        // A solid 80x80 bitmap; the swatch's 50-pixel layout params scale it down for display.
        Bitmap mBitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        mBitmap.eraseColor(i);
        return mBitmap;
    }

    /**
     * Hides every tick before the chosen one is shown, so at most one is visible; this relies on
     * the i + 100 ids from setSkinColor.
     */
    private void disableOtherImageView() {
        for (int i = 0; i < skinColor.length; i++) {
            CircularImageView2 skinTikImg = skinColorView
                    .findViewById(i + 100);
            skinTikImg.setVisibility(View.INVISIBLE);
        }
    }

    private void setOnclickOfSkinColor() {
        for (int i = 0; i < skinColor.length; i++) {
            final ImageView imageView = skinColorView.findViewById(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                // Read when the listener is built, while the id still equals the loop index, so k
                // indexes skinColor.
                int k = imageView.getId();

                public void onClick(View v) {
                    // Recolouring runs first, so on failure the previous colour and layers stay as
                    // they were.
                    Bitmap recolored = toColor(topImage, skinColor[k]);
                    if (recolored == null)
                        return;
                    disableOtherImageView();
                    for (int i = 0; i < skinColor.length; i++) {
                        ImageView imageView = skinColorView
                                .findViewById(i);
                    }

                    Colorized = recolored;
                    skinColorImgBack.setImageBitmap(Colorized);
                    // Rebuilding `bitmap` from topImage and the mask keeps every stroke so far,
                    // now showing the new colour through the holes; draw mode is restored even if
                    // erase was active.
                    settingsForDrawMode();
                    dummyLayerPaint.setXfermode(null);
                    skinColorImgFront.setImageBitmap(bitmap);
                    skinColorImgFront.setOnTouchListener(SkinColorFragment.this);
                    // Resets both views to the same fresh matrix so the two layers line up again
                    // after any zoom.
                    skinColorImgBack.setImageBitmapReset(Colorized, true);
                    skinColorImgFront.setImageBitmapReset(bitmap, true);

                    CircularImageView2 skinTikImg = skinColorView
                            .findViewById(k + 100);
                    skinTikImg.setVisibility(View.VISIBLE);
                    System.gc();
                    activeDraw();
                }
            });
        }
    }

    /**
     * Fills the static colorBitmap with the requested colour at the source size, then runs
     * GPUImage with the filter from GPUImageFilterTools on bmpOriginal and returns the new bitmap;
     * any exception or OutOfMemoryError yields null, which callers treat as abort or
     * keep-current-state.
     */
    public Bitmap toColor(Bitmap bmpOriginal, int color) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bitmap = null;

        try {
            colorBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);

            colorBitmap.eraseColor(color);

            GPUImageFilterTools gpuImageFilterTools = new GPUImageFilterTools();
            GPUImage gpuImage = new GPUImage(getActivity());
            gpuImage.setFilter(gpuImageFilterTools
                    .ApplySkinColorBlending(getActivity()));
            gpuImage.setImage(bmpOriginal);

            bitmap = gpuImage.getBitmapWithFilterApplied(bmpOriginal);

            return bitmap;

        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError o) {
            return null;
        }
    }

    private void hideLoading() {
        progressHUD.dismiss();
    }

    private void showLoading() {
        progressHUD.setCancellable(false);
        progressHUD.setLabel("Please wait...");
        progressHUD.setDetailsLabel("");
        progressHUD.show();
    }

    /**
     * Writes the merged bitmap to temporary storage off the UI thread behind a non-cancellable
     * spinner; the resulting path, or null on any failure, decides between setResult and
     * removeFragment.
     */
    private class SaveTask extends AsyncTask<Void, Void, String> {

        private Bitmap resultBitmap;

        public SaveTask(Bitmap resultBitmap) {
            this.resultBitmap = resultBitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                if (resultBitmap != null) {
                    clearBitmaps();
                    // The path of the written file becomes the task result; a null bitmap or any
                    // exception falls through to null.
                    return new SaveBitmapInStorage(getActivity()).saveTemp(
                            resultBitmap, true).getPath();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                resultBitmap = null;
            } catch (Exception e) {
                e.printStackTrace();
                resultBitmap = null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);

            // Any exception here is only logged, in which case neither the listener nor the
            // removal runs.
            try {
                hideLoading();
                clearBitmaps();

                skincolor_done.setEnabled(true);

                // When the save fails the path is null and the fragment is removed.
                if (path != null)
                    setResult(path);
                else
                    removeFragment();

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports success to the listener before committing this fragment's removal.
     */
    private void setResult(String path) {
        if (listner != null)
            listner.onEffectApplied(path);
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(SkinColorFragment.this).commit();
    }

    public void setOnEfectClickListner(EffectsClickListner listner) {
        this.listner = listner;
    }

    /**
     * Builds the two stroke paints, the mask and the top layer, then shows the initial images; it
     * needs topImage, Colorized and the image sizes, which onCreateView sets first.
     */
    public void initFunction() {

        // Paint for the stroke mask layer
        dummyLayerPaint = new Paint();
        // Where topImage is opaque, the XOR rebuilds keep only its colour scaled by one minus the
        // mask alpha, so only the mask's alpha matters, blurred edges included.
        dummyLayerPaint.setColor(0xffff0000);
        dummyLayerPaint.setAntiAlias(true);
        dummyLayerPaint.setStyle(Paint.Style.STROKE);
        dummyLayerPaint.setStrokeWidth(brushwidth);
        dummyLayerPaint.setStrokeJoin(Paint.Join.ROUND);
        dummyLayerPaint.setStrokeCap(Paint.Cap.ROUND);

        // A blur of radius 15 softens stroke edges so the colour fades in instead of ending at a
        // hard line.
        BlurMaskFilter blurFilter = new BlurMaskFilter(15,
                BlurMaskFilter.Blur.NORMAL);
        dummyLayerPaint.setMaskFilter(blurFilter);
        dummyLayerPaint.setFilterBitmap(false);

        // Paint that clears the top layer where the user draws
        mPaint = new Paint();
        // DST_IN keeps the destination scaled by the source alpha, so alpha 0 clears `bitmap`
        // wherever a stroke lands, only partly under the blurred edge.
        mPaint.setAlpha(0);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(brushwidth);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        BlurMaskFilter blurFilter2 = new BlurMaskFilter(15,
                BlurMaskFilter.Blur.NORMAL);
        mPaint.setMaskFilter(blurFilter2);
        mPaint.setFilterBitmap(false);

        tmpPath = new Path();

        // The mask starts fully transparent, meaning nothing has been painted yet.
        dummyLayerBmp = Bitmap.createBitmap(imageViewWidth, imageViewHeight,
                Bitmap.Config.ARGB_8888);
        dummyLayerCanvas = new Canvas();
        dummyLayerCanvas.setBitmap(dummyLayerBmp);

        bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight,
                Bitmap.Config.ARGB_8888);
        pcanvas = new Canvas();
        pcanvas.setBitmap(bitmap);

        // The top layer starts as an exact copy of the image, so nothing of Colorized shows
        // through until the first stroke.
        pcanvas.drawBitmap(topImage, 0, 0, null);

        isFirstTimeLaunch = true;
        // With the flag set, this only installs Colorized behind and `bitmap` in front with reset
        // matrices.
        drawMode(0, 1);
    }

    /****************************************************************************************/
    /** Touch Code **/
    private void touch_start(float x, float y) {
        // Begins a new path at the mapped point; the segment is drawn later by touch_move, once
        // the finger has moved far enough.
        tmpPath.reset();
        tmpPath.moveTo(x, y);
        mX = x;
        mY = y;
        mPaint.setStrokeWidth(brushwidth);
        dummyLayerPaint.setStrokeWidth(brushwidth);
    }

    /**
     * Adds a smoothed segment once movement reaches TOUCH_TOLERANCE, using the last point as the
     * control point and the midpoint as the end.
     */
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Example: from (10,10) to (20,14) the curve ends at (15,12), and the next segment
            // starts from there.
            tmpPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);

            // Each segment is drawn at brushSize into both layers at once, and then the path
            // restarts at the midpoint so it never grows.
            dummyLayerPaint.setStrokeWidth(brushSize);
            mPaint.setStrokeWidth(brushSize);
            pcanvas.drawPath(tmpPath, mPaint);
            dummyLayerCanvas.drawPath(tmpPath, dummyLayerPaint);

            tmpPath.reset();
            tmpPath.moveTo((mX + x) / 2, (mY + y) / 2);
            mX = x;
            mY = y;
        }
    }

    /**
     * Nothing is left to flush, because every segment was already drawn in touch_move.
     */
    private void touch_up() {
        tmpPath.reset();
    }

    /**
     * A non-zero type first merges the back and front view bitmaps into a fresh `bitmap`; id 1
     * then shows Colorized behind it and id 2 shows topImage.
     */
    public void drawMode(int type, int id) {

        if (isFirstTimeLaunch) {
            isFirstTimeLaunch = false;
            switch (id) {
                case 1:
                    skinColorImgBack.setImageBitmapReset(Colorized, true, null);
                    skinColorImgFront.setImageBitmapReset(bitmap, true, null);
                    break;
                case 2:
                    skinColorImgBack.setImageBitmapReset(topImage, true, null);
                    skinColorImgFront.setImageBitmapReset(bitmap, true, null);
                    break;
            }

            return;
        }

        if (type != 0) {
            // combine both imageViews
            Bitmap b = ((BitmapDrawable) skinColorImgBack.getDrawable())
                    .getBitmap();
            Bitmap t = ((BitmapDrawable) skinColorImgFront.getDrawable())
                    .getBitmap();
            combinedTopImage(b, t);
        }

        switch (id) {
            case 1:
                skinColorImgBack.setImageBitmap(Colorized);
                skinColorImgFront.setImageBitmap(bitmap);
                skinColorImgFront.setOnTouchListener(this);
                break;
            case 2:
                skinColorImgBack.setImageBitmap(topImage);
                skinColorImgFront.setImageBitmap(bitmap);
                skinColorImgFront.setOnTouchListener(this);
                break;
        }
    }

    /**
     * Draws the background and then the foreground into myCombinedBitmap, then replaces `bitmap`
     * with a fresh copy of it and points pcanvas there, so later strokes cut into the merged
     * picture.
     */
    protected void combinedTopImage(Bitmap topLayerBitmap, Bitmap pencilBitmap) {
        if (this.myCombinedBitmap != null) {
            this.myCombinedBitmap.recycle();
            this.myCombinedBitmap = null;
        }
        this.myCombinedBitmap = Bitmap.createBitmap(imageViewWidth,
                imageViewHeight, Bitmap.Config.ARGB_8888);
        myCombineCanvas = new Canvas();
        myCombineCanvas.setBitmap(myCombinedBitmap);
        myCombineCanvas.drawBitmap(topLayerBitmap, 0, 0, null);
        myCombineCanvas.drawBitmap(pencilBitmap, 0, 0, null);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight,
                    Bitmap.Config.ARGB_8888);
        }
        pcanvas = new Canvas();
        pcanvas.setBitmap(bitmap);
        pcanvas.drawBitmap(myCombinedBitmap, 0, 0, null);
    }

    /**
     * Returns the nine values of the 3x3 matrix in row-major order: indexes 0 and 4 are the X and
     * Y scale, 2 and 5 the X and Y translation.
     */
    public static float[] getMatrixValues(Matrix matrix) {
        float[] f = new float[9];
        matrix.getValues(f);
        return f;
    }

    /**
     * Each event rebuilds the view-to-bitmap transform and applies it to both canvases, so path
     * points stay in view coordinates while the drawing lands on the right bitmap pixels.
     */
    public boolean onTouch(View v, MotionEvent event) {

        ImageViewTouchAndDraw view = (ImageViewTouchAndDraw) v;
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        if (!isZoomRequired) {
            Matrix inverse = new Matrix();
            Matrix matrix = new Matrix(view.getImageMatrix());

            inverse.reset();

            float[] matrixarray = getMatrixValues(matrix);

            matrix.invert(matrix);

            float[] matrixarray2 = getMatrixValues(matrix);

            // Map view coordinates back onto the bitmap
            inverse.postTranslate(-matrixarray[2], -matrixarray[5]);
            inverse.postScale(matrixarray2[0], matrixarray2[4]);

            // Only translation and scale are used: with scale 2 and translation (100,50), a touch
            // at (300,250) becomes (200,200) and then (100,100); stroke width is scaled too, so a
            // 50-pixel brush covers 25 bitmap pixels and matches what is seen on screen.
            pcanvas.setMatrix(inverse);
            dummyLayerCanvas.setMatrix(inverse);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    touch_start(startX, startY);
                    // Offsetting by half the brush centres the ring bitmap on the finger.
                    mLayoutParams.leftMargin = (int) (startX - brushSize / 2);
                    mLayoutParams.topMargin = (int) (startY - brushSize / 2);
                    fingerPaint.setLayoutParams(mLayoutParams);
                    // The palette is hidden while a stroke is in progress and shown again on
                    // release or cancel.
                    skinColorScrollParent.setVisibility(View.INVISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    startX = event.getX();
                    startY = event.getY();
                    touch_move(startX, startY);
                    mLayoutParams.leftMargin = (int) (startX - brushSize / 2);
                    mLayoutParams.topMargin = (int) (startY - brushSize / 2);
                    fingerPaint.setLayoutParams(mLayoutParams);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    touch_up();
                    skinColorScrollParent.setVisibility(View.VISIBLE);
                    break;
            }
            // Setting the bitmap again makes the front view redraw with the new stroke.
            view.setImageBitmap(bitmap);
        } else {
            // Both views switch to image touch mode and receive the event so pan and zoom move
            // them together; an IllegalArgumentException from gesture handling returns false.
            try {
                ((ImageViewTouchAndDraw) skinColorImgBack)
                        .setDrawMode(ImageViewTouchAndDraw.TouchMode.IMAGE);
                ((ImageViewTouchAndDraw) skinColorImgFront)
                        .setDrawMode(ImageViewTouchAndDraw.TouchMode.IMAGE);
                skinColorImgBack.onTouchEvent(event);
                return view.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds `bitmap` as topImage XOR the mask, giving the original where unpainted and
     * transparency where painted, so Colorized behind shows through exactly the strokes so far.
     */
    protected void settingsForDrawMode() {
        Paint eraserPaint = new Paint();
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight,
                    Bitmap.Config.ARGB_8888);

        }
        pcanvas = new Canvas();
        pcanvas.setBitmap(bitmap);
        pcanvas.drawBitmap(topImage, 0, 0, null);
        pcanvas.drawBitmap(dummyLayerBmp, 0, 0, eraserPaint);

    }

    /**
     * Builds drawModeBitmap as topImage with the painted areas cut out and lays it over Colorized
     * in `bitmap`, so the front view alone shows the current result while the back view holds the
     * original that erasing reveals.
     */
    protected void settingsForEraseMode() {
        if (drawModeBitmap != null) {
            drawModeBitmap.recycle();
            drawModeBitmap = null;
        }

        Paint eraserPaint = new Paint();
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        this.drawModeBitmap = Bitmap.createBitmap(imageViewWidth,
                imageViewHeight, Bitmap.Config.ARGB_8888);
        myDrawModeCanavs = new Canvas();
        myDrawModeCanavs.setBitmap(this.drawModeBitmap);
        myDrawModeCanavs.drawBitmap(topImage, 0, 0, null);
        myDrawModeCanavs.drawBitmap(dummyLayerBmp, 0, 0, eraserPaint);

        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight,
                    Bitmap.Config.ARGB_8888);

        }
        pcanvas = new Canvas();
        pcanvas.setBitmap(bitmap);

        pcanvas.drawBitmap(Colorized, 0, 0, null);
        pcanvas.drawBitmap(drawModeBitmap, 0, 0, null);
    }

}
