/*
 * Page of FindModel entries with total, total_page, and next and previous strings.
 */
package com.android.lpty.module.model;

import java.util.List;

public class FindListModel {

    public String errorMsg ;
    public int retCode ;
    public int total;
    public List<FindModel> data;
    public int total_page;
    public String next;// 下一页
    public String previous;// 上一页

}
