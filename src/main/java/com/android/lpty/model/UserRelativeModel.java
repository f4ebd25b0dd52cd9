/*
 * An avatar and nickname pair, exposed only through getters.
 */
package com.android.lpty.model;

public class UserRelativeModel {

    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
