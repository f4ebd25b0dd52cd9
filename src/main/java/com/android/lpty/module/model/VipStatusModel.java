/*
 * Response wrapping an inner VipModel whose only field is an int status.
 */
package com.android.lpty.module.model;

public class VipStatusModel extends BaseBean {

    public VipModel data;

    public class VipModel {
        public int status;//vip是否到期  1 到期 0 未到期;
    }
}
