/*
 * Shows one image in a SimpleCropView CropImageView and lets the user choose a frame shape from
 * twenty-one labelled presets. It then crops the image, saves the result and passes the file path
 * to an EffectsClickListner before removing itself. The source comes from the fragment arguments
 * ("srcUri" on Android 10 and later, a "srcPath" file path below that) or from saved state, and is
 * loaded in onViewCreated. Every preset tap goes through btnListener, which calls a highlight
 * method that marks only that label active and then sets the view's crop mode or custom ratio.
 * Tapping done disables the button, shows a progress dialog and starts an asynchronous crop whose
 * callback saves the bitmap, dismisses the dialog and reports the path; the cancel button, the
 * back key and load or save failures report onEffectCancel instead.
 */
package com.belrolor.editor.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.util.Utils;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.belrolor.editor.R;

import java.io.File;

/**
 * The colours activeColor, textDeactiveColor and drawableDeactiveColor used by every highlight
 * method come from the class hierarchy. The active state puts activeColor on both the text and the
 * icon of a label, while the inactive state uses one colour for the text and another for the icon.
 */
public class CropFragment extends FileFragment {
    /**
     * Request code for a plain image pick; onActivityResult takes the new source Uri directly from
     * the result intent's data.
     */
    private static final int REQUEST_PICK_IMAGE = 10011;
    /**
     * Request code for a Storage Access Framework pick; onActivityResult passes the result intent
     * to the library's Utils.ensureUriPermission and uses the Uri it returns as the new source.
     */
    private static final int REQUEST_SAF_PICK_IMAGE = 10012;
    /**
     * Fragment tag under which showProgress adds the dialog and dismissProgress finds it again;
     * both go through this one constant, so the lookup always matches the add.
     */
    private static final String PROGRESS_DIALOG = "ProgressDialog";
    /**
     * Public so that hosts can refer to the same layout resource that onCreateView inflates.
     */
    public static final int LAYOUT_ID = R.layout.fragment_crop;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onViewCreated; the frame entry
     * may be missing, because the rectangle is only stored when reading it does not throw.
     */
    private static final String KEY_FRAME_RECT = "FrameRect";
    private static final String KEY_SOURCE_URI = "SourceUri";

    /**
     * Twenty-one preset labels, one per frame shape. Each one is bound to btnListener and
     * recoloured by every highlight method, so adding a label means a findViewById line, a
     * setOnClickListener line, a branch in btnListener and a line in each highlight method.
     */
    TextView txtCropOriginal, txtCrop1_1, txtCrop4_5, txtCrop4_3, txtCrop2_1, txtCrop2_3, txtCrop16_9, txtCrop9_16
            ,txtCrop3_4,text_fb_post,Insta_story,txtCrop5_4,txtCrop3_2,txtCrop1_2,txtCrop_u_tube,txtCrop_twitter_post
            ,textCrop_twitter_header,textCrop_A4,textCrop_A5,textCrop_fb_cover,Movie;

    /**
     * The cropping view. It loads the source, draws and holds the frame rectangle, and crops
     * asynchronously, reporting back through mLoadCallback and mCropCallback.
     */
    CropImageView mCropView;

