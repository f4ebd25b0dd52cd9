/*
 * Each row hosts a nested vertical list that MatchBaseketTxtAdapter builds over three fixed
 * strings. The bound item string itself is not read.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.lpty.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MatchLiveBasesketAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MatchLiveBasesketAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView recyclerView = helper.getView(R.id.list_baseket_text);
        // A new layout manager, list and adapter are created on every bind, replacing whatever the
        // recycled row's inner list held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<String> list = new ArrayList<>();
        list.add("11");
        list.add("11");
        list.add("11");
        recyclerView.setAdapter(new MatchBaseketTxtAdapter(R.layout.item_txt_baseket, list));
    }
}
