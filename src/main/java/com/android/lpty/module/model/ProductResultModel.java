/*
 * Response wrapping a ProductModel list, with code and msg from BaseBean.
 */
package com.android.lpty.module.model;

import com.android.lpty.model.ProductModel;

import java.util.List;

public class ProductResultModel extends BaseBean {
    public List<ProductModel> data;

}
