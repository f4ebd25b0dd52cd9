/*
 * Binds a followed-user row from a UserRelativeModel. The avatar is loaded through ImageUtils
 * using the Context kept from the constructor, and the nickname goes into txt_name.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.UserRelativeModel;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserFollowingAdapter extends BaseQuickAdapter<UserRelativeModel,BaseViewHolder> {
    /**
     * Kept from the constructor because ImageUtils.loadImage needs it on every bind in convert.
     */
    Context mContext;
    public UserFollowingAdapter(Context mContext, int layoutResId, @Nullable List<UserRelativeModel> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRelativeModel item) {
        CircleImageView ll_img = helper.getView(R.id.iv_avator);
        ImageUtils.loadImage(mContext,item.getAvatar(),ll_img);
        helper.setText(R.id.txt_name,item.getNickname());
        ImageView sex = helper.getView(R.id.iv_sex);

    }
}
