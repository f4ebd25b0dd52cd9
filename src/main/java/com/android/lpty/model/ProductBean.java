/*
 * Article detail as parsed from JSON: text, price and match time, the collect, status, show and
 * first_order flags, the expert, and a list of matches.
 */
package com.android.lpty.model;

import com.android.lpty.module.model.ExpertBean;
import com.android.lpty.module.model.MeachBean;

import java.util.List;

/**
 * 方案（文章）详情
 */
public class ProductBean {

    public String article_id;
    public String subject;
    public String content;
    public String umoney;
    public String match_time;
    public int collect;//是否收藏 0 未收藏
    public int status;
    public boolean show;//是否可查看
    public boolean first_order;
    public ExpertBean expert;
    public List<MeachBean> match;
}
