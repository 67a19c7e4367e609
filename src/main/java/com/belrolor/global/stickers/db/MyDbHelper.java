/*
 * Defines the SQLite schema of the sticker database: table and column names, the statements that
 * create the five tables, and what happens when the schema version changes. DbDataSource, in the
 * same package, builds every query and insert from these constants, so renaming one here changes
 * the SQL on both sides. The helper is opened lazily through getWritableDatabase or
 * getReadableDatabase, which trigger onCreate or onUpgrade as needed.
 */
package com.belrolor.global.stickers.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class MyDbHelper extends SQLiteOpenHelper {

    //Table Name

    static final String TABLE_INFO = "infoSticker";
    static final String TABLE_ADS = "ads";
    static final String TABLE_CATEGORY = "category";
    static final String TABLE_IMAGES = "images";
    /**
     * Holds one row per unlocked category; isCategoryLockStatusUnlocked treats a category as
     * unlocked when its first row here has status 1.
     */
    static final String TABLE_ADSLOCK = "addlock";

    //Database Name and version

    private static final String DATABASE_NAME = "globalStickerDb";
    /**
     * Raising this number makes the next open run onUpgrade, which discards every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    // ADDLOCK table columns
    static final String ADDLOCK_STATUS = "addlockstatus";
    static final String ADDLOCK_CAT_ID = "catid";
    static final String ADDLOCK_PACKAGE = "addlockPackage";


    // Category table Columns
    static final String CATEGORY_NAME = "cat_name";
    /**
     * Primary key, so inserting a category whose id already exists fails and SQLiteDatabase.insert
     * returns -1 instead of a row id.
     */
    static final String CATEGORY_ID = "cat_id";
    static final String CATEGORY_LOCK_TYPE = "lock_type";
    static final String CATEGORY_ICON_URL = "icon_url";
    static final String CATEGORY_BANNER_URL = "banner_url";
    static final String CATEGORY_PRODUCT_ID = "product_id";
    static final String CATEGORY_VERSION = "cat_version";
    static final String CATEGORY_ITEM_COUNT = "item_count";
    static final String CATEGORY_LOCK_STATUS = "lock_status";
    static final String CATEGORY_JSON = "json";

    // Info table columns

    static final String INFO_CAT_COUNT = "cat_count";
    static final String INFO_TYPE = "cat_type";
    static final String INFO_VERSION = "version";

    // ads table columns

    static final String ADS_NAME = "name";
    static final String ADS_DEST_URL = "dest_url";
    static final String ADS_DESC = "desc";
    static final String ADS_PACKAGE_ID = "package_id";
    /**
     * Stored as an integer so getAdsInAscendingOrder's order by sorts numerically, for example 2
     * before 10.
     */
    static final String ADS_PRIORITY = "priority";
    static final String ADS_ICON_URL = "ad_icon";
    static final String ADS_BANNER_URL = "ad_banner";

    // images table columns

    static final String IMAGES_CAT_ID = "cat_id";
    /**
     * Primary key, so each image URL is stored at most once and getImageByUrl finds at most one
     * row.
     */
    static final String IMAGES_IMAGE_URL = "image_url";
    static final String IMAGES_IMAGE_DATA = "image_data";
    static final String IMAGES_IMAGE_TYPE = "image_type";

    // Table Create Statements

    private static final String CREATE_TABLE_INFO = "create table " + TABLE_INFO
            + "( " + INFO_CAT_COUNT + " integer," + INFO_TYPE + " integer," + INFO_VERSION + " text)";

    private static final String CREATE_TABLE_ADS = "create table " + TABLE_ADS + "("
            + ADS_NAME + " text," + ADS_DEST_URL + " text," + ADS_DESC + " text," + ADS_PACKAGE_ID + " text," + ADS_PRIORITY + " integer,"
            + ADS_ICON_URL + " text," + ADS_BANNER_URL + " text)";

    private static final String CREATE_TABLE_CATEGORY = "create table " + TABLE_CATEGORY + "("
            + CATEGORY_NAME + " text," + CATEGORY_ID + " integer primary key," + CATEGORY_LOCK_TYPE + " integer,"
            + CATEGORY_ICON_URL + " text," + CATEGORY_BANNER_URL + " text,"
            + CATEGORY_PRODUCT_ID + " text," + CATEGORY_VERSION + " text," + CATEGORY_ITEM_COUNT + " integer," + CATEGORY_LOCK_STATUS + " integer,"
            + CATEGORY_JSON + " text)";

    /**
     * The NOT NULL columns make an insert with a null type or null image bytes fail, so
     * insertImage returns -1.
     */
    private static final String CREATE_TABLE_IMAGES = "create table " + TABLE_IMAGES + "("
            + IMAGES_CAT_ID + " integer," + IMAGES_IMAGE_URL + " text primary key," + IMAGES_IMAGE_TYPE + " integer NOT NULL," + IMAGES_IMAGE_DATA + " blob NOT NULL)";

    /**
     * No key is declared, so unlocking the same category twice stores two rows; lockCategory
     * deletes all rows for that id.
     */
    private static final String CREATE_TABLE_ADDLOCK = "create table " + TABLE_ADSLOCK + "(" + ADDLOCK_STATUS + " integer," + ADDLOCK_CAT_ID + " integer," + ADDLOCK_PACKAGE + " text)";

    MyDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not yet exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating tables
        db.execSQL(CREATE_TABLE_INFO);
        db.execSQL(CREATE_TABLE_ADS);
        db.execSQL(CREATE_TABLE_CATEGORY);
        db.execSQL(CREATE_TABLE_IMAGES);
        db.execSQL(CREATE_TABLE_ADDLOCK);
    }

    /**
     * Every table is dropped and recreated empty, with no data carried over between versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INFO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADSLOCK);

        // create new tables

        onCreate(db);
    }
}
