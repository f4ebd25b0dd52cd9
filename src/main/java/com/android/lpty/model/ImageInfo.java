/*
 * Pairs an image's original path with its thumbnail path, both set by the constructor.
 */
package com.android.lpty.model;

public class ImageInfo {

    public String ogrPath;
    public String thumbPath;

    public ImageInfo(String ogrPath, String thumbPath) {
        this.ogrPath = ogrPath;
        this.thumbPath = thumbPath;
    }
}
