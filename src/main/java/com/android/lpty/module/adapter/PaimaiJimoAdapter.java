/*
 * Binds ProductPaimaiBean items to item_jimo_paimai rows, loading the cover from thumbPicture and
 * filling the title, current price and page views.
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

public class PaimaiJimoAdapter extends BaseQuickAdapter<ProductPaimaiBean, BaseViewHolder> {

    public PaimaiJimoAdapter(Context mContext, int layoutId, @Nullable List<ProductPaimaiBean> list) {
        super(R.layout.item_jimo_paimai, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPaimaiBean item) {
        ImageView imageView = helper.getView(R.id.iv_product_cover);
        ImageUtils.loadImage(mContext, item.thumbPicture, imageView);

        // A ¥ is prefixed to the price, so 120 shows as ¥120, and pageview + "" turns the count
        // into a String so setText takes the text overload.
        helper.setText(R.id.txt_product_name, item.goodsTitle)
                .setText(R.id.txt_price, "¥" + item.currentPrice)
                .setText(R.id.txt_hot_num, item.pageview + "");
    }
}
