/*
 * Model whose only field is a public string named data.
 */
package com.android.lpty.api.model;

public class QiNiuModel {

    public String data;
}
