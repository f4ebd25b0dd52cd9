/*
 * Builds and immediately shows a centred dialog holding a six-page swipeable carousel of
 * membership cards. Each card is inflated from one item layout and filled from parallel resource
 * arrays by page number. Only the first page carries action buttons, chosen by payType and
 * tixian_status. Either button dismisses the dialog: txt_detail_vip opens the profit detail
 * screen, and one_login_btn sends a status request whose response picks the screen. Texts, titles
 * and images are all indexed by page number, so each array must hold at least as many entries as
 * the pages that read it.
 */
package com.android.lpty.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.config.MyApp;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.VipProfitActivity;
import com.android.lpty.module.activity.VipProfitDetailActivity;
import com.android.lpty.module.adapter.UserVipAdapter;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.DialogHelper;
import com.github.demono.AutoScrollViewPager;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VipItemDialog {

    Context mContext;
    Dialog shareDialog;
    /**
     * Delegates to a second instance built with start page 0, which inflates and shows the dialog
     * itself.
     */
    public VipItemDialog(int tixian_status, int payType,Context mContext,int id) {
        new VipItemDialog(tixian_status,payType, mContext, 0,id);
    }

    public VipItemDialog(int tixian_status, int payType,Context mContext, int index, int id) {
        this.mContext = mContext;
        View vipdialog = LayoutInflater.from(mContext).inflate(R.layout.item_pay_vip, null);
        shareDialog = DialogHelper.getCommonDialog(mContext, vipdialog, Gravity.CENTER, 0);
        AutoScrollViewPager vip_viewpager = vipdialog.findViewById(R.id.page_vip);
        vip_viewpager.setPageTransformer(false, new GallyPageTransformer());
        vip_viewpager.setClipChildren(false);
        // A negative margin of 28dp pulls neighbouring pages into view, and turning off child
        // clipping lets them draw beyond the pager's bounds; an offscreen limit of three keeps
        // those neighbours built.
        vip_viewpager.setPageMargin(-DensityUtils.dip2px(mContext, 28));
        vip_viewpager.setOffscreenPageLimit(3);
        List<View> list = new ArrayList<>();
        // Six pages are built, and j indexes every resource array, so page j shows text j, title j
        // and image j.
        for (int j = 0; j < 6; j++) {
            View vipviewitem = LayoutInflater.from(mContext).inflate(R.layout.item_vip_about, null);
            vipviewitem.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });


            QMUIFrameLayout qmuiFrameLayout = vipviewitem.findViewById(R.id.fra_vip);
            int px = DensityUtils.dp2px(MyApp.getApplication(), 1);

            // px is one dp in pixels, so this gives a 10dp corner radius and a 1dp shadow.
            qmuiFrameLayout.setRadiusAndShadow(10 * px /* radius */, 1 * px/* shadowElevation */, 0.4f/* shadowAlpha */);
            ImageView iv_vip_bg = vipviewitem.findViewById(R.id.iv_vip_bg);
            TextView t1_title = vipviewitem.findViewById(R.id.t1_title);
            TextView t2_desc = vipviewitem.findViewById(R.id.t2_desc);
            TextView t2_desc2 = vipviewitem.findViewById(R.id.t2_desc2);
            TextView txt_detail_vip = vipviewitem.findViewById(R.id.txt_detail_vip);
            t2_desc.setText(mContext.getResources().getStringArray(R.array.strVip)[j]);
            t2_desc2.setText(mContext.getResources().getStringArray(R.array.strVip2)[j]);
            t1_title.setText(mContext.getResources().getString(vipTitleRes[j]));

            // the last page shows the next entry when an id is given
            if (j == 5) {
                // With a non-zero id, page six takes its description, second description and title
                // from entry 6, one past the last page, while its background image stays at entry
                // 5.
                if (id != 0) {
                    String[] strVip = mContext.getResources().getStringArray(R.array.strVip);
                    t2_desc.setText(strVip[j + 1]);
                    t2_desc2.setText(mContext.getResources().getStringArray(R.array.strVip2)[j + 1]);
                    t1_title.setText(mContext.getResources().getString(vipTitleRes[j + 1]));

                }
            }


            // Page four hides ll_2 with INVISIBLE rather than GONE, so the row keeps its space and
            // the card's layout matches the other pages.
            if (j == 3) {
                vipviewitem.findViewById(R.id.ll_2).setVisibility(View.INVISIBLE);
            } else {
                vipviewitem.findViewById(R.id.ll_2).setVisibility(View.VISIBLE);
            }
            if (j == 0) {


                vipviewitem.findViewById(R.id.txt_vip_price).setVisibility(View.VISIBLE);
                vipviewitem.findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
                vipviewitem.findViewById(R.id.one_login_btn).setVisibility(payType == 0 ? View.VISIBLE : View.GONE);
                txt_detail_vip.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
                // The buttons show only when tixian_status is positive: payType 0 gives
                // one_login_btn, payType 1 gives txt_detail_vip, and any other payType shows
                // neither.
                if (tixian_status > 0) {
                    vipviewitem.findViewById(R.id.one_login_btn).setVisibility(payType == 0 ? View.VISIBLE : View.GONE);
                    txt_detail_vip.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
                } else {
                    vipviewitem.findViewById(R.id.one_login_btn).setVisibility(View.GONE);
                    txt_detail_vip.setVisibility(View.GONE);
                }

                // Dismisses first, then checks membership status on the server before choosing
                // which screen to open.
                vipviewitem.findViewById(R.id.one_login_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                        onGetVipStatus();
                    }
                });
                txt_detail_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                        mContext.startActivity(new Intent(mContext, VipProfitDetailActivity.class));
                    }
                });
            } else {
                // Pages after the first have no actions, so both buttons are removed from their
                // layout.
                txt_detail_vip.setVisibility(View.GONE);
                vipviewitem.findViewById(R.id.one_login_btn).setVisibility(View.GONE);
            }

            iv_vip_bg.setImageResource(vipImageRes[j]);
            list.add(vipviewitem);
        }

        // index picks the page shown first; the built pages run from 0 to 5.
        vip_viewpager.setAdapter(new UserVipAdapter(list));
        vip_viewpager.setCurrentItem(index);
        shareDialog.show();


    }

    public void setOnPayCallBack(OnPayCallBack onPayCallBack) {
        this.onPayCallBack = onPayCallBack;
    }

    public OnPayCallBack onPayCallBack;

    public interface OnPayCallBack {
        void payStatus(int isPayStatus);
    }


    /**
     * There are seven images and titles for six pages; the extra entry is read only by page six
     * when id is non-zero.
     */
    int[] vipImageRes = new int[]{R.drawable.vip_about1, R.drawable.vip_about2,
            R.drawable.vip_about3, R.drawable.vip_about4
            , R.drawable.vip_about5, R.drawable.vip_about6, R.drawable.vip_about7};
    int[] vipTitleRes = new int[]{R.string.vip_str1, R.string.vip_str2
            , R.string.vip_str3, R.string.vip_str4
            , R.string.vip_str5, R.string.vip_str6, R.string.vip_str7};

    int[] vipDescRes = new int[]{R.string.vip_str1, R.string.vip_str2
            , R.string.vip_str3, R.string.vip_str4
            , R.string.vip_str5, R.string.vip_str6, R.string.vip_str7};

    /**
     * Requests membership status with the stored user token. On success it opens VipProfitActivity
     * with type 0, on a failing response with code 400 it opens VipProfitDetailActivity, and any
     * other failing code opens nothing.
     */
    private void onGetVipStatus() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getVipGetStatus(UserInfoManager.getUserToken()), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.isSucc()) {
                    Intent intent = new Intent(mContext, VipProfitActivity.class);
                    intent.putExtra("type", 0);
                    mContext.startActivity(intent);
                } else {
                    if (bean.code == 400) {
                        mContext.startActivity(new Intent(mContext, VipProfitDetailActivity.class));

                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });

    }
}
