/*
 * Comment list response offering three FindCommentModel lists (data, results, list) plus count,
 * next, errorMsg and retCode; count is text.
 */
package com.android.lpty.module.model;

import java.util.List;

public class FindCommentList {

    public List<FindCommentModel> data;
    public List<FindCommentModel> results;
    public String count;
    public String next;
    public String errorMsg;
    public int retCode;

    public List<FindCommentModel> list;
}
