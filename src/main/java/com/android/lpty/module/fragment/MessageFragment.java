/*
 * Shows the user's message list in a pull-to-refresh list and opens a message's detail screen when
 * a row is tapped. onCreateView builds the list and attaches the empty view, the click listener
 * and the refresh and load-more handler, then makes the first request. request() fetches the whole
 * list using the user's token. The reply either replaces the adapter's data or is appended to it,
 * depending on the view's mCurPager, and both branches then end load-more.
 */
package com.android.lpty.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.MsgDetailActivity;
import com.android.lpty.module.adapter.MessageAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {
    int position;
    MessageAdapter homeAdapter;
    boolean isNeedHeader;
    PulltoRefreshRecyclerView listHome;
    /**
     * Backing list given to the adapter when it is built; later replies reach the adapter through
     * setNewData or addData.
     */
    List<RedPaperBean> modelList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = (PulltoRefreshRecyclerView) view.findViewById(R.id.list_home);
        homeAdapter = new MessageAdapter(R.layout.item_index_product, modelList);
        Bundle bundle = getArguments();
        // The adapter shows this view whenever its data is empty, for example before the first
        // reply arrives or after a reply with an empty list.
        View emtyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emtyView);
        // A vertical linear layout, so each message takes one row.
        listHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        listHome.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                // The tapped row's id is turned into a String by concatenation and sent as the
                // detailID extra; position indexes the adapter's current data.
                intent.putExtra("detailID", "" + homeAdapter.getData().get(position).id);
                startActivity(intent);
            }
        });
        // Refresh and load-more both call the same request, and that request carries no page
        // number, so both fetch the same list.
        listHome.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onLoadMore() {
                request();
            }

            @Override
            public void onRefresh() {
                request();
            }
        });
        // First load, made as soon as the view is built.
        request();
        return view;
    }

    private void request() {
        // The request carries only the token from UserInfoManager; the reply or error is delivered
        // to the SimpleSubscriber below.
        HttpUtils.getInstance().toSubscribecaibei(
                Api.getInstance().getMessageList(UserInfoManager.getUserToken()),
                new SimpleSubscriber<RedPaperResultModel>() {
                    @Override
                    protected void _onNext(RedPaperResultModel o) {
                        // A null reply or null data leaves both the list and the refresh indicator
                        // unchanged.
                        if (o != null && o.data != null) {
                            // Here a page value of 1 counts as the first page, so the reply
                            // replaces the list and the refresh indicator stops; any other page
                            // value appends the reply.
                            if (listHome.mCurPager == 1) {
                                homeAdapter.setNewData(o.data);
                                listHome.refreshComplete();
                            } else {
                                homeAdapter.addData(o.data);
                            }
                            listHome.loadMoreComplete();
                            // The reply is the whole list (no page is sent), so load-more ends
                            // after it, whatever its size.
                            listHome.loadMoreEnd();

                        }
                    }

                    // An error is shown and ends the refresh indicator; load-more has already ended.
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(message);
                        listHome.refreshComplete();
                    }
                });
    }

}
