/*
 * Empty class; it declares no fields, constructors or methods.
 */
package com.android.lpty.module.model;

public class TokenListModel {

}
