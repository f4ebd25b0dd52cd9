/*
 * Empty class with no fields; only its type can carry meaning.
 */
package com.android.lpty.module.model;

public class EventRefresh {
}
