/*
 * A BaseBean response that also carries retCode, errorMsg and a UserMode as its data.
 */
package com.android.lpty.model;

import com.android.lpty.api.model.UserMode;
import com.android.lpty.module.model.BaseBean;

/**
 * 用户信息，兼有 code 与 retCode 两种判断
 */
public class UserInfoModel extends BaseBean {

    public int retCode;
    public String errorMsg;
    public UserMode data;
}
