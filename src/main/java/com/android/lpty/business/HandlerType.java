/*
 * Empty class in the business package, declaring no fields or methods.
 */
package com.android.lpty.business;

public class HandlerType {
}
