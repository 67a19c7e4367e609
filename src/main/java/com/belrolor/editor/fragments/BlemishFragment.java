/*
 * Lets the user tap spots on a photo to cover blemishes, then saves the edited picture and reports
 * its file path to a listener. onCreateView loads a scaled source bitmap into the
 * ImageViewSpotSingleTap view, and each tap goes through onTap to applyBlemish. applyBlemish cuts
 * a brush-size square near the tap, masks it to a circle and appends it, with its origin, path and
 * size, to four parallel lists that the view redraws from. Undo drops the last entry of all four
 * lists. Done captures the container, saves it on a background task, then removes the fragment
 * whether the save succeeded or failed.
 */
package com.belrolor.editor.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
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
import com.belrolor.editor.view.ImageViewSpotSingleTap;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;

public class BlemishFragment extends FileFragment implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, ImageViewSpotSingleTap.OnTapListener {
    Bitmap bitmap= null;
    public static final int LAYOUT_ID = R.layout.fragment_blemish;
    private Point point;
    private Bitmap srcBitmap;
    private Uri srcUri;
    private EffectsClickListner listner;

    ImageViewSpotSingleTap blemishClearView;
    ImageView closeblemish, saveblemish, imgDone,imgClear,compareblemish,undoBlemish;
    RelativeLayout blemishContainer;
    AppCompatSeekBar brushSizeSeekbar;
    private KProgressHUD progressHUD;
    private Path path;

    /**
     * The four lists are parallel: index i of each describes the same spot. applyBlemish and undo
     * add and remove in step so the lists keep the same length.
     */
    private ArrayList<Path> paths = new ArrayList<>();
    private ArrayList<Point> coPoints = new ArrayList<>();
    private ArrayList<Bitmap> blemishSpots = new ArrayList<>();
    private ArrayList<Integer> brushSizes = new ArrayList<>();

