/*
 * Response wrapping a MatchDetailBean in data, with code and msg from BaseBean.
 */
package com.android.lpty.module.model;

public class MatchResultModel extends BaseBean{

    public MatchDetailBean data;
}
