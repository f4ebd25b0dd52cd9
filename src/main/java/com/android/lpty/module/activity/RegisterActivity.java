/*
 * Registration screen taking a phone number, a password and an SMS code. Tapping the countdown
 * view asks the server to send a code, and isCanSendMessage allows only one such request at a
 * time. The register button checks the fields, shows the loading dialog and posts them. On success
 * it stores the returned session in UserInfoManager, opens RegisterCompleteActivity and closes
 * this screen.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserToken;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.CoutDownTextView;
import com.android.lpty.utils.ToastUtils;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.txt_register_phone)
    EditText txtRegisterPhone;
    @BindView(R.id.txt_register_password)
    EditText txtRegisterPassword;
    @BindView(R.id.txt_register_code)
    EditText txtRegisterCode;
    @BindView(R.id.txt_count_time)
    CoutDownTextView txtCountTime;
    @BindView(R.id.txt_register_btn)
    Button txtRegisterBtn;
    @BindView(R.id.iv_see_password)
    CheckBox ivPasswordEye;
    /**
     * True while no code request is running. onTimeDownClicked clears it first and sets it back on
     * every way out, including each check that fails.
     */
    public boolean isCanSendMessage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        txtCountTime.setOnClick(new CoutDownTextView.OnClick() {
            @Override
            public void onClick() {
                onTimeDownClicked();
            }
        });
        ivPasswordEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    txtRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    txtRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    public void onTimeDownClicked() {
        // Returns at once while a request is running, so a double tap sends one SMS request.
        if (!isCanSendMessage) {
            return;
        }
        isCanSendMessage = false;
        String phone = txtRegisterPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            // The flag is restored before each early return, or the countdown view would stop
            // sending for good.
            isCanSendMessage = true;
            ToastUtils.show("手机号不能为空");
            return;
        }

        // Only the length is checked: exactly 11 characters, so a 10-character entry fails here.
        if (phone.length() != 11) {
            isCanSendMessage = true;
            ToastUtils.show("手机号格式不正确");
            return;
        }
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().postRegisterSms(phone), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onError(String message) {
                // An error only re-enables sending; no message is shown and the countdown does not
                // start.
                isCanSendMessage = true;
            }


            @Override
            protected void _onNext(BaseBean response) {
                // Re-enabled whatever the result; the countdown starts only on success.
                isCanSendMessage = true;
                if (response.isSucc()) {
                    ToastUtils.show("发送成功");
                    txtCountTime.onRequest();
                } else {
                    // A refusal shows the server's msg text, and sending stays enabled.
                    ToastUtils.show(response.msg);
                }
            }
        });

    }

    @OnClick(R.id.txt_register_btn)
    public void onViewClicked() {
        String userName = txtRegisterPhone.getText().toString();
        String userPwd = txtRegisterPassword.getText().toString();
        String phoneCode = txtRegisterCode.getText().toString();

        // Same phone rules as the code request. The password and code only need to be non-empty,
        // with no length rule.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show("手机号不能为空");
            return;
        }

        if (userName.length() != 11) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(userPwd)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.show("验证码不能为空");
            return;
        }

        // The dialog is dismissed on every reply and on an error.
        getLoadDialogAndShow();
        HttpUtils.getInstance().toSubscribecaibei(ApiUser.getInstance().postRegister(userName, userPwd, phoneCode),
                new SimpleSubscriber<UserToken>() {
                    @Override
                    protected void _onError(String message) {
                        getLoadDialogAndDismiss();
                        ToastUtils.show(message);
                    }

                    @Override
                    protected void _onNext(UserToken userToken) {
                        // A retCode of 0 means the account was created; any other value shows
                        // errorMsg and the user stays on this screen.
                        if (userToken.retCode == 0) {
                            getLoadDialogAndDismiss();
                            ToastUtils.show("注册成功");
                            // The session is stored before the next screen opens.
                            UserInfoManager.getInstance().onLogin(userToken.data);
                            onLogin();
                            goActivity(null, RegisterCompleteActivity.class);
                            // Finishing removes this screen from the back stack, so Back from the
                            // completion screen does not come back to the form.
                            finish();

                        } else

                        {
                            getLoadDialogAndDismiss();
                            ToastUtils.show(userToken.errorMsg);
                        }

                    }
                });
    }

    private void onLogin() {
        // Calls getUserModel on the manager and ignores what it returns.
        UserInfoManager.getInstance().getUserModel();
    }

    public void onXieYi(View view) {

    }
}
