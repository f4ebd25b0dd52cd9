// Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked file. Nothing is cropped here, so the cut
// path is the picked file itself.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }
}
