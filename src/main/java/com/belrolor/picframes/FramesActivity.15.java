package com.belrolor.picframes;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;
import java.io.File;
import net.londatiga.android.QuickAction;

public class FramesActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, ImageCamPickCallback.MultipleImagePick, AdmobAdListener
{
    private RelativeLayout mMainFrameLayout;
    private FrameLayout mFrameLayout1;
    private FrameLayout mFrameLayout2;
    private FrameLayout mFrameLayout3;
    private FrameLayout mFrameLayout4;
    private FrameLayout mFrameLayout5;
    private FrameLayout mFrameLayout6;
    private FrameLayout mFrameLayout7;
    private FrameLayout mFrameLayout8;
    private FrameLayout mFrameLayout9;
    private MaskFrameLayout mMaskLayout;

    private View mAdjustorVert1;
    private View mAdjustorVert2;
    private View mAdjustorVert3;
    private View mAdjustorVert4;
    private View mAdjustorVert5;
    private View mAdjustorVert6;

    private View mAdjustorHorz1;
    private View mAdjustorHorz2;
    private View mAdjustorHorz3;
    private View mAdjustorHorz4;
    private View mAdjustorHorz5;

    private int mLatestWidth1;
    private int mLatestHeight1;

    private int mLatestWidth2;
    private int mLatestHeight2;

    private int mLatestWidth3;
    private int mLatestHeight3;

    private int mLatestWidth4;
    private int mLatestHeight4;

    private int mLatestWidth5;
    private int mLatestHeight5;

    private int mLatestWidth6;
    private int mLatestHeight6;

    private int mLatestWidth7;
    private int mLatestHeight7;

    private int mLatestWidth8;
    private int mLatestHeight8;

    private int mLatestWidth9;
    private int mLatestHeight9;

    private LinearLayout mMainGalleryLayout, mPatternGalleryLayout, mSeekbarLayout, mFrameRatiosGalleryLayout;

    private GestureDetector mGestureDetectorSignleTap;
    private GestureDetector mGestureDetectorDoubleTap;
    private FrameLayout mLayoutToEdit;
    private int mFrameCount, mPicFrameCount;
    private boolean mRatioApplied = false;
    private QuickAction mQuickAction = null;
    private Bitmap mBitmapToEdit;

    private int mFrameNumber;

    private boolean isFrameAdjust;


    /**
     * Creates one adjustor handle for the given number, which is also its view id so onTouch can
     * tell handles apart. Ids 1 to 6 are vertical handles and 10, 11, 12, 14 and 15 are
     * horizontal. Each handle starts hidden, and calling again with the same number adds another
     * view and replaces the field.
     */
    private void addAdjustorToFrames(final int adjustor_num)
    {
        if (adjustor_num == 1)
        {
            mAdjustorVert1 = new View(this);
            mAdjustorVert1.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert1.setId(1);
            mAdjustorVert1.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert1);
            mAdjustorVert1.setVisibility(View.GONE);
        }

