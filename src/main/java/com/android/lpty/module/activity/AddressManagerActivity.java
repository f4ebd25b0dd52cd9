/*
 * Lists the user's addresses and can assign one to an order. onCreate binds views, attaches the
 * adapter, then requests the list, and the result replaces the adapter's data on the main thread.
 * A tap in the order flow sends the chosen address id with the order number, and on success posts
 * an OrderRefresh through the event bus so listeners can reload, then closes.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.module.adapter.AddressManagerAdpter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.AddressListModel;
import com.android.lpty.module.model.AddressModel;
import com.android.lpty.module.model.OrderRefresh;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表；extra "from" 为 orderlist 时，点选一条即作为订单 "orderSn" 的收货地址
 */
public class AddressManagerActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.list_address)
    RecyclerView listAddress;
    AddressManagerAdpter addressAdapter;
    /**
     * The adapter's first backing list. After setNewData the adapter holds the server's list
     * instead, so items are read through addressAdapter.getData().
     */
    List<AddressModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage_list);
        ButterKnife.bind(this);
        // The adapter must exist before requestData runs, because its callback calls setNewData on
        // it.
        addressAdapter = new AddressManagerAdpter(R.layout.item_address_manage_row, list);
        addressAdapter.setOnItemClickListener(this);
        listAddress.setLayoutManager(new LinearLayoutManager(this));
        listAddress.setAdapter(addressAdapter);
        requestData();
    }

    private void requestData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getAddressList(), new SimpleSubscriber<AddressListModel>() {
            @Override
            protected void _onNext(AddressListModel model) {
                // A non-zero retCode or missing data leaves the list unchanged, which is empty on
                // first load.
                if (model.retCode == 0 && model.data != null) {
                    addressAdapter.setNewData(model.data);
                }
            }

            // Transport failures end here and leave the list as it was.
            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Outside the order flow a tap does nothing, so the same screen also works as a plain
        // address list.
        if (!"orderlist".equals(getIntent().getStringExtra("from"))) {
            return;
        }
        // Final so the callback can read the address id after the request returns.
        final AddressModel address = addressAdapter.getData().get(position);
        // address.id + "" turns the id into a string. orderSn comes straight from the intent extra
        // and is null if the caller did not set it.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getSelectAddress(address.id + "", getIntent().getStringExtra("orderSn")), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel model) {
                // Only on success is the event posted and the screen closed. Otherwise the
                // server's errorMsg is shown and the user can pick again.
                if (model.retCode == 0) {
                    OrderRefresh refresh = new OrderRefresh();
                    refresh.addressID = address.id;
                    EventBusUtils.post(refresh);
                    finish();
                } else {
                    ToastUtils.show(model.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
