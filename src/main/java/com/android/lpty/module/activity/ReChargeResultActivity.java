/*
 * Screen shown after a recharge, with one button that opens the home screen.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.module.base.BaseActivity;

public class ReChargeResultActivity extends BaseActivity {

    @BindView(R.id.btn_join)
    TextView btnJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_charge_result);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_join)
    public void onClick() {
        Bundle bundle = new Bundle();
        // HomeActivity receives the "type" extra as 1; that screen decides what the value selects.
        bundle.putInt("type", 1);
        goActivity(bundle, HomeActivity.class);
    }
}
