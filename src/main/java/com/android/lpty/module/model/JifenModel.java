/*
 * One entry with name, amount, point, totals, in_or_out, a cover image, and both desc and
 * description strings.
 */
package com.android.lpty.module.model;

public class JifenModel {

    public int id;
    public String name;
    public String desc;
    public int amount;
    public int total_left;
    public String create_at;
    public int in_or_out;
    public int point;
    public int total;
    public String cover_image;
    public String description;

}
