/*
 * Binds a list of strings to rows inflated from the layout resource the caller passes in. convert
 * sets no views, so each row shows the layout as inflated.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeTaskTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeTaskTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
