package com.alnoza.templates.Changes;

import java.io.Serializable;

/**
 * One catalogue template: the thumbnail drawable name, the preview key its page JSON is cached
 * under, the page JSON path relative to the base URL, and whether it is a purchase template.
 */
public class Template implements Serializable {
    private String drawable;
    private String preview;
    private String metafile;
    private boolean purchase;

    public String getDrawable() {
        return drawable;
    }

    public String getPreview() {
        return preview;
    }

    public String getMetafile() {
        return metafile;
    }

    public boolean getPurchase() {
        return purchase;
    }
}
