/*
 * A common response shape of retCode, errorMsg, code and a nested data object. The address and
 * bank screens treat retCode 0 as success.
 */
package com.android.lpty.model;

/**
 * 返回 {retCode, errorMsg, data}，retCode 为 0 时成功
 */
public class BaseModel {

    public int retCode;
    public String errorMsg;
    public int code;
    public BaseBean data;

    public static class BaseBean {
        public String name;
        public String detail;
        public boolean flag;
        public String number;
        public String title;
        public String content;
        public String create_time;
    }
}
