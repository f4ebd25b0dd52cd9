/*
 * Binds a user tile from a UserViewModel, showing the nested UserMode's nickname and loading its
 * avatar with the stored Context.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.module.model.UserViewModel;
import com.android.lpty.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserViewAdapter extends BaseQuickAdapter<UserViewModel,BaseViewHolder> {
    Context mContext;
    public UserViewAdapter(Context mContext, int layoutResId, @Nullable List<UserViewModel> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserViewModel item) {

        // item.user must not be null, because the nickname and avatar are both read from it.
        final UserMode userMode =item.user;

        helper.setText(R.id.txt_name,userMode.getNickname());
        ImageView avatar = helper.getView(R.id.iv_avator);
        ImageView sex = helper.getView(R.id.sex);

        ImageUtils.loadImage(mContext, userMode.getAvatar(), avatar);

    }
}
