/*
 * Settings screen that shows the installed version and sends taps on to other screens: profile,
 * password change, feedback and about. The exit entry calls onUserExit on UserInfoManager, posts
 * an EventAppExit for subscribers elsewhere, then closes this screen.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.EventAppExit;
import com.android.lpty.utils.DeviceHelper;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.txt_setting_password)
    TextView txtSettingPassword;
    @BindView(R.id.txt_setting_exit)
    TextView txtSettingExit;
    @BindView(R.id.rl_advice)
    RelativeLayout rlAdvice;
    @BindView(R.id.rl_repassword)
    RelativeLayout rlRepassword;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.txt_cache)
    TextView txtCacheSize;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The version text is read once at creation and does not change while the screen is open.
        txtVersion.setText("版本号：V" + DeviceHelper.installVersion());

    }

    @OnClick({R.id.txt_setting_password, R.id.rl_zhangzhu, R.id.txt_setting_exit, R.id.rl_advice, R.id.rl_repassword, R.id.rl_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_setting_password:
                startActivity(new Intent(SettingActivity.this, MeInfoActivity.class));
                break;
            case R.id.rl_repassword:
                // Password change from settings opens the old-and-new-password screen, not the SMS
                // reset.
                startActivity(new Intent(SettingActivity.this, ResetPassSetActivity.class));
                break;
            case R.id.txt_setting_exit:
                // Subscribers receive the exit event only after onUserExit has run, because the
                // post comes second.
                UserInfoManager.getInstance().onUserExit();
                EventBus.getDefault().post(new EventAppExit(true));
                // finish closes only this activity; other open screens are not touched here.
                finish();
                break;
            case R.id.rl_advice://意见反馈
                startActivity(new Intent(SettingActivity.this, AdviceActivity.class));
                break;
            case R.id.rl_about://关于我们
                startActivity(new Intent(SettingActivity.this, ContactUsActivity.class));
                break;
        }
    }
}
