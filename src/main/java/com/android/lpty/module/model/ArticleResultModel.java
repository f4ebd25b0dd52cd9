/*
 * Wraps an ArticleBean in data; code and msg come from BaseBean.
 */
package com.android.lpty.module.model;

public class ArticleResultModel extends BaseBean {

    public ArticleBean data;

}
