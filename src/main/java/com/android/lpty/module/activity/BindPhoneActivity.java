/*
 * Completes a WeChat sign-in by binding a phone number to the WeChat user passed in as "dataMode".
 * A click on the countdown view sends an SMS code through onSendCode. The submit button runs
 * onBind, which posts the phone, the code, the push client id and the WeChat fields. On success it
 * stores the returned token, sets RESULT_OK and closes; on a server failure it shows the server's
 * message. Before each request the phone is checked only for a length of 11.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.TokenResultModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.ui.CoutDownTextView;
import com.android.lpty.utils.ToastUtils;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录后绑定手机：extra "dataMode" 为微信用户（openid 即 unionid），成功后 RESULT_OK 回到登录页
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_bind_phone)
    EditText etBindPhone;
    @BindView(R.id.et_bind_code)
    EditText etBindCode;
    @BindView(R.id.txt_count_time)
    CoutDownTextView txtCountTime;
    /**
     * Read once in onCreate and dereferenced in onBind, so the activity must be started with a
     * "dataMode" extra.
     */
    UserMode mWxUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_wx);
        ButterKnife.bind(this);
        // A missing extra gives null; an extra of another Serializable type makes this cast throw
        // ClassCastException.
        mWxUser = (UserMode) getIntent().getSerializableExtra("dataMode");
        // The countdown view takes its own OnClick callback, so sending a code goes through it
        // rather than through a plain view click listener.
        txtCountTime.setOnClick(new CoutDownTextView.OnClick() {
            @Override
            public void onClick() {
                onSendCode();
            }
        });
    }

    private void onSendCode() {
        String phone = etBindPhone.getText().toString();
        // Only the length is tested, on the untrimmed text. "13800138000" passes, a 10-digit
        // number is rejected, and 10 digits plus a trailing space passes as 11.
        if (phone.length() != 11) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().postRegisterSms2(phone), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean t) {
                if (t.isSucc()) {
                    ToastUtils.show("发送成功");
                    // onRequest on the countdown view runs only after the server reports success,
                    // so a rejected send leaves the view as it was.
                    txtCountTime.onRequest();
                } else {
                    ToastUtils.show(t.msg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @OnClick(R.id.txt_bind_submit)
    public void onBind() {
        String phone = etBindPhone.getText().toString();
        String code = etBindCode.getText().toString();
        if (phone.length() != 11) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        // The code is not trimmed, so a code of only spaces passes this check.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        // 与验证码登录同一接口，带上微信的 unionid 与昵称（type 0 = 微信）
        Map<String, Object> map = new HashMap<>();
        // client_id is the push SDK's id for this device, as PushManager.getClientid returns it
        // for this context.
        map.put("client_id", PushManager.getInstance().getClientid(this));
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", 0);
        // This throws NullPointerException if the activity was started without "dataMode".
        map.put("unionid", mWxUser.openid);
        map.put("nickname", mWxUser.nickname);
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().bindUseInfos(map), new SimpleSubscriber<TokenResultModel>() {
            @Override
            protected void _onNext(TokenResultModel model) {
                if (model.isSucc()) {
                    // The token is stored before setResult and finish, so the login has already
                    // been recorded when the caller receives RESULT_OK.
                    UserInfoManager.getInstance().onLogin(model.data.token);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(model.msg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
