package com.belrolor.picframes;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalretix.ImageCamPickCallback;
import com.dalretix.ImageCamPicker;
import com.bramerel.sharekit.AdmobAdListener;
import com.bramerel.sharekit.SaveBitmapInStorage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import yuku.ambilwarna.AmbilWarnaDialog;

public class FramesActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnTouchListener, ImageCamPickCallback.MultipleImagePick, AdmobAdListener {

    private boolean mRatioApplied = false;
    private boolean nextButtonClick = false;

    private boolean isPatternApply = false;
    private boolean isFrameAdjust;

    private RelativeLayout mMainFrameLayout;
    private LinearLayout mMainGalleryLayout, mFrameRatiosGalleryLayout, mPatternGalleryLayout, mSeekbarLayout, mGridLayout;
    private FrameLayout mFrameLayout1, mFrameLayout2, mFrameLayout3, mFrameLayout4, mFrameLayout5, mFrameLayout6, mFrameLayout7, mFrameLayout8, mFrameLayout9;
    private int mPicFrameCount, mFrameNumber;
    private int mFrameCount;
    private ArrayList<String> selectedImages;

    private Context mContext;
    ArrayList<Uri> tempList = null;

    public SharedPreferences msharedPreferences;
    public SharedPreferences.Editor editor;
    private int mCount = 0;

    private Bitmap mBitmapToEdit;

    private Bitmap mFinalBitmap = null;
    private boolean isImageChosen = false;
    /**
     * -1 as an ARGB int is opaque white.
     */
    private int mBgColor = -1;

    Uri imagePaths;
    Uri imageUri;

    private MaskFrameLayout mBorderMaskLayout;
    private MaskFrameLayout mMaskLayout;

    private float mPositionX, mPositionY;
    private Uri tempuri = null;
    ImageCamPicker camPicker;

    Uri uri_pathQ;

    private boolean IsNativeAdVisible;

    /**
     * Touches go to the SandboxView when the slot holds one, otherwise to the frame itself.
     */
    private void dispatchEventToView(FrameLayout frameLayout, MotionEvent motionEvent) {
        if (frameLayout.getChildAt(0) instanceof SandboxView) {
            frameLayout.getChildAt(0).dispatchTouchEvent(motionEvent);
        } else {
            frameLayout.dispatchTouchEvent(motionEvent);
        }
    }

