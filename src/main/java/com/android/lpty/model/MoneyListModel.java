/*
 * A response wrapper holding a list of MoneyDetailModel records.
 */
package com.android.lpty.model;

import java.util.List;

public class MoneyListModel {

    public List<MoneyDetailModel> data;
}