    /**
     * saveCrop starts a crop through btnListener; cancelCrop closes the fragment through
     * removeFragment and reports a cancel.
     */
    ImageView saveCrop,cancelCrop,Movie1;
    boolean b = false;

    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Initial frame passed to load; null lets the library place its default frame. It is restored
     * from saved state and reset to null before a newly picked image is loaded, so a new pick does
     * not reuse the previous image's frame.
     */
    private RectF mFrameRect = null;
    /**
     * Image being edited. cropImage crops this Uri rather than asking the view for its source, so
     * every load call sets this field first. A null value after onViewCreated resolves the source
     * closes the fragment.
     */
    private Uri mSourceUri = null;
    /**
     * Retaining the instance keeps this object, with its listener, source Uri and callbacks,
     * across configuration changes. The views are still rebuilt by onCreateView each time, so the
     * view fields are reassigned on every recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
    /**
     * Inflates the layout and looks up the crop view, the preset labels and the two buttons. Later
     * methods call into these fields without null checks, so every id looked up here must exist in
     * the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LAYOUT_ID, null, false);
        mCropView = view.findViewById(R.id.cropImageView);
        txtCropOriginal = view.findViewById(R.id.text_crop_original);
        txtCrop1_1 = view.findViewById(R.id.text_crop_1_1);

        txtCrop2_1 = view.findViewById(R.id.text_crop_2_1);
        txtCrop2_3 = view.findViewById(R.id.text_crop_2_3);

        txtCrop4_3 = view.findViewById(R.id.text_crop_4_3);
        txtCrop4_5 = view.findViewById(R.id.text_crop_4_5);

        txtCrop16_9 = view.findViewById(R.id.text_crop_16_9);
        txtCrop9_16 = view.findViewById(R.id.text_crop_9_16);

        txtCrop3_4 = view.findViewById(R.id.text_crop_3_4);
        text_fb_post = view.findViewById(R.id.text_fb_post);

        Insta_story = view.findViewById(R.id.insta_story);
        txtCrop5_4 = view.findViewById(R.id.txt_crop_5_4);

        txtCrop3_2 = view.findViewById(R.id.text_crop_3_2);
        txtCrop1_2 = view.findViewById(R.id.text_crop_1_2);
        txtCrop_u_tube = view.findViewById(R.id.text_crop_utube_cover);

        txtCrop_twitter_post = view.findViewById(R.id.text_crop_twitter_cover);
        textCrop_twitter_header = view.findViewById(R.id.text_crop_header);

        textCrop_A4 = view.findViewById(R.id.text_crop_a4);
        textCrop_A5 = view.findViewById(R.id.text_crop_a5);

        textCrop_fb_cover = view.findViewById(R.id.text_crop_fb_cover);
        Movie = view.findViewById(R.id.text_crop_movie);


        saveCrop = (ImageView) view.findViewById(R.id.img_crop_done);
        cancelCrop = (ImageView) view.findViewById(R.id.img_crop_clear);


        return view;
    }


    /**
     * The order of steps matters. Listeners are attached first, the source and frame are then
     * resolved from saved state and arguments, the load starts only once a non-null source is
     * known, and the labels are greyed last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        // Debug drawing is switched on before the load call is issued and switched off again right
        // after it.
        mCropView.setDebug(true);
        mCropView.getCroppedBitmap();
        // savedInstanceState is non-null only when the fragment is being recreated. Either value
        // inside it can still be null, for example when the frame could not be read at save time.
        if (savedInstanceState != null) {
            mFrameRect = savedInstanceState.getParcelable(KEY_FRAME_RECT);
            mSourceUri = savedInstanceState.getParcelable(KEY_SOURCE_URI);
        }

        // Android 10 (API 29) and later read a Uri string from the arguments; older versions read
        // a file path and turn it into a file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.d("TAG", "Running on Android 10 or above");

            // On this branch, the Uri restored from saved state is always replaced by the
            // argument, so only the saved frame carries over on recreation. The arguments must be
            // present and hold "srcUri".
            mSourceUri = Uri.parse(getArguments().getString("srcUri"));

        } else {
            Log.d("TAG", "Running on below Android 10");

            // This local Bundle hides the boolean field b until the end of the branch.
            Bundle b = getArguments();

            if (b != null) {
                String path = b.getString("srcPath");

                if (path != null) {
                    mSourceUri = Uri.fromFile(new File(path));
                    Log.d("TAG", "mSourceUri: " + mSourceUri);

                }
            }

        }


        // Nothing to crop: close the fragment instead of loading a null source
        if (mSourceUri == null) {
            removeFragment();
            return;
        }


        // Loading runs asynchronously and ends in mLoadCallback, which closes the fragment on
        // error. The restored mFrameRect, or null for the default frame, sets where the frame
        // starts. useThumbnail(true) asks the library to use a thumbnail while it loads.
        mCropView.load(mSourceUri)
                .initialFrameRect(mFrameRect)
                .useThumbnail(true)
                .execute(mLoadCallback);

        mCropView.setDebug(false);
        // Greys only the first nine labels, original through 3:4. The other twelve keep their
        // layout colours until a preset is tapped and a highlight method sets all twenty-one.
        deSelectAll();
    }

    /**
     * Installs the back-key handler each time the fragment resumes; setting it again replaces the
     * earlier listener on the same root view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or it receives no key
        // events and the listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of the back key acts, so one press closes the fragment once and does
            // not also close it on key-down. Returning true consumes that event; any other key or
            // action returns false and is passed on.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (listner!=null)
                {
                    listner.onEffectCancel();
                }
                // The same steps as removeFragment: the listener hears onEffectCancel, then a
                // plain commit() removes the fragment.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(CropFragment.this).commit();

                return true;
            }
            return false;
        });
    }

    /**
     * Saves the current frame and the view's source Uri so that onViewCreated can restore them
     * after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If reading the crop rectangle throws, the exception is only printed and the frame key is
        // not written. Execution still reaches the line that stores the source Uri. Both catch
        // clauses do the same thing.
        try {
            outState.putParcelable(KEY_FRAME_RECT, mCropView.getActualCropRect());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stores the Uri that the crop view itself reports, not the mSourceUri field.
        outState.putParcelable(KEY_SOURCE_URI, mCropView.getSourceUri());
    }

    /**
     * Acts only on RESULT_OK. A cancelled or failed picker leaves the current image, frame and
     * mSourceUri unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Cleared before either load so that the new image starts with the library's default
            // frame and does not inherit the previous image's rectangle.
            mFrameRect = null;
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    // data must be non-null here. Its Uri becomes both the loaded source and,
                    // through mSourceUri, the Uri that cropImage later crops.
                    mSourceUri = data.getData();
                    mCropView.load(mSourceUri)
                            .initialFrameRect(mFrameRect)
                            .useThumbnail(true)
                            .execute(mLoadCallback);
                    break;
                case REQUEST_SAF_PICK_IMAGE:
                    // The helper receives the whole result intent, and the Uri it returns replaces
                    // mSourceUri before the load starts, keeping load and crop on the same source.
                    mSourceUri = Utils.ensureUriPermission(getContext(), data);
                    mCropView.load(mSourceUri)
                            .initialFrameRect(mFrameRect)
                            .useThumbnail(true)
                            .execute(mLoadCallback);
                    break;


                // Results for any other request code fall through here with mFrameRect already
                // cleared but nothing reloaded.
                default:
                    break;
            }
        }
    }


    /**
     * One listener serves both buttons and all twenty-one labels, and btnListener tells them apart
     * by view id. Every view wired here needs a matching branch there, or a tap on it does
     * nothing.
     */
    private void setClickListeners() {
        saveCrop.setOnClickListener(btnListener);
        cancelCrop.setOnClickListener(btnListener);
        txtCropOriginal.setOnClickListener(btnListener);
        txtCrop1_1.setOnClickListener(btnListener);

        txtCrop4_5.setOnClickListener(btnListener);
        txtCrop4_3.setOnClickListener(btnListener);

        txtCrop2_1.setOnClickListener(btnListener);
        txtCrop2_3.setOnClickListener(btnListener);

        txtCrop16_9.setOnClickListener(btnListener);
        txtCrop9_16.setOnClickListener(btnListener);

        txtCrop3_4.setOnClickListener(btnListener);
        text_fb_post.setOnClickListener(btnListener);

        Insta_story.setOnClickListener(btnListener);
        txtCrop5_4.setOnClickListener(btnListener);

        txtCrop3_2.setOnClickListener(btnListener);
        txtCrop1_2.setOnClickListener(btnListener);
        txtCrop_u_tube.setOnClickListener(btnListener);

        txtCrop_twitter_post.setOnClickListener(btnListener);
        textCrop_twitter_header.setOnClickListener(btnListener);
        textCrop_A5.setOnClickListener(btnListener);
        textCrop_A4.setOnClickListener(btnListener);
        textCrop_fb_cover.setOnClickListener(btnListener);
        Movie.setOnClickListener(btnListener);




    }

