/*
 * Shows a screen whose join button builds a bundle holding the int 1 under "type" and passes it
 * with HomeActivity to BaseActivity's goActivity.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.module.base.BaseActivity;

public class GiveSuccessActivity extends BaseActivity {

    /**
     * Bound so the join view is resolved from the layout; taps reach onClick through the binding
     * class.
     */
    @BindView(R.id.btn_join)
    TextView btnJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_success);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_join)
    public void onClick() {
      Bundle bundle = new Bundle();
      bundle.putInt("type",1);
        goActivity(bundle,HomeActivity.class);
    }
}
