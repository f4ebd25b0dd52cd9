/*
 * Binds a monthly membership-card row from a VipStatusBean and lets an eligible row be claimed.
 * The card name, icon, time text and button state are chosen from monthly_card, status and, on tab
 * 0, result. Each bind stores isCanGive on the item, and the button's click listener reads it. A
 * claim signs a parameter string with RSA, sends it with the same values, and posts EventVipGet
 * when it succeeds.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.EventVipGet;
import com.android.lpty.module.model.VipStatusBean;
import com.android.lpty.utils.Base64Utils;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.RSAUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.security.PublicKey;
import java.util.List;

public class VipProfitAdapter extends BaseQuickAdapter<VipStatusBean,BaseViewHolder> {

    /**
     * This is the tab the list belongs to. Only tab 0 applies the result-based eligibility below.
     */
    int selePosition;
    public VipProfitAdapter(int selePosition, int layoutResId, @Nullable List<VipStatusBean> data) {
        super(R.layout.item_vip_status, data);
        this.selePosition=selePosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VipStatusBean item) {

        //0未领取，1已领取，2过期

        helper.setText(R.id.txt_redpaper_name,item.monthly_card!=0? "腾讯视频会员月卡" : "腾讯体育会员月卡" )
                .setText(R.id.txt_redpaper_type, item.month + "月份月卡")
                .setText(R.id.txt_redpaper_time,item.status == 2 ? "已过期" : "已于"+item.recover_time+" 领取")
                .setVisible(R.id.txt_redpaper_user,item.status !=2)
                .setText(R.id.txt_redpaper_user,item.status ==0 ? "领取" : "已领取" )
                .setBackgroundRes(R.id.txt_redpaper_user,item.status==0 ? R.drawable.shape_redpaper_use : R.drawable.shape_redpaper_use1)
                .setImageResource(R.id.iv_status,item.monthly_card!=0? R.drawable.icon_vip_pp : R.drawable.icon_vip_tencent)
                .setVisible(R.id.iv_redpaper_user,item.status ==2);

        // This is the default before the tab-0 override: only unclaimed (status 0) items can be
        // claimed.
        item.isCanGive = item.status ==0 ;//是否是0未领取

        // On tab 0, result decides whether an unclaimed card can be claimed. For example, status 0
        // with result 2 shows 不可领取 and is not clickable.
        if(selePosition==0){
            if(item.status==0){
                // This narrows isCanGive, which was just set from status, so the click listener
                // also refuses when result is not 1.
                item.isCanGive = item.result==1 ? true : false;
                helper.setText(R.id.txt_redpaper_user,item.result==1 ? "领取" : "不可领取")
                        .setText(R.id.txt_redpaper_time,item.create_time + "可领取")
                        .setBackgroundRes(R.id.txt_redpaper_user,item.result==1 ? R.drawable.shape_redpaper_use : R.drawable.shape_redpaper_use1);

            }else{
                helper.setText(R.id.txt_redpaper_user,"已领取")
                        .setText(R.id.txt_redpaper_time,item.status == 2 ? "已过期" : "已于"+item.recover_time+" 领取")
                        .setBackgroundRes(R.id.txt_redpaper_user,R.drawable.shape_redpaper_use1);
            }
        }

        // Runs last so that an expired item shows 过期 whichever branch above set the time text.
        if(item.status==2){
            helper.setText(R.id.txt_redpaper_time,"过期");
        }

        View parent = helper.getView(R.id.parent);
        // The height keeps a 345:100 ratio to the window width less 30dp. For example, at 1080px
        // and density 3: (1080 - 90) * 100 / 345 = 286.
        parent.getLayoutParams().height = (int) (100f * (UtilHelper.getWindowWidthPx(mContext) -  DensityUtils.dip2px(mContext,30))/ 345f);


        // A new listener is set on every bind, so a recycled holder acts on its current item.
        helper.getView(R.id.txt_redpaper_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCanGive was set during this bind; a click on a non-claimable button does
                // nothing.
                if(item.isCanGive){
                    onGetVideoVip(item);
                }
            }
        });
    }

    /**
     * Builds a signed claim request for the card and sends it. On success it shows the server
     * message and posts EventVipGet so other listeners can refresh.
     */
    private void onGetVideoVip(final VipStatusBean data) {
        // The timestamp is in seconds and is computed once, so the signed string and the request
        // parameters carry the same value.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        // The signed fields are the app id, format, user token and timestamp, and the same values
        // are passed to onGetVideo below.
        String sign_content = "app_id=YOUR_APP_ID&format=json&user_id="+ UserInfoManager.getUserToken() + "&timestamp=" + timestamp;

        try {
            PublicKey rsaPublicKey = RSAUtils.loadPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/IDk/uX7cml3xbqRxiCl9MeOs\njOPf7V/ix5Tuwv6pqe71/W+au3j4xo77JNaVy/Qz7GnD/Xz/evrxy9PA63Ug6lH/\nRhta9pvj9/p/Oo6v0C7C5ASzCEwmug+tVHE0E+oHN6ZAYC5WVWNTLLOSW5Gi1nxB\nZ5uqPuSKqOUAVspbeQIDAQAB");
            // The plain string's bytes are RSA-encrypted with the public key and then
            // Base64-encoded to form the sign parameter.
            byte[] secret = RSAUtils.encryptData(sign_content.getBytes(),rsaPublicKey);
            String sign = Base64Utils.encode(secret);

            HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onGetVideo(UserInfoManager.getUserToken(),data.id+"",data.monthly_card,"YOUR_APP_ID",timestamp,"json",sign),
                    new SimpleSubscriber<BaseBean>() {
                        @Override
                        protected void _onNext(BaseBean msg) {
                            ToastUtils.show(msg.msg);
                            EventBusUtils.post(new EventVipGet());
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });

        } catch (Exception e) {
            // Any failure in key loading, encryption or building the request is only printed, so
            // no request is sent and the row stays unchanged.
            e.printStackTrace();
        }
    }
}
