/*
 * Holds one public constant, an app key string, for other code to read.
 */
package com.android.lpty.push;

public class JManager {

    public static final String APP_KEY = "YOUR_APP_KEY";
}
