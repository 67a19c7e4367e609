package com.belrolor.picframes;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;
import com.bramerel.sharekit.SaveBitmapInStorage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

/**
 * Activity that lays out picture frames and places the square drag handles ("adjustors") on their
 * borders. It also saves, edits and deletes the images shown in them.
 */
public class FramesActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener
        , ImageCamPickCallback.MultipleImagePick, AdmobAdListener {

    /**
     * Passed to getImages when the user picks "Change", so the picker is asked for this many
     * images.
     */
    private int mFrameCount;

    /**
     * Only written on API 29 and up, where getImageUri appends every temporary Uri it creates.
     */
    ArrayList<Uri> tempList = null;
    private int mCurrentApiVersion;

    Uri imageUri;
    Uri path;

    private View mAdjustorVert1, mAdjustorVert2, mAdjustorVert3, mAdjustorVert4, mAdjustorVert5, mAdjustorVert6;
    private View mAdjustorHorz1, mAdjustorHorz2, mAdjustorHorz3, mAdjustorHorz4, mAdjustorHorz5;

    /**
     * Side length of each square handle in pixels. Positions subtract half of it so the handle's
     * centre sits on the computed point.
     */
    private int adjustorWidth;

    private RelativeLayout.LayoutParams adjustor1Params_vert, adjustor1Params_horz;
    private RelativeLayout.LayoutParams adjustor2Params_vert, adjustor2Params_horz;
    private RelativeLayout.LayoutParams adjustor3Params_vert, adjustor3Params_horz;
    private RelativeLayout.LayoutParams adjustor4Params_vert, adjustor4Params_horz;
    private RelativeLayout.LayoutParams adjustor5Params_vert, adjustor5Params_horz;
    private RelativeLayout.LayoutParams adjustor6Params_vert;

    private Bitmap mBitmapToEdit;

    private Context mContext;

    private QuickAction mQuickAction = null;

    /**
     * Builds the popup for a tapped image. Action ids 1 (Edit) and 2 (Change) must match the
     * branches in the click listener below. Every other id, here 4, falls through to dismiss.
     */
    void showEditDialog() {
        ActionItem editItem = new ActionItem(1, "Edit", getResources().getDrawable(R.drawable.edit));
        ActionItem changeImageItem = new ActionItem(2, "Change", getResources().getDrawable(R.drawable.gallery));
        ActionItem cancelItem = new ActionItem(4, "Cancel", getResources().getDrawable(R.drawable.cancel));

        // The popup is rebuilt on every call, so mQuickAction always refers to the most recent
        // one.
        mQuickAction = new QuickAction(mContext, 1);

        mQuickAction.addActionItem(editItem);
        mQuickAction.addActionItem(changeImageItem);
        mQuickAction.addActionItem(cancelItem);


        mQuickAction
                .setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(QuickAction source, int pos,
                                            int actionId) {
                        // dispatch on the chosen action
                        if (actionId == 1) {
                            // edit the current bitmap, if there is one
                            if (mBitmapToEdit != null) {
                                // Edit needs a Uri rather than a Bitmap, so the bitmap is first
                                // written out through getImageUri.
                                Uri imageUri = getImageUri(FramesActivity.this, mBitmapToEdit);

                                StartImageRemaker(imageUri);
                            }
                        } else if (actionId == 2) // change image
                        {
                            getImages(mFrameCount);
                        } else // cancel button
                        {
                            mQuickAction.dismiss();
                        }
                    }
                });

        mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }



    /**
     * Writes the bitmap to temporary storage and returns its Uri. The result is also kept in the
     * field path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        if (Build.VERSION.SDK_INT < 29) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            path = new SaveBitmapInStorage(mContext).saveTemp(inImage, true);
            return path;
        } else {
            // On API 29 and up the Uri is also added to tempList, so tempList must be non-null
            // before this branch runs.
            UUID.randomUUID().toString();
            path = new SaveBitmapInStorage(mContext).saveTemp(inImage, true);
            tempList.add(path);
            return path;
        }

    }



    /**
     * Inserts a JPEG named filename + ".jpg" under Pictures/folderpath through MediaStore. Returns
     * the new Uri. Returns null below Android Q, or when insert or writing throws, because
     * exceptions are only printed.
     */
    private Uri saveImagetoGallery (String folderpath,Bitmap bitmap,String filename) {
        Uri imageOutUri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH is only available from Android Q
                ContentResolver resolver = this.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderpath);
                imageOutUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // requireNonNull turns a failed insert into an exception that the catch below
                // handles, so no write is tried without a Uri.
                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageOutUri));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageOutUri;
    }

    /**
     * Writes the bitmap as a JPEG with a random UUID name under external storage/folderPath.
     * Returns the full path. The path is set before writing begins, so it is still returned if an
     * IOException is thrown afterwards.
     */
    private String saveImageToSdcard(String folderPath, int quality, Bitmap bitmap) {
        String fullpath = Environment.getExternalStorageDirectory() + File.separator + folderPath + File.separator;


        File fpath = new File(fullpath);
        // Creates any missing parent folders. The result is ignored, so a folder that already
        // exists is not an error.
        fpath.mkdirs();
        String imgpath = null;
        try {


            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;
            // A random UUID name means a clash with an existing file is unlikely. The
            // delete-and-recreate branch below covers it anyway.
            imgpath = fullpath + UUID.randomUUID().toString() + ".jpg";

            File fpath1 = new File(imgpath);

            if (!fpath1.exists()) {
                try {
                    fpath1.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                fpath1.delete();
                try {
                    fpath1.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fos = new FileOutputStream(fpath1);

            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                // quality is the JPEG quality from 0 to 100. A null bitmap makes compress throw a
                // NullPointerException, which is ignored, leaving an empty file behind.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

                bos.flush();
            } catch (NullPointerException ignored) {

            }
            bos.close();

            // Asks the media scanner to index the new file so it shows up in the gallery. Nothing
            // waits for the scan to finish.
            MediaScannerConnection.scanFile(FramesActivity.this,
                    new String[]{fpath1.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (IOException e) {
        }
        return (imgpath);
    }

    /**
     * Removes an image by absolute file path. It first looks the path up in MediaStore's DATA
     * column.
     */
    private void deleteFromGallery (String filePath) {
        String[] projection = {MediaStore.Images.Media._ID};

        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{filePath};

        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        // If the query returns null this line throws. The cursor is closed only after one of the
        // two branches has run.
        if (c.moveToFirst()) {
            // We found the ID; delete the item through the content provider
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            // Deleting through the content Uri removes both the index entry and, through the
            // provider, the file.
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        } else {
            // Not in the media store: delete the file directly and refresh the gallery
            new File(filePath).delete();
            new ScanFile(mContext).refreshGallery(mContext, filePath, mCurrentApiVersion);
        }
        c.close();
    }

    /**
     * Places one handle for mFrame once layout has finished, because the measured size and
     * position are 0 before that. check picks the handle: 1 to 6 are the vertical ones, and 10,
     * 11, 12, 14 and 15 are the horizontal ones. Any other value does nothing.
     */
    private void setAdjustorParams(final FrameLayout mFrame, final int progress, final int check ) {

        ViewTreeObserver viewTreeObserver = mFrame.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each call positions its handle exactly
                // once and does not run again on later layout passes.
                mFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int ht, mTopMargin, mLeftMargin;
                int w = mFrame.getMeasuredWidth();
                int h = mFrame.getMeasuredHeight();

                if (check == 1) {
                    adjustor1Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    // Vertical handles are centred on the frame's right edge, shifted right by
                    // half the progress value. Example: left 0, w 300, adjustorWidth 40, progress
                    // 10 gives 0 + 300 - 20 + 5 = 285. Integer division drops odd halves, so
                    // progress 7 shifts by 3.
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    // Vertically centred on the frame: top 0, h 400, adjustorWidth 40 gives 200 -
                    // 20 = 180.
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor1Params_vert.leftMargin = mLeftMargin;
                    adjustor1Params_vert.topMargin = mTopMargin;

                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                    mAdjustorVert1.setVisibility(View.VISIBLE);

                }
                if (check == 10) {
                    adjustor1Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    // Horizontal handles sit on the frame's bottom edge, shifted down by progress
                    // / 2. Example: top 0, h 400, adjustorWidth 40, progress 10 gives 400 - 20 + 5
                    // = 385.
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    // Horizontally centred: left 0, w 300, adjustorWidth 40 gives 150 - 20 = 130.
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor1Params_horz.leftMargin = mLeftMargin;
                    adjustor1Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    mAdjustorHorz1.setVisibility(View.VISIBLE);

                }

                if (check == 11) {
                    adjustor2Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor2Params_horz.leftMargin = mLeftMargin;
                    adjustor2Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                    mAdjustorHorz2.setVisibility(View.VISIBLE);

                }
                if (check == 12) {
                    adjustor3Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor3Params_horz.leftMargin = mLeftMargin;
                    adjustor3Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                    mAdjustorHorz3.setVisibility(View.VISIBLE);

                }
                if (check == 14) {
                    adjustor4Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor4Params_horz.leftMargin = mLeftMargin;
                    adjustor4Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);
                    mAdjustorHorz4.setVisibility(View.VISIBLE);

                }
                if (check == 15) {
                    adjustor5Params_horz = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h - adjustorWidth / 2 + progress / 2;
                    mLeftMargin = mFrame.getLeft() + w / 2 - adjustorWidth / 2;
                    mTopMargin = ht;
                    adjustor5Params_horz.leftMargin = mLeftMargin;
                    adjustor5Params_horz.topMargin = mTopMargin;

                    mAdjustorHorz5.setLayoutParams(adjustor5Params_horz);
                    mAdjustorHorz5.setVisibility(View.VISIBLE);

                }
                if (check == 2) {
                    adjustor2Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor2Params_vert.leftMargin = mLeftMargin;
                    adjustor2Params_vert.topMargin = mTopMargin;

                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                    mAdjustorVert2.setVisibility(View.VISIBLE);

                }

                if (check == 3) {
                    adjustor3Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor3Params_vert.leftMargin = mLeftMargin;
                    adjustor3Params_vert.topMargin = mTopMargin;

                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                    mAdjustorVert3.setVisibility(View.VISIBLE);

                }
                if (check == 4) {
                    adjustor4Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor4Params_vert.leftMargin = mLeftMargin;
                    adjustor4Params_vert.topMargin = mTopMargin;

                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);
                    mAdjustorVert4.setVisibility(View.VISIBLE);

                }
                if (check == 5) {
                    adjustor5Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);
                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;
                    adjustor5Params_vert.leftMargin = mLeftMargin;
                    adjustor5Params_vert.topMargin = mTopMargin;

                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);
                    mAdjustorVert5.setVisibility(View.VISIBLE);

                }
                if (check == 6) {
                    adjustor6Params_vert = new RelativeLayout.LayoutParams(adjustorWidth, adjustorWidth);

                    ht = mFrame.getTop() + h / 2;
                    mLeftMargin = mFrame.getLeft() + w - adjustorWidth / 2 + progress / 2;
                    mTopMargin = ht - adjustorWidth / 2;

                    adjustor6Params_vert.leftMargin = mLeftMargin;
                    adjustor6Params_vert.topMargin = mTopMargin;

                    mAdjustorVert6.setLayoutParams(adjustor6Params_vert);
                    mAdjustorVert6.setVisibility(View.VISIBLE);

                }

            }
        });
    }


    /**
     * Each handle is null-checked, so this works whichever handles have been assigned for the
     * current frame count.
     */
    private void showAllAdjustor () {
        if (mAdjustorVert1 != null) {
            mAdjustorVert1.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert2 != null) {
            mAdjustorVert2.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert3 != null) {
            mAdjustorVert3.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert4 != null) {
            mAdjustorVert4.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert5 != null) {
            mAdjustorVert5.setVisibility(View.VISIBLE);
        }
        if (mAdjustorVert6 != null) {
            mAdjustorVert6.setVisibility(View.VISIBLE);
        }

        if (mAdjustorHorz1 != null) {
            mAdjustorHorz1.setVisibility(View.VISIBLE);
        }
        if (mAdjustorHorz2 != null) {
            mAdjustorHorz2.setVisibility(View.VISIBLE);
        }
        if (mAdjustorHorz3 != null) {
            mAdjustorHorz3.setVisibility(View.VISIBLE);
        }
        if (mAdjustorHorz4 != null) {
            mAdjustorHorz4.setVisibility(View.VISIBLE);
        }
        if (mAdjustorHorz5 != null) {
            mAdjustorHorz5.setVisibility(View.VISIBLE);
        }
    }
    /**
     * GONE, unlike INVISIBLE, also removes the handles from layout. The same null checks apply as
     * in showAllAdjustor.
     */
    private void hideAllAdjustor() {
        if (mAdjustorVert1 != null) {
            mAdjustorVert1.setVisibility(View.GONE);
        }
        if (mAdjustorVert2 != null) {
            mAdjustorVert2.setVisibility(View.GONE);
        }
        if (mAdjustorVert3 != null) {
            mAdjustorVert3.setVisibility(View.GONE);
        }
        if (mAdjustorVert4 != null) {
            mAdjustorVert4.setVisibility(View.GONE);
        }
        if (mAdjustorVert5 != null) {
            mAdjustorVert5.setVisibility(View.GONE);
        }
        if (mAdjustorVert6 != null) {
            mAdjustorVert6.setVisibility(View.GONE);
        }

        if (mAdjustorHorz1 != null) {
            mAdjustorHorz1.setVisibility(View.GONE);
        }
        if (mAdjustorHorz2 != null) {
            mAdjustorHorz2.setVisibility(View.GONE);
        }
        if (mAdjustorHorz3 != null) {
            mAdjustorHorz3.setVisibility(View.GONE);
        }
        if (mAdjustorHorz4 != null) {
            mAdjustorHorz4.setVisibility(View.GONE);
        }
        if (mAdjustorHorz5 != null) {
            mAdjustorHorz5.setVisibility(View.GONE);
        }

    }


}
