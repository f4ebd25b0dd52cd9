/*
 * Binds one sign-in calendar cell per RedPaperBean, showing the day label, the reward text, a dot
 * icon and a background that marks today. Every row goes through the same generic bindings first,
 * and the day-7 row then has its icon and reward text overwritten.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.module.fragment.RedPaperBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SignUpAdapter extends BaseQuickAdapter<RedPaperBean,BaseViewHolder> {

    public SignUpAdapter(int layoutResId, @Nullable List<RedPaperBean> data) {
        super(R.layout.item_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPaperBean item) {
        // txt_beans is filled only for claimed days other than 7. For example, day 3 claimed with
        // color_bean 5 shows "x5", while an unclaimed day shows nothing.
        helper.setText(R.id.txt_days, item.day + "天")
                .setText(R.id.txt_bean, (item.status ? "已领取" : "+" + item.color_bean))
                .setImageResource(R.id.iv_dot, (!item.status ? R.drawable.sign_dot2 : R.drawable.sign_dot1))
                .setText(R.id.txt_beans, item.day!=7 && item.status ? "x" + item.color_bean : "");

        helper.setBackgroundRes(R.id.ll_con,item.today ? R.drawable.shape_signup_bg2 : R.drawable.shape_signup_bg1);

        // This runs after the generic bindings so that it replaces the dot and reward text; an
        // unclaimed day 7 shows the bao icon and 红包 instead of "+N".
        if (item.day == 7) {
            helper.setImageResource(R.id.iv_dot,R.drawable.sign_bao);
            helper.setText(R.id.txt_bean, item.status ? "已领取" : "红包");
        }
    }
}
