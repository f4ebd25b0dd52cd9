/*
 * A BaseBean response whose data is a single string.
 */
package com.android.lpty.model;

import com.android.lpty.module.model.BaseBean;

public class ShareBean extends BaseBean {

    public String data;
}
