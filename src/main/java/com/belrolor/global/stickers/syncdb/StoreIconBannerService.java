/*
 * Downloads the banner and icon images of every category in a MasterJson passed as the
 * listCategory extra and saves their bytes in the database. onHandleIntent opens one DbDataSource
 * on the worker thread, walks the categories and calls storeStickerItem twice per category, and
 * onDestroy closes that shared connection once the work is done. A failed download is caught and
 * printed, so the loop moves on to the next image.
 */
package com.belrolor.global.stickers.syncdb;

import android.app.IntentService;
import android.content.Intent;

import com.belrolor.global.stickers.api.GetImageBytesAsynTask;
import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.model.Constants;
import com.belrolor.global.stickers.model.ImageModel;
import com.belrolor.global.stickers.model.MasterCategory;
import com.belrolor.global.stickers.model.MasterJson;

public class    StoreIconBannerService extends IntentService {

    private DbDataSource dataSource;

    public StoreIconBannerService() {
        super("ImagesService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            //in background task of handle intent
            if (intent.hasExtra("listCategory")) {
                dataSource = new DbDataSource(getApplicationContext());
                dataSource.openDatabase();

                if (dataSource != null) {
                    MasterJson masterJsonObj = (MasterJson) intent.getSerializableExtra("listCategory");

                    if (masterJsonObj != null) {
                        MasterCategory[] listMasterCategory = masterJsonObj.getCategories();

                        if (listMasterCategory != null && listMasterCategory.length > 0) {
                            int size = listMasterCategory.length;
                            // For each category the banner is stored first with type 1, then the
                            // icon with type 2, both keyed by the same Cat_Id.
                            for (int i = 0; i < size; i++) {
                                MasterCategory masterCat = listMasterCategory[i];
                                String banner_Image = masterCat.getBanner_Image();
                                String iconImage = masterCat.getIcon_Image();

                                //insert banner image
                                storeStickerItem(Constants.IMAGE_TYPE_BANNER_IMAGE,banner_Image,masterCat.getCat_Id());


                                //insert icon image
                                storeStickerItem(Constants.IMAGE_TYPE_ICON_IMAGE,iconImage,masterCat.getCat_Id());
                            }
                        }
                    }
                }
            }


        }

        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Closing here rather than at the end of onHandleIntent keeps the connection open for
            // the whole intent.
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

            try {
                byte[] imageBitmapByurl = null;
                // get() blocks this worker thread until the AsyncTask finishes, so images are
                // fetched one at a time; a null result skips the insert.
                imageBitmapByurl = new GetImageBytesAsynTask().execute(url).get();
             if(imageBitmapByurl!=null){
                 ImageModel model = new ImageModel();
                 model.setImageBytes(imageBitmapByurl);
                 model.setType(type);
                 model.setUrl(url);
                 model.setCat_id(cat_id);
                 // Unlike StoreStickersService, no lookup by URL is made before inserting.
                 dataSource.insertImage(model);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
