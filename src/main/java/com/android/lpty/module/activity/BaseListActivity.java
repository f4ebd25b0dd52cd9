/*
 * Hosts one list fragment under a title. onCreate puts the "title" extra into txtTitle, picks a
 * fragment class from the int "type" extra through getFragment, gives it all of the intent's
 * extras as its arguments and adds it into frame_list. The fragment is added only on a fresh
 * start, never on recreation.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.config.MyConfig;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.fragment.BeanDetailFragment;
import com.android.lpty.module.fragment.BuyerArtFragment;
import com.android.lpty.module.fragment.CollectArtFragment;
import com.android.lpty.module.fragment.FreeArtFragment;
import com.android.lpty.module.fragment.HotArtFragment;
import com.android.lpty.module.fragment.LowArtFragment;
import com.android.lpty.module.fragment.MessageFragment;
import com.android.lpty.module.fragment.SelectRedPaperFragment;

/**
 * 通用列表页：extra "type"（MyConfig.FRAGEMNT_*）选列表，"title" 为标题
 */
public class BaseListActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        txtTitle.setText(getIntent().getStringExtra("title"));
        // On recreation savedInstanceState is non-null and the fragment manager restores the
        // fragment it already holds, so adding again would stack a second list in frame_list.
        if (savedInstanceState == null) {
            // A missing "type" extra reads as 0, which getFragment maps like any other value: to a
            // matching MyConfig case if one equals 0, otherwise to MessageFragment.
            Fragment fragment = getFragment(getIntent().getIntExtra("type", 0));
            // type、detailID、dataMode 原样交给列表（选优惠券/红包要用）
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.frame_list, fragment).commit();
        }
    }

    /**
     * Maps a MyConfig type to a new fragment instance. COUNPON and REDPAPER both build
     * SelectRedPaperFragment, and the only difference between the two cases is the "type" value in
     * its arguments. Any value with no case falls to MessageFragment.
     */
    private Fragment getFragment(int type) {
        switch (type) {
            case MyConfig.FRAGEMNT_COLLECT:
                return new CollectArtFragment();
            case MyConfig.FRAGEMNT_BUYART:
                return new BuyerArtFragment();
            case MyConfig.FRAGEMNT_HOTART:
                return new HotArtFragment();
            case MyConfig.FRAGEMNT_FREEART:
                return new FreeArtFragment();
            case MyConfig.FRAGEMNT_COUNPON:
            case MyConfig.FRAGEMNT_REDPAPER:
                return new SelectRedPaperFragment();
            case MyConfig.FRAGEMNT_BEANDETAIL:
                return new BeanDetailFragment();
            case MyConfig.FRAGEMNT_ART_LOW:
                return new LowArtFragment();
            default:
                return new MessageFragment();
        }
    }
}
