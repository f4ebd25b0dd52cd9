/*
 * Shows one row per entry with its title, its creation time and an amount whose sign depends on
 * the entry's type.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.module.fragment.RedPaperBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeanAdapter extends BaseQuickAdapter<RedPaperBean, BaseViewHolder> {

    public int redStatus;

    public BeanAdapter(@LayoutRes int layoutResId, @Nullable List<RedPaperBean> data) {
        super(R.layout.item_bean_redpaper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPaperBean item) {
        helper.setText(R.id.txt_unit, item.title)
                .setText(R.id.txt_price, item.create_time)
                .setText(R.id.txt_umoney, ("1".equals(item.type) ? "-" : "+") + item.num);

    }
}
