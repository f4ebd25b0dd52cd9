/*
 * Lists upcoming auction items with cover, title, author, view count, start time and a reservation
 * label. Tapping the label sends a reservation request for the item's id. On retCode 0, the bean
 * is marked reserved and the same TextView is updated in place without notifying the adapter, so a
 * later rebind reads the updated flag.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.module.model.ProductPaimaiBean;
import com.android.lpty.utils.DateUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaimaiAdapter extends BaseQuickAdapter<ProductPaimaiBean,BaseViewHolder>{


    public PaimaiAdapter(Context context, int layoutResId, @Nullable List<ProductPaimaiBean> data) {
        // context and layoutResId are unused; rows always use item_paimai.
        super(R.layout.item_paimai, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductPaimaiBean item) {
        ImageView imageView = helper.getView(R.id.iv_product_cover);
        ImageUtils.loadImage(mContext,item.thumbPicture,imageView);
        helper.setText(R.id.txt_product_name,item.goodsTitle)
                .setText(R.id.txt_name,item.authorName)
                .setText(R.id.txt_tip_status,item.isTip ? "已预约" : "预约")
                .setBackgroundRes(R.id.txt_tip_status,item.isTip ? R.drawable.shape_paimai_untip:R.drawable.shape_order_btn)
                .setText(R.id.txt_num,item.pageview + "人围观")
                 .setText(R.id.txt_paimai_time,"即将开拍" + DateUtils.cangbeiTime(item.auctionTime));

        // Final so the click listener can pass this exact view to the request; the listener is
        // replaced on each bind of the recycled holder.
        final TextView txtstatus = helper.getView(R.id.txt_tip_status);

        txtstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent on every tap, including when the item is already marked
                // reserved.
                requestPaimaiYuyue(item,txtstatus);
            }
        });

    }

    private void   requestPaimaiYuyue(final ProductPaimaiBean item, final TextView txtstatus){

        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getPaimaiYuyue(item.id), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel model) {
                if(model.retCode == 0){
                        // Setting isTip on the bean keeps the data in step with the view, so a
                        // rebind of this item keeps the reserved label and background.
                        item.isTip = true;
                        txtstatus.setText(item.isTip ? "已预约" : "预约");
                    txtstatus.setBackgroundResource(item.isTip ? R.drawable.shape_paimai_untip:R.drawable.shape_order_btn);
                }else{
                    // A nonzero retCode leaves the label unchanged and shows the server's
                    // errorMsg; transport errors go to _onError, which is empty.
                    ToastUtils.show(model.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


}
