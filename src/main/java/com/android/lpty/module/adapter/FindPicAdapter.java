/*
 * Sizes and loads one cell per picture URL for the grid that FindAdapter shows for posts with two
 * or more pictures. Each cell is a third of the window width less 80 dp wide; it is square unless
 * the list holds exactly four pictures, in which case it is 10 dp taller.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public FindPicAdapter(Context mContext, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    protected void convert(BaseViewHolder holder,  String item) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)iv_pic.getLayoutParams();
        // Example: a 1080 px window at 3x density gives 1080 - 240 = 840, so cells are 280 px wide
        // and 280 or 310 px tall.
        if (mData.size() == 4) {
            int size = UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dp2px(mContext, 80);
            iv_pic.getLayoutParams().width = size / 3;
            iv_pic.getLayoutParams().height = size / 3+DensityUtils.dp2px(mContext,10);
        }else{
            int size = UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dp2px(mContext, 80);
            iv_pic.getLayoutParams().width = size / 3;
            iv_pic.getLayoutParams().height = size / 3;
        }
        params.rightMargin = DensityUtils.dip2px(mContext,10);
        ImageUtils.loadImage(mContext, item, iv_pic);
    }

}
