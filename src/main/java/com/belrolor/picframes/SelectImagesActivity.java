/*
 * Screen where the user picks a fixed number of gallery images for a photo frame and gets them
 * back as a result. It reads the required count and any earlier picks from the launching intent,
 * shows a folder-list fragment once storage or media read permission is held, and keeps a
 * horizontal strip of thumbnails in step with mSelectedImages. The gallery fragments call
 * addImage, changeImage and removeImage as the user taps photos, and removeImage also refreshes
 * the shared gallery adapter. The done and tick buttons return the list with RESULT_OK only when
 * exactly the required count is chosen; back from the folder list returns it with RESULT_CANCELED.
 */
package com.belrolor.picframes;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.belrolor.picframes.model.Image;

import java.util.ArrayList;

//---------------------------------------
//       SELECT IMAGES ACTIVITY
//---------------------------------------
//----Folder Fragment
//-----Gallery Fragment


public class SelectImagesActivity extends Activity implements View.OnClickListener {

    private LinearLayout mDoneLayout;

    /**
     * One transaction is begun in onCreate; it is committed there when permission is already held,
     * or later in onRequestPermissionsResult once the user grants it.
     */
    private FragmentTransaction myFragment;//FOR FRAGMENTS
    private static final int REQUEST_PERMISSION = 1;

    /**
     * mNoOfSelectedImages is how many images must be picked; mPicFrameCount is only passed back to
     * the caller under "framenumber".
     */
    private int mNoOfSelectedImages, mPicFrameCount;
    /**
     * When above zero, the close buttons on thumbnails restored from the intent are hidden, so
     * earlier picks can be replaced but not removed from the strip.
     */
    int mClickedFrameCount;
    private final String INTENT_SELECTED_IMAGES_LIST = "selected_images_list";
    private final String INTENT_FRAME_COUNT = "frame_count";
    private final String INTENT_PIC_FRAME_COUNT = "pic_frame_count";
    private final String INTENT_FRAME_NUMBER = "frame_number";//Not used at present

    /**
     * URI strings of picked images, kept in the same order as the thumbnail children of
     * mSelectedImagesContainer so positions match in changeImage and addImage.
     */
    private ArrayList<String> mSelectedImages;

    private LinearLayout mSelectedImagesContainer;
    private TextView mTvSelectedImageCount;

