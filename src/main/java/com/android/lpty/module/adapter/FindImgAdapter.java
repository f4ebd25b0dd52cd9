/*
 * Loads each image URL into iv_find_img with Glide and sets the view's height to a third of size,
 * leaving its width to the layout.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public FindImgAdapter(Context mContext, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    protected void convert(BaseViewHolder holder,  String item) {
        ImageView iv_find_img = holder.getView(R.id.iv_find_img);
        Glide.with(mContext).load(item).into(iv_find_img);
        int size = DensityUtils.dp2px(mContext,DensityUtils.getWindowWidth(mContext)) - DensityUtils.dp2px(mContext,50);
        // The height is recomputed on each bind, so a recycled holder takes its height from this
        // computation and not from an earlier item.
        iv_find_img.getLayoutParams().height = size/3;
    }

}
