/*
 * Shows shipment tracking for one order. It reads the order serial and type from the launching
 * Intent and makes a single request from onCreate. The response fills the company and
 * tracking-number labels, the cover image, and a vertical RecyclerView of detail entries. The
 * adapter is built over the field list, so the callback adds to that same list and then notifies
 * the adapter instead of replacing it. A loading dialog is shown before the request and dismissed
 * on both success and error.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.model.WuliuListModel;
import com.android.lpty.module.adapter.WuliuAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderWuliuActivity extends BaseActivity {
    @BindView(R.id.list_friend)
    RecyclerView listFriend;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.txt_company)
    TextView txtCompayName;
    @BindView(R.id.txt_code)
    TextView txtCompayCode;
    /**
     * Built in onCreate over list; it only redraws when notifyDataSetChanged is called after list
     * changes.
     */
    WuliuAdapter homeAdapter;
    String orderSn;
    /**
     * A value of 1 sends "auctionOrder" as the request's second argument; any other value,
     * including the default 0 when the "type" extra is absent, sends an empty string.
     */
    public int typeOrder;
    /**
     * Backing list shared with homeAdapter; the response callback appends to it in place.
     */
    List<ProductListModel.WuliuDeliveryVo.WuliuBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wuliu);
        // Must follow setContentView so the bound views exist before the lines below use
        // listFriend.
        ButterKnife.bind(this);
        orderSn = getIntent().getStringExtra("orderSn");
        typeOrder = getIntent().getIntExtra("type", 0);
        homeAdapter = new WuliuAdapter(this,R.layout.item_wuliu, list);
        listFriend.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        listFriend.setAdapter(homeAdapter);
        // Shown before the request starts; both _onNext and _onError dismiss it, including the
        // early return on a null model.
        getLoadDialogAndShow();
        requestData();
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }

    public void requestData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance()
                .getWuliuProductList(this.orderSn, this.typeOrder == 1 ? "auctionOrder" : ""), new SimpleSubscriber<WuliuListModel>() {
            @Override
            protected void _onNext(WuliuListModel wuliuListModel) {
                getLoadDialogAndDismiss();
                if (wuliuListModel == null) {
                    return;
                }
                List<ProductListModel> orderList = wuliuListModel.data;

                // Only the first ProductListModel is used; a null or empty data list leaves the
                // labels, image and list unchanged.
                if (orderList != null && orderList.size() > 0) {
                    ProductListModel model = orderList.get(0);
                    List<ProductModel> orders = model.orderGoodsVOList;
                    ProductListModel.WuliuDeliveryVo vo = model.deliveryVO;
                    if(vo!=null){
                        txtCompayName.setText(vo.company);
                        txtCompayCode.setText(vo.logisticsNumber);
                        List<ProductListModel.WuliuDeliveryVo.WuliuBean> wuliuBeans = vo.detailList;
                        if (wuliuBeans != null) {
                            list.addAll(wuliuBeans);
                        }
                        // Runs whenever deliveryVO is present, even when detailList is null and
                        // nothing was added.
                        homeAdapter.notifyDataSetChanged();
                    }
                    // The cover comes from the first goods item only, and is loaded independently
                    // of whether deliveryVO was present.
                    if (orders != null && orders.size() > 0) {
                        ProductModel order = orders.get(0);
                        ImageUtils.loadImage(OrderWuliuActivity.this, order.goodsPicture, ivCover);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                getLoadDialogAndDismiss();
                ToastUtils.show(message);
            }
        });
    }
}
