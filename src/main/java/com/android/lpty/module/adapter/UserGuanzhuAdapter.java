/*
 * Binds a user row from a UserModel: VIP badge, name, home address, a friendly last-request time,
 * an optional intro, a gender label and an avatar. Two private helpers send follow and unfollow
 * requests through HttpUtils and Api. On success they update the item's relation_status and rebind
 * the whole list.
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
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserGuanzhuAdapter extends BaseQuickAdapter<UserModel,BaseViewHolder> {
    /**
     * Passed to ImageUtils.loadImage when the avatar is bound.
     */
    Context mContext;
    public UserGuanzhuAdapter(Context mContext, int layoutResId, @Nullable List<UserModel> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserModel item) {
        final TextView guanzhu = helper.getView(R.id.txt_guanzhu);
        ImageView ivvip = helper.getView(R.id.iv_vip);
        // GONE rather than INVISIBLE, so a non-VIP row does not keep the badge's space.
        ivvip.setVisibility(item.is_rut?View.VISIBLE:View.GONE);
        helper.setText(R.id.txt_name, item.name)
                .setText(R.id.txt_guanzhu, item.address_home)
                .setText(R.id.txt_time, UtilHelper.forumFriendlyTime(item.last_request_at));
        TextView intro = helper.getView(R.id.txt_intro);
        // Some layouts may have no txt_intro, and the null check lets them reuse this adapter
        // without crashing.
        if (intro != null) intro.setText(item.intro);
        ImageView avatar = helper.getView(R.id.iv_avator);
        TextView iv_sex = helper.getView(R.id.iv_sex);
        // Only gender 1 is shown as 男; every other value, including 0, is shown as 女.
        if(item.gender == 1){
            iv_sex.setText("男");
        }else{
            iv_sex.setText("女");
        }

        ImageUtils.loadImage(mContext, item.avatar_url, avatar);
    }

    /**
     * Posts a follow of the given type for item.id. On success it shows the server message and
     * sets relation_status to 1.
     */
    private void onFollow(final UserModel item, final String followType) {
        HttpUtils.getInstance().toSubscribe(Api.getInstance().postUserFollow(item.id, followType),
                new SimpleSubscriber<HttpResult<UserMode>>() {
                    @Override
                    protected void _onNext(HttpResult<UserMode> userModeHttpResult) {
                        ToastUtils.show(userModeHttpResult.getMsg());
                        item.relation_status = 1;
                        // This rebinds every row, because only the item is known here and not its
                        // position.
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Deletes the follow for item.id. On success it shows the server message and sets
     * relation_status to -1.
     */
    private void onUnFollow(final UserModel item) {
        HttpUtils.getInstance().toSubscribe(Api.getInstance().deleteUserFollow(item.id),
                new SimpleSubscriber<HttpResult<UserMode>>() {
                    @Override
                    protected void _onNext(HttpResult<UserMode> userModeHttpResult) {
                        ToastUtils.show(userModeHttpResult.getMsg());
                        // -1 is the value this adapter uses for "not followed", against 1 for
                        // followed.
                        item.relation_status = -1;
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
