/*
 * One entry with text, create_at, customer and to_customer as UserModel, a wechat id and a review
 * status.
 */
package com.android.lpty.module.model;

import com.android.lpty.model.UserModel;

public class UserWhoModel {

    public String id;
    public String text;
    public String create_at;
    public UserModel customer ;
    public UserModel to_customer ;

    public String wechat  ;// 微信id
    public int status  ;// 0= 审核中，1=审核通过，2=审核拒绝

}
