/*
 * Writes a downloaded MasterJson into the database off the main thread: the info row first, then
 * each category, then each ad, all over one connection opened in doInBackground and closed in
 * finally. The Boolean result is false when any step threw.
 */
package com.belrolor.global.stickers.syncdb;

import android.content.Context;
import android.os.AsyncTask;

import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.model.Ads_Model;
import com.belrolor.global.stickers.model.MasterCategory;
import com.belrolor.global.stickers.model.MasterJson;

public class StoreMasterJSONAsynTask extends AsyncTask<MasterJson, Void, Boolean> {

    private DbDataSource dataSource;

    public StoreMasterJSONAsynTask(Context context) {
        dataSource = new DbDataSource(context);
    }

    @Override
    protected Boolean doInBackground(MasterJson... params) {
        try {

            // Only the first MasterJson passed to execute is stored.
            MasterJson masterJson = params[0];
            if (dataSource != null) {
                dataSource.openDatabase();
                //insert info details
                int categoryCount = masterJson.getCategory_count();
                String type = masterJson.getType();
                String version = masterJson.getVersion();

                //call the insert info details
                dataSource.insertIntoInfoTable(categoryCount, type, version);

                MasterCategory[] listCategories = masterJson.getCategories();
                //call the insert category details
                if (listCategories != null && listCategories.length > 0) {
                    for (MasterCategory category : listCategories) {
                        dataSource.insertIntoCategory(category);
                    }
                }

                Ads_Model[] listAdsModel = masterJson.getAds();
                for (Ads_Model model : listAdsModel) {
                    dataSource.insertIntoAdsTable(model);
                }

            }

        }

        catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both success and failure, so the connection is closed before either result
            // is returned.
            if (dataSource != null) {
                dataSource.closeDatabase();
            }
        }
        // Returns true only when no exception was caught.
        return true;
    }
}
