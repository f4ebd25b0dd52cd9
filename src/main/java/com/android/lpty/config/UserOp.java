/*
 * Sends a follow request through the shared HTTP helper and calls the optional callback, with no
 * arguments, only when a response arrives on the success path. The error handler is empty, so on
 * failure the callback is never called.
 */
package com.android.lpty.config;

import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.HttpResult;
import com.android.lpty.model.UserListModel;

public class UserOp {
    public static void onFollowing(String user_id,String app_user_id,final OnCallBack callBack){
        HttpUtils.getInstance().toSubscribe(Api.getInstance().postUserFollow(user_id, app_user_id), new SimpleSubscriber<HttpResult<UserListModel>>(){
            @Override
            protected void _onNext(HttpResult<UserListModel> response) {
                if(callBack != null){
                    callBack.callBack();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    /**
     * The callback takes no parameters, so the response body never reaches the caller.
     */
    public interface OnCallBack {
        public void callBack();
    }
}
