/*
 * Retrofit endpoints under the base URL. The sticker path takes the integer category id, so id 7
 * requests meta/7.json.
 */
package com.belrolor.global.stickers.api;

import com.belrolor.global.stickers.model.MasterJson;
import com.belrolor.global.stickers.model.StickerMain;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiInterface {


    @GET("meta/master_dev.json")
    Call<MasterJson> getMasterJson();

    @GET("meta/{catagory_id}.json")
    Call<StickerMain> getStickerMain(@Path("catagory_id") int catat_id_uri);

}
