/*
 * Shows a three-page swipeable screen whose tab labels come from the tab array. onCreate binds the
 * ViewPager and the MagicIndicator. It gives the pager an adapter that creates one
 * VipProfitFragment per page, with the page index in the "position" argument. It gives the
 * indicator a CommonNavigator whose title views and underline are built by a second adapter over
 * the same array. ViewPagerHelper.bind then links the two, so the length of the tab array decides
 * both the page count and the title count.
 */
package com.android.lpty.module.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.fragment.VipProfitFragment;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.widget.ProductTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class VipProfitDetailActivity extends BaseActivity {
    @BindView(R.id.vp_task)
    ViewPager viewPager;
    @BindView(R.id.tab_task)
    MagicIndicator tabLayoutTask;

    /**
     * Its length sets the count for both adapters, and its order maps indexes 0, 1 and 2 to the
     * fragment's position argument.
     */
    String[] tab = new String[]{"未领取", "已领取", "已过期"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_profit_detail);
        ButterKnife.bind(this);

        // With three pages, a limit of 3 keeps every page's fragment attached, so switching tabs
        // does not rebuild a page's view.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment for the position exists
                // yet in the fragment manager. The new fragment reads its index from "position",
                // so the second tab, for example, gets 1.
                VipProfitFragment mainFragment = new VipProfitFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                mainFragment.setArguments(bundle);
                return mainFragment;
            }

            @Override
            public int getCount() {
                return tab.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tab[position];
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ProductTitleView simplePagerTitleView = new ProductTitleView(context);
                simplePagerTitleView.setTextSize(17);
                // The normal and selected colours are the same, so only the indicator line shows
                // which tab is selected.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(VipProfitDetailActivity.this, R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(VipProfitDetailActivity.this, R.color.black));
                simplePagerTitleView.setText(tab[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager, and the binding below then moves the
                        // indicator to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next, 18dp converted to
                // pixels, instead of matching the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(VipProfitDetailActivity.this, 18));
                indicator.setRoundRadius(DensityUtils.dp2px(VipProfitDetailActivity.this, 8));
                indicator.setColors(ContextCompat.getColor(VipProfitDetailActivity.this, R.color.c_m));
                return indicator;
            }
        });
        tabLayoutTask.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line follows
        // swipes as well as taps.
        ViewPagerHelper.bind(tabLayoutTask, viewPager);
    }
}
