/*
 * An empty class with no fields or methods.
 */
package com.android.lpty.push;

public class PushMessageReceiver {
}
