/*
 * Carries an addressID, left at 0 by the empty constructor until set.
 */
package com.android.lpty.module.model;

public class OrderRefresh {



    public int addressID;

    public OrderRefresh() {
    }

}
