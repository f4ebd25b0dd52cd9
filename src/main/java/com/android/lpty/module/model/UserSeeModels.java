package com.android.lpty.module.model;

import java.util.List;

/**
 * status is one int for the whole response, not per entry.
 */
public class UserSeeModels {

    public String next;
    public List<UserWhoModel> results;
    public int count;
    public int status;// 0 未开通VIP  1未认证   2 认证中  3认证失败  4 已认证
}
