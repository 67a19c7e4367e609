package com.alnoza.templates.ApiTemplates;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.alnoza.templates.MaskingPojo.MaskingList;
import com.alnoza.templates.R;
import com.bramerel.sharekit.CreateSDKApplication;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit client of the template server. Page JSON is fetched by its full URL (the catalogue's
 * base URL joined to the template's metafile); the client's own base URL is the string resource
 * template_base_url. Callbacks run on the main thread.
 */
public class RetrofitTemplate {

    private static ApiService apiService;

    public interface ApiService {
        @GET
        Call<MaskingList> getEachCategory(@Url String url);
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            Application application = CreateSDKApplication.getInstance();
            apiService = new Retrofit.Builder()
                    .baseUrl(application.getString(R.string.template_base_url))
                    .callbackExecutor(ContextCompat.getMainExecutor(application))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
