/*
 * A community user's profile: identity, avatar, gender, intro, home address, last request time,
 * follow relation and WeChat id.
 */
package com.android.lpty.model;

/**
 * 社区用户
 */
public class UserModel {

    public String id;
    public String name;
    public String avatar_url;
    public int gender;//1 男
    public String intro;
    public boolean is_rut;
    public String address_home;
    public String last_request_at;
    public int relation_status;//1 已关注 -1 未关注
    public String wechat_id;
}
