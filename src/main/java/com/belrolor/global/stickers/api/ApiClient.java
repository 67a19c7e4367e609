package com.belrolor.global.stickers.api;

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
                    .build();
        }
        return retrofit;
    }
}
