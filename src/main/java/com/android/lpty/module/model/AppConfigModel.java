/*
 * Version, force flag, url and text settings; kefuid starts as "1" and isNeedVerified as 1 until
 * overwritten, while chat_times_limit starts at 0.
 */
package com.android.lpty.module.model;

public class AppConfigModel {

    public String android_version;

    public boolean force;

    public String version;

    public String url;

    public String desc;

    public String kefuid = "1";

    public String tipContent;

    public String shareStr;

    //是否开启认证
    public int isNeedVerified=1;

    public int chat_times_limit;

}
