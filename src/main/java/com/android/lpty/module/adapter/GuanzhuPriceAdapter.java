/*
 * Binds price strings as selectable chips, with at most one highlighted at a time.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GuanzhuPriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so nothing is highlighted until setSelectPosition is called.
     */
    public int selectPosition = -1;

    public GuanzhuPriceAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    /**
     * Rebinds every row, so the old chip loses its highlight and the new one gains it; passing -1
     * clears the selection.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.txt_price, item);
        holder.setBackgroundRes(R.id.txt_price, holder.getAdapterPosition() == selectPosition ? R.drawable
                .shape_order_btn6 : R.drawable.shape_order_btn5);
    }
}
