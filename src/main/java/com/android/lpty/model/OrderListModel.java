/*
 * A response wrapper holding a list of OrderModel entries.
 */
package com.android.lpty.model;

import java.util.List;

public class OrderListModel {

    public List<OrderModel> data;
}
