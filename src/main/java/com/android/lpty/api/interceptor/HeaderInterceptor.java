/*
 * Empty class in the interceptor package, with no fields or methods.
 */
package com.android.lpty.api.interceptor;

public class HeaderInterceptor {
}
