/*
 * Lists bank cards by bank name and card number, and marks the one selected card with a different
 * background on its txt_money view.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.model.MoneyDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<MoneyDetailModel, BaseViewHolder> {

    public BankAdapter(@LayoutRes int layoutId, @Nullable List<MoneyDetailModel> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailModel item) {
        helper.setText(R.id.txt_name, item.bankName)
                .setText(R.id.txt_time, item.bankCard);
        // The selection is matched by id, so another model object with the same id still marks the
        // row. With no selection, every row gets the unselected background.
        helper.setBackgroundRes(R.id.txt_money, selectMoneyModel != null && selectMoneyModel.id == item.id ? R.drawable.icon_bank_select : R.drawable.icon_bank_unselect);
    }

    /**
     * Redraws every row because the old and new selected rows can sit anywhere in the list.
     * Passing null clears the selection.
     */
    public void setSelectMoneyModel(MoneyDetailModel selectMoneyModel) {
        this.selectMoneyModel = selectMoneyModel;
        notifyDataSetChanged();
    }

    MoneyDetailModel selectMoneyModel;
}
