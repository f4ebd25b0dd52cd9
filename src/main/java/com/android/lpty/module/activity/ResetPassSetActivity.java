/*
 * Lets a signed-in user change a password by typing the old one and the new one twice. Clicks
 * reach onClick through the ButterKnife binding made in onCreate. The reset button checks the
 * three fields in order, stops at the first failure with a toast, and sends the old and new
 * password to the user-info update call in onUpdateInfo. A reply with retCode 0 closes the screen,
 * and any other reply shows the server's error text. The text link opens ResetPasswordActivity
 * instead.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.ApiUser;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPassSetActivity extends BaseActivity {

    @BindView(R.id.txt_password1)
    EditText txtPassword1;
    @BindView(R.id.txt_password2)
    EditText txtPassword2;
    @BindView(R.id.txt_password3)
    EditText txtPassword3;
    @BindView(R.id.txt_reset_password)
    TextView txtResetPassword;
    @BindView(R.id.btn_reset_btn)
    Button btnResetBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass_set);
        // Binding must follow setContentView, because the lookups search the layout just inflated;
        // without it every field stays null and onClick is never wired.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.txt_reset_password, R.id.btn_reset_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_reset_password:
                goActivity(null, ResetPasswordActivity.class);
                break;
            case R.id.btn_reset_btn:
                String oldPassword = txtPassword1.getText().toString();
                String newPassword = txtPassword2.getText().toString();
                String confirmPassword = txtPassword3.getText().toString();
                // Checks run in field order, so with both old and new empty only the old-password
                // toast appears; whitespace-only input counts as filled because TextUtils.isEmpty
                // tests length only.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.show("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.show("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.show("请输入确认密码");
                    return;
                }
                // Only new and confirm are compared; for example 'abc1' and 'abc2' stop here and
                // nothing is sent.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.show("新密码和确认密码不一致");
                    return;
                }
                // The old password goes under the key 'password' and the new one under
                // 'newPassword'; these are the keys UpdataInfoUseInfos receives.
                HashMap<String, Object> params = new HashMap<>();
                params.put("password", oldPassword);
                params.put("newPassword", newPassword);
                onUpdateInfo(params);
                break;
        }
    }

    private void onUpdateInfo(Map<String, Object> map) {
        HttpUtils.getInstance().toSubscribecaibei(ApiUser.getInstance().UpdataInfoUseInfos(map), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onNext(UserInfoModel model) {
                // retCode 0 counts as success and finishes the screen; any other code keeps the
                // typed fields so the user can try again.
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
