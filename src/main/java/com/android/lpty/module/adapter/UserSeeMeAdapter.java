/*
 * Binds a "who viewed me" row from a UserWhoModel, drawing most fields from its nested customer
 * UserModel. The time shown is the visit's create_at, not the customer's last request. Two private
 * helpers send follow and unfollow requests for a UserModel. On success they set relation_status
 * and refresh every row.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.HttpResult;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.UserModel;
import com.android.lpty.module.model.UserWhoModel;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserSeeMeAdapter extends BaseQuickAdapter<UserWhoModel,BaseViewHolder> {
    /**
     * Used by ImageUtils.loadImage for the avatar.
     */
    Context mContext;
    public UserSeeMeAdapter(Context mContext, int layoutResId, @Nullable List<UserWhoModel> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserWhoModel item) {
        // item.customer must not be null, since every field bound below is read from it.
        final UserModel customer = item.customer;
        final TextView guanzhu = helper.getView(R.id.txt_guanzhu);
        ImageView ivvip = helper.getView(R.id.iv_vip);
        ivvip.setVisibility(customer.is_rut?View.VISIBLE:View.GONE);
        helper.setText(R.id.txt_name, customer.name)
                .setText(R.id.txt_guanzhu, customer.address_home)
                .setText(R.id.txt_time, UtilHelper.forumFriendlyTime(item.create_at));
        TextView intro = helper.getView(R.id.txt_intro);
        if (intro != null) intro.setText(customer.intro);
        CircleImageView avatar = helper.getView(R.id.iv_avator);
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        // Gender 1 gets the male icon; every other value gets the women icon.
        if(customer.gender == 1){
            iv_sex.setImageResource(R.drawable.ic_male);
        }else{
            iv_sex.setImageResource(R.drawable.ic_women);
        }

        ImageUtils.loadImage(mContext, customer.avatar_url, avatar);
    }

    /**
     * Posts a follow of the given type for item.id, then shows the server message and sets
     * relation_status to 1.
     */
    private void onFollow(final UserModel item, final String followType) {
        HttpUtils.getInstance().toSubscribe(Api.getInstance().postUserFollow(item.id, followType),
                new SimpleSubscriber<HttpResult<UserMode>>() {
                    @Override
                    protected void _onNext(HttpResult<UserMode> userModeHttpResult) {
                        ToastUtils.show(userModeHttpResult.getMsg());
                        item.relation_status = 1;
                        // This is a full rebind, because the item's position is not known here.
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Deletes the follow for item.id, then shows the server message and sets relation_status to
     * -1.
     */
    private void onUnFollow(final UserModel item) {
        HttpUtils.getInstance().toSubscribe(Api.getInstance().deleteUserFollow(item.id),
                new SimpleSubscriber<HttpResult<UserMode>>() {
                    @Override
                    protected void _onNext(HttpResult<UserMode> userModeHttpResult) {
                        ToastUtils.show(userModeHttpResult.getMsg());
                        item.relation_status = -1;
                        // This refreshes all rows so that any view of relation_status is redrawn.
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
