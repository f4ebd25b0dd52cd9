/*
 * A BaseBean response carrying a banner list and a free_total string.
 */
package com.android.lpty.model;

import com.android.lpty.module.model.BaseBean;

import java.util.List;

public class AdResultModel extends BaseBean {

    public List<BannerAdModel> data;
    public String free_total;//免费文章数
}
