/*
 * Binds match rows showing teams, time, league, status and score, with a favorite icon. When the
 * user is logged in, the icon posts a collect request for the match; otherwise it starts login. A
 * successful reply updates the bean and icon in place and posts an EventAttent carrying the value
 * given at construction, so listeners elsewhere can react.
 */
package com.android.lpty.module.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.EventAttent;
import com.android.lpty.module.model.MeachBean;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.OneLoginUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GameAdapter extends BaseQuickAdapter<MeachBean, BaseViewHolder> {
    /**
     * Value passed to the constructor and sent in every EventAttent. It is separate from any row's
     * adapter position, since convert never reads it.
     */
    int position;

    public GameAdapter(int position, int layoutResId, @Nullable List<MeachBean> data) {
        super(R.layout.item_game, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeachBean item) {

        // When end is 1, the status gets the first label and the center shows the score in red;
        // for example, scores 2 and 1 give "2 - 1". Any other value shows the second label and
        // "VS" in #333333. The plan count is hidden when total is 0 or less.
        helper.setText(R.id.txt_name_left, item.team_a).setText(R.id.txt_name_right, item.team_b).setText(R
                .id.txt_time, item.match_time).setVisible(R.id.txt_total, item.total > 0).setText(R.id.txt_total, item.total + "方案")
                .setImageResource(R.id.iv_attention, item.attention ? R.drawable.match_btn_shoucang_s : R
                        .drawable.match_btn_shoucang_n)
                .setText(R.id.txt_game_type, "[" + item.league_name + "]")
                .setText(R.id.txt_game_status, (item.end == 1 ? "已完赛" : "未开赛")).setTextColor(R.id.txt_game_num,
                Color.parseColor(item.end == 1 ? "#DC2F2F" : "#333333"))
                .setText(R.id.txt_game_num, item.end == 1 ? item.team_a_score + " - " + item.team_b_score : "VS");

        // For end 2 only the status label is replaced. The center still shows "VS", because the
        // score branch above checks only end == 1.
        if (item.end == 2) {
            helper.setText(R.id.txt_game_status, "进行中");
        }

        final ImageView ivAttention = helper.getView(R.id.iv_attention);

        // Set on every bind, replacing the listener of the view's previous item, so a click always
        // acts on the current bean.
        ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoManager.getInstance().isUserLogin()) {
                    onCollect(ivAttention, item);
                } else {
                    OneLoginUtils.onLogin(mContext);
                }
            }
        });
    }

    /**
     * The reply text decides the new state. item.attention becomes true only when msg equals the
     * fixed success string, and any other successful message clears it. Errors are ignored,
     * leaving the bean and icon unchanged.
     */
    private void onCollect(final ImageView ivUser, final MeachBean item) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onCollectMatch(UserInfoManager.getUserToken
                (), "" + item.match_id), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean baseBean) {
                ToastUtils.show(baseBean.msg);
                if (baseBean.isSucc()) {
                    item.attention = "收藏成功".equals(baseBean.msg);
                    ivUser.setImageResource("收藏成功".equals(baseBean.msg) ? R.drawable.match_btn_shoucang_s :
                            R.drawable.match_btn_shoucang_n);
                    EventBusUtils.post(new EventAttent(GameAdapter.this.position));
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
