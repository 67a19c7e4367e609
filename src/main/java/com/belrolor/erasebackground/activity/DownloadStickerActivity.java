/*
 * Shows a simulated sticker download: a background thread counts progress from 0 to 100 and posts
 * each step to a main-thread Handler, which updates the progress bar and the percentage label. A
 * final posted step marks the label "Done" and sets the result. Tapping the label once it reads
 * "Done" closes the activity with that result, and the cancel button simply finishes it. An ad
 * container is filled when the "download_sticker" preference is "1" or absent, and again on resume
 * after the ad listener reports a click through setAdClick.
 */
package com.belrolor.erasebackground.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.sharekit.AdmobAdListener;
import com.bramerel.sharekit.AdmobAds;
import com.belrolor.erasebackground.R;

public class DownloadStickerActivity extends AppCompatActivity implements AdmobAdListener {



    private static int height;
    private static int width;
    private ProgressBar pb;
    private TextView tvDownloadProgress;
    private TextView tvDownloadStatus;
    /**
     * Only the counting thread writes this value. Posted runnables read it when they run, so a
     * label may show a later value than the step that posted it.
     */
    private int progressStatus = 0;
    /**
     * This Handler is created on the main thread along with the activity, so runnables posted to
     * it from the counting thread run where views may be touched.
     */
    private Handler handler = new Handler();
    private LinearLayout nativeAdContainer;
    private Context mContext;
    AdmobAds admobAdObject;
    private boolean IsNativeAdVisible = false;
    private boolean adloaded = false;
    private SharedPreferences preferences;

    Context context;
    LinearLayout layoutContainer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes before the
        // layout is inflated.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_download_sticker);
        findViewById(R.id.sticker_download_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        this.tvDownloadProgress = (TextView) findViewById(R.id.sticker_download_progress);
        this.tvDownloadProgress.setClickable(false);
        this.tvDownloadProgress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The label doubles as the finish button, and this text check keeps taps made
                // while counting from closing the activity.
                if (tvDownloadProgress.getText().equals("Done")) {
                    setResult(-1);
                    finish();
                }
            }
        });
        this.tvDownloadStatus = findViewById(R.id.sticker_download_status);
        this.tvDownloadStatus.setText("Downloading");
        this.nativeAdContainer = findViewById(R.id.launchnativeAdContainer);
        this.pb = findViewById(R.id.download_progress_bar);
        this.mContext = this;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // A missing preference defaults to "1", so the ad is shown unless the value was stored as
        // something else.
        if (preferences.getString("download_sticker", "1").equals("1")) {
            initAdMobNative();
        }
        showDownloadProgress();
    }

    // Simulates the download by advancing the progress by 1% every 50 ms.
    private void showDownloadProgress() {
        new Thread() {
            @Override
            public void run() {
                // There are 100 increments with a 50 ms pause each, so the count reaches 100 after
                // roughly five seconds. An interruption only skips one pause.
                while (progressStatus < 100) {
                    progressStatus++;
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            pb.setProgress(progressStatus);
                            tvDownloadProgress.setText(progressStatus + " %");
                        }
                    });
                }
                // This is posted after every progress update, so the Handler's queue order lets
                // the completion text replace the final "100 %".
                handler.post(new Runnable() {
                    public void run() {
                        tvDownloadStatus.setText("Downloded");
                        tvDownloadProgress.setText("Done");
                        tvDownloadProgress.setClickable(true);
                        setResult(-1);
                    }
                });
            }
        }.start();
    }


    /**
     * The field holds a string rather than null so the switch in onResume starts from a non-null
     * value, because a String switch throws on null.
     */
    String adClicked = "null";

    @Override
    protected void onResume() {
        super.onResume();
        // The ad is reloaded once after the listener reports a click, and the flag is then reset
        // so later resumes do nothing.
        switch (adClicked) {
            case "adclicked":
                if (preferences.getString("download_sticker", "1").equals("1")) {
                    initAdMobNative();
                }
                Log.e("TAG", "adclicked");
                adClicked = "null";
                break;
        }
    }


    void initAdMobNative() {
        context = DownloadStickerActivity.this;
        layoutContainer = findViewById(R.id.layoutContainer);
        layoutContainer.setVisibility(View.VISIBLE);
        // Passing this activity as the listener is what routes click reports into setAdClick.
        admobAdObject = new AdmobAds(context, layoutContainer, "ca-app-pub-0000000000000000/0000000000", this);
    }

    @Override
    public void setAdClick(String adClickedresult) {
        adClicked = adClickedresult;
    }


}
