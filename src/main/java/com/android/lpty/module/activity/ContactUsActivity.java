/*
 * Shows the installed version under a fixed label. For example, an installVersion of "1.2.0"
 * displays "版本号：V1.2.0".
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.DeviceHelper;

/**
 * 关于我们：版本号与客服微信
 */
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.txt_version)
    TextView txtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_about);
        ButterKnife.bind(this);
        txtVersion.setText("版本号：V" + DeviceHelper.installVersion());
    }
}
