/*
 * Event object carrying an isExit flag given to its constructor.
 */
package com.android.lpty.module.model;

public class EventAppExit {
    public boolean isExit;

    public EventAppExit(boolean isExit) {
        this.isExit = isExit;
    }
}
