/*
 * Three-tab coupon screen. A FragmentPagerAdapter creates one CouponFragment per label in tab,
 * passing the tab's index as "position". A CommonNavigator draws the same labels over a
 * fixed-width underline and switches pages on tap. ViewPagerHelper.bind keeps the indicator and
 * the pager in step. The tab array is the single source for both page counts.
 */
package com.android.lpty.module.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.fragment.CouponFragment;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.widget.ProductTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的优惠券：三个 CouponFragment，参数 "position" 为下标（服务端状态 = 下标 + 1）
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.tab_task)
    MagicIndicator tabLayoutTask;
    @BindView(R.id.vp_task)
    ViewPager viewPager;

    /**
     * Order matters because index i becomes "position" i. For example, "已过期" sits at index 2, so
     * its fragment gets position 2. Reordering the labels changes which list each tab shows.
     */
    String tab[] = {"未使用", "已使用", "已过期"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_tabs);
        ButterKnife.bind(this);
        // With a limit of 3, pages on either side of the current one are kept, so once created all
        // three fragments stay alive and switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the fragment manager holds no fragment for that page. The
                // index therefore travels in the arguments Bundle, which a restored fragment
                // keeps.
                CouponFragment couponFragment = new CouponFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                couponFragment.setArguments(bundle);
                return couponFragment;
            }

            @Override
            public int getCount() {
                return tab.length;
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the width instead of making the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ProductTitleView titleView = new ProductTitleView(context);
                titleView.setTextSize(17);
                titleView.setNormalColor(ContextCompat.getColor(CouponActivity.this, R.color.black));
                // The normal and selected colours are both black, so only the indicator line marks
                // the current tab.
                titleView.setSelectedColor(ContextCompat.getColor(CouponActivity.this, R.color.black));
                titleView.setText(tab[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line a fixed 18dp width, whatever the width of each
                // title; the 8dp radius rounds its ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(CouponActivity.this, 18));
                indicator.setRoundRadius(DensityUtils.dp2px(CouponActivity.this, 8));
                indicator.setColors(ContextCompat.getColor(CouponActivity.this, R.color.c_m));
                return indicator;
            }
        });
        tabLayoutTask.setNavigator(commonNavigator);
        // Binding after setNavigator links page scrolls to the indicator that was just installed.
        ViewPagerHelper.bind(tabLayoutTask, viewPager);
    }
}
