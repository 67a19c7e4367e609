package com.belrolor.picframes;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;
import com.belrolor.imageremaker.ImageRemake;
import java.io.File;

public class FramesActivity extends AppCompatActivity implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener,
        ImageCamPickCallback.MultipleImagePick,
        AdmobAdListener {

    private boolean isBorder = false;

    private int mCurrentApiVersion;
    private int mPicFrameCount;
    private int mFrameCount;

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
    private RelativeLayout.LayoutParams mMainviewParams;

    private int mLayoutWidth;
    private boolean mRatioApplied = false;

    private LinearLayout mPatternGalleryLayout;
    private LinearLayout mFrameRatiosGalleryLayout;
    private LinearLayout mGridLayout;
    private LinearLayout mSeekbarLayout;
    private int mCount = 0;

    private SandboxView mSandboxView = null;
    private int mBorderWidth = 5;
    private int mHeight;
    boolean gridButtonClicked = false;

    private boolean IsNativeAdVisible = false;

    LinearLayout layoutContainer;


    /**
     * Loads the edited image from the returned Uri, then deletes that file and runs a media scan
     * on its path. Returns null when the result has no Uri, when the bitmap cannot be loaded, or
     * when memory runs out, so callers must handle null.
     */
    private Bitmap GetUpdatedImageFromPhotoEditor(Intent data, int requestCode,
                                                  int resultCode) {
        try {
            Uri selectedImage;
            Bitmap bitmap = null;
            // Get the Image from data
            selectedImage = data.getData();
            if (selectedImage != null) {
                bitmap = MediaStore.Images.Media.getBitmap(
                        this.getContentResolver(), selectedImage);
                try {
                    // delete the edited image
                    File file = new File(selectedImage.getPath());
                    if (file.exists()) {
                        file.delete();
                    }

                    // On API 18 and above the path is scanned and its media entry deleted, and a
                    // scan-file broadcast is also sent. Below 18, a media-mounted broadcast for
                    // external storage comes before the scan.
                    if (mCurrentApiVersion >= 18) {
                        scanFile(selectedImage.getPath(), true);
                    }
                    if (mCurrentApiVersion < 18) {
                        sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                        scanFile(selectedImage.getPath(), true);

                    } else {
                        Intent mediaScanIntent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(new File(selectedImage.getPath().toString()));
                        mediaScanIntent.setData(contentUri);
                        this.sendBroadcast(mediaScanIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return bitmap;

        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(),
                    "Insufficient space.please free some memory.",
                    Toast.LENGTH_SHORT).show();
            return null;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Insufficient space.please try again.", Toast.LENGTH_SHORT)
                    .show();
            return null;
        }
    }

    /**
     * Scans one path asynchronously. When isDelete is set, the media entry the scan reports is
     * removed. Any exception from starting the scan is printed and swallowed.
     */
    private void scanFile(String path, final boolean isDelete) {
        try {
            MediaScannerConnection.scanFile(
                    getApplicationContext(),
                    new String[]{path},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // The callback's uri is null when the scan produced no entry, so there
                            // is nothing to delete.
                            if (isDelete && uri != null) {
                                getApplicationContext()
                                        .getContentResolver()
                                        .delete(uri, null, null);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the bitmap in the slot chosen by mFrameCount. mFrameCount outside 1 to 9 places
     * nothing and leaves mSandboxView null.
     */
    private void setImageInFrame(Bitmap bitmap) {
        // Return early if the bitmap cannot be wrapped in a view.
        mSandboxView = null;
        try {
            mSandboxView = new SandboxView(getApplicationContext(), bitmap);
        } catch (NullPointerException e) {
            return;
        }

        mSandboxView = null;
        // Place the image in the frame selected by mFrameCount
        switch (mFrameCount) {
            case 1:
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout1);
                // For frame counts 37 to 81, slot 1 goes into the mask layout instead of its own
                // frame. Any earlier image at child index 1 is removed first, so only one masked
                // image is held. The mask background is set before the mask bitmap is read, so the
                // image gets the current mask. Both click listeners are cleared once an image is
                // in place.
                if (mPicFrameCount > 36 && mPicFrameCount < 82) {
                    if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                        mMaskLayout.removeViewAt(1);
                    }
                    setMaskBackground();
                    mSandboxView.setMaskBitmap(mMaskLayout.getMaskBitmap());
                    mMaskLayout.addView(mSandboxView);
                    mMaskLayout.setOnClickListener(null);
                    mFrameLayout1.setOnClickListener(null);
                } else {
                    mFrameLayout1.removeAllViews();
                    mFrameLayout1.addView(mSandboxView);
                    // A white background is used only for counts up to 36, 82 to 97, or 130 and
                    // above. Other counts keep the frame's own background.
                    if (mPicFrameCount <= 36 || mPicFrameCount >= 130
                            || (mPicFrameCount >= 82 && mPicFrameCount <= 97)) {
                        mFrameLayout1.setBackgroundColor(Color.WHITE);
                    }
                }
                // This counts placements, not filled slots: refilling the same slot increments it
                // again.
                mCount++;
                break;
            case 2:
                mFrameLayout2.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout2);
                mFrameLayout2.addView(mSandboxView);
                mCount++;
                if (mPicFrameCount <= 36 || mPicFrameCount >= 130
                        || (mPicFrameCount >= 82 && mPicFrameCount <= 97)) {
                    mFrameLayout2.setBackgroundColor(Color.WHITE);
                }
                break;
            case 3:
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout3);

                // Slot 3 mirrors slot 1 but uses the mask layout for counts 82 to 129.
                if (mPicFrameCount < 82 || mPicFrameCount >= 130) {
                    mFrameLayout3.removeAllViews();
                    mFrameLayout3.addView(mSandboxView);
                } else {
                    if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                        mMaskLayout.removeViewAt(1);
                    }
                    setMaskBackground();
                    mSandboxView.setMaskBitmap(mMaskLayout.getMaskBitmap());
                    mMaskLayout.addView(mSandboxView);
                    mMaskLayout.setOnClickListener(null);
                    mFrameLayout3.setOnClickListener(null);
                }
                mCount++;
                // Unlike slots 1, 2 and 4, slot 3 turns white only for counts up to 36 or 130 and
                // above.
                if (mPicFrameCount <= 36 || mPicFrameCount >= 130) {
                    mFrameLayout3.setBackgroundColor(Color.WHITE);
                }
                break;
            case 4:
                mFrameLayout4.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout4);
                mFrameLayout4.addView(mSandboxView);
                mCount++;

                if (mPicFrameCount <= 36 || mPicFrameCount >= 130
                        || (mPicFrameCount >= 82 && mPicFrameCount <= 97)) {
                    mFrameLayout4.setBackgroundColor(Color.WHITE);
                }
                break;
            case 5:
                mFrameLayout5.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout5);
                mFrameLayout5.addView(mSandboxView);
                mCount++;

                // Slots 5 to 9 are always given a white background, whatever the frame count.
                mFrameLayout5.setBackgroundColor(Color.WHITE);
                break;
            case 6:
                mFrameLayout6.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout6);
                mFrameLayout6.addView(mSandboxView);
                mCount++;
                mFrameLayout6.setBackgroundColor(Color.WHITE);
                break;
            case 7:
                mFrameLayout7.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout7);
                mFrameLayout7.addView(mSandboxView);
                mCount++;
                mFrameLayout7.setBackgroundColor(Color.WHITE);
                break;
            case 8:
                mFrameLayout8.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout8);
                mFrameLayout8.addView(mSandboxView);
                mCount++;
                mFrameLayout8.setBackgroundColor(Color.WHITE);
                break;
            case 9:
                mFrameLayout9.removeAllViews();
                mSandboxView = new SandboxView(getApplicationContext(), bitmap,
                        mFrameLayout9);
                mFrameLayout9.addView(mSandboxView);
                mCount++;
                mFrameLayout9.setBackgroundColor(Color.WHITE);
                break;
        }
    }

    private void StartImageRemaker(Uri selectfrom_camera) {
        String[] controllerOptions = {"EFFECTS", "VINTAGE", "OVERLAY"};

        Intent intent = new Intent(this, ImageRemake.class);
        intent.setData(selectfrom_camera);
        intent.putExtra("tool_title", controllerOptions);
        // Request code 5 must match the code checked when the editor result comes back.
        startActivityForResult(intent, 5);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // for border seekbar
        if (seekBar.getId() == R.id.seekbar_border) {
            // The border is never thinner than 2: progress 0 gives 2 and progress 10 gives 12. It
            // is reapplied on every change, including ones not made by the user.
            mBorderWidth = progress + 2;
            AddBorder(mBorderWidth);
        }

    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekbar_border) {
            gridButtonClicked = true;
            isBorder = true;
            // Sampled when a drag starts, so it holds slot 1's width from before this drag's
            // border updates.
            mLayoutWidth = mFrameLayout1.getWidth();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing to do when tracking stops.
    }


    private void setMainLayoutMargin(boolean isShown) {
        // The cast truncates. With mHeight 1200, the margin is 100 when shown and 142 when hidden.
        if (isShown)
            mMainviewParams.bottomMargin = (int) (mHeight / 12f);
        else
            mMainviewParams.bottomMargin = (int) (mHeight / 8.4f);
        mMainFrameLayout.setLayoutParams(mMainviewParams);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // While the ad container is showing, back clears and hides it and consumes the
                // event. Otherwise back goes to the default handling.
                if (layoutContainer.getVisibility() == View.VISIBLE) {
                    layoutContainer.removeAllViews();
                    layoutContainer.setVisibility(View.GONE);
                    IsNativeAdVisible = false;
                    return true;
                }
            } else if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE
                    || mPatternGalleryLayout.getVisibility() == View.VISIBLE ||
                    mSeekbarLayout.getVisibility() == View.VISIBLE || mGridLayout.getVisibility() == View.VISIBLE) {
                mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                mPatternGalleryLayout.setVisibility(View.GONE);
                mGridLayout.setVisibility(View.GONE);
                mSeekbarLayout.setVisibility(View.GONE);

                mRatioApplied = false;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
