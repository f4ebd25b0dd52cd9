/*
 * Detail reply holding one HelpBean and a retCode, where HelpAdapter treats 0 as success.
 */
package com.android.lpty.module.adapter;

import com.android.lpty.model.HelpModel;

public class HelpDetailModel {

    public HelpModel.HelpBean data;
    public int retCode;
}
