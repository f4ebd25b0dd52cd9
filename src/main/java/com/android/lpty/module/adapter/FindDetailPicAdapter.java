/*
 * Sizes and loads one picture cell per URL. Each cell is a third of the window width less 70 dp;
 * it is square unless the list holds exactly four pictures, in which case it is 10 dp taller.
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

public class FindDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public FindDetailPicAdapter(Context mContext, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    protected void convert(BaseViewHolder holder,  String item) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        // The cast requires the ImageView's parent to be a FrameLayout. params is the same object
        // edited below, so rightMargin lands on the view.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)iv_pic.getLayoutParams();
        // Example: a 1080 px window at 3x density gives 1080 - 210 = 870, so cells are 290 px wide
        // and 290 or 320 px tall.
        if (mData.size() == 4) {
            int size = UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dp2px(mContext, 70);
            iv_pic.getLayoutParams().width = size / 3;
            iv_pic.getLayoutParams().height = size / 3+DensityUtils.dp2px(mContext,10);
        }else{
            int size = UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dp2px(mContext, 70);
            iv_pic.getLayoutParams().width = size / 3;
            iv_pic.getLayoutParams().height = size / 3;
        }
        params.rightMargin = DensityUtils.dip2px(mContext,10);
        ImageUtils.loadImage(mContext, item, iv_pic);

    }
}
