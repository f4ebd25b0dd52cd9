/*
 * Shows the user-centre header and menu, filling the header from the user-info request and sending
 * each tap to the matching screen or to login. onRequestUSerData is the single refresh path;
 * onCreateView, onResume, onHiddenChanged, and the EventRefresh and PaySuccModel events all lead
 * to it. A reply with code 300 logs the user out and posts EventAppExit, which onAppExit receives
 * to reset the header. The bound views are set by ButterKnife in onCreateView and nulled in
 * onDestroyView. The response handler checks txtUserName for null so that a late reply after that
 * point does nothing.
 */
package com.android.lpty.module.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.config.MyConfig;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.PaySuccModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.activity.AdviceActivity;
import com.android.lpty.module.activity.BaseListActivity;
import com.android.lpty.module.activity.CdKeyActivity;
import com.android.lpty.module.activity.CouponActivity;
import com.android.lpty.module.activity.GuanzhuMemberActivity;
import com.android.lpty.module.activity.InvoteFirendActivity;
import com.android.lpty.module.activity.MeInfoActivity;
import com.android.lpty.module.activity.SettingActivity;
import com.android.lpty.module.activity.UserSignInActivity;
import com.android.lpty.module.activity.UserVipActivity;
import com.android.lpty.module.activity.VipActivity;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.module.model.EventAppExit;
import com.android.lpty.module.model.EventRefresh;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.OneLoginUtils;
import com.android.lpty.utils.UtilHelper;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */

