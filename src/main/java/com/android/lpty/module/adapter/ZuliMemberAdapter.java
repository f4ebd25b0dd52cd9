/*
 * Binds each UserMode in a member list to a row: the avatar is loaded into an ImageView through
 * ImageUtils, and the nickname and the formatted creation time are shown.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.utils.DateUtils;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZuliMemberAdapter extends BaseQuickAdapter<UserMode, BaseViewHolder> {

    public ZuliMemberAdapter(int layoutResId, @Nullable List<UserMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMode item) {
        ImageView iv_user = helper.getView(R.id.iv_user);
        // mContext is not declared here and comes from BaseQuickAdapter. The avatar URL is passed
        // straight to ImageUtils.loadImage.
        ImageUtils.loadImage(mContext, item.avatar, iv_user);
        helper.setText(R.id.txt_name, item.nickname)
                .setText(R.id.txt_time, DateUtils.cangbeiTime(item.createTime));
    }
}
