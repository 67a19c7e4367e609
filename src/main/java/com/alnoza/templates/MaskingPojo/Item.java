/*
 * Data holder for one element of a template page, filled by Gson from the server's page JSON and
 * read through getters only. The field names must stay equal to the JSON keys because Gson matches
 * them by name. The nested Mask and Subimage types describe a masked slot and a smaller photo slot
 * inside it.
 */
package com.alnoza.templates.MaskingPojo;

import java.util.List;

/**
 * One element of a template page, "image" or "text". Coordinates are [x, y, width, height] on a
 * page 1200 units wide; colours are hex without '#'.
 */
public class Item {
    private String type;
    private Mask mask;
    private Subimage subimage;
    private String imagesource;
    private String imageurl;
    /**
     * Stored without the leading '#', so it must be prefixed with '#' before Color.parseColor can
     * read it.
     */
    private String backgroundcolor;
    private String textcolor;
    /**
     * Scaled by view width over 1200: on a 600-pixel-wide page view, a slot with x 300 and width
     * 400 starts at 150 pixels and is 200 wide.
     */
    private List<Integer> coordinates;
    private String alignment;
    /**
     * Gson sets only the keys present in the JSON, so a missing key leaves booleans false, numbers
     * 0, and strings, lists and nested objects null.
     */
    private boolean capson;
    private boolean editable;
    private int fontsize;
    private int angle;
    private String defaulttext;
    private String fonturl;
    private String style;
    private String positioninparent;
    private boolean blur;
    private boolean greyscale;
    private String flip;

    public String getType() {
        return type;
    }

    public Mask getMask() {
        return mask;
    }

    public Subimage getSubimage() {
        return subimage;
    }

    public String getImagesource() {
        return imagesource;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public List<Integer> getCoordinates() {
        return coordinates;
    }

    public String getAlignment() {
        return alignment;
    }

    public boolean getCapson() {
        return capson;
    }

    public boolean getEditable() {
        return editable;
    }

    public int getFontsize() {
        return fontsize;
    }

    public int getAngle() {
        return angle;
    }

    public String getDefaulttext() {
        return defaulttext;
    }

    public String getFonturl() {
        return fonturl;
    }

    public String getStyle() {
        return style;
    }

    public String getPositioninparent() {
        return positioninparent;
    }

    public boolean getBlur() {
        return blur;
    }

    public boolean getGreyscale() {
        return greyscale;
    }

    public String getFlip() {
        return flip;
    }

    /** A mask image and where it sits in its slot. */
    public static class Mask {
        private List<Integer> coordinates;
        private String maskurl;

        public List<Integer> getCoordinates() {
            return coordinates;
        }

        public String getMaskurl() {
            return maskurl;
        }
    }

    /** A smaller masked photo slot inside an image slot. */
    public static class Subimage {
        private List<Integer> coordinates;
        private Mask mask;

        public List<Integer> getCoordinates() {
            return coordinates;
        }

        public Mask getMask() {
            return mask;
        }
    }
}
