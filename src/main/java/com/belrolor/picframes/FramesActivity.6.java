package com.belrolor.picframes;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.dalretix.ImageCamPickCallback;
import com.bramerel.sharekit.AdmobAdListener;

public class FramesActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnTouchListener, ImageCamPickCallback.MultipleImagePick , AdmobAdListener {
    private static Toast message;
    private int mFrameNumber;
    private int mPicFrameCount;
    private int dx, dy;
    private FrameLayout mFrameLayout1, mFrameLayout2, mFrameLayout3, mFrameLayout4, mFrameLayout5;
    private FrameLayout mFrameLayout6, mFrameLayout7, mFrameLayout8, mFrameLayout9;
    private int mMoveF1Width, mMoveF2Width, mMoveF3Width, mMoveF4Width, mMoveF5Width, mMoveF6Width, mMoveF7Width;
    private int mMoveF1Height, mMoveF2Height, mMoveF3Height, mMoveF4Height, mMoveF5Height, mMoveF6Height, mMoveF7Height;
    private int mLatestWidth1, mLatestWidth2, mLatestWidth3, mLatestWidth4, mLatestWidth5, mLatestWidth6, mLatestWidth7, mLatestWidth8,mLatestWidth9;
    private int mLatestHeight1, mLatestHeight2, mLatestHeight3, mLatestHeight4, mLatestHeight5, mLatestHeight6, mLatestHeight7, mLatestHeight8,mLatestHeight9;
    private float mLastX, mLastY;
    private float mPositionX, mPositionY;
    private boolean mRatioApplied = false;
    private MaskFrameLayout mMaskLayout;
    private int mLastProgress, mBorderWidth = 5;
    private int mMoveF8Width = 0;
    private int mMoveF8Height = 0;
    private boolean isFrameAdjust;
  @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Three outcomes: a count in [36, 130) routes touches into the mask cells; any other count
        // drags frame borders only while no ratio is applied; otherwise a toast is shown and the
        // touch is refused.
        if((mPicFrameCount >= 36 && mPicFrameCount < 130) || mRatioApplied == false) {
            if ((mPicFrameCount >= 36 && mPicFrameCount < 130)) {
                Rect maskFrameRect = new Rect();
                // Only counts 37..97 route touches; 36 and 98..129 fall through and return false.
                if(mPicFrameCount >= 37 && mPicFrameCount <= 97){
                    // Action 0 is ACTION_DOWN. The position is captured only here, so every later
                    // event of the same gesture goes to the cell chosen at the down point.
                    if(event.getAction()==0) {
                        mPositionX = event.getX();
                        mPositionY = event.getY();
                    }
                    if(view.getId() == (R.id.maskFrame)){
                        if(mMaskLayout.getChildCount() > 1){
                            if(mMaskLayout.getChildAt(1) instanceof SandboxView){
                                mMaskLayout.getGlobalVisibleRect(maskFrameRect);
                                // Split at half the mask's visible width. With more than three
                                // frames the height is split too: top-left 1, top-right 2,
                                // bottom-left 4, bottom-right 5. Otherwise only left 1 and right 2
                                // are used.
                                if(mPositionX > (maskFrameRect.width()/2)){
                                    if(mFrameNumber > 3){
                                        if(mPositionY > (maskFrameRect.height()/2))
                                            dispatchEventToView(mFrameLayout5, event);
                                        else
                                            dispatchEventToView(mFrameLayout2, event);
                                    }else{
                                        dispatchEventToView(mFrameLayout2, event);
                                    }
                                }else{
                                    if(mFrameNumber > 3){
                                        if(mPositionY > (maskFrameRect.height()/2))
                                            dispatchEventToView(mFrameLayout4, event);
                                        else
                                            dispatchEventToView(mFrameLayout1, event);
                                    }else{
                                        dispatchEventToView(mFrameLayout1, event);
                                    }
                                }
                                // The event is consumed only when child 1 is a SandboxView;
                                // otherwise false is returned and the rest of the gesture is not
                                // delivered here.
                                return true;
                            }else{
                                return false;
                            }
                        }
                    }
                }
                // This is also reached when the view is not the mask frame or the mask has at most
                // one child.
                return false;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The anchor is set only on down and never advanced on move, so move
                        // distances are cumulative from the touch start, not per event.
                        mLastX = event.getX();
                        mLastY = event.getY();
                        isFrameAdjust = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float mMoveDistanceX = event.getX() - mLastX;
                        float mMoveDistanceY = event.getY() - mLastY;
                        float mCurrentPositionX = event.getX();
                        float mCurrentPositionY = event.getY();
                        // Sizes of frames 1–8 are read before adjustFrame runs, so they hold the
                        // pre-move dimensions for this step.
                        if (mFrameLayout1 != null) {
                            mMoveF1Width = mFrameLayout1.getWidth();
                            mMoveF1Height = mFrameLayout1.getHeight();
                        }
                        if (mFrameLayout2 != null) {
                            mMoveF2Width = mFrameLayout2.getWidth();
                            mMoveF2Height = mFrameLayout2.getHeight();
                        }
                        if (mFrameLayout3 != null) {
                            mMoveF3Width = mFrameLayout3.getWidth();
                            mMoveF3Height = mFrameLayout3.getHeight();
                        }
                        if (mFrameLayout4 != null) {
                            mMoveF4Width = mFrameLayout4.getWidth();
                            mMoveF4Height = mFrameLayout4.getHeight();
                        }
                        if (mFrameLayout5 != null) {
                            mMoveF5Width = mFrameLayout5.getWidth();
                            mMoveF5Height = mFrameLayout5.getHeight();
                        }
                        if (mFrameLayout6 != null) {
                            mMoveF6Width = mFrameLayout6.getWidth();
                            mMoveF6Height = mFrameLayout6.getHeight();
                        }
                        if (mFrameLayout7 != null) {
                            mMoveF7Width = mFrameLayout7.getWidth();
                            mMoveF7Height = mFrameLayout7.getHeight();
                        }
                        if (mFrameLayout8 != null) {
                            mMoveF8Width = mFrameLayout8.getWidth();
                            mMoveF8Height = mFrameLayout8.getHeight();
                        }

                        // The (int) cast truncates toward zero, e.g. 12.7 becomes 12 and -3.9
                        // becomes -3.
                        adjustFrame(view, (int) mMoveDistanceX, (int) mMoveDistanceY,mCurrentPositionX, mCurrentPositionY, mLastX, mLastY);
                        break;
                    case MotionEvent.ACTION_UP:
                        isFrameAdjust = false;
                        // This is the total drag of the finished gesture, measured from the down
                        // point.
                        dx = (int) (event.getX() - mLastX);
                       dy = (int) (event.getY() - mLastY);
                        mLastProgress = mBorderWidth;

                        // All nine sizes are recorded after the drag ends, as the new baseline.
                        if (mFrameLayout1 != null) {
                            mLatestWidth1 = mFrameLayout1.getWidth();
                            mLatestHeight1 = mFrameLayout1.getHeight();
                        }
                        if (mFrameLayout2 != null) {
                            mLatestWidth2 = mFrameLayout2.getWidth();
                            mLatestHeight2 = mFrameLayout2.getHeight();
                        }
                        if (mFrameLayout3 != null) {
                            mLatestWidth3 = mFrameLayout3.getWidth();
                            mLatestHeight3 = mFrameLayout3.getHeight();
                        }
                        if (mFrameLayout4 != null) {
                            mLatestWidth4 = mFrameLayout4.getWidth();
                            mLatestHeight4 = mFrameLayout4.getHeight();
                        }
                        if (mFrameLayout5 != null) {
                            mLatestWidth5 = mFrameLayout5.getWidth();
                            mLatestHeight5 = mFrameLayout5.getHeight();
                        }
                        if (mFrameLayout6 != null) {
                            mLatestWidth6 = mFrameLayout6.getWidth();
                            mLatestHeight6 = mFrameLayout6.getHeight();
                        }
                        if (mFrameLayout7 != null) {
                            mLatestWidth7 = mFrameLayout7.getWidth();
                            mLatestHeight7 = mFrameLayout7.getHeight();
                        }
                        if (mFrameLayout8 != null) {
                            mLatestWidth8 = mFrameLayout8.getWidth();
                            mLatestHeight8 = mFrameLayout8.getHeight();
                        }
                        if (mFrameLayout9 != null) {
                            mLatestWidth9 = mFrameLayout9.getWidth();
                            mLatestHeight9 = mFrameLayout9.getHeight();
                        }
                        break;
                }
                // Returning true for every action, ACTION_DOWN included, keeps MOVE and UP events
                // coming to this listener.
                return true;
            }
        }else{
            // The toast is held statically and the previous one is cancelled, so repeated touches
            // replace the message instead of queuing copies.
            if(message != null){
                message.cancel();
            }
            message = Toast.makeText(getApplicationContext()," Can't Adjust Frame" +
                    " While Applying Ratio", Toast.LENGTH_SHORT);
            message.show();
            return false;
        }
    }
  }
