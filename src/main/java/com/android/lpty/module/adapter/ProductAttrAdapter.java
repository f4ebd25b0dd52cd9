/*
 * Renders each GoodsAttributesBean as a striped row holding the attribute name and all its values
 * joined into one line.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.android.lpty.R;
import com.android.lpty.module.model.ProductDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductAttrAdapter extends BaseQuickAdapter<ProductDetailModel.DataBean.GoodsAttributesBean, BaseViewHolder> {

    public ProductAttrAdapter(int layoutId, @Nullable List<ProductDetailModel.DataBean.GoodsAttributesBean> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailModel.DataBean.GoodsAttributesBean item) {

        View llayout = helper.getView(R.id.ll_product_desc);
        // Stripes follow the RecyclerView adapter position, headers included, so positions 0, 2, 4
        // get the shaded shape and odd ones none; resetting to 0 matters because rows are
        // recycled.
        if (helper.getAdapterPosition() % 2 == 0) { //偶数
            llayout.setBackgroundResource(R.drawable.shape_product_desc);
        } else {
            llayout.setBackgroundResource(0);
        }

        List<ProductDetailModel.DataBean.GoodsAttributesBean.AttributeValuesBean> attrDesc = item.getAttributeValues();
        StringBuilder attrBuilder = new StringBuilder(); //内容
        // Every value is followed by a space, so Red and Large become "Red Large " with a trailing
        // space, and an empty value list gives empty text.
        for (int i = 0; i < attrDesc.size(); i++) {
            attrBuilder.append(attrDesc.get(i).getAttributeValue() + " ");
        }

        helper.setText(R.id.txt_title, item.getAttributeName())
                .setText(R.id.txt_desc, attrBuilder);
    }
}
