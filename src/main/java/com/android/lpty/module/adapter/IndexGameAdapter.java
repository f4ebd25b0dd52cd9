/*
 * Renders each MeachBean as a match card with both team logos and names, the league, the scheme
 * count and the kickoff time. Each bind also sets the card's rounded shadow and resizes the card
 * through its FrameLayout params. Cards therefore take a fixed share of the screen width, and the
 * first card gets a smaller left margin than the rest.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.config.MyApp;
import com.android.lpty.module.model.MeachBean;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class IndexGameAdapter extends BaseQuickAdapter<MeachBean, BaseViewHolder> {
    public IndexGameAdapter(int layoutResId, @Nullable List<MeachBean> data) {
        super(R.layout.item_index_game, data);
    }

    /**
     * One dp in pixels, computed once per adapter instance from the application context and reused
     * for the card's corner radius and shadow elevation.
     */
    int dptopx1 = DensityUtils.dp2px(MyApp.getApplication(), 1);

    @Override
    protected void convert(BaseViewHolder helper, MeachBean item) {
        QMUILinearLayout ll_macth_parent = helper.getView(R.id.ll_macth_parent);

        ll_macth_parent.setRadiusAndShadow(dptopx1 * 2, dptopx1 * 1, 0.4F);
        ImageView iv_avator_left = helper.getView(R.id.iv_avator_left);
        ImageView iv_avator_right = helper.getView(R.id.iv_avator_right);
        ImageUtils.loadImage(mContext, item.team_a_logo, iv_avator_left);
        ImageUtils.loadImage(mContext, item.team_b_logo, iv_avator_right);
        helper.setText(R.id.txt_name_left, item.team_a)//名称
                .setText(R.id.txt_name_right, item.team_b)//名称
                .setText(R.id.txt_game_type, item.league_name)//名称
                .setText(R.id.txt_name_right, item.team_b)//名称
                .setText(R.id.txt_total, item.total + "个方案")
                .setText(R.id.txt_time, item.match_time);
        // The cast assumes the card's parent is a FrameLayout. The existing params object is
        // changed in place rather than replaced.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                ll_macth_parent.getLayoutParams();
        int leftm = 10;
        // The first card uses a 7dp left margin and every later card uses 10dp.
        if (helper.getAdapterPosition() == 0) {
            leftm = 7;
        }
        params.leftMargin = DensityUtils.dip2px(mContext, leftm);
        // Width is 245/358 of the screen width minus 17dp. For example, on a 1080px screen at
        // density 3, (1080 - 51) * 245 / 358 truncates to 704px.
        int width = (int) ((UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dip2px(mContext, 17)) * 245F / 358F);
        params.width = width;
    }
}
