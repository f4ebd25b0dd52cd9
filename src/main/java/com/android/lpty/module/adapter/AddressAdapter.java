/*
 * Supplies RecyclerView rows for a list of strings through the quick-adapter base class, which
 * stores the list and inflates the layout passed to the constructor.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddressAdapter(@LayoutRes int layoutId, @Nullable List<String> data) {
        super(layoutId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
