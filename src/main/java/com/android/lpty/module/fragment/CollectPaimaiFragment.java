/*
 * Shows the user's collected auction items in a pull-to-refresh list, loaded one page at a time.
 * onCreateView reads the "position" and "isNeedHeader" arguments and sets up the adapter, spacing
 * and click handling. It then calls request(); pull-down refresh and load-more call the same
 * method. request() fetches the page held in listHome.mCurPager. The reply either replaces the
 * adapter's rows or is appended to them, and a short page closes load-more.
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
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.activity.ProductDetailActivity;
import com.android.lpty.module.adapter.PaimaiJimoAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.ProductPaimaiBean;
import com.android.lpty.module.model.ProductPaimaiListModel;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.ProductSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖
 */
public class CollectPaimaiFragment extends BaseFragment {
    PulltoRefreshRecyclerView listHome;
    /**
     * Backing list given to the adapter when it is built; after that, rows arrive through
     * setNewData and addData.
     */
    List<ProductPaimaiBean> modelList=new ArrayList<>();
    PaimaiJimoAdapter homeAdapter;
    /**
     * Tab index read once in onCreateView; the click handler compares it with 0 to choose the
     * detail screen.
     */
    int position;
    boolean isNeedHeader;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.frg_home_index,null);
        listHome=(PulltoRefreshRecyclerView)root.findViewById(R.id.list_home);
        homeAdapter=new PaimaiJimoAdapter(getActivity(),R.layout.item_index_product,modelList);
        // Arguments must be set before this fragment is shown, since the bundle is used here
        // without a null check and read again inside request().
        Bundle bundle=getArguments();
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(v);
        // This value picks the detail screen a row opens; the request reads "position" from the
        // arguments again itself.
        position=bundle.getInt("position",0);//0 正在 1 预展
        isNeedHeader=bundle.getBoolean("isNeedHeader",true);
        // 10dp converted to pixels for the gap the decoration leaves between rows.
        int space=DensityUtils.dp2px(getActivity(),10);
        listHome.getRecyclerView().addItemDecoration(new ProductSpaceItemDecoration(space));
        //设置布局管理器
        listHome.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
        listHome.setAdapter(homeAdapter);
        // The listener's position parameter is the tapped row index and hides the field of the
        // same name, so the tab index is read through CollectPaimaiFragment.this below.
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tab 0 opens ProductDetailActivity; any other tab opens ArticleDetailActivity.
                // The id is passed as a String in both cases.
                if(CollectPaimaiFragment.this.position == 0) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.putExtra("detailID", homeAdapter.getData().get(position).id + "");
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                    intent.putExtra("detailID", homeAdapter.getData().get(position).id + "");
                    getActivity().startActivity(intent);
                }
            }
        });
        // Refresh and load-more send the same request; the page fetched is whatever
        // listHome.mCurPager holds when request() runs.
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
        request();
        return root;
    }

    private void request() {
        if (position == 0) {
            Api.getInstance().getCollectProductList(listHome.mCurPager);
        } else {
            Api.getInstance().getCollectProductList(listHome.mCurPager);
        }
        // Fetches the auction collection for the current page: argument position 0 sends status
        // "auctioning" and any other value sends "comming"; the reply is handled by the subscriber
        // below.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getAuctionCollectList(getArguments().getInt("position") == 0 ? "auctioning" : "comming", listHome.mCurPager), new SimpleSubscriber<ProductPaimaiListModel>() {
            @Override
            protected void _onNext(ProductPaimaiListModel model) {
                if (model != null) {
                    // Page 0 counts as a fresh load: its rows replace the list and the refresh
                    // indicator closes. Any other page is appended.
                    if (listHome.mCurPager == 0) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();
                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listHome.loadMoreComplete();
                    // A page with fewer than 20 rows is taken as the last one. For example, 13
                    // rows ends load-more, while 20 rows leaves it open.
                    if (model.data.size() < 20) {
                        listHome.loadMoreEnd();
                    }
                }
            }
            // An error ends the refresh and load-more and is shown.
            @Override
            protected void _onError(String message) {
                listHome.refreshComplete();
                listHome.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }
}
