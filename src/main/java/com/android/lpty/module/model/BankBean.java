/*
 * A bank as a display name paired with a key string.
 */
package com.android.lpty.module.model;

public class BankBean {

    public String name;
    public String key;

}
