package com.alnoza.templates.Changes;

import java.util.List;

/**
 * Root of the template catalogue (assets/masterTemplate3.json): the server base URL that every
 * metafile and image path is joined to, and the categories.
 */
public class MasterTemplate {
    private String baseurl;
    private int categoryCount;
    private List<Category> categories;

    public String getBaseurl() {
        return baseurl;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
