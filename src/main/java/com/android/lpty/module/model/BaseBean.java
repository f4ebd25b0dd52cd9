/*
 * Shared response header; isSucc is true only when code is exactly 200.
 */
package com.android.lpty.module.model;

public class BaseBean {

    public int code;
    public String msg;

    public boolean isSucc() {
        return code == 200;
    }
}
