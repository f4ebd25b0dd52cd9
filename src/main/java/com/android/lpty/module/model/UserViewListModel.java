/*
 * A count and next string with two lists: UserModel results and UserViewModel list.
 */
package com.android.lpty.module.model;

import com.android.lpty.model.UserModel;

import java.util.List;

public class UserViewListModel {

    public int count;
    public String next;
    public List<UserModel> results;

    public List<UserViewModel> list ;
}
