/*
 * One league entry: its name and whether the picker has it selected.
 */
package com.android.lpty.module.activity;

public class MatchNameBean {

    public String league_name;

    public boolean selected;

}
