/*
 * Keeps the application context given to its constructor and offers no behaviour of its own.
 */
package com.android.lpty.push;

import android.content.Context;

public class GlobalEventListener {

    private Context appContext;

    public GlobalEventListener(Context appContext) {
        this.appContext = appContext;
    }

}
