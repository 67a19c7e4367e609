package com.belrolor.picframes.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (MediaStore bucket) with the pictures found in it.
 */
public class Folder {
    private final String folderName;
    private final List<Image> images = new ArrayList<>();

    public Folder(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<Image> getImages() {
        return images;
    }
}
