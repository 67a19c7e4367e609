/*
 * Immutable row of the template grid, set entirely through the constructor. A header row (type 1)
 * needs only its header name. A template row (type 2) carries the thumbnail drawable, preview key,
 * metafile path and purchase flag.
 */
package com.alnoza.templates.model;

/**
 * A row of the template grid: type 1 is a category header, type 2 a template.
 */
public class MyModel {
    private int type;
    private String headerName;
    private String categoryname;
    private String drawable;
    private String preview;
    private String metafile;
    private boolean purchase;

    /**
     * Nothing here checks the fields against the type, so arguments that do not apply to a row
     * type can be null or false.
     */
    public MyModel(int type, String headerName, String categoryname, String drawable, String preview, String metafile, boolean purchase) {
        this.type = type;
        this.headerName = headerName;
        this.categoryname = categoryname;
        this.drawable = drawable;
        this.preview = preview;
        this.metafile = metafile;
        this.purchase = purchase;
    }

    public int getType() {
        return type;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getDrawable() {
        return drawable;
    }

    public String getPreview() {
        return preview;
    }

    public String getMetafile() {
        return metafile;
    }

    public boolean isPurchase() {
        return purchase;
    }
}
