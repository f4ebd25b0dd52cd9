/*
 * A BaseBean response whose data is a TencentBean credential set.
 */
package com.android.lpty.model;

import com.android.lpty.module.model.BaseBean;

public class UploadResultModel extends BaseBean {

    public TencentBean data;
}
