/*
 * The VipStatusBean list that VipProfitFragment loads page by page; code and msg come from
 * BaseBean.
 */
package com.android.lpty.module.model;

import java.util.List;

public class VipStatucModel extends BaseBean {
    public List<VipStatusBean> data;
}
