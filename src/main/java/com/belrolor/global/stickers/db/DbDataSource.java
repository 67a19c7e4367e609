package com.belrolor.global.stickers.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.belrolor.global.stickers.model.Ads_Model;
import com.belrolor.global.stickers.model.ImageModel;
import com.belrolor.global.stickers.model.MasterCategory;
import com.belrolor.global.stickers.model.StickerItem;

import java.util.ArrayList;

/**
 * Every query method opens the database, uses it and closes it before returning, so no connection
 * is held between calls.
 */
public class DbDataSource {

    private MyDbHelper dbHelper;
    private SQLiteDatabase sqlite;
    private String[] IMAGES_TABLE_COLUMNS = {MyDbHelper.IMAGES_CAT_ID,
            MyDbHelper.IMAGES_IMAGE_URL, MyDbHelper.IMAGES_IMAGE_TYPE, MyDbHelper.IMAGES_IMAGE_DATA};

    public DbDataSource(Context context) {
        dbHelper = new MyDbHelper(context);
    }

    public void openDatabase() throws SQLException {
    }

    public void closeDatabase() {
        try {
            // closing the database
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Support for ADS Functionality in DB*/

    // insert the ads fetched in the database
    public void insertIntoAdsTable(Ads_Model adsModel) {

        //check database availability.
        try {
            // Any exception here is printed and swallowed, so callers cannot tell whether the ad
            // was stored.
            this.sqlite = dbHelper.getWritableDatabase();

            if (null != sqlite) {
                ContentValues contentValues = new ContentValues();

                contentValues.put(MyDbHelper.ADS_NAME, adsModel.getName());
                contentValues.put(MyDbHelper.ADS_DESC, adsModel.getDescription());
                contentValues.put(MyDbHelper.ADS_DEST_URL, adsModel.getDestination_url());
                contentValues.put(MyDbHelper.ADS_PACKAGE_ID, adsModel.getPackage_id());
                contentValues.put(MyDbHelper.ADS_PRIORITY, adsModel.getPriority());
                contentValues.put(MyDbHelper.ADS_ICON_URL, adsModel.getIcon_url());
                contentValues.put(MyDbHelper.ADS_BANNER_URL, adsModel.getBanner_url());

                //Insert a row into the table.
                try {
                    // insert reports failure by returning -1, not by throwing, so the inner catch
                    // only sees unexpected errors.
                    sqlite.insert(MyDbHelper.TABLE_ADS, null, contentValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The connection is closed after each row, so a loop of inserts reopens the
                // database once per ad.
                sqlite.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // function To get all the Ads sorted in the Ascending Order of their priorities
    public ArrayList<Ads_Model> getAdsInAscendingOrder() {
        // Returns null, not an empty list, when the ads table has no rows.
        Cursor cursor = null;
        ArrayList<Ads_Model> adsArrayList = null;
        this.sqlite = dbHelper.getReadableDatabase();

        if (null != sqlite) {
            // You need to just read the data
            cursor = sqlite.query(
                    MyDbHelper.TABLE_ADS, // a. table
                    new String[]{MyDbHelper.ADS_NAME, MyDbHelper.ADS_DEST_URL, MyDbHelper.ADS_DESC, MyDbHelper.ADS_PACKAGE_ID, MyDbHelper.ADS_PRIORITY, MyDbHelper.ADS_ICON_URL, MyDbHelper.ADS_BANNER_URL}, // b. column names
                    null, // c. selections
                    null, // d. selections args
                    null, // e. group by
                    null, // f. having
                    MyDbHelper.ADS_PRIORITY); // g. order by

            if (cursor.moveToFirst()) {
                adsArrayList = new ArrayList<>();
                do {
                    Ads_Model adsModel = new Ads_Model();
                    adsModel.setName(cursor.getString(cursor.getColumnIndex(MyDbHelper.ADS_NAME)));
                    adsModel.setDestination_url(cursor.getString(cursor.getColumnIndex(MyDbHelper.ADS_DEST_URL)));
                    adsModel.setDescription(cursor.getString(cursor.getColumnIndex(MyDbHelper.ADS_DESC)));
                    adsModel.setPackage_id(cursor.getString(cursor.getColumnIndex(MyDbHelper.ADS_PACKAGE_ID)));
                    adsModel.setPriority(cursor.getInt(cursor.getColumnIndex(MyDbHelper.ADS_PRIORITY)));
                    adsModel.setIcon_url(cursor.getString(cursor.getColumnIndex(MyDbHelper.ADS_ICON_URL)));
                    adsModel.setBanner_url(cursor.getString(cursor.getColumnIndex(MyDbHelper.ADS_BANNER_URL)));
                    adsArrayList.add(adsModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
            sqlite.close();
        }
        return adsArrayList;
    }

    // Function to update the ADS Table After Every Ads Fetch
    public void updateAdsTable(Ads_Model[] ads_models) {

        this.sqlite = dbHelper.getWritableDatabase();

        if (null != sqlite) {
            // delete with a null where clause removes every row and returns how many were removed.
            int id = sqlite.delete(MyDbHelper.TABLE_ADS, null, null);
            sqlite.close();

            if (id >= 0) {
                for (Ads_Model ads : ads_models
                ) {
                    // Each ad is written through insertIntoAdsTable, which opens and closes its
                    // own connection.
                    insertIntoAdsTable(ads);
                }
            }
        }
    }


    /*Support for Shared Stickers Functionality*/


    // method to insert the information table in database
    public int insertIntoInfoTable(int cat_count, String type, String version) {
        this.sqlite = dbHelper.getWritableDatabase();
        // Stays 0 only if an exception is thrown; a failed insert returns -1.
        int insertId = 0;
        try {
            ContentValues cv = new ContentValues();

            cv.put(MyDbHelper.INFO_CAT_COUNT, cat_count);
            cv.put(MyDbHelper.INFO_TYPE, type);
            cv.put(MyDbHelper.INFO_VERSION, version);
            //Insert a row into the table.

            if (null != sqlite) {
                try {
                    // The row id is a long and is narrowed to int here.
                    insertId = (int) sqlite.insert(MyDbHelper.TABLE_INFO, null, cv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sqlite.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return insertId;
    }


    //Update Functionality for Shared Stickers
    public int updateInfoTable(int cat_count, String type, String version) {

        //Insert a row into the table.
        int id = 0;
        try {
            this.sqlite = dbHelper.getWritableDatabase();

            if (null != sqlite) {
                int deletedCount = sqlite.delete(MyDbHelper.TABLE_INFO, null, null);

                if (deletedCount > 0) {
                    ContentValues cv = new ContentValues();

                    cv.put(MyDbHelper.INFO_CAT_COUNT, cat_count);
                    cv.put(MyDbHelper.INFO_TYPE, type);
                    cv.put(MyDbHelper.INFO_VERSION, version);
                    //Insert a row into the table.

                    if (null != sqlite) {
                        try {
                            id = (int) sqlite.insert(MyDbHelper.TABLE_INFO, null, cv);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                sqlite.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return id;
    }

    //Getting the Information Table Details for the Version Name
    public String getVersionNameFromInfo() {
        // Returns null when the info table is empty.
        Cursor cursor = null;
        String version = null;
        this.sqlite = dbHelper.getReadableDatabase();

        if (null != sqlite) {
            // You need to just read the data
            cursor = sqlite.query(
                    MyDbHelper.TABLE_INFO, // a. table
                    new String[]{MyDbHelper.INFO_VERSION}, // b. column names
                    null, // c. selections
                    null, // d. selections args
                    null, // e. group by
                    null, // f. having
                    null); // g. order by

            // With no ordering, this reads whichever row the query yields first.
            if (cursor.moveToFirst()) {
                version = cursor.getString(cursor.getColumnIndex(MyDbHelper.INFO_VERSION));
            }
            cursor.close();
            sqlite.close();
        }
        return version;
    }


    // method to insert into category Table
    public int insertIntoCategory(MasterCategory cat) {
        // cat_id is an integer primary key and so aliases the row id; a successful insert returns
        // the category id, e.g. 42 for id 42.
        int insertId = 0;
        this.sqlite = dbHelper.getWritableDatabase();
        if (null != sqlite) {
            try {
                ContentValues cv = new ContentValues();

                cv.put(MyDbHelper.CATEGORY_NAME, cat.getCat_Name());
                cv.put(MyDbHelper.CATEGORY_ID, cat.getCat_Id());
                cv.put(MyDbHelper.CATEGORY_LOCK_TYPE, cat.getLock());
                cv.put(MyDbHelper.CATEGORY_ICON_URL, cat.getIcon_Image());
                cv.put(MyDbHelper.CATEGORY_BANNER_URL, cat.getBanner_Image());
                cv.put(MyDbHelper.CATEGORY_PRODUCT_ID, cat.getInapp_product_id());
                // Version and json start empty and lock status starts at 0 for every new category.
                cv.put(MyDbHelper.CATEGORY_VERSION, "");
                cv.put(MyDbHelper.CATEGORY_LOCK_STATUS, 0);
                cv.put(MyDbHelper.CATEGORY_ITEM_COUNT, cat.getCount());
                cv.put(MyDbHelper.CATEGORY_JSON, "");

                //Insert a row into the table.
                try {
                    // A second insert with an existing cat_id violates the primary key and returns
                    // -1.
                    insertId = (int) sqlite.insert(MyDbHelper.TABLE_CATEGORY, null, cv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sqlite.close();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return insertId;
    }

    // Function to get all the categories from the Database
    public MasterCategory[] getAllCategories() {

        Cursor cursor = null;
        // Returns null when no categories exist or the query throws.
        MasterCategory[] masterCategories = null;

        this.sqlite = dbHelper.getWritableDatabase();

        if (null != sqlite) {
            // You need to just read the data
            try {
                cursor = sqlite.query(MyDbHelper.TABLE_CATEGORY, new String[]{MyDbHelper.CATEGORY_NAME, MyDbHelper.CATEGORY_ID, MyDbHelper.CATEGORY_LOCK_TYPE, MyDbHelper.CATEGORY_ICON_URL, MyDbHelper.CATEGORY_BANNER_URL, MyDbHelper.CATEGORY_LOCK_STATUS}, null, null, null, null, null);

                // data fetched successfully
                if (cursor.getCount() > 0) {

                    // The array is sized from the row count, so every slot is filled by the loop
                    // below.
                    masterCategories = new MasterCategory[cursor.getCount()];

                    if (cursor.moveToFirst()) {
                        int i = 0;
                        do {
                            MasterCategory category = new MasterCategory();
                            category.setCat_Name(cursor.getString(cursor.getColumnIndex(MyDbHelper.CATEGORY_NAME)));
                            category.setCat_Id(cursor.getInt(cursor.getColumnIndex(MyDbHelper.CATEGORY_ID)));
                            category.setLock(cursor.getInt(cursor.getColumnIndex(MyDbHelper.CATEGORY_LOCK_TYPE)));
                            category.setIcon_Image(cursor.getString(cursor.getColumnIndex(MyDbHelper.CATEGORY_ICON_URL)));
                            category.setBanner_Image(cursor.getString(cursor.getColumnIndex(MyDbHelper.CATEGORY_BANNER_URL)));
                            category.setLock_Status(cursor.getInt(cursor.getColumnIndex(MyDbHelper.CATEGORY_LOCK_STATUS)));

                            masterCategories[i++] = category;
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception e) {
                // Errors are printed and swallowed; masterCategories may then be null or partly
                // filled.
                e.printStackTrace();

            } finally {

                // The cursor is closed in finally so it is released even when reading a row
                // throws.
                if (cursor != null) {
                    cursor.close();
                }

            }
            sqlite.close();
        }

        return masterCategories;
    }

    // to check whetther any category exists or not
    public boolean isCategoryAvailable(int catId) {
        this.sqlite = dbHelper.getReadableDatabase();
        Cursor cursor;
        if (null != sqlite) {
            // you need to read the data
            cursor = sqlite.query(MyDbHelper.TABLE_CATEGORY, null, MyDbHelper.CATEGORY_ID + "=?", new String[]{String.valueOf(catId)}, null, null, null);
            // the count has to be read before the cursor is closed
            boolean isAvailable = cursor.getCount() > 0;
            cursor.close();
            sqlite.close();
            return isAvailable;
        }
        return false;
    }



    // To Unlock a category
    public void unLockCategory(int catId, String packageName) {

        this.sqlite = dbHelper.getWritableDatabase();
        if (sqlite != null) {
            ContentValues cv = new ContentValues();
            // Status 1 marks the category as unlocked for the given package.
            cv.put(MyDbHelper.ADDLOCK_STATUS, 1);
            cv.put(MyDbHelper.ADDLOCK_CAT_ID, catId);
            cv.put(MyDbHelper.ADDLOCK_PACKAGE, packageName);

            //Inserting a row into a table.
            try {
                // addlock has no key, so unlocking the same category twice stores two rows.
                sqlite.insert(MyDbHelper.TABLE_ADSLOCK, null, cv);
            } catch (Exception e) {
                e.printStackTrace();
            }

            sqlite.close();
        }

    }

    //To lock the category again
    public void lockCategory(int catId) {

        this.sqlite = dbHelper.getWritableDatabase();
        if (null != sqlite) {
            //deleting a row of a table.
            sqlite.delete(MyDbHelper.TABLE_ADSLOCK, MyDbHelper.ADDLOCK_CAT_ID + " =?", new String[]{String.valueOf(catId)});
            sqlite.close();
        }
    }

    //To Lock all categories
    public void lockAllCategory() {

        this.sqlite = dbHelper.getWritableDatabase();
        if (null != sqlite) {
            //deleting all rows of a table.
            sqlite.delete(MyDbHelper.TABLE_ADSLOCK, null, null);
            sqlite.close();
        }
    }

    // function to check if a particular category lock type is unlocked or not
    public boolean isCategoryLockStatusUnlocked(int catId) {

        // A category with no addlock row is treated as locked.
        boolean isLockStatusUnlocked = false;
        this.sqlite = dbHelper.getReadableDatabase();

        if (null != sqlite) {
            // you need to read the data
            Cursor cursor = sqlite.query(MyDbHelper.TABLE_ADSLOCK, new String[]{MyDbHelper.ADDLOCK_STATUS}, MyDbHelper.ADDLOCK_CAT_ID + "=?", new String[]{String.valueOf(catId)}, null, null, null);

            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                isLockStatusUnlocked = ((cursor.getInt(cursor.getColumnIndex(MyDbHelper.ADDLOCK_STATUS)) == 1));
            }
            cursor.close();
            sqlite.close();
        }
        return isLockStatusUnlocked;
    }

    // function to get lock Type of particular category with its id
    public int getCategoryLockType(int catId) {

        // 11 is returned when no category row matches catId.
        int type = 11;
        this.sqlite = dbHelper.getReadableDatabase();

        if (null != sqlite) {
            // you need to read the data
            Cursor cursor = sqlite.query(MyDbHelper.TABLE_CATEGORY, new String[]{MyDbHelper.CATEGORY_LOCK_TYPE}, MyDbHelper.CATEGORY_ID + "=?", new String[]{String.valueOf(catId)}, null, null, null);

            if (cursor.moveToFirst()) {
                type = (cursor.getInt(cursor.getColumnIndex(MyDbHelper.CATEGORY_LOCK_TYPE)));
            }
            cursor.close();
            sqlite.close();
        }
        return type;
    }



    /* Support for storing images in the database */

    // method to insert an image in database
    public long insertImage(ImageModel model) {
        // Stays 0 only if an exception is thrown; a rejected insert returns -1.
        long insertId = 0;
        try {
            this.sqlite = dbHelper.getWritableDatabase();

            ContentValues cv = new ContentValues();

            cv.put(MyDbHelper.IMAGES_CAT_ID, model.getCat_id());
            cv.put(MyDbHelper.IMAGES_IMAGE_URL, model.getUrl());
            cv.put(MyDbHelper.IMAGES_IMAGE_TYPE, model.getType());
            // image_url is the primary key and type and data are NOT NULL, so a repeated url or
            // missing bytes makes insert return -1.
            cv.put(MyDbHelper.IMAGES_IMAGE_DATA, model.getImageBytes());

            //Insert a row into the table.
            if (null != sqlite) {
                try {
                    insertId = sqlite.insert(MyDbHelper.TABLE_IMAGES, null, cv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sqlite.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return insertId;
    }

    public boolean deleteImagesAndCategoryTable() {

        boolean isDeleted = false;
        this.sqlite = dbHelper.getWritableDatabase();
        if (null != sqlite) {
            // Both tables are emptied before the connection is closed.
            int id = sqlite.delete(MyDbHelper.TABLE_CATEGORY, null, null);
            int id1 = sqlite.delete(MyDbHelper.TABLE_IMAGES, null, null);
            sqlite.close();
            // An already empty table counts as emptied, so new categories are stored after it.
            if (id >= 0 && id1 >= 0) {
                isDeleted = true;
            }
        }

        return isDeleted;
    }

    // Method to  check whether any images exist in the database
    public boolean checkImagesTable() {
        long imagesCount = 0;

        this.sqlite = dbHelper.getWritableDatabase();

        if (null != sqlite) {
            // queryNumEntries counts rows without building a cursor over them.
            imagesCount = DatabaseUtils.queryNumEntries(sqlite, MyDbHelper.TABLE_IMAGES); //returns the count of the number of rows in the table.
            sqlite.close();
        }
        return imagesCount > 0;
    }

    // method to get the image by its url
    public byte[] getImageByUrl(String url) {
        Cursor cursor = null;
        // Returns null when no image has this url; the url is the primary key, so at most one row
        // matches.
        byte[] imageData = null;
        this.sqlite = dbHelper.getReadableDatabase();

        if (null != sqlite) {
            try {
                // You need to just read the data
                cursor = sqlite.query(MyDbHelper.TABLE_IMAGES, new String[]{MyDbHelper.IMAGES_IMAGE_DATA}, MyDbHelper.IMAGES_IMAGE_URL + "=?", new String[]{String.valueOf(url)}, null, null, null);

                if (cursor.moveToFirst()) {
                    imageData = cursor.getBlob(cursor.getColumnIndex(MyDbHelper.IMAGES_IMAGE_DATA));

                }
            } finally {
                // The cursor is closed even if reading the blob throws; there is no catch, so the
                // exception still reaches the caller.
                if (cursor != null) {
                    cursor.close();
                }
            }
            sqlite.close();
        }
        return imageData;
    }

    // method to get images and names from the database by their category id and type
    public StickerItem[] getImagesByCatId(int id, int imageType) {
        Cursor cursor = null;
        // Returns null when no image matches both the category id and the type.
        StickerItem[] items = null;
        this.sqlite = dbHelper.getReadableDatabase();

        if (null != sqlite) {
            try {
                // You need to just read the data
                cursor = sqlite.query(MyDbHelper.TABLE_IMAGES, IMAGES_TABLE_COLUMNS, MyDbHelper.IMAGES_CAT_ID + "=? and " + MyDbHelper.IMAGES_IMAGE_TYPE + " =?", new String[]{String.valueOf(id), String.valueOf(imageType)}, null, null, null);

                if (cursor.moveToFirst()) {
                    // The array is sized from the row count before the loop fills it.
                    items = new StickerItem[cursor.getCount()];
                    int i = 0;
                    do {
                        StickerItem item = new StickerItem();
                        item.setItem_id(cursor.getInt(cursor.getColumnIndex(MyDbHelper.IMAGES_CAT_ID)));
                        item.setActualitem_url(cursor.getString(cursor.getColumnIndex(MyDbHelper.IMAGES_IMAGE_URL)));
                        item.setImageBytes(cursor.getBlob(cursor.getColumnIndex(MyDbHelper.IMAGES_IMAGE_DATA)));

                        items[i++] = item;
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            sqlite.close();
        }
        return items;

    }

}
