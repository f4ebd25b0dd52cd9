/*
 * A response wrapper holding a list of ProductListModel entries.
 */
package com.android.lpty.model;

import java.util.List;

public class WuliuListModel {

    public List<ProductListModel> data;
}
