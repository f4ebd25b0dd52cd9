/*
 * Draws a match event timeline. Each MatchEventBean appears on the left or right side according to
 * its team, with its name, its time and an icon chosen from its event type. Start markers appear
 * only on the first row and end markers only on the last, so a single-event list shows both.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.module.model.MatchEventBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MatchEventAdapter extends BaseQuickAdapter<MatchEventBean, BaseViewHolder> {
    public MatchEventAdapter(int layoutResId, @Nullable List<MatchEventBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchEventBean item) {
        // Team 1 shows the left block and team 0 the right block; any other value hides both.
        helper.setVisible(R.id.ll_left_match, item.team == 1)
                .setVisible(R.id.ll_right_match, item.team == 0)
                .setVisible(R.id.iv_start, helper.getAdapterPosition() == 0)
                .setVisible(R.id.iv_start_dot, helper.getAdapterPosition() == 0)
                .setVisible(R.id.iv_end, helper.getAdapterPosition() == getData().size() - 1)
                .setVisible(R.id.iv_end_dot, helper.getAdapterPosition() == getData().size() - 1)
                .setText(R.id.txt_right_name, item.nameChs)
                .setText(R.id.txt_left_name, item.nameChs)
                .setText(R.id.txt_time, item.time);
        // Both sides receive the same name and icon, since only one side is visible per row.
        ImageView imageView = helper.getView(R.id.iv_avator1);
        ImageView imageView2 = helper.getView(R.id.iv_avator2);
        initPic(imageView, item);
        initPic(imageView2, item);
    }

    private void initPic(ImageView iv, MatchEventBean item) {
        // Maps the event type code to its icon; unknown types clear the image
        int type = item.type;
        // For example, type 9 maps to icon_match_5 and type 8 maps to icon_match_9, so icon
        // numbers do not follow the type codes.
        iv.setImageResource(type == 1 ? R.drawable.icon_match_1 : type == 2 ?
                R.drawable.icon_match_3 : type == 3 ? R.drawable.icon_match_4
                : type == 7 ? R.drawable.icon_match_7 : type == 8 ? R.drawable.icon_match_9
                : type == 9 ? R.drawable.icon_match_5 : type == 11 ? R.drawable.icon_match_2 : 0);
    }
}
