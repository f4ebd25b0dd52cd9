/*
 * Draws one row per match: both team logos and names, the league with kick-off time, and a row of
 * odds whose layout depends on how many odds entries the match has. The status passed to the
 * constructor picks one status icon for every row, while each match's own result picks its result
 * icon. The icons and the odds row are shown or hidden on every bind, so a recycled row never
 * keeps state from an earlier match.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.module.model.MeachBean;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArticleMatchAdapter extends BaseQuickAdapter<MeachBean, BaseViewHolder> {

    /**
     * Shared by all rows: 0 hides the status icon and 1 to 7 pick an entry of resStatus. It is
     * only read during a bind, so a change shows once rows are redrawn.
     */
    public int status;

    public ArticleMatchAdapter(int status, int layoutId, @Nullable List<MeachBean> data) {
        super(R.layout.item_match_article, data);
        this.status = status;
    }

    /**
     * Result icons, indexed by result - 1 (result 0 hides the icon).
     */
    int resultStatus[] = new int[]{R.drawable.expert_icon_z_zhong, R.drawable.expert_icon_z_null, R.drawable.expert_icon_z_blue, R.drawable.expert_icon_z_delete};

    /**
     * Status icons, indexed by status - 1 (status 0 hides the icon).
     */
    int resStatus[] = new int[]{R.drawable.expert_icon_z_red, R.drawable.expert_icon_z_black, R.drawable.expert_icon_z_blue,
            R.drawable.expert_icon_z_red_cg21, R.drawable.expert_icon_z_red_cg31, R.drawable.expert_icon_z_red_cg32, R.drawable.expert_icon_z_delete};

    @Override
    protected void convert(BaseViewHolder helper, MeachBean item) {
        ImageView ivLeft = helper.getView(R.id.iv_avator_left);
        ImageView ivRight = helper.getView(R.id.iv_avator_right);
        ImageUtils.loadImage(mContext, item.team_a_logo, ivLeft);
        ImageUtils.loadImage(mContext, item.team_b_logo, ivRight);
        // txt_result first gets the numeric result, and it is overwritten below with entry 0's
        // data when there are three or four odds entries. The status text depends only on result:
        // 0 means not started, and any other value means finished.
        helper.setText(R.id.txt_name_left, item.team_a)
                .setText(R.id.txt_name_right, item.team_b)
                .setText(R.id.txt_result, item.result + "")
                .setText(R.id.txt_match_league, "[" + item.league_name + "]" + item.match_time)
                .setText(R.id.txt_match_status, item.result == 0 ? "未开赛" : "已结束");
        ImageView ivStatus = helper.getView(R.id.iv_status);
        ImageView ivresult = helper.getView(R.id.iv_result);
        // Four entries: entry 0 goes to txt_result, and entries 1 to 3 go to the win, draw and
        // loss cells. A selected entry gets the b2 background, and entries 1 to 3 also show their
        // recommend marker.
        if (item.odds != null && item.odds.size() == 4) {
            helper.setVisible(R.id.ll_3, true);
            helper.setText(R.id.txt_result_1, "胜 " + item.odds.get(1).data)
                    .setText(R.id.txt_result_2, "平 " + item.odds.get(2).data)
                    .setText(R.id.txt_result_3, "负 " + item.odds.get(3).data)
                    .setText(R.id.txt_result, item.odds.get(0).data)
                    .setVisible(R.id.rl_result_3, true)
                    .setVisible(R.id.iv_tuijian1, item.odds.get(1).selected)
                    .setVisible(R.id.iv_tuijian2, item.odds.get(2).selected)
                    .setVisible(R.id.iv_tuijian3, item.odds.get(3).selected)
                    .setBackgroundRes(R.id.txt_result_1, item.odds.get(1).selected ? R.drawable.shape_match_b2 : R.drawable.shape_match_b1)
                    .setBackgroundRes(R.id.txt_result_2, item.odds.get(2).selected ? R.drawable.shape_match_b2 : R.drawable.shape_match_b1)
                    .setBackgroundRes(R.id.txt_result_3, item.odds.get(3).selected ? R.drawable.shape_match_b2 : R.drawable.shape_match_b1)
                    .setBackgroundRes(R.id.txt_result, item.odds.get(0).selected ? R.drawable.shape_match_b2 : R.drawable.shape_match_b1);


        } else if (item.odds != null && item.odds.size() == 3) {
            // Three entries means there is no draw, so entries 1 and 2 fill the win and loss
            // cells. The third cell is hidden here because a recycled row may have shown it for a
            // four-entry match.
            helper.setVisible(R.id.ll_3, true);
            helper.setText(R.id.txt_result_1, "胜 " + item.odds.get(1).data)
                    .setText(R.id.txt_result_2, "负 " + item.odds.get(2).data)
                    .setVisible(R.id.rl_result_3, false)
                    .setText(R.id.txt_result, item.odds.get(0).data)
                    .setVisible(R.id.iv_tuijian1, item.odds.get(1).selected)
                    .setVisible(R.id.iv_tuijian2, item.odds.get(2).selected)
                    .setBackgroundRes(R.id.txt_result_1, item.odds.get(1).selected ? R.drawable.shape_match_b2 : R.drawable.shape_match_b1)
                    .setBackgroundRes(R.id.txt_result_2, item.odds.get(2).selected ? R.drawable.shape_match_b2 : R.drawable.shape_match_b1)
                    .setBackgroundRes(R.id.txt_result, item.odds.get(0).selected ? R.drawable.shape_match_b2 : R.drawable.shape_match_b1);

        } else {
            // Null odds, or any other count, hides the whole odds row.
            helper.setVisible(R.id.ll_3, false);

        }


        // The icon is made visible first because a recycled row may have hidden it. result must be
        // from 0 to 4: result 2 shows resultStatus[1], and a larger or negative value makes the
        // lookup throw.
        ivresult.setVisibility(View.VISIBLE);
        if (item.result == 0) {
            ivresult.setVisibility(View.GONE);
        } else {
            ivresult.setImageResource(resultStatus[item.result - 1]);
        }
        // Uses the same pattern with the shared status. For example, status 3 shows resStatus[2],
        // and valid values run from 0 to 7.
        ivStatus.setVisibility(View.VISIBLE);
        if (status == 0) {
            ivStatus.setVisibility(View.GONE);
        } else {
            ivStatus.setImageResource(resStatus[status - 1]);
        }
    }
}
