/*
 * Shows each entry's title, description and creation time in item_message rows, writing them into
 * the views with ids txt_unit, txt_price and txt_umoney.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.module.fragment.RedPaperBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<RedPaperBean,BaseViewHolder>{


    public MessageAdapter( int layoutResId, @Nullable List<RedPaperBean> data) {
        // layoutResId is ignored; the layout is always item_message.
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPaperBean item) {
        helper.setText(R.id.txt_unit,item.title)
                .setText(R.id.txt_price,item.description)
                .setText(R.id.txt_umoney,item.create_time);


    }
}
