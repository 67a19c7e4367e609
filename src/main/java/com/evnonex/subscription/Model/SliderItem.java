package com.evnonex.subscription.Model;

/**
 * One page of the paywall's slider: a caption over a picture loaded from imageUrl.
 */
public class SliderItem {

    private String description;
    private String imageUrl;

    public SliderItem(String description, String imageUrl) {
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
