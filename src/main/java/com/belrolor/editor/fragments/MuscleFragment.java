/*
 * Applies a bulge distortion to the source image: the seek bar sets its strength and touches on
 * the image move its center. onCreateView decodes a scaled bitmap only to read its aspect ratio,
 * then loads the image into the GPU view from the URI, installs the bulge filter and sets the bar
 * to its midpoint. The top done button saves a preview and reloads the view from the saved file,
 * so later bulges stack on the result. The muscle done button saves and reports the path to the
 * listener, while the muscle clear button and back report cancellation. SaveTask renders and saves
 * off the main thread, and both save paths finish in its onPostExecute.
 */
package com.belrolor.editor.fragments;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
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

import androidx.appcompat.widget.AppCompatSeekBar;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.belrolor.editor.R;
import com.belrolor.editor.util.GPUImageFilterTools;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class MuscleFragment extends FileFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    public static final int LAYOUT_ID = R.layout.fragment_muscle;
    AppCompatSeekBar muscleSeekBar;
    ImageView imgDone, imgClear, imgmuscleDone, imgmuscleClear;
    RelativeLayout muscleLayout;
    GPUImageView mGPUImageView;
    /**
     * Top of the seek bar range used during setup; the bar then starts at half of it, 50.
     */
    private int maxProgress = 100;
    private KProgressHUD progressHUD;
    private String srcPath;
    private Bitmap srcBitmap;
    private Uri srcUri;
    private EffectsClickListner listner;
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    private GPUImageFilter mFilter;
    /**
     * True when the save comes from the preview button: the result replaces the displayed image,
     * but the fragment stays open.
     */
    private boolean isPreview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LAYOUT_ID, container, false);
        muscleSeekBar = (AppCompatSeekBar) rootView.findViewById(R.id.muscle_seekbar);
        imgDone = (ImageView) rootView.findViewById(R.id.img_done);
        imgClear = (ImageView) rootView.findViewById(R.id.img_clear);
        imgmuscleDone = (ImageView) rootView.findViewById(R.id.img_muscle_done);
        imgmuscleClear = (ImageView) rootView.findViewById(R.id.img_muscle_clear);
        muscleLayout = (RelativeLayout) rootView.findViewById(R.id.muscleLayout);
        mGPUImageView = (GPUImageView) rootView.findViewById(R.id.gpuimage);
        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        srcPath = getArguments().getString("srcPath");
        srcUri = Uri.parse(getArguments().getString("srcUri"));
        try {
            // getScaledBitamp and width are inherited from FileFragment; this bitmap only supplies
            // the aspect ratio and is recycled right after.
            srcBitmap = getScaledBitamp(srcPath, width);
        } catch (Exception e) {
            e.printStackTrace();
            srcBitmap = null;
        }
        if (srcUri != null && srcBitmap != null) {
            // E.g. 1080x1920 gives 0.5625, so the view sizes itself to the image's shape; the GPU
            // view then loads the image itself from the URI.
            float ratio = (float) srcBitmap.getWidth() / srcBitmap.getHeight();
            recycleBitmap(srcBitmap);
            mGPUImageView.setRatio(ratio);
            mGPUImageView.setImage(srcUri);
            mGPUImageView.setOnTouchListener(this);
        } else {
            removeFragment();
        }
        // Installs the bulge filter and its adjuster at progress 100, then sets both the bar and
        // the adjuster back to 50, so the starting strength is the midpoint.
        switchTofilter(GPUImageFilterTools.createFilterForType(getActivity(), GPUImageFilterTools.FilterType.BULGE_DISTORTION), maxProgress);
        muscleSeekBar.setProgress(maxProgress / 2);
        if (mFilterAdjuster != null)
            mFilterAdjuster.adjust(maxProgress / 2);
        mGPUImageView.requestRender();
        // The listener is attached only after setup, so the setProgress calls above never reach
        // onProgressChanged.
        muscleSeekBar.setOnSeekBarChangeListener(this);
        imgDone.setColorFilter(new PorterDuffColorFilter(textDeactiveColor, PorterDuff.Mode.SRC_IN));
        imgDone.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        imgmuscleClear.setOnClickListener(this);
        imgmuscleDone.setOnClickListener(this);
        return rootView;
    }

    private void removeFragment() {
        if (listner != null) {
            listner.onEffectCancel();
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (listner != null) {
                    listner.onEffectCancel();
                }
                getActivity().getSupportFragmentManager().beginTransaction().remove(MuscleFragment.this).commit();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Preview save: isPreview keeps the fragment open once the result has loaded.
        if (id == R.id.img_done) {
            isPreview = true;
            new SaveTask().execute();
        } else if (id == R.id.img_muscle_clear) {
            removeFragment();
        } else if (id == R.id.img_muscle_done) {
            isPreview = false;
            // Disabled to block a second final save; onPostExecute re-enables it only when saving
            // produced a path.
            imgmuscleDone.setEnabled(false);
            new SaveTask().execute();
        }
    }

    private void setResult(String url) {
        if (listner != null) {
            listner.onEffectApplied(url);
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Shows the seek bar panel and moves the bar before the class check. A filter of the same
     * class as the current one is ignored, and the existing adjuster stays in place.
     */
    private void switchTofilter(final GPUImageFilter filter, int progress) {
        muscleLayout.setVisibility(View.VISIBLE);
        muscleSeekBar.setProgress(progress);
        if (mFilter == null || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            mGPUImageView.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
            mFilterAdjuster.adjust(progress);
        }
        mGPUImageView.requestRender();
    }

    /**
     * Only a bulge filter has a center, so with any other filter touches change nothing.
     */
    void applyBulge(final PointF point) {
        if (mFilter instanceof GPUImageBulgeDistortionFilter) {
            ((GPUImageBulgeDistortionFilter) mFilter).setCenter(point);
            mGPUImageView.requestRender();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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

    private void hideLoading() {
        progressHUD.dismiss();
    }

    private void showLoading() {
        progressHUD.setCancellable(false);
        progressHUD.setLabel("Please wait...");
        progressHUD.setDetailsLabel("");
        progressHUD.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Bulge center in normalized view coordinates
        applyBulge(new PointF(event.getX() / v.getWidth(), event.getY() / v.getHeight()));
        // Returning true consumes the down event, so move events keep arriving and the center
        // follows a drag.
        return true;
    }
    public void setOnEfectClickListner(EffectsClickListner listner) {
        this.listner = listner;
    }
    /**
     * Host callback: onEffectApplied receives the saved file path, and onEffectCancel follows
     * clear, back or a failed load.
     */
    public interface EffectsClickListner {
        void onEffectApplied(String url);

        void onEffectCancel();
    }
    /**
     * Renders the filtered image and writes it to a temporary file off the UI thread, returning
     * its path or null.
     */
    private class SaveTask extends AsyncTask<Void, Void, String> {
        private Bitmap resultBitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Any failure leaves resultBitmap null, so doInBackground returns null and no file
                // is written.
                resultBitmap = mGPUImageView.getGPUImage().getBitmapWithFilterApplied();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (resultBitmap != null)
                    return new SaveBitmapInStorage(getActivity()).saveTemp(resultBitmap, true).getPath();
                else
                    return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String uri) {
            super.onPostExecute(uri);
            hideLoading();
            // On a null path nothing changes: the overlay is hidden, the fragment stays open, and
            // after a final save the done button stays disabled.
            if (uri != null) {
                // The saved file becomes the new source, so the next save renders from the already
                // bulged image with the filter applied again.
                srcUri = Uri.fromFile(new File(uri));
                mGPUImageView.setImage(srcUri);
                imgmuscleDone.setEnabled(true);
                if (!isPreview) {
                    if (uri != null) {
                        recycleBitmap(srcBitmap);
                        setResult(uri);
                    } else {
                        removeFragment();
                    }
                }
            }
        }
    }

}
