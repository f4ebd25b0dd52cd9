/*
 * One banner or ad entry. Public fields are filled straight from JSON, while name, url and picture
 * are private and read through getters.
 */
package com.android.lpty.model;

/**
 * 广告 / 轮播图
 */
public class BannerAdModel {

    public String app_type;
    public String type_id;
    public String h5_url;
    public String image;
    public String paramId;
    public String thumbUrl;
    private String name;
    private String url;
    private String picture;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPicture() {
        return picture;
    }
}
