/*
 * Binds recommended ProductModel items to cover images sized to a quarter of the window width,
 * with a fixed aspect ratio and a left margin chosen by position.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ProductModel;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductRecommendAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {
    Context mContext;

    public ProductRecommendAdapter(Context mContext, int layoutId, @Nullable List<ProductModel> list) {
        super(layoutId, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        ImageView imageView = helper.getView(R.id.iv_product_cover);
        ImageUtils.loadImage(mContext, item.getThumbPicture(), imageView);


        // The result goes through dp2px on the next line, so this arithmetic is in dp: window
        // width minus 54 dp of spacing, over four; 360 gives 76.5 dp.
        float width = (DensityUtils.getWindowWidth(mContext) - 9 * 3 * 2) / 4f;
        imageView.getLayoutParams().width = DensityUtils.dp2px(mContext, width);
        // Integer math keeps a 106:79 height-to-width ratio, e.g. 230 px wide gives 308 px tall.
        imageView.getLayoutParams().height = 106 * imageView.getLayoutParams().width / 79;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // The cast requires the image's layout params to be FrameLayout params; adapter position 1
        // gets a 12 dp left margin, every other row 10 dp.
        params.leftMargin = DensityUtils.dip2px(mContext, (helper.getAdapterPosition() == 1) ? 12 : 10);
    }
}
