/*
 * A BaseBean response carrying the list of recharge options.
 */
package com.android.lpty.model;

import com.android.lpty.module.model.BaseBean;

import java.util.List;

public class RechargeResultModel extends BaseBean {

    public List<RechargeBean> data;
}
