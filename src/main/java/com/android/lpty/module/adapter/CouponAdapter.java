/*
 * Draws coupon cards whose look follows the adapter-wide redStatus. With 0, the cards show a use
 * button in normal colours. Any other value greys all the text and shows a state icon in place of
 * the button. Card height follows the window width, and both the button and the icon open
 * HomeActivity with type 1.
 */
package com.android.lpty.module.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.android.lpty.R;
import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.fragment.RedPaperBean;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<RedPaperBean, BaseViewHolder> {

    /**
     * Read on every bind. 0 selects the usable look, 1 picks the sy icon, and any other non-zero
     * value picks the gq icon.
     */
    public int redStatus;

    public CouponAdapter(@LayoutRes int layoutResId, @Nullable List<RedPaperBean> data) {
        super(R.layout.item_redpaper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPaperBean item) {
        // Every colour and visibility is set in both branches, so recycled rows stay correct when
        // redStatus changes.
        helper.setText(R.id.txt_redpaper_name, item.title)
                .setText(R.id.txt_price, item.deduction)
                .setText(R.id.txt_redpaper_type, item.cut)
                .setVisible(R.id.txt_redpaper_user, redStatus == 0)
                .setVisible(R.id.iv_redpaper_user, redStatus != 0)
                .setTextColor(R.id.txt_unit, redStatus == 0 ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color999))
                .setTextColor(R.id.txt_price, redStatus == 0 ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color999))
                .setTextColor(R.id.txt_unit_type, redStatus == 0 ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color999))
                .setTextColor(R.id.txt_redpaper_name, redStatus == 0 ? ContextCompat.getColor(mContext, R.color.title) : ContextCompat.getColor(mContext, R.color.color999))
                .setTextColor(R.id.txt_redpaper_type, redStatus == 0 ? ContextCompat.getColor(mContext, R.color.hbdesc) : ContextCompat.getColor(mContext, R.color.color999))
                .setTextColor(R.id.txt_redpaper_time, redStatus == 0 ? ContextCompat.getColor(mContext, R.color.time) : ContextCompat.getColor(mContext, R.color.color999))
                .setImageResource(R.id.iv_redpaper_user, redStatus == 1 ? R.drawable.person_hb_icon_sy : R.drawable.person_hb_icon_gq)
                .setBackgroundRes(R.id.parent, R.drawable.person_yhq_bg1)
                .setText(R.id.txt_redpaper_time, item.create_time + "-" + item.end_time);
        // The card is as wide as the window less 30 dp, and its height keeps a 345:100 ratio. For
        // example, a 1080 px window at density 3 gives 990 * 100 / 345 = 286 px after truncation.
        float W = UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dip2px(mContext, 30);
        helper.getView(R.id.parent).getLayoutParams().height = (int) (W * 100f / 345);
        // Listeners are set again on every bind. The context must be a BaseActivity for the cast
        // in the click handler.
        helper.getView(R.id.iv_redpaper_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bun = new Bundle();
                bun.putInt("type", 1);
                ((BaseActivity) mContext).goActivity(bun, HomeActivity.class);
            }
        });
        helper.getView(R.id.txt_redpaper_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bun = new Bundle();
                bun.putInt("type", 1);
                ((BaseActivity) mContext).goActivity(bun, HomeActivity.class);
            }
        });

    }
}
