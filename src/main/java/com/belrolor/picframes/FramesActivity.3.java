package com.belrolor.picframes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class FramesActivity extends AppCompatActivity implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, ImageCamPickCallback.MultipleImagePick, AdmobAdListener {

    private int mFrameNumber;
    private ArrayList<String> selectedImages;
    private int mFrameCount;
    private MaskFrameLayout mMaskLayout;
    private RelativeLayout mMainFrameLayout;
    private MaskFrameLayout mBorderMaskLayout;
    private FrameLayout mFrameLayout3;
    private FrameLayout mFrameLayout1;
    private ImageView mMaskImageView2;
    private int mPicFrameCount;
    private boolean isPatternApply = false;
    private int mCount = 0;
    private int mBorderWidth = 5;
    private int mBgColor = Color.WHITE;
    private LinearLayout mGridLayout;
    private ArrayList<Integer> frameTags = new ArrayList<>();
    boolean gridButtonClicked;
    Bitmap tempBmp;
    private boolean IsNativeAdVisible;

    /**
     * Decodes each selected URI in order and places it in the slot with the same 1-based index.
     * Entries that fail to open or decode are removed from the caller's list, so the list
     * afterwards holds only the placed images.
     */
    private void fillFramesWithImages(ArrayList<String> mSelected, int mFrame) {
        for (int i = 1; i <= mSelected.size(); i++) {
        try {
            tempBmp = BitmapFactory.decodeFileDescriptor(getContentResolver().openFileDescriptor(Uri.parse(mSelected.get(i-1)), "r").getFileDescriptor(), null, new BitmapFactory.Options());
            if (tempBmp != null) {
                Log.e("Dynamic width ", tempBmp.getWidth() +" Dynamic height jordan: "+tempBmp.getHeight());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

            // The slot index is stored before setImageInFrame, which is called with only the
            // bitmap.
            mFrameCount = i;
            if (tempBmp != null) {
                setImageInFrame(tempBmp);
            } else {
                // Undecodable images are dropped and the same frame index is retried with the next one
                mSelected.remove(i - 1);
                // The loop bound is re-read from the shrunken list, so a dropped entry never skips
                // a slot or overruns it.
                i--;
                Toast.makeText(getApplicationContext(), "image format not supported", Toast.LENGTH_SHORT).show();
            }
            // Reset so a failed open on the next pass leaves null and is dropped, rather than
            // reusing this bitmap.
            tempBmp = null;
        }
    }

    /**
     * Builds the picker icons for frames with the same slot count (mFrameNumber). Tags are
     * 1-based; unknown counts offer only the current frame.
     */
    void operationOnGridWithSameFrameCount() {
        // Cleared first so repeated calls don't duplicate tags.
        frameTags.clear();
        switch (mFrameNumber) {
            case 1:
                frameTags.add(1);
                for (int i = 37; i < 46; i++)
                    frameTags.add(i);
                for (int i = 55; i < 78; i++)
                    frameTags.add(i);
                break;

            case 2:
                frameTags.add(2);
                frameTags.add(3);
                break;

            case 3:
                for (int i = 4; i < 8; i++)
                    frameTags.add(i);
                for (int i = 86; i < 92; i++)
                    frameTags.add(i);
                for (int i = 94; i < 98; i++)
                    frameTags.add(i);
                break;

            case 4:
                for (int i = 8; i < 20; i++)
                    frameTags.add(i);
                break;

            case 5:
                frameTags.add(21);
                frameTags.add(25);
                for (int i = 82; i < 86; i++)
                    frameTags.add(i);
                frameTags.add(92);
                frameTags.add(93);
                break;

            case 6:
                for (int i = 22; i < 28; i++) {
                    // Tag 25 is listed under five slots, not here.
                    if (i != 25)
                        frameTags.add(i);
                }
                for (int i = 31; i < 35; i++)
                    frameTags.add(i);
                break;

            case 7:
                frameTags.add(20);
                for (int i = 130; i <= 133; i++)
                    frameTags.add(i);
                break;

            case 8:
                for (int i = 134; i <= 140; i++)
                    frameTags.add(i);
                break;

            case 9:
                frameTags.add(35);
                for (int i = 141; i <= 145; i++)
                    frameTags.add(i);
                break;

            default:
                frameTags.add(mPicFrameCount);
                break;
        }

            int size=frameTags.size();

            for(int l=0;l<size;l++){
            View view = getLayoutInflater().inflate(R.layout.gallery_bg_layout, null);
            ImageView secondLayout = (ImageView) view.findViewById(R.id.bg_icon_iv);

            // Frame icon ids are offset past the pattern grid ids
            secondLayout.setId(smallPatternGrids.length+frameTags.get(l));
            // Tag 1 maps to frameTagRes[0].
            secondLayout.setImageResource(frameTagRes[frameTags.get(l) - 1]);

            secondLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Frame switching is ignored while the native ad is shown.
                    if (IsNativeAdVisible)
                        return;

                    gridButtonClicked = false;
                    resetLayoutWidths();

                    // Holds the images taken out of the current layout so they survive the
                    // rebuild. A null entry means an empty slot.
                    final SandboxView[] childs = new SandboxView[mFrameNumber];

                    // Masked frames keep their image inside the mask layout instead of the frame itself
                    for (int i = 1; i <= mFrameNumber;i++) {
                        int id = getResources().getIdentifier("frame" + i, "id", getPackageName());
                        FrameLayout frame = (FrameLayout) findViewById(id);

                        // Tags 82–129 show slot 3 through the mask layout, and tags 37–81 show
                        // every slot through it. Their image is the mask's second child.
                        if (mPicFrameCount >= 82 && mPicFrameCount < 130 && i == 3) {
                            if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                                final SandboxView temp = (SandboxView) mMaskLayout.getChildAt(1);

                                // The old mask is cleared because the new frame supplies its own
                                // mask below.
                                temp.setMaskBitmap(null);

                                childs[i - 1] = temp;

                                mMaskLayout.removeAllViews();
                            }
                        } else if (mPicFrameCount > 36 && mPicFrameCount < 82) {
                            if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                                final SandboxView temp = (SandboxView) mMaskLayout.getChildAt(1);

                                temp.setMaskBitmap(null);

                                childs[i - 1] = temp;

                                mMaskLayout.removeAllViews();
                            }
                        } else {
                            if (frame.getChildAt(0) instanceof SandboxView) {
                                final SandboxView temp = (SandboxView) frame.getChildAt(0);

                                childs[i - 1] = temp;

                                frame.removeViewAt(0);
                            }
                        }
                    }



                    // Must run only after the images are detached above, or they would be
                    // discarded with the old frame.
                    mMainFrameLayout.removeAllViews();

                    mPicFrameCount = view.getId()-smallPatternGrids.length;

                    // The frame must exist before AddBorder and before the frame{i} ids are looked
                    // up again.
                    AddFrame();
                    AddBorder(mBorderWidth);

                    // Recounts the images placed in the mask layout.
                    mCount = 0;
                    for (int i = 1; i <= mFrameNumber; i++) {
                        int id = getResources().getIdentifier("frame" + i, "id", getPackageName());
                        FrameLayout frame = (FrameLayout) findViewById(id);

                        if (childs[i - 1] != null) {

                            if (mPicFrameCount >= 82 && mPicFrameCount < 130 && i == 3) {
                                setMaskBackground();

                                childs[i - 1].setMaskBitmap(mMaskLayout.getMaskBitmap());
                                mMaskLayout.addView(childs[i - 1]);
                                mMaskLayout.setOnClickListener(null);
                                mFrameLayout3.setOnClickListener(null);
                                mCount++;

                            } else if (mPicFrameCount > 36 && mPicFrameCount < 82) {

                                setMaskBackground();

                                childs[i - 1].setMaskBitmap(mMaskLayout.getMaskBitmap());
                                mMaskLayout.addView(childs[i - 1]);
                                mMaskLayout.setOnClickListener(null);
                                mFrameLayout1.setOnClickListener(null);
                                mCount++;
                            } else {
                                mFrameCount = i;
                                // Plain slots are rebuilt from the bitmap through the normal
                                // placement path.
                                setImageInFrame(childs[i - 1].getBitmap());
                            }

                            // A filled plain slot gets a white background. This applies to tags up
                            // to 36 or from 130, and to tags 82–97 other than slot 3.
                            if (mPicFrameCount <= 36 || mPicFrameCount >= 130
                                    || mPicFrameCount >= 82 && mPicFrameCount <= 97 && i != 3) {
                                frame.setBackgroundColor(Color.WHITE);
                            }
                        }
                    }

                    // For mask frames a non-white colour goes through the border mask layout. For
                    // other frames white is left as the layout already has it.
                    if (mPicFrameCount >= 82 && mPicFrameCount < 130) {
                        if(mBgColor == Color.WHITE){
                            mMainFrameLayout.setBackgroundColor(Color.WHITE);
                        }else{
                            mBorderMaskLayout.setmColor(mBgColor);
                            mBorderMaskLayout.applyColor();
                        }

                    } else {
                        if(mBgColor != Color.WHITE){
                            mMainFrameLayout.setBackgroundColor(mBgColor);
                        }
                    }

                    // A pattern is re-applied only to the border of mask frames.
                    if (isPatternApply && mPicFrameCount >= 82 && mPicFrameCount < 130) {
                        changeBorderForMaskFrame(mBorderWidth);
                    }


                }
            });

            mGridLayout.addView(view);
        }

    }

    /**
     * Clears slots past the number of selected images. If there are as many images as slots,
     * nothing runs.
     */
    private void vacantFrames() {
        for (int i = selectedImages.size()+1; i <= mFrameNumber; i++) {
            int id = getResources().getIdentifier("frame" + i, "id", getPackageName());
            FrameLayout frameLayout = (FrameLayout) findViewById(id);

            if (mPicFrameCount >= 82 && mPicFrameCount < 130 && i == 3) {
                if(mMaskLayout.getChildAt(1) instanceof SandboxView){
                    // The mask slot gets its placeholder back. It is re-armed for click and touch
                    // so an image can be picked into it again.
                    mMaskImageView2.setImageResource(R.color.framebg);

                    mMaskLayout.removeViewAt(1);

                    frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                    mMaskLayout.setOnClickListener(this);
                    mMaskLayout.setOnTouchListener(this);
                }
            } else if (mPicFrameCount > 36 && mPicFrameCount < 82) {
                if (mMaskLayout.getChildAt(1) instanceof SandboxView) {
                    mMaskImageView2.setImageResource(R.color.framebg);

                    mMaskLayout.removeViewAt(1);

                    frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                    mMaskLayout.setOnClickListener(this);
                    mMaskLayout.setOnTouchListener(this);
                }
            } else {
                if (frameLayout.getChildAt(0) instanceof SandboxView) {
                    frameLayout.removeViewAt(0);

                    frameLayout.setBackgroundColor(getResources().getColor(R.color.framebg));

                }
            }
        }
    }


}
