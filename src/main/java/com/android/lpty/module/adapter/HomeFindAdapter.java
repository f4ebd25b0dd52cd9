/*
 * Binds feed posts with text, a day-and-month badge parsed from create_at, and images shown either
 * singly or in a three-column grid of FindHomeAdapter cells.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.module.model.FindModel;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeFindAdapter extends BaseQuickAdapter<FindModel, BaseViewHolder> {
    Context mContext;

    public HomeFindAdapter(Context context, int layoutResId, @Nullable List<FindModel> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindModel item) {
        helper.setText(R.id.findContent, item.text);
        RecyclerView recy = helper.getView(R.id.find_grid);
        // A new three-column GridLayoutManager is set on every bind, before the image count
        // decides whether the grid is shown.
        recy.setLayoutManager(new GridLayoutManager(mContext, 3));
        ImageView iv = helper.getView(R.id.iv_image);
        // The date string is parsed by UtilHelper; the day of the month goes to txt_time and the
        // month to txt_time_day. Calendar.MONTH counts from 0, so March yields 2, which becomes 3
        // followed by the month suffix.
        Date date = UtilHelper.parseDate(item.create_at);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH) + 1;

        helper.setText(R.id.txt_time, "" + calendar.get(Calendar.DATE)).setText(R.id.txt_time_day, month +
                "月");

        // Reset on every bind so a recycled row doesn't keep the single-image or grid state.
        iv.setVisibility(View.GONE);
        recy.setVisibility(View.GONE);

        // More than one image fills the grid, and exactly one uses iv. A null or empty list leaves
        // both hidden.
        List<String> list = item.images;
        if (list != null) {
            if (list.size() > 1) {
                recy.setVisibility(View.VISIBLE);
                // A new inner adapter is built from this post's list on each bind, so a recycled
                // grid shows only the current post's images.
                recy.setAdapter(new FindHomeAdapter(mContext, R.layout.item_find_img, list));
            } else if (list.size() == 1) {
                iv.setVisibility(View.VISIBLE);
                recy.setVisibility(View.GONE);
                ImageUtils.loadImage(mContext, list.get(0), iv);
            }
        }
    }
}
