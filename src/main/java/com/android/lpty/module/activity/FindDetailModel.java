/*
 * Response wrapper for the detail request, holding a result code and the post model.
 */
package com.android.lpty.module.activity;

import com.android.lpty.module.model.FindModel;

public class FindDetailModel {
    public int retCode;
    public FindModel data;
}
