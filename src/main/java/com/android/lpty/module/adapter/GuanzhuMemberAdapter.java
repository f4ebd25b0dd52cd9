/*
 * Binds followed-user rows from UserMode, showing the avatar, the nickname and the label text as
 * the description. Unlike the live adapter, it declares no context of its own and loads images
 * with the inherited mContext.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GuanzhuMemberAdapter extends BaseQuickAdapter<UserMode, BaseViewHolder> {
    public GuanzhuMemberAdapter(int layoutResId, @Nullable List<UserMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMode item) {
        ImageView img = helper.getView(R.id.iv_user);
        ImageUtils.loadImage(mContext, item.avatar, img);
        helper.setText(R.id.txt_name, item.nickname).setText(R.id.txt_desc, item.label);
    }
}
