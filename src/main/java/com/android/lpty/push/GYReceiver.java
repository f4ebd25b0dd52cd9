/*
 * Receives the GY SDK's callbacks for initialisation, errors and the uid token, and only writes
 * each one to the debug log with the same "response :" prefix.
 */
package com.android.lpty.push;

import android.content.Context;

import com.android.lpty.utils.LogUtils;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyMessageReceiver;

public class GYReceiver extends GyMessageReceiver {
    private static final String TAG = "GYReceiver";

    @Override
    public void onInit(Context context, boolean isSuccess) {
        LogUtils.d("response :" + isSuccess);
    }

    @Override
    public void onError(Context context, GYResponse response) {
        LogUtils.d( "response :" +response.getMsg());
    }

    @Override
    public void onGyUidReceived(Context context, String gyuidToken) {
        LogUtils.d( "response :" + gyuidToken);
    }
}
