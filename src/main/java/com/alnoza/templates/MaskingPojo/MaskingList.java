/*
 * Gson target of RetrofitTemplate.getEachCategory. It wraps the page's layout, which holds a
 * preview image URL and the items in JSON order. A body without a "layout" key leaves getLayout
 * returning null.
 */
package com.alnoza.templates.MaskingPojo;

import java.util.List;

/**
 * A template page as the server sends it: {"layout":{"previewurl":…,"items":[…]}}.
 */
public class MaskingList {
    private Layout layout;

    public Layout getLayout() {
        return layout;
    }

    public static class Layout {
        private String previewurl;
        private List<Item> items;

        public String getPreviewurl() {
            return previewurl;
        }

        public List<Item> getItems() {
            return items;
        }
    }
}
