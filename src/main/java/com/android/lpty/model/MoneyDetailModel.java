/*
 * One wallet, withdrawal or bank-card record. It and its nested bank info implement Serializable,
 * so the whole object can travel in an Intent or a Bundle.
 */
package com.android.lpty.model;

import java.io.Serializable;

/**
 * 钱包明细 / 提现记录 / 银行卡
 */
public class MoneyDetailModel implements Serializable {

    public int id;
    public String bankName;
    public String bankCard;
    public long createTime;
    public long dealTime;
    public String state;
    public String type;
    public String amount;
    public String sourceDes;
    public String withdrawAmount;
    public WithdrawInfoModelBean withdrawInfoModel;

    public static class WithdrawInfoModelBean implements Serializable {
        public String bankName;
        public String bankCard;
    }
}
