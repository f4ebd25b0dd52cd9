/*
 * Fills each row with a product's cover image, title, page-view count and auction time formatted
 * by DateUtils.cangbeiTime, loading the image with the context passed to the constructor.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ProductModel;
import com.android.lpty.utils.DateUtils;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MeAppintmentAdapter extends BaseQuickAdapter<ProductModel,BaseViewHolder>{
    /**
     * Set from the constructor argument; within this class it hides the context field inherited
     * from BaseQuickAdapter, so image loading uses the caller's context.
     */
    Context mContext;
    public MeAppintmentAdapter(Context context, int layoutResId, @Nullable List<ProductModel> data) {
        // Unlike the other adapters here, the caller's layoutResId is passed through.
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        ImageView imageView = helper.getView(R.id.iv_product_cover);
        ImageUtils.loadImage(mContext,item.thumbPicture,imageView);
        helper.setText(R.id.txt_product_name,item.goodsTitle)
                .setText(R.id.txt_hot_num,item.pageview)
                .setText(R.id.txt_paimai_time, DateUtils.cangbeiTime(item.auctionTime));



    }
}
