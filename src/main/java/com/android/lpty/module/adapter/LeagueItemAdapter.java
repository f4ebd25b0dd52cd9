/*
 * Draws one league chip per MatchNameBean. The item's selected flag switches between the
 * shape_price_s and shape_price_n backgrounds, and that flag is flipped by the click handler in
 * LeagueAdapter.
 */
package com.android.lpty.module.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.module.activity.MatchNameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeagueItemAdapter extends BaseQuickAdapter<MatchNameBean, BaseViewHolder> {
    public LeagueItemAdapter(int layoutResId, @Nullable List<MatchNameBean> data) {
        super(R.layout.item_league_son, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchNameBean item) {
        helper.setText(R.id.txt_caidou_price, item.league_name)
                .setBackgroundRes(R.id.ll_caidou,item.selected? R.drawable.shape_price_s:R.drawable.shape_price_n);
        // The text colour follows the same flag as the background: #E54A4A when selected and
        // #222222 otherwise.
        helper.setTextColor(R.id.txt_caidou_price,
                Color.parseColor(item.selected?"#E54A4A":"#222222"));
    }
}
