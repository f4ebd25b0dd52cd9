/*
 * Shows league groups, each a title above a nested three-column grid of selectable league chips.
 * Tapping a chip flips the selected flag on that MatchNameBean in the group's list and then
 * redraws the grid. Selection therefore lives in the data objects and survives rebinding.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.lpty.R;
import com.android.lpty.module.activity.MatchNameListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeagueAdapter extends BaseQuickAdapter<MatchNameListBean, BaseViewHolder> {
    public LeagueAdapter(int layoutResId, @Nullable List<MatchNameListBean> data) {
        super(R.layout.item_league, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchNameListBean item) {
        helper.setText(R.id.txt_title, item.title);
        RecyclerView recyclerView = helper.getView(R.id.list_league);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new grid adapter and layout manager are built on every bind. The 0 layout id has no
        // effect, because LeagueItemAdapter always inflates item_league_son.
        LeagueItemAdapter leagueItemAdapter =
                new LeagueItemAdapter(0, item.list);
        leagueItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                item.list.get(position).selected = !item.list.get(position).selected;
                leagueItemAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(leagueItemAdapter);
    }
}
