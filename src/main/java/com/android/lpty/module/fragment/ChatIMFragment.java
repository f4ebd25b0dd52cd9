/*
 * Builds a three-tab screen whose tabs are labelled from the tab array, with each page a
 * TaskFragment told its index. A MagicIndicator CommonNavigator draws the titles and a fixed-width
 * underline, and ViewPagerHelper keeps it in step with the ViewPager. The fragment also listens to
 * page changes so that the match-screen button shows only on tabs after the first. A click on that
 * button opens MatchSelectActivity with the current tab index. ButterKnife binds the button and
 * the divider line in onCreateView, and onDestroyView releases them.
 */
package com.android.lpty.module.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.module.activity.MatchSelectActivity;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.widget.city.ExpertTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ChatIMFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    Unbinder unbinder;
    /**
     * Titles, one per page. Both adapters take their counts from this array, so adding a title
     * adds a page and an indicator tab.
     */
    String[] tab = {"关注", "足球", "篮球"};
    @BindView(R.id.iv_match_screen)
    View ivMatchScreen;
    @BindView(R.id.view_line)
    View viewLine;

    MagicIndicator tabLayoutTask;
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_im_chat, null);
        // Binding must run before ivMatchScreen or viewLine are touched below. The Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tabLayoutTask = view.findViewById(R.id.tab_task);
        viewPager = view.findViewById(R.id.vp_task);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs never
        // rebuilds a TaskFragment's view.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Makes a new TaskFragment per index. FragmentPagerAdapter calls this only when it
                // has no fragment for that position yet.
                TaskFragment taskFragment = new TaskFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("position", position);
                // Every page is sent isHot set to true; only position differs between pages.
                arguments.putBoolean("isHot", true);
                taskFragment.setArguments(arguments);
                return taskFragment;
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
        CommonNavigator commonNavigator =
                new CommonNavigator(getContext());
        // With adjust mode off, the titles keep their own widths instead of being stretched to
        // fill the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ExpertTitleView publicTitleView = new ExpertTitleView(context);
                publicTitleView.setTextSize(17);
                // The normal and selected colors are the same black, so the selected tab is marked
                // only by the underline.
                publicTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.black));
                publicTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black));
                publicTitleView.setText(tab[index]);
                publicTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the indicator then follows through
                        // the ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                    }
                });
                return publicTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width of 40dp, converted to pixels for
                // this screen.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(getActivity(), 40));
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.c_m));
                return linePagerIndicator;
            }
        });


        tabLayoutTask.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection callbacks.
        ViewPagerHelper.bind(tabLayoutTask, viewPager);
        viewPager.addOnPageChangeListener(this);
        // The listener is registered before this jump to tab 1, so onPageSelected runs and shows
        // the screen button for the opening tab.
        viewPager.setCurrentItem(1);
        // The divider line is always hidden on this screen.
        viewLine.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings so that the fragment no longer holds the destroyed
        // view's button and line.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_match_screen)
    public void onClick() {
        Intent screenIntent = new Intent(getActivity(), MatchSelectActivity.class);
        // The current tab index, 0 to 2, is passed as "type". The button is visible only for tabs
        // 1 and 2.
        screenIntent.putExtra("type", viewPager.getCurrentItem());
        getActivity().startActivity(screenIntent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tab 0 hides the screen button; tabs 1 and 2 show it.
        ivMatchScreen.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
