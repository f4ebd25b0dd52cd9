/*
 * Keeps login state in Hawk. onLogin stores the token, isUserLogin reads it, getUserModel returns
 * the cached user, and onUserExit deletes both keys, so after logout Api stops sending the user_id
 * header.
 */
package com.android.lpty.model;

import android.text.TextUtils;

import com.android.lpty.api.model.UserMode;
import com.android.lpty.config.MyConfig;
import com.android.lpty.module.activity.LoginPassActivity;
import com.orhanobut.hawk.Hawk;

/**
 * 说明：登录状态，token 与用户信息存于 Hawk
 */
public class UserInfoManager {

    public static final String USER_CACHE = MyConfig.SP_CACHE_USERMODELNEW;

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Read from Hawk on every call rather than cached, so it always reflects the latest onLogin or
     * onUserExit.
     */
    public static String getUserToken() {
        return Hawk.get(MyConfig.SP_CACHE_TOKEN);
    }

    /**
     * 拉取用户信息并缓存
     */
    public static void onRequestInfo() {
        // Delegates to the login screen's static onRequestInfo.
        LoginPassActivity.onRequestInfo();
    }

    public boolean isUserLogin() {
        // A null or empty token both count as logged out.
        return !TextUtils.isEmpty(getUserToken());
    }

    public void onLogin(String token) {
        Hawk.put(MyConfig.SP_CACHE_TOKEN, token);
    }

    public UserMode getUserModel() {
        return Hawk.get(USER_CACHE);
    }

    public void onUserExit() {
        Hawk.delete(MyConfig.SP_CACHE_TOKEN);
        Hawk.delete(USER_CACHE);
    }
}
