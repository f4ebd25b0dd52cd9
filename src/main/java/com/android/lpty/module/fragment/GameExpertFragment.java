/*
 * Shows a pull-to-refresh list of experts for one tab, 10 per page, and opens ExpertDetailActivity
 * when a row is tapped. The tab index from the "position" argument is turned into the type value
 * sent with every request. The fragment registers with EventBus, so a posted FollowModel reloads
 * the list from page 1. Refresh, load-more, the follow event and the first load all go through
 * getExpertList().
 */
package com.android.lpty.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.FollowModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.ExpertDetailActivity;
import com.android.lpty.module.adapter.ExpertResultModel;
import com.android.lpty.module.adapter.GameExpertAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.ExpertBean;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameExpertFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    PulltoRefreshRecyclerView listHome;
    /**
     * Backing list given to the adapter; rows are later replaced or appended by getExpertList().
     */
    List<ExpertBean> modelList=new ArrayList<>();
    GameExpertAdapter homeAdapter;
    /**
     * Holds the tab index only until onCreateView remaps it; from then on it is the type value
     * sent to the server.
     */
    int position;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.frg_home_index,null);
        // Registered here and unregistered in onDestroy, so follow events reach this list for as
        // long as the fragment exists.
        EventBusUtils.register(this);
        listHome=(PulltoRefreshRecyclerView)root.findViewById(R.id.list_home);
        homeAdapter=new GameExpertAdapter(0,modelList);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(v);

        // Arguments must be present, because the bundle is used without a null check.
        Bundle bundle=getArguments();

        listHome.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);
        position=bundle.getInt("position",0);
        listHome.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onLoadMore() {
                getExpertList();
            }

            @Override
            public void onRefresh() {
                getExpertList();
            }
        });

        // map the tab index to the type sent to the server
        if(position ==0) {
            position = 2;
        } else {
            // Tab 0 sends 2, tab 1 sends 2 - 1 = 1 and tab 2 sends 2 - 2 = 0, so each of the
            // host's three tabs gets its own type.
            position = 2 - position;
        }


        // The first load runs after the remap, so it already sends the type value.
        getExpertList();
        return root;
    }

    /**
     * Runs on the main thread. Resetting to page 1 makes the reply replace the list instead of
     * being appended to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowModel event) {
        listHome.mCurPager = 1;
        getExpertList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    public void getExpertList(){
        // Sends the token, the current page, a page size of 10 and the mapped type.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getExpertHomeList(UserInfoManager.getUserToken(), listHome.mCurPager, 10, position), new SimpleSubscriber<ExpertResultModel>() {
            @Override
            protected void _onNext(ExpertResultModel model) {
                if (model != null && model.data != null) {
                    // Page 1 replaces the rows and ends the refresh; other pages are appended.
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();
                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listHome.loadMoreComplete();
                    // Fewer than 10 rows means no more pages. For example, 6 rows stops load-more.
                    if (model.data.size() < 10) {
                        listHome.loadMoreEnd();
                    }
                }
            }
            @Override
            protected void _onError(String message) {
                // An error closes both indicators and shows the message.
                listHome.refreshComplete();
                listHome.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent =new Intent(getActivity(), ExpertDetailActivity.class);
        // The tapped row's id goes to the expert screen as it is.
        intent.putExtra("detailID", homeAdapter.getData().get(position).id);
        startActivity(intent);
    }
}
