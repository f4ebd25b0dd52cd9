/*
 * Feedback screen. Submit reads the trimmed text and stops with a toast when it is empty;
 * otherwise it posts the text with the stored login token. The server's msg is always shown, and
 * only a successful result closes the screen.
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
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.utils.ToastUtils;

/**
 * 意见反馈
 */
public class AdviceActivity extends BaseActivity {

    @BindView(R.id.et_advice_content)
    EditText etAdviceContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_feedback);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txt_advice_submit)
    public void onSubmit() {
        // Trimming first means input made only of spaces counts as empty.
        String remark = etAdviceContent.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show("请输入反馈内容");
            return;
        }
        // Sends whatever token is stored at the moment of submit.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().postFeedback(UserInfoManager.getUserToken(), remark), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean bean) {
                // The toast comes before the success check, so a rejected submission also shows
                // the server's message and keeps the text for editing.
                ToastUtils.show(bean.msg);
                if (bean.isSucc()) {
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
