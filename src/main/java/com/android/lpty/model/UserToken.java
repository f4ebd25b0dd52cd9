package com.android.lpty.model;

/**
 * 注册返回，data 为 token
 */
public class UserToken {

    public int retCode;
    public String errorMsg;
    public String data;
}
