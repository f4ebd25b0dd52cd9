/*
 * Shows help topics in a list; a tap fetches that topic's detail and opens BaseWebViewActivity
 * with its name as the title and its content as the url. requestData fetches the whole list in one
 * call, with no page argument, and ends load-more after every non-null reply. Pull-to-refresh is
 * turned off, and a loading dialog covers the first load until a reply or an error arrives. Page 0
 * in mCurPager replaces the data, and any other value appends the reply to what is shown.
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
import com.android.lpty.model.HelpModel;
import com.android.lpty.module.adapter.HelpAdapter;
import com.android.lpty.module.adapter.HelpDetailModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;
    HelpAdapter homeAdapter;
    List<HelpModel.HelpBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        homeAdapter = new HelpAdapter(this, R.layout.item_help, list);
        listFriend.setAdapter(homeAdapter);
        // Disables the pull gesture; the refresh handler set below stays registered.
        listFriend.setEnableRefresh(false);
        getLoadDialogAndShow();
        requestData();
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is turned into a string and a separate request fetches its detail, so
                // nothing opens until that request returns.
                onDetail("" + homeAdapter.getData().get(position).id);
            }
        });
        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                listFriend.mCurPager = 0;
                requestData();

            }

            @Override
            public void onLoadMore() {
                requestData();

            }
        });
    }

    public void onDetail(String id) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getHelpDetail(id), new SimpleSubscriber<HelpDetailModel>() {
            @Override
            protected void _onNext(HelpDetailModel result) {
                // Only retCode 0 opens the page; any other code, and any error, leaves the user on
                // this list with no message.
                if (result.retCode == 0) {
                    Intent intent = new Intent(HelpActivity.this, BaseWebViewActivity.class);
                    intent.putExtra("title", result.data.name);
                    intent.putExtra("url", result.data.content);
                    // The content is passed as the "url" extra, with "detail" under "from".
                    intent.putExtra("from", "detail");
                    startActivity(intent);
                }
            }

            @Override
            protected void _onError(String error) {

            }
        });

    }

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }

    public void requestData() {
        // getHelpList takes no page, so load-more repeats the same request.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getHelpList(), new SimpleSubscriber<HelpModel>() {

            @Override
            protected void _onNext(HelpModel result) {
                getLoadDialogAndDismiss();
                if (result != null) {
                    if (listFriend.mCurPager == 0) {
                        homeAdapter.setNewData(result.data);
                    } else {
                        homeAdapter.addData(result.data);
                    }
                    listFriend.refreshComplete();
                    listFriend.loadMoreComplete();
                    // Ended after each non-null reply, because the whole list comes in one call.
                    listFriend.loadMoreEnd();

                }
            }

            @Override
            protected void _onError(String error) {
                getLoadDialogAndDismiss();
                ToastUtils.show(error);
                // Only the refresh indicator is stopped here; load-more is left as it was.
                listFriend.refreshComplete();
            }
        });
    }
}
