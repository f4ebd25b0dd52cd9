/*
 * Shows three tabs, each a RedPaperFragment told its index through a "position" argument, inside a
 * ViewPager under a MagicIndicator tab strip. The tab array drives both adapters: the pager's page
 * count and titles and the strip's title views. This keeps the two in step. ViewPagerHelper.bind
 * passes the pager's scroll and page changes to the strip, and tapping a title moves the pager.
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
import com.android.lpty.module.fragment.RedPaperFragment;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.widget.ProductTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class RedPaperActivity extends BaseActivity {

    @BindView(R.id.tab_task)
    MagicIndicator tabLayoutTask;
    @BindView(R.id.vp_task)
    ViewPager viewPager;

    /**
     * The label order matches the "position" given to each fragment, so index 0 is the first label
     * and 2 is the last.
     */
    String tab[] = {"未使用", "已使用", "已过期"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_paper);
        ButterKnife.bind(this);
        // A limit of 3 covers every other page from any tab, so all three fragments keep their
        // views while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when its FragmentManager holds no
                // fragment for that position yet. A restored fragment keeps the arguments it was
                // first given.
                RedPaperFragment redPaperFragment = new RedPaperFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                redPaperFragment.setArguments(bundle);
                return redPaperFragment;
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
        // Adjust mode shares the strip's width evenly among the three titles instead of letting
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(RedPaperActivity.this, R.color.black));
                // Normal and selected colours are the same, so the indicator line is the only mark
                // of the chosen tab.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(RedPaperActivity.this, R.color.black));
                simplePagerTitleView.setText(tab[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title moves the pager to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 18dp, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(RedPaperActivity.this, 18));
                // The 8dp radius rounds the line's ends.
                indicator.setRoundRadius(DensityUtils.dp2px(RedPaperActivity.this, 8));
                indicator.setColors(ContextCompat.getColor(RedPaperActivity.this, R.color.c_m));
                return indicator;
            }
        });
        tabLayoutTask.setNavigator(commonNavigator);
        // Binding after setNavigator links pager scroll and page changes to the navigator that was
        // just set.
        ViewPagerHelper.bind(tabLayoutTask, viewPager);
    }
}
