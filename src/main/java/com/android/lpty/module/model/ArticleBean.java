/*
 * Groups one ProductBean article with its expert and three ProductModel lists: ended, not started
 * and related articles.
 */
package com.android.lpty.module.model;

import com.android.lpty.model.ProductBean;
import com.android.lpty.model.ProductModel;

import java.util.List;

public class ArticleBean {

    public ProductBean article;
    public List<ProductModel> end;
    public List<ProductModel> not_started;
    public List<ProductModel> related_articles;

    public ExpertBean expert;

}
