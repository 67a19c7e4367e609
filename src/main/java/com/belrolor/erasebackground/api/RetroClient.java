package com.belrolor.erasebackground.api;

import android.os.Handler;
import android.os.Looper;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.crosspromotion.CrossPromotionListHealthApp;
import com.belrolor.erasebackground.crosspromotion.VersionList;
import com.bramerel.sharekit.CreateSDKApplication;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Client of the server that lists the app versions and the cross-promotion apps. Its address is the string
 * resource cross_promo_base_url.
 */
public class RetroClient {

    public interface ApiService {
        @GET("version_list.json")
        Call<VersionList> getVersion();

        @GET("cross_promotion_list.json")
        Call<CrossPromotionListHealthApp> getMyJSONHealthApp();
    }

    public static ApiService getApiService() {
        String baseUrl = CreateSDKApplication.getInstance().getString(R.string.cross_promo_base_url);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // the callbacks touch the screens: answer on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
