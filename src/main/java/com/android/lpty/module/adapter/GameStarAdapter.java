/*
 * Binds compact expert rows with avatar, nickname and red count, always using the item_game_expert
 * layout whatever id is passed. The count text is hidden when red is 0 or less; for example, red 4
 * shows "4" plus the suffix, and red 0 hides it.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.module.model.ExpertBean;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GameStarAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {
    public GameStarAdapter(int layoutResId, @Nullable List<ExpertBean> data) {
        super(R.layout.item_game_expert, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpertBean item) {
        ImageView img = holder.getView(R.id.iv_avator);
        ImageUtils.loadImage(mContext, item.avatar, img);
        holder.setText(R.id.txt_username, item.nickname).setVisible(R.id.txt_match_num, item.red > 0)
                .setText(R.id.txt_match_num, item.red + "连红");
    }
}
