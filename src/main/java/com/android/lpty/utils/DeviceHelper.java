/*
 * Reads this app's installed version name, and compares dotted version strings segment by segment.
 */
package com.android.lpty.utils;

import android.content.pm.PackageManager;

import com.android.lpty.config.MyApp;

public class DeviceHelper {

    /**
     * 当前安装的版本名
     */
    public static String installVersion() {
        try {
            return MyApp.getApplication().getPackageManager()
                    .getPackageInfo(MyApp.getApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 服务器版本 newVersion 比本地 localVersion 新时返回 true（按 . 分段比较数字）
     */
    public static boolean verSionCompare(String localVersion, String newVersion) {
        if (localVersion == null || newVersion == null) {
            return false;
        }
        String[] local = localVersion.split("\\.");
        String[] server = newVersion.split("\\.");
        // Segments are compared from left to right and the first differing one decides; a missing
        // segment counts as 0, so 1.2 equals 1.2.0 and 1.2.1 is newer than 1.2.
        for (int i = 0; i < Math.max(local.length, server.length); i++) {
            long l = i < local.length ? UtilHelper.ParseLong(local[i]) : 0;
            long s = i < server.length ? UtilHelper.ParseLong(server[i]) : 0;
            if (l != s) {
                return s > l;
            }
        }
        // Equal versions are not newer.
        return false;
    }
}
