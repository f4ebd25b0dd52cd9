/*
 * Binds live-room rows with the room title, the anchor name and an avatar. Each time a row is
 * bound, it starts the frame animation on the live indicator image.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GuanzhuLiveAdapter extends BaseQuickAdapter<UserMode, BaseViewHolder> {
    /**
     * Context from the constructor, hiding any inherited field of the same name. It is used to
     * load the avatar.
     */
    Context mContext;

    public GuanzhuLiveAdapter(Context context, int layoutResId, @Nullable List<UserMode> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMode item) {

        ImageView live = helper.getView(R.id.iv_live);
        // The cast requires the layout's iv_live image to hold an AnimationDrawable. Calling start
        // on every bind keeps the indicator animating on recycled rows as well.
        AnimationDrawable drawable = (AnimationDrawable) live.getDrawable();
        drawable.start();
        ImageView img = helper.getView(R.id.iv_user_avator);
        ImageUtils.loadImage(mContext, item.picture, img);

        helper.setText(R.id.txt_zhibo_title, item.name).setText(R.id.txt_name, item.anchorName);
    }
}
