/*
 * Shows one row per product with its expert's avatar, name, label, streak and record, the product
 * subject, and the match league, time and teams. Every item must have a non-null expert and match.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ProductModel;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {

    public boolean isHot;

    public CollectAdapter(@LayoutRes int layoutResId, @Nullable List<ProductModel> data) {
        super(R.layout.item_collect_product, data);
        setHasStableIds(true);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        ImageView ivAvator = helper.getView(R.id.findheadImg);
        ImageUtils.loadImage(mContext, item.expert.avatar, ivAvator);
        // The record is hidden when it is "0" or null, and the streak text only shows when red is
        // above 0. The iv_red marker follows the adapter-wide isHot flag, so it is the same for
        // every row.
        helper.setText(R.id.txt_username, item.expert.nickname)
                .setText(R.id.txt_match_num, item.expert.red + "连红")
                .setText(R.id.txt_match, item.expert.record + "")
                .setText(R.id.txt_content, item.subject)
                .setVisible(R.id.txt_match, !"0".equals(item.expert.record) && item.expert.record != null)
                .setText(R.id.txt_label, item.expert.label + "")
                .setText(R.id.txt_team_game, item.match.league_name + "")
                .setText(R.id.txt_team_time, item.match.match_time + "")
                .setText(R.id.txt_team_name, item.match.team_a + "VS" + item.match.team_b)
                .setVisible(R.id.txt_match_num, item.expert.red > 0)
                .setVisible(R.id.iv_red, isHot);

    }


}
