/*
 * Drives a member check-in screen. On creation it fetches the user's point balance and the
 * check-in calendar, and shows the calendar as a seven-column grid. Tapping the check-in button
 * posts a check-in and switches the button to its signed state; on success it refetches the
 * calendar with a flag that also opens a reward dialog for today's entry. The isCanSign flag is
 * shared by the calendar load and the check-in call, and either one can clear it so later taps
 * send nothing. Other taps open a points detail list, a rules dialog, the home screen or the VIP
 * screen.
 */
package com.android.lpty.module.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.config.MyConfig;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.adapter.SignUpAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.fragment.RedPaperBean;
import com.android.lpty.module.fragment.RedPaperResultModel;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.utils.DialogHelper;
import com.android.lpty.utils.ToastUtils;

/**
 * 会员签到
 */
public class UserSignInActivity extends BaseActivity {
    @BindView(R.id.txt_bean_num)
    TextView txtBeanNum;
    @BindView(R.id.txt_signin_rule)
    TextView txtSigninRule;
    @BindView(R.id.list_sign)
    RecyclerView listSign;
    @BindView(R.id.txt_btn_signin)
    TextView txtBtnSignin;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.t22)
    TextView t22;
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.cl_3)
    ConstraintLayout cl3;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.cl_5)
    ConstraintLayout cl5;

    /**
     * Starts true so the button works until the calendar reports today as signed or a check-in
     * response arrives; nothing in this class sets it back to true.
     */
    boolean isCanSign = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // id in it.
        setContentView(R.layout.activity_user_sign_in);
        ButterKnife.bind(this);
        onRequestUSerData();
         // Seven columns, so each grid row holds seven consecutive entries of the calendar list.
         listSign.setLayoutManager(new GridLayoutManager(this, 7));
        onRequestSignList();

    }

    private void onRequestSignList() {
        onRequestSignList(false);
    }

    /**
     * isStart is true only on the refresh after a successful check-in. Every entry is scanned for
     * the one marked today; if its status is true, the button switches to the signed state. The
     * adapter is rebuilt from the full list on every call.
     */
    private void onRequestSignList(boolean isStart) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getSignUpList(UserInfoManager.getUserToken()), new SimpleSubscriber<RedPaperResultModel>() {
            @Override
            protected void _onNext(RedPaperResultModel data) {
                // A null result leaves the grid and button as they were; data.data itself is not
                // checked for null.
                if (data != null) {
                    for (int i = 0; i < data.data.size(); i++) {
                        if (data.data.get(i).today) {
                            // The dialog opens before status is checked, so on the post-sign
                            // refresh it appears whenever a today entry exists.
                            if (isStart) {
                                onSignSucc(data.data.get(i));
                            }

                            if (data.data.get(i).status) {
                                isCanSign = false;
                                txtBtnSignin.setText("已签到");
                                txtBtnSignin.setBackgroundResource(R.drawable.shape_sign_succ);
                            }
                        }
                    }
                    SignUpAdapter adapter = new SignUpAdapter(0, data.data);
                    listSign.setAdapter(adapter);
                }
            }

            // Errors are ignored, leaving the grid as it was and isCanSign unchanged.
            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 签到
     */
    private void onSign() {
        // Stops repeat requests once the calendar or an earlier response has cleared the flag.
        if (!isCanSign) return;
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onUserSign(UserInfoManager.getUserToken()), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean data) {
                ToastUtils.show(data.msg);
                // The button is locked whatever the server answered. Only a successful response
                // triggers the calendar refresh and the reward dialog.
                isCanSign = false;
                txtBtnSignin.setText("已签到");
                txtBtnSignin.setBackgroundResource(R.drawable.shape_sign_succ);
                if (data.isSucc()) {
                    onRequestSignList(true);
                }
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    private void onRequestUSerData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getUseInfoZw(UserInfoManager.getUserToken()), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onNext(UserInfoModel data) {
                // The balance text is only updated when the response reports success; otherwise
                // the label keeps its layout value.
                if (data.isSucc()) {
                    UserMode userInfo = data.data;
                    txtBeanNum.setText(userInfo.integral);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Every tap from the bound views arrives here through the binding class and is dispatched by
     * view id.
     */
    @OnClick({R.id.txt_bean_detail, R.id.txt_signin_rule, R.id.txt_btn_signin, R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.cl_5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_bean_detail:
                Intent it = new Intent(this, BaseListActivity.class);
                it.putExtra("title", "积分明细");
                it.putExtra("type", MyConfig.FRAGEMNT_BEANDETAIL);
                startActivity(it);
                break;
            case R.id.txt_signin_rule:
                onAbout();
                break;
            case R.id.txt_btn_signin:
                onSign();
                break;
            // cl_1, cl_2 and cl_3 all open HomeActivity with the same type value of 1 in the
            // bundle.
            case R.id.cl_1:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                goActivity(bundle, HomeActivity.class);
                break;
            case R.id.cl_2:
                Bundle bundle2= new Bundle();
                bundle2.putInt("type", 1);
                goActivity(bundle2, HomeActivity.class);
                break;
            case R.id.cl_3:
                Bundle bundle3= new Bundle();
                bundle3.putInt("type", 1);
                goActivity(bundle3, HomeActivity.class);
                break;
            case R.id.cl_5://vip
                goActivity(null, VipActivity.class);
                break;
        }
    }

    /**
     * Fills the reward dialog from today's entry. For example, with color_bean 5 and day 3 it
     * reports 5 points gained today and a red packet after 4 more days. Both the close icon and
     * the button only dismiss the dialog.
     */
    public void onSignSucc(RedPaperBean data) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.layout_signin_succ, null);
        TextView txt_jf = view.findViewById(R.id.txt_jifen);
        TextView txt_content = view.findViewById(R.id.txt_content);
        txt_jf.setText("今日获得+" + data.color_bean + "积分");
        txt_content.setText("再签到+" + (7 - data.day) + "天后有红包惊喜");
        Dialog dialog = DialogHelper.getCommonDialog(this, view);
        View closeView = view.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        View btn = view.findViewById(R.id.txt_update);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the rules layout in a dialog with no listeners attached in this method.
     */
    public void onAbout() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.layout_signin, null);
        Dialog dialog = DialogHelper.getCommonDialog(this, view);
        dialog.show();
    }
}
