/*
 * Cycles two promo icons as the background of an ImageView, crossfading every 6 seconds and
 * switching the label text when the indices wrap. Each call to advertise starts a new cycle on a
 * new Handler, which is stored in rotationHandler. Any earlier cycle has its messages removed, and
 * a runnable reposts itself only while its handler is still the stored one. The returned label is
 * read before the first cycle step runs.
 */
package com.belrolor.erasebackground.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrolor.erasebackground.R;

public class AdvertiseUtils {

    private Context context;

    /* sticker banner */
    public static double BANNER_ASPECT_RATIO = 0.488;
    public static String KEY_STICKER_BANNER_URI = "sticker_banner_uri";
    public static String KEY_STICKER_CAT_ID = "cat_id_sticker";
    public static String KEY_STICKER_CATEGORY_LOCK_TYPE = "cat_lock_type";
    public static String KEY_STICKER_COUNT = "sticker_count";

    /* sticker banner */

    Activity activity;

    private Animation animation;

    private Handler rotationHandler;

    /**
     * The images alternate: indices 0 and 1 swap roles on every step.
     */
    int[] DrawableImage = {R.drawable.yoga_icon, R.drawable.cookingfest_icon};


    public AdvertiseUtils(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public String advertise(final ImageView advertise, final TextView advertise_Textview) {

        animation = AnimationUtils.loadAnimation(context, R.anim.scale);
        animation.setRepeatCount(Animation.INFINITE);

        // Clears messages queued by an earlier call so that two cycles do not drive the same view.
        if (rotationHandler != null) {
            rotationHandler.removeCallbacksAndMessages(null);
        }
        final Handler handler = new Handler();
        rotationHandler = handler;
        // One-element arrays let the anonymous runnables change these counters across runs.
        final int currentIndex[] = {0};
        final int nextIndex[] = {1};

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // choose next image

                        Drawable[] images = new Drawable[2];
                        images[0] = context.getResources().getDrawable(DrawableImage[currentIndex[0]]);

                        images[1] = context.getResources().getDrawable(DrawableImage[nextIndex[0]]);


                        TransitionDrawable transitionDrawable = new TransitionDrawable(images);
                        //this will fade the images and transition without flickering
                        transitionDrawable.setCrossFadeEnabled(true);
                        advertise.setBackgroundDrawable(transitionDrawable);
                        //this is how many millisecond going to take to fade to the other images
                        transitionDrawable.startTransition(2000);
                        // Trace: current=0 and next=1 show icon 0 fading to 1. Then next reaches
                        // 2, wraps to 0 and the label becomes "Cooking Fest". On the following run
                        // current reaches 2, wraps to 0, and the label becomes
                        // "YogaForWeightLoss".
                        currentIndex[0]++;
                        //this will set imageIndex on the next image if reach the end then start it over again
                        nextIndex[0]++;

                        if (nextIndex[0] == DrawableImage.length) {
                            advertise_Textview.setText("Cooking Fest");
                            nextIndex[0] = 0;

                        }
                        if (currentIndex[0] == DrawableImage.length) {
                            advertise_Textview.setText("YogaForWeightLoss");
                            currentIndex[0] = 0;

                        }
                        //this will control how many millisecond will this runnable run again
                        if (handler == rotationHandler && !activity.isFinishing()) {
                            // Reposts only while this handler is still the latest one and the
                            // activity is not finishing, so replaced or finished cycles stop on
                            // their own.
                            handler.postDelayed(this, 6000);
                        }
                    }
                });
            }
        }, 0);
        // When called on the handler's looper thread, the posted runnable has not run yet, so this
        // returns the label as it was before any step.
        return (String) advertise_Textview.getText();

    }
}
