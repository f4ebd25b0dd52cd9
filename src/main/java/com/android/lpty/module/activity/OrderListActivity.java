/*
 * Shows orders in five tabs: a pager of OrderFragment pages and a tab strip above it that share
 * one array of titles. onCreate builds the pager adapter, then a navigator whose title views and
 * underline indicator follow the pager. It links the two and finally picks the starting page from
 * the launching intent.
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
import com.android.lpty.module.fragment.OrderFragment;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.widget.FindTextSizeChangTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.indicator_order)
    MagicIndicator tabLayoutTask;
    @BindView(R.id.list_order)
    ViewPager viewPager;

    /**
     * Five tab titles; their count sizes both the pager adapter and the navigator adapter.
     */
    String[] tab = {"全部", "代付款", "寄卖中", "代发货", "待收货"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);

        // Starting tab hint from the "detailID" extra, default 0, mapped to a page at the end of
        // onCreate.
        int pos = getIntent().getIntExtra("detailID", 0);
        // A limit of 4 keeps the other four pages alive beside the current one, so all five stay
        // loaded while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is a new OrderFragment told its index through "position" and given
                // "isHot" as true.
                OrderFragment orderFragment = new OrderFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putBoolean("isHot", true);
                orderFragment.setArguments(bundle);
                return orderFragment;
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
        // Adjust mode spreads the title views over the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //通过FindTextSizeChangTitleView，可以对标题文字做特殊的缩放
                FindTextSizeChangTitleView simplePagerTitleView = new FindTextSizeChangTitleView(context);
                simplePagerTitleView.setTextSize(14);
                //之前的颜色
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                //选定的颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                simplePagerTitleView.setText(tab[index]);
                // Tapping a title selects the page at the same index.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //   设置下划线样式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(OrderListActivity.this, 18));
                indicator.setRoundRadius(DensityUtils.dp2px(OrderListActivity.this, 8));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                return indicator;
            }
        });
        tabLayoutTask.setNavigator(commonNavigator);

        // Links the indicator to the pager so that swiping moves the underline and updates the
        // title colors.
        ViewPagerHelper.bind(tabLayoutTask, viewPager);

        // Page is pos plus one, e.g. 0 opens page 1 ("代付款") and 3 opens page 4 ("待收货"); a value of
        // 4 leaves the pager on page 0 ("全部").
        if (pos != 4) {
            viewPager.setCurrentItem(pos + 1);
        }

    }
}
