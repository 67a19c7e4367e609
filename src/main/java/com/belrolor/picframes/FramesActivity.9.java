package com.belrolor.picframes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;

/**
 * Activity that takes clicks, seek bar changes, touches, multiple image pick results and ad
 * events. The adjustor members keep draggable adjustors lined up with the picture frames as they
 * are moved.
 */
public class FramesActivity extends AppCompatActivity
        implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener,
        ImageCamPickCallback.MultipleImagePick,
        AdmobAdListener {

    /*....................................

     SECTION: ATTRIBUTES FOR POSITIONING
              PICTURE FRAME ADJUSTORS
    
    ....................................*/

    private int mPicFrameCount;

    /**
     * Vertical adjustors. moveAdjustor identifies them by view ids 1 to 6 and pairs id N with
     * adjustorNParams_vert, which it also applies to mAdjustorVertN. So the view carrying id N has
     * to be mAdjustorVertN.
     */
    private View mAdjustorVert1;
    private View mAdjustorVert2;
    private View mAdjustorVert3;
    private View mAdjustorVert4;
    private View mAdjustorVert5;
    private View mAdjustorVert6;

    /**
     * Horizontal adjustors, identified by view ids 10, 11, 12, 14 and 15 for Horz1 to Horz5; id 13
     * is never tested. The same params pairing means the view carrying each id has to be the
     * matching mAdjustorHorzN.
     */
    private View mAdjustorHorz1;
    private View mAdjustorHorz2;
    private View mAdjustorHorz3;
    private View mAdjustorHorz4;
    private View mAdjustorHorz5;

    /**
     * There is one params object per horizontal adjustor, mutated in place and reapplied on each
     * move. topMargin carries the dragged position, and leftMargin is overwritten whenever a
     * crossing vertical is dragged. The RelativeLayout type requires these adjustors to sit in a
     * RelativeLayout parent.
     */
    private RelativeLayout.LayoutParams adjustor1Params_horz;
    private RelativeLayout.LayoutParams adjustor2Params_horz;
    private RelativeLayout.LayoutParams adjustor3Params_horz;
    private RelativeLayout.LayoutParams adjustor4Params_horz;
    private RelativeLayout.LayoutParams adjustor5Params_horz;
    
    /**
     * These are the vertical counterparts: leftMargin carries the dragged position, and topMargin
     * is overwritten whenever a crossing horizontal is dragged. moveAdjustor reads every params
     * object a layout uses without a null check, so each must be assigned before the first drag.
     */
    private RelativeLayout.LayoutParams adjustor1Params_vert;
    private RelativeLayout.LayoutParams adjustor2Params_vert;
    private RelativeLayout.LayoutParams adjustor3Params_vert;
    private RelativeLayout.LayoutParams adjustor4Params_vert;
    private RelativeLayout.LayoutParams adjustor5Params_vert;
    private RelativeLayout.LayoutParams adjustor6Params_vert;

    /*....................................

     SECTION: MOVE FRAME ADJUSTORS
     
    ....................................*/

    /**
     * Moves the indicated frame adjustor according to the current picture frame count. Crossing
     * adjustors are recentred on the middle of the given frames.
     * @param adjustor
     * @param dX Change in x
     * @param dY Change in y.
     */
    private void moveAdjustor(FrameLayout frame1,
                              View adjustor,
                              int dX,
                              int dY,
                              int deltaCost1,
                              FrameLayout frame2,
                              FrameLayout frame3) {

        // For the adjustor being dragged, the caller passes the frames its crossing adjustors
        // should be centred on. frame1 feeds c and d, frame2 feeds c2 and d2, and frame3 feeds
        // only c3. Which crossing adjustor uses which frame differs per layout and per dragged id,
        // so the frames must be chosen for that pair and not fixed per layout.
        int c,d;  // Top and left margins that centre an adjustor on frame1
        // A null frame yields 0 here, so any crossing adjustor that the case assigns c or d to is
        // placed at a margin of 0. getTop and the other bounds report the last completed layout
        // pass, so these centres reflect frame positions before this call's margin change is laid
        // out.
        if(frame1 != null){
            // The frame centre minus half the dragged adjustor's size. Example: top 120, bottom
            // 360 and adjustor height 30 give c = 120 + 240/2 - 15 = 225. Integer division
            // truncates, so a height of 31 also subtracts 15. The size used is that of the
            // adjustor being dragged, not of the crossing one that receives the margin, so the
            // centring holds only while both share that dimension.
            c = frame1.getTop() + (frame1.getBottom() - frame1.getTop())/2 - adjustor.getHeight()/2;
            d = frame1.getLeft() + (frame1.getRight() - frame1.getLeft())/2 - adjustor.getWidth()/2;
        }
        else {c=0;d=0;}
        int c2, d2; // Needed for moving two adjustors together

        // c2 and d2 let a single drag place two crossing adjustors on different frames. For
        // example, in layouts 20 and 130 one group takes d and another takes d2.
        if(frame2 != null){
            c2 = frame2.getTop() + (frame2.getBottom() - frame2.getTop())/2 - adjustor.getHeight()/2;
            d2 = frame2.getLeft() + (frame2.getRight() - frame2.getLeft())/2 - adjustor.getWidth()/2;
        }
        else {c2=0;d2=0;}

        int c3;
        
        // frame3 contributes only a top margin. c3 is read only by layout 35, when id 10 is
        // dragged.
        if(frame3 != null){
            c3 = frame3.getTop() + (frame3.getBottom() - frame3.getTop())/2 - adjustor.getHeight()/2;
        }
        else {c3=0;}

        // mPicFrameCount selects the coupling rules for one layout. Only 2 to 27, 31 to 35 and 130
        // to 145 are handled. Any other value falls through the switch and nothing moves. Within a
        // case, vertical ids 1 to 6 take only dX on leftMargin, and horizontal ids 10, 11, 12, 14
        // and 15 take only dY on topMargin, so the other delta is ignored. An id that a case does
        // not test is left where it is.
        switch(mPicFrameCount){
            // Layout 2 has a single vertical adjustor and nothing crosses it.
            case 2:
                if(adjustor.getId() == 1){
                    // leftMargin is not clamped here, so any bound on the drag has to come from
                    // the dX the caller passes.
                    adjustor1Params_vert.leftMargin+= dX;
                    // Changing the margin field alone is not laid out; passing the params back
                    // through setLayoutParams requests the relayout. The same params object is
                    // reused on every drag, so leftMargin is the running sum of all dX applied to
                    // this adjustor.
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                break;
            // Layout 3 has a single horizontal adjustor and nothing crosses it.
            case 3:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Two vertical adjustors, each moved on its own.
            case 4:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); // Vertical
                }

                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); // Vertical
                }
                break;
            // Ids 1 and 10 cross here, and dragging either one recentres the other on frame1.
            // Dragging id 10 sets mAdjustorVert1's top, and dragging id 1 sets mAdjustorHorz1's
            // left.
            case 5:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    // The crossing adjustor receives an absolute margin, not a delta. Its
                    // topMargin is replaced by c, while its leftMargin, where it was last dragged
                    // to, is kept because the same params object holds both.
                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Only the vertical drag recentres here. Dragging id 10 leaves mAdjustorVert1's top
            // margin as it was.
            case 6:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin += dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin = d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin += dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal
                }
                break;
            // Ids 1 and 10 are coupled the same way as in layout 5.
            case 7:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Same coupling as layouts 5 and 7.
            case 8:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Both horizontals, ids 10 and 11, recentre mAdjustorVert1 on frame1. Dragging id 1
            // recentres horz2, not horz1.
            case 9:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }

                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Layout 5's coupling, plus a second vertical, id 2, that moves alone.
            case 10:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Ids 1 and 10 cross as in layout 5, and id 11 moves alone.
            case 11:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Here id 2, not id 1, recentres mAdjustorHorz1. Ids 1 and 10 move with no coupling.
            case 12:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                break;
            // Dragging id 1 puts both horz1 and horz2 on the same frame1 centre d. Id 10 recentres
            // vert1, and id 11 moves alone.
            case 13:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Like layout 13, but dragging either horizontal recentres nothing.
            case 14:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Dragging id 10 gives both verticals the same top c. The verticals themselves move
            // alone.
            case 15:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); // Vertical
                }

                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); // Vertical
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Either vertical recentres horz1 on frame1, and id 10 gives both verticals the same
            // top c.
            case 16:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); //Horizontal

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Three vertical adjustors, each moved alone.
            case 17:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            case 18:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz); // Horizontal
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz); // Horizontal

                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                    adjustor1Params_vert.topMargin=c;
                }
                break;
            // Id 1 recentres horz1, and id 2 moves alone.
            case 19:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    // Frames are used crosswise here: frame1 centres vert2 and frame2 centres
                    // vert1. The frame order the caller passes for id 10 must match this.
                    adjustor1Params_vert.topMargin=c2;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); // Vertical
                }
                break;
            // Every adjustor feeds a crossing one here. vert2 is set to c2 when id 10 is dragged
            // but to c when id 11 is dragged, so frame1 and frame2 stand for different frames
            // depending on the dragged id. The same holds for horz2, which takes d2 from id 1 and
            // d from id 2.
            case 20:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=d2;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c2;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Like layout 20, except that dragging id 1 recentres only horz1.
            case 21:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c2;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Id 1 places horz1 at d and horz2 at d2, and id 10 gives both verticals the same top
            // c. Ids 2 and 11 move alone.
            case 22:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); // vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=d2;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Id 2 places horz2 at d and horz3 at d2. Id 11 recentres vert2, and id 12 moves
            // alone.
            case 23:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=d2;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=d2;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);
                }
                break;
            // Id 11 sets vert2 to c, while id 10 sets vert2 to c and vert1 to c2, so frame1 means
            // a different frame for each of the two horizontals.
            case 24:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    // As in layout 19, when id 10 is dragged, frame2 centres vert1 and frame1
                    // centres vert2.
                    adjustor1Params_vert.topMargin=c2;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                break;
            // Same as layout 24, except that dragging id 1 recentres horz2 rather than horz1.
            case 25:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    // In this layout id 1 recentres horz2, not horz1.
                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    // Crosswise again: frame2 centres vert1 and frame1 centres vert2 when id 10 is
                    // dragged.
                    adjustor1Params_vert.topMargin=c2;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }

                break;
            // Like layout 13, with a second horizontal, id 11, that moves alone.
            case 26:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                }
                break;
            // Id 10 gives both verticals the same top c, id 1 recentres horz1, and id 2 moves
            // alone.
            case 27:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }

                break;
            // Dragging id 1 lines up three horizontals on frame1's centre. Id 10 recentres vert1,
            // and ids 11 and 12 move alone.
            case 31:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=d;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);

                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);
                }
                break;
            // Id 10 gives all three verticals the same top c. Only id 2 recentres a horizontal,
            // and ids 1 and 3 move alone.
            case 32:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Here id 11, not id 10, recentres mAdjustorVert1. Id 1 lines up three horizontals on
            // d.
            case 33:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=d;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);
                }
                break;
            // Like layout 32, except that id 1 recentres horz1 and id 2 moves alone.
            case 34:
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // This layout uses all three frames. Ids 2 and 3 both put horz4 on frame2's centre, so
            // the caller has to supply frame2 for either drag. Id 14 sets vert3 from frame1 and
            // vert4 from frame2.
            case 35:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);
                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    // horz4 is shared with id 3 below; both set it from d2.
                    adjustor4Params_horz.leftMargin=d2;
                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);

                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                    adjustor3Params_horz.leftMargin=d;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);

                    adjustor4Params_horz.leftMargin=d2;
                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);

                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c2;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    // This is the only use of c3. frame1 and frame2 already centre vert2 and
                    // vert3, so frame3 centres vert1.
                    adjustor1Params_vert.topMargin=c3;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);

                }
                if(adjustor.getId() == 14){
                    adjustor4Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor4Params_horz); // horizontal

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=c2;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                }
                break;
            // Id 1 places horz1 to horz3 on d and horz4 and horz5 on d2. Id 14 is the only
            // horizontal that recentres a vertical.
            case 130:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=d;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);

                    adjustor4Params_horz.leftMargin=d2;
                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);

                    adjustor5Params_horz.leftMargin=d2;
                    mAdjustorHorz5.setLayoutParams(adjustor5Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 14){
                    adjustor4Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor4Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 15){
                    adjustor5Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor5Params_horz);
                }
                break;
            // Ids 1 and 2 both recentre horz1, and id 3 recentres horz2. Id 10 sets vert1 and
            // vert2 to c and vert3 to c2, while id 11 sets vert3 to c.
            case 131:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c2;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Ids 1 and 2 both recentre horz1. Id 10 sets vert1 and vert2, and id 11 sets vert3
            // and vert4, all to c. Ids 3 and 4 move alone.
            case 132:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=c;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);
                }
                break;
            // Ids 10 and 11 both set vert1 and vert2 to the same c, so whichever horizontal moves
            // last decides their top.
            case 133:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                break;
            // Id 10 sets vert1 and vert2, and id 12 sets vert3 and vert4, all to c. Id 11 and ids
            // 2 to 4 move alone.
            case 134:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=c;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);
                }
                break;
            // Id 10 sets vert1 and vert2, id 11 sets vert3, id 1 recentres horz1, and id 2
            // recentres horz2. Id 3 moves alone.
            case 135:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Id 1 puts horz1 and horz2 on d. Id 10 sets vert1 and vert2, and id 11 sets vert3.
            // Ids 2 and 3 move alone.
            case 136:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Five verticals. Id 10 sets vert1 and vert2 to c and vert3 to c2. Id 11 sets vert3 to
            // c and vert4 and vert5 to c2. vert3 therefore takes frame2 from one horizontal and
            // frame1 from the other.
            case 137:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);
                }
                if(adjustor.getId() == 5){
                    adjustor5Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor5Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c2;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=c2;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor5Params_vert.topMargin=c2;
                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);
                }
                break;
            // The adjustors form a chain: each vertical N places horzN on d and the next
            // horizontal on d2. Ids 10, 11 and 12 recentre the vertical of the same number, and id
            // 14 moves alone.
            case 138:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=d2;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz); //Horizontal

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=d2;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                    adjustor3Params_horz.leftMargin=d;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);

                    adjustor4Params_horz.leftMargin=d2;
                    mAdjustorHorz4.setLayoutParams(adjustor4Params_horz);
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 14){
                    adjustor4Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor4Params_horz);
                }
                break;
            // Id 10 gives all three verticals the same top c. Only id 1 recentres a horizontal.
            case 139:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                break;
            // Id 1 lines up three horizontals on d, and only id 10 recentres a vertical.
            case 140:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);

                    adjustor3Params_horz.leftMargin=d;
                    mAdjustorHorz3.setLayoutParams(adjustor3Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz); //Horizontal
                }
                if(adjustor.getId() == 12){
                    adjustor3Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor3Params_horz); //Horizontal
                }
                break;
            // Id 1 puts horz1 and horz2 on d, and id 10 gives both verticals the same top c. Ids 2
            // and 11 move alone.
            case 141:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                }
                break;
            // Ids 1 and 2 both recentre horz1. Id 10 sets vert2, vert3 and vert4 to c but leaves
            // vert1 as it was. Ids 3 and 4 move alone.
            case 142:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor4Params_vert.topMargin=c;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert);
                }
                break;
            // Six verticals. Ids 4 and 5 both recentre horz2, and id 1 recentres horz1. Id 10 sets
            // vert1 to vert3 from frame1 and vert4 and vert5 from frame2. Id 11 sets vert4 and
            // vert5 from frame1 and vert6 from frame2. So the frame behind vert4 and vert5 depends
            // on which horizontal is dragged.
            case 143:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);

                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert); //Vertical

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 5){
                    adjustor5Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor5Params_vert); //Vertical

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 6){
                    adjustor6Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor6Params_vert); //Vertical

                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);

                    adjustor4Params_vert.topMargin=c2;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor5Params_vert.topMargin=c2;
                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);

                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor4Params_vert.topMargin=c;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor5Params_vert.topMargin=c;
                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);

                    adjustor6Params_vert.topMargin=c2;
                    mAdjustorVert6.setLayoutParams(adjustor6Params_vert);

                }
                break;
            // Id 10 sets vert1 to vert3, and id 11 sets vert4 and vert5, all to c. Only ids 1 and
            // 2 recentre a horizontal.
            case 144:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert); //Vertical

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert); //Vertical

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert); //Vertical
                }
                if(adjustor.getId() == 4){
                    adjustor4Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor4Params_vert); //Vertical
                }
                if(adjustor.getId() == 5){
                    adjustor5Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor5Params_vert); //Vertical
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor4Params_vert.topMargin=c;
                    mAdjustorVert4.setLayoutParams(adjustor4Params_vert);

                    adjustor5Params_vert.topMargin=c;
                    mAdjustorVert5.setLayoutParams(adjustor5Params_vert);
                }
                break;
            // Id 10 sets vert1 to c and vert2 and vert3 to c2, while id 11 sets vert2 and vert3 to
            // c. Id 1 places horz1 on d and horz2 on d2, and id 2 places horz2 on d.
            case 145:
                if(adjustor.getId() == 1){
                    adjustor1Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor1Params_vert);

                    adjustor1Params_horz.leftMargin=d;
                    mAdjustorHorz1.setLayoutParams(adjustor1Params_horz);

                    adjustor2Params_horz.leftMargin=d2;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 10){
                    adjustor1Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor1Params_horz);

                    adjustor1Params_vert.topMargin=c;
                    mAdjustorVert1.setLayoutParams(adjustor1Params_vert);

                    adjustor2Params_vert.topMargin=c2;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c2;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 2){
                    adjustor2Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor2Params_vert);

                    adjustor2Params_horz.leftMargin=d;
                    mAdjustorHorz2.setLayoutParams(adjustor2Params_horz);
                }
                if(adjustor.getId() == 3){
                    adjustor3Params_vert.leftMargin+= dX;
                    adjustor.setLayoutParams(adjustor3Params_vert);
                }
                if(adjustor.getId() == 11){
                    adjustor2Params_horz.topMargin+= dY;
                    adjustor.setLayoutParams(adjustor2Params_horz);

                    adjustor2Params_vert.topMargin=c;
                    mAdjustorVert2.setLayoutParams(adjustor2Params_vert);

                    adjustor3Params_vert.topMargin=c;
                    mAdjustorVert3.setLayoutParams(adjustor3Params_vert);
                }
                break;
        }
    }

}
