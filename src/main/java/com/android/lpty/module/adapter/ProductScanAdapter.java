package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.lpty.model.ProductListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductScanAdapter extends BaseQuickAdapter<ProductListModel, BaseViewHolder> {
    /**
     * Hides the base class mContext and is filled from the constructor argument.
     */
    Context mContext;

    public ProductScanAdapter(Context mContext, int layoutId, @Nullable List<ProductListModel> list) {
        super(layoutId, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListModel item) {

    }
}
