/*
 * Binds strings to rows of the layout the caller passes in, such as the nested rows built by
 * MatchLiveBasesketAdapter. convert sets no views, so rows show the inflated layout unchanged.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MatchBaseketTxtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MatchBaseketTxtAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
