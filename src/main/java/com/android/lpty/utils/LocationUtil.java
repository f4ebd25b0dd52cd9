/*
 * Finds a device location for a caller that already holds location permission: it reads the
 * enabled providers, returns the first cached fix it finds, and otherwise asks the first enabled
 * provider for one fresh fix. Results come back through LocationCallBack, either at once on the
 * calling thread or later on the main thread.
 */
package com.android.lpty.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

/**
 * 说明：系统定位，取最近一次位置，没有则请求一次定位（调用前已取得定位权限）
 */
public class LocationUtil {

    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String msg);
    }

    @SuppressLint("MissingPermission")
    public static void getCurrentLocation(Context context, final LocationCallBack callBack) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed, so an empty list means location is switched off.
        List<String> providers = manager.getProviders(true);
        if (providers.isEmpty()) {
            callBack.onFail("定位服务未开启");
            return;
        }
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                callBack.onSuccess(location);
                return;
            }
        }
        // No provider had a cached fix; the single update is delivered on the main looper, and
        // disabling that provider before it arrives reports a failure instead.
        manager.requestSingleUpdate(providers.get(0), new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callBack.onSuccess(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                callBack.onFail("定位服务已关闭");
            }
        }, Looper.getMainLooper());
    }
}
