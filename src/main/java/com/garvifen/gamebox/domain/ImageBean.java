package com.garvifen.gamebox.domain;

import java.io.Serializable;

/**
 * A picture that the image screen shows full size.
 */
public class ImageBean implements Serializable {
    /**
     * Serializable so it can travel in an Intent; any field added must be Serializable as well.
     */
    private String url;

    public ImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
