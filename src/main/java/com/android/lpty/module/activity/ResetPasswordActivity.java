/*
 * Resets a password for a phone number using an SMS code. The count-down view calls
 * onTimeDownClicked, which checks the number and asks the server to send a code. The reset button
 * runs onViewClicked, which checks number, new password and code and sends all three to the same
 * user-info update call that ResetPassSetActivity uses for an in-session change. A retCode of 0
 * closes the screen; otherwise the server's message is shown.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.ApiUser;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.CoutDownTextView;
import com.android.lpty.utils.ToastUtils;

import java.util.HashMap;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.txt_reset_phone)
    EditText txtResetPhone;
    @BindView(R.id.txt_reset_password)
    EditText txtResetPassword;
    @BindView(R.id.txt_reset_code)
    EditText txtResetCode;
    @BindView(R.id.txt_reset_btn)
    Button txtResetBtn;
    @BindView(R.id.btn_count_code)
    CoutDownTextView btnCountCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        // The count-down view takes its own click callback instead of a ButterKnife @OnClick, so
        // this link is set by hand after bind has filled btnCountCode.
        btnCountCode.setOnClick(new CoutDownTextView.OnClick() {
            @Override
            public void onClick() {
                onTimeDownClicked();
            }
        });

    }

    /**
     * Requests a code for the typed number. The count-down starts only after the server answers
     * success (code 200), so a rejected request does not start it.
     */
    public void onTimeDownClicked() {
        String phoneString = txtResetPhone.getText().toString();
        if (TextUtils.isEmpty(phoneString)) {
            ToastUtils.show("手机号不能为空");
            return;
        }

        // Only the length is checked, so any 11 characters pass, letters included, while a
        // 10-character entry stops here.
        if (phoneString.length() != 11) {
            ToastUtils.show("手机号格式不正确");
            return;
        }


        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().postRegisterSms(phoneString), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean model) {
                if (model.isSucc()) {
                    ToastUtils.show("发送成功");
                    btnCountCode.onRequest();
                } else {
                    ToastUtils.show(model.msg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Validation runs phone, password, code, so the first missing field decides the toast; the
     * code is not checked locally and is left for the server to verify.
     */
    @OnClick(R.id.txt_reset_btn)
    public void onViewClicked() {
        String phoneString = txtResetPhone.getText().toString();
        String passwordString = txtResetPassword.getText().toString();
        String codeString = txtResetCode.getText().toString();
        if (TextUtils.isEmpty(phoneString)) {
            ToastUtils.show("手机号不能为空");
            return;
        }

        if (phoneString.length() != 11) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(passwordString)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(codeString)) {
            ToastUtils.show("验证码不能为空");
            return;
        }

        // Here 'password' holds the new password, whereas ResetPassSetActivity puts the old
        // password under that same key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneString);
        params.put("code", codeString);
        params.put("password", passwordString);
        HttpUtils.getInstance().toSubscribecaibei(ApiUser.getInstance().UpdataInfoUseInfos(params), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onNext(UserInfoModel model) {
                // Same success test as the in-session change: retCode 0 finishes the screen, any
                // other value shows errorMsg and keeps the input.
                if (model.retCode == 0) {
                    ToastUtils.show("修改成功");
                    finish();
                } else {
                    ToastUtils.show(model.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
