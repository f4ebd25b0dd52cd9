/*
 * Event object carrying a position and a league name, both set by its constructor.
 */
package com.android.lpty.module.model;

public class EventMatch {

    public int position;

    public String league;

    public EventMatch(int position, String league) {
        this.league = league;
        this.position = position;
    }
}
