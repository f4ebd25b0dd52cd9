/*
 * Renders order rows: header fields come from the order, goods fields from the first goods item of
 * the first non-null list in orderGoodsMap, and each action button is shown or hidden by the
 * order's state and orderType strings. Tracking, detail and consign buttons start activities keyed
 * by the order serial number. Cancel and confirm-receipt first ask in a dialog, then call the
 * server through onCancelOrder or onShouHuoOrder. A response with retCode 0 posts an OrderRefresh
 * event instead of changing this adapter's data, and any other code shows the server's errorMsg as
 * a toast.
 */
package com.android.lpty.module.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.OrderModel;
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

public class OrderAdapter extends BaseQuickAdapter<OrderModel,BaseViewHolder>{

    /**
     * Neither context nor layoutResId is used; the layout is fixed to item_order, and the
     * listeners use the inherited mContext.
     */
    public OrderAdapter(Context context, int layoutResId, @Nullable List<OrderModel> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderModel item) {
            helper.setText(R.id.txt_order_id,"订单编号："+ item.orderSn)
                 .setText(R.id.txt_order_status,item.orderState)
                 .setText(R.id.txt_order_price,"¥" + item.totalPrice)
;

        ImageView imageView = helper.getView(R.id.iv_order_cover);
        // orderGoodsMap must be non-null, because getFirstOrNull reads its entrySet directly;
        // which list counts as first follows the map's iteration order.
        List<OrderModel.OrderBean> orderBeanOne = getFirstOrNull(item.orderGoodsMap);

        // Only the first goods item is shown; if no non-null, non-empty list exists, the name,
        // author, second price and cover views are not written.
        if(orderBeanOne != null && orderBeanOne.size() > 0){
            helper.setText(R.id.txt_order_name,orderBeanOne.get(0).goodsTitle)
                    .setText(R.id.txt_authorTitle,orderBeanOne.get(0).authorName + "【作者】")
                    .setText(R.id.txt_order_price2,"¥" + orderBeanOne.get(0).price);
            ImageUtils.loadImage(mContext,orderBeanOne.get(0).goodsPicture,imageView);

        }

        // Pay and cancel both appear only for state "unpaid". Consign needs state "done" or "paid"
        // and orderType "delivery", while scan-consign shows for any other orderType. Example:
        // state "paid" with orderType "delivery" shows consign and hides scan-consign.
        helper.setVisible(R.id.txt_order_pay, "unpaid".equals(item.state));
        helper.setVisible(R.id.txt_order_cancel,"unpaid".equals(item.state));
        helper.setVisible(R.id.txt_order_jimai,("done".equals(item.state) || "paid".equals(item.state) )&& "delivery".equals(item.orderType) );
        helper.setVisible(R.id.txt_order_scanjimai,!"delivery".equals(item.orderType));

        // Tracking shows for "delivered", "done" and "received", but confirm-receipt only for
        // "delivered".
        helper.setVisible(R.id.txt_order_wuliu,"delivered".equals(item.state) || "done".equals(item.state) || "received".equals(item.state) );
        helper.setVisible(R.id.txt_order_makesure,"delivered".equals(item.state) );

        // Listeners are attached on every bind whether or not the button is visible, replacing the
        // one left by the item previously bound to this recycled view; each closes over the final
        // item.
        helper.getView(R.id.txt_order_wuliu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,OrderWuliuActivity.class);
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
        helper.getView(R.id.txt_order_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is cancelled only from the positive button; the negative button just
                // dismisses the dialog.
                new AlertDialog.Builder(mContext).setMessage("是否取消订单？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                                onCancelOrder(item);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                    }
                }).show();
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
                // This launch puts the serial number under the key "dataMode", unlike the
                // "orderSn" key used by the tracking and detail launches.
                intent.putExtra("dataMode",item.orderSn);
                mContext.startActivity(intent);
            }
        });
    }

    // Returns the first non-null goods list in the map, or null.
    private static  List<OrderModel.OrderBean> getFirstOrNull(Map<String, List<OrderModel.OrderBean>> map) {
        // If the map is empty, or the loop ends on a null value, the result stays null and the
        // caller skips the goods fields.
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
     * Sends the confirm-receipt request for this order's serial number; retCode 0 counts as
     * success, and transport errors reach _onError, which does nothing.
     */
    public void onShouHuoOrder(final OrderModel itemdata){
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onOrderShouhuo(itemdata.orderSn), new SimpleSubscriber<BaseModel>() {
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
     * Same flow as onShouHuoOrder but against the cancel endpoint; the row is not changed locally
     * and waits for whatever handles OrderRefresh.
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
