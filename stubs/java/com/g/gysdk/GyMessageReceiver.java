// Stand-in for the Getui one-click login SDK (com.g.gysdk): the receiver of the SDK's events. One-click login is not
// available here: any broadcast it gets is answered with onError.
package com.g.gysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class GyMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onError(context, new GYResponse("一键登录不可用"));
    }

    public abstract void onInit(Context context, boolean isSuccess);

    public abstract void onGyUidReceived(Context context, String gyuidToken);

    public abstract void onError(Context context, GYResponse response);
}
