/*
 * Redeems a code the user types. onSubmit trims the input, rejects an empty value and sends the
 * code with the current user token. It then shows the server's message in every case and closes
 * the screen only on success.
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
import com.android.lpty.model.ShareBean;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.ToastUtils;

/**
 * 兑换码 / 邀请码兑换
 */
public class CdKeyActivity extends BaseActivity {

    @BindView(R.id.et_cdkey)
    EditText etCdkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdkey_exchange);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txt_cdkey_submit)
    public void onSubmit() {
        // Trimming turns "  AB12 " into "AB12", and input made only of spaces becomes empty and is
        // rejected below.
        String code = etCdkey.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入兑换码");
            return;
        }
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().invitaCDkey(UserInfoManager.getUserToken(), code), new SimpleSubscriber<ShareBean>() {
            @Override
            protected void _onNext(ShareBean bean) {
                // The message is shown before the success check, so a rejected code still tells
                // the user why.
                ToastUtils.show(bean.msg);
                if (bean.isSucc()) {
                    // On failure the screen stays open, so the user can correct the code and
                    // submit again.
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
