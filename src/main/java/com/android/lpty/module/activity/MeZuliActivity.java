/*
 * Lists the user's products in a paged pull-to-refresh list and opens ZulidetailActivity for a
 * tapped row. requestData fetches the page in the list view's mCurPager, replaces the rows on page
 * 0 and appends on later pages. It then updates the refresh and load-more state and switches
 * between the empty view and the content. The first request starts in onCreate, before the click
 * and refresh listeners are attached.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.module.adapter.UserZuliAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeZuliActivity extends BaseActivity {

  @BindView(R.id.list_friend)
  PulltoRefreshRecyclerView listFriend;

  UserZuliAdapter homeAdapter;
  List<ProductModel> list = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_me_zuli);
    ButterKnife.bind(this);

    // The adapter starts on the empty list; rows arrive only through requestData.
    homeAdapter = new UserZuliAdapter(this, R.layout.item_zuli, list);
    listFriend.setAdapter(homeAdapter);
    requestData();
    // Sends the tapped row's id, converted to a string, under the "detailID" key; position indexes
    // the adapter's current data.
    homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("detailID", "" + homeAdapter.getData().get(position).getId());
        goActivity(bundle, ZulidetailActivity.class);
      }
    });

    listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {

      @Override
      public void onLoadMore() {
        requestData();
      }

      @Override
      public void onRefresh() {
        // Page 0 makes the next response replace the rows.
        listFriend.mCurPager = 0;
        requestData();
      }
    });
  }

  @Override
  protected View setLoadingWrapView() {
    return findViewById(R.id.list_friend);
  }

  public void requestData() {
    HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getZuliProductList(
      listFriend.mCurPager), new SimpleSubscriber<ProductListModel>() {
      @Override
      protected void _onError(String message) {
        // Dismisses the dialog, stops refreshing and closes load-more before showing the error
        // text.
        getLoadDialogAndDismiss();
        listFriend.refreshComplete();
        listFriend.loadMoreEnd();
        ToastUtils.show(message);
      }

      @Override
      protected void _onNext(ProductListModel listModel) {
        // The loading dialog is dismissed on a response and in _onError.
        getLoadDialogAndDismiss();
        // A null response leaves the rows and the list indicators as they were.
        if (listModel != null) {

          if (listFriend.mCurPager == 0) {
            homeAdapter.setNewData(listModel.data);
          } else {
            homeAdapter.addData(listModel.data);
          }
          listFriend.refreshComplete();
          listFriend.loadMoreComplete();
          // Fewer than 20 rows, e.g. 12, marks the last page; exactly 20 keeps load-more on.
          if (listModel.data.size() < 20) {
            listFriend.loadMoreEnd();
          }

          // Counts all rows held by the adapter, not just this page, so an empty later page after
          // earlier rows still shows the content.
          if (homeAdapter.getData().size() == 0) {
            showEmpty(R.drawable.base_data_empty, " 暂无数据");
          } else {
            showContent();
          }
        }
      }
    });

  }
}
