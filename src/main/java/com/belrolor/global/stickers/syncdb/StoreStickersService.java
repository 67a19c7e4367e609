/*
 * Saves the image bytes of every sticker in a StickerMain passed as the sticker_main extra,
 * skipping URLs whose bytes are already in the database. onHandleIntent opens a DbDataSource that
 * storeStickerItem shares, and onDestroy closes it. Every item is stored with the sticker image
 * type and the StickerMain's cat_id rather than a per-item id.
 */
package com.belrolor.global.stickers.syncdb;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.belrolor.global.stickers.api.GetImageBytesAsynTask;
import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.model.Constants;
import com.belrolor.global.stickers.model.ImageModel;
import com.belrolor.global.stickers.model.StickerItem;
import com.belrolor.global.stickers.model.StickerMain;

public class StoreStickersService extends IntentService {

    private DbDataSource dataSource;

    public StoreStickersService() {
        super("StoreStickersService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        // A null intent does nothing and leaves the database unopened.
        if (intent != null) {
            try {

                dataSource = new DbDataSource(getApplicationContext());
                dataSource.openDatabase();

                if (dataSource != null) {
                    StickerMain stickerMain = (StickerMain) intent.getSerializableExtra("sticker_main");
                    if (stickerMain != null) {
                        StickerItem[] items = stickerMain.getItems();
                        if (items != null && items.length > 0) {
                            for (StickerItem stickerItem : items) {
                                storeStickerItem(Constants.IMAGE_TYPE_STICKER_IMAGE,stickerItem.getActualitem_url(),stickerMain.getCat_id());
                            }
                        }
                    }
                }


            }

            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if(dataSource!=null){
                dataSource.closeDatabase();
            }
        }

        catch (Exception e){
            e.printStackTrace();
        }
    }


    private synchronized void storeStickerItem(int type,String url,int cat_id){
        try{
            // When getImageByUrl returns bytes for this URL, the download and insert are skipped,
            // so a URL repeated across items is fetched once.
            byte[] imageModel = dataSource.getImageByUrl(url);
            if(imageModel == null) {
                try {
                    byte[] imageBitmapByurl = null;
                    // get() blocks this worker thread until the download task ends; a null result
                    // means nothing is inserted.
                    imageBitmapByurl = new GetImageBytesAsynTask().execute(url).get();

                    if(imageBitmapByurl!=null){
                        ImageModel model = new ImageModel();
                        model.setImageBytes(imageBitmapByurl);
                        model.setType(type);
                        model.setUrl(url);
                        model.setCat_id(cat_id);
                        // The id returned by insertImage is only logged.
                        long hh = dataSource.insertImage(model);
                        Log.i("image inserted :",hh+"");
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
