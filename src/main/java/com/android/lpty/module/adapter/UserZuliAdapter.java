/*
 * Binds a product row from a ProductModel, with title, help count, author label and a cover image
 * loaded through ImageUtils.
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

public class UserZuliAdapter extends BaseQuickAdapter<ProductModel,BaseViewHolder> {
    Context mContext;
    public UserZuliAdapter(Context mContext, int layoutResId, @Nullable List<ProductModel> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {

        // The count is wrapped in text; for example, helpNumer 3 shows "助力了3次".
        helper.setText(R.id.txt_title,item.goodsTitle)
                .setText(R.id.txt_num,"助力了"+item.helpNumer+"次")
                .setText(R.id.txt_desc,item.getAuthorName()+"【作者】");

        ImageView ivProcover = helper.getView(R.id.iv_product_cover);
        ImageUtils.loadImage(mContext, item.thumbPicture, ivProcover);
    }
}
