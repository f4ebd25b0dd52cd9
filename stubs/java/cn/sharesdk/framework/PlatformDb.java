// Stand-in for ShareSDK (cn.sharesdk): the stored account of a platform; empty, since no sign-in can succeed here.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> mValues = new HashMap<>();

    public String getUserName() {
        return mValues.get("nickname");
    }

    public String getUserGender() {
        return mValues.get("gender");
    }

    public String getUserIcon() {
        return mValues.get("icon");
    }

    void clear() {
        mValues.clear();
    }
}