    /**
     * Show Progress Dialog
     */
    public void showProgress() {
        // Adds the dialog fragment under PROGRESS_DIALOG. commitAllowingStateLoss lets the add go
        // through even after the host has saved its state, but the dialog is then not part of that
        // saved state.
        ProgressDialogFragment fragment = ProgressDialogFragment.getInstance();
        getFragmentManager().beginTransaction().add(fragment, PROGRESS_DIALOG)
                .commitAllowingStateLoss();
    }

    /**
     * Removes the dialog added by showProgress. It returns early while the fragment is not
     * resumed, so a crop that finishes while the fragment is paused leaves the dialog in place. It
     * also does nothing when no fragment is found under the tag.
     */
    public void dismissProgress() {
        if (!isResumed()) return;

        FragmentManager manager = getFragmentManager();
        // getFragmentManager gives null once the fragment is no longer attached, and this check
        // stops the lookup in that case.
        if (manager == null) return;
        ProgressDialogFragment fragment = (ProgressDialogFragment) manager.findFragmentByTag(PROGRESS_DIALOG);
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Highlight for the original-shape preset. txtCropOriginal gets activeColor for text and icon,
     * and the other twenty labels get the inactive text and icon colours. Every highlight method
     * below follows this pattern and sets all twenty-one labels, so the previous choice is cleared
     * without being tracked.
     */
    private void activeOriginal() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);

    }

    /**
     * Each branch pairs a highlight method with the crop setting that its label stands for. The
     * label's look and the frame shape change together, so a new branch must call both.
     */
    private final View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Checked first so that the done button never falls into the preset branches.
            if (id == R.id.img_crop_done) {
                // Disabled so a second tap cannot start another crop while one is running. It is
                // enabled again in mCropCallback.onSuccess after the file is saved, or in onError.
                saveCrop.setEnabled(false);
                cropImage();
            } else if (id == R.id.img_crop_clear) {
                // Closes without cropping; the listener hears onEffectCancel.
                removeFragment();
            } else if (id == R.id.text_crop_original) {
                activeOriginal();
                // FIT_IMAGE makes the frame follow the proportions of the loaded image itself.
                mCropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
            } else if (id == R.id.text_crop_1_1) {
                ativeCrop1_1();
                mCropView.setCropMode(CropImageView.CropMode.SQUARE);
            } else if (id == R.id.text_crop_4_5) {
                ativeCrop4_5();
                // setCustomRatio takes width then height. With 4 and 5, a frame 400 px wide is 500
                // px tall.
                mCropView.setCustomRatio(4, 5);
            } else if (id == R.id.text_crop_4_3) {
                ativeCrop4_3();
                // RATIO_4_3 is one of the library's named modes. The setCustomRatio calls reach
                // shapes through an explicit width and height pair.
                mCropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
            } else if (id == R.id.text_crop_2_1) {
                ativeCrop2_1();
                // 2:1 makes the frame twice as wide as it is tall, for example 600 by 300.
                mCropView.setCustomRatio(2, 1);
            } else if (id == R.id.text_crop_2_3) {
                ativeCrop2_3();
                // 2:3 is a portrait frame: 400 px wide gives 600 px tall.
                mCropView.setCustomRatio(2, 3);
            } else if (id == R.id.text_crop_16_9) {
                ativeCrop16_9();
                mCropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
            } else if (id == R.id.text_crop_9_16) {
                ativeCrop9_16();
                mCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
            } else if (id == R.id.text_fb_post) {
                activefbpost();
                // Gives the same 4:3 shape as RATIO_4_3, reached through setCustomRatio; only the
                // highlighted label differs.
                mCropView.setCustomRatio(4,3);
            } else if (id == R.id.text_crop_3_4) {
                ativeCrop3_4();
                mCropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
            } else if (id == R.id.txt_crop_5_4) {
                ativeCrop5_4();
                // 5:4 is 4:5 turned sideways: 500 by 400 instead of 400 by 500.
                mCropView.setCustomRatio(5, 4);
            } else if (id == R.id.text_crop_3_2) {
                ativeCrop3_2();

                // 3:2: a frame 600 px wide is 400 px tall.
                mCropView.setCustomRatio(3, 2);
            } else if (id == R.id.text_crop_1_2) {
                ativeCrop1_2();
                // 1:2 gives a frame twice as tall as it is wide, for example 300 by 600.
                mCropView.setCustomRatio(1, 2);
            } else if (id == R.id.text_crop_utube_cover) {
                ativeCrop_u_tube_cover();
                // 16:9, the same custom ratio that the movie label sets below.
                mCropView.setCustomRatio(16, 9);
            } else if (id == R.id.text_crop_twitter_cover) {
                ativeCrop_u_twitter_cover();
                // 16:8 reduces to 2:1, so this label gives the same frame shape as the 2:1 label.
                mCropView.setCustomRatio(16, 8);
            } else if (id == R.id.text_crop_header) {
                ativeCrop_u_twitter_header();
                // 3:1: a frame 900 px wide is 300 px tall.
                mCropView.setCustomRatio(3, 1);
            } else if (id == R.id.text_crop_a4) {
                ativeCrop_a4();
                // 3:4, the same ratio that the A5 branch sets, so these two labels give identical
                // frames.
                mCropView.setCustomRatio(3, 4);
            } else if (id == R.id.text_crop_a5) {
                ativeCrop_a5();
                mCropView.setCustomRatio(3, 4);
            } else if (id == R.id.text_crop_fb_cover) {
                ativeCrop_fb_cover();
                // 16:7 is about 2.29 units wide for each unit of height, for example 1600 by 700.
                mCropView.setCustomRatio(16, 7);
            } else if (id == R.id.text_crop_movie) {
                ativeCrop_movie();
                mCropView.setCustomRatio(16, 9);
            } else if (id == R.id.insta_story) {
                ativeCropInstastory();
                // instastory is a crop mode of the CropImageView type in use and is passed as it
                // stands.
                mCropView.setCropMode(CropImageView.CropMode.instastory);
            }

        }
    };




    /**
     * Used by the 1:1 branch before SQUARE mode is set. It leaves txtCrop1_1 as the only label in
     * activeColor and resets the other twenty.
     */
    private void ativeCrop1_1() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }


    /**
     * Used by the 4:5 branch before setCustomRatio(4, 5). txtCrop4_5 becomes the single active
     * label, and every other label returns to the inactive text and icon colours.
     */
    private void ativeCrop4_5() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);


        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }


    /**
     * Used by the 4:3 branch ahead of RATIO_4_3. It marks txtCrop4_3 active and resets the rest,
     * including text_fb_post, which sets the same shape through a custom ratio.
     */
    private void ativeCrop4_3() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * Used by the 2:1 branch. It highlights txtCrop2_1 and clears the others, including
     * txtCrop_twitter_post, whose 16:8 ratio gives the same frame.
     */
    private void ativeCrop2_1() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);

    }


    /**
     * Used by the 2:3 branch. It sets txtCrop2_3 to activeColor before txtCrop2_1 is reset; the
     * order makes no difference because they are separate views.
     */
    private void ativeCrop2_3() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);

    }

    /**
     * Used by the text_fb_post branch, which then sets a custom 4:3 ratio. This label is the one
     * coloured active, and all twenty others are reset.
     */
    private void activefbpost() {
        setCompoundDrawableColor(text_fb_post, activeColor, activeColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);

    }


    /**
     * Used by the 16:9 branch before RATIO_16_9. It leaves txtCrop16_9 active even though the
     * YouTube-cover and movie labels set the same proportions.
     */
    private void ativeCrop16_9() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop16_9, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);

    }


    /**
     * Used by the 9:16 branch before RATIO_9_16. txtCrop9_16 is painted with activeColor for text
     * and icon, and every other label gets the inactive pair.
     */
    private void ativeCrop9_16() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }


    /**
     * Used by the 3:4 branch before RATIO_3_4. It leaves txtCrop3_4 active; the A4 and A5 labels,
     * which also set 3:4, are reset like the rest.
     */
    private void ativeCrop3_4() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, activeColor, activeColor);

        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * Used by the Insta_story branch before the instastory crop mode is set. Insta_story becomes
     * the only active label.
     */
    private void ativeCropInstastory() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * Used by the 5:4 branch before setCustomRatio(5, 4). txtCrop5_4 is the one label left in
     * activeColor.
     */
    private void ativeCrop5_4() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * Used by the 3:2 branch. It colours txtCrop3_2 active and resets all the others, so whichever
     * label was active before is cleared.
     */
    private void ativeCrop3_2() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop3_2, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * Used by the 1:2 branch before setCustomRatio(1, 2). txtCrop1_2 gets activeColor for both
     * text and icon, and the others get the inactive colours.
     */
    private void ativeCrop1_2() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop1_2, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * Used by the YouTube-cover branch before its 16:9 custom ratio. Only txtCrop_u_tube ends up
     * active; resetting txtCrop1_2 a second time changes nothing.
     */
    private void ativeCrop_u_tube_cover() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, activeColor, activeColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);

    }

    /**
     * Used by the twitter-post branch before its 16:8 ratio. txtCrop_twitter_post becomes the
     * active label, and the 2:1 label, which has the same shape, is reset.
     */
    private void ativeCrop_u_twitter_cover() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, activeColor, activeColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);

    }

    /**
     * Used by the twitter-header branch before its 3:1 ratio. textCrop_twitter_header is the
     * single label left active.
     */
    private void ativeCrop_u_twitter_header() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, activeColor, activeColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);

    }

    /**
     * Used by the A4 branch before its 3:4 ratio. textCrop_A4 is coloured active before
     * textCrop_A5 is reset, so only A4 shows as selected.
     */
    private void ativeCrop_a4() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, activeColor, activeColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);


    }

    /**
     * Used by the A5 branch. textCrop_A5 becomes active and textCrop_A4 is reset right after, so
     * the two labels never show as selected together.
     */
    private void ativeCrop_a5() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, activeColor, activeColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);


    }


    /**
     * Used by the Facebook-cover branch before its 16:7 ratio. textCrop_fb_cover is the only label
     * left in activeColor.
     */
    private void ativeCrop_fb_cover() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, activeColor, activeColor);
        setCompoundDrawableColor(Movie, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * Used by the movie branch before its 16:9 ratio. Movie becomes the only active label, and
     * txtCrop_u_tube, which has the same ratio, is reset.
     */
    private void ativeCrop_movie() {
        setCompoundDrawableColor(text_fb_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);

        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_2, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Insta_story, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop5_4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_u_tube, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop_twitter_post, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_twitter_header, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_A4, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(textCrop_fb_cover, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(Movie, activeColor, activeColor);
    }

    /**
     * Resets only the first nine labels to the inactive colours. It is called once after the load
     * starts, so none of those nine appears selected before the user taps a preset.
     */
    private void deSelectAll() {
        setCompoundDrawableColor(txtCropOriginal, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop1_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_5, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop4_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_1, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop2_3, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop16_9, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop9_16, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtCrop3_4, textDeactiveColor, drawableDeactiveColor);

    }

    /**
     * Paints a label's text with textColor and tints each compound drawable, meaning the icon
     * slots around the text, with drawableColor. Empty slots come back as null and are skipped.
     */
    private void setCompoundDrawableColor(TextView view, int textColor, int drawableColor) {
        view.setTextColor(textColor);
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                // SRC_IN keeps each icon's alpha, and so its shape, and replaces its colours with
                // drawableColor. One icon resource can therefore show both the active and the
                // inactive state. A new filter object is created on every call.
                drawable.setColorFilter(new PorterDuffColorFilter(drawableColor,
                        PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Crop Image
     */
    public void cropImage() {
        // The progress dialog is shown before the crop starts and is removed in
        // mCropCallback.onSuccess or onError.
        showProgress();
        // Crops mSourceUri with the frame currently shown. The bitmap or the error arrives later
        // in mCropCallback, which also removes the dialog shown above.
        mCropView.crop(mSourceUri).execute(mCropCallback);
    }


    /**
     * Reports a cancel when a listener is set, then removes this fragment. commit() throws
     * IllegalStateException once the host activity has saved its state, so this path relies on
     * running while the fragment is active.
     */
    public void removeFragment() {
        if (listner!=null)
        {
            listner.onEffectCancel();
        }
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(CropFragment.this).commit();
    }

    /**
     * Passes the saved file path to the listener, if one is set, and removes the fragment.
     * commitAllowingStateLoss lets the removal go through even when the crop finishes after the
     * host has saved its state.
     */
    private void setResult(String filePath) {
        if (listner!=null)
        {
            listner.onEffectApplied(filePath);
        }
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(CropFragment.this).commitAllowingStateLoss();
    }

    /**
     * Load outcome for every load call. On success the view already shows the image, so nothing
     * else is needed. On error the fragment closes as a cancel and a short toast is shown.
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Throwable e) {
            removeFragment();
            Toast.makeText(getActivity(), "unable to load crop", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Receives the cropped bitmap. On success it stores the bitmap, clears the dialog, re-enables
     * done and reports the path. Any exception while saving closes the fragment as a cancel
     * instead of reporting a result.
     */
    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
            try {
                SaveBitmapInStorage saveBitmapImage = new SaveBitmapInStorage(getActivity());
                // saveTemp receives the cropped bitmap and returns a Uri. The path part of that
                // Uri is what the listener receives, and a null return makes getPath throw into
                // the catch below.
                Uri file1 = saveBitmapImage.saveTemp(cropped, true);
                String image1 = file1.getPath();
                // The dialog is removed and done re-enabled before setResult removes the fragment,
                // so neither is left behind by the removal.
                dismissProgress();
                saveCrop.setEnabled(true);
                setResult(image1);
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                removeFragment();
            }
        }

        // On a failed crop the fragment stays open. The dialog is removed, done is re-enabled and
        // a toast is shown, so the user can adjust the frame and try again.
        @Override
        public void onError(Throwable e) {
            dismissProgress();
            saveCrop.setEnabled(true);
            Toast.makeText(getActivity(), "unable to crop", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Optional receiver of the outcome. Every call site checks for null, so without a listener the
     * fragment still closes itself and only the notification is skipped.
     */
    private CropFragment.EffectsClickListner listner;


    /**
     * Contract with the host. onEffectCancel is called when the fragment closes without a result,
     * and onEffectApplied is called with the saved file's path after a successful crop.
     */
    public interface EffectsClickListner {
        void onEffectCancel();
        void onEffectApplied(String path);
    }
    /**
     * Must be set before the user can cancel or crop, since the callbacks read the field only when
     * they fire. setRetainInstance keeps the value across configuration changes.
     */
    public void setOnEfectClickListner(CropFragment.EffectsClickListner listner) {
        this.listner = listner;
    }

}
