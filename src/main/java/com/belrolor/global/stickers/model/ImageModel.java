package com.belrolor.global.stickers.model;

/**
 * One row of the images table: a banner, icon or sticker (Constants.IMAGE_TYPE_*) of a category.
 */
public class ImageModel {

    private int cat_id;
    private String url;
    private int type;
    private byte[] imageBytes;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }
}
