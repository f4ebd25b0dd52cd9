/*
 * List of ProductPaimaiBean entries with retCode held as a String.
 */
package com.android.lpty.module.model;

import java.util.List;

public class ProductPaimaiListModel {

    public String retCode;
    public List<ProductPaimaiBean> data;
}
