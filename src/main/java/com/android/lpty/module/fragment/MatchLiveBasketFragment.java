/*
 * Shows a match's basketball text feed in a list. onCreateView reads the match id and type from
 * the arguments, wires a MatchLiveFootballAdapter to the bound RecyclerView, puts up an empty
 * state, then fetches the feed once over HTTP. The reply swaps the list in and switches to content
 * only when it holds items, so an empty reply or an error leaves the empty state showing.
 */
package com.android.lpty.module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.module.adapter.MatchLiveFootballAdapter;
import com.android.lpty.module.adapter.MatchLiveModel;
import com.android.lpty.module.base.BaseFragment;

//篮球文字直播
public class MatchLiveBasketFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.list_match_event)
    RecyclerView listMatchLive;
    String mIDProduct;
    View view;
    int matchType;
    MatchLiveFootballAdapter mLiveAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's XML layout params are not applied from
        // container; the root is kept in the view field for setLoadingWrapView.
        view = inflater.inflate(R.layout.frg_matchlive_basketball, null);

        unbinder = ButterKnife.bind(this, view);
        // Runs after view is assigned and the list is bound, so anything the base class does
        // through setLoadingWrapView finds the inflated root set.
        super.onCreateView(inflater, container, savedInstanceState);
        // getArguments() must be non-null; a missing detailID reads as null and a missing type as
        // 0.
        mIDProduct = getArguments().getString("detailID");
        matchType = getArguments().getInt("type");

        // Starts with no data; only setNewData in request() fills it.
        mLiveAdapter = new MatchLiveFootballAdapter(R.layout.item_match_event_zhibo, null);
        listMatchLive.setLayoutManager(new LinearLayoutManager(getActivity()));
        listMatchLive.setAdapter(mLiveAdapter);

        // Shown before the request goes out, so the screen is not blank while loading; it stays up
        // unless _onNext gets a non-empty list.
        showEmpty(R.drawable.empty_share, "目前还没有分享过哦～");

        request();

        return view;
    }

    @Override
    protected View setLoadingWrapView() {
        // Depends on view having been set in onCreateView; it looks the loading area up by
        // list_friend in that root, and findViewById gives null when the layout has no such id.
        return view.findViewById(R.id.list_friend);
    }

    private void request() {

        // A single fetch for matchType and mIDProduct; nothing here polls or opens a socket.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getMatchEvent(matchType, mIDProduct), new SimpleSubscriber<MatchLiveModel>() {

            @Override
            protected void _onNext(MatchLiveModel matchLiveModel) {
                // A null or empty list keeps the empty state; only a list with at least one item
                // replaces the adapter data.
                if (matchLiveModel.data != null && matchLiveModel.data.size() > 0) {
                    mLiveAdapter.setNewData(matchLiveModel.data);
                    showContent();
                }
            }

            // Failures are dropped, leaving the empty state from onCreateView on screen.
            @Override
            protected void _onError(String message) {
            }
        });
    }

}
