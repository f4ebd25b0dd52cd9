/*
 * VIP benefit screen: it fetches the user's monthly VIP status and styles the pay button by it.
 * The user chooses between two options, which set typeVideo to 1 or 0. A pay tap is accepted only
 * while vipStatus is 0; it builds a signed request carrying the chosen type. After the server
 * answers, the screen shows the server's message and fetches the status again, so the button
 * follows the new state. vipStatus and typeVideo are the state shared between the click handler
 * and the requests.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.VipStatusModel;
import com.android.lpty.utils.Base64Utils;
import com.android.lpty.utils.RSAUtils;
import com.android.lpty.utils.ToastUtils;

import java.io.InputStream;
import java.security.PublicKey;

/**
 * vip收益
 */
public class VipProfitActivity extends BaseActivity {

    /**
     * Status from the server, where 0 marks the claimable state; until the first response arrives
     * it keeps its default 0, so the button acts as enabled.
     */
    int vipStatus;
    @BindView(R.id.iv_vip1)
    ImageView ivVip1;
    @BindView(R.id.iv_vip2)
    ImageView ivVip2;
    @BindView(R.id.ll_vip1)
    ConstraintLayout llVip1;
    @BindView(R.id.ll_vip2)
    ConstraintLayout llVip2;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.txt_vip_detail)
    TextView txtVipDetail;

    /**
     * 1 for the first option and 0 for the second; it starts at 1, the value the first option
     * sets.
     */
    int typeVideo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_profit);
        ButterKnife.bind(this);
        onGetVipMonth();
    }

    private void onGetVipMonth() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getVipMonthStatus(UserInfoManager.getUserToken()), new SimpleSubscriber<VipStatusModel>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(VipStatusModel data) {
                // Only a successful response changes vipStatus; any status other than 0 gets the
                // disabled button style.
                if (data.isSucc()) {
                    vipStatus = data.data.status;
                    btnPay.setBackgroundResource(vipStatus == 0 ? R.drawable.shape_btn : R.drawable.shape_btn_unable);
                }
            }
        });
    }

    private void onGetVideoVip() {
        // Unix time in whole seconds, for example 1700000000123 ms becomes "1700000000"; the same
        // string goes into both the signed text and the request.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String appId = "YOUR_APP_ID";
        // For example "app_id=...&format=json&user_id=<token>&timestamp=1700000000". appId, time
        // and "json" are also passed as separate arguments below, so keep both in step.
        String option = "app_id=" + appId + "&format=json&user_id=" + UserInfoManager.getUserToken() + "&timestamp=" + time;

        PublicKey publicKey = null;
        try {
            // If the key asset cannot be opened or parsed, the exception is printed and publicKey
            // stays null.
            InputStream inputStream = getResources().getAssets().open("lpty_web_public.pem");
            publicKey = RSAUtils.loadPublicKey(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // sign is the RSA-encrypted option string, Base64 encoded
        byte[] encrypt = RSAUtils.encryptData(option.getBytes(), publicKey);
        String sign = Base64Utils.encode(encrypt);
        // The token is also sent on its own; the second argument is null, and typeVideo carries
        // the chosen option.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onGetVideo(UserInfoManager.getUserToken(), null, typeVideo, appId, time, "json", new String(sign)), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onNext(BaseBean data) {
                // The message is shown whatever the outcome, then the status is reloaded so the
                // button style matches the server.
                ToastUtils.show(data.msg);
                onGetVipMonth();
            }
        });
    }

    @OnClick({R.id.txt_vip_detail, R.id.btn_pay, R.id.ll_vip1, R.id.ll_vip2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Taps while vipStatus is non-zero are ignored.
                if (vipStatus == 0) {
                    onGetVideoVip();
                }
                break;
            case R.id.ll_vip1:
                // The two options mirror each other: the chosen one gets the highlighted
                // background and a visible check image, the other gets the plain background, and
                // typeVideo records the choice.
                llVip1.setBackgroundResource(R.drawable.shape_cm_6);
                llVip2.setBackgroundResource(R.drawable.shape_ccc_6);
                typeVideo = 1;
                ivVip1.setVisibility(View.VISIBLE);
                ivVip2.setVisibility(View.GONE);
                break;
            case R.id.ll_vip2:
                typeVideo = 0;
                llVip2.setBackgroundResource(R.drawable.shape_cm_6);
                llVip1.setBackgroundResource(R.drawable.shape_ccc_6);
                ivVip2.setVisibility(View.VISIBLE);
                ivVip1.setVisibility(View.GONE);
                break;
            case R.id.txt_vip_detail:
                // Opens the details screen with no extra data.
                goActivity(null, VipProfitDetailActivity.class);
                break;
        }
    }
}
