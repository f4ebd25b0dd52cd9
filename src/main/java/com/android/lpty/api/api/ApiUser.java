/*
 * Hands out Api's shared service, so user endpoints use the same client and server.
 */
package com.android.lpty.api.api;

/**
 * 说明：用户接口，与 Api 同一服务器
 */
public class ApiUser {

    public static ApiService getInstance() {
        return Api.getInstance();
    }
}
