/*
 * Binds bid records to item_order_jinpai rows: title, bid count, current price beside the user's
 * own bid, and a thumbnail, with the confirm button and a divider shown only while status is
 * "WAIT_AUCTIONING". It also carries confirm-receipt and cancel server calls that post
 * OrderRefresh on retCode 0 and toast errorMsg otherwise. convert attaches no listeners, so
 * neither call is reached from the row itself.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.OrderModel;
import com.android.lpty.module.model.OrderRefresh;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderJimaiAdapter extends BaseQuickAdapter<OrderModel,BaseViewHolder>{

    public OrderJimaiAdapter(Context context, int layoutResId, @Nullable List<OrderModel> data) {
        // Both constructor parameters except data are ignored; the layout is fixed to
        // item_order_jinpai.
        super(R.layout.item_order_jinpai, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderModel item) {

        ImageView imageView = helper.getView(R.id.iv_order_cover);
        // The view named txt_authorTitle holds the bid count here, e.g. bidTimes 3 gives "出价3次".
        helper.setText(R.id.txt_order_name,item.goodsTitle)
                .setText(R.id.txt_authorTitle,"出价" + item.bidTimes + "次")
                .setText(R.id.txt_price,"当前出价¥" + item.currentPrice + "   您的出价¥" + item.userAuctionPrice);

            ImageUtils.loadImage(mContext,item.thumbPicture,imageView);

        // The button and view_line2 use the same condition, so they always appear or disappear
        // together.
        helper.setVisible(R.id.txt_order_makesure, "WAIT_AUCTIONING".equals(item.status));

        helper.setVisible(R.id.view_line2, "WAIT_AUCTIONING".equals(item.status));

    }

    /**
     * Posts OrderRefresh when retCode is 0 and otherwise toasts errorMsg; _onError is left empty.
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
     * Same response handling as onShouHuoOrder, sent to the order-cancel endpoint with this
     * order's serial number.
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