    /**
     * Becomes true once getResultBitmap runs and is then passed to every later removeBlemish call.
     */
    private boolean IsDone = false;
    private Bitmap scaledBitmap = null;
    /**
     * Side length in pixels of the square cut for each tap. onProgressChanged maps seekbar
     * progress p to p + 10, so progress 0 gives 10 and progress 40 gives 50.
     */
    private int brushSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LAYOUT_ID, container, false);
        blemishContainer = view.findViewById(R.id.blemish_container);
        closeblemish = view.findViewById(R.id.img_blemish_clear);
        saveblemish = view.findViewById(R.id.img_blemish_done);
        imgDone = view.findViewById(R.id.img_done);
        imgClear = view.findViewById(R.id.img_clear);
        compareblemish = view.findViewById(R.id.compare_blemish);
        undoBlemish = view.findViewById(R.id.undo_blemish);
        brushSizeSeekbar = view.findViewById(R.id.blemish_intensity_seekbar);
        blemishClearView = view.findViewById(R.id.blemish_removal_view);


        // Built once here and reused by showLoading and hideLoading around the save.
        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);


        // getArguments may be null or lack a key. Any exception leaves srcBitmap null, and the
        // fragment then removes itself instead of showing the editor.
        try {
            srcUri = Uri.parse(getArguments().getString("srcUri"));
            srcBitmap = getScaledBitamp(getArguments().getString("srcPath"),width);
        } catch (Exception e) {
            e.printStackTrace();
            srcBitmap  = null;
        }

        // The listeners below are still attached after removeFragment, because the view is
        // returned either way.
        if (srcBitmap != null)
            initBlemishView();
        else
            removeFragment();

        brushSizeSeekbar.setOnSeekBarChangeListener(this);
        closeblemish.setOnClickListener(this);
        saveblemish.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        imgDone.setOnClickListener(this);
        compareblemish.setOnTouchListener(this);
        undoBlemish.setOnClickListener(this);

        return view;
    }

    private void initBlemishView() {
        blemishClearView.setBrushSize(brushSize);
        blemishClearView.setOnTapListener(this);
        blemishClearView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        blemishClearView.setImageBitmap(srcBitmap);

    }

    /**
     * Tells the listener about the cancel before removing the fragment. The remove is wrapped
     * because getActivity returns null once the fragment is detached.
     */
    private void removeFragment() {
        if (listner != null)
            listner.onEffectCancel();

        try {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view must hold focus for the key listener to receive the back key. Only the
        // ACTION_UP of back is consumed, and it follows the same cancel-then-remove steps as the
        // close button.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (listner != null)
                        listner.onEffectCancel();

                    getActivity().getSupportFragmentManager().beginTransaction().remove(BlemishFragment.this).commit();

                    return true;
                }
            }
            return false;
        });

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_blemish_clear) {
            removeFragment();
        } else if (id == R.id.img_blemish_done) {
            // Disabling the button blocks a second save while one is running; onPostExecute
            // enables it again.
            saveblemish.setEnabled(false);
            setResult();
        } else if (id == R.id.undo_blemish) {
            undo();
        }
    }

    private void setResult() {
        try {
            Bitmap bitmap = getResultBitmap();
            new SaveTask(bitmap).execute();
        } catch (Exception e) {
            e.printStackTrace();
            removeFragment();
        }
    }

    /**
     * Sets IsDone and has the view redraw every spot with that flag, then resets the view's matrix
     * before reading the drawing cache. The returned bitmap is the container as displayed, so its
     * size is the container's, not the source bitmap's.
     */
    private Bitmap getResultBitmap() {
        IsDone = true;
        blemishClearView.removeBlemish(true, paths, coPoints, blemishSpots, brushSizes);
        blemishClearView.resetMatrix();

        blemishContainer.setDrawingCacheEnabled(true);
        return blemishContainer.getDrawingCache();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        brushSize = progress + 10;
        blemishClearView.setBrushSize(brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}


    /**
     * Only doInBackground runs off the UI thread; onPreExecute and onPostExecute show and hide the
     * HUD on the UI thread. A null bitmap or any exception makes doInBackground return null, which
     * onPostExecute treats as failure.
     */
    private class SaveTask extends AsyncTask<Void,Void,String> {

        private Bitmap resultBitmap;

        public SaveTask(Bitmap bitmap) {
            this.resultBitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                if (resultBitmap != null) {
                    return new SaveBitmapInStorage(getActivity()).saveTemp(resultBitmap, true).getPath();}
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

                // The source bitmap is recycled whether or not the save produced a path.
                recycleBitmap(srcBitmap);
                saveblemish.setEnabled(true);

                if (path != null) {setResult(path);} else {removeFragment();}
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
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

    private void setResult(String path) {
        if (listner != null)
            listner.onEffectApplied(path);

        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Removes the last entry of each list together and redraws from the shortened lists. With no
     * spots it does nothing.
     */
    private void undo() {
        if (paths.size() > 0) {
            paths.remove(paths.size() - 1);
            coPoints.remove(coPoints.size() - 1);
            blemishSpots.remove(blemishSpots.size() - 1);
            brushSizes.remove(brushSizes.size() - 1);

            blemishClearView.removeBlemish(IsDone, paths, coPoints, blemishSpots, brushSizes);
        }
    }


    /**
     * Returns a copy of the square clipped to a circle. A white disc is drawn first, then SRC_IN
     * keeps bitmap pixels only where the disc is opaque and leaves the rest transparent. For a 10
     * px square, integer division gives centre (5.7, 5.7) and radius 5.1. Both the input and the
     * intermediate bitmap are recycled, so callers must not reuse the bitmap they pass in.
     */
    private Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);

        canvas.drawCircle(bitmap.getWidth() / 2 + 0.7f,
                bitmap.getHeight() / 2 + 0.7f,
                bitmap.getWidth() / 2 + 0.1f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10f);
        paint.setFilterBitmap(false);
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // A copy is returned because output is recycled just below.
        Bitmap _bmp = output.copy(Bitmap.Config.ARGB_8888, true);
        recycleBitmap(bitmap);
        recycleBitmap(output);

        return _bmp;
    }

    /**
     * Only coords are used; the square's size comes from brushSize, not radius. Exceptions from
     * applyBlemish are printed and dropped.
     */
    @Override
    public void onTap(final float[] coords, float radius) {
        try {
            applyBlemish(coords);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the compare button. It calls isBeforeAndAfter with true on down and move and with
     * false on release. Returning true keeps the rest of the gesture coming to this listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                blemishClearView.isBeforeAndAfter(true , bitmap);
                break;
            case MotionEvent.ACTION_UP:
                blemishClearView.isBeforeAndAfter(false , bitmap);
                break;
            case MotionEvent.ACTION_MOVE:
                blemishClearView.isBeforeAndAfter(true , bitmap);
                break;
        }

        return true;
    }

    /**
     * Truncates the tap to whole pixels, so 12.9 becomes 12. Taps with a negative coordinate, or
     * beyond the bitmap's width or height, are ignored.
     */
    private void applyBlemish(float[] coords) {
        int x = (int) coords[0];
        int y = (int) coords[1];

        if (x >= 0 && y >= 0 && x <= srcBitmap.getWidth() && y <= srcBitmap.getHeight()) {


            // shift the spot origin slightly up-left of the tap point
            int f_x = 0, f_y = 0;
            // Moves the origin 4 px up and left, stopping at 0. A tap at (100, 50) gives (96, 46);
            // a tap at (3, 10) gives (0, 6). Near the right or bottom edge the origin stops one
            // brush size short of it, so the square below stays inside the picture.
            if (x > 4) {
                f_x = x - 4;
            }
            if (y > 4) {
                f_y = y - 4;
            }
            f_x = Math.min(f_x, srcBitmap.getWidth() - brushSize);
            f_y = Math.min(f_y, srcBitmap.getHeight() - brushSize);

            // Each spot gets its own Path holding only a moveTo to the spot origin, for the view
            // to draw from.
            path = new Path();
            path.reset();

            point = new Point();
            point.x = f_x;
            point.y = f_y;
            coPoints.add(point);
            path.moveTo(f_x, f_y);
            paths.add(path);
            // With a tap at (100, 50) and brush size 10, this cuts the square from (96, 46) up to
            // (105, 55).
            scaledBitmap = Bitmap.createBitmap(srcBitmap, f_x, f_y, brushSize, brushSize);

            scaledBitmap = getCroppedBitmap(scaledBitmap);

            brushSizes.add(brushSize);
            blemishSpots.add(scaledBitmap);

            // The view redraws from the full lists each time, not just the new spot.
            blemishClearView.removeBlemish(IsDone, paths, coPoints, blemishSpots, brushSizes);
        }
    }

    /**
     * If no listener is set, results and cancels are not reported, but the fragment still removes
     * itself.
     */
    public void setOnEfectClickListner(EffectsClickListner listener) {
        listner = listener;
    }




    /**
     * Host callback. onEffectApplied receives the saved file's path. onEffectCancel fires on
     * close, back, a failed load or a failed save.
     */
    public interface EffectsClickListner {
        void onEffectApplied(String path);
        void onEffectCancel();
    }

}
