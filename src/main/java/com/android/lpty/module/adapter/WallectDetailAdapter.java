/*
 * Binds one wallet transaction row from a MoneyDetailModel, with a signed, colored amount, a
 * source description and a time formatted by DateUtils.
 */
package com.android.lpty.module.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.model.MoneyDetailModel;
import com.android.lpty.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WallectDetailAdapter extends BaseQuickAdapter<MoneyDetailModel,BaseViewHolder> {

    public WallectDetailAdapter(int layoutResId, @Nullable List<MoneyDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoneyDetailModel model) {
        // Only type exactly "income" gets the pink color and a plus sign. Any other type,
        // including null, gets grey and a minus; for example, an expense of 5 shows "-5".
        baseViewHolder.setTextColor(R.id.txt_money, !"income".equals(model.type)? Color.parseColor("#333333") : Color.parseColor("#e3007e"))
                .setText(R.id.txt_money,"income".equals(model.type) ?"+"+model.amount : "-"+model.amount)
                .setText(R.id.txt_name,model.sourceDes)
                .setText(R.id.txt_time, DateUtils.cangbeiTime(model.createTime));
    }
}
