/*
 * Serializable holder for one sticker category's fields, filled and read only through its getters
 * and setters; being Serializable lets arrays of it travel inside a MasterJson put into an Intent
 * extra, as StoreIconBannerService reads them back.
 */
package com.belrolor.global.stickers.model;

import java.io.Serializable;

public class MasterCategory implements Serializable {

    private int Cat_Id;
    private String Cat_Name;
    private String Cat_Desc;
    private int count;
    /**
     * StoreIconBannerService passes this value, and Icon_Image, as the URL to download and stores
     * the bytes under Cat_Id.
     */
    private String Banner_Image;
    private String Icon_Image;
    /**
     * Holds a second integer kept apart from Lock_Status; nothing in this class ties either one to
     * the LOCK_TYPE_ or LOCK_STATUS_ values in Constants, so callers decide what they mean.
     */
    private int lock;
    private String inapp_product_id;
    private String extra1;
    private String extra2;

   private int Lock_Status;

    public int getLock_Status() {
        return Lock_Status;
    }

    public void setLock_Status(int lock_Status) {
        Lock_Status = lock_Status;
    }

    public String getCat_Name() {
        return Cat_Name;
    }

    public void setCat_Name(String cat_Name) {
        this.Cat_Name = cat_Name;
    }

    public String getCat_Desc() {
        return Cat_Desc;
    }

    public void setCat_Desc(String cat_Desc) {
        this.Cat_Desc = cat_Desc;
    }

    public int getCat_Id() {
        return Cat_Id;
    }

    public void setCat_Id(int cat_Id) {
        this.Cat_Id = cat_Id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBanner_Image() {
        return Banner_Image;
    }

    public void setBanner_Image(String banner_Image) {
        this.Banner_Image = banner_Image;
    }

    public String getIcon_Image() {
        return Icon_Image;
    }

    public void setIcon_Image(String icon_Image) {
        this.Icon_Image = icon_Image;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public String getInapp_product_id() {
        return inapp_product_id;
    }

    public void setInapp_product_id(String inapp_product_id) {
        this.inapp_product_id = inapp_product_id;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }
}
