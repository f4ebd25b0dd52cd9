/*
 * Event object carrying an int position given to its constructor.
 */
package com.android.lpty.module.model;

public class EventAttent {
    public int position;

    public EventAttent(int position) {
        this.position = position;
    }
}
