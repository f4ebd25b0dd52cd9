/*
 * Fills one row per address model with the contact name, the mobile number, the joined address and
 * a marker for the preferred address.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.module.model.AddressModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressManagerAdpter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public AddressManagerAdpter(@LayoutRes int layoutId, @Nullable List<AddressModel> data) {
        super(layoutId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        // Set on every bind, so a recycled row never keeps the marker of an earlier address.
        helper.setVisible(R.id.txt_status, item.preferred);
        // The four address parts are joined with no separator, and a null part shows as the text
        // "null".
        helper.setText(R.id.txt_name, item.name)
                .setText(R.id.txt_phone, item.mobileNo)
                .setText(R.id.txt_address, item.provinceName + item.cityName + item.districtName + item.detail);
    }
}
