/*
 * Lists RedPaperBean entries with title, deduction, cut text and a create-to-end time range. One
 * adapter-wide redStatus decides whether every row looks active or greyed out, and each row's
 * height follows the screen width.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.android.lpty.R;
import com.android.lpty.module.fragment.RedPaperBean;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RedPaperAdapter extends BaseQuickAdapter<RedPaperBean, BaseViewHolder> {

    /**
     * Applies to all rows alike: 0 shows the txt_redpaper_user label in normal colours, while any
     * other value greys the texts and shows an icon instead; changing it needs a notify call to
     * repaint rows already bound.
     */
    public int redStatus;

    public RedPaperAdapter( int layoutId, @Nullable List<RedPaperBean> list) {
        super(R.layout.item_redpaper, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPaperBean item) {
        // The icon splits non-zero statuses further: 1 picks person_hb_icon_sy and every other
        // non-zero value picks person_hb_icon_gq; the time text joins create_time and end_time
        // with a hyphen.
        helper.setText(R.id.txt_redpaper_name, item.title)
                .setText(R.id.txt_price, item.deduction)
                .setText(R.id.txt_redpaper_type, item.cut)
                .setVisible(R.id.txt_redpaper_user, redStatus == 0)
                .setVisible(R.id.iv_redpaper_user, redStatus != 0)
                .setTextColor(R.id.txt_redpaper_name, redStatus == 0 ? ContextCompat.getColor(mContext, R.color.title) : ContextCompat.getColor(mContext, R.color.color999))
                .setTextColor(R.id.txt_redpaper_type, redStatus == 0 ? ContextCompat.getColor(mContext, R.color.hbdesc) : ContextCompat.getColor(mContext, R.color.color999))
                .setTextColor(R.id.txt_redpaper_time, redStatus == 0 ? ContextCompat.getColor(mContext, R.color.time) : ContextCompat.getColor(mContext, R.color.color999))
                .setImageResource(R.id.iv_redpaper_user, redStatus == 1 ? R.drawable.person_hb_icon_sy : R.drawable.person_hb_icon_gq)
                .setBackgroundRes(R.id.parent, redStatus == 0 ? R.drawable.person_hb_bg1 : R.drawable.person_hb_bg2)
                .setText(R.id.txt_redpaper_time, item.create_time + "-" + item.end_time);

        // Keeps a 345:100 width-to-height card inside 30 dp of side padding: a 1080 px screen with
        // 90 px of padding gives 990 × 100 / 345 = 286.9, cast down to 286.
        float height = (UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dip2px(mContext, 30)) * 100 / 345f;
        helper.getView(R.id.parent).getLayoutParams().height = (int) height;
    }
}
