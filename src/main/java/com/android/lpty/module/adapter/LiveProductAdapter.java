/*
 * Lists products for a live room with a thumbnail, the name, the author tagged 【作者】 and a
 * ¥-prefixed price, reading every field through ProductModel getters.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ProductModel;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveProductAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {
    /**
     * Caller-supplied context that hides the base adapter's field of the same name, so image
     * loading in convert uses this one.
     */
    Context mContext;
    public LiveProductAdapter(Context mContext, int layoutResId, @Nullable List<ProductModel> data) {
        super(R.layout.item_live_product, data);
        // Stable ids are declared before any data is bound. The layoutResId argument is not used;
        // item_live_product is inflated instead.
        setHasStableIds(true);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        ImageView cover1 = helper.getView(R.id.iv_product_cover);
        ImageUtils.loadImage(mContext, item.getThumbPicture(), cover1);
        helper.setText(R.id.txt_product_name, item.getName())
                .setText(R.id.txt_product_hot, item.getAuthorName() + "【作者】")
                .setText(R.id.txt_price, "¥" + item.getPrice());
    }
}
