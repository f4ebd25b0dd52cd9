/*
 * Lets the user edit their nickname, pre-filled from the "name" extra. Saving rejects an empty
 * name, sends the nickname with the user token, and shows a progress bar while the request runs.
 * Any reply closes the screen, with a success toast only when isSucc holds; an error hides the
 * bar, shows the message and keeps the screen open.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateInfoActivity extends BaseActivity {

    @BindView(R.id.txt_info_nickName)
    EditText txtInfoNickName;
    @BindView(R.id.txt_register_btn)
    TextView txtRegisterBtn;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.progress)
    ProgressBar progress;

    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        ButterKnife.bind(this);
        // The optional "name" extra pre-fills the field; when it is null or empty, the field keeps
        // its layout default.
        String name = getIntent().getStringExtra("name");
        from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(name)) {
            txtInfoNickName.setText(name);
            // Places the cursor after the pre-filled text so typing appends to it.
            txtInfoNickName.setSelection(name.length());
        }
    }

    @OnClick(R.id.txt_register_btn)
    public void onViewClicked() {
        String name = txtInfoNickName.getText().toString();
        // Only an empty field is rejected here.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("昵称不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", name);
        // The user token is what is sent under the user_id key.
        map.put("user_id", UserInfoManager.getUserToken());
        // The progress bar stays visible until a reply or an error arrives, which hides it.
        progress.setVisibility(View.VISIBLE);
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().UpdataInfoUseInfos(map), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onNext(UserInfoModel baseModel) {
                progress.setVisibility(View.GONE);
                // A reply that is not a success gets no toast but still closes the screen.
                if (baseModel.isSucc()) {
                    ToastUtils.show("修改成功");
                }
                finish();
            }

            @Override
            protected void _onError(String message) {
                // On error the screen stays open with the typed name kept, so the user can retry.
                progress.setVisibility(View.GONE);
                ToastUtils.show(message);
            }
        });
    }
}
