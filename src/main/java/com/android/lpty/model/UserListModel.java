/*
 * A response wrapper holding a list of UserMode entries.
 */
package com.android.lpty.model;

import com.android.lpty.api.model.UserMode;

import java.util.List;

public class UserListModel {

    public List<UserMode> data;
}
