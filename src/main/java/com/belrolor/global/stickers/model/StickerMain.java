package com.belrolor.global.stickers.model;

import java.io.Serializable;

/**
 * The stickers of one category (meta/{id}.json). It is Serializable because it travels as the
 * "sticker_main" extra to StoreStickersService.
 */
public class StickerMain implements Serializable {

    private int cat_id;
    private StickerItem[] items;

    public int getCat_id() {
        return cat_id;
    }

    public StickerItem[] getItems() {
        return items;
    }
}
