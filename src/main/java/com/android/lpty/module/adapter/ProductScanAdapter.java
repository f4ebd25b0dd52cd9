/*
 * Shows one row per ProductListModel, using only the first ProductModel in its data list for
 * cover, title, page views and auction time formatted by DateUtils.cangbeiTime.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.utils.DateUtils;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductScanAdapter extends BaseQuickAdapter<ProductListModel, BaseViewHolder> {
    Context mContext;

    public ProductScanAdapter(Context mContext, int layoutId, @Nullable List<ProductListModel> list) {
        super(layoutId, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListModel item) {
        // Each item must hold at least one product, since get(0) throws on an empty list; any
        // products after the first are not shown.
        ProductModel goods = item.data.get(0);
        ImageView imageView = helper.getView(R.id.iv_product_cover);
        ImageUtils.loadImage(mContext, goods.thumbPicture, imageView);
        helper.setText(R.id.txt_product_name, goods.goodsTitle)
                .setText(R.id.txt_hot_num, goods.pageview)
                .setText(R.id.txt_paimai_time, DateUtils.cangbeiTime(goods.auctionTime));
    }
}
