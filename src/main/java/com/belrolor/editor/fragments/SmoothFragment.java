/*
 * Loads the image whose path arrives under "srcPath", smooths it in the background and lets the
 * user keep either the whole smoothed image (auto) or only the parts they paint over (manual).
 * SmoothTask builds the smoothed bitmap and then calls initFunction, which sets up two stacked
 * layers: beautyImg holds the smoothed pixels and beautyImg1 holds an unsmoothed copy. In manual
 * mode, touch strokes erase that copy so the smoothed pixels show through. On done, setResult
 * flattens the two layers and SaveTask writes the chosen bitmap to temporary storage. It then
 * reports the path or a cancel through EffectsClickListner and removes the fragment. The bitmaps
 * are shared fields, so initFunction must run before any drawing, and recycled bitmaps must not be
 * shown again.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.glowlabels.android.ImageViewTouch;
import com.glowlabels.android.ImageViewTouchAndDraw;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.belrolor.editor.R;
import com.belrolor.editor.util.ConvolutionMatrix;

public class SmoothFragment extends FileFragment implements View.OnClickListener,View.OnTouchListener,SeekBar.OnSeekBarChangeListener{


    public static final int LAYOUT_ID = R.layout.fragment_smooth;
    TextView textAutoSmooth,textManualSmooth;
    /**
     * Together with isManualSelected, records the chosen mode; setResult uses it to decide whether
     * smoothBitmap or the flattened topImage is saved.
     */
    private boolean isAutoSelected;
    private boolean isManualSelected;
    private EffectsClickListner listner;
    private KProgressHUD progressHUD;
    private Bitmap srcBitmap;

    /**
     * Smoothed output of SmoothTask, shown as the bottom layer; createFinalBmp recycles it once it
     * has been drawn into the final image.
     */
    private Bitmap Colorized;
    /**
     * Working copy of the source; createFinalBmp later replaces it with the flattened two-layer
     * result.
     */
    private Bitmap topImage;
    /**
     * Separate copy of the smoothed pixels, so auto mode can still save them after createFinalBmp
     * recycles Colorized.
     */
    private Bitmap smoothBitmap;
    private Bitmap myCombinedBitmap;

    private Canvas myCombineCanvas = null;


    ImageView closesmooth,savesmooth,imgClear,fingerPaint,compareSmooth;

    private Paint mPaint;
    private float mX, mY;
    /**
     * Stroke width applied at touch_start; touch_move then switches both paints to the
     * seekbar-driven brushSize.
     */
    private static int brushwidth = 30;
    /**
     * Minimum finger travel in bitmap pixels before touch_move adds a segment.
     */
    private final float TOUCH_TOLERANCE = 1;
    /**
     * Stroke record painted in red alongside each erase; settingsForDrawMode XOR-draws it onto the
     * fresh top layer.
     */
    private Bitmap dummyLayerBmp;
    private Canvas dummyLayerCanvas;
    private Paint dummyLayerPaint;

    private float startX;
    private float startY;
    private Path tmpPath;
    /**
     * Top layer that strokes erase; pcanvas draws into it.
     */
    private Bitmap bitmap;
    private Canvas pcanvas;
    ImageViewTouch beautyImg,beautyImg1,compareView;
    /**
     * Both dimensions come from topImage, not from the view, so every layer bitmap matches the
     * image size.
     */
    private int imageViewHeight = 0;
    private int imageViewWidth = 0;
    private boolean isFirstTimeLaunch = false;


    //seekVar
    AppCompatSeekBar mBrushSizeSeekBar;
    private int brushSize = 30;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LAYOUT_ID, container, false);


        textAutoSmooth = (TextView) view.findViewById(R.id.text_smooth_auto);
        textManualSmooth = (TextView) view.findViewById(R.id.text_smooth_manual);
        closesmooth = (ImageView) view.findViewById(R.id.img_smooth_clear);
        savesmooth = (ImageView) view.findViewById(R.id.img_smooth_done);
        imgClear = (ImageView) view.findViewById(R.id.img_clear);
        fingerPaint = (ImageView) view.findViewById(R.id.smooth_fingerpoint);
        compareSmooth = (ImageView) view.findViewById(R.id.compare_smooth);


        beautyImg = (ImageViewTouch) view.findViewById(R.id.smooth_imageview_background);
        beautyImg1 = (ImageViewTouch) view.findViewById(R.id.smooth_imageview_foreground);
        compareView = (ImageViewTouch) view.findViewById(R.id.smooth_imageview_compare);


        mBrushSizeSeekBar = (AppCompatSeekBar) view.findViewById(R.id.smooth_intensity_seekbar);


        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        try {
            // The width comes from the parent class and is passed on to getScaledBitamp; any
            // failure while loading counts the same as a missing image.
            this.srcBitmap = getScaledBitamp(getArguments().getString("srcPath"), width);
        } catch (Exception e) {
            e.printStackTrace();
            this.srcBitmap = null;
        }

        if (srcBitmap == null) {
            removeFragment();
        }



        textAutoSmooth.setOnClickListener(this);
        textManualSmooth.setOnClickListener(this);
        closesmooth.setOnClickListener(this);
        savesmooth.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        mBrushSizeSeekBar.setOnSeekBarChangeListener(this);
        // Holding the compare button shows the original over everything. On release, auto mode
        // goes back to the smoothed copy and manual mode hides the overlay. Returning true
        // consumes ACTION_DOWN, which is needed for ACTION_UP to reach this listener.
        compareSmooth.setOnTouchListener((view1, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    compareView.setVisibility(View.VISIBLE);
                    compareView.setImageBitmap(srcBitmap);
                    break;

                case MotionEvent.ACTION_UP:
                    if(isAutoSelected)
                    {
                        compareView.setVisibility(View.VISIBLE);
                        compareView.setImageBitmap(smoothBitmap);
                    }else{
                        compareView.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            return true;
        });


        // Layers are only set up for a loaded source; the else branch returns before SmoothTask
        // starts.
        if(srcBitmap != null){
            // A mutable ARGB_8888 copy so it can be drawn into and smoothed without touching
            // srcBitmap.
            topImage = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);

            beautyImg.setScaleType(ImageView.ScaleType.MATRIX);
            beautyImg1.setScaleType(ImageView.ScaleType.MATRIX);
            compareView.setScaleType(ImageView.ScaleType.MATRIX);
            compareView.setImageBitmap(srcBitmap);



            imageViewWidth = topImage.getWidth();
            imageViewHeight = topImage.getHeight();

            // Drawing stays off until manual mode attaches this fragment as the touch listener.
            beautyImg1.setOnTouchListener(null);
            // set fingerpoint
            fingerPaint.setImageBitmap(createbrush(brushSize, brushSize / 2, Paint.Style.STROKE));
            fingerPaint.setVisibility(View.GONE);


        }else
        {
            removeFragment();
            return view;
        }

        new SmoothTask().execute();
        return view;
    }

    /**
     * Draws a white ring on a transparent square used as the brush cursor. With brushSize 30 and
     * circleRadius 15, the ring is centred at (15,15) with radius 13, and the 2-pixel stroke keeps
     * it inside the square.
     */
    private Bitmap createbrush(int brushSize, int circleRadius, Paint.Style fillType) {
        Bitmap b = Bitmap.createBitmap(brushSize, brushSize, Bitmap.Config.ARGB_8888);
        Bitmap wbmp = b.copy(b.getConfig(), true);
        Canvas canvas = new Canvas(wbmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        paint.setStyle(fillType);
        paint.setStrokeWidth(2);
        canvas.drawCircle(brushSize / 2, brushSize / 2, circleRadius - 2, paint);
        return wbmp;
    }

    /**
     * Frees the layer bitmaps, tells the listener the effect was cancelled and removes this
     * fragment.
     */
    private void removeFragment() {
        clearBitmaps();
        if (listner != null) {
            listner.onEffectCancel();
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Hands every layer bitmap except smoothBitmap to recycleBitmap; none of them may be displayed
     * afterwards.
     */
    private void clearBitmaps() {
        recycleBitmap(srcBitmap);
        recycleBitmap(topImage);
        recycleBitmap(bitmap);
        recycleBitmap(Colorized);
        recycleBitmap(myCombinedBitmap);
        recycleBitmap(dummyLayerBmp);
    }


    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // A released back key cancels the effect the same way the close button does, and consumes
        // the key; any other key is passed on.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (listner != null) {
                    listner.onEffectCancel();
                }
                getActivity().getSupportFragmentManager().beginTransaction().remove(SmoothFragment.this).commit();
                return true;
            } else {
                return false;
            }
        });
    }


    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.text_smooth_auto) {
            try {
                mBrushSizeSeekBar.setVisibility(View.INVISIBLE);
                setAutoSmooth();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.text_smooth_manual) {
            try {
                isAutoSelected = false;
                isManualSelected = true;
                activeManualSmooth();
                fingerPaint.setVisibility(View.VISIBLE);
                compareView.setVisibility(View.INVISIBLE);
                mBrushSizeSeekBar.setVisibility(View.VISIBLE);
                settingsForDrawMode();
                beautyImg.setImageBitmap(Colorized);
                beautyImg1.setImageBitmap(bitmap);
                beautyImg1.setOnTouchListener(this);
                dummyLayerPaint.setXfermode(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.img_smooth_clear) {
            deactiveAll();
            removeFragment();
        } else if (id == R.id.img_smooth_done) {
            // Disabled so a second tap cannot start another save; SaveTask re-enables it when it
            // finishes.
            savesmooth.setEnabled(false);
            try {
                deactiveAll();
                setResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void setAutoSmooth() {
        isAutoSelected = true;
        isManualSelected = false;
        activeAutoSmooth();
        fingerPaint.setVisibility(View.GONE);
        compareView.setVisibility(View.VISIBLE);
        compareView.setImageBitmap(srcBitmap);
    }

    /**
     * The layers are flattened first, in both modes. Auto mode then saves smoothBitmap because
     * createFinalBmp has recycled Colorized. Manual mode saves the flattened topImage. Any failure
     * cancels the effect.
     */
    private void setResult() {
        try {
            createFinalBmp();
            if (isAutoSelected) {
                new SaveTask(smoothBitmap).execute();
            } else if (isManualSelected) {
                new SaveTask(topImage).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            removeFragment();
        }
    }

    /**
     * Draws the bottom layer and then the erased top layer into a new bitmap, so transparent holes
     * in the top show the smoothed pixels. It keeps a copy in topImage and recycles the displayed
     * bitmaps, so the view is hidden first to avoid showing recycled bitmaps.
     */
    private void createFinalBmp() {
        Bitmap bmpBottom = ((BitmapDrawable)beautyImg.getDrawable()).getBitmap();
        Bitmap bmpTop = ((BitmapDrawable)beautyImg1.getDrawable()).getBitmap();
        Bitmap myCombinedBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);
        Canvas myCombineCanvas = new Canvas();
        myCombineCanvas.setBitmap(myCombinedBitmap);
        myCombineCanvas.drawBitmap(bmpBottom, 0, 0,null);
        myCombineCanvas.drawBitmap(bmpTop, 0, 0,null);
        topImage = myCombinedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        getView().setVisibility(View.INVISIBLE);
        recycleBitmap(bmpBottom);
        recycleBitmap(bmpTop);
        recycleBitmap(myCombinedBitmap);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // width
        brushSize = 30+i;
        dummyLayerPaint.setStrokeWidth(brushSize);
        mPaint.setStrokeWidth(brushSize);


         ImageView img1;
         img1 = fingerPaint;
         // The cursor ring is rebuilt at the new size so it matches the stroke width.
         img1.setImageBitmap(createbrush(brushSize, brushSize / 2, Paint.Style.STROKE));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Builds the smoothed image off the main thread while the spinner is shown, then sets up the
     * layers and enters auto mode on the main thread.
     */
    private class SmoothTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // A previous smoothed result is recycled before being replaced.
            if (Colorized != null) {
                Colorized.recycle();
                Colorized = null;
            }
            Colorized = smooth(topImage, 5.0);
            // A separate copy that survives when Colorized is recycled during createFinalBmp.
            smoothBitmap = Colorized.copy(Bitmap.Config.ARGB_8888, true);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            hideLoading();
            activeAutoSmooth();
            initFunction();
            setAutoSmooth();
        }
    }

    /**
     * Writes the given bitmap to temporary storage off the main thread. A null bitmap or any
     * exception yields a null path, which cancels the effect instead of applying it.
     */
    private class SaveTask extends AsyncTask<Void, Void, String> {

        private Bitmap resultBitmap;

        public SaveTask(Bitmap resultBitmap) {
            this.resultBitmap = resultBitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            deactiveAll();
            showLoading();

        }

        @Override
        protected String doInBackground(Void... voids) {
            String result = null;
            try {
                if (resultBitmap != null) {
                    result = new SaveBitmapInStorage(getActivity()).saveTemp(resultBitmap, true).getPath();
                }
            } catch (Exception e) {
                result = null;
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideLoading();
            // Bitmaps are freed in both outcomes, because the fragment is removed either way.
            clearBitmaps();
            savesmooth.setEnabled(true);
            if (result != null) {
                setResult(result);
            } else {
                removeFragment();
            }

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


    private void setResult(String result) {
        if (listner != null) {
            listner.onEffectApplied(result);
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }


    /**
     * Shows neither mode as selected, used while saving or closing.
     */
    private void deactiveAll() {
        setCompoundDrawableColor(textAutoSmooth, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textManualSmooth, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeAutoSmooth() {
        setCompoundDrawableColor(textAutoSmooth, activeColor, activeColor);
        setCompoundDrawableColor(textManualSmooth, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeManualSmooth() {
        setCompoundDrawableColor(textAutoSmooth, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textManualSmooth, activeColor, activeColor);
    }


    /**
     * SRC_IN keeps each compound drawable's own alpha shape and fills it with dColor, so icons are
     * tinted without changing their outline.
     */
    private void setCompoundDrawableColor(TextView textView, int tColor, int dColor) {
        textView.setTextColor(tColor);
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(dColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public void setOnEfectClickListner(EffectsClickListner effectCLickListner) {
        this.listner = effectCLickListner;
    }

    /**
     * Applies one 3x3 convolution pass. The eight neighbours each weigh 1 and the centre weighs 5,
     * so the weights sum to 13, the same as Factor, and the pixel itself carries 5 of the 13. The
     * second argument is not read.
     */
    private Bitmap smooth(Bitmap fun, double int1) {
        ConvolutionMatrix m = new ConvolutionMatrix(ConvolutionMatrix.SIZE);
        m.applyConfig(new double[][] {
                { 1, 1, 1 },
                { 1, 5, 1 },
                { 1, 1, 1 } });
        m.Factor = 13;
        m.Offset = 1;
        return ConvolutionMatrix.computeConvolution3x3(fun, m);
    }



    public interface EffectsClickListner {

        void  onEffectApplied(String path);

        void  onEffectCancel();
    }

    /**
     * Needs topImage and its size, so it runs after SmoothTask. Both paints use round joins and
     * caps and a 15-pixel normal blur, so strokes have soft edges.
     */
    public void initFunction() {


        dummyLayerPaint = new Paint();
        dummyLayerPaint.setColor(Color.RED);
        dummyLayerPaint.setAntiAlias(true);
        dummyLayerPaint.setStyle(Paint.Style.STROKE);
        dummyLayerPaint.setStrokeWidth(brushwidth);
        dummyLayerPaint.setStrokeJoin(Paint.Join.ROUND);
        dummyLayerPaint.setStrokeCap(Paint.Cap.ROUND);
        dummyLayerPaint.setMaskFilter(new android.graphics.BlurMaskFilter(15,
                BlurMaskFilter.Blur.NORMAL));
        dummyLayerPaint.setFilterBitmap(false);

        mPaint = new Paint();
        // With DST_IN, each pixel of the layer is multiplied by the paint's alpha. Alpha 0
        // therefore turns stroked pixels transparent, which erases the top layer.
        mPaint.setAlpha(0);
        mPaint
                .setXfermode(new android.graphics.PorterDuffXfermode(
                        PorterDuff.Mode.DST_IN));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(brushwidth);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setMaskFilter(new android.graphics.BlurMaskFilter(15,
                BlurMaskFilter.Blur.NORMAL));
        mPaint.setFilterBitmap(false);

        tmpPath = new Path();

        dummyLayerBmp = Bitmap.createBitmap(imageViewWidth,
                imageViewHeight, Bitmap.Config.ARGB_8888);
        dummyLayerCanvas = new Canvas();
        dummyLayerCanvas.setBitmap(dummyLayerBmp);

        // The top layer starts as a full copy of topImage, so before any stroke it hides the
        // smoothed layer beneath.
        bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight,
                Bitmap.Config.ARGB_8888);
        pcanvas = new Canvas();
        pcanvas.setBitmap(bitmap);
        pcanvas.drawBitmap(topImage, 0, 0,null);

        isFirstTimeLaunch = true;
        // drawMode(0, 1) takes the first-launch branch and puts the smoothed image at the bottom
        // and the unsmoothed copy on top.
        drawMode(0, 1);
    }

    private void touch_start(float x, float y) {
        tmpPath.reset();
        tmpPath.moveTo(x, y);
        mX = x;
        mY = y;
        mPaint.setStrokeWidth(brushwidth);
        dummyLayerPaint.setStrokeWidth(brushwidth);
    }

    /**
     * Each move draws a quadratic curve from the last midpoint to the new midpoint, with the last
     * touch point as control. The path is then restarted at that midpoint, so only the newest
     * segment is drawn. For example, mX=10, mY=10 and a move to (20,10) draws the curve ending at
     * (15,10), and the next segment starts there.
     */
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            tmpPath.quadTo(mX, mY, (x + mX) / 2f, (y + mY) / 2f);

            // sets the proper width for brush (at the time of brushing)
            dummyLayerPaint.setStrokeWidth(brushSize);
            mPaint.setStrokeWidth(brushSize);

            pcanvas.drawPath(tmpPath, mPaint);
            dummyLayerCanvas.drawPath(tmpPath, dummyLayerPaint);
            tmpPath.reset();
            tmpPath.moveTo((mX + x) / 2f, (mY + y) / 2f);
            mX = x;
            mY = y;
        }

    }

    private void touch_up() {
        tmpPath.reset();
    }

    /**
     * curPos 1 puts the smoothed image underneath and curPos 2 puts topImage underneath; the top
     * layer is always the stroke bitmap. Only the first call after initFunction uses
     * setImageBitmapReset and returns early. Later calls with a nonzero prevPos first fold the
     * current layers into a new top layer.
     */
    public void drawMode(int prevPos, int curPos) {

        if (isFirstTimeLaunch) {
            isFirstTimeLaunch = false;
            switch (curPos) {

                case 1:
                    beautyImg.setImageBitmapReset(Colorized, true, null);
                    beautyImg1.setImageBitmapReset(bitmap, true, null);

                    break;
                case 2:
                    beautyImg.setImageBitmapReset(topImage, true, null);
                    beautyImg1.setImageBitmapReset(bitmap, true, null);
                    break;
            }
            return;
        }
        Bitmap bmpBottom = null;
        Bitmap bmpTop = null;
        if (prevPos != 0) {
            bmpBottom = ((BitmapDrawable)beautyImg.getDrawable()).getBitmap();
            bmpTop = ((BitmapDrawable)beautyImg1.getDrawable()).getBitmap();
            // get recent bitmaps
            combinedTopImage(bmpBottom, bmpTop);
        }

        switch (curPos) {

            case 1:
                beautyImg.setImageBitmap(Colorized);
                beautyImg1.setImageBitmap(bitmap);
                beautyImg1.setOnTouchListener(this);
                break;
            case 2:
                beautyImg.setImageBitmap(topImage);
                beautyImg1.setImageBitmap(bitmap);
                beautyImg1.setOnTouchListener(this);
                break;
        }
    }

    /**
     * Flattens the two displayed layers into myCombinedBitmap. It then replaces the top layer with
     * a fresh bitmap holding that flattened image, so earlier erasing becomes permanent and new
     * strokes start from it.
     */
    protected void combinedTopImage(Bitmap bmpBottom, Bitmap bmpTop) {
        if (myCombinedBitmap != null) {
            myCombinedBitmap.recycle();
            myCombinedBitmap = null;
        }

        myCombinedBitmap = Bitmap.createBitmap(imageViewWidth,
                imageViewHeight, Bitmap.Config.ARGB_8888);
        myCombineCanvas = new Canvas();
        myCombineCanvas.setBitmap(myCombinedBitmap);
        myCombineCanvas.drawBitmap(bmpBottom, 0, 0,null);
        myCombineCanvas.drawBitmap(bmpTop, 0, 0,null);

        // reset mask layer
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight,
                    Bitmap.Config.ARGB_8888);
        }
        pcanvas = new Canvas();
        pcanvas.setBitmap(bitmap);
        pcanvas.drawBitmap(myCombinedBitmap, 0, 0,null);

    }

    /**
     * Copies the nine entries of the 3x3 matrix in row-major order, readable by the Matrix.M*
     * index constants.
     */
    public static float[] getMatrixValues(Matrix fromMatrix) {
        float[] f1 = new float[9];
        fromMatrix.getValues(f1);
        return f1;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {

        ImageViewTouchAndDraw iv = (ImageViewTouchAndDraw) view;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);


        Matrix matrix = new Matrix();
        Matrix savedMatrix = new Matrix(iv.getImageMatrix());
        matrix.reset();
        float[] MATRIX_VALUES = getMatrixValues(savedMatrix);

        savedMatrix.invert(savedMatrix);
        float[] MATRIX_INVERSE_VALUES = getMatrixValues(savedMatrix);

        matrix.postTranslate(-MATRIX_VALUES[Matrix.MTRANS_X],
                -MATRIX_VALUES[Matrix.MTRANS_Y]);

        matrix.postScale((float) MATRIX_INVERSE_VALUES[Matrix.MSCALE_X],
                (float) MATRIX_INVERSE_VALUES[Matrix.MSCALE_Y]);



        // Both canvases get the same mapping, so the erase on the top layer and the red record
        // land on the same bitmap pixels.
        pcanvas.setMatrix(matrix);
        dummyLayerCanvas.setMatrix(matrix);

        switch (event.getAction()) {





            case MotionEvent.ACTION_DOWN:

                startX = event.getX();
                startY = event.getY();
                touch_start(startX, startY);

                // Centres the cursor ring on the finger in view coordinates; with brushSize 30 a
                // touch at x=100 gives a left margin of 85.
                layoutParams.leftMargin = (int) (startX - (brushSize) / 2);
                layoutParams.topMargin = (int) (startY - (brushSize) / 2);
                fingerPaint.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_MOVE:

                startX = event.getX();
                startY = event.getY();
                touch_move(startX, startY);
                layoutParams.leftMargin = (int) (startX - (brushSize) / 2);
                layoutParams.topMargin = (int) (startY - (brushSize) / 2);
                fingerPaint.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                break;
        }
        // The edited layer is set again after every event so the new strokes show.
        iv.setImageBitmap(bitmap);
        return true;
    }

    /**
     * Rebuilds the top layer as a copy of topImage and then draws the stroke record onto it with
     * XOR.
     */
    protected void settingsForDrawMode() {
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);
        }
        pcanvas = new Canvas();
        pcanvas.setBitmap(bitmap);
        pcanvas.drawBitmap(topImage, 0, 0,null);
        pcanvas.drawBitmap(
                dummyLayerBmp,
                0,
                0,
                p);
    }
}