        if (adjustor_num == 10)
        {
            mAdjustorHorz1 = new View(this);
            mAdjustorHorz1.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz1.setId(10);
            mAdjustorHorz1.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz1);
            mAdjustorHorz1.setVisibility(View.GONE);
        }

        if (adjustor_num == 11)
        {
            mAdjustorHorz2 = new View(this);
            mAdjustorHorz2.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz2.setId(11);
            mAdjustorHorz2.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz2);
            mAdjustorHorz2.setVisibility(View.GONE);
        }

        if (adjustor_num == 12)
        {
            mAdjustorHorz3 = new View(this);
            mAdjustorHorz3.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz3.setId(12);
            mAdjustorHorz3.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz3);
            mAdjustorHorz3.setVisibility(View.GONE);
        }

        if (adjustor_num == 14) {
            mAdjustorHorz4 = new View(this);
            mAdjustorHorz4.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz4.setId(14);
            mAdjustorHorz4.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz4);
            mAdjustorHorz4.setVisibility(View.GONE);
        }

        if (adjustor_num == 15) {
            mAdjustorHorz5 = new View(this);
            mAdjustorHorz5.setBackgroundResource(R.drawable.adjustor);
            mAdjustorHorz5.setId(15);
            mAdjustorHorz5.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorHorz5);
            mAdjustorHorz5.setVisibility(View.GONE);
        }


        if (adjustor_num == 2)
        {
            mAdjustorVert2 = new View(this);
            mAdjustorVert2.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert2.setId(2);
            mAdjustorVert2.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert2);
            mAdjustorVert2.setVisibility(View.GONE);
        }

        if (adjustor_num == 3)
        {
            mAdjustorVert3 = new View(this);
            mAdjustorVert3.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert3.setId(3);
            mAdjustorVert3.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert3);
            mAdjustorVert3.setVisibility(View.GONE);
        }

        if (adjustor_num == 4)
        {
            mAdjustorVert4 = new View(this);
            mAdjustorVert4.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert4.setId(4);
            mAdjustorVert4.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert4);
            mAdjustorVert4.setVisibility(View.GONE);
        }

        if (adjustor_num == 5)
        {
            mAdjustorVert5 = new View(this);
            mAdjustorVert5.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert5.setId(5);
            mAdjustorVert5.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert5);
            mAdjustorVert5.setVisibility(View.GONE);
        }

        if (adjustor_num == 6)
        {
            mAdjustorVert6 = new View(this);
            mAdjustorVert6.setBackgroundResource(R.drawable.adjustor1);
            mAdjustorVert6.setId(6);
            mAdjustorVert6.setOnTouchListener(this);

            mMainFrameLayout.addView(mAdjustorVert6);
            mAdjustorVert6.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the enabled state of the layout and its direct children only; nested descendants keep
     * their state.
     */
    private void disableAndEnableView(ViewGroup layout, boolean status) {
        layout.setEnabled(status);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setEnabled(status);
        }
    }

    /**
     * Also clears mRatioApplied, so hiding the galleries always drops the ratio flag.
     */
    private void disableAllGalleryLayouts() {
        mRatioApplied  = false;
        if (mMainGalleryLayout.getVisibility() == View.VISIBLE) {
            mMainGalleryLayout.setVisibility(View.GONE);
        }

        if (mPatternGalleryLayout.getVisibility() == View.VISIBLE) {
            mPatternGalleryLayout.setVisibility(View.GONE);
        }

        if (mSeekbarLayout.getVisibility() == View.VISIBLE) {
            mPatternGalleryLayout.setVisibility(View.GONE);
        }

        if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE) {
            mFrameRatiosGalleryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Zeroes the stored size of each frame layout that currently exists; sizes of null layouts are
     * left as they are.
     */
    private void resetLayoutWidths() {

        if (mFrameLayout1 != null) {
            mLatestWidth1 = 0;
            mLatestHeight1 = 0;
        }

        if (mFrameLayout2 != null) {
            mLatestWidth2 = 0;
            mLatestHeight2 = 0;
        }

        if (mFrameLayout3 != null) {
            mLatestWidth3 = 0;
            mLatestHeight3 = 0;
        }

        if (mFrameLayout4 != null) {
            mLatestWidth4 = 0;
            mLatestHeight4 = 0;
        }

        if (mFrameLayout5 != null) {
            mLatestWidth5 = 0;
            mLatestHeight5 = 0;
        }

        if (mFrameLayout6 != null) {
            mLatestWidth6 = 0;
            mLatestHeight6 = 0;
        }

        if (mFrameLayout7 != null) {
            mLatestWidth7 = 0;
            mLatestHeight7 = 0;
        }

        if (mFrameLayout8 != null) {
            mLatestWidth8 = 0;
            mLatestHeight8 = 0;
        }

        if (mFrameLayout9 != null) {
            mLatestWidth9 = 0;
            mLatestHeight9 = 0;
        }
    }

    @Override
    public void setAdClick(String fromClick) {
        adClicked = fromClick;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    /**
     * The dialog cannot be cancelled by the user or by an outside touch, so it stays until
     * dismissed in code.
     */
    private void showDialog() {
        dialog = new MaterialDialog.Builder(this).title(R.string.downloading_file).backgroundColor(ContextCompat.getColor(this, R.color.white)).titleColor(ContextCompat.getColor(this, R.color.black)).content("Please Wait").contentColor(ContextCompat.getColor(this, R.color.black)).canceledOnTouchOutside(false).cancelable(false).show();
    }

    String adClicked;
    private MaterialDialog dialog;
    private boolean IsNativeAdVisible;

    /**
     * This class for source image rotations, translations and bounds.
     */
    public class SandboxView extends View implements OnTouchListener
    {
        // ###########################################################
        // ###    M E M B E R   F I E L D S
        // ###########################################################
        private Matrix transform = new Matrix();

        private Vector2D position = new Vector2D();

        private float scale = 1;

        private float angle = 0;

        public TouchManager touchManager = new TouchManager(2);

        private boolean isInitialized = false;

        private Bitmap bitmap;

        private final int width, height;

        private Paint paint;

        private Bitmap maskBitmap = null;

        private FrameLayout clickedLayout;

        // ###########################################################
        // ###    M E T H O D S
        // ###########################################################
        public SandboxView(Context context, Bitmap bitmap)
        {
            super(context);
            this.bitmap = bitmap;
            // Size is taken once here, so the bitmap must not be null. Later calls to removeBitmap
            // leave these values unchanged.
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();

            setOnTouchListener(this);

            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
        }


        public SandboxView(Context context, Bitmap bitmap, FrameLayout clickedLayout) {
            super(context);
            this.bitmap = bitmap;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();

            setOnTouchListener(this);

            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);

            this.clickedLayout = clickedLayout;
        }

        public void setMaskBitmap(Bitmap maskBitmap) {
            this.maskBitmap = maskBitmap;
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);

            // Centring waits for the first draw, because the view's size is known only after
            // layout.
            if (!isInitialized)
            {
                int screenWidth = getWidth();
                int screenHeight = getHeight();
                position.set(screenWidth / 2, screenHeight / 2);
                isInitialized = true;
            }

            // Steps run in this order: centre the bitmap on the origin, rotate, scale, then move
            // to position. A 200x100 bitmap at scale 2 with no rotation and position (150,150) has
            // its top-left corner go (0,0) to (-100,-50) to (-200,-100) to (-50,50).
            transform.reset();
            transform.postTranslate(-width / 2.0f, -height / 2.0f);
            transform.postRotate(getDegreesFromRadians(angle));
            transform.postScale(scale, scale);
            transform.postTranslate(position.getX(), position.getY());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, transform, paint);
            }
        }

        public boolean onTouch(View view, MotionEvent event)
        {
            // While a native ad is showing, every touch is consumed and nothing in the frame
            // moves.
            if (IsNativeAdVisible) {
                return true;
            }

            // In frame-adjust mode the touch is left unconsumed so the adjustor views get the
            // drag.
            if (isFrameAdjust) {
                return false;
            }

            Rect rect = new Rect();
            int x1 = (int) event.getX();
            int y1 = (int) event.getY();

            // Single tap selects a layout only when mPicFrameCount is below 36 or above 130. In
            // that range a double tap is the only way to select.
            if (mPicFrameCount < 36 || mPicFrameCount > 130) {
                if (mGestureDetectorSignleTap.onTouchEvent(event)) {
                    mLayoutToEdit = clickedLayout;
                }
            }


            // A double tap maps the tapped layout's id to mFrameCount, keeps this bitmap for
            // editing and opens the quick action menu. The tap is consumed even when there is no
            // clickedLayout.
            if (mGestureDetectorDoubleTap.onTouchEvent(event)) {
                if (clickedLayout != null) {
                    mLayoutToEdit = clickedLayout;
                    int id = mLayoutToEdit.getId();

                    // From the id's of frame-layout I am getting proper frame number.
                    if (id == R.id.frame1) {
                        mFrameCount = 1;
                    } else if (id == R.id.frame2) {
                        mFrameCount = 2;
                    } else if (id == R.id.maskFrame) {
                        // On the mask frame, a touch on a transparent mask pixel (value 0) picks a
                        // slot by which half of the mask's visible rectangle was hit; any other
                        // pixel selects slot 3. With a 600-pixel-wide rectangle, x 400 is past
                        // 300, so the right half gives slot 2, or slot 5 in the lower half once
                        // mFrameNumber exceeds 3.
                        if (x1 > 0 && y1 > 0 && mMaskLayout.getMaskBitmap().getPixel(x1, y1) == 0) {
                            mMaskLayout.getGlobalVisibleRect(rect);
                            if (x1 > (rect.width() / 2)) {
                                if (mFrameNumber > 3) {
                                    if (y1 > (rect.height() / 2)) {
                                        mFrameCount = 5;
                                    } else {
                                        mFrameCount = 2;
                                    }
                                } else {
                                    mFrameCount = 2;
                                }
                            } else {
                                if (mFrameNumber > 3) {
                                    if (y1 > (rect.height() / 2)) {
                                        mFrameCount = 4;
                                    } else {
                                        mFrameCount = 1;
                                    }
                                } else {
                                    mFrameCount = 1;
                                }
                            }
                        } else {
                            mFrameCount = 3;
                        }
                    } else if (id == R.id.frame3) {
                        mFrameCount = 3;
                    } else if (id == R.id.frame4) {
                        mFrameCount = 4;
                    } else if (id == R.id.frame5) {
                        mFrameCount = 5;
                    } else if (id == R.id.frame6) {
                        mFrameCount = 6;
                    } else if (id == R.id.frame7) {
                        mFrameCount = 7;
                    } else if (id == R.id.frame8) {
                        mFrameCount = 8;
                    } else if (id == R.id.frame9) {
                        mFrameCount = 9;
                    }

                    mBitmapToEdit = bitmap;
                    mQuickAction.show(mLayoutToEdit, 0, 0);
                }

                return true;
            }


            if (maskBitmap != null)
            {
                // Touches outside the mask bitmap or on its transparent pixels are not consumed,
                // so the event can reach other listeners. Coordinates of 0 also count as outside.
                if (!(x1 > 0 && y1 > 0 && x1 < maskBitmap.getWidth() && y1 < maskBitmap.getHeight() && maskBitmap.getPixel(x1, y1) != 0))
                    return false;
            }

            try {
                touchManager.update(event);
                if (touchManager.getPressCount() == 1) {
                    Vector2D point = touchManager.getPoint(0);
                    Vector2D prevPoint = touchManager.getPreviousPoint(0);

                    Vector2D delta = touchManager.moveDelta(0);
                    position.add(delta);
                } else if (touchManager.getPressCount() == 2) {
                    Vector2D point = touchManager.getPoint(0);
                    Vector2D prevPoint = touchManager.getPreviousPoint(0);

                    point = touchManager.getPoint(1);
                    prevPoint = touchManager.getPreviousPoint(1);

                    Vector2D v = touchManager.getVector(0, 1);
                    Vector2D prev = touchManager.getPreviousVector(0, 1);

                    float len = v.getLength();
                    float prevLen = prev.getLength();

                    // The pinch scales by the change in finger distance: going from 100 to 150
                    // pixels multiplies scale by 1.5. A zero previous distance is skipped so the
                    // ratio never divides by zero.
                    if (prevLen != 0) {
                        float ratio = len / prevLen;
                        scale *= ratio;
                    }
                    // The rotation follows the signed angle between the old and new finger
                    // vectors. It is subtracted, so angle holds radians for onDraw to turn into
                    // degrees.
                    angle -= Vector2D.getSignedAngleBetween(v, prev);
                }
                // Redraw after each update. Any failure while updating is swallowed and the touch
                // still counts as consumed.
                invalidate();
            }catch (Throwable e){}
            return true;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * After this, onDraw draws nothing and the mask check no longer filters touches.
         */
        public void removeBitmap() {
            this.bitmap = null;
            this.maskBitmap = null;
        }

        private float getDegreesFromRadians(float angle)
        {
            // Radians to degrees: PI/2 gives 90.
            return (float) (((double) angle) * (180.0 / Math.PI));
        }
    }


    /**
     * Reports every double tap, so onTouchEvent returns true for it.
     */
    private class DoubleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

    }

    /**
     * Reports every single tap-up, so onTouchEvent returns true for it.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    /*********************************************************************************************************
     * 									Checking Internet Connection
     /*********************************************************************************************************
     **/

    public boolean isConnectedToInternet()
    {
        try
        {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null)
            {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                    for (int i = 0; i < info.length; i++)
                        if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        {
                            return true;
                        }

            }
        }
        catch (Exception e)
        {

        }
        return false;
    }

    /**
     * Deletes the MediaStore row whose DATA column equals the file's absolute path. A second
     * delete is tried only if the file is still on disk. The result says whether the file is gone,
     * not how many rows were removed.
     */
    public static boolean delete23(Context context, final File file) {
        final String where = MediaStore.MediaColumns.DATA + "=?";
        final String[] selectionArgs = new String[] {
                file.getAbsolutePath()
        };
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri filesUri = MediaStore.Files.getContentUri("external");

        contentResolver.delete(filesUri, where, selectionArgs);

        if (file.exists()) {
            contentResolver.delete(filesUri, where, selectionArgs);
        }
        return !file.exists();
    }

    public static boolean deleteFileUsingDisplayName(Context activity, String displayName) {
        // Retrieve the image's Uri from photo's name
        Uri imageToDeleteUriFromName = ShareActivity.getUriFromDisplayName(activity, displayName);

        // Confirm a Uri has been returned
        if (imageToDeleteUriFromName != null) {

            // Retrieve the ContentResolver
            ContentResolver contentResolver = activity.getContentResolver();

            // Create SQL where clause, using a String array as argument
            // This prevents SQL injection, quotes are automatically added to the Strings
            String[] args = {displayName};

            // Attempt deletion
            try {
                // Returns true whenever delete does not throw, even if no row matched. A null Uri
                // from the lookup gives false.
                contentResolver.delete(imageToDeleteUriFromName, MediaStore.Images.ImageColumns.DISPLAY_NAME + "=?", args);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

}
