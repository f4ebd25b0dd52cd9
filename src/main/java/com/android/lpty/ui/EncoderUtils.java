/*
 * An empty class with no fields or methods.
 */
package com.android.lpty.ui;

public class EncoderUtils {
}
