/*
 * Links a UserMode user to an int journey_id.
 */
package com.android.lpty.module.model;

import com.android.lpty.api.model.UserMode;

public class UserViewModel {

    public int journey_id  ;
    public UserMode user;
}