    @Override
    public void onClick(View view) {

        // Taps on slots are ignored while the native ad is showing or a frame is being adjusted.
        if (IsNativeAdVisible) {
            return;
        }

        if (isFrameAdjust) {
            return;
        }

        Rect rect = new Rect();

        // mFrameCount is a 1-based slot index. The edit result later replaces
        // selectedImages[mFrameCount - 1], so it must be set before the picker or editor opens.
        // Example: frame3 gives index 2.
        if (view.getId() == R.id.frame1) {
            mFrameCount = 1;
            if (!(mFrameLayout1.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame2) {
            mFrameCount = 2;
            if (!(mFrameLayout2.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.maskFrame) {
            // Zero and negative positions skip the mask lookup and fall through to slot 3, so a
            // mask pixel is only read for a touch strictly inside the top-left corner.
            if ((int) mPositionX > 0 && (int) mPositionY > 0) {
                // getPixel throws for coordinates outside the bitmap, so both axes are
                // bounds-checked first; a touch past the mask edge also selects slot 3.
                if (mPositionY < mMaskLayout.getMaskBitmap().getHeight() && mPositionX < mMaskLayout.getMaskBitmap().getWidth()) {
                    // A transparent mask pixel means the touch landed in an outer slot. Its half
                    // of the layout picks the slot: the right half gives 2, the left half gives 1,
                    // and with more than three frames the lower half gives 5 or 4. Example: rect
                    // 800x800, touch (600, 500), mFrameNumber 4 gives slot 5.
                    if (mMaskLayout.getMaskBitmap().getPixel((int) mPositionX, (int) mPositionY) == Color.TRANSPARENT) {
                        mMaskLayout.getGlobalVisibleRect(rect);
                        if (mPositionX > rect.width() / 2) {
                            if (mFrameNumber > 3) {
                                if (mPositionY > rect.height() / 2) {
                                    mFrameCount = 5;
                                } else {
                                    mFrameCount = 2;
                                }
                            } else {
                                mFrameCount = 2;
                            }
                        } else {
                            if (mFrameNumber > 3) {
                                if (mPositionY > rect.height() / 2) {
                                    mFrameCount = 4;
                                } else {
                                    mFrameCount = 1;
                                }
                            } else {
                                mFrameCount = 1;
                            }
                        }
                        FrameLayout frame;
                        // Only slots 1, 2, 4 and 5 can be reached from the branches above; any
                        // other value leaves frame null.
                        switch (mFrameCount) {
                            case 1:
                                frame = mFrameLayout1;
                                break;
                            case 2:
                                frame = mFrameLayout2;
                                break;
                            case 4:
                                frame = mFrameLayout4;
                                break;
                            case 5:
                                frame = mFrameLayout5;
                                break;
                            default:
                                frame = null;
                                break;
                        }
                        // Slot 3 always reopens the picker. The outer slots open it only while
                        // they do not yet hold a SandboxView.
                        if (mFrameCount == 3 || (frame != null && !(frame.getChildAt(0) instanceof SandboxView))) {
                            getImages(0);
                        }
                    } else {
                        mFrameCount = 3;
                        getImages(0);
                    }
                } else {
                    mFrameCount = 3;
                    getImages(0);
                }
            } else {
                mFrameCount = 3;
                getImages(0);
            }
        } else if (view.getId() == R.id.maskFrame1) {
            if ((int) mPositionX > 0 && (int) mPositionY > 0) {
                if (mPositionY < mMaskLayout.getMaskBitmap().getHeight() && mPositionX < mMaskLayout.getMaskBitmap().getWidth()) {
                    // A transparent pixel on this layout means the touch fell outside the image
                    // area, so no slot is chosen.
                    if (mMaskLayout.getMaskBitmap().getPixel((int) mPositionX, (int) mPositionY) == Color.TRANSPARENT) {
                        return; // Don't apply image in FrameLayout
                    }
                }
            }

            mFrameCount = 1;
            getImages(0);

        } else if (view.getId() == R.id.frame3) {
            mFrameCount = 3;
            if (!(mFrameLayout3.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame4) {
            mFrameCount = 4;
            if (!(mFrameLayout4.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame5) {
            mFrameCount = 5;
            if (!(mFrameLayout5.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame6) {
            mFrameCount = 6;
            if (!(mFrameLayout6.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame7) {
            mFrameCount = 7;
            if (!(mFrameLayout7.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame8) {
            mFrameCount = 8;
            if (!(mFrameLayout8.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        } else if (view.getId() == R.id.frame9) {
            mFrameCount = 9;
            if (!(mFrameLayout9.getChildAt(0) instanceof SandboxView)) {
                getImages(0);
            }
        }
    }

    public void ButtonClick(View view) {


        if (IsNativeAdVisible) {
            return;
        }

        // Each button's tag must hold a number; 500 to 505 select the action, and other numbers do
        // nothing.
        switch (Integer.parseInt(view.getTag().toString())) {
            case 500:
                // Every panel is hidden before the color dialog opens.
                mRatioApplied = false;
                if (mMainGalleryLayout.getVisibility() == View.VISIBLE)
                    mMainGalleryLayout.setVisibility(View.GONE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);

                colorPicker();
                break;
            case 501:
                mRatioApplied = false;
                mMainFrameLayout.setOnClickListener(this);
                mMainFrameLayout.setOnTouchListener(this);
                mMainGalleryLayout.setVisibility(View.VISIBLE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);

                // 501, 502, 504 and 505 each hide the other panels and toggle their own panel, so
                // a second tap closes it.
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE) {
                    mPatternGalleryLayout.setVisibility(View.GONE);
                } else {
                    mPatternGalleryLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 502:
                mRatioApplied = false;
                mMainFrameLayout.setOnClickListener(this);
                mMainFrameLayout.setOnTouchListener(this);
                mMainGalleryLayout.setVisibility(View.VISIBLE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);

                if (mSeekbarLayout.getVisibility() == View.VISIBLE) {
                    mSeekbarLayout.setVisibility(View.GONE);
                } else {
                    mSeekbarLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 503:
                if (mMainGalleryLayout.getVisibility() == View.VISIBLE)
                    mMainGalleryLayout.setVisibility(View.GONE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);

                // Saving is allowed only once mCount reaches the number of slots in the layout.
                if (mCount >= mFrameNumber) {
                    // The flag stays set after the first save, so repeated taps do not save twice
                    // or open ShareActivity again.
                    if (nextButtonClick) return;
                    nextButtonClick = true;
                    // remove border from frame
                    hideAllAdjustor();
                    disableAllGalleryLayouts();

                    // The drawing cache must be enabled before getDrawingCache returns the
                    // rendered layout. It is destroyed only after saveTemp has written that
                    // bitmap.
                    mMainFrameLayout.setDrawingCacheEnabled(true);
                    mFinalBitmap = mMainFrameLayout.getDrawingCache();
                    SaveBitmapInStorage saveBitmapInStorage = new SaveBitmapInStorage(FramesActivity.this);
                    imagePaths = saveBitmapInStorage.saveTemp(mFinalBitmap, true);

                    mMainFrameLayout.destroyDrawingCache();

                    Intent intent = new Intent(FramesActivity.this, ShareActivity.class);

                    intent.setData(imagePaths);

                    startActivity(intent);

                } else {
                    Toast.makeText(getApplicationContext(), "Please fill all the images.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 504:
                mMainFrameLayout.setOnClickListener(this);
                mMainFrameLayout.setOnTouchListener(this);
                mMainGalleryLayout.setVisibility(View.VISIBLE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE)
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);

                if (mGridLayout.getVisibility() == View.VISIBLE) {
                    mGridLayout.setVisibility(View.GONE);
                } else {
                    mGridLayout.setVisibility(View.VISIBLE);
                    mRatioApplied = false;
                }
                break;

            case 505:
                mMainGalleryLayout.setVisibility(View.VISIBLE);
                if (mGridLayout.getVisibility() == View.VISIBLE)
                    mGridLayout.setVisibility(View.GONE);
                if (mPatternGalleryLayout.getVisibility() == View.VISIBLE)
                    mPatternGalleryLayout.setVisibility(View.GONE);
                if (mSeekbarLayout.getVisibility() == View.VISIBLE)
                    mSeekbarLayout.setVisibility(View.GONE);

                // mRatioApplied is true only while the ratio gallery is open.
                if (mFrameRatiosGalleryLayout.getVisibility() == View.VISIBLE) {
                    mFrameRatiosGalleryLayout.setVisibility(View.GONE);
                    mRatioApplied = false;
                } else {
                    mFrameRatiosGalleryLayout.setVisibility(View.VISIBLE);
                    mRatioApplied = true;
                    gridButtonClicked = false;
                }

        }
    }


    boolean gridButtonClicked;

    /**
     * Opens ShareActivity with the given path as its data Uri.
     */
    private void shareuri(String imagePath) {

        imageUri = Uri.parse(imagePath);

        Intent intent = new Intent(FramesActivity.this, ShareActivity.class);
        intent.setData(imageUri);
        startActivity(intent);

    }

    private void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (final IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        // The canonical path is tried first. If it matched no rows and differs from the absolute
        // path, the absolute path is tried, since the stored DATA value may be either form.
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    protected void colorPicker() {

        // initialColor is the initially-selected color to be shown in the rectangle on the left of the arrow.
        // for example, 0xff000000 is black, 0xff0000ff is blue. Please be aware of the initial 0xff which is the alpha.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xff00FF00, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // color is the color selected by the user.
                mBgColor = color;
                // A solid color replaces any applied pattern.
                isPatternApply = false;
                mMainFrameLayout.setBackgroundColor(color);
                // For layouts 82 to 129 the border mask is recolored too. applyColor is skipped
                // when the color has not changed.
                if (mPicFrameCount >= 82 && mPicFrameCount < 130) {
                    if (mBorderMaskLayout.getmColor() != color) {
                        mBorderMaskLayout.setmColor(color);
                        mBorderMaskLayout.applyColor();
                    }
                }

                if (mPicFrameCount >= 36 && mPicFrameCount < 82) {
                    mMainFrameLayout.setBackgroundColor(color);
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // cancel was selected by the user
            }
        });

        dialog.show();
    }

    public void getImages(int frameCount) {

        // The flag blocks a second picker from opening until the result path clears it in
        // multipleImageChosen or on RESULT_CANCELED.
        if (!isImageChosen) {
            isImageChosen = true;

            disableAllGalleryLayouts();
            Intent intent = new Intent(FramesActivity.this, SelectImagesActivity.class);
            intent.putExtra("frame_count", frameCount);
            intent.putExtra("pic_frame_count", mPicFrameCount);
            intent.putExtra("frame_number", mFrameNumber);

            // Every tap handler passes 0, so the saved list is reloaded only for a nonzero count.
            if (frameCount != 0) {
                selectedImages = getListInSharePreference();
            }
            imagePickVisual();
        }
    }

    /**
     * Dropping these references lets the bitmaps be collected before the gc request.
     */
    private void callGc() {
        if (mFinalBitmap != null) {
            mFinalBitmap = null;
            mMainFrameLayout.clearDisappearingChildren();
            mMainFrameLayout.destroyDrawingCache();
            System.gc();
        }

        if (mBitmapToEdit != null) {
            mBitmapToEdit = null;
            System.gc();
        }
    }

    private ArrayList<String> getListInSharePreference() {
        Gson gson = new Gson();
        // Returns null when no list has been stored yet under "imagePathList".
        String json = msharedPreferences.getString("imagePathList", null);
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * The list is stored as JSON so an edited image can later replace its entry by index.
     */
    private void setListInSharedPreference(ArrayList<String> stringArrayListExtra) {
        Gson gson = new Gson();
        String json = gson.toJson(stringArrayListExtra);
        editor.putString("imagePathList", json);
        editor.apply();
    }


    @Override
    public void multipleImageChosen(ArrayList<String> _imageUrlList) {
        dismissDialog();

        // A null list leaves every frame and count unchanged.
        if (null != _imageUrlList) {

            mCount = 0;
            for (int i = 0; i < _imageUrlList.size(); i++) {
                Log.e("NEW_Chan", "multiple: " + _imageUrlList.get(i));
            }
            selectedImages = _imageUrlList;
            // The list is persisted before the frames are filled, so later edits read the same
            // order back.
            setListInSharedPreference(selectedImages);
            fillFramesWithImages(selectedImages, 1);

            // Fewer images than slots leaves the remaining slots marked vacant.
            if (selectedImages.size() < mFrameNumber) {
                vacantFrames();
            }

            if (selectedImages.size() > 0) {
                customToast();
            }
            isImageChosen = false;
        }
    }

    /**
     * Inserts a copy of the file into MediaStore images and returns the Uri string it reports.
     */
    protected static Uri convertFileToContentUri(Context context, File file) {
        ContentResolver cr = context.getContentResolver();
        String filePath = file.getAbsolutePath();
        String newUrl = null;
        try {
            newUrl = MediaStore.Images.Media.insertImage(cr, filePath, null, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return Uri.parse(newUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new picker is created on every result, before request 10 hands it the chosen paths.
        camPicker = new ImageCamPicker(getApplicationContext(), FramesActivity.this);

        // Edited image returned for the current frame
        if (requestCode == 5 && resultCode == 9) {

            // On Android 10 and later, the edited bitmap is read from the returned content Uri,
            // that entry is deleted, and a temp copy is saved in its place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Bitmap bitmap = GetImageImageRemaker(data);
                ContentResolver resolver = getContentResolver();
                resolver.delete(data.getData(), null /*selection*/, null /*selectionArgs*/);

                if (bitmap != null) {
                    String imageId = UUID.randomUUID().toString();
                    imageId = String.valueOf(uri_pathQ = new SaveBitmapInStorage(mContext).saveTemp(bitmap, true));

                    tempList.add(uri_pathQ);
                    selectedImages = getListInSharePreference();
                    Log.e("selectImg", "" + selectedImages.size());
                    if (null != selectedImages) {
                        // Removing and then inserting at the same index replaces the slot's path.
                        // The list must hold at least mFrameCount entries.
                        selectedImages.remove(mFrameCount - 1);
                        selectedImages.add(mFrameCount - 1, imageId);

                        setListInSharedPreference(selectedImages);

                        // Mode 2 refills after a single edit; mode 1 is used for a fresh
                        // multi-pick.
                        fillFramesWithImages(selectedImages, 2);
                    } else {
                        Toast.makeText(getApplicationContext(), selectedImages.size(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Insufficient memory." + "Please try again.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Bitmap bitmap = GetUpdatedImageFromPhotoEditor(data, resultCode, requestCode);
                if (bitmap != null) {
                    mCount = 0;
                    String imageId = "";
                    imageId = String.valueOf(new SaveBitmapInStorage(mContext).saveTemp(bitmap, true));
                    selectedImages = getListInSharePreference();
                    Log.e("PATH!!! before", imageId + " Size: " + selectedImages.size());
                    if (null != selectedImages) {
                        Log.e("PATH!!! after", imageId + " Size: " + selectedImages.size());
                        selectedImages.remove(mFrameCount - 1);
                        selectedImages.add(mFrameCount - 1, String.valueOf(imageId));

                        setListInSharedPreference(selectedImages);

                        fillFramesWithImages(selectedImages, 2);

                        for (int i = 0; i < selectedImages.size(); i++) {
                            Log.e("SELECTED", i + " Size: " + selectedImages.get(i));
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), selectedImages.size(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Insufficient memory." + "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Both OK and cancel results from the selector are handed to the picker, and the progress
        // dialog shown here is dismissed in multipleImageChosen.
        if (requestCode == 10 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            showDialog();

            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("imagePathList");

            // Hand the selected paths to the picker
            camPicker.handleImageRequestTestMultiple1(stringArrayListExtra);
            camPicker.setImagePickerCallback(FramesActivity.this);
        }

        // Any cancelled result clears the latch so the next tap can open the picker again.
        if (resultCode == RESULT_CANCELED) {
            isImageChosen = false;
        }

    }

    /**
     * Returns null when the Uri is missing or decoding fails. Callers then show the memory toast.
     */
    private Bitmap GetImageImageRemaker(Intent data) {
        Bitmap bitmap = null;
        try {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // The source Uri is kept in tempuri.
                tempuri = imageUri;
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    private void DeleteRecursive(File fileOrDirectory) {
        // Children are deleted first because File.delete fails on a non-empty directory.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
                deleteFromGallery(child.getPath());
            }
        }

        fileOrDirectory.delete();
        // Each deleted path is also removed from the gallery and rescanned so the media index
        // drops it.
        deleteFromGallery(fileOrDirectory.getPath());
        MediaScannerConnection.scanFile(this, new String[]{fileOrDirectory.getPath().toString()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }

}
