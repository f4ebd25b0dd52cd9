/*
 * Shows the activity_xieyi layout, binding no views and adding no other behaviour.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;

import com.android.lpty.R;
import com.android.lpty.module.base.BaseActivity;

/**
 * 协议
 */
public class XieyiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);

    }
}
