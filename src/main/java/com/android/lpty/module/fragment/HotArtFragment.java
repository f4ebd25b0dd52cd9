/*
 * Shows a paged list of hot articles for the current user in a pull-to-refresh list, and opens an
 * article's detail screen when an item is tapped. onCreateView builds the list, adapter and empty
 * view, then fetches the first batch. Refresh and load-more both call request, which fetches ten
 * items for the page held in the list's mCurPager. Page 1 replaces the adapter data, later pages
 * are appended, and a short page ends further loading.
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
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.adapter.CollectAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.ProductResultModel;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class HotArtFragment extends BaseFragment implements  BaseQuickAdapter.OnItemClickListener{


    PulltoRefreshRecyclerView listHome;
    CollectAdapter homeAdapter;

    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_home_index,null);
        listHome = (PulltoRefreshRecyclerView) view.findViewById(R.id.list_home);
        homeAdapter = new CollectAdapter(R.layout.item_shouyi, null);
        homeAdapter.isHot = true;

        View v = LayoutInflater.from(
                getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(v);


        listHome.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);
        // Both gestures run the same request, and which page it fetches depends only on mCurPager.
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


        showEmpty(R.drawable.empty_share, "目前还没有分享过哦～");

        request();
        return view;
    }

    @Override
    protected View setLoadingWrapView() {
        // Searched in the layout inflated by onCreateView, so this works only after view has been
        // set.
        return view.findViewById(R.id.list_friend);
    }

    private void request(){

        // The page number is read from the list view rather than a field here, so one call serves
        // both refresh and load-more; 10 is the page size checked below.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getHotArticleList(UserInfoManager.getUserToken(),listHome.mCurPager,10), new SimpleSubscriber<ProductResultModel>() {
            @Override
            protected void _onNext(ProductResultModel productResultModel) {
                if (productResultModel==null||productResultModel.data==null){
                    return;
                }
                // Page 1 means a refresh, so the data is replaced and the refresh indicator is
                // stopped; any other page is appended.
                if (listHome.mCurPager==1) {
                    homeAdapter.setNewData(productResultModel.data);

                    listHome.refreshComplete();
                }else {
                    homeAdapter.addData(productResultModel.data);
                }

                listHome.loadMoreComplete();


                // A page with fewer than 10 items is treated as the last: 7 items ends load-more,
                // while exactly 10 leaves it enabled.
                if (productResultModel.data.size()<10){
                    listHome.loadMoreEnd();
                }
            }

            @Override
            protected void _onError(String message) {
                // On failure both indicators are stopped, load-more is ended and the message is
                // shown.
                listHome.refreshComplete();
                listHome.loadMoreEnd();
                ToastUtils.show(message);
            }
        });



    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        // position indexes the adapter's current data list, and the item's id goes to the detail
        // screen under the key detailID.
        intent.putExtra("detailID", homeAdapter.getData().get(position).id);
        startActivity(intent);

    }
}
