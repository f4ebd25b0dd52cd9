/*
 * Wraps a MoneyDetailModel with retCode and errorMsg.
 */
package com.android.lpty.module.model;

import com.android.lpty.model.MoneyDetailModel;

public class MoneyDrawModel {

    public int retCode;
    public String errorMsg;
    public MoneyDetailModel data;

}
