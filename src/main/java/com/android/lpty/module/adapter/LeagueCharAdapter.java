/*
 * Lists league groups by title only, one row per MatchNameListBean. It also holds an optional
 * touch callback that reports a row position through onTouch.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.module.activity.MatchNameListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeagueCharAdapter extends BaseQuickAdapter<MatchNameListBean, BaseViewHolder> {
    public LeagueCharAdapter(int layoutResId, @Nullable List<MatchNameListBean> data) {
        super(R.layout.item_league_char, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchNameListBean item) {
        helper.setText(R.id.txt_title, item.title);
    }


    /**
     * Replaces any earlier callback, and a null argument clears it.
     */
    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    OnItemTouchListener onItemTouchListener;

    /**
     * Callback contract that receives the position of the touched row.
     */
    public interface OnItemTouchListener{
        public void  onTouch(int pos);
    }
}
