/*
 * Binds each MoneyDetailModel in a withdrawal list to one row, showing the amount after a "¥"
 * sign, the creation time formatted by DateUtils.cangbeiTime, and a two-way status label.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.model.MoneyDetailModel;
import com.android.lpty.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WallectTixianAdapter extends BaseQuickAdapter<MoneyDetailModel, BaseViewHolder> {

    public WallectTixianAdapter(int layoutResId, @Nullable List<MoneyDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailModel item) {

        // The label is "处理中" only when state is exactly "handle". Any other value, null included,
        // shows "已完成"; equals is called on the literal, so a null state cannot throw.
        helper.setText(R.id.txt_money, "¥" + item.withdrawAmount)
                .setText(R.id.txt_time, DateUtils.cangbeiTime(item.createTime))
                .setText(R.id.txt_type,
                        "handle".equals(item.state) ? "处理中" : "已完成");

    }
}
