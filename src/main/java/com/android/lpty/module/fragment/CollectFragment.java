/*
 * Shows a two-column grid of a paged product list from getCollectProductList. onCreateView reads
 * the tab index and header flag from the arguments and sets up 10dp item spacing and the grid. It
 * sends taps to ProductDetailActivity on tab 0 or to ArticleDetailActivity otherwise. Both
 * pull-to-refresh and load-more call request, which loads the page in listHome.mCurPager through
 * the shared subscriber. A page counter of 0 replaces the data and other pages are appended.
 */
package com.android.lpty.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.activity.ProductDetailActivity;
import com.android.lpty.module.adapter.IndexProductAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.ProductSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment {

    /**
     * Initial list handed to the adapter when it is built.
     */
    List<ProductModel> modelList = new ArrayList<>();
    int position;
    IndexProductAdapter homeAdapter;
    PulltoRefreshRecyclerView listHome;
    boolean isNeedHeader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = view.findViewById(R.id.list_home);
        homeAdapter = new IndexProductAdapter(getActivity(), R.layout.item_index_product, modelList);

        Bundle bundle = getArguments();
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emptyView);
        // getArguments is read without a null check, so this fragment needs arguments. "position"
        // picks the tab and defaults to 0.
        position = bundle.getInt("position", 0);
        // Defaults to true when the key is absent.
        isNeedHeader = bundle.getBoolean("isNeedHeader", true);
        // Converts 10dp to pixels for this screen, for example 30px at density 3, and passes it to
        // the spacing decoration.
        int gridSpace = DensityUtils.dp2px(getActivity(), 10);
        listHome.getRecyclerView().addItemDecoration(new ProductSpaceItemDecoration(gridSpace));
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        listHome.setLayoutManager(layoutManager);
        listHome.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This position is the clicked item's index and shadows the field, so the tab is
                // read from the field: tab 0 opens ProductDetailActivity, any other tab opens
                // ArticleDetailActivity.
                if (CollectFragment.this.position == 0){
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    // Concatenating with "" turns the id into a String, so both detail screens get
                    // detailID as text.
                    intent.putExtra("detailID", "" + homeAdapter.getData().get(position).getId());
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                    intent.putExtra("detailID", "" + homeAdapter.getData().get(position).getId());
                    getActivity().startActivity(intent);
                }
            }
        });
        listHome.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                request();
            }

            @Override
            public void onLoadMore() {
                request();
            }
        });
        request();
        return view;
    }


    private void request() {
        Observable<ProductListModel> observable = null;
        if (position == 0) {
            observable = Api.getInstance().getCollectProductList(listHome.mCurPager);
        } else {
            observable = Api.getInstance().getCollectProductList(listHome.mCurPager);
        }
        HttpUtils.getInstance().toSubscribecaibei(observable, new SimpleSubscriber<ProductListModel>() {
            @Override
            protected void _onNext(ProductListModel model) {
                if (model != null) {
                    // A counter of 0 replaces the rows and stops the refresh indicator; any other
                    // page adds rows below.
                    if (listHome.mCurPager == 0) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();

                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listHome.loadMoreComplete();
                    // A page with fewer than 20 items, for example 12, ends load-more.
                    if (model.data.size() < 20) {
                        listHome.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // On failure, both indicators stop and load-more ends, then the message is shown.
                listHome.refreshComplete();
                listHome.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }
}
