/*
 * Lists live football commentary, one row per MatchEventBean showing its content text and minute,
 * with rows striped by position.
 */
package com.android.lpty.module.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.module.model.MatchEventBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MatchLiveFootballAdapter extends BaseQuickAdapter<MatchEventBean, BaseViewHolder> {

    public MatchLiveFootballAdapter(int layoutResId, @Nullable List<MatchEventBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchEventBean item) {
        // Even positions are white and odd positions are #F4F4F4. The time gets a trailing ’, so
        // 45 shows as 45’.
        helper.setBackgroundColor(R.id.parent_,
                helper.getAdapterPosition() % 2 == 0 ? Color.WHITE : Color.parseColor("#F4F4F4"))
                .setText(R.id.txt_content, item.content)
                .setText(R.id.txt_time, item.time + "’");
    }
}
