/*
 * One past match result as an id and an int status code.
 */
package com.android.lpty.module.model;

public class MatchRecordBean {

    public int id;
    public int status;//1红  2黑
}
