/*
 * Holds only an empty nested static class, YueYouAge.
 */
package com.android.lpty.model;

public class YueYouBaseModel {

    public static class YueYouAge {
    }
}
