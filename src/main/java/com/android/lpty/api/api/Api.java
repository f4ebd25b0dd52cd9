/*
 * Builds, on first request, the one Retrofit service the app shares. Its OkHttp client runs
 * TokenInterceptor first, then a step that adds a user_id header holding the stored token whenever
 * someone is logged in. Gson parses bodies, and the RxJava2 adapter makes each endpoint return an
 * Observable.
 */
package com.android.lpty.api.api;

import com.android.lpty.api.interceptor.TokenInterceptor;
import com.android.lpty.config.MyConfig;
import com.android.lpty.model.UserInfoManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 说明：Retrofit 接口实例
 */
public class Api {

    /**
     * Null until the first getInstance call, then reused by every caller together with its client.
     */
    private static ApiService apiService;

    /**
     * Synchronized so that two threads hitting first use cannot both build a client.
     */
    public static synchronized ApiService getInstance() {
        if (apiService == null) {
            // The header step reads login state on each request, so a later login or logout takes
            // effect without rebuilding the client.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    // 旧接口（GET）不带 user_id 参数：登录后把 token 放在同名请求头里
                    .addInterceptor(chain -> chain.proceed(UserInfoManager.getInstance().isUserLogin()
                            ? chain.request().newBuilder().header("user_id", UserInfoManager.getUserToken()).build() : chain.request()))
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(MyConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
