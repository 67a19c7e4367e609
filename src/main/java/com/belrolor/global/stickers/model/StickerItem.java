package com.belrolor.global.stickers.model;

import java.io.Serializable;

/**
 * One sticker: its image URL from the server, and its bytes when read from the database.
 */
public class StickerItem implements Serializable {

    private int item_id;
    private String actualitem_url;
    private byte[] imageBytes;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getActualitem_url() {
        return actualitem_url;
    }

    public void setActualitem_url(String actualitem_url) {
        this.actualitem_url = actualitem_url;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }
}
