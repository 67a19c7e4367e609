package com.belrolor.picframes;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;

/**
 * Editing screen for picture frames. It handles clicks, seekbar changes, touches, multiple-image
 * picks and ad callbacks. This part lays out the frame cells whenever the border width changes.
 */
public class FramesActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener
        , ImageCamPickCallback.MultipleImagePick, AdmobAdListener{

    /**
     * Only the shaped-frame branch reads this seekbar's progress directly; the grid layouts use
     * the value passed in.
     */
    private SeekBar mBorderSeekBar;
    /**
     * Cells of the current grid, numbered as in the mLatest* fields. Each case reads only the
     * cells it lists, and those cells must be non-null children of a RelativeLayout for the casts
     * to succeed.
     */
    private FrameLayout mFrameLayout1;
    private FrameLayout mFrameLayout2;
    private FrameLayout mFrameLayout3;
    private FrameLayout mFrameLayout4;
    private FrameLayout mFrameLayout5;
    private FrameLayout mFrameLayout6;
    private FrameLayout mFrameLayout7;
    private FrameLayout mFrameLayout8;
    private FrameLayout mFrameLayout9;
    /**
     * The border value in force when the mLatest* sizes were recorded. It is the baseline used to
     * work out how far each stored size had moved from the even share.
     */
    private int mLastProgress;
    /**
     * Recorded heights of cells 1 to 8, indexed like the frames. They are used only when
     * gridButtonClicked is true and mLatestWidth1 is non-zero.
     */
    private int mLatestHeight1;
    private int mLatestHeight2;
    private int mLatestHeight3;
    private int mLatestHeight4;
    private int mLatestHeight5;
    private int mLatestHeight6;
    private int mLatestHeight7;
    private int mLatestHeight8;
    /**
     * Recorded widths of cells 1 to 8. A zero in mLatestWidth1 is read as "nothing recorded" for
     * all of them.
     */
    private int mLatestWidth1;
    private int mLatestWidth2;
    private int mLatestWidth3;
    private int mLatestWidth4;
    private int mLatestWidth5;
    private int mLatestWidth6;
    private int mLatestWidth7;
    private int mLatestWidth8;
    /**
     * The layout-params width and height of this view are the total area that every grid split
     * divides up.
     */
    private RelativeLayout mMainFrameLayout;
    /**
     * Centred inside a FrameLayout, as the cast in the shaped-frame branch requires.
     */
    private MaskFrameLayout mMaskLayout;
    /**
     * Layout selector. It decides which cells are sized, which margins are zero and whether the
     * mask path is taken.
     */
    private int mPicFrameCount;
    /**
     * Picks the mask's base side: width when true, height when false.
     */
    private boolean mVerticalRatioApplied;
    /**
     * When false, every border change resets sized cells to the even share. When true, stored
     * manual sizes are carried over.
     */
    boolean gridButtonClicked;
    /**
     * Read in this method only by the layouts with nine cells; there is no matching height field.
     */
    private int mLatestWidth9;

    /**
     * Applies a border of `progress` pixels to the layout chosen by mPicFrameCount. It sets
     * margins on each cell and, for cells with a fixed size, recomputes the width or height so
     * that the cells plus the gaps still span the main frame. When gridButtonClicked is true and
     * sizes have been recorded, manual resizes carry over; otherwise, sizes reset to the even
     * share. Cells that are not given a width or height here keep whatever their params already
     * hold.
     */
    private void AddBorder(int progress) {

        // The progress value is used directly as a pixel count, both for margins and for the space
        // subtracted for gaps, so one unit on the seekbar is one pixel of border.
        final int progressLimit = progress;
        // Width and height come from the main frame's layout params, not its measured size, so
        // they must already hold pixel values. If they held MATCH_PARENT or WRAP_CONTENT, they
        // would read as -1 or -2, and every share below would come out negative.
        int width = mMainFrameLayout.getLayoutParams().width;
        int height = mMainFrameLayout.getLayoutParams().height;

        // Each value selects one layout. Values 1 to 36 and 130 to 145 are grids of RelativeLayout
        // cells, 37 to 45 and 55 to 77 use the centred mask, and 82 to 129 are handled in the
        // default branch.
        switch (mPicFrameCount) {

            case 1: {
                RelativeLayout.LayoutParams main1params = (RelativeLayout.LayoutParams) mFrameLayout1.getLayoutParams();
                // The single cell gets the border on all four sides and keeps its own size.
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                break;
            }
            case 2: {
                // Two cells side by side: only frame 1 is sized, so frame 2 keeps whatever width
                // its params define.
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();

                if (gridButtonClicked) {
                    // A zero in mLatestWidth1 means no sizes have been recorded yet, so every cell
                    // falls back to the plain even share. The other layouts test this same field
                    // before they read any mLatest* value.
                    if (mLatestWidth1 == 0) {
                        // n cells with a border on both outer edges and between each pair need n+1
                        // gaps, hence progress*3 for two cells. At width 1000 and progress 10 this
                        // gives (1000-30)/2 = 485, and 485*2 + 3*10 = 1000. Integer division drops
                        // any odd pixel, so a width of 1001 still gives 485.
                        main1params.width = (width - progressLimit * 3) / 2;
                    } else {
                        // When the user has resized frames, this keeps their resize across a
                        // border change. The frame gets the new even share plus however far its
                        // stored width had moved from the even share at mLastProgress. With width
                        // 1000, mLastProgress 10 and mLatestWidth1 585, the old share is
                        // (1000-30)/2 = 485, so the offset is +100. At progress 20 the share is
                        // (1000-60)/2 = 470, and the frame becomes 570. Every "else" branch below
                        // uses this same pattern, each with its own divisor and gap count.
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                    }
                } else {
                    // The border must stay below a third of the width here. At 1000 wide, a
                    // progress of 400 gives (1000-1200)/2 = -100. A result of exactly -1 or -2
                    // would be read by the layout as MATCH_PARENT or WRAP_CONTENT instead of a
                    // size.
                    main1params.width = (width - progressLimit * 3) / 2;
                }
                // Frame 1 has no right margin, so the gap between the two frames is frame 2's left
                // margin alone. The three horizontal margins then add up to the progress*3 taken
                // off the width. The zero sides in later layouts follow the same rule, so that no
                // shared edge gets the border twice.
                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                // Changing fields on a params object does not by itself re-lay out the view.
                // setLayoutParams applies the values and requests a new layout, so every cell
                // whose params changed needs this call.
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                // The third argument differs from call to call. Later layouts pass the same frame
                // more than once with different numbers.
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                break;
            }
            // The same split as case 2, turned on its side. Frame 1's height is halved, and frame
            // 1 gives up its bottom margin instead of its right one.
            case 3: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();

                if(gridButtonClicked){
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 2;
                    } else {
                        // Frame 1's manual height carries over a border change. At height 1200
                        // with mLastProgress 10, the old share is 585, so a stored 700 is +115. At
                        // progress 0 the share is 600, and frame 1 becomes 715.
                        main1params.height = (height - progressLimit * 3) / 2
                                + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                    }
                }else {
                    main1params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Three cells across. Frames 1 and 2 each get a third of the width after four gaps,
            // and frame 3 keeps its own width. At width 1000 and progress 10 each sized cell is
            // (1000-40)/3 = 320.
            case 4: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                // Frames 1 and 2 drop their right margins. Together with frame 3's two sides, the
                // row then carries exactly the four gaps subtracted above.
                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                    } else {
                        // Each frame keeps its own offset, taken from its own stored width.
                        // Resizing frame 1 therefore does not shift frame 2's share.
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                }
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                break;
            }
            // Frame 1 is sized in both directions, half the width and half the height. Frames 2
            // and 3 get margins only. A 1000 by 1000 main frame at progress 10 gives a 485 by 485
            // frame 1.
            case 5: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Frame 1's width and frame 2's height are halved; frame 3 gets margins only.
            case 6: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        // Frame 2's height offset comes from its own stored height,
                        // mLatestHeight2, because frame 2 is the cell sized vertically here.
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 10);
                break;
            }
            // Sizes are the same as in case 5, but frame 1 keeps all four margins, while frames 2
            // and 3 each drop one side.
            case 7: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Four cells. Frame 1 is halved both ways and frame 2 is halved in height; frames 3
            // and 4 get margins only. Frame 4 has no left and no top margin.
            case 8: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Heights are split into thirds after four gaps, and frame 2's width into halves. At
            // height 1200 and progress 10 the third is (1200-40)/3 = 386, with the fraction
            // dropped.
            case 9: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                break;
            }
            // Widths of frames 1 and 3 are thirds after four gaps, and frame 1's height is a half
            // after three. At 1000 by 1000 and progress 10, frame 1 is 320 wide and 485 tall.
            case 10: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 3) / 2;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                break;
            }
            // Frame 1 is half the width and a third of the height. Frame 3 also takes a third of
            // the height; frames 2 and 4 get margins only.
            case 11: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                break;
            }
            // Frames 1 and 2 take thirds of the width, and frame 3 takes half the height. Frame 4
            // has no left or top margin.
            case 12: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 3) / 2 + (mLatestHeight3 - (height - mLastProgress * 3) / 2);

                    }
                } else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                break;
            }
            // Like case 11, but frame 2 rather than frame 3 takes the second third of the height.
            case 13: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                break;
            }
            // Frame 1 is half the width, and frames 2 and 3 each take a third of the height.
            // Frames 3 and 4 both have no left or top margin.
            case 14: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                break;
            }
            // Frame 1 takes half the height, and frames 2 and 3 take thirds of the width. Frames 3
            // and 4 have no left or top margin.
            case 15: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                break;
            }
            // The sizes are the same as in case 15. Only the margins and adjustor calls differ:
            // here frames 2 to 4 have a zero bottom margin.
            case 16: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main3params.setMargins(0, progressLimit, progressLimit, 0);
                main4params.setMargins(0, progressLimit, progressLimit, 0);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout2, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                break;
            }
            // Four cells across. Frames 1 to 3 take quarters after five gaps, and frame 4 keeps
            // its own width. At width 1000 and progress 10 each quarter is (1000-50)/4 = 237, with
            // the half pixel dropped. The three sized cells and five gaps use 761 pixels, leaving
            // 239.
            case 17: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 5) / 4;
                        main2params.width = (width - progressLimit * 5) / 4;
                        main3params.width = (width - progressLimit * 5) / 4;
                    } else {
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                    }

                } else {
                    main1params.width = (width - progressLimit * 5) / 4;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main3params.width = (width - progressLimit * 5) / 4;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 3);
                break;
            }
            // Frames 1 and 2 take thirds of the height, and frame 3 takes half the width.
            case 18: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 3) / 2;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 3) / 2 + (mLatestWidth3 - (width - mLastProgress * 3) / 2);
                    }

                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 3) / 2;
                }
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                setAdjustorParams(mFrameLayout3, progressLimit, 1);
                break;
            }
            // In the even split, frame 1 takes half the height and frames 2 and 3 take thirds of
            // the width. Frame 4 has only a bottom margin.
            case 19: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 3) / 2 + (mLatestWidth3 - (width - mLastProgress * 3) / 2);
                    }

                } else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }
                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, 0, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                break;
            }
            // Seven cells. Frames 1 and 2 take a third after three gaps, 323 at width 1000 and
            // progress 10. Frames 4 and 6 take a third after four gaps, 320. Frames 3, 5 and 7 get
            // margins only.
            case 20: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();


                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 3) / 3;
                        main1params.height = (height - progressLimit * 3) / 3;
                        main2params.width = (width - progressLimit * 3) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main6params.width = (width - progressLimit * 4) / 3;
                    }else {
                        main1params.width = (width - progressLimit * 3) / 3 + (mLatestWidth1 - (width - mLastProgress * 3) / 3);
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);
                        main2params.width = (width - progressLimit * 3) / 3 + (mLatestWidth2 - (width - mLastProgress * 3) / 3);

                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 3) / 3;
                    main1params.height = (height - progressLimit * 3) / 3;
                    main2params.width = (width - progressLimit * 3) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout4, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            // Frames 1 and 5 take thirds of the height, and frames 2 and 3 take thirds of the
            // width. Frame 4 is neither sized nor given margins in this layout.
            case 21: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                    }
                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main3params.setMargins(progressLimit, 0, progressLimit, 0);
                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout5.setLayoutParams(main5params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                break;
            }
            // Frame 1 is a third both ways, frames 2 and 4 are a third wide, and frame 5 is a
            // third tall. Frames 3 and 6 get margins only.
            case 22: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);

                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 11);

                break;
            }
            // Six cells. All widths are thirds after four gaps, while heights are thirds after
            // three gaps. Frame 3 is the only cell with a doubled share.
            case 23: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 3) / 3;
                        main1params.width = (width - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                        // Frame 3 spans two of the three height shares. At height 1000 and
                        // progress 10, frame 1 gets (1000-30)/3 = 323 and frame 3 gets 646.
                        main3params.height = (int) (main1params.height * 2);
                        main4params.width = (width - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 3) / 3;
                        main6params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                        // The doubled height is offset from twice the old share, with the division
                        // done before the doubling. With mLastProgress 10 and mLatestHeight3 700,
                        // the offset is 700 - 646 = 54.
                        main3params.height = (int) ((height - progressLimit * 3) / 3 * 2) + (mLatestHeight3 - (int) ((height - mLastProgress * 3) / 3 * 2));

                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);

                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 3) / 3 + (mLatestHeight5 - (height - mLastProgress * 3) / 3);

                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);

                    }

                } else {
                    main1params.height = (height - progressLimit * 3) / 3;
                    main1params.width = (width - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                    main3params.height = (int) (main1params.height * 2);
                    main4params.width = (width - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 3) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, 0, progressLimit);
                main4params.setMargins(0, 0, 0, progressLimit);
                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);

                break;
            }
            // Frame 4 is not touched in this layout; frames 2, 5 and 6 get margins only.
            case 24: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        // Frame 1 takes 0.66 of the width left after three gaps, and the cast
                        // truncates. At width 1000 and progress 10 that is 970 * 0.66 = 640.2,
                        // giving 640. This is slightly less than an exact two thirds, which would
                        // be 646.
                        main1params.width = (int) (((width - progressLimit * 3) * 0.66f));
                        main3params.height = (height - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;

                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        // The offset is measured against the same 0.66 share at the old progress.
                        // A stored width of 700 at mLastProgress 10 is 60 above 640, so at
                        // progress 0 frame 1 becomes 660 + 60 = 720.
                        main1params.width = (int) (((width - progressLimit * 3) * 0.66f)) + (mLatestWidth1 - (int) (((width - mLastProgress * 3) * 0.66f)));
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }


                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main1params.width = (int) (((width - progressLimit * 3) * 0.66f));
                    main3params.height = (height - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, 0);
                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main6params.setMargins(0, progressLimit, 0, progressLimit);


                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);

                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);


                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);

                break;
            }
            // Frame 3 is a third both ways, frame 1 a third tall and frame 2 a third wide. Frame 6
            // is not touched in this layout.
            case 25: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();

                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                        main3params.width = (width - progressLimit * 4) / 3;
                    } else {
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                    }

                } else {
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main3params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, 0, progressLimit, 0);
                main4params.setMargins(0, 0, progressLimit, 0);
                main5params.setMargins(0, progressLimit, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout4.setLayoutParams(main4params);

                setAdjustorParams(mFrameLayout2, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);

                break;
            }
            // Frames 1 and 2 are half wide and a third tall, and frame 3 is half wide. Frames 4 to
            // 6 get margins only.
            case 26: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();


                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 4) / 3;

                        main2params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;

                        main3params.width = (width - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);

                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.width = (width - progressLimit * 3) / 2 + (mLatestWidth3 - (width - mLastProgress * 3) / 2);

                    }

                } else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 4) / 3;

                    main2params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;

                    main3params.width = (width - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);

                break;
            }
            // Frames 1 and 2 are a third wide and half tall, and frame 3 is half tall. Frames 4 to
            // 6 get margins only.
            case 27: {

                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();

                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();


                if (gridButtonClicked) {
                    if (mLatestWidth1 == 0) {
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 3) / 2;

                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 3) / 2;

                        main3params.height = (height - progressLimit * 3) / 2;
                    } else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);

                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                        main3params.height = (height - progressLimit * 3) / 2 + (mLatestHeight3 - (height - mLastProgress * 3) / 2);

                    }

                } else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 3) / 2;

                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 3) / 2;

                    main3params.height = (height - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, 0, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);

                break;
            }
            // This layout does not check gridButtonClicked, so any stored resize is replaced by
            // the even third, and it makes no setAdjustorParams call.
            case 28: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                main1params.height = (height - progressLimit * 4) / 3;
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                main2params.height = (height - progressLimit * 4) / 3;

                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout2.setLayoutParams(main2params);


                break;
            }
            // This layout also ignores gridButtonClicked: frames 1 to 5 are always reset to thirds
            // on every border change, and no adjustor is called.
            case 29: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main1params.height = (height - progressLimit * 4) / 3;
                main1params.width = (width - progressLimit * 4) / 3;

                main2params.setMargins(progressLimit, 0, progressLimit, 0);
                main2params.height = (height - progressLimit * 4) / 3;

                main3params.height = (height - progressLimit * 4) / 3;
                main3params.width = (width - progressLimit * 4) / 3;

                main4params.setMargins(progressLimit, 0, progressLimit, 0);
                main4params.height = (height - progressLimit * 4) / 3;

                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main5params.width = (width - progressLimit * 4) / 3;

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);


                break;
            }
            // Every sized cell is reset to a third on each border change, regardless of
            // gridButtonClicked. Frame 3 is sized but its margins are left as they were.
            case 30: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main1params.height = (height - progressLimit * 4) / 3;
                main1params.width = (width - progressLimit * 4) / 3;

                main2params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.height = (height - progressLimit * 4) / 3;
                main2params.width = (width - progressLimit * 4) / 3;

                main3params.height = (height - progressLimit * 4) / 3;
                main3params.width = (width - progressLimit * 4) / 3;

                main4params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.width = (width - progressLimit * 4) / 3;

                main5params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main5params.width = (width - progressLimit * 4) / 3;

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);


                break;
            }
            // Frames 1 and 3 take quarters of the height after five gaps, and frame 5 takes a
            // half. Frames 1 and 2 take halves of the width. At height 1000 and progress 10 these
            // are 237 and 485.
            case 31: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 5) / 4;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 3) / 2;
                        main3params.height = (height - progressLimit * 5) / 4;
                        main5params.height = (height - progressLimit * 3) / 2;
                    }else {
                        main1params.height = (height - progressLimit * 5) / 4 + (mLatestHeight1 - (height - mLastProgress * 5) / 4);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                        main5params.height = (height - progressLimit * 3) / 2 + (mLatestHeight5 - (height - mLastProgress * 3) / 2);
                    }
                }else {
                    main1params.height = (height - progressLimit * 5) / 4;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main3params.height = (height - progressLimit * 5) / 4;
                    main5params.height = (height - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main2params.setMargins(progressLimit, 0, 0, 0);
                main3params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main4params.setMargins(progressLimit, 0, 0, progressLimit);
                main5params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main6params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                setAdjustorParams(mFrameLayout3, progressLimit, 12);

                break;
            }
            // Frame 1 is halved both ways and frame 2 in height. Frames 3 and 5 take quarters of
            // the width, at 237 when the width is 1000 and the progress 10.
            case 32: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 3) / 2;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 3) / 2;
                        main3params.width = (width - progressLimit * 5) / 4;
                        main5params.width = (width - progressLimit * 5) / 4;
                    }else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main5params.width = (width - progressLimit * 5) / 4 + (mLatestWidth5 - (width - mLastProgress * 5) / 4);
                    }
                }else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main5params.width = (width - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout3, progressLimit, 1);
                setAdjustorParams(mFrameLayout4, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);

                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Frames 1 and 2 take half the width, frame 1 also half the height, and frames 3 and 5
            // take quarters of the height.
            case 33: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 3) / 2;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.width = (width - progressLimit * 3) / 2;
                        main3params.height = (height - progressLimit * 5) / 4;
                        main5params.height = (height - progressLimit * 5) / 4;
                    }else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                        main5params.height = (height - progressLimit * 5) / 4 + (mLatestHeight5 - (height - mLastProgress * 5) / 4);
                    }
                }else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main3params.height = (height - progressLimit * 5) / 4;
                    main5params.height = (height - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);
                break;
            }
            // The sizes are the same as in case 32. Frames 3 to 6 here have a zero bottom margin
            // instead of a zero top margin.
            case 34: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 3) / 2;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 3) / 2;
                        main3params.width = (width - progressLimit * 5) / 4;
                        main5params.width = (width - progressLimit * 5) / 4;
                    }else {
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);
                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main5params.width = (width - progressLimit * 5) / 4 + (mLatestWidth5 - (width - mLastProgress * 5) / 4);
                    }
                }else {
                    main1params.height = (height - progressLimit * 3) / 2;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main5params.width = (width - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main4params.setMargins(0, progressLimit, progressLimit, 0);
                main5params.setMargins(0, progressLimit, progressLimit, 0);
                main6params.setMargins(0, progressLimit, progressLimit, 0);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);

                setAdjustorParams(mFrameLayout3, progressLimit, 1);
                setAdjustorParams(mFrameLayout4, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                break;
            }
            // Nine cells. Heights are quarters after five gaps, and widths are halves or thirds
            // depending on the cell. Frames 7 and 9 are given no size.
            case 35: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 5) / 4;
                        main1params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 5) / 4;
                        main3params.width = (width - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 5) / 4;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 5) / 4;
                        main6params.width = (width - progressLimit * 4) / 3;
                        main8params.height = (height - progressLimit * 5) / 4;
                        main8params.width = (width - progressLimit * 3) / 2;

                    }else {
                        main1params.height = (height - progressLimit * 5) / 4 + (mLatestHeight1 - (height - mLastProgress * 5) / 4);
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 5) / 4 + (mLatestHeight2 - (height - mLastProgress * 5) / 4);
                        main3params.width = (width - progressLimit * 4) / 3 + (mLatestWidth3 - (width - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 5) / 4 + (mLatestHeight4 - (height - mLastProgress * 5) / 4);
                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 5) / 4 + (mLatestHeight6 - (height - mLastProgress * 5) / 4);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main8params.height = (height - progressLimit * 5) / 4 + (mLatestHeight8 - (height - mLastProgress * 5) / 4);
                        main8params.width = (width - progressLimit * 3) / 2 + (mLatestWidth8 - (width - mLastProgress * 3) / 2);
                    }
                }else {
                    main1params.height = (height - progressLimit * 5) / 4;
                    main1params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 5) / 4;
                    main3params.width = (width - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 5) / 4;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 5) / 4;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main8params.height = (height - progressLimit * 5) / 4;
                    main8params.width = (width - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, 0);
                main3params.setMargins(progressLimit, 0, progressLimit, 0);
                main4params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main6params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main7params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                main8params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main9params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);
                setAdjustorParams(mFrameLayout8, progressLimit, 4);

                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                setAdjustorParams(mFrameLayout6, progressLimit, 12);
                setAdjustorParams(mFrameLayout5, progressLimit, 14);
                break;
            }
            case 36: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                main1params.height = (height - progressLimit * 4) / 3;
                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                main2params.height = (height - progressLimit * 4) / 3;

                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);

                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout2.setLayoutParams(main2params);

                break;
            }
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77: {
                // Shaped frames: the border shrinks the centered mask layout
                FrameLayout.LayoutParams mainparams = (FrameLayout.LayoutParams) mMaskLayout.getLayoutParams();
                // The mask's params are cast to FrameLayout.LayoutParams and the outer frame's to
                // RelativeLayout.LayoutParams, so each view must sit in a parent of that type or
                // the cast throws.
                RelativeLayout.LayoutParams mainframeparams = (RelativeLayout.LayoutParams) mFrameLayout1.getLayoutParams();

                // The mask is square. With mVerticalRatioApplied set, its side comes from the main
                // frame's width; otherwise it comes from the height.
                int baseSize = (mVerticalRatioApplied) ? width : height;

                // The mask shrinks by five pixels per seekbar step, using the seekbar's own
                // current value rather than the argument. A base of 1000 at progress 10 gives 950.
                // Width and height take the same value, so the mask stays square.
                mainparams.width = baseSize - (mBorderSeekBar.getProgress() * 5);
                mainparams.height = baseSize - (mBorderSeekBar.getProgress() * 5);
                // Centering places the smaller mask in the middle of its parent, so the lost size
                // shows as equal borders on opposite sides.
                mainparams.gravity = Gravity.CENTER;
                mMaskLayout.setLayoutParams(mainparams);

                // The outer frame is pinned to the full main-frame size on every call; only the
                // mask inside it changes with the border.
                mainframeparams.width = width;
                mainframeparams.height = height;
                mFrameLayout1.setLayoutParams(mainframeparams);
                break;
            }
            // Frames 1, 2 and 7 are sized in both directions. Frames 3 to 6 only take quarters of
            // the height.
            case 130: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 5) / 4;
                        main5params.height = (height - progressLimit * 5) / 4;
                        main6params.height = (height - progressLimit * 5) / 4;
                        main7params.height = (height - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 3) / 2;

                    }else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 5) / 4 + (mLatestHeight2 - (height - mLastProgress * 5) / 4);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 5) / 4 + (mLatestHeight4 - (height - mLastProgress * 5) / 4);
                        main5params.height = (height - progressLimit * 5) / 4 + (mLatestHeight5 - (height - mLastProgress * 5) / 4);
                        main6params.height = (height - progressLimit * 5) / 4 + (mLatestHeight6 - (height - mLastProgress * 5) / 4);
                        main7params.width = (width - progressLimit * 3) / 2 + (mLatestWidth7 - (width - mLastProgress * 3) / 2);
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 5) / 4;
                    main5params.height = (height - progressLimit * 5) / 4;
                    main6params.height = (height - progressLimit * 5) / 4;
                    main7params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout3, progressLimit, 10);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);
                setAdjustorParams(mFrameLayout1, progressLimit, 14);
                setAdjustorParams(mFrameLayout2, progressLimit, 15);
                break;
            }
            // Seven cells, each sized in at least one direction. Frames 1 and 2 take thirds of the
            // width, frames 4 to 7 take halves, and every height is a third.
            case 131: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 3) / 2;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 3) / 2;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.width = (width - progressLimit * 3) / 2;
                        main6params.height = (height - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 3) / 2;
                        main7params.height = (height - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 3) / 2 + (mLatestWidth4 - (width - mLastProgress * 3) / 2);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 3) / 2 + (mLatestWidth5 - (width - mLastProgress * 3) / 2);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 3) / 2 + (mLatestWidth6 - (width - mLastProgress * 3) / 2);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 3) / 2 + (mLatestWidth7 - (width - mLastProgress * 3) / 2);
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 3) / 2;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 3) / 2;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 3) / 2;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 3) / 2;
                    main7params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 3);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            // Seven cells on third-height rows. Frame 7 alone spans the full inner width.
            case 132: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;
                        // Frame 7 takes the whole width inside the two outer gaps: at width 1000
                        // and progress 10 that is 980. It sits beside no other sized cell, so no
                        // divisor is applied.
                        main7params.width = (width - progressLimit * 2);
                        main7params.height = (height - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        // The full-width cell keeps its offset from the old full span. A stored
                        // width of 990 at mLastProgress 10 is 20 over 980, so at progress 5 it
                        // becomes 990 + 20 = 1010.
                        main7params.width = (width - progressLimit * 2) + (mLatestWidth7 - (width - mLastProgress * 2));
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 2);
                    main7params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 3);
                setAdjustorParams(mFrameLayout5, progressLimit, 4);
                setAdjustorParams(mFrameLayout7, progressLimit, 11);
                break;
            }
            // The sizes are the same as in case 132. Frame 7 here keeps its top margin and drops
            // its bottom one.
            case 133: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;
                        main3params.height = (height - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 2);
                        main7params.height = (height - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);
                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 2) + (mLatestWidth7 - (width - mLastProgress * 2));
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 2);
                    main7params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, progressLimit, progressLimit, 0);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout7, progressLimit, 11);
                break;
            }
            // Eight cells on quarter-height rows. Frame 4 spans the full inner width; frames 3 and
            // 8 get margins only.
            case 134: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 5) / 4;
                        main1params.width = (width - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 5) / 4;
                        main4params.width = (width - progressLimit * 2);
                        main5params.height = (height - progressLimit * 5) / 4;
                        main6params.width = (width - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 5) / 4;
                        main7params.width = (width - progressLimit * 4) / 3;

                    }else {
                        main1params.height = (height - progressLimit * 5) / 4 + (mLatestHeight1 - (height - mLastProgress * 5) / 4);
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 5) / 4 + (mLatestHeight4 - (height - mLastProgress * 5) / 4);
                        main4params.width = (width - progressLimit * 2) + (mLatestWidth4 - (width - mLastProgress * 2));
                        main5params.height = (height - progressLimit * 5) / 4 + (mLatestHeight5 - (height - mLastProgress * 5) / 4);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 5) / 4 + (mLatestHeight6 - (height - mLastProgress * 5) / 4);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.height = (height - progressLimit * 5) / 4;
                    main1params.width = (width - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 5) / 4;
                    main4params.width = (width - progressLimit * 2);
                    main5params.height = (height - progressLimit * 5) / 4;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 5) / 4;
                    main7params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout6, progressLimit, 3);
                setAdjustorParams(mFrameLayout7, progressLimit, 4);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);
                break;
            }
            // Eight cells split into thirds. Frames 3 and 8 get margins only, and frame 7 has only
            // a bottom margin.
            case 135: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.width = (width - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, 0, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, 0, progressLimit);
                main8params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout6, progressLimit, 3);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            // Eight cells split into thirds. Frames 3 and 8 get margins only; frame 5 is sized in
            // height alone.
            case 136: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;
                        main2params.width = (width - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.width = (width - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);
                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                    }
                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, 0, progressLimit);
                main3params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout7, progressLimit, 3);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            // Eight cells. Frames 4 and 5 take halves of the width, while the other sized cells
            // take thirds, so the rows do not all share one divisor.
            case 137: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;

                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;

                        main3params.height = (height - progressLimit * 4) / 3;
                        main4params.width = (width - progressLimit * 3) / 2;
                        main4params.height = (height - progressLimit * 4) / 3;

                        main5params.width = (width - progressLimit * 3) / 2;
                        main5params.height = (height - progressLimit * 4) / 3;

                        main6params.width = (width - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;
                        main7params.height = (height - progressLimit * 4) / 3;
                        main7params.width = (width - progressLimit * 4) / 3;
                        main8params.height = (height - progressLimit * 4) / 3;
                        main8params.width = (width - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);

                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);

                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);
                        main4params.width = (width - progressLimit * 3) / 2 + (mLatestWidth4 - (width - mLastProgress * 3) / 2);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);

                        main5params.width = (width - progressLimit * 3) / 2 + (mLatestWidth5 - (width - mLastProgress * 3) / 2);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);

                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main7params.height = (height - progressLimit * 4) / 3 + (mLatestHeight7 - (height - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                        main8params.height = (height - progressLimit * 4) / 3 + (mLatestHeight8 - (height - mLastProgress * 4) / 3);
                        main8params.width = (width - progressLimit * 4) / 3 + (mLatestWidth8 - (width - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 3) / 2;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 3) / 2;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 4) / 3;
                    main8params.height = (height - progressLimit * 4) / 3;
                    main8params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, 0);
                main5params.setMargins(0, 0, progressLimit, 0);
                main6params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main7params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main8params.setMargins(0, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 3);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout6, progressLimit, 4);
                setAdjustorParams(mFrameLayout7, progressLimit, 5);
                break;
            }
            // Eight cells. Widths are quarters after five gaps; heights are thirds after three
            // gaps, doubled for frames 3 and 7. At 1000 by 1000 and progress 10 that gives widths
            // of 237 and heights of 323 or 646.
            case 138: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.height = (height - progressLimit * 3) / 3;
                        main1params.width = (width - progressLimit * 5) / 4;
                        main2params.width = (width - progressLimit * 5) / 4;
                        main3params.width = (width - progressLimit * 5) / 4;
                        main3params.height = (int) ((height - progressLimit * 3) / 3 * 2);
                        main4params.width = (width - progressLimit * 5) / 4;
                        main5params.width = (width - progressLimit * 5) / 4;
                        main5params.height = (height - progressLimit * 3) / 3;
                        main6params.width = (width - progressLimit * 5) / 4;
                        main7params.width = (width - progressLimit * 5) / 4;
                        main7params.height = (int) ((height - progressLimit * 3) / 3 * 2);
                        main8params.width = (width - progressLimit * 5) / 4;

                    }else {
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main3params.height = (int) ((height - progressLimit * 3) / 3 * 2) + (mLatestHeight3 - (int) ((height - mLastProgress * 3) / 3 * 2));
                        main4params.width = (width - progressLimit * 5) / 4 + (mLatestWidth4 - (width - mLastProgress * 5) / 4);
                        main5params.width = (width - progressLimit * 5) / 4 + (mLatestWidth5 - (width - mLastProgress * 5) / 4);
                        main5params.height = (height - progressLimit * 3) / 3 + (mLatestHeight5 - (height - mLastProgress * 3) / 3);
                        main6params.width = (width - progressLimit * 5) / 4 + (mLatestWidth6 - (width - mLastProgress * 5) / 4);
                        main7params.width = (width - progressLimit * 5) / 4 + (mLatestWidth7 - (width - mLastProgress * 5) / 4);
                        main7params.height = (int) ((height - progressLimit * 3) / 3 * 2) + (mLatestHeight7 - (int) ((height - mLastProgress * 3) / 3 * 2));
                        main8params.width = (width - progressLimit * 5) / 4 + (mLatestWidth8 - (width - mLastProgress * 5) / 4);
                    }

                }else {
                    main1params.height = (height - progressLimit * 3) / 3;
                    main1params.width = (width - progressLimit * 5) / 4;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main3params.height = (int) ((height - progressLimit * 3) / 3 * 2);
                    main4params.width = (width - progressLimit * 5) / 4;
                    main5params.width = (width - progressLimit * 5) / 4;
                    main5params.height = (height - progressLimit * 3) / 3;
                    main6params.width = (width - progressLimit * 5) / 4;
                    main7params.width = (width - progressLimit * 5) / 4;
                    main7params.height = (int) ((height - progressLimit * 3) / 3 * 2);
                    main8params.width = (width - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, 0, progressLimit);
                main4params.setMargins(0, 0, 0, progressLimit);
                main5params.setMargins(progressLimit, progressLimit, 0, progressLimit);
                main6params.setMargins(progressLimit, 0, 0, progressLimit);
                main7params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main8params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout3, progressLimit, 2);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);
                setAdjustorParams(mFrameLayout3, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 12);
                setAdjustorParams(mFrameLayout7, progressLimit, 14);
                break;
            }
            // Frames 1 to 3 take quarters of the width and halves of the height; frames 4 to 8 get
            // margins only.
            case 139: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 5) / 4;
                        main1params.height = (height - progressLimit * 3) / 2;

                        main2params.width = (width - progressLimit * 5) / 4;
                        main2params.height = (height - progressLimit * 3) / 2;

                        main3params.width = (width - progressLimit * 5) / 4;
                        main3params.height = (height - progressLimit * 3) / 2;

                    }else {
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);

                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);

                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main3params.height = (height - progressLimit * 3) / 2 + (mLatestHeight3 - (height - mLastProgress * 3) / 2);
                    }

                }else {
                    main1params.width = (width - progressLimit * 5) / 4;
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main2params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main3params.height = (height - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 3);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Frames 1 to 3 take halves of the width and quarters of the height; frames 4 to 8 get
            // margins only.
            case 140: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 3) / 2;
                        main1params.height = (height - progressLimit * 5) / 4;

                        main2params.width = (width - progressLimit * 3) / 2;
                        main2params.height = (height - progressLimit * 5) / 4;

                        main3params.width = (width - progressLimit * 3) / 2;
                        main3params.height = (height - progressLimit * 5) / 4;

                    }else {
                        main1params.width = (width - progressLimit * 3) / 2 + (mLatestWidth1 - (width - mLastProgress * 3) / 2);
                        main1params.height = (height - progressLimit * 5) / 4 + (mLatestHeight1 - (height - mLastProgress * 5) / 4);

                        main2params.width = (width - progressLimit * 3) / 2 + (mLatestWidth2 - (width - mLastProgress * 3) / 2);
                        main2params.height = (height - progressLimit * 5) / 4 + (mLatestHeight2 - (height - mLastProgress * 5) / 4);

                        main3params.width = (width - progressLimit * 3) / 2 + (mLatestWidth3 - (width - mLastProgress * 3) / 2);
                        main3params.height = (height - progressLimit * 5) / 4 + (mLatestHeight3 - (height - mLastProgress * 5) / 4);
                    }

                }else {
                    main1params.width = (width - progressLimit * 3) / 2;
                    main1params.height = (height - progressLimit * 5) / 4;
                    main2params.width = (width - progressLimit * 3) / 2;
                    main2params.height = (height - progressLimit * 5) / 4;
                    main3params.width = (width - progressLimit * 3) / 2;
                    main3params.height = (height - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 11);
                setAdjustorParams(mFrameLayout3, progressLimit, 12);
                break;
            }
            // Nine cells in thirds. Frames 7 to 9 get margins only.
            case 141: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 4) / 3;
                        main1params.height = (height - progressLimit * 4) / 3;

                        main2params.width = (width - progressLimit * 4) / 3;
                        main2params.height = (height - progressLimit * 4) / 3;

                        main3params.height = (height - progressLimit * 4) / 3;

                        main4params.width = (width - progressLimit * 4) / 3;
                        main4params.height = (height - progressLimit * 4) / 3;
                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;

                    }else {
                        main1params.width = (width - progressLimit * 4) / 3 + (mLatestWidth1 - (width - mLastProgress * 4) / 3);
                        main1params.height = (height - progressLimit * 4) / 3 + (mLatestHeight1 - (height - mLastProgress * 4) / 3);

                        main2params.width = (width - progressLimit * 4) / 3 + (mLatestWidth2 - (width - mLastProgress * 4) / 3);
                        main2params.height = (height - progressLimit * 4) / 3 + (mLatestHeight2 - (height - mLastProgress * 4) / 3);

                        main3params.height = (height - progressLimit * 4) / 3 + (mLatestHeight3 - (height - mLastProgress * 4) / 3);

                        main4params.width = (width - progressLimit * 4) / 3 + (mLatestWidth4 - (width - mLastProgress * 4) / 3);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);

                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                    }

                }else {
                    main1params.width = (width - progressLimit * 4) / 3;
                    main1params.height = (height - progressLimit * 4) / 3;
                    main2params.width = (width - progressLimit * 4) / 3;
                    main2params.height = (height - progressLimit * 4) / 3;
                    main3params.height = (height - progressLimit * 4) / 3;
                    main4params.width = (width - progressLimit * 4) / 3;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                main9params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                break;
            }
            case 142: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        // Widths here are fifths after six gaps: (1000-60)/5 = 188 at progress 10.
                        main1params.width = (width - progressLimit * 6) / 5;
                        main1params.height = (height - progressLimit * 3) / 2;

                        main2params.width = (width - progressLimit * 6) / 5;
                        main2params.height = (height - progressLimit * 3) / 2;

                        main3params.width = (width - progressLimit * 6) / 5;
                        main3params.height = (height - progressLimit * 3) / 2;

                        main9params.width = (width - progressLimit * 6) / 5;

                    }else {
                        main1params.width = (width - progressLimit * 6) / 5 + (mLatestWidth1 - (width - mLastProgress * 6) / 5);
                        main1params.height = (height - progressLimit * 3) / 2 + (mLatestHeight1 - (height - mLastProgress * 3) / 2);

                        main2params.width = (width - progressLimit * 6) / 5 + (mLatestWidth2 - (width - mLastProgress * 6) / 5);
                        main2params.height = (height - progressLimit * 3) / 2 + (mLatestHeight2 - (height - mLastProgress * 3) / 2);

                        main3params.width = (width - progressLimit * 6) / 5 + (mLatestWidth3 - (width - mLastProgress * 6) / 5);
                        main3params.height = (height - progressLimit * 3) / 2 + (mLatestHeight3 - (height - mLastProgress * 3) / 2);

                        main9params.width = (width - progressLimit * 6) / 5 + (mLatestWidth9 - (width - mLastProgress * 6) / 5);
                    }

                }else {
                    main1params.width = (width - progressLimit * 6) / 5;
                    main1params.height = (height - progressLimit * 3) / 2;
                    main2params.width = (width - progressLimit * 6) / 5;
                    main2params.height = (height - progressLimit * 3) / 2;
                    main3params.width = (width - progressLimit * 6) / 5;
                    main3params.height = (height - progressLimit * 3) / 2;
                    main9params.width = (width - progressLimit * 6) / 5;
                }

                // Frames 1 to 8 all start at zero left margin; frame 9 alone carries the border on
                // all four sides.
                main1params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                main9params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout9, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 2);
                setAdjustorParams(mFrameLayout2, progressLimit, 3);
                setAdjustorParams(mFrameLayout3, progressLimit, 4);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                break;
            }
            // Frames 1 to 4 take quarters of the width with thirds of the height after three gaps.
            // Frames 5 and 6 take thirds after four gaps, and frame 8 takes half the width.
            case 143: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 5) / 4;
                        main1params.height = (height - progressLimit * 3) / 3;

                        main2params.width = (width - progressLimit * 5) / 4;
                        main2params.height = (height - progressLimit * 3) / 3;

                        main3params.width = (width - progressLimit * 5) / 4;
                        main3params.height = (height - progressLimit * 3) / 3;

                        main4params.width = (width - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 3) / 3;

                        main5params.width = (width - progressLimit * 4) / 3;
                        main5params.height = (height - progressLimit * 4) / 3;

                        main6params.width = (width - progressLimit * 4) / 3;
                        main6params.height = (height - progressLimit * 4) / 3;

                        main8params.width = (width - progressLimit * 3) / 2;


                    }else {
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);

                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main2params.height = (height - progressLimit * 3) / 3 + (mLatestHeight2 - (height - mLastProgress * 3) / 3);

                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main3params.height = (height - progressLimit * 3) / 3 + (mLatestHeight3 - (height - mLastProgress * 3) / 3);

                        main4params.width = (width - progressLimit * 5) / 4 + (mLatestWidth4 - (width - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 3) / 3 + (mLatestHeight4 - (height - mLastProgress * 3) / 3);

                        main5params.width = (width - progressLimit * 4) / 3 + (mLatestWidth5 - (width - mLastProgress * 4) / 3);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 4) / 3 + (mLatestWidth6 - (width - mLastProgress * 4) / 3);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main8params.width = (width - progressLimit * 3) / 2 + (mLatestWidth8 - (width - mLastProgress * 3) / 2);

                    }

                }else {
                    main1params.width = (width - progressLimit * 5) / 4;
                    main1params.height = (height - progressLimit * 3) / 3;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main2params.height = (height - progressLimit * 3) / 3;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main3params.height = (height - progressLimit * 3) / 3;
                    main4params.width = (width - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 3) / 3;
                    main5params.width = (width - progressLimit * 4) / 3;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 4) / 3;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main8params.width = (width - progressLimit * 3) / 2;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, 0, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main8params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main9params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout6, progressLimit, 11);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 3);
                setAdjustorParams(mFrameLayout5, progressLimit, 4);
                setAdjustorParams(mFrameLayout6, progressLimit, 5);
                setAdjustorParams(mFrameLayout8, progressLimit, 6);
                break;
            }
            // Frames 1 to 4 take quarters of the width, and frames 5 and 6 take halves. Frames 7
            // to 9 take thirds of the width only.
            case 144: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 5) / 4;
                        main1params.height = (height - progressLimit * 3) / 3;

                        main2params.width = (width - progressLimit * 5) / 4;
                        main2params.height = (height - progressLimit * 3) / 3;

                        main3params.width = (width - progressLimit * 5) / 4;
                        main3params.height = (height - progressLimit * 3) / 3;

                        main4params.width = (width - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 3) / 3;

                        main5params.width = (width - progressLimit * 3) / 2;
                        main5params.height = (height - progressLimit * 4) / 3;

                        main6params.width = (width - progressLimit * 3) / 2;
                        main6params.height = (height - progressLimit * 4) / 3;

                        main7params.width = (width - progressLimit * 4) / 3;
                        main8params.width = (width - progressLimit * 4) / 3;
                        main9params.width = (width - progressLimit * 4) / 3;


                    }else {
                        main1params.width = (width - progressLimit * 5) / 4 + (mLatestWidth1 - (width - mLastProgress * 5) / 4);
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);

                        main2params.width = (width - progressLimit * 5) / 4 + (mLatestWidth2 - (width - mLastProgress * 5) / 4);
                        main2params.height = (height - progressLimit * 3) / 3 + (mLatestHeight2 - (height - mLastProgress * 3) / 3);

                        main3params.width = (width - progressLimit * 5) / 4 + (mLatestWidth3 - (width - mLastProgress * 5) / 4);
                        main3params.height = (height - progressLimit * 3) / 3 + (mLatestHeight3 - (height - mLastProgress * 3) / 3);

                        main4params.width = (width - progressLimit * 5) / 4 + (mLatestWidth4 - (width - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 3) / 3 + (mLatestHeight4 - (height - mLastProgress * 3) / 3);

                        main5params.width = (width - progressLimit * 3) / 2 + (mLatestWidth5 - (width - mLastProgress * 3) / 2);
                        main5params.height = (height - progressLimit * 4) / 3 + (mLatestHeight5 - (height - mLastProgress * 4) / 3);
                        main6params.width = (width - progressLimit * 3) / 2 + (mLatestWidth6 - (width - mLastProgress * 3) / 2);
                        main6params.height = (height - progressLimit * 4) / 3 + (mLatestHeight6 - (height - mLastProgress * 4) / 3);
                        main7params.width = (width - progressLimit * 4) / 3 + (mLatestWidth7 - (width - mLastProgress * 4) / 3);
                        main8params.width = (width - progressLimit * 4) / 3 + (mLatestWidth8 - (width - mLastProgress * 4) / 3);
                        main9params.width = (width - progressLimit * 4) / 3 + (mLatestWidth9 - (width - mLastProgress * 4) / 3);

                    }

                }else {
                    main1params.width = (width - progressLimit * 5) / 4;
                    main1params.height = (height - progressLimit * 3) / 3;
                    main2params.width = (width - progressLimit * 5) / 4;
                    main2params.height = (height - progressLimit * 3) / 3;
                    main3params.width = (width - progressLimit * 5) / 4;
                    main3params.height = (height - progressLimit * 3) / 3;
                    main4params.width = (width - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 3) / 3;
                    main5params.width = (width - progressLimit * 3) / 2;
                    main5params.height = (height - progressLimit * 4) / 3;
                    main6params.width = (width - progressLimit * 3) / 2;
                    main6params.height = (height - progressLimit * 4) / 3;
                    main7params.width = (width - progressLimit * 4) / 3;
                    main8params.width = (width - progressLimit * 4) / 3;
                    main9params.width = (width - progressLimit * 4) / 3;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main5params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                main9params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);
                mFrameLayout8.setLayoutParams(main8params);
                mFrameLayout9.setLayoutParams(main9params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout6, progressLimit, 11);
                setAdjustorParams(mFrameLayout2, progressLimit, 2);
                setAdjustorParams(mFrameLayout3, progressLimit, 3);
                setAdjustorParams(mFrameLayout7, progressLimit, 4);
                setAdjustorParams(mFrameLayout8, progressLimit, 5);

                break;
            }
            case 145: {
                LayoutParams main1params = (LayoutParams) mFrameLayout1.getLayoutParams();
                LayoutParams main2params = (LayoutParams) mFrameLayout2.getLayoutParams();
                LayoutParams main3params = (LayoutParams) mFrameLayout3.getLayoutParams();
                LayoutParams main4params = (LayoutParams) mFrameLayout4.getLayoutParams();
                LayoutParams main5params = (LayoutParams) mFrameLayout5.getLayoutParams();
                LayoutParams main6params = (LayoutParams) mFrameLayout6.getLayoutParams();
                LayoutParams main7params = (LayoutParams) mFrameLayout7.getLayoutParams();
                LayoutParams main8params = (LayoutParams) mFrameLayout8.getLayoutParams();
                LayoutParams main9params = (LayoutParams) mFrameLayout9.getLayoutParams();

                if(gridButtonClicked){
                    if(mLatestWidth1 == 0){
                        main1params.width = (width - progressLimit * 3) / 4;
                        main1params.height = (height - progressLimit * 3) / 3;

                        main2params.width = (width - progressLimit * 3) / 4;

                        main4params.width = (width - progressLimit * 5) / 4;
                        main4params.height = (height - progressLimit * 4) / 3;

                        main5params.width = (width - progressLimit * 5) / 4;
                        main6params.width = (width - progressLimit * 5) / 4;
                        main7params.width = (width - progressLimit * 5) / 4;
                        main8params.width = (width - progressLimit * 5) / 4;
                        main9params.width = (width - progressLimit * 5) / 4;

                    }else {
                        main1params.width = (width - progressLimit * 3) / 4 + (mLatestWidth1 - (width - mLastProgress * 3) / 4);
                        main1params.height = (height - progressLimit * 3) / 3 + (mLatestHeight1 - (height - mLastProgress * 3) / 3);

                        main2params.width = (width - progressLimit * 3) / 4 + (mLatestWidth2 - (width - mLastProgress * 3) / 4);

                        main4params.width = (width - progressLimit * 5) / 4 + (mLatestWidth4 - (width - mLastProgress * 5) / 4);
                        main4params.height = (height - progressLimit * 4) / 3 + (mLatestHeight4 - (height - mLastProgress * 4) / 3);

                        main5params.width = (width - progressLimit * 5) / 4 + (mLatestWidth5 - (width - mLastProgress * 5) / 4);
                        main6params.width = (width - progressLimit * 5) / 4 + (mLatestWidth6 - (width - mLastProgress * 5) / 4);
                        main7params.width = (width - progressLimit * 5) / 4 + (mLatestWidth7 - (width - mLastProgress * 5) / 4);
                        main8params.width = (width - progressLimit * 5) / 4 + (mLatestWidth8 - (width - mLastProgress * 5) / 4);
                        main9params.width = (width - progressLimit * 5) / 4 + (mLatestWidth9 - (width - mLastProgress * 5) / 4);

                    }

                }else {
                    main1params.width = (width - progressLimit * 3) / 4;
                    main1params.height = (height - progressLimit * 3) / 3;
                    main2params.width = (width - progressLimit * 3) / 4;
                    main4params.width = (width - progressLimit * 5) / 4;
                    main4params.height = (height - progressLimit * 4) / 3;
                    main5params.width = (width - progressLimit * 5) / 4;
                    main6params.width = (width - progressLimit * 5) / 4;
                    main7params.width = (width - progressLimit * 5) / 4;
                    main8params.width = (width - progressLimit * 5) / 4;
                    main9params.width = (width - progressLimit * 5) / 4;
                }

                main1params.setMargins(progressLimit, progressLimit, progressLimit, progressLimit);
                main2params.setMargins(progressLimit, 0, progressLimit, progressLimit);
                main3params.setMargins(0, progressLimit, progressLimit, progressLimit);
                main4params.setMargins(0, 0, progressLimit, progressLimit);
                main5params.setMargins(0, 0, progressLimit, progressLimit);
                main6params.setMargins(0, 0, progressLimit, progressLimit);
                main7params.setMargins(0, 0, progressLimit, progressLimit);
                main8params.setMargins(0, 0, progressLimit, progressLimit);
                main9params.setMargins(0, 0, progressLimit, progressLimit);
                mFrameLayout1.setLayoutParams(main1params);
                mFrameLayout2.setLayoutParams(main2params);
                mFrameLayout3.setLayoutParams(main3params);
                mFrameLayout4.setLayoutParams(main4params);
                mFrameLayout5.setLayoutParams(main5params);
                mFrameLayout6.setLayoutParams(main6params);
                mFrameLayout7.setLayoutParams(main7params);

                setAdjustorParams(mFrameLayout1, progressLimit, 1);
                setAdjustorParams(mFrameLayout1, progressLimit, 10);
                setAdjustorParams(mFrameLayout4, progressLimit, 2);
                setAdjustorParams(mFrameLayout4, progressLimit, 11);
                setAdjustorParams(mFrameLayout5, progressLimit, 3);
                break;
            }
            // Values 46 to 54, 78 to 81 and anything above 145 match no case and fall outside 82
            // to 129, so a border change leaves their frames exactly as they were.
            default:
            {
                // Mask-shaped frames handle their border separately
                if (mPicFrameCount >= 82  && mPicFrameCount < 130)
                    changeBorderForMaskFrame(progressLimit);

                break;
            }

        }
    }


}