    private LinearLayout mTickButtonLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_images_activity);
        Intent i = getIntent();

        // The required count is read under the literal key "frame_number"; with no extras at all
        // it defaults to 4 and the selection starts empty.
        if (i.getExtras() != null) {
            mNoOfSelectedImages = i.getExtras().getInt("frame_number");
            mPicFrameCount = i.getExtras().getInt(INTENT_PIC_FRAME_COUNT, 0);
            mSelectedImages = i.getStringArrayListExtra(INTENT_SELECTED_IMAGES_LIST);
            // A missing list extra is replaced with an empty list so later size checks and loops
            // do not meet null.
            if (mSelectedImages == null) {
                mSelectedImages = new ArrayList<String>();
            }
            mClickedFrameCount = i.getExtras().getInt(INTENT_FRAME_COUNT);
        } else {
            mNoOfSelectedImages = 4;
            mSelectedImages = new ArrayList<String>();
        }

        myFragment = getFragmentManager().beginTransaction();

        // From API 33 the media-images permission is checked, for 23 to 32 external-storage read,
        // and below 23 the folder list is shown at once because permissions are granted at install
        // time.
        if (Build.VERSION.SDK_INT > 32) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                Fragment folderList = new GalaryFolderListFragment();
                myFragment.replace(R.id.fragHolder, folderList,"FOLDER_FRAGMENT");
                myFragment.addToBackStack("");
                myFragment.commit();



            } else {
                // The request is made only when this rationale check returns false; otherwise
                // neither the request nor the fragment commit happens here.
                if (!shouldShowRequestPermissionRationale("112")) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_PERMISSION);
                }
            }
        }
        else if (Build.VERSION.SDK_INT >= 23) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            } else {
                Fragment folderList = new GalaryFolderListFragment();
                myFragment.replace(R.id.fragHolder, folderList,"FOLDER_FRAGMENT");
                myFragment.addToBackStack("");
                myFragment.commit();
            }
        } else {
            Fragment folderList = new GalaryFolderListFragment();
            myFragment.replace(R.id.fragHolder, folderList,"FOLDER_FRAGMENT");
            myFragment.addToBackStack("");
            myFragment.commit();

        }

        mSelectedImagesContainer = (LinearLayout) findViewById(R.id.selected_photos_container);
        mTvSelectedImageCount = (TextView) findViewById(R.id.tvImageCount);
        // Sets the counter text before any thumbnails are added, such as "0/4" for an empty
        // selection.
        updateImageCount();

        mTickButtonLayout = (LinearLayout) findViewById(R.id.buttonTick);
        mTickButtonLayout.setOnClickListener(this);

        mDoneLayout = (LinearLayout) findViewById(R.id.doneLayout);
        mDoneLayout.setOnClickListener(this);


        // Rebuilds a thumbnail for each URI passed in, without adding them to mSelectedImages
        // again since the list already holds them.
        if (mSelectedImages.size() > 0) {
            for (int k = 0; k < mSelectedImages.size(); k++) {
                addPreviousImages(Uri.parse(mSelectedImages.get(k)));
            }
        }

    }

    private void updateImageCount() {

        // Shows "DONE" when the count is reached, otherwise picked over required, for example
        // "2/4".
        if (mSelectedImages.size() == mNoOfSelectedImages) {
            mTvSelectedImageCount.setText("DONE");
        } else {
            mTvSelectedImageCount.setText(mSelectedImages.size() + "/" + mNoOfSelectedImages);
        }
    }

    /**
     * Builds one thumbnail for a URI already in mSelectedImages and appends it to the strip.
     */
    private void addPreviousImages(Uri uri) {
        final Uri fileUri = uri;

        View imageHolder =
                LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
        ImageView vPhoto = (ImageView) imageHolder.findViewById(R.id.selected_photo);
        ImageView vClose =
                (ImageView) imageHolder.findViewById(R.id.iv_close);
        // The URI tag is how removeImage later finds this view to remove it.
        imageHolder.setTag(uri);
        mSelectedImagesContainer.addView(imageHolder);
        // The thumbnail is decoded to a square of the selected-image height, cropped to fill, and
        // falls back to the no_image drawable on a load error.
        int size = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
        Glide.with(getApplicationContext())
                .load(uri.toString())
                .override(size, size)
                .dontAnimate()
                .centerCrop()
                .error(R.drawable.no_image)
                .into(vPhoto);
        if (mClickedFrameCount > 0) {
            vClose.setVisibility(View.GONE);
        }
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(fileUri);
            }
        });
        updateImageCount();
        if (mSelectedImages.size() >= 1) {
            mSelectedImagesContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the picked image at frameNo, which counts from 1: frameNo 3 swaps the third
     * thumbnail and list entry at index 2, so list order and strip order stay aligned.
     */
    public void changeImage(Image image, int frameNo) {
        final Uri fileUri;
        View v = LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
        View imageHolder = mSelectedImagesContainer.getChildAt(frameNo - 1);
        ImageView vPhoto = (ImageView) imageHolder.findViewById(R.id.selected_photo);
        int size = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
        // The content URI is built from the MediaStore image id, giving a string like the images
        // table URI followed by "/" and the id.
        Uri uri = Uri.parse(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getId()).toString());
        Glide.with(getApplicationContext())
                .load(uri.toString())
                .override(size, size)
                .dontAnimate()
                .centerCrop()
                .error(R.drawable.no_image)
                .into(vPhoto);
        // Remove then add at the same index swaps the entry in place without shifting the others.
        mSelectedImages.remove(frameNo - 1);
        mSelectedImages.add(frameNo - 1, uri.toString());
        fileUri = uri;
        imageHolder.setTag(uri);
        ImageView vClose =
                (ImageView) imageHolder.findViewById(R.id.iv_close);
        // The close button is hidden on a replaced image, matching restored thumbnails when
        // earlier picks came in.
        if (vClose.isShown()) {
            vClose.setVisibility(View.GONE);
        }
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(fileUri);
            }
        });
    }

    /**
     * Adds a picked image and returns whether it was taken. When the required count is already
     * reached, the last thumbnail and last list entry are replaced, so with 4 of 4 picked a new
     * tap swaps the fourth image. With fewer picked it is appended as a new thumbnail; with more
     * than the required count it returns false and nothing changes.
     */
    public boolean addImage(Image image) {
        final Uri fileUri;
        Uri uri = Uri.parse(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getId()).toString());
        if (this.mSelectedImages.size() == mNoOfSelectedImages) {
            View v = LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
            View imageHolder = mSelectedImagesContainer.getChildAt(mNoOfSelectedImages - 1);
            ImageView vPhoto = (ImageView) imageHolder.findViewById(R.id.selected_photo);
            int size = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
            Glide.with(getApplicationContext())
                    .load(uri)
                    .override(size, size)
                    .dontAnimate()
                    .centerCrop()
                    .error(R.drawable.no_image)
                    .into(vPhoto);
            // Dropping the last entry before appending keeps the list at the required size and in
            // step with the overwritten last thumbnail.
            this.mSelectedImages.remove(mSelectedImages.size() - 1);
            this.mSelectedImages.add(uri.toString());

            fileUri = uri;
            imageHolder.setTag(uri);
            ImageView vClose =
                    (ImageView) imageHolder.findViewById(R.id.iv_close);
            vClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeImage(fileUri);
                }
            });
            return true;
        } else if (this.mSelectedImages.size() < mNoOfSelectedImages) {
            // The new thumbnail is created only when the list accepted the URI, so list and strip
            // grow together.
            if (this.mSelectedImages.add(uri.toString())) {
                View imageHolder =
                        LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
                ImageView vPhoto = (ImageView) imageHolder.findViewById(R.id.selected_photo);
                ImageView vClose =
                        (ImageView) imageHolder.findViewById(R.id.iv_close);
                fileUri = uri;
                imageHolder.setTag(uri);
                mSelectedImagesContainer.addView(imageHolder);
                int size = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
                Glide.with(getApplicationContext())
                        .load(uri)
                        .override(size, size)
                        .dontAnimate()
                        .centerCrop()
                        .error(R.drawable.no_image)
                        .into(vPhoto);
                vClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeImage(fileUri);
                    }
                });
                updateImageCount();
                if (this.mSelectedImages.size() >= 1) {
                    mSelectedImagesContainer.setVisibility(View.VISIBLE);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first list entry whose string equals the URI and returns whether one was found;
     * only then are the counter, the gallery grid and the strip updated.
     */
    public boolean removeImage(Uri uri) {
        boolean b = mSelectedImages.remove(uri.toString());
        if (b) {
            updateImageCount();
            // The gallery grid adapter is a static shared field, refreshed here so its selection
            // marks follow the removal when the grid exists.
            if (GalleryFragment.mGalleryAdapter != null) {
                GalleryFragment.mGalleryAdapter.notifyDataSetChanged();
            }
            for (int k = 0; k < mSelectedImagesContainer.getChildCount(); k++) {
                // Thumbnails are matched by their Uri tag, and only the first match is removed,
                // mirroring the single list removal above.
                if (mSelectedImagesContainer.getChildAt(k).getTag().equals(uri)) {
                    mSelectedImagesContainer.removeViewAt(k);
                    break;
                }
            }
            // With nothing picked the strip is hidden; addImage and addPreviousImages show it
            // again.
            if (mSelectedImages.size() == 0) {
                mSelectedImagesContainer.setVisibility(View.GONE);
            }
        }
        return b;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant, the transaction begun in onCreate is filled and committed; on denial or an
        // empty result the screen closes without a result being set.
        if (requestCode == REQUEST_PERMISSION) {

            int MyVersion = Build.VERSION.SDK_INT;
            if (MyVersion > 32) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Fragment folderList = new GalaryFolderListFragment();
                    myFragment.replace(R.id.fragHolder, folderList,"FOLDER_FRAGMENT");
                    myFragment.addToBackStack("");
                    myFragment.commit();



                } else {
                    Log.e("TAG", "Permission is denied: ");
                    finish();
                }

            }else{
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Fragment folderList = new GalaryFolderListFragment();
                    myFragment.replace(R.id.fragHolder, folderList,"FOLDER_FRAGMENT");
                    myFragment.addToBackStack("");
                    myFragment.commit();

                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Returns the picked URIs under "imagePathList" and mPicFrameCount under "framenumber" as a
     * RESULT_OK result, then closes the screen.
     */
    private void changeActivity(int FrameCount) {


        // The tick button is disabled so a second tap cannot run this again while the activity is
        // finishing.
        mTickButtonLayout.setEnabled(false);

        final Intent mIntent = new Intent(this, FramesActivity.class);

        mIntent.putExtra("framenumber", mPicFrameCount);
        mIntent.putStringArrayListExtra("imagePathList", mSelectedImages);

        setResult(RESULT_OK, mIntent);
        finish();


    }

    @Override
    public void onClick(View v) {
        // Both buttons behave alike: they only finish when the picked count equals the required
        // count, otherwise a toast names the required count, such as "Please select 4 images".
        if (v.getId() == R.id.doneLayout) {
            if (mNoOfSelectedImages == mSelectedImages.size()) {
                PicFramesUtils.enableDisableView(mDoneLayout, false);
                changeActivity(mNoOfSelectedImages);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Toast.makeText(this, "Please select " + mNoOfSelectedImages + " images", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.buttonTick) {
            if (mNoOfSelectedImages == mSelectedImages.size()) {
                PicFramesUtils.enableDisableView(mTickButtonLayout, false);
                changeActivity(mNoOfSelectedImages);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Toast.makeText(this, "Please select " + mNoOfSelectedImages + " images", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The folder list is looked up by the tag used when it was committed.
        GalaryFolderListFragment gall = (GalaryFolderListFragment) getFragmentManager().findFragmentByTag("FOLDER_FRAGMENT");
        // While the folder list is visible, back ends the screen with RESULT_CANCELED but still
        // hands back the current picks and frame count.
        if (gall!=null && gall.isVisible()) {

            final Intent mIntent = new Intent(this, FramesActivity.class);

            mIntent.putExtra("framenumber", mPicFrameCount);
            mIntent.putStringArrayListExtra("imagePathList", mSelectedImages);

            setResult(RESULT_CANCELED, mIntent);
            finish();
        }


        // The default back handling runs in both cases, so when another fragment is showing it
        // pops the back stack instead.
        super.onBackPressed();
    }

}
