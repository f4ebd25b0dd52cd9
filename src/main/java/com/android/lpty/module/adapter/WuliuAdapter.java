/*
 * Binds timeline entries from ProductListModel.WuliuDeliveryVo.WuliuBean into rows. The entry at
 * adapter position 0 gets dark text and a visible dot, and every later row is greyed. Each entry's
 * time string is parsed once into a long, then split into a month part and an hour part for two
 * separate text views.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.lpty.R;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WuliuAdapter extends BaseQuickAdapter<ProductListModel.WuliuDeliveryVo.WuliuBean, BaseViewHolder> {
    /**
     * Holds the context given to the constructor. This field has the same name as the mContext
     * used by other BaseQuickAdapter subclasses and hides it inside this class.
     */
    Context mContext;

    public WuliuAdapter(Context contex, int layoutResId, @Nullable List<ProductListModel.WuliuDeliveryVo.WuliuBean> data) {
        super(layoutResId, data);
        mContext = contex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListModel.WuliuDeliveryVo.WuliuBean item) {
        // Position 0 uses #333333 and every other position uses #888888, so only the first entry
        // stands out. For example, rows 0, 1 and 2 get dark, grey and grey text.
        helper.setText(R.id.txt_content, item.content)
                .setTextColor(R.id.txt_time, helper.getAdapterPosition() == 0 ? Color.parseColor("#333333") : Color.parseColor("#888888"))
                .setTextColor(R.id.txt_hour, helper.getAdapterPosition() == 0 ? Color.parseColor("#333333") : Color.parseColor("#888888"))
                .setTextColor(R.id.txt_content, helper.getAdapterPosition() == 0 ? Color.parseColor("#333333") : Color.parseColor("#888888"));
        // The time text is converted to a long first, because both the month and the hour
        // formatters take that long rather than the raw string.
        long longTime = DateUtils.dateToLong(item.time);
        String month = DateUtils.cangbeiTimeMOnth(longTime);
        String hour = DateUtils.cangbeiTimeHour(longTime);
        helper.setText(R.id.txt_time, month);
        helper.setText(R.id.txt_hour, hour);
        // INVISIBLE rather than GONE keeps the dot's space on rows after the first, so the time
        // column lines up across all rows.
        helper.getView(R.id.dot).setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
