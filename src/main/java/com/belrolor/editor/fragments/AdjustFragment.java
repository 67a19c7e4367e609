/*
 * Lets the user tune one image adjustment at a time on a GPU-rendered preview and save the result
 * as a temporary file. onCreateView decodes the source image named in the arguments, shows it in
 * the GPUImageView and selects brightness first. Each tool button goes through onClick to
 * switchTofilter, which sets up the seekbar and swaps in the filter and its FilterAdjuster;
 * seekbar moves then reach onProgressChanged, which drives that shared adjuster. Saving runs
 * SaveTask off the main thread, and its result either reloads the preview or goes to the
 * EffectsClickListner before the fragment removes itself.
 */
package com.belrolor.editor.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.belrolor.editor.R;
import com.belrolor.editor.util.AppUtils;
import com.belrolor.editor.util.GPUImageFilterTools;

import java.io.File;
import java.io.FileNotFoundException;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class AdjustFragment extends FileFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int LAYOUT_ID = R.layout.fragment_adjust;
    TextView txtBrightness, txtContrast, txtSaturation, txtHue,
            txtVignette, txtHighlights, txtShadows, txtSharpen;

    ImageView imgDone, imgClear, imgAdjustDone, imgAdjustClear;

    AppCompatSeekBar adjustSeekBar;

    RelativeLayout adjustLayout;

    /**
     * Replaced by the saved file's Uri after each successful save, so later adjustments start from
     * the saved result.
     */
    private Uri srcUri;
    private String srcPath;
    private String resultPath;
    private Bitmap srcBitmap;
    GPUImageView mGPUImageView;
    private Context mContext;
    /**
     * Turns seekbar values into settings of the current filter; it is rebuilt only when
     * switchTofilter replaces mFilter.
     */
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;

    /**
     * Set by the preview save button and cleared by the final save; it decides whether a finished
     * save keeps the fragment open or hands the result over.
     */
    private boolean isPreview;
    /**
     * Brightness and contrast shift every seekbar value up by 25 in onProgressChanged, and these
     * two flags select that offset.
     */
    private boolean isBrightness;
    private boolean isContrast;
    /**
     * Upper bound of the seekbar for the current tool: 50 for brightness and vignette, 75 for
     * contrast and 100 for the rest.
     */
    private int maxProgress = 100;
    private EffectsClickListner listner;

    /**
     * Filter now attached to the view; switchTofilter compares its class with the requested one to
     * decide whether to replace it.
     */
    private GPUImageFilter mFilter;
    private KProgressHUD progressHUD;

    /**
     * Gets the saved path on success, or a cancel call on back, clear or a failed image load.
     */
    public interface EffectsClickListner {
        void onEffectApplied(String resultPath);

        void onEffectCancel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(LAYOUT_ID, container, false);

        adjustSeekBar = view.findViewById(R.id.adjust_seekbar);
        txtBrightness = view.findViewById(R.id.text_brightness);
        txtContrast = view.findViewById(R.id.text_contrast);
        txtSaturation = view.findViewById(R.id.text_saturation);
        txtHue = view.findViewById(R.id.text_hue);
        txtSharpen = view.findViewById(R.id.text_sharpen);
        txtHighlights = view.findViewById(R.id.text_highlights);
        txtShadows = view.findViewById(R.id.text_shadows);
        txtVignette = view.findViewById(R.id.text_vignette);

        imgDone = view.findViewById(R.id.img_done);
        imgClear = view.findViewById(R.id.img_clear);
        imgAdjustDone = view.findViewById(R.id.img_adjust_done);
        imgAdjustClear = view.findViewById(R.id.img_adjust_clear);

        adjustLayout = view.findViewById(R.id.adjustLayout);

        mGPUImageView = view.findViewById(R.id.gpuimage);

        mContext = getActivity();


        // The progress HUD is built once here and reused by every save.
        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Expects string arguments "srcPath" and "srcUri"; Android Q and above decode from srcUri,
        // older versions from srcPath.
        srcPath = getArguments().getString("srcPath");
        Log.d("TAG", "srcPath: " + srcPath);
        srcUri = Uri.parse(getArguments().getString("srcUri"));


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For Android Q and above:
                try {
                    ParcelFileDescriptor parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(srcUri, "r");
                    srcBitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, new BitmapFactory.Options());
                    // The descriptor is closed once decoding is done, because the decoded bitmap
                    // no longer needs it.
                    parcelFileDescriptor.close();
                    if (srcBitmap != null) {
                        Log.d("Bitmap Decoding", "Bitmap decoded successfully for Android Q and above.");
                    } else {
                        Log.e("Bitmap Decoding", "Failed to decode bitmap for Android Q and above.");
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // For Lower Version Of Android Q:
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass only reads the image size; BitmapFactory reports -1 for width and
                // height when the file cannot be decoded, and then the full decode is skipped.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(srcPath, options);
                if (options.outWidth != -1 && options.outHeight != -1) {
                    options.inJustDecodeBounds = false;
                    srcBitmap = BitmapFactory.decodeFile(srcPath, options);
                    if (srcBitmap != null) {
                        Log.d("Bitmap Decoding", "Bitmap decoded successfully for Android below Q.");
                    } else {
                        Log.e("Bitmap Decoding", "Failed to decode bitmap for Android below Q.");
                    }
                } else {
                    Log.e("Bitmap Decoding", "File not found or invalid bitmap.");
                }
            }
        } catch (Exception e) {
            // Any other failure leaves srcBitmap null, so the check below removes the fragment.
            e.printStackTrace();
            srcBitmap = null;
        }

        // Without a decoded bitmap the fragment cancels itself, and removeFragment also calls
        // onEffectCancel on the listener.
        if (srcUri != null && srcBitmap != null) {
            int srcBitmapWidth = srcBitmap.getWidth();
            int srcBitmapHeight = srcBitmap.getHeight();
            mGPUImageView.setImage(srcBitmap);
        } else removeFragment();

        txtBrightness.setOnClickListener(this);
        txtContrast.setOnClickListener(this);
        txtSaturation.setOnClickListener(this);
        txtHue.setOnClickListener(this);
        txtSharpen.setOnClickListener(this);
        txtHighlights.setOnClickListener(this);
        txtShadows.setOnClickListener(this);
        txtVignette.setOnClickListener(this);
        // The seekbar listener is registered before applyBrightness, so the setProgress call
        // inside switchTofilter already reaches onProgressChanged.
        adjustSeekBar.setOnSeekBarChangeListener(this);
        imgDone.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        imgAdjustClear.setOnClickListener(this);
        imgAdjustDone.setOnClickListener(this);
        // Brightness is the start-up tool; its seekbar runs from 0 to 50 and starts at 25.
        applyBrightness();

        return view;
    }

    /**
     * Repeats the brightness branch of onClick for start-up; the starting value of 25 becomes 50
     * after the offset in onProgressChanged.
     */
    private void applyBrightness() {
        isBrightness = true;
        maxProgress = 50;
        activeBrightness();
        switchTofilter(GPUImageFilterTools.createFilterForType(mContext, GPUImageFilterTools.FilterType.BRIGHTNESS), maxProgress);
    }

    /**
     * Tells the listener about the cancel before removing the fragment; an exception from the
     * transaction, such as a missing activity, is printed and ignored.
     */
    public void removeFragment() {
        if (listner != null) listner.onEffectCancel();
        try {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events at all.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only key-up of back is consumed; it cancels and removes the fragment, and every
            // other key event is passed on.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (listner != null) listner.onEffectCancel();
                getActivity().getSupportFragmentManager().beginTransaction().remove(AdjustFragment.this).commit();
                return true;
            }
            return false;
        });

    }

    @Override
    public void onClick(View view) {
        // Each click first resets the range to 100 and clears both offset flags, so each branch
        // sets only what differs for its tool, and the save and clear buttons leave the flags
        // cleared.
        maxProgress = 100;
        isBrightness = false;
        isContrast = false;
        int id = view.getId();
        if (id == R.id.text_brightness) {
            isBrightness = true;
            maxProgress = 50;
            activeBrightness();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, GPUImageFilterTools.FilterType.BRIGHTNESS), maxProgress);

        } else if (id == R.id.text_contrast) {
            isContrast = true;
            maxProgress = 75;
            activeContrast();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, GPUImageFilterTools.FilterType.CONTRAST), maxProgress);
            // switchTofilter last adjusted a newly created filter with max, so this call pushes
            // the centered value into it. For contrast, max 75 gives progress 37 (integer
            // division), plus 25, so the adjuster gets 62.
            onProgressChanged(adjustSeekBar, adjustSeekBar.getProgress(), false);
        } else if (id == R.id.text_saturation) {
            activeSaturation();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, GPUImageFilterTools.FilterType.SATURATION), maxProgress);
            onProgressChanged(adjustSeekBar, adjustSeekBar.getProgress(), false);
        } else if (id == R.id.text_hue) {
            activeHue();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, GPUImageFilterTools.FilterType.HUE), maxProgress);
        } else if (id == R.id.text_sharpen) {
            activeSharpen();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, GPUImageFilterTools.FilterType.SHARPEN), maxProgress);
            onProgressChanged(adjustSeekBar, adjustSeekBar.getProgress(), false);
        } else if (id == R.id.text_highlights) {
            activeHighlights();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, GPUImageFilterTools.FilterType.WHITE_BALANCE), maxProgress);
            onProgressChanged(adjustSeekBar, adjustSeekBar.getProgress(), false);
        } else if (id == R.id.text_shadows) {
            activeShadows();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, GPUImageFilterTools.FilterType.HIGHLIGHT_SHADOW), maxProgress);
            onProgressChanged(adjustSeekBar, adjustSeekBar.getProgress(), false);
        } else if (id == R.id.text_vignette) {
            // Vignette uses the 0 to 50 range without the offset, so it starts the adjuster at 25.
            maxProgress = 50;
            activeVignette();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, GPUImageFilterTools.FilterType.VIGNETTE), maxProgress);
            onProgressChanged(adjustSeekBar, adjustSeekBar.getProgress(), false);
        } else if (id == R.id.img_done) {
            // Preview save: the filtered image is saved and then shown without a filter, while the
            // fragment stays open for more edits.
            isPreview = true;
            new SaveTask().execute();
        } else if (id == R.id.img_adjust_clear) {
            // Leaves without saving, and the listener gets onEffectCancel.
            deactiveAll();
            removeFragment();

        } else if (id == R.id.img_adjust_done) {
            // Final save: after SaveTask finishes, the path goes to the listener and the fragment
            // removes itself.
            isPreview = false;
            deactiveAll();
            new SaveTask().execute();

        }
    }


    /**
     * Renders the filtered image and writes it to storage off the main thread; it returns the
     * saved path, or null if rendering or saving fails in any way.
     */
    private class SaveTask extends AsyncTask<Void, Void, String> {

        private Bitmap resultBitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The HUD is not cancellable, so the user cannot dismiss it until onPostExecute hides
            // it.
            showLoading();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Renders the image currently in the GPUImage through its current filter into a
                // new bitmap.
                resultBitmap = mGPUImageView.getGPUImage().getBitmapWithFilterApplied();
            } catch (NullPointerException e) {
                e.printStackTrace();
                resultBitmap = null;
            } catch (Exception ex) {
                ex.printStackTrace();
                resultBitmap = null;
            }
            try {
                if (resultBitmap != null) {

                    // saveTemp returns the Uri of the written file, and each such Uri is added to
                    // the shared AppUtils.allTempPaths list.
                    Uri uri = new SaveBitmapInStorage(getActivity()).saveTemp(resultBitmap, true);
                    resultPath = uri.getPath();
                    Log.e("resultpsth", "" + resultPath);
                    AppUtils.allTempPaths.add(uri);

                    return resultPath;


                } else {
                    return null;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return null;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(resultPath);
            try {
                // On failure the final save closes the fragment with a cancel, while a preview
                // save just keeps the user editing.
                if (s == null) {
                    hideLoading();
                    if (!isPreview) removeFragment();
                    return;
                }

                srcUri = Uri.fromFile(new File(s));
                resultPath = s;
                hideLoading();
                adjustLayout.setVisibility(View.INVISIBLE);
                // The saved file becomes the shown image, and the filter is then switched to a
                // plain GPUImageFilter. The adjustment is already in the saved pixels, so this
                // keeps it from being applied a second time.
                mGPUImageView.setImage(srcUri);

                // Reset to a plain filter on the saved image
                switchTofilter(new GPUImageFilter(), maxProgress);

                // Only the final save hands over the result; srcBitmap is recycled because the
                // view now shows the saved file instead.
                if (!isPreview) {

                    if (resultPath != null) {
                        recycleBitmap(srcBitmap);
                        setResult(resultPath);
                    } else removeFragment();
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * The empty details label clears any text left from an earlier show.
     */
    private void showLoading() {
        progressHUD.setCancellable(false);
        progressHUD.setLabel("Please wait...");
        progressHUD.setDetailsLabel("");
        progressHUD.show();
    }

    /**
     * Reports success and removes the fragment; onEffectCancel is not called on this path.
     */
    private void setResult(String resultPath) {

        if (listner != null)
            listner.onEffectApplied(resultPath);
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();

    }

    /**
     * Greys all eight tool labels; used when leaving through clear or the final save.
     */
    private void deactiveAll() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);

    }


    /**
     * Each active method greys every tool label but one and tints that one's text and icons with
     * activeColor, so exactly one tool shows as selected.
     */
    private void activeVignette() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, activeColor, activeColor);

    }

    /**
     * Shadows maps to the highlight-shadow filter in onClick.
     */
    private void activeShadows() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, activeColor, activeColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);

    }

    /**
     * Highlights maps to the white-balance filter in onClick.
     */
    private void activeHighlights() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, activeColor, activeColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);


    }

    private void activeSharpen() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, activeColor, activeColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);

    }

    private void activeHue() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, activeColor, activeColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);

    }

    private void activeSaturation() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, activeColor, activeColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);

    }

    private void activeContrast() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, activeColor, activeColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);

    }

    private void activeBrightness() {
        setCompoundDrawableColor(txtBrightness, activeColor, activeColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);

    }

    /**
     * Sets the text color, then tints each compound drawable slot (left, top, right, bottom) with
     * SRC_IN, which keeps the icon's shape and replaces its color with mColor. Empty slots come
     * back null and are skipped.
     */
    private void setCompoundDrawableColor(TextView textView, int textColor, int mColor) {
        textView.setTextColor(textColor);
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null)
                drawable.setColorFilter(new PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Shows the slider, sets its range and centers it; for max 100 the progress becomes 50. If the
     * value changes, setProgress calls onProgressChanged at once, before any new adjuster exists,
     * so it still drives the old filter.
     */
    private void switchTofilter(GPUImageFilter filter, int max) {
        adjustLayout.setVisibility(View.VISIBLE);
        adjustSeekBar.setMax(max);
        adjustSeekBar.setProgress(max / 2);
        // The filter is replaced only when none is attached yet or a filter of another class is
        // passed. A filter of the same class, or null, keeps the current instance and its
        // adjuster.
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            mGPUImageView.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
            // A new adjuster starts at max instead of the centered value, and that is why most
            // onClick branches call onProgressChanged afterwards.
            mFilterAdjuster.adjust(max);

        }
        // Redraws even when the filter was kept, so range changes show at once.
        mGPUImageView.requestRender();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        Log.d("progress value : ", progress + "");
        if (isBrightness || isContrast)
            progress = progress + 25;
        if (mFilterAdjuster != null) {
            mFilterAdjuster.adjust(progress);
        }
        mGPUImageView.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Called on every SaveTask outcome, so the non-cancellable HUD never stays up.
     */
    private void hideLoading() {
        progressHUD.dismiss();
    }

    /**
     * Without a listener, saves and cancels still remove the fragment, but no result is passed on.
     */
    public void setOnEfectClickListner(EffectsClickListner listener) {
        this.listner = listener;
    }
}
