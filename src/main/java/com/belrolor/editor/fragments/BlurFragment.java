/*
 * Loads the image named by the "srcUri" argument (on Android 10 and later) or the "srcPath"
 * argument (on earlier versions), shows it, and lets the user blur it with a circular or linear
 * focus and a chosen intensity. BlurTask blurs a copy of the source off the main thread and hands
 * the result to BlurUtil, which also receives every touch on the photo. The blur flags, intensity
 * and bitmaps are fields shared by the click, seek bar and task callbacks. Saving runs SaveTask,
 * which snapshots the square layout, writes it to a temporary file and reports the path through
 * EffectsClickListner. Cancel, back and any load or save failure go through onEffectCancel and
 * remove the fragment.
 */
package com.belrolor.editor.fragments;

import android.annotation.SuppressLint;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.belrolor.editor.R;
import com.belrolor.editor.util.BlurUtil;
import com.belrolor.editor.util.GaussianBlur;
import com.belrolor.editor.view.SquareImageView;
import com.belrolor.editor.view.SquareRelativeLayout;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

public class BlurFragment extends FileFragment implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int LAYOUT_ID = R.layout.fragment_blur;

    /**
     * Host callbacks. onEffectApplied receives the file path from SaveTask, and onEffectCancel is
     * raised on close, back, a failed load or a failed save.
     */
    public interface EffectsClickListner {
        void onEffectApplied(String uri);

        void onEffectCancel();
    }

    /**
     * srcBitmap is the decoded, unblurred image. tempBitmap and finalBitmap are rebuilt by each
     * BlurTask run on a background thread and read on the UI thread afterwards.
     */
    private Bitmap srcBitmap, tempBitmap, finalBitmap;
    /**
     * Starts at 20, and the first BlurTask uses it because the seek bar listener is attached only
     * after setProgress(30).
     */
    private int blurIntensity = 20;
    private BlurUtil blurUtil;
    /**
     * isProgressChanged becomes true on the first seek bar change and is then passed to
     * BlurUtil.setBitmaps on every later blur.
     */
    private boolean isCircularBlur = true, isProgressChanged;
    /**
     * onPostExecute checks the flags in the order none, circular, linear, so the first true flag
     * sets the blur type.
     */
    private boolean isBlurNone, isLinearBlur;
    private KProgressHUD progressHUD;
    private EffectsClickListner listner;
    String focusModule = "";

    SquareImageView photo;
    SquareRelativeLayout squareLayout;
    AppCompatSeekBar blurIntensitySeekBar;
    TextView circularBlur, linearBlur;
    RelativeLayout blurLayout;
    RelativeLayout adjustLayout;
    ImageView closeBlur, saveBlur;
    FloatingActionButton btnShare_blr;
    Uri srcUri;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LAYOUT_ID, container, false);
        // getArguments() must be non-null here and must carry these keys, or this line throws.
        focusModule = getArguments().getString("blur");
        photo = view.findViewById(R.id.blur_photo);
        squareLayout = view.findViewById(R.id.blur_layout_photo);
        blurIntensitySeekBar = view.findViewById(R.id.blur_intensity_seekbar);
        circularBlur = view.findViewById(R.id.text_blur_round);
        linearBlur = view.findViewById(R.id.text_blur_linear);
        blurLayout = view.findViewById(R.id.layout_blur);
        adjustLayout = view.findViewById(R.id.adjustLayout);
        closeBlur = view.findViewById(R.id.img_blur_clear);
        saveBlur = view.findViewById(R.id.img_blur_done);
        btnShare_blr =view.findViewById(R.id.btn_share_blur);
        btnShare_blr.setVisibility(View.INVISIBLE);
        closeBlur.setVisibility(View.VISIBLE);
        saveBlur.setVisibility(View.VISIBLE);

        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        srcUri = Uri.parse(getArguments().getString("srcUri"));
        try {
            // On Q and later the image is read through the content resolver. Earlier versions
            // decode the file path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+: read through the content resolver
                try (ParcelFileDescriptor pfd = getActivity().getContentResolver().openFileDescriptor(srcUri, "r")) {
                    FileDescriptor fd = pfd.getFileDescriptor();
                    srcBitmap = BitmapFactory.decodeFileDescriptor(fd, null, new BitmapFactory.Options());

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                srcBitmap = BitmapFactory.decodeFile(getArguments().getString("srcPath"));

            }
        } catch (Exception e) {
            e.printStackTrace();
            srcBitmap = null;
        }
        if (srcBitmap != null) {
            photo.setImageBitmap(srcBitmap);

        } else {
            // With no image to show, the host is told the effect was cancelled and the fragment
            // removes itself.
            removeFragment();
        }

        blurUtil = new BlurUtil(BlurFragment.this, blurLayout);
        // Whether a touch is consumed depends on the value BlurUtil returns.
        photo.setOnTouchListener((v, event) -> blurUtil.handleTouchEvent(event));
        activeCircular();
        // The first blur uses intensity 20 with circular mode, since isCircularBlur starts true.
        new BlurTask().execute();
        closeBlur.setOnClickListener(this);
        saveBlur.setOnClickListener(this);
        btnShare_blr.setOnClickListener(this);
        circularBlur.setOnClickListener(this);
        linearBlur.setOnClickListener(this);
        // The listener is not attached yet, so this call does not reach onProgressChanged and
        // blurIntensity stays 20.
        blurIntensitySeekBar.setProgress(30);
        blurIntensitySeekBar.setMax(70);
        blurIntensitySeekBar.setOnSeekBarChangeListener(this);
        return view;
    }

    private void clearBitmaps() {
        recycleBitmap(tempBitmap);
        recycleBitmap(finalBitmap);
    }

    private void hideLoading() {
        progressHUD.dismiss();
    }

    private void showLoading() {
        // The loading dialog cannot be dismissed by the user while a task is running.
        progressHUD.setCancellable(false);
        progressHUD.setLabel("Please wait...");
        progressHUD.setDetailsLabel("");
        progressHUD.show();
    }

    @Override
    public void onClick(View v) {
        // If blurLayout has no child views, a full BlurTask runs again and its onPostExecute picks
        // the mode from the flags set here. Otherwise only the blur type is switched.
        if (v.getId() == R.id.text_blur_round) {
            activeCircular();
            isBlurNone = false;
            isCircularBlur = true;
            isLinearBlur = false;
            adjustLayout.setVisibility(View.VISIBLE);
            if (blurLayout.getChildCount() <= 0) {
                new BlurTask().execute();
            } else {
                // 2 = circular blur
                blurUtil.setBlurType(2);
            }
        } else if (v.getId() == R.id.text_blur_linear) {
            activeLinear();
            isBlurNone = false;
            isCircularBlur = false;
            isLinearBlur = true;
            adjustLayout.setVisibility(View.VISIBLE);
            if (blurLayout.getChildCount() <= 0) {
                new BlurTask().execute();
            } else {
                // 1 = linear blur
                blurUtil.setBlurType(1);
            }
        } else if (v.getId() == R.id.img_blur_clear) {
            deactiveAll();
            removeFragment();
        }
        else if (v.getId() == R.id.btn_share_blur) {
            deactiveAll();
            saveBlur.setEnabled(false);
            setResult();
        } else if (v.getId() == R.id.img_blur_done) {
            deactiveAll();
            saveBlur.setEnabled(false);
            setResult();
        }
    }

    private void deactiveAll() {
        setCompoundDrawableColor(circularBlur, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(linearBlur, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeCircular() {
        setCompoundDrawableColor(circularBlur, activeColor, activeColor);
        setCompoundDrawableColor(linearBlur, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeLinear() {
        setCompoundDrawableColor(circularBlur, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(linearBlur, activeColor, activeColor);
    }

    /**
     * Tints the text and each of the four compound drawable slots (start, top, end, bottom) and
     * skips empty slots. SRC_IN keeps each drawable's shape and alpha but replaces its colour.
     */
    private void setCompoundDrawableColor(TextView btt, int textColor, int drawableColor) {
        btt.setTextColor(textColor);
        for (Drawable drawable : btt.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(drawableColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    private class BlurTask extends AsyncTask<Void, Void, Bitmap[]> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected Bitmap[] doInBackground(Void... voids) {
            try {
                // Frees the previous run's bitmaps before new ones are made, so repeated seek bar
                // releases do not pile up memory.
                clearBitmaps();
                // Works on a mutable ARGB_8888 copy and leaves srcBitmap unblurred, so every rerun
                // starts from the original.
                tempBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
                // The radius is the current intensity: 20 at first, then whatever seek bar value
                // (0 to 70) was last set.
                finalBitmap = GaussianBlur.fastblur(tempBitmap, blurIntensity);
                recycleBitmap(tempBitmap);
                // The same blurred bitmap fills both slots that setBitmaps takes.
                return new Bitmap[]{finalBitmap, finalBitmap};
            } catch (Exception e) {
                e.printStackTrace();
                // A null result makes onPostExecute only hide the loading dialog, so the view
                // keeps its previous blur.
                return null;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void onPostExecute(Bitmap[] bitmaps) {
            super.onPostExecute(bitmaps);
            if (bitmaps != null) {
                // BlurUtil gets new bitmaps and is re-initialised before its type is set.
                blurUtil.setBitmaps(isProgressChanged, bitmaps[0], bitmaps[1]);
                blurUtil.initBlurUtil();
                hideLoading();
                // 0 = none, 2 = circular, 1 = linear
                if (isBlurNone) {
                    blurUtil.setBlurType(0);
                } else if (isCircularBlur) {
                    blurUtil.setBlurType(2);
                } else if (isLinearBlur) {
                    blurUtil.setBlurType(1);
                }
            } else {
                hideLoading();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This only records the value. The blur reruns in onStopTrackingTouch, so dragging does
        // not start a task for each step.
        blurIntensity = progress;
        isProgressChanged = true;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        new BlurTask().execute();
    }

    private void setResult() {
        try {
            // The saved image is the layout as rendered on screen, not srcBitmap or finalBitmap.
            SaveTask task = new SaveTask(squareLayout);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
            removeFragment();
        }
    }

    private class SaveTask extends AsyncTask<Void, Void, String> {
        /**
         * A weak reference keeps the task from holding the layout alive once the view is gone.
         */
        private final WeakReference<SquareRelativeLayout> reference;
        private SquareRelativeLayout layout;
        private Bitmap resultBitmap;

        public SaveTask(SquareRelativeLayout layout) {
            reference = new WeakReference<>(layout);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
            // The drawing cache is built here on the UI thread, before doInBackground, and the
            // same bitmap is then written in the background.
            layout = reference.get();
            if (layout != null) {
                layout.setDrawingCacheEnabled(true);
                resultBitmap = layout.getDrawingCache();
            }
        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(Void... a) {
            try {
                if (resultBitmap != null) {
                    // The source is released because a successful save ends the fragment.
                    recycleBitmap(srcBitmap);
                    final SaveBitmapInStorage saving_bitmap = new SaveBitmapInStorage(getActivity());
                    // saveTemp returns a Uri, and only its path string is passed back to the host.
                    Uri pictureFile = saving_bitmap.saveTemp(resultBitmap, true);
                    return pictureFile.getPath();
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
            try {
                hideLoading();
                // Clean-up runs whether or not the save worked, before the fragment is removed.
                clearBitmaps();
                saveBlur.setEnabled(true);
                if (layout != null) {
                    layout.destroyDrawingCache();
                }
                // A path means success, so the result is reported. Null makes the fragment cancel
                // and remove itself.
                if (path != null) {

                    setResult(path);
                } else {
                    removeFragment();
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onResume() {
        super.onResume();
        // The root view has to hold focus to receive the back key through this listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one back press cancels once. Returning true
                // consumes it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (listner != null) {
                        listner.onEffectCancel();
                    }

                    // commit() throws IllegalStateException after the activity has saved its
                    // state, so the fallback removes the fragment with commitAllowingStateLoss().
                    try {
                        (getActivity()).getSupportFragmentManager()
                                .beginTransaction()
                                .remove(BlurFragment.this)
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                        (getActivity()).getSupportFragmentManager()
                                .beginTransaction()
                                .remove(BlurFragment.this)
                                .commitAllowingStateLoss();
                    }

                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Notifies the host with the saved path before removing the fragment, using the same commit
     * fallback as the back handler.
     */
    private void setResult(String path1) {
        if (listner != null)
            listner.onEffectApplied(path1);


        try {
            (getActivity()).getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
            (getActivity()).getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Shared exit for a failed load, the close button and a failed save. The host is told about
     * the cancel before the fragment is removed.
     */
    public void removeFragment() {
        if (listner != null)
            listner.onEffectCancel();


        try {
            (getActivity()).getSupportFragmentManager()
                    .beginTransaction()
                    .remove(BlurFragment.this)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
            (getActivity()).getSupportFragmentManager()
                    .beginTransaction()
                    .remove(BlurFragment.this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * If no listener is set, the result and cancel callbacks are skipped but the fragment is still
     * removed.
     */
    public void setOnEfectClickListner(EffectsClickListner listner) {
        this.listner = listner;
    }
}
