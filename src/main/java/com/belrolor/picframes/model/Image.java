package com.belrolor.picframes.model;

import java.io.Serializable;

/**
 * One picture of the device's MediaStore: its row id, display name, file path and whether it is chosen.
 */
public class Image implements Serializable {
    private final long id;
    private final String name;
    private final String path;
    private boolean isSelected;

    public Image(long id, String name, String path, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
