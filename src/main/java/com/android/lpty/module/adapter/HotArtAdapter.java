/*
 * Renders each ProductModel as a card with the expert's avatar, nickname, streak, record and
 * label, plus the match's league, time and team pairing. Every row inflates item_collect_product.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ProductModel;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotArtAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {
    public HotArtAdapter(int layoutResId, @Nullable List<ProductModel> data) {
        // The layoutResId argument is not passed on, so callers cannot change the row layout
        // through it.
        super(R.layout.item_collect_product, data);
        setHasStableIds(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        ImageView imageView = helper.getView(R.id.findheadImg);
        // Each item must carry non-null expert and match objects, because both are read directly
        // here and in the chain below.
        ImageUtils.loadImage(mContext, item.expert.avatar, imageView);
        helper.setText(R.id.txt_username, item.expert.nickname)//昵称
                .setText(R.id.txt_match_num, item.expert.red + "连红")//连红
                .setText(R.id.txt_match, item.expert.record + "")//战绩
                .setVisible(R.id.txt_match, !"0".equals(item.expert.record))
                .setText(R.id.txt_label,item.expert.label+"")//标签
                .setText(R.id.txt_team_game, item.match.league_name + "")//联赛
                .setText(R.id.txt_team_time, item.match.match_time + "")
                .setText(R.id.txt_team_name,
                        item.match.team_a + "VS" + item.match.team_b)
                .setVisible(R.id.txt_match_num, item.expert.red>0);
    }
}
