// Stand-in for the Getui push SDK (com.igexin.sdk): the SDK's push service. With no push server it holds no
// connection; nothing binds to it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
