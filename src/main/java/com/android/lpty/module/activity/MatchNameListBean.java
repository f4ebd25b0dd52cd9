/*
 * A titled group of league entries, built from one response map entry.
 */
package com.android.lpty.module.activity;

import java.util.List;

public class MatchNameListBean {


    public String title;
    public List<MatchNameBean> list;

}
