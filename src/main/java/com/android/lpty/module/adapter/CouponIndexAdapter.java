/*
 * Shows a compact coupon card with the title, deduction and cut text, sized to the window width.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.module.fragment.RedPaperBean;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponIndexAdapter extends BaseQuickAdapter<RedPaperBean, BaseViewHolder> {

    public int redStatus;

    public CouponIndexAdapter(@LayoutRes int layoutResId, @Nullable List<RedPaperBean> data) {
        super(R.layout.item_index_redpaper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPaperBean item) {
        helper.setText(R.id.txt_redpaper_name, item.title)
                .setText(R.id.txt_price, item.deduction)
                .setText(R.id.txt_redpaper_type, item.cut);
        // Same sizing as the full coupon card: the width is the window less 30 dp and the height
        // is 100/345 of it, so 990 px gives 286 px.
        float W = UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dip2px(mContext, 30);
        helper.getView(R.id.parent).getLayoutParams().height = (int) (W * 100f / 345);

    }
}
