/*
 * Shows a decoded source image in a GPU image view, lets the user pick one of sixteen preset
 * effects from a horizontal thumbnail strip, and saves the filtered result to temporary storage.
 * onCreateView decodes the bitmap from the "srcUri" argument on API 29 and later, or from the
 * "srcPath" argument below that, sizes the view to the image's aspect ratio, and delays showing
 * the image behind a progress overlay for about one second. Tapping a thumbnail asks
 * GPUImageFilterTools for a filter, and switchFilterTo installs it only if its class differs from
 * the current one. Done runs SaveTask, which renders the filtered bitmap off the main thread and
 * reports its path to the registered listener; cancel, back or a failed load report cancellation
 * and remove the fragment.
 */
package com.belrolor.editor.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.belrolor.editor.R;
import com.belrolor.editor.adapters.FiltersAdapter;
import com.belrolor.editor.util.GPUImageFilterTools;
import com.belrolor.erasebackground.utils.RecyclerItemClickListener;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class LiveFiltersFragment extends FileFragment implements View.OnClickListener {
    public static final int LAYOUT_ID = R.layout.fragment_livefilters;
    GPUImageView mGPUImageView;
    ImageView filterCancelBtn, filterDoneBtn;
    RecyclerView filtersList;
    /**
     * Thumbnail drawables handed to FiltersAdapter; the tapped position is passed unchanged to
     * GPUImageFilterTools.Applyeffects, so reordering this array changes which effect each
     * thumbnail applies unless the effect order there changes to match.
     */
    private int[] image_effects = {R.drawable.old, R.drawable.amaro, R.drawable.brannan, R.drawable.earlybird,
            R.drawable.hefe, R.drawable.hudson, R.drawable.inkwell, R.drawable.lomo, R.drawable.lord_kelvin,
            R.drawable.nashville, R.drawable.rise, R.drawable.sierra, R.drawable.sutro, R.drawable.toaster,
            R.drawable.valencia, R.drawable.xproll};
    private KProgressHUD progressHUD;
    private String srcPath;
    private Uri srcUri;
    private EffectsClickListner listner;
    /**
     * Currently installed filter; null until the first thumbnail tap, and compared by class in
     * switchFilterTo.
     */
    GPUImageFilter mFilter;
    private Handler handler = new Handler();
    /**
     * Ticks left before the source image is shown; starting at 1, the first run of runnable brings
     * it to 0 and shows the image, so the delay is one second. It is never reset, so the countdown
     * runs once per fragment instance.
     */
    private int DELAY_TIME = 1;
    // Counts down once per second, then hides the loader and shows the source image
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            DELAY_TIME = DELAY_TIME - 1;
            if (DELAY_TIME == 0) {
                hideLoading();
                mGPUImageView.setImage(srcBitmap);
                // Clears any pending repost of this same runnable so the image is not set again.
                handler.removeCallbacks(runnable);
            } else {
                handler.postDelayed(runnable, 1000);
            }
        }
    };
    /**
     * Decoded source bitmap, set in onCreateView, shown by runnable and recycled after saving.
     */
    private Bitmap srcBitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LAYOUT_ID, container, false);
        mGPUImageView = (GPUImageView) rootView.findViewById(R.id.gpu_livefilter);
        filterCancelBtn = (ImageView) rootView.findViewById(R.id.img_livefilters_clear);
        filterDoneBtn = (ImageView) rootView.findViewById(R.id.img_livefilters_done);
        filtersList = (RecyclerView) rootView.findViewById(R.id.live_filters_gallery);

        initViews();

        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        srcPath = getArguments().getString("srcPath");
        srcUri = Uri.parse(getArguments().getString("srcUri"));
        Log.d("TAG", "srcUri: " + srcUri);
        try {
            // From API 29, shared files may not be readable through a plain path under scoped
            // storage, so the content resolver opens the URI instead.
            if (Build.VERSION.SDK_INT >= 29) {
                try {

                    ParcelFileDescriptor parcelFileDescriptor =
                            getActivity().getContentResolver().openFileDescriptor(srcUri, "r");
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoded at full size with default options; the descriptor is closed right
                    // after, since the bitmap no longer needs it.
                    srcBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                    parcelFileDescriptor.close();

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
        // The ratio is width over height, e.g. a 1200x800 image gives 1.5, so the view keeps the
        // image's shape. If decoding failed, the fragment reports cancel and removes itself.
        if (srcUri != null && srcBitmap != null) {
            float ratio = (float) srcBitmap.getWidth() / srcBitmap.getHeight();
            mGPUImageView.setRatio(ratio);
        } else {
            removeFragment();
        }
        // The image is not set here; runnable sets it after the delay and dismisses the overlay
        // shown now.
        showLoading();
        handler.postDelayed(runnable, 1000);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        filterCancelBtn.setOnClickListener(this);
        filterDoneBtn.setOnClickListener(this);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        filtersList.setLayoutManager(horizontalLayoutManager);

        final FiltersAdapter mAdapter = new FiltersAdapter(getActivity(), image_effects);
        filtersList.setAdapter(mAdapter);
        // A tap on any thumbnail routes its adapter position to Image_effect.
        filtersList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            Image_effect(position);
        }));
    }

    /**
     * Notifies the listener before removing. Exceptions from the transaction, such as a null
     * activity, are printed and swallowed.
     */
    public void removeFragment() {

        if (listner != null) {
            listner.onEffectCancel();
        }

        try {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view needs focus so its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the key release is handled, so one back press does not remove the fragment
            // twice; returning true consumes it.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                if (listner != null) {
                    listner.onEffectCancel();
                }

                getActivity().getSupportFragmentManager().beginTransaction().remove(LiveFiltersFragment.this).commit();
                return true;
            }
            return false;
        });
    }

    /**
     * Copies the bitmap into a new ARGB_8888 bitmap with 12-pixel rounded corners. A gray rounded
     * rectangle is drawn as a mask, then SRC_IN keeps source pixels only where the mask is opaque,
     * so the corners stay transparent.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 12;

        paint.setAntiAlias(true);
        // Starts from fully transparent pixels so everything outside the rounded rectangle has
        // alpha 0.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.img_livefilters_clear) {
            removeFragment();
        } else if (id == R.id.img_livefilters_done) {
            // Disabled so repeated taps cannot start a second save while one runs; onPostExecute
            // re-enables it.
            filterDoneBtn.setEnabled(false);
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
     * GPUImageFilterTools builds the filter for the position and hands it back through the
     * callback, which installs it and asks for a redraw.
     */
    protected void Image_effect(int position) {
        new GPUImageFilterTools().Applyeffects(position, getActivity().getApplicationContext(), filter -> {
            switchFilterTo(filter);
            mGPUImageView.requestRender();
        });
    }

    private void switchFilterTo(final GPUImageFilter filter) {
        // Only a filter of a different class replaces the current one, so tapping the same effect
        // again keeps the existing instance. A null filter is ignored once one is installed, but
        // is accepted while none is set.
        if (mFilter == null || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            mGPUImageView.setFilter(mFilter);
        }
    }

    private void hideLoading() {
        progressHUD.dismiss();
    }

    /**
     * Not cancellable, so the user cannot dismiss the overlay during loading or saving.
     */
    private void showLoading() {
        progressHUD.setCancellable(false);
        progressHUD.setLabel("Please wait...");
        progressHUD.setDetailsLabel("");
        progressHUD.show();
    }
    public void setOnEfectClickListner(EffectsClickListner listner) {
        this.listner = listner;
    }
    /**
     * Host callback: onEffectApplied receives the saved file path, and onEffectCancel follows
     * cancel, back or a failed load or save.
     */
    public interface EffectsClickListner {
        void onEffectApplied(String url);

        void onEffectCancel();
    }

    /**
     * Renders and saves the filtered image off the UI thread; resultBitmap is kept in a field so
     * onPostExecute can recycle it.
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
                // Reads back the image with the current filter applied; any failure leaves
                // resultBitmap null, so no file is written.
                resultBitmap = mGPUImageView.getGPUImage().getBitmapWithFilterApplied();
            } catch (NullPointerException e) {
                e.printStackTrace();
                resultBitmap = null;
            } catch (Exception e) {
                e.printStackTrace();
                resultBitmap = null;
            }
            try {
                if (resultBitmap != null) {
                    // The temporary file's path goes to onPostExecute; any failure returns null
                    // instead.
                    return new SaveBitmapInStorage(getActivity()).saveTemp(resultBitmap, true).getPath();
                } else
                    return null;
            } catch (NullPointerException e) {
                e.printStackTrace();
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
            try {
                // Both bitmaps are recycled first, because the fragment is removed in either
                // branch below.
                recycleBitmap(srcBitmap);
                recycleBitmap(resultBitmap);
                filterDoneBtn.setEnabled(true);
                // A null path means rendering or saving failed, and that is reported to the
                // listener as a cancel.
                if (uri != null) {
                    setResult(uri);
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

}
