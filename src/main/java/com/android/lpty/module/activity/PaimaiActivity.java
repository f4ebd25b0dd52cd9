/*
 * Shows a two-tab auction screen: a ViewPager holds one fragment per entry in tab, and a
 * MagicIndicator above it shows the titles and a sliding underline. Both adapters take their count
 * from tab.length, so tab alone decides how many pages exist. Page 0 gets PaimaiJimoFragment and
 * every other position gets PaimaiFragment. Tapping a title moves the pager, and
 * ViewPagerHelper.bind feeds the pager's scrolling back to the indicator so the two stay in step.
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
import com.android.lpty.module.fragment.PaimaiFragment;
import com.android.lpty.module.fragment.PaimaiJimoFragment;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.widget.FindTextSizeChangTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class PaimaiActivity extends BaseActivity {

    @BindView(R.id.indicator_paimai)
    MagicIndicator indicatorPaimai;
    @BindView(R.id.page_paimai)
    ViewPager pagePaimai;
    /**
     * Tab titles in page order. Index 0 here must match the position 0 branch in getItem.
     */
    String[] tab = {"静默拍", "预拍卖"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paimai);
        // Must come after setContentView, because binding looks up the required views in the
        // layout just set and throws if they are absent.
        ButterKnife.bind(this);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // destroy and recreate the other page.
        pagePaimai.setOffscreenPageLimit(2);
        pagePaimai.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                // Both branches pass the same arguments: the page index and isHot set to true. A
                // third entry in tab would fall into the else branch and create another
                // PaimaiFragment with position 2.
                if(position==0){
                    PaimaiJimoFragment fragment = new PaimaiJimoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putBoolean("isHot", true);
                    fragment.setArguments(bundle);
                    return fragment;
                }else{
                    PaimaiFragment fragment = new PaimaiFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putBoolean("isHot", true);
                    fragment.setArguments(bundle);
                    return fragment;
                }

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
        // Adjust mode spreads the titles evenly across the indicator's width instead of laying
        // them out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                FindTextSizeChangTitleView simplePagerTitleView = new FindTextSizeChangTitleView(context);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                simplePagerTitleView.setText(tab[index]);
                // index is final so the listener can capture it; tapping the second title calls
                // setCurrentItem(1).
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagePaimai.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, 18dp converted to
                // pixels, rather than at the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(PaimaiActivity.this,18));
                indicator.setRoundRadius(DensityUtils.dp2px(PaimaiActivity.this,8));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                return indicator;
            }
        });
        indicatorPaimai.setNavigator(commonNavigator);
        // Without this call, swiping the pager would leave the underline and title colors
        // unchanged; only title taps would move the pager.
        ViewPagerHelper.bind(indicatorPaimai, pagePaimai);
    }
}
