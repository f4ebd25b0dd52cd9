/*
 * Builds a five-tab order list screen: a ViewPager whose adapter creates one fragment per tab, and
 * a MagicIndicator whose navigator draws a clickable title and an underline for each tab. Both
 * adapters read the same tab array, so the page count and the title count always match.
 * ButterKnife must bind the views before anything else runs. The int extra "detailID" picks the
 * page shown first once the pager and indicator are linked.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.fragment.OrderJimaiFragment;
import com.android.lpty.module.fragment.OrderPaimaiFragment;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.widget.FindTextSizeChangTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OrderPaimaiListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.title)
    TextView txtTitle;

    @BindView(R.id.indicator_order)
    MagicIndicator tabLayoutTask;
    @BindView(R.id.list_order)
    ViewPager viewPager;

    /**
     * Sole source of the page count and titles for both the pager adapter and the navigator;
     * adding a label adds a page and a tab together.
     */
    String[] tab = {"全部", "竞价中", "代付款", "代发货", "待收货"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);

        // Defaults to 0 when the extra is missing; it is only used at the end of onCreate to
        // choose the first page.
        int mIndex = getIntent().getIntExtra("detailID", 0);
        txtTitle.setText("拍卖订单");

        // A limit of 4 with five pages keeps every created page in memory, so swiping between tabs
        // never destroys a fragment.
        viewPager.setOffscreenPageLimit(4);
        // FragmentPagerAdapter calls getItem only when the fragment for a position is not already
        // held by the fragment manager, so each fragment is normally built once.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                // Only position 1 uses OrderJimaiFragment; every other position uses
                // OrderPaimaiFragment. Both receive the same argument keys, with "position"
                // telling the fragment which tab it serves and "isHot" always true.
                if (position == 1) {
                    fragment = new OrderJimaiFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putBoolean("isHot", true);
                    fragment.setArguments(bundle);
                } else {
                    fragment = new OrderPaimaiFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putBoolean("isHot", true);
                    fragment.setArguments(bundle);
                }
                return fragment;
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
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                FindTextSizeChangTitleView simplePagerTitleView = new FindTextSizeChangTitleView(context);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                simplePagerTitleView.setText(tab[index]);
                // Tapping a title only moves the pager; the indicator then follows through the
                // ViewPagerHelper binding below.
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
                // MODE_EXACTLY draws the underline at the fixed width set next (18dp converted to
                // pixels for this screen's density), not at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(OrderPaimaiListActivity.this, 18));
                indicator.setRoundRadius(DensityUtils.dp2px(OrderPaimaiListActivity.this, 8));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                return indicator;
            }
        });
        tabLayoutTask.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selected events to the indicator, so swipes move
        // the underline and recolour the titles.
        ViewPagerHelper.bind(tabLayoutTask, viewPager);

        // The first page is the extra plus one: 0 (also the default) opens page 1, and 2 opens
        // page 3. A value of 4 is skipped, so the pager stays on page 0.
        if (mIndex != 4) {
            viewPager.setCurrentItem(mIndex + 1);
        }
    }
}
