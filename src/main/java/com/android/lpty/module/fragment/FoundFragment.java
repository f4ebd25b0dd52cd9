/*
 * Hosts three swipeable tabs, each a GameExpertFragment that is told its index through the
 * "position" argument. A MagicIndicator title strip of ExpertTitleView tabs with a fixed-width
 * underline is kept in step with the ViewPager in both directions. ButterKnife binds
 * ivMatchScreen, which is hidden at once. The binding is released in onDestroyView. The pager
 * opens on the second tab.
 */
package com.android.lpty.module.fragment;

import android.content.Context;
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
import butterknife.Unbinder;

import com.android.lpty.R;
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

/**
 * 首页-发现
 */
public class FoundFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView and hidden right after; cleared again by unbind.
     */
    @BindView(R.id.iv_match_screen)
    View ivMatchScreen;
    /**
     * Title strip, found by id instead of through ButterKnife.
     */
    MagicIndicator tabLayoutTask;
    Unbinder unbinder;


    ViewPager viewPager;
    /**
     * Page titles. Their count sets both the pager's page count and the strip's tab count, so each
     * added title adds a page and a tab.
     */
    String[] tab = {"关注", "足球", "篮球",};


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_im_chat,null);

        // Binding must happen before ivMatchScreen is used below; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tabLayoutTask = view.findViewById(R.id.tab_task);
        viewPager = view.findViewById(R.id.vp_task);
        // With three pages, a limit of 3 keeps every tab's fragment alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(3);

        ivMatchScreen.setVisibility(View.GONE);

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only for a page it has not yet created, and
                // each call builds a fresh GameExpertFragment for that index.
                GameExpertFragment expertFragment = new GameExpertFragment();

                Bundle bundle= new Bundle();
                bundle.putInt("position",position);
                expertFragment.setArguments(bundle);
                return expertFragment;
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

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, tabs keep their own widths instead of splitting the strip evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ExpertTitleView clipPagerTitleView = new ExpertTitleView(context);

                clipPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color333));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black));

                clipPagerTitleView.setText(tab[index]);

                // A tap on a title moves the pager; swipes reach the strip through
                // ViewPagerHelper.bind below.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;


            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the width set next, 40dp in pixels, whatever
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(getActivity(), 40));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.c_m));
                return indicator;
            }
        });
        tabLayoutTask.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the strip so the underline follows swipes.
        ViewPagerHelper.bind(tabLayoutTask, viewPager);
        // Starts on index 1, the second title, instead of the first.
        viewPager.setCurrentItem(1);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound ivMatchScreen field once the view is gone.
        unbinder.unbind();
    }
}
