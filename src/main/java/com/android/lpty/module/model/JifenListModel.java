/*
 * Page of JifenModel results with a count and a next string.
 */
package com.android.lpty.module.model;

import java.util.List;

public class JifenListModel {

    public int count;
    public String next;
    public List<JifenModel> results;
}
