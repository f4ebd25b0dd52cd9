/*
 * Lists followed members ten per page and opens ExpertDetailActivity with the tapped member's id.
 * It registers with the event bus in onCreate and unregisters in onDestroy, so a FollowModel event
 * posted in between reloads the list from page 1. requestData shares listFriend.mCurPager with
 * refresh, load-more and that event handler: page 1 replaces the adapter's data and later pages
 * are appended.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.FollowModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserListModel;
import com.android.lpty.module.adapter.GuanzhuMemberAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own item-click listener for the adapter.
 */
public class GuanzhuMemberActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;
    GuanzhuMemberAdapter homeAdapter;
    List<UserMode> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhu_member);
        ButterKnife.bind(this);
          EventBusUtils.register(this);
        homeAdapter = new GuanzhuMemberAdapter(R.layout.item_guanzhu_member, list);
        homeAdapter.setOnItemClickListener(this);
        listFriend.setAdapter(homeAdapter);
        // The loading dialog shown here is dismissed when _onNext or _onError runs.
        getLoadDialogAndShow();
        requestData();
        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                // Page 1 is the first page here, matching the check in the reply handler that
                // decides between replacing and appending.
                listFriend.mCurPager = 1;
                requestData();

            }

            @Override
            public void onLoadMore() {
                requestData();

            }
        });
    }
    /**
     * Runs on the main thread, so it may touch the list directly; any FollowModel resets to page 1
     * and reloads, whatever the event contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowModel model){
        listFriend.mCurPager = 1;
      requestData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent it = new Intent(this, ExpertDetailActivity.class);
        // The id is read from the adapter's current data and sent as a string under "detailID".
        it.putExtra("detailID", homeAdapter.getData().get(position).id + "");
        startActivity(it);
    }
    public void requestData() {
        // Sends the stored user token, the current page and a page size of 10.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getGuanzhuMember(UserInfoManager.getUserToken(), listFriend.mCurPager, 10), new SimpleSubscriber<UserListModel>() {

            @Override
            protected void _onNext(UserListModel result) {
                getLoadDialogAndDismiss();
                // A null result or null data still dismisses the dialog but leaves the list and
                // indicators unchanged.
                if (result != null && result.data != null) {
                    if (listFriend.mCurPager == 1) {
                        homeAdapter.setNewData(result.data);
                    } else {
                        homeAdapter.addData(result.data);
                    }
                    listFriend.refreshComplete();
                    listFriend.loadMoreComplete();
                    // A page with fewer than the 10 items asked for ends load-more.
                    if (result.data.size() < 10) {
                        listFriend.loadMoreEnd();
                    }
                    // The empty state depends on the adapter's total, so a short final page after
                    // earlier ones still shows content.
                    if (homeAdapter.getData().size() == 0) {
                        showEmpty(R.drawable.base_data_empty, "暂无数据");
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            protected void _onError(String error) {
                getLoadDialogAndDismiss();
                listFriend.refreshComplete();
                // An error ends both refresh and load-more and shows the message as a toast.
                listFriend.loadMoreEnd();
                ToastUtils.show(error);
            }
        });
    }
}
