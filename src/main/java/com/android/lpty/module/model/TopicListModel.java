/*
 * Page of TopicModel results with a next string.
 */
package com.android.lpty.module.model;

import java.util.List;

public class TopicListModel {

    public String next;
    public List<TopicModel> results;



}
