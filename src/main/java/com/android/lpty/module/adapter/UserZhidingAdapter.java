/*
 * Binds a user tile from a UserMode, with nickname, a gender icon and an avatar. It also sets each
 * tile's width to a quarter of the window. Two private helpers post or delete a follow for a
 * UserModel. On success they update relation_status and rebind all rows.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.HttpResult;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.UserModel;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserZhidingAdapter extends BaseQuickAdapter<UserMode,BaseViewHolder> {
    /**
     * Needed for image loading and for the width calculation done on each bind.
     */
    Context mContext;
    public UserZhidingAdapter(Context mContext, int layoutResId, @Nullable List<UserMode> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMode item) {


        helper.setText(R.id.txt_name,item.getNickname());
        ImageView avatar = helper.getView(R.id.iv_avator);
        ImageView sex = helper.getView(R.id.sex);
        // The constant comes first, so a null sex falls through to the women icon instead of
        // throwing.
        if("male".equals(item.getSex())){
            sex.setImageResource(R.drawable.ic_male);
        }else{
            sex.setImageResource(R.drawable.ic_women);
        }

        ImageUtils.loadImage(mContext, item.getAvatar(), avatar);

        // The window width is quartered and then converted with dp2px, so the value is treated as
        // dp; for example, 360 becomes dp2px(90).
        float width= DensityUtils.getWindowWidth(mContext);
        helper.getView(R.id.ll_parent).getLayoutParams().width = DensityUtils.dp2px(mContext, width/4);

    }
    /**
     * Posts a follow of the given type for item.id. On success it shows the server message, sets
     * relation_status to 1 and refreshes every row.
     */
    private void onFollow(final UserModel item, final String followType) {
        HttpUtils.getInstance().toSubscribe(Api.getInstance().postUserFollow(item.id, followType),
                new SimpleSubscriber<HttpResult<UserMode>>() {
                    @Override
                    protected void _onNext(HttpResult<UserMode> userModeHttpResult) {
                        ToastUtils.show(userModeHttpResult.getMsg());
                        item.relation_status = 1;
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Deletes the follow for item.id. On success it shows the server message, sets relation_status
     * to -1 and refreshes every row.
     */
    private void onUnFollow(final UserModel item) {
        HttpUtils.getInstance().toSubscribe(Api.getInstance().deleteUserFollow(item.id),
                new SimpleSubscriber<HttpResult<UserMode>>() {
                    @Override
                    protected void _onNext(HttpResult<UserMode> userModeHttpResult) {
                        ToastUtils.show(userModeHttpResult.getMsg());
                        item.relation_status = -1;
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
