/*
 * Binds topic rows in a list, writing the name wrapped in # marks, the description and the logo
 * image into each row. The title color depends on the row's adapter position, so the first three
 * rows stand out from the rest.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.module.model.TopicModel;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindTopicAdapter extends BaseQuickAdapter<TopicModel, BaseViewHolder> {
    /**
     * Context from the constructor. Because this field hides any inherited field of the same name,
     * convert reads this instance for colors and image loading.
     */
    Context mContext;

    public FindTopicAdapter(Context context, int layoutResId, @Nullable List<TopicModel> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicModel item) {

        helper.setText(R.id.txt_title, "#" + item.name + "#");
        TextView title = helper.getView(R.id.txt_title);
        // Rows 0 to 2 get m2 and later rows get color333, then row 0 is overwritten with m1. So
        // position 0 ends as m1, 1 and 2 as m2, and 3 as color333. Both branches set a color, so a
        // recycled view never keeps an earlier row's color.
        int position = helper.getAdapterPosition();
        if (position < 3) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.m2));
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color333));
        }

        if (position == 0) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.m1));
        }

        ImageView img = helper.getView(R.id.iv_topic);
        ImageUtils.loadImage(mContext, item.logo_url, img);

        helper.setText(R.id.txt_desc, item.desc);
    }
}
