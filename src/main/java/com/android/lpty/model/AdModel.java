/*
 * A response holder whose data is a single banner or ad entry.
 */
package com.android.lpty.model;

public class AdModel {

    public BannerAdModel data;
}
