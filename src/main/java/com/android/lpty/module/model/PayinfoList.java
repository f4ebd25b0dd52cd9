/*
 * A retCode plus a list of inner PayInfo items, each a nickname, content and long time.
 */
package com.android.lpty.module.model;

import java.util.List;

public class PayinfoList {

    public int retCode;
    public List<PayInfo> data;

    public class PayInfo {
        public String nickname;
        public String content;
        public long time;
    }
}
