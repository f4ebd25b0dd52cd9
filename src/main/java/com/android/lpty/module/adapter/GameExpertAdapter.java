/*
 * Binds expert rows with avatar, name, hit rate, streak count, record, average odds and label,
 * plus a follow button. When logged in, the button sends a follow request; otherwise it starts
 * login. A successful reply updates the bean and icon in place and posts a FollowModel event.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.FollowModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.ExpertBean;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.OneLoginUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GameExpertAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {
    public GameExpertAdapter(int layoutResId, @Nullable List<ExpertBean> data) {
        super(R.layout.item_expert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExpertBean item) {
        ImageView findheadImg = helper.getView(R.id.findheadImg);
        // A hit of 60 or more shows the hit rate and its labels. The streak and record also depend
        // on this flag, so a hit of 59 hides all of them whatever red and record hold.
        boolean show = item.hit >= 60;
        helper.setVisible(R.id.t1, show).setVisible(R.id.txt_game_precent, show).setVisible(R.id
                .txt_tm, show);

        ImageUtils.loadImage(mContext, item.avatar, findheadImg);

        // The record is hidden when it is the string "0", even if show is true. The streak shows
        // only when show holds and red is above 0; for example, hit 70 with red 3 shows "3"
        // followed by the suffix.
        helper.setText(R.id.txt_username, item.nickname).setVisible(R.id.txt_match, show && !"0".equals(item
                .record)).setText(R.id.txt_match_num, item.red + "连红").setText(R.id.txt_game_precent, ""
                + item.hit).setText(R.id.txt_match, "" + item.record).setText(R.id.odds, "平均赔率 "
                + item.odds)
                .setText(R.id.txt_label, "" + item.label).setVisible(R.id.txt_match_num, (show && item.red >
                        0))
                .setImageResource(R.id.iv_follow_user, item.follow == 1 ? R.drawable.expert_btn_guanzhu_s :
                        R.drawable.expert_btn_guanzhu_n);
        final ImageView ivUserFollow = helper.getView(R.id.iv_follow_user);
        // Set on every bind, so a click on a recycled view targets the current ExpertBean.
        ivUserFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoManager.getInstance().isUserLogin()) {
                    onFollow(ivUserFollow, item);
                } else {
                    OneLoginUtils.onLogin(mContext);
                }
            }
        });
    }


    /**
     * follow becomes 1 only when the reply message equals the fixed success string, and 0 for any
     * other successful message, so the reply text rather than the earlier state decides the icon.
     * Errors are ignored and leave follow unchanged.
     */
    private void onFollow(final ImageView ivUser, final ExpertBean item) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onFollowUser(UserInfoManager
                .getUserToken(), "" + item.expert_id), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean baseBean) {
                ToastUtils.show(baseBean.msg);
                if (baseBean.isSucc()) {
                    item.follow = "关注成功".equals(baseBean.msg) ? 1 : 0;
                    ivUser.setImageResource("关注成功".equals(baseBean.msg) ? R.drawable.expert_btn_guanzhu_s : R
                            .drawable.expert_btn_guanzhu_n);

                    EventBusUtils.post(new FollowModel());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

}
