/*
 * Holds one image's local path next to its upload path and URL.
 */
package com.android.lpty.model;

/**
 * 本地图片及上传后的地址
 */
public class ImageModel {

    public String imgPath;
    public String uploadPath;
    public String url;
}
