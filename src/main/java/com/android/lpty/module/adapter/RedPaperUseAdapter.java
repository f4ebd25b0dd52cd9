/*
 * Lists RedPaperBean entries for the user to check one, styled by the price type passed in.
 * MyConfig.FRAGEMNT_REDPAPER gets person_hb_bg1 with white amount texts, and any other type gets
 * person_yhq_bg1 with the accent colour. The row whose adapter position equals redStatus shows the
 * checked icon.
 */
package com.android.lpty.module.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.android.lpty.R;
import com.android.lpty.config.MyConfig;
import com.android.lpty.module.fragment.RedPaperBean;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RedPaperUseAdapter extends BaseQuickAdapter<RedPaperBean, BaseViewHolder> {


    /**
     * Adapter position of the checked row; the start value -1 matches no row, so nothing is
     * checked until the owner sets it and refreshes.
     */
    public int redStatus = -1;
    /**
     * Set once in the constructor and compared only with MyConfig.FRAGEMNT_REDPAPER.
     */
    public int mPriceType;

    public RedPaperUseAdapter(int priceType, int layoutId, @Nullable List<RedPaperBean> list) {
        super(R.layout.item_use_redpaper, list);
        this.mPriceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPaperBean item) {
        // Every row is rebound in full, so when redStatus moves, the previously checked row falls
        // back to the unchecked icon on its next bind.
        helper.setText(R.id.txt_redpaper_name, item.title)
                .setText(R.id.txt_price, item.deduction)
                .setText(R.id.txt_redpaper_type, item.cut)
                .setBackgroundRes(R.id.parent, mPriceType == MyConfig.FRAGEMNT_REDPAPER ? R.drawable.person_hb_bg1 : R.drawable.person_yhq_bg1)
                .setImageResource(R.id.txt_redpaper_user, redStatus == helper.getAdapterPosition() ? R.drawable.common_btn_check_s : R.drawable.common_btn_check_n)
                .setTextColor(R.id.txt_unit, mPriceType == MyConfig.FRAGEMNT_REDPAPER ? Color.WHITE : ContextCompat.getColor(mContext, R.color.colorAccent))
                .setTextColor(R.id.txt_price, mPriceType == MyConfig.FRAGEMNT_REDPAPER ? Color.WHITE : ContextCompat.getColor(mContext, R.color.colorAccent))
                .setTextColor(R.id.txt_unit_type, mPriceType == MyConfig.FRAGEMNT_REDPAPER ? Color.WHITE : ContextCompat.getColor(mContext, R.color.colorAccent))
                .setText(R.id.txt_redpaper_time, item.create_time + "-" + item.end_time);


        // Same 345:100 card shape as RedPaperAdapter: screen width minus 30 dp, times 100, over
        // 345, cast to int.
        float height = (UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dip2px(mContext, 30)) * 100 / 345f;
        helper.getView(R.id.parent).getLayoutParams().height = (int) height;
    }
}
