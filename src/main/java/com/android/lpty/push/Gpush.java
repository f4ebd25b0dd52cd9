/*
 * Extends the igexin SDK's PushService with no added code, so the app has its own service class.
 */
package com.android.lpty.push;

public class Gpush extends com.igexin.sdk.PushService {
}
