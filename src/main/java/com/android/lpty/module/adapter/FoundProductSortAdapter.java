/*
 * Binds a row of sort categories in which one index is highlighted, and setSelect moves that
 * highlight. Position 0 is a fixed entry with a bundled icon and label. Later positions take their
 * name and thumbnail from the BannerAdModel.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.model.BannerAdModel;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class FoundProductSortAdapter extends BaseQuickAdapter<BannerAdModel, BaseViewHolder> {
    /**
     * Adapter position of the highlighted item. It starts at 0, so the first entry is selected
     * until setSelect is called.
     */
    public int select;

    public FoundProductSortAdapter(Context context, int layoutResId, @Nullable List<BannerAdModel> data) {
        super(layoutResId, data);
    }


    /**
     * Rebinds every row, so both the previously selected item and the new one redraw with the
     * right background and text color.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, BannerAdModel item) {
        TextView title = helper.getView(R.id.txt_sort_title);
        QMUILinearLayout rl = helper.getView(R.id.rl_sort);
        // One dp in pixels. The corners get 40 dp and the shadow 6 dp; for example, 3 px per dp
        // gives 120 and 18.
        int round = DensityUtils.dp2px(mContext, 1.0f);
        rl.setRadiusAndShadow(round * 40, round * 6, 0.6f);

        title.setBackgroundResource(helper.getAdapterPosition() == select ? R.drawable.shape_order_btn : R
                .drawable.shape_order_unbtn);
        title.setTextColor(helper.getAdapterPosition() == select ? Color.WHITE : Color.parseColor("#888888"));
        ImageView iv = helper.getView(R.id.iv_sort_cover);
        // Position 0 ignores its item's own data, so the name and thumbUrl of the list's first
        // element are never shown.
        if (helper.getAdapterPosition() == 0) {
            iv.setImageResource(R.drawable.icon_find_cangbei);
            title.setText("全部");
        } else {
            ImageUtils.loadImage(mContext, item.thumbUrl, iv);
            helper.setText(R.id.txt_sort_title, item.getName());
        }
    }
}
