/*
 * Lets the user brush a colour tint onto parts of a photo. A tinted copy sits in a back image view
 * and an editable copy of the photo sits in a front view. Each stroke cuts soft transparent holes
 * in the front layer, so the tint shows through. onCreateView loads the source, tints it with the
 * first palette colour, builds paints and layer bitmaps in initFunction and then fills the
 * palette; the touch and click handlers all draw through the canvases initFunction creates. A mask
 * bitmap records the painted area, so switching draw, erase or colour can rebuild the front layer
 * from it. Done flattens both layers, saves them on a background task and passes the path to the
 * EffectsClickListner; cancel, back, or a load or save failure removes the fragment.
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

/**
 * Implements its own click, touch and seek-bar listeners, so one instance handles the tool
 * buttons, the strokes on the front view and the brush size.
 */
public class HairColorFragment extends FileFragment implements
        View.OnClickListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {

    public static final int LAYOUT_ID = R.layout.fragment_haircolor;
    /**
     * The back view shows the tint while drawing and the original while erasing; the front view
     * shows the layer that strokes cut, and only it gets the touch listener.
     */
    ImageViewTouch hairColorImgFront, hairColorImgBack;
    /**
     * Ring preview of the current brush size that follows the finger.
     */
    ImageView fingerPaint;
    private View hairColorView;
    private EffectsClickListner listner;
    /**
     * Mutable copy of the scaled source; every rebuild of the front layer starts from it, and
     * every tint is computed from it.
     */
    private Bitmap topImage;
    /**
     * Canvas over the front layer; it is replaced whenever that bitmap is reallocated, and onTouch
     * sets its matrix on each event before strokes are drawn.
     */
    private Canvas pcanvas;
    /**
     * bitmap is the front layer that strokes cut; srcBitmap stays as loaded and is what the
     * compare button shows.
     */
    private Bitmap bitmap, srcBitmap;
    /**
     * Solid fill of the last requested colour, rewritten by every toColor call; being public and
     * static, it is shared by all instances.
     */
    public static Bitmap colorBitmap;
    /**
     * Tinted version of topImage that sits behind the front layer in draw mode.
     */
    private Bitmap Colorized;
    private String srcPath;
    private View hairColorGalView;
    private ImageViewTouch hairColorImgCompare;
    private TextView haircolor_draw, haircolor_erase;
    private ImageView haircolor_cancel, haircolor_done;
    private CircularImageView1 hairColorGalImg;
    private CircularImageView2 hairColorSelected;
    private LinearLayout hairColorGallery;
    AppCompatSeekBar mBrushSizeSeekBar;
    /**
     * Palette order gives each swatch its view id: swatch i gets id i and its tick gets i + 100.
     * With these 37 entries that is 0–36 and 100–136, so the list must stay under 100 entries for
     * the two id ranges not to overlap.
     */
    private String[] hairColor = new String[]{"#4254b9", "#3b91c3", "#0180ba", "#018ece", "#019db1",
            "#23818e", "#014448", "#9c507c", "#d25967", "#870116", "#7c1711", "#b34a20",
            "#c14016", "#854158", "#4b4aa4", "#751b82", "#8e3089", "#4c2f73", "#87638d", "#015d62",
            "#077c11", "#01984e", "#59a970", "#457d10", "#85bb00", "#7b7b2c", "#887711", "#c8961f",
            "#cd8d14", "#ca8630", "#6e6773", "#648290", "#3b5562", "#597281", "#50614f", "#606556",
            "#352a2a"};
    private RelativeLayout hairColorScrollParent;
    /**
     * Every layer bitmap is created at this size and drawn at (0, 0), which keeps the layers
     * aligned pixel for pixel.
     */
    private int imageViewHeight=0, imageViewWidth=0; // dimensions of the working bitmap
    /**
     * When true, onTouch forwards events to the image views instead of drawing.
     */
    private boolean isZoomRequired;
    /**
     * Set by initFunction so the next drawMode call installs images through setImageBitmapReset;
     * drawMode clears it.
     */
    private boolean isFirstTimeLaunch = false;
    /**
     * Mask layer: draw strokes add to it and erase strokes clear it, so it marks the tinted area
     * and lets the front layer be rebuilt after a mode or colour change.
     */
    private Paint dummyLayerPaint;
    private Bitmap dummyLayerBmp;
    private Canvas dummyLayerCanvas;
    /**
     * Flattened back plus front, built by combinedTopImage and then copied into the front layer.
     */
    private Bitmap myCombinedBitmap;
    private Canvas myCombineCanvas = null;
    /**
     * Erase-mode intermediate holding topImage with holes where the mask is painted.
     */
    private Bitmap drawModeBitmap;
    private Canvas myDrawModeCanavs;
    /**
     * Minimum movement in view pixels, on either axis, before touch_move draws a segment.
     */
    private final float TOUCH_TOLERANCE = 1;
    /**
     * Fixed width applied at stroke start; touch_move replaces it with brushSize before anything
     * is drawn.
     */
    private int brushwidth = 30;
    private float startX, startY;
    private float mX, mY;
    private Paint mPaint;
    private Path tmpPath;
    private KProgressHUD progressHUD;
    /**
     * Current stroke width, 30 plus the seek bar progress.
     */
    private int brushSize = 30;

    /**
     * Setup order matters: views, then source, then tint, then initFunction, then palette. A
     * failed tint returns before initFunction, so no layer bitmaps or canvases are created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hairColorView = inflater.inflate(LAYOUT_ID, container, false);
        initViews();
        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        srcPath = getArguments().getString("srcPath");
        if (srcPath==null)
            removeFragment();
        // Any exception from loading or scaling is printed and turned into a null bitmap, which
        // takes the removal branch below.
        try {
            srcBitmap = getScaledBitamp(srcPath, width);
        } catch (Exception e) {
            e.printStackTrace();
            srcBitmap = null;
        }
        if (srcBitmap != null) {
            // Works on a mutable ARGB_8888 copy, so srcBitmap stays as loaded for the compare
            // view.
            topImage = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
            hairColorImgBack.setScaleType(ImageView.ScaleType.MATRIX); //required for zooming
            hairColorImgFront.setScaleType(ImageView.ScaleType.MATRIX); //required for zooming
            hairColorImgCompare.setScaleType(ImageView.ScaleType.MATRIX); //required for zooming

            imageViewWidth = topImage.getWidth();
            imageViewHeight = topImage.getHeight();
            hairColorImgFront.setOnTouchListener(HairColorFragment.this);
            hairColorImgCompare.setVisibility(View.INVISIBLE);
            // The ring starts at the default size: brushSize 30 gives a 30×30 bitmap with a circle
            // of radius 15 − 2 = 13.
            fingerPaint.setImageBitmap(createbrush(brushSize, brushSize / 2, Paint.Style.STROKE));
            // Palette entry 0 is the starting tint. A null result means the filter threw or ran
            // out of memory, and the fragment is removed before initFunction runs.
            Colorized = toColor(topImage, Color.parseColor(hairColor[0]));
            if (Colorized == null) {
                removeFragment();
                return hairColorView;
            }
            // Must run before any stroke or palette click, since both draw through the paints,
            // mask and front-layer canvas created here.
            initFunction();
            setHairColor();
            setOnclickOfHairColor();
        } else {
            removeFragment();
        }
        // deSelectAll followed by activeDraw leaves draw highlighted and erase dimmed; this also
        // runs on the removal paths, so it relies only on the views bound in initViews.
        deSelectAll();
        activeDraw();
        return hairColorView;
    }

    /**
     * Binds views and listeners only; no bitmaps exist yet, so the compare handler reads srcBitmap
     * at touch time.
     */
    private void initViews() {
        hairColorImgBack = hairColorView.findViewById(R.id.haircolor_imageview_background);
        hairColorImgFront = hairColorView.findViewById(R.id.haircolor_imageview_foreground);
        haircolor_draw = hairColorView.findViewById(R.id.text_hair_draw);
        haircolor_erase = hairColorView.findViewById(R.id.text_hair_erase);
        haircolor_cancel = hairColorView.findViewById(R.id.img_haircolor_clear);
        haircolor_done = hairColorView.findViewById(R.id.img_haircolor_done);
        hairColorScrollParent = hairColorView.findViewById(R.id.hair_color_scroll_parent);
        hairColorGallery = hairColorView.findViewById(R.id.hair_color_gallery);
        mBrushSizeSeekBar = hairColorView.findViewById(R.id.haircolor_brushsize_seekbar);
        fingerPaint = hairColorView.findViewById(R.id.haircolor_fingerpoint);
        hairColorImgCompare = hairColorView.findViewById(R.id.haircolor_imageview_compare);
        hairColorScrollParent = hairColorView.findViewById(R.id.hair_color_scroll_parent);
        // Holding the compare button overlays the untouched source. Returning true consumes
        // ACTION_DOWN, which the listener needs in order to receive the ACTION_UP that hides the
        // overlay again.
        hairColorView.findViewById(R.id.comapre_hair_color).setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    hairColorImgCompare.setVisibility(View.VISIBLE);
                    hairColorImgCompare.setImageBitmap(srcBitmap);
                    break;
                case MotionEvent.ACTION_UP:
                    hairColorImgCompare.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
            return true;
        });
        haircolor_draw.setOnClickListener(this);
        haircolor_erase.setOnClickListener(this);
        haircolor_cancel.setOnClickListener(this);
        haircolor_done.setOnClickListener(this);
        mBrushSizeSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Draws a white ring of radius size − 2 with a 2 px stroke, centred in a bitmapSize square, so
     * the stroke stays inside the bitmap. For brushSize 50 that is a 50×50 bitmap, centre (25,
     * 25), radius 23.
     */
    private Bitmap createbrush(int bitmapSize, int size, Paint.Style type) {
        Bitmap btm = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Bitmap mutableBitmap = btm.copy(btm.getConfig(), true);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(type);
        paint.setStrokeWidth(2);
        canvas.drawCircle(bitmapSize / 2, bitmapSize / 2, size - 2, paint);
        return mutableBitmap;
    }

    /**
     * Frees the layer bitmaps, reports a cancel if a listener is set, then removes itself; any
     * exception from the transaction is printed and swallowed.
     */
    private void removeFragment() {
        clearBitmaps();
        if (listner != null)
            listner.onEffectCancel();
        try {
            getActivity().getSupportFragmentManager().beginTransaction().
                    remove(HairColorFragment.this).
                    commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from several exit paths (removal, final bitmap creation and both stages of SaveTask),
     * so the same references can pass through it more than once.
     */
    private void clearBitmaps() {
        recycleBitmap(srcBitmap);
        recycleBitmap(topImage);
        recycleBitmap(bitmap);
        recycleBitmap(Colorized);
        recycleBitmap(myCombinedBitmap);
        recycleBitmap(drawModeBitmap);
        recycleBitmap(dummyLayerBmp);
    }

    /**
     * Takes focus in touch mode so the root view's key listener receives the back key. Only the
     * release of back is consumed, which reports a cancel and removes the fragment; other keys
     * pass through.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (listner != null)
                    listner.onEffectCancel();
                getActivity().getSupportFragmentManager().beginTransaction().
                        remove(HairColorFragment.this).
                        commit();
                return true;
            }
            return false;
        });
    }

    /**
     * Draw and erase each rebuild the front layer from the mask before swapping the back image.
     * The visible picture stays the same on switching; what changes is whether a new stroke
     * reveals the tint or the original.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.text_hair_draw:
                settingsForDrawMode();
                activeDraw();
                hairColorImgBack.setImageBitmap(Colorized);
                hairColorImgFront.setImageBitmap(bitmap);
                hairColorImgFront.setOnTouchListener(HairColorFragment.this);
                // In draw mode, strokes land on the mask with the normal blend, adding to the
                // tinted area.
                dummyLayerPaint.setXfermode(null);
                break;
            case R.id.text_hair_erase:
                activeErase();
                settingsForEraseMode();
                hairColorImgBack.setImageBitmap(topImage);
                hairColorImgFront.setImageBitmap(bitmap);
                hairColorImgFront.setOnTouchListener(HairColorFragment.this);

                // CLEAR makes erase strokes remove mask pixels, so a later rebuild of the front
                // layer leaves the erased area untinted.
                dummyLayerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;

            case R.id.img_haircolor_clear:
                removeFragment();
                break;

            case R.id.img_haircolor_done:
                // Stays disabled until SaveTask finishes, so a second tap cannot start another
                // save; onPostExecute enables it again.
                haircolor_done.setEnabled(false);
                setResult();
                break;
        }
    }

    private void activeDraw() {
        setCompoundDrawableColor(haircolor_draw, activeColor, activeColor);
        setCompoundDrawableColor(haircolor_erase, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeErase() {
        setCompoundDrawableColor(haircolor_draw, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(haircolor_erase, activeColor, activeColor);
    }

    private void deSelectAll() {
        setCompoundDrawableColor(haircolor_draw, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(haircolor_erase, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * SRC_IN keeps each drawable's shape, its alpha, and replaces its colour with drawableColor;
     * empty compound slots are null and skipped.
     */
    private void setCompoundDrawableColor(TextView item, int textColor, int drawableColor) {
        item.setTextColor(textColor);
        for (Drawable drawable : item.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(drawableColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Any exception while flattening or starting the task removes the fragment, which reports a
     * cancel.
     */
    private void setResult() {
        try {
            Bitmap bitmap = createFinalBmp();
            SaveTask saveTask = new SaveTask(bitmap);
            saveTask.execute();

        } catch (Exception e) {
            e.printStackTrace();
            removeFragment();
        }
    }

    /**
     * Uses whatever bitmaps the two views currently show, so the result matches the screen in
     * either mode. The back is drawn first, then the partly transparent front over it, both at (0,
     * 0) in a working-size bitmap.
     */
    private Bitmap createFinalBmp() {
        Bitmap bmpBack = ((BitmapDrawable) hairColorImgBack.getDrawable()).getBitmap();
        Bitmap bmpFront = ((BitmapDrawable) hairColorImgFront.getDrawable()).getBitmap();
        Bitmap bmp = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);
        Canvas dummyCanvas = new Canvas();
        dummyCanvas.setBitmap(bmp);
        dummyCanvas.drawBitmap(bmpBack, 0, 0, null);
        dummyCanvas.drawBitmap(bmpFront, 0, 0, null);
        // The copy must be taken before the recycles below, because bmp and every layer bitmap are
        // freed in this method.
        Bitmap mutableBmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
        // Hidden before its bitmaps are recycled, so the screen does not draw freed bitmaps while
        // the save runs.
        hairColorView.setVisibility(View.INVISIBLE);
        recycleBitmap(bmpBack);
        recycleBitmap(bmpFront);
        recycleBitmap(bmp);
        clearBitmaps();
        return mutableBmp;
    }

    /**
     * The seek bar adds to a 30 px minimum: progress 0 gives 30 and progress 25 gives 55. Both
     * stroke paints and the ring preview follow at once.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        brushSize = progress + 30;
        dummyLayerPaint.setStrokeWidth(brushSize);
        mPaint.setStrokeWidth(brushSize);
        fingerPaint.setImageBitmap(createbrush(brushSize, brushSize / 2, Paint.Style.STROKE));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Builds one palette item per colour, with an 80×80 solid swatch in a 50×50 view and a 60×60
     * tick view; the sizes are pixels because FrameLayout.LayoutParams takes pixel values. The
     * three item fields only hold the current iteration's views.
     */
    private void setHairColor() {

        for (int i = 0; i < hairColor.length; i++) {
            hairColorGalView = getLayoutInflater().inflate(R.layout.haircolor_gal_lay, null);
            hairColorGalImg = hairColorGalView.findViewById(R.id.haircolor_img);
            hairColorSelected = hairColorGalView.findViewById(R.id.haircolor_tick);
            // These ids are how disableOtherImageView and setOnclickOfHairColor find the views
            // again, so each item must be added to hairColorGallery.
            hairColorGalImg.setId(i);
            hairColorSelected.setId(i + 100);
            hairColorGalImg.setImageBitmap(createColorBtimap(Color.parseColor(hairColor[i])));

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(50, 50);
            hairColorGalImg.setLayoutParams(params1);
            hairColorGalImg.setBorderWidth(3);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(60, 60);
            hairColorSelected.setLayoutParams(params2);
            hairColorGallery.addView(hairColorGalView);
        }
    }

    private Bitmap createColorBtimap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Hides every tick by id i + 100, so it depends on setHairColor having added each item to the
     * view tree.
     */
    private void disableOtherImageView() {
        for (int i = 0; i < hairColor.length; i++) {

            CircularImageView2 imageViewSelect = hairColorView.findViewById(i + 100);
            imageViewSelect.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each listener reads its swatch's id once at creation; that id equals the palette index set
     * in setHairColor.
     */
    private void setOnclickOfHairColor() {
        for (int i = 0; i < hairColor.length; i++) {
            ImageView imageView = hairColorView.findViewById(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                int colorIndex = imageView.getId();

                @Override
                public void onClick(View view) {
                    // Tinting topImage rather than the current display makes a new colour replace
                    // the old one instead of stacking on it. On failure the click is ignored and
                    // the old tint and selection stay.
                    Bitmap newColorized = toColor(topImage, Color.parseColor(hairColor[colorIndex]));
                    if (newColorized == null)
                        return;
                    disableOtherImageView();
                    for (int i = 0; i < hairColor.length; i++) {
                        ImageView imageViews = hairColorView.findViewById(i);
                    }

                    Colorized = newColorized;
                    hairColorImgBack.setImageBitmap(Colorized);
                    // Rebuilding from the mask keeps the painted area with the new colour behind
                    // it, and the tool returns to draw mode.
                    settingsForDrawMode();
                    dummyLayerPaint.setXfermode(null);
                    hairColorImgFront.setImageBitmap(bitmap);
                    hairColorImgFront.setOnTouchListener(HairColorFragment.this);
                    hairColorImgBack.setImageBitmapReset(Colorized, true);
                    hairColorImgFront.setImageBitmapReset(bitmap, true);
                    CircularImageView2 imageViewSelect = hairColorView.findViewById(colorIndex + 100);
                    imageViewSelect.setVisibility(View.VISIBLE);
                    activeDraw();
                    // Only a request to the runtime to collect garbage.
                    System.gc();
                }
            });
        }
    }


    /**
     * Returns a new tinted bitmap or null. Both Exception and OutOfMemoryError are caught, so
     * callers check for null rather than catching.
     */
    public Bitmap toColor(Bitmap bmp, int color) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        Bitmap result = null;
        try {
            // The solid fill goes into the static colorBitmap at the input's size; the filter
            // below is built from the activity alone.
            colorBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            colorBitmap.eraseColor(color);
            GPUImage mGPUImage;


            GPUImageFilterTools gpuTools = new GPUImageFilterTools();
            // A new GPUImage is made on each call; the filtered output is returned as a separate
            // bitmap.
            mGPUImage = new GPUImage(getActivity());
            mGPUImage.setFilter(gpuTools.ApplyHairColorBlending(getActivity()));
            mGPUImage.setImage(bmp);
            result = mGPUImage.getBitmapWithFilterApplied(bmp);


        } catch (Exception | OutOfMemoryError e) {
            return null;
        }

        return result;
    }

    /**
     * Writes the flattened bitmap off the UI thread; the progress HUD is shown and hidden in
     * onPreExecute and onPostExecute, which AsyncTask runs on the UI thread.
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
            // Returns the saved file's path, or null when the bitmap is null or saving throws. A
            // null makes onPostExecute remove the fragment instead of reporting a result.
            try {
                if (resultBitmap != null) {
                    SaveBitmapInStorage dummy = new SaveBitmapInStorage(getActivity());
                    String path = dummy.saveTemp(resultBitmap, true).getPath();
                    clearBitmaps();
                    return path;
                }
            } catch (NullPointerException m) {
                m.printStackTrace();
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
            // Done is re-enabled before branching. A path goes to the listener through
            // setResult(String); otherwise removeFragment reports a cancel.
            hideLoading();
            try {
                clearBitmaps();
                haircolor_done.setEnabled(true);
                if (path != null)
                    setResult(path);
                else removeFragment();
            } catch (NullPointerException m) {
                m.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void hideLoading() {
        progressHUD.dismiss();
    }

    private void showLoading() {
        // Not cancellable, so the user cannot dismiss it while the save is running.
        progressHUD.setCancellable(false);
        progressHUD.setLabel("Please wait...");
        progressHUD.setDetailsLabel("");
        progressHUD.show();
    }

    /**
     * Reports the saved path and then removes the fragment; it does not call onEffectCancel.
     */
    private void setResult(String path) {
        if (listner != null)
            listner.onEffectApplied(path);
        getActivity().getSupportFragmentManager().beginTransaction().
                remove(HairColorFragment.this).
                commit();
    }

    /**
     * Set by the host; it may stay null, since every call site checks before use.
     */
    public void setOnEfectClickListner(EffectsClickListner eClickListner) {
        listner = eClickListner;
    }

    /**
     * Host callback: onEffectCancel when the fragment closes without a result, onEffectApplied
     * with the saved file path.
     */
    public interface EffectsClickListner {
        void onEffectCancel();

        void onEffectApplied(String path);
    }


/////////////////////////////////////////////////////////////////////////////////////////////////

    //                TOUCH EVENT RELATED METHODS
    //////////////////////////////////////////////////////////////////////////////////////////////


    public void initFunction() {

        {
            // Mask paint: a 15 px normal blur softens stroke edges. Against an opaque topImage,
            // the XOR rebuilds take only the mask's alpha, not its red colour.
            dummyLayerPaint = new Paint();
            dummyLayerPaint.setColor(Color.RED);

            dummyLayerPaint.setAntiAlias(true);
            dummyLayerPaint.setStyle(Paint.Style.STROKE);
            dummyLayerPaint.setStrokeWidth(brushwidth);
            dummyLayerPaint.setStrokeJoin(Paint.Join.ROUND);
            dummyLayerPaint.setStrokeCap(Paint.Cap.ROUND);
            dummyLayerPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
            dummyLayerPaint.setFilterBitmap(false);

            // Alpha 0 with DST_IN multiplies the front layer's pixels by zero under the stroke,
            // cutting a transparent hole. The blur gives the hole a fading edge, so the back image
            // blends in softly.
            mPaint = new Paint();
            mPaint.setAlpha(0x00);

            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(brushwidth);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
            mPaint.setFilterBitmap(false);

            tmpPath = new Path();
        }
        {
            dummyLayerBmp = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);
            dummyLayerCanvas = new Canvas();
            dummyLayerCanvas.setBitmap(dummyLayerBmp);
        }
        // The front layer starts as a full copy of topImage, so nothing is tinted until a stroke
        // cuts through it.
        bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);
        pcanvas = new Canvas();
        pcanvas.setBitmap(bitmap);
        pcanvas.drawBitmap(topImage, 0, 0, null);
        // Sends the drawMode call below into its first-launch branch.
        isFirstTimeLaunch = true;

        drawMode(0, 1);
    }

    /**
     * Start acting on a touch event.
     */
    private void touch_start(float x, float y) {
        // Only the start point is recorded; nothing is drawn until touch_move sees enough
        // movement, so a tap without movement leaves no mark.
        tmpPath.reset();
        tmpPath.moveTo(x, y);

        mX = x;
        mY = y;
        mPaint.setStrokeWidth(brushwidth);
        dummyLayerPaint.setStrokeWidth(brushwidth);


    }

    /**
     * Perform an action in response to a touch_move event.
     */

    private void touch_move(float x, float y) {
        // Each accepted move draws one quadratic segment to the midpoint of the last and new
        // points, with the last point as control. From mX, mY = (10, 10) to (20, 14), dx = 10
        // passes the tolerance, the curve ends at (15, 12) and the next segment starts there.
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            tmpPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mPaint.setStrokeWidth(brushSize);
            dummyLayerPaint.setStrokeWidth(brushSize);
            // Both canvases carry the inverse view matrix set in onTouch, so view coordinates land
            // on the matching bitmap pixels.
            pcanvas.drawPath(tmpPath, mPaint);
            dummyLayerCanvas.drawPath(tmpPath, dummyLayerPaint);
            tmpPath.reset();
            tmpPath.moveTo((x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }


    /**
     * Called when the user finishes a touch gesture.
     */
    private void touch_up() {

        {
            // Discards the pending segment; what was already drawn stays in the front layer and
            // the mask.
            tmpPath.reset();
        }

    }


    /**
     * imageMode 1 puts the tint behind the front layer and 2 the original; other values change
     * nothing. A non-zero standardRedioMask first flattens the shown layers, except on first
     * launch. Within this class the only call is drawMode(0, 1) from initFunction.
     */
    public void drawMode(int standardRedioMask, int imageMode) {
        if (isFirstTimeLaunch) {
            isFirstTimeLaunch = false;
            switch (imageMode) {
                case 1:
                    hairColorImgBack.setImageBitmapReset(Colorized, true, null);
                    hairColorImgFront.setImageBitmapReset(bitmap, true, null);
                    break;
                case 2:
                    hairColorImgBack.setImageBitmapReset(topImage, true, null);
                    hairColorImgFront.setImageBitmapReset(bitmap, true, null);
                    break;

            }
        } else {
            if (standardRedioMask != 0) {
                // Both views must hold BitmapDrawables here, or these casts throw
                // ClassCastException.
                Bitmap backBmp = ((BitmapDrawable) hairColorImgBack.getDrawable()).getBitmap();
                Bitmap frontBmp = ((BitmapDrawable) hairColorImgFront.getDrawable()).getBitmap();
                combinedTopImage(backBmp, frontBmp);
            }


            switch (imageMode) {
                case 1:
                    hairColorImgBack.setImageBitmap(Colorized);
                    hairColorImgFront.setImageBitmap(bitmap);
                    hairColorImgFront.setOnTouchListener(HairColorFragment.this);

                    break;
                case 2:
                    hairColorImgBack.setImageBitmap(topImage);

                    hairColorImgFront.setImageBitmap(bitmap);
                    hairColorImgFront.setOnTouchListener(HairColorFragment.this);
                    break;

            }
        }
    }


    /**
     * Flattens back and front into one picture and makes it the new front layer; later strokes
     * then cut into that flattened picture instead of the original.
     */
    protected void combinedTopImage(Bitmap backBmp, Bitmap frontBmp) {

        if (myCombinedBitmap != null) {
            myCombinedBitmap.recycle();
            myCombinedBitmap = null;

        }
        myCombinedBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);
        myCombineCanvas = new Canvas();
        myCombineCanvas.setBitmap(myCombinedBitmap);
        myCombineCanvas.drawBitmap(backBmp, 0, 0, null);
        myCombineCanvas.drawBitmap(frontBmp, 0, 0, null);


        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);

        }
        // The new canvas starts with an identity matrix until the next onTouch sets the view
        // mapping.
        pcanvas = new Canvas();
        pcanvas.setBitmap(bitmap);
        pcanvas.drawBitmap(myCombinedBitmap, 0, 0, null);
    }
    /**
     * Returns the nine values in Matrix order; onTouch reads indexes 0 and 4 as the x and y scales
     * and 2 and 5 as the x and y translations.
     */
    public static float[] getMatrixValues(Matrix matrix) {
        float[] floats = new float[9];
        matrix.getValues(floats);
        return floats;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The listener is only attached to hairColorImgFront, which must be an
        // ImageViewTouchAndDraw for this cast.
        final ImageViewTouchAndDraw photo = (ImageViewTouchAndDraw) v;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (!isZoomRequired) {
            Matrix inverseMatrix = new Matrix();

            Matrix m = new Matrix(photo.getImageMatrix());
            inverseMatrix.reset();
            // With scale 2 and translation (100, 50), a touch at (300, 150) becomes ((300 − 100) ×
            // 0.5, (150 − 50) × 0.5) = (100, 50) in the bitmap. Only the scale and translation
            // entries are used, so rotation or skew is not mapped.
            float[] values = getMatrixValues(m);
            m.invert(m);
            float[] invvalues = getMatrixValues(m);
            // map view coordinates back into bitmap coordinates
            inverseMatrix.postTranslate(-values[2], -values[5]);
            inverseMatrix.postScale(invvalues[0], invvalues[4]);


            // Set on every event because pcanvas is replaced whenever the front layer is rebuilt.
            pcanvas.setMatrix(inverseMatrix);
            dummyLayerCanvas.setMatrix(inverseMatrix);
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // Raw view coordinates: the canvas matrix converts them for drawing, and the
                    // ring is placed with them directly.
                    startX = event.getX();
                    startY = event.getY();


                    touch_start(startX, startY);

                    // The offset is half the seek bar brush size, so the indicator is centered
                    // under the finger.
                    params.leftMargin = (int) (startX - brushSize / 2);
                    // With brushSize 30 and a touch at (200, 300), the ring's corner lands at
                    // (185, 285).
                    params.topMargin = (int) (startY - brushSize / 2);

                    fingerPaint.setLayoutParams(params);
                    // The palette is hidden while a finger is down and shown again on lift or cancel.
                    hairColorScrollParent.setVisibility(View.INVISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    startX = event.getX();
                    startY = event.getY();
                    touch_move(startX, startY);


                    params.leftMargin = (int) (startX - brushSize / 2);
                    params.topMargin = (int) (startY - brushSize / 2);

                    fingerPaint.setLayoutParams(params);

                    break;
                // Cancel is handled like a lift, so the palette reappears even when the gesture is
                // taken away.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    touch_up();
                    hairColorScrollParent.setVisibility(View.VISIBLE);
                    break;
            }

            // Setting the same bitmap again makes the view show the pixels just drawn into it.
            photo.setImageBitmap(bitmap);
            return true;
        } else {
            try {
                ((ImageViewTouchAndDraw) hairColorImgBack).setDrawMode((ImageViewTouchAndDraw.TouchMode.IMAGE));
                ((ImageViewTouchAndDraw) hairColorImgFront).setDrawMode((ImageViewTouchAndDraw.TouchMode.IMAGE));
                hairColorImgBack.onTouchEvent(event);
                return photo.onTouchEvent(event);
            } catch (IllegalArgumentException m) {
                return false;
            }

        }
    }


    /**
     * Rebuilds the front layer as topImage with the mask XORed over it. XOR alpha is Sa(1 − Da) +
     * Da(1 − Sa): where both are opaque it is 0, so the tint behind shows; where the mask is empty
     * topImage stays; a mask edge at 0.5 leaves 0.5. Requires initFunction to have run.
     */
    protected void settingsForDrawMode() {

        Paint afterChnagePaint = new Paint();
        afterChnagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        {

            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
                bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);

            }
            pcanvas = new Canvas();
            pcanvas.setBitmap(bitmap);
            pcanvas.drawBitmap(topImage, 0, 0, null);
            pcanvas.drawBitmap(dummyLayerBmp, 0, 0, afterChnagePaint);


        }

    }

    /**
     * Builds the erase-mode front layer in two steps. drawModeBitmap gets the same
     * topImage-XOR-mask picture as draw mode, then the front layer becomes Colorized with that
     * picture over it, matching the current result. With topImage behind it, erase strokes reveal
     * the original.
     */
    protected void settingsForEraseMode() {


        {

            if (drawModeBitmap != null) {
                drawModeBitmap.recycle();
                drawModeBitmap = null;

            }
            Paint afterChnagePaint = new Paint();
            afterChnagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

            drawModeBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);
            myDrawModeCanavs = new Canvas();
            myDrawModeCanavs.setBitmap(drawModeBitmap);
            myDrawModeCanavs.drawBitmap(topImage, 0, 0, null);
            myDrawModeCanavs.drawBitmap(dummyLayerBmp, 0, 0, afterChnagePaint);
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
                bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);

            }

            pcanvas = new Canvas();
            pcanvas.setBitmap(bitmap);
            pcanvas.drawBitmap(Colorized, 0, 0, null);
            pcanvas.drawBitmap(drawModeBitmap, 0, 0, null);


        }

    }


}
