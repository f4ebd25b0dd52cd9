/*
 * A model type that declares no fields or methods.
 */
package com.android.lpty.model;

public class FoundSortModel {
}
