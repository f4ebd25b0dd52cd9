/*
 * OkHttp interceptor that adds signing headers to each outgoing request before passing it on: a
 * Unix time in seconds, a random UUID, a fixed msg value, the current channel and a token. The
 * token comes from an MD5 digest of the time concatenated with the UUID, and all of these values
 * are logged.
 */
package com.android.lpty.api.interceptor;

import com.android.lpty.config.MyConfig;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.MD5Utils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Token验证
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long time = System.currentTimeMillis() / 1000;
        String str = UUID.randomUUID().toString();
        String md5String = MD5Utils.getInstance().getMD5String(( time +str));
        // token = md5的前3位 + 后5位
        String token = md5String.substring(0, 3) + md5String.substring(md5String.length()-5);

        // addHeader appends rather than replaces, so same-named headers already on the request
        // remain beside the new ones.
        Request request = chain.request()
                .newBuilder()
                .addHeader("time", String.valueOf(time))
                .addHeader("str", str)
                .addHeader("msg", "acmeco")
                .addHeader("channel", MyConfig.CHANNEL_NAME)
                .addHeader("token", token)
                .build();
        LogUtils.d(" time :" + time);
        LogUtils.d(" md5String :" + md5String);
        LogUtils.d(" str :" + str);
        LogUtils.d(" token :" + token);

        return chain.proceed(request);
    }
}
