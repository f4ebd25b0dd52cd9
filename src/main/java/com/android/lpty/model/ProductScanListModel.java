/*
 * A response wrapper holding a list of ProductListModel entries.
 */
package com.android.lpty.model;

import java.util.List;

public class ProductScanListModel {

    public List<ProductListModel> data;
}
