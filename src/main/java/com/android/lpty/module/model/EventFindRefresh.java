/*
 * Event object carrying an isRefresh flag given to its constructor.
 */
package com.android.lpty.module.model;

public class EventFindRefresh  {

    public boolean isRefresh;

    public EventFindRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
