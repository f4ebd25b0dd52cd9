/*
 * Shows a football match page whose tabs switch between two child fragments, a text-live list and
 * an event list, inside the list_home container. onCreateView reads detailID, type and dataMode
 * from the fragment's own arguments and shows the empty view when dataMode is 4. It also adds the
 * text-live child once. Each tab click hides whichever children exist, then shows the chosen one
 * or creates it with the same arguments. The child fragment manager and the two child references
 * are shared between onCreateView and onClick, so onClick relies on onCreateView having set
 * mFragmentManager.
 */
package com.android.lpty.module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.MatchEventBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 足球赛事：文字直播与事件两个标签切换
 */
public class MatchEventFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    String mIDProduct;
    View view;
    @BindView(R.id.txt_match_tab1)
    TextView txtMatchTab1;
    @BindView(R.id.txt_match_tab2)
    TextView txtMatchTab2;
    Unbinder unbinder;

    FragmentManager mFragmentManager;
    MatchfootballEventFragment mEventFragment;
    MatchfootballTxtLiveFragment mTxtFragment;
    @BindView(R.id.ll_empty)
    View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the root of frg_match_event are not
        // applied against a container.
        view = inflater.inflate(R.layout.frg_match_event, null);
        // Binding must come before the emptyView call below, because the binding is what fills
        // emptyView.
        unbinder = ButterKnife.bind(this, view);
        // getArguments() returns null when no arguments were set, so this fragment must be created
        // with a bundle. A missing int key reads as 0, which leaves the empty view hidden.
        mIDProduct = getArguments().getString("detailID");
        matchType = getArguments().getInt("type");
        matchMode = getArguments().getInt("dataMode");
        /*数据模式为4时显示空白页*/
        emptyView.setVisibility(matchMode == 4 ? View.VISIBLE : View.GONE);
        // The child fragment manager looks up list_home in this page, not in the plans tab, which
        // has one too. The text-live fragment is added up front, once: a view made again or restored
        // keeps the child fragments it had. The event fragment is created only on the first tab2
        // click.
        mFragmentManager = getChildFragmentManager();
        if (mFragmentManager.getFragments().isEmpty()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            mTxtFragment = new MatchfootballTxtLiveFragment();
            mTxtFragment.setArguments(getArguments());
            transaction.add(R.id.list_home, mTxtFragment);
            transaction.commit();
        }
        return view;
    }

    @Override
    protected View setLoadingWrapView() {
        // Hands BaseFragment the view found under list_friend. findViewById returns null if the
        // inflated layout has no such id.
        return view.findViewById(R.id.list_friend);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound views are released once the view is gone. A second call
        // would throw from the binding.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    List<MatchEventBean> textData;
    int matchType;
    int matchMode;// 数据模式，4=没有数据

    @OnClick({R.id.txt_match_tab1, R.id.txt_match_tab2})
    public void onClick(View view) {
        // Both tracked children are hidden first, so the clicked tab's child ends up the only one
        // of the two shown. For example, the first tab2 click hides the text-live child and adds
        // the event child.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mTxtFragment != null) transaction.hide(mTxtFragment);
        if (mEventFragment != null) transaction.hide(mEventFragment);
        switch (view.getId()) {
            case R.id.txt_match_tab1:
                // The selected tab gets white text on the filled shape, and the other tab gets c_m
                // text on the outlined shape. The tab2 case below mirrors this.
                txtMatchTab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                txtMatchTab2.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_m));
                txtMatchTab1.setBackgroundResource(R.drawable.shape_cm_left);
                txtMatchTab2.setBackgroundResource(R.drawable.shape_cm_right_stoke);
                if (mTxtFragment == null) {
                    mTxtFragment = new MatchfootballTxtLiveFragment();
                    mTxtFragment.setArguments(getArguments());
                    transaction.add(R.id.list_home, mTxtFragment);
                } else {
                    transaction.show(mTxtFragment);
                }
                break;
            case R.id.txt_match_tab2:
                txtMatchTab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_m));
                txtMatchTab2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                txtMatchTab1.setBackgroundResource(R.drawable.shape_cm_left_stoke);
                txtMatchTab2.setBackgroundResource(R.drawable.shape_cm_right);
                if (mEventFragment == null) {
                    mEventFragment = new MatchfootballEventFragment();
                    mEventFragment.setArguments(getArguments());
                    transaction.add(R.id.list_home, mEventFragment);
                } else {
                    transaction.show(mEventFragment);
                }
                break;
        }
        // The hides and the show or add are committed together as one transaction.
        transaction.commit();
    }
}
