/*
 * Binds PaimaiPriceModel entries to rows showing avatar, nickname, createTime formatted by
 * DateUtils.cangbeiTime and auctionPrice with a ¥ prefix, and styles the status label so the row
 * at adapter position 1 stands out from the rest.
 */
package com.android.lpty.module.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.PaimaiPriceModel;
import com.android.lpty.utils.DateUtils;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaimaiPriceAdapter extends BaseQuickAdapter<PaimaiPriceModel, BaseViewHolder> {

    public PaimaiPriceAdapter(int layoutId, @Nullable List<PaimaiPriceModel> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaimaiPriceModel item) {
        ImageView imageView = helper.getView(R.id.iv_avator);
        ImageUtils.loadImage(mContext, item.avatar, imageView);

        // The highlight tests adapter position 1, and that position counts every row the
        // RecyclerView holds, headers included, so with one header above the list it lands on the
        // first entry; all other rows get grey text and the plain shape.
        helper.setText(R.id.txt_name, item.nickname)
                .setText(R.id.txt_time, DateUtils.cangbeiTime(item.createTime))
                .setText(R.id.txt_price, "¥" + item.auctionPrice)
                .setTextColor(R.id.txt_status, helper.getAdapterPosition() == 1 ? Color.parseColor("#584096") : Color.parseColor("#888888"))
                .setBackgroundRes(R.id.txt_status, helper.getAdapterPosition() == 1 ? R.drawable.shape_order_stoke : R.drawable.shape_order_btn3);
    }
}
