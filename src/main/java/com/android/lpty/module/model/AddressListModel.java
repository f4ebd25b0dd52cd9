/*
 * Pairs an integer retCode with a list of AddressModel entries.
 */
package com.android.lpty.module.model;

import java.util.List;

public class AddressListModel {

    public int retCode;

    public List<AddressModel> data;
}
