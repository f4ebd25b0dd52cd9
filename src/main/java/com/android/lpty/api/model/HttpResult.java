/*
 * Adds a generic data payload to BaseBean and exposes its msg through getMsg.
 */
package com.android.lpty.api.model;

import com.android.lpty.module.model.BaseBean;

/**
 * 说明：通用返回 {code, msg, data}
 */
public class HttpResult<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
