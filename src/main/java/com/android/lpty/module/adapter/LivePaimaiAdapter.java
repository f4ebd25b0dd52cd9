/*
 * Lists auction goods for a live room. Each row shows a ProductPaimaiBean's thumbnail, its title,
 * its current price with a ¥ prefix and its addPriceRange value.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.module.model.ProductPaimaiBean;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LivePaimaiAdapter extends BaseQuickAdapter<ProductPaimaiBean, BaseViewHolder> {
    /**
     * Neither the context nor the layoutResId argument is kept. Rows always inflate
     * item_live_paimai, and images load through the base adapter's own context.
     */
    public LivePaimaiAdapter(Context mContext, int layoutResId, @Nullable List<ProductPaimaiBean> data) {
        super(R.layout.item_live_paimai, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPaimaiBean item) {
        ImageView cover1 = helper.getView(R.id.iv_product_cover);
        ImageUtils.loadImage(mContext, item.thumbPicture, cover1);
        helper.setText(R.id.txt_product_name, item.goodsTitle)
                .setText(R.id.txt_price, "¥" + item.currentPrice)
                .setText(R.id.txt_hot_num, item.addPriceRange + "");
    }
}
