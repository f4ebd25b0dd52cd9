/*
 * Binds ProductModel items to item_miaosha_product rows with cover image, name and price prefixed
 * by ¥.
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

public class ProductMiaoshaAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {
    /**
     * Shadows the base adapter's mContext, so image loading uses the constructor's context from
     * the start rather than the one the base class sets.
     */
    Context mContext;

    public ProductMiaoshaAdapter(Context mContext, int layoutId, @Nullable List<ProductModel> list) {
        super(R.layout.item_miaosha_product, list);
        setHasStableIds(true);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        ImageView imageView = helper.getView(R.id.iv_product_cover);
        ImageUtils.loadImage(mContext, item.getThumbPicture(), imageView);

        helper.setText(R.id.txt_product_name, item.getName())
                .setText(R.id.txt_product_price, "¥" + item.getPrice());
    }
}
