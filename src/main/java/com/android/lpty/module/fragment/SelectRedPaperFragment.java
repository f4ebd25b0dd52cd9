/*
 * Lets the user pick at most one red paper or coupon for a product, shows its deduction, and on
 * confirm posts the chosen entry on the event bus before closing the activity. onCreateView reads
 * the product id, price and fee type from the arguments, builds the adapter around the fee type
 * and runs the first request. ButterKnife then binds the total and confirm views. The adapter's
 * redStatus holds the selected row index, with -1 meaning no selection, and both onItemClick and
 * onClick read it.
 */
package com.android.lpty.module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.config.MyConfig;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.adapter.RedPaperUseAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SelectRedPaperFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    List<RedPaperBean> modelList = new ArrayList<>();
    PulltoRefreshRecyclerView listHome;
    RedPaperUseAdapter homeAdapter;
    int position;
    boolean isNeedHeader;
    String mIdProduct;
    String mPriceProduct;
    int mPriceType;
    Unbinder unbinder;
    @BindView(R.id.txt_sum_price)
    TextView txtSumPrice;
    @BindView(R.id.txt_product_join)
    TextView txtProductJoin;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_select_redpaper, null);
        listHome = view.findViewById(R.id.list_home);
        Bundle bundle = getArguments();
        // detailID holds the product id and dataMode the product price; request passes both
        // unchanged to the list call.
        mIdProduct = bundle.getString("detailID");
        mPriceProduct = bundle.getString("dataMode");
        mPriceProduct = bundle.getString("dataMode");
        mPriceType = bundle.getInt("type");
        LogUtils.d("type :" + mPriceType);
        homeAdapter = new RedPaperUseAdapter(mPriceType, R.layout.item_index_product, modelList);
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(empty);
        // The fragment itself handles row taps, which change the selection.
        homeAdapter.setOnItemClickListener(this);


        listHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        listHome.setAdapter(homeAdapter);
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
        // Binding fills txtSumPrice and txtProductJoin and connects the confirm view to onClick;
        // onDestroyView releases these through unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    private void request() {
        Observable<RedPaperResultModel> observable;
        // The red-paper type loads red papers and any other type loads coupons. Neither call sends a page
        // number.
        if (mPriceType == MyConfig.FRAGEMNT_REDPAPER) {
            observable = Api.getInstance().getUseRedPaperList(UserInfoManager.getUserToken(), mIdProduct, mPriceProduct);
        } else {
            observable = Api.getInstance().getUseCouponList(UserInfoManager.getUserToken(), mIdProduct, mPriceProduct);
        }
        HttpUtils.getInstance().toSubscribecaibei(observable, new SimpleSubscriber<RedPaperResultModel>() {
            @Override
            protected void _onNext(RedPaperResultModel result) {
                if (result == null || result.data == null) {

                } else {
                    // Page 1 replaces the rows; any other page value appends them.
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(result.data);
                        listHome.refreshComplete();
                    } else
                        homeAdapter.addData(result.data);
                    listHome.loadMoreComplete();
                    // The reply is the whole list (no page is sent), so load-more ends after it.
                    listHome.loadMoreEnd();

                }

            }

            @Override
            protected void _onError(String status) {
                // On failure the error text is toasted and the refresh indicator is stopped.
                ToastUtils.show(status);
                listHome.refreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the selected row clears the choice and resets the total to 0. Tapping any other
        // row moves the selection there and shows its deduction, e.g. a deduction of "5" shows
        // "5彩豆".
        if (homeAdapter.redStatus == position) {
            homeAdapter.redStatus = -1;
            txtSumPrice.setText("0彩豆");
        } else {
            homeAdapter.redStatus = position;
            txtSumPrice.setText(homeAdapter.getData().get(position).deduction + "彩豆");
        }
        // A full redraw lets the previously selected row and the newly selected row both update.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.txt_product_join)
    public void onClick() {
        if (homeAdapter.redStatus != -1) {
            // feeType is set to this screen's type, red paper or other, before the entry is
            // posted.
            RedPaperBean redbean = homeAdapter.getData().get(homeAdapter.redStatus);
            redbean.feeType = mPriceType;
            EventBusUtils.post(redbean);
        }
        // The activity finishes whether or not an entry was chosen.
        getActivity().finish();
    }
}
