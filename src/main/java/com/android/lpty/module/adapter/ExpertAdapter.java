/*
 * Binds expert beans to rows of the layout given to the constructor, through the quick-adapter
 * base class, which holds the list and creates view holders.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.android.lpty.module.model.ExpertBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {

    public ExpertAdapter(@LayoutRes int layoutResId, @Nullable List<ExpertBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {

    }
}
