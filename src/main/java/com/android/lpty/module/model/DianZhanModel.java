/*
 * Like and comment counts for one find_id, plus whether it is liked.
 */
package com.android.lpty.module.model;

public class DianZhanModel {

    public int likes;
    public int comments ;
    public String find_id ;
    public boolean is_like ;

}
