/*
 * Reads the cut-out from the launching Intent's Uri and stops with a toast if it cannot be
 * decoded. Otherwise it places the cut-out inside merseFrame, whose background colour the swatch
 * buttons set. Saving draws the whole frame into a new bitmap, so the saved picture is exactly
 * what is on screen. The back interstitial is loaded in onCreate and shown from onBackPressed, and
 * both its dismiss and show-failure callbacks finish the screen.
 */
package com.belrolor.erasebackground.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.view.SandboxViewBg;
import com.belrolor.nativead.AdUtils;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.Photoshare;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.bramerel.sharekit.openad.AppOpenAdImp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.InputStream;

/**
 * The merge screen after the eraser: the cut-out (the intent's data, a PNG) is dragged, pinched and
 * turned with SandboxViewBg over a background colour, and Save hands the merged picture to
 * Photoshare. Back shows the back interstitial first when "inter_img_merse_back" is "1" and one is
 * loaded.
 */
public class ImageMerseActivity extends Activity implements View.OnClickListener {

    private FrameLayout merseFrame;
    private LinearLayout backgrounds;
    private SharedPreferences msharedPreferences;
    private CommonMethods commonMethods;
    /**
     * Null until the ad loads, and again after it is dismissed, fails to show or fails to load.
     * When it is null, onBackPressed takes the plain back route.
     */
    private InterstitialAd mInterstitialBack;
    private String inter_img_merse_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_merse);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        commonMethods = new CommonMethods(this);
        // "1" is the default when the preference is missing, so the back ad is on unless the
        // stored value differs.
        inter_img_merse_back = msharedPreferences.getString("inter_img_merse_back", "1");

        Bitmap cutout = null;
        // A missing Uri or any failure opening or reading it is caught here and leaves cutout
        // null.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            cutout = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("ImageMerseActivity", "cut-out not read: " + e);
        }
        if (cutout == null) {
            Toast.makeText(this, R.string.some_err, Toast.LENGTH_SHORT).show();
            finish();
            // Returning here means no views or ads are set up for a screen that is already
            // closing.
            return;
        }
        merseFrame = findViewById(R.id.merse_frame);
        backgrounds = findViewById(R.id.merse_backgrounds);
        merseFrame.addView(new SandboxViewBg(this, cutout, backgrounds, findViewById(R.id.merse_hint)));
        // Every child of the swatch row gets this handler and lands in onClick's last branch, so
        // each child must have a ColorDrawable background.
        for (int i = 0; i < backgrounds.getChildCount(); i++) {
            backgrounds.getChildAt(i).setOnClickListener(this);
        }
        findViewById(R.id.merse_background).setOnClickListener(this);
        findViewById(R.id.merse_save).setOnClickListener(this);

        // dialog_flag set to true turns the back ad off, both here and in onBackPressed.
        if (!msharedPreferences.getBoolean("dialog_flag", false) && inter_img_merse_back.equals("1")) {
            setAdmodAdsBack();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.merse_save) {
            // The frame must already be laid out, because a width or height of 0 makes
            // createBitmap throw IllegalArgumentException.
            Bitmap merged = Bitmap.createBitmap(merseFrame.getWidth(), merseFrame.getHeight(), Bitmap.Config.ARGB_8888);
            // draw paints the frame's background colour and then its SandboxViewBg child, so the
            // merged bitmap matches the screen.
            merseFrame.draw(new Canvas(merged));
            Uri uri = new SaveBitmapInStorage(this).saveTemp(merged, true);
            Intent intent = new Intent(this, Photoshare.class);
            // The Uri from saveTemp is handed to Photoshare as the Intent's data.
            intent.setData(uri);
            intent.putExtra("NativeAdId", "YOUR_NATIVE_PHOTO_SHARE_AD_UNIT_ID");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (id == R.id.merse_background) {
            backgrounds.setVisibility(View.VISIBLE);
        } else {
            // a colour swatch
            merseFrame.setBackgroundColor(((ColorDrawable) v.getBackground()).getColor());
        }
    }

    @Override
    public void onBackPressed() {
        // The same two preference checks as in onCreate, plus a loaded ad; if any of them fails,
        // back works as usual.
        if (!msharedPreferences.getBoolean("dialog_flag", false) && inter_img_merse_back.equals("1")
                && mInterstitialBack != null) {
            // the ad's callbacks close the screen
            mInterstitialBack.show(this);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private void setAdmodAdsBack() {
        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL2, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The ad is kept only after a successful load, so a back press before then takes
                // the plain route.
                mInterstitialBack = interstitialAd;
                // Each paid impression is passed to both Paid_Ad_Impression and Daily_Ads_Revenue.
                mInterstitialBack.setOnPaidEventListener(adValue -> {
                    commonMethods.Paid_Ad_Impression(adValue, AdUtils.INTERSTITAL2);
                    commonMethods.Daily_Ads_Revenue(adValue);
                });
                mInterstitialBack.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the field stops the ad being shown twice, and finish completes
                        // the back press the ad stood in for.
                        mInterstitialBack = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialBack = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // INTER_SHOWN is true only from showing until dismissal or a show failure
                        // resets it.
                        AppOpenAdImp.INTER_SHOWN = true;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // After a load failure the field stays null, so onBackPressed goes straight back.
                Log.e("TAG", loadAdError.getMessage());
                mInterstitialBack = null;
            }
        });
    }
}
