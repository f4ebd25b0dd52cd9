/*
 * Lists UserWhoModel requests, showing the other user's name, avatar, gender icon and request
 * time, plus a status area picked by request status and by type. Pending requests in type 1 show
 * two buttons that pass the request id, the user and 1 or 2 to onRefund. Accepting first requires
 * the cached logged-in user to have a wechat_id. Tapping the avatar opens that user's
 * PersonHomeActivity.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.config.MyConfig;
import com.android.lpty.model.UserModel;
import com.android.lpty.module.activity.MeInfoActivity;
import com.android.lpty.module.activity.PersonHomeActivity;
import com.android.lpty.module.model.UserWhoModel;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class RequsetFriendAdapter extends BaseQuickAdapter<UserWhoModel, BaseViewHolder> {
    Context mContext;
    OnCallBack onCallBack;
    int type = 1; //1：被人添加的 0：添加别人

    public RequsetFriendAdapter(Context mContext, int layoutId, @Nullable List<UserWhoModel> list) {
        super(layoutId, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserWhoModel model) {
        // A request carries customer or to_customer; customer wins when present, and to_customer
        // must be non-null when it is not.
        UserModel userModel = (model.customer == null) ? model.to_customer : model.customer;
        final String userid = userModel.id;

        helper.setText(R.id.txt_name, userModel.name)
                .setText(R.id.txt_time, UtilHelper.forumFriendlyTime(model.create_at));

        CircleImageView civ_head = helper.getView(R.id.iv_avator);
        // Opens PersonHomeActivity with this row's user id under the "userid" key.
        civ_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userid", userid);
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        ImageView iv_sex = helper.getView(R.id.iv_sex);
        TextView txt_status = helper.getView(R.id.txt_status);
        LinearLayout ll_status = helper.getView(R.id.ll_status);
        // Gender 1 shows the male icon; any other value shows the female one.
        if (userModel.gender == 1) {
            iv_sex.setImageResource(R.drawable.ic_male);
        } else {
            iv_sex.setImageResource(R.drawable.ic_women);
        }

        // Statuses 1 and 2 show only the text label; a status outside 0, 1 and 2 leaves both views
        // as a recycled row last set them.
        if (model.status == 1) {
            txt_status.setText("已同意");
            txt_status.setVisibility(View.VISIBLE);
            ll_status.setVisibility(View.GONE);
        } else if (model.status == 2) {
            txt_status.setText("已拒绝");
            txt_status.setVisibility(View.VISIBLE);
            ll_status.setVisibility(View.GONE);
        } else if (model.status == 0) {
            if (type == 0) { //添加其他人
                txt_status.setText("等待答复");
                txt_status.setVisibility(View.VISIBLE);
                ll_status.setVisibility(View.GONE);
            } else { //被添加
                txt_status.setVisibility(View.GONE);
                ll_status.setVisibility(View.VISIBLE);
                final UserModel modelUser = userModel;
                // Listeners are replaced on every bind, so the buttons always act on the request
                // bound last.
                helper.getView(R.id.txt_btn_refund).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefund(model.id, modelUser, 2);
                    }
                });
                helper.getView(R.id.txt_btn_join).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the logged-in UserModel cached in Hawk under SP_CACHE_USERMODEL,
                        // which must be present; without a wechat_id the user is sent to
                        // MeInfoActivity and onRefund is not called.
                        if (TextUtils.isEmpty(((UserModel)Hawk.get(MyConfig.SP_CACHE_USERMODEL)).wechat_id)) {
                            ToastUtils.show("请完善个人微信");
                            mContext.startActivity(new Intent(mContext, MeInfoActivity.class));
                        } else {
                            onRefund(model.id, modelUser, 1);
                        }

                    }
                });
            }
        }
        ImageUtils.loadImage(mContext, userModel.avatar_url, civ_head);
    }

    public void setOnCallBack(OnCallBack onCallBack){
        this.onCallBack = onCallBack;
    }

    /**
     * type is read when rows bind, so a change after rows are shown takes effect only after a
     * refresh.
     */
    public void setType(int itemType){
        this.type = itemType;
    }

    public interface OnCallBack {
        void onCallBack();
    }



    /**
     * Empty here; the reject button calls it with status 2 and the accept button with status 1, so
     * the action taken on a choice comes from overriding it.
     */
    public void onRefund(String reqId, UserModel userModel, int status){

    }
}
