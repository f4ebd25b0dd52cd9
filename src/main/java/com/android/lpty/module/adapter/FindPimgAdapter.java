/*
 * Loads each image URL string into the row's iv_find_img with a plain Glide request.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.widget.CornerTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows use whatever layout id the caller passes, which must contain iv_find_img.
 */
public class FindPimgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public FindPimgAdapter(Context mContext, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    protected void convert(BaseViewHolder holder,  String item) {
        ImageView iv_find_img = holder.getView(R.id.iv_find_img);
        CornerTransform transformation = new CornerTransform(mContext, DensityUtils.dip2px(mContext, 4));
        transformation.setExceptCorner(false, false, false, false);
        // Glide binds the request to the ImageView, so rebinding a recycled holder replaces the
        // load for its earlier URL.
        Glide.with(mContext).load(item).into(iv_find_img);
    }

}
