/*
 * Auction-order variant of the order row in the same item_order layout, reading title, author,
 * price and thumbnail directly from the order rather than from a goods map. Cancel, consign and
 * scan-consign are always hidden, and pay shows only for "unpaid". Tracking and confirm-receipt
 * follow the same state rules as OrderAdapter. A set-address button appears while the order has no
 * receiver name. Confirm-receipt goes through a dialog to the auction-specific receipt endpoint,
 * and retCode 0 posts OrderRefresh while any other code toasts errorMsg.
 */
package com.android.lpty.module.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.OrderModel;
import com.android.lpty.module.activity.AddressManagerActivity;
import com.android.lpty.module.activity.ProductDetailActivity;
import com.android.lpty.module.activity.OrderWuliuActivity;
import com.android.lpty.module.activity.ProductJimaiOpActivity;
import com.android.lpty.module.model.OrderRefresh;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class OrderPaimaiAdapter extends BaseQuickAdapter<OrderModel,BaseViewHolder>{

    public OrderPaimaiAdapter(Context context, int layoutResId, @Nullable List<OrderModel> data) {
        // context and layoutResId are unused; the layout is fixed to item_order.
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderModel item) {
            // The status text comes from orderStateDes, and price fills both price views, so the
            // two amounts always match.
            helper.setText(R.id.txt_order_id,"订单编号："+ item.orderSn)
                 .setText(R.id.txt_order_status,item.orderStateDes)
                 .setText(R.id.txt_order_price,"¥" + item.price)
;

        ImageView imageView = helper.getView(R.id.iv_order_cover);
           helper.setText(R.id.txt_order_name,item.goodsTitle)
                    .setText(R.id.txt_authorTitle,item.authorName + "【作者】")
                    .setText(R.id.txt_order_price2,"¥" + item.price);
            ImageUtils.loadImage(mContext,item.thumbPicture,imageView);

        helper.setVisible(R.id.txt_order_pay, "unpaid".equals(item.state));
        // Hidden whatever the state; the cancel button gets no listener in this class, while the
        // consign and scan-consign buttons below still receive listeners they cannot be tapped
        // through.
        helper.setVisible(R.id.txt_order_cancel,false);
        helper.setVisible(R.id.txt_order_jimai,false);
        helper.setVisible(R.id.txt_order_scanjimai,false);

        helper.setVisible(R.id.txt_order_wuliu,"delivered".equals(item.state) || "done".equals(item.state) || "received".equals(item.state) );
        helper.setVisible(R.id.txt_order_makesure,"delivered".equals(item.state) );
        // TextUtils.isEmpty is true for null or "", so an order with no receiver name shows the
        // button that opens the address manager.
        helper.setVisible(R.id.txt_order_shouhuo, TextUtils.isEmpty(item.receiverName) );

        helper.getView(R.id.txt_order_wuliu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,OrderWuliuActivity.class);
                intent.putExtra("orderSn",item.orderSn);
                // Adds type=1 to the tracking launch; OrderAdapter sends only orderSn.
                intent.putExtra("type",1);
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.txt_order_shouhuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,AddressManagerActivity.class);
                // The from value "orderlist" and the order serial number go together to
                // AddressManagerActivity.
                intent.putExtra("from","orderlist");
                intent.putExtra("orderSn",item.orderSn);
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.txt_order_scanjimai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ProductDetailActivity.class);
                intent.putExtra("orderSn",item.orderSn);
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.txt_order_makesure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext).setMessage("是否确认收货？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onShouHuoOrder(item);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        helper.getView(R.id.txt_order_jimai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext,ProductJimaiOpActivity.class);
                intent.putExtra("dataMode",item.orderSn);
                mContext.startActivity(intent);
            }
        });
    }

    private static  List<OrderModel.OrderBean> getFirstOrNull(Map<String, List<OrderModel.OrderBean>> map) {
        // Returns the first non-null list in the map's iteration order, or null when the map is
        // empty or the loop ends on a null value; the map itself must be non-null.
        List<OrderModel.OrderBean> value = null;
        for(Map.Entry<String, List<OrderModel.OrderBean>> entry : map.entrySet()) {
            value = entry.getValue();
            if(value != null) {
                break;
            }
        }
        return value;
    }


    /**
     * Uses onOrderPaimaiShouhuo rather than the onOrderShouhuo endpoint used by the other order
     * adapters; retCode 0 posts OrderRefresh, and anything else toasts errorMsg.
     */
    public void onShouHuoOrder(final OrderModel itemdata){
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onOrderPaimaiShouhuo(itemdata.orderSn), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel model) {
                if(model.retCode == 0){
                    EventBusUtils.post(new OrderRefresh());
                }else{
                    ToastUtils.show(model.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });

    }


    /**
     * Sends the shared order-cancel request with the same success and error handling; nothing in
     * convert calls it, because the cancel button here gets no listener.
     */
    public void onCancelOrder(final OrderModel itemdata){
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onOrderCancel(itemdata.orderSn), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel model) {
                if(model.retCode == 0){
                        EventBusUtils.post(new OrderRefresh());
                }else{
                    ToastUtils.show(model.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });

    }
}
