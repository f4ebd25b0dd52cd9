/*
 * Draws RechargeBean entries as selectable price tiles. selectPosition marks one tile, drawn with
 * the selected shape and red text, and setSelectPosition moves the mark and redraws.
 */
package com.android.lpty.module.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.model.RechargeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the tile at adapter position 0 starts selected; it is compared with
     * getAdapterPosition, so header rows would shift it.
     */
    public int selectPosition;
    public String mDiyMoney; //自定义金额

    public RechargeAdapter( int layoutId, @Nullable List<RechargeBean> list) {
        super(R.layout.item_price, list);
    }

    /**
     * Redraws every row, since both the old and the new tile must change style.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        // Visibility is reset on every bind because rows are recycled: price and amount are shown
        // and txt_money is hidden.
        helper.setVisible(R.id.txt_caidou_price, true).setVisible(R.id.txt_caidou_num, true).setVisible(R.id.txt_money, false);
        helper.setText(R.id.txt_caidou_price, item.price).setText(R.id.txt_caidou_num, item.diamonds + "彩豆");

        helper.setBackgroundRes(R.id.ll_caidou, selectPosition == helper.getAdapterPosition() ? R.drawable.shape_price_s : R.drawable.shape_price_n);
        helper.setTextColor(R.id.txt_caidou_price, Color.parseColor(selectPosition == helper.getAdapterPosition() ? "#E54A4A" : "#333333"));
        helper.setTextColor(R.id.txt_caidou_num, Color.parseColor(selectPosition == helper.getAdapterPosition() ? "#E54A4A" : "#999999"));


        // recommend 1 shows the badge; any other value hides it.
        helper.setVisible(R.id.iv_xianshi, item.recommend == 1);
    }


}
