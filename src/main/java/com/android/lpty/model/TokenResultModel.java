/*
 * A BaseBean status plus a data object holding a token string.
 */
package com.android.lpty.model;

import com.android.lpty.module.model.BaseBean;

/**
 * 登录返回，code 100 需绑定手机
 */
public class TokenResultModel extends BaseBean {

    public TokenBean data;

    public static class TokenBean {
        public String token;
    }
}
