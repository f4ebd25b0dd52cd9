/*
 * One MeachBean match paired with its list of ProductModel articles.
 */
package com.android.lpty.module.model;

import com.android.lpty.model.ProductModel;

import java.util.List;

public class MatchDetailBean {

    public MeachBean match;
    public List<ProductModel> article;
}
