/*
 * Shows product picture URLs as images, each sized to a third of the screen width after a fixed
 * margin.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public ProductPicAdapter(Context mContext, int layoutId, @Nullable List<String> list) {
        super(layoutId, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_pic);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Width only: (screen px − 47 dp) / 3, so a 1080 px screen with 47 dp = 141 px gives 313
        // px per image; height stays as the layout sets it.
        params.width = (int) ((UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dp2px(mContext, 47)) / 3f);


        ImageUtils.loadImage(mContext, item, imageView);
    }
}
