package com.belrolor.global.stickers.api;

import android.os.Handler;
import android.os.Looper;

import com.belrolor.global.stickers.R;
import com.bramerel.sharekit.CreateSDKApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the sticker server; its base URL is the string resource sticker_base_url.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(CreateSDKApplication.getInstance().getString(R.string.sticker_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // the screens' callbacks touch views: answer on the main thread, as Retrofit does on a device
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