public class MeSettingFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_user_avator)
    CircleImageView ivUserAvator;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    /**
     * Holds the renew or open action label set from the member days, not a number.
     */
    @BindView(R.id.txt_grow_num)
    TextView txtGrowNum;
    /**
     * Bound to the description view: it shows the login prompt while logged out and is cleared
     * after a successful load.
     */
    @BindView(R.id.txt_user_desc)
    TextView txtUserbean;
    /**
     * Shows the account balance and is hidden while logged out.
     */
    @BindView(R.id.txt_user_bean)
    TextView txtBeanNum;
    @BindView(R.id.txt_chongzhi)
    TextView txtChongzhi;
    @BindView(R.id.txt_vip_days)
    TextView txtVipDays;
    @BindView(R.id.iv_user_vip)
    ImageView ivVipStatus;
    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus2;
    @BindView(R.id.iv_invote_friend)
    ImageView ivInvoteFriend;
    /**
     * The last profile received from the server; null until a load succeeds. The grow-value tap
     * reads it.
     */
    UserMode model;
    /**
     * Released in onDestroyView; after that every bound view field is null.
     */
    Unbinder unbinder;
    /**
     * Indexed by grade_id - 1, so grade ids 1 to 6 map to vip_1 to vip_6.
     */
    int[] resGrade = new int[]{R.drawable.vip_1, R.drawable.vip_2, R.drawable.vip_3, R.drawable.vip_4, R.drawable.vip_5, R.drawable.vip_6};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home_setting, null);
        unbinder = ButterKnife.bind(this, view);
        // The first load starts before this fragment registers for events, so the first reply does
        // not depend on the subscription.
        onRequestUSerData();
        // Stays registered until onDestroy, which is longer than the view lives.
        EventBusUtils.register(this);
        // The invite banner's height keeps a 345:70 ratio to the window width minus 30dp. For
        // example, a 1080px window at density 3 leaves 990px, and 990 * 70 / 345 = 200.87
        // truncates to 200px.
        float windowWidth = UtilHelper.getWindowWidthPx(getContext()) - DensityUtils.dp2px(getContext(), 30);
        int invoteHeight = (int) (windowWidth * 70 / 345f);
        ivInvoteFriend.getLayoutParams().height = invoteHeight;
        return view;
    }

    /**
     * Puts the header back in its logged-out state by clearing the user text, hiding the VIP
     * badges, the balance and the top-up entry, and restoring the default avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppExit(EventAppExit exit) {
        txtUserName.setText("登录");
        ivUserAvator.setImageResource(R.drawable.person_head);
        txtUserbean.setText("登录可享受更多赛事信息");
        txtBeanNum.setText("");
        ivVipStatus.setVisibility(View.GONE);
        ivVipStatus2.setVisibility(View.GONE);
        txtBeanNum.setVisibility(View.GONE);
        txtGrowNum.setText("");
        txtChongzhi.setVisibility(View.GONE);
        txtVipDays.setText("");
    }

    /**
     * A refresh event means the login state changed, so the profile is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(EventRefresh refresh) {
        onRequestUSerData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * After a payment the balance and member days may change, so the profile is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucc(PaySuccModel model) {
        onRequestUSerData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refetches when logged in; a logged-out header keeps what onAppExit set.
        if (UserInfoManager.getInstance().isUserLogin())
            onRequestUSerData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("hidden :" + hidden);
        // Showing and hiding a fragment does not call onResume, so the header is also refreshed
        // here each time the fragment becomes visible while logged in.
        if (!hidden)
            if (UserInfoManager.getInstance().isUserLogin())
                onRequestUSerData();
    }

    /**
     * Loads the user profile with the stored token and fills the header. Only a successful reply
     * that comes while the views exist changes them.
     */
    private void onRequestUSerData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getUseInfoZw(UserInfoManager.getUserToken()), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onNext(UserInfoModel model) {
                // A failed reply whose code is neither success nor 300 leaves the header
                // unchanged.
                if (model.isSucc() && txtUserName != null) {
                    MeSettingFragment.this.model = model.data;
                    ImageUtils.loadAvatorImage(getActivity(), MeSettingFragment.this.model.avatar_image, ivUserAvator);
                    // Saves the fresh profile in Hawk under USER_CACHE, replacing any earlier
                    // copy.
                    Hawk.put(UserInfoManager.USER_CACHE, MeSettingFragment.this.model);
                    txtUserName.setText(MeSettingFragment.this.model.nickname);
                    txtUserbean.setText("");
                    txtBeanNum.setText(MeSettingFragment.this.model.balance);
                    txtBeanNum.setVisibility(View.VISIBLE);
                    txtChongzhi.setVisibility(View.VISIBLE);
                    // When day is 0 or less, txtVipDays is not written, so it keeps whatever text
                    // it had before.
                    if (MeSettingFragment.this.model.day > 0) {
                        txtVipDays.setText("您的会员还有" + MeSettingFragment.this.model.day + "天过期");
                        txtGrowNum.setText("立即续费");
                    } else {
                        txtGrowNum.setText("立即开通");
                    }
                    ivVipStatus.setVisibility(View.VISIBLE);
                    // A grade of 0 is raised to 1 before indexing, so grade 0 shows vip_1 and
                    // grade 4 shows vip_4 (index 3).
                    if (MeSettingFragment.this.model.grade_id == 0) {
                        MeSettingFragment.this.model.grade_id = 1;
                    }
                    // The second badge appears only when member_type is positive.
                    ivVipStatus2.setVisibility(MeSettingFragment.this.model.member_type <= 0 ? View.GONE : View.VISIBLE);
                    ivVipStatus.setImageResource(resGrade[MeSettingFragment.this.model.grade_id - 1]);
                } else if (model.code == 300) {
                    UserInfoManager.getInstance().onUserExit();
                    EventBus.getDefault().post(new EventAppExit(true));
                }
            }

            // Errors are dropped, so the header keeps its last content.
            @Override
            protected void _onError(String message) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is what the txtUserName check in the response handler
        // relies on.
        unbinder.unbind();
    }

    public void callPhone(String phone) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL places the call directly, without a dialer screen, and needs the CALL_PHONE
        // permission.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @OnClick({R.id.iv_user_avator, R.id.txt_user_name, R.id.txt_user_desc, R.id.txt_chongzhi, R.id.iv_user_vip, R.id.ll_vip_user,
            R.id.iv_msg, R.id.ll_signin, R.id.ll_coupon, R.id.ll_hot_paper,
            R.id.rl_buy_article, R.id.rl_buy_expert, R.id.rl_collect, R.id.rl_online,
            R.id.rl_advice, R.id.rl_setting, R.id.iv_invote_friend})
    @Override
    public void onClick(View v) {
        // Any tap while logged out opens login instead and stops here, whichever view was tapped.
        if (!UserInfoManager.getInstance().isUserLogin()) {
            OneLoginUtils.onLogin(getActivity());
            return;
        }
        switch (v.getId()) {
            case R.id.iv_invote_friend:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), InvoteFirendActivity.class));
                break;
            case R.id.iv_user_avator:
            case R.id.txt_user_name:
            case R.id.txt_user_desc:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MeInfoActivity.class));
                break;
            case R.id.txt_chongzhi:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                }
                getActivity().startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.iv_user_vip:
                // The grow-value page opens only after a profile has loaded, because its address
                // comes from model.grow_url.
                if (model != null) {
                    Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
                    intent.putExtra("title", "成长值");
                    intent.putExtra("url", model.grow_url);
                    startActivity(intent);
                }
                break;
            case R.id.ll_vip_user:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(getActivity(), UserVipActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.iv_msg:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                // Reuses the intent variable declared in the ll_vip_user case; the switch shares
                // one scope, but the variable must be assigned again before use.
                intent = new Intent(getActivity(), BaseListActivity.class);
                intent.putExtra("title", "消息列表");
                // BaseListActivity is given a title and a type constant from MyConfig; this case
                // and the two below differ only in those two extras.
                intent.putExtra("type", MyConfig.FRAGEMNT_MESSAGE);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_signin:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), UserSignInActivity.class));
                break;
            case R.id.ll_coupon:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.ll_hot_paper:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), CdKeyActivity.class));
                break;
            case R.id.rl_buy_article:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                intent = new Intent(getActivity(), BaseListActivity.class);
                intent.putExtra("title", "已购文章");
                intent.putExtra("type", MyConfig.FRAGEMNT_BUYART);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_buy_expert:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), GuanzhuMemberActivity.class));
                break;
            case R.id.rl_collect:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                intent = new Intent(getActivity(), BaseListActivity.class);
                intent.putExtra("title", "我的收藏");
                intent.putExtra("type", MyConfig.FRAGEMNT_COLLECT);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_online:
                // Shows the support account string in a dialog; the positive button copies that
                // same string to the clipboard.
                new AlertDialog.Builder(getActivity())
                        .setMessage("客服微信号")
                        .setTitle("service_wechat_01")
                        .setPositiveButton("点击复制",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reads the clipboard service from the activity at the
                                        // moment the button is pressed.
                                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); //得到剪贴板管理器
                                        cmb.setPrimaryClip(ClipData.newPlainText("lptyWechat", "service_wechat_01"));
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                break;
            case R.id.rl_advice:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), AdviceActivity.class));
                break;
            case R.id.rl_setting:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }
}
