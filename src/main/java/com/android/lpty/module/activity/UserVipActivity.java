/*
 * Shows the VIP purchase screen: a pager of three membership cards (monthly, quarterly, yearly)
 * linked to a tab indicator, with labels below that change with the selected card. On resume it
 * fetches the purchase-success flag, the monthly VIP status and the user profile. The profile
 * response rebuilds the cards so the user's current plan shows its expiry and a renew label.
 * Buying goes from a PayDialog callback into onPayPaimai, which asks the server for an order and
 * hands it to Alipay (type 1) or WeChat Pay. A PaySuccModel event on the EventBus resets vipStatus
 * and repeats all three fetches, and wherever the pager position is read it is reduced with % 3 to
 * a card index.
 */
package com.android.lpty.module.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.config.MyApp;
import com.android.lpty.model.PayModel;
import com.android.lpty.model.PayOrderModel;
import com.android.lpty.model.PaySuccModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.adapter.UserVipAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.VipStatusModel;
import com.android.lpty.utils.AliPayHelper;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.DialogHelper;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.PayDialog;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.AutoScrollViewPager2;
import com.android.lpty.widget.FindTextSizeChangTitleView;
import com.android.lpty.widget.VipItemDialog;
import com.android.lpty.widget.ZoomOutPageTransformer;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.basepaylibrary.PayResource;
import top.limuyang2.wechatpaylibrary.FastWxPay;
import top.limuyang2.wechatpaylibrary.WxPayObserver;

/**
 * Holds two request-fed fields, memberType and vipStatus, which are passed unchanged into every
 * VipItemDialog it opens.
 */
public class UserVipActivity extends BaseActivity {

    @BindView(R.id.indicator_paimai)
    MagicIndicator indicatorPaimai;
    @BindView(R.id.page_paimai)
    AutoScrollViewPager2 pagePaimai;


    /**
     * Tab titles for the indicator; the array length is the navigator's tab count, and the order
     * must match card indices 0, 1 and 2 as built in initTab.
     */
    String[] tab = {"月卡", "季卡", "年卡"};
    @BindView(R.id.txt_discount)
    TextView txtDiscount;
    @BindView(R.id.txt_updata_discount)
    TextView txtVipDiscount;
    @BindView(R.id.txt_kefu_title)
    TextView txtKefuTitle;
    @BindView(R.id.txt_kefu_type)
    TextView txtKefuType;
    /**
     * Member plan from the last successful profile response, compared 1-based against the cards,
     * so 1 means card index 0; it stays 0 until that response arrives.
     */
    int memberType;
    @BindView(R.id.btn_pay_dialog)
    TextView txtPayBtn;
    /**
     * Status from the monthly VIP request, written only when the response reports success;
     * onPaySucc resets it to 0 before refetching.
     */
    int vipStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw under a translucent status bar.
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_user_vip);
        // Paired with the unregister in onDestroy: without this call onPaySucc never receives
        // payment events, and without the unregister the bus would keep a reference to the
        // destroyed activity.
        EventBusUtils.register(this);
        ButterKnife.bind(this);
        // Only the status and month fetches start here; the cards and indicator are built when
        // onRequestUSerData, started in onResume, returns profile data, so the pager has no
        // adapter until then.
        onGetVipStatus();
        // Unclipped children plus a 15 dp page margin keep neighbouring cards visible beside the
        // current one while the transformer scales them.
        pagePaimai.setClipChildren(false);
        pagePaimai.setCycle(true);
        pagePaimai.setPageTransformer(true, new ZoomOutPageTransformer());
        pagePaimai.setPageMargin(DensityUtils.dp2px(this, 15));
        // Updates the price button and benefit labels under the pager whenever a card becomes
        // selected.
        pagePaimai.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reduces the raw pager index to a card index; for example position 4 gives 1, the
                // quarterly card priced 796 with 8折.
                int sposition = position % 3;
                if (sposition == 0) {
                    txtPayBtn.setText("月卡¥268/月  立即开通");
                    txtVipDiscount.setText("9折");
                    txtDiscount.setText("全场方案9折");
                    txtKefuType.setText("专属客服答疑");
                    txtKefuTitle.setText("1V1客服");
                } else if (sposition == 1) {
                    txtPayBtn.setText("季卡¥796/季  立即开通");
                    txtVipDiscount.setText("8折");
                    txtDiscount.setText("全场方案8折");
                    txtKefuType.setText("美女客服答疑");
                    // Builds "1V1" followed by 美女客服 in red; the span range 0 to 4 covers all four
                    // characters of that second string.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("1V1");
                    SpannableString str = new SpannableString("美女客服");
                    //设置字体颜色
                    str.setSpan(new ForegroundColorSpan(Color.parseColor("#E13432")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(str);
                    txtKefuTitle.setText(spannableStringBuilder);
                    txtKefuTitle.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // The yearly card reuses the quarterly card's highlighted service title; only
                    // price and discount differ.
                    txtPayBtn.setText("年卡¥2298/年  立即开通");
                    txtVipDiscount.setText("7折");
                    txtDiscount.setText("全场方案7折");
                    txtKefuType.setText("美女客服答疑");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("1V1");
                    SpannableString str = new SpannableString("美女客服");
                    //设置字体颜色
                    str.setSpan(new ForegroundColorSpan(Color.parseColor("#E13432")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(str);
                    txtKefuTitle.setText(spannableStringBuilder);
                    txtKefuTitle.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // vipStatus from this request is passed to every VipItemDialog opened from the benefit
        // rows.
        onGetVipMonth();
    }

    /**
     * Inflates one view per card, fills it with the prices, colours and discount text for its
     * index, installs the views in a new adapter, then rebuilds the tab navigator and hooks it to
     * the pager. It runs on every successful profile response, so the cards follow the latest
     * member_type and member_time.
     */
    private void initTab(UserMode userMode) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_user_vip, null);
            QMUIFrameLayout frameLayout = view.findViewById(R.id.fra_vip);
            TextView textView = view.findViewById(R.id.t1);
            TextView txt2 = view.findViewById(R.id.t2);
            TextView txt3 = view.findViewById(R.id.t3);
            TextView txtPay = view.findViewById(R.id.txt_pay_price);
            TextView txtVipTime = view.findViewById(R.id.txt_vip_day);
            // Cards match member_type 1-based: with member_type 3 only card index 2, the yearly
            // card, shows the expiry line and the renew label. The expiry text is set on all three
            // cards but stays hidden on the others.
            txtVipTime.setVisibility(userMode.member_type == (i + 1) ? View.VISIBLE : View.GONE);
            txtVipTime.setText(userMode.member_time + "到期");
            txtPay.setText(userMode.member_type == (i + 1) ? "立即续费" : "立即开通");
            view.findViewById(R.id.txt_pay_price).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Takes the plan from the pager's current card, not from the loop index i,
                    // before passing it to PayDialog and onPayPaimai.
                    final int position = pagePaimai.getCurrentItem() % 3;
                    new PayDialog(position, UserVipActivity.this)
                            .setOnPayCallBack(new PayDialog.OnPayCallBack() {
                                @Override
                                public void payStatus(int type) {
                                    onPayPaimai(position, type);
                                }
                            });
                }
            });
            // One dp in pixels on this device; the card frame gets 10 dp corners and a 1 dp shadow
            // at 0.4 alpha.
            int pw = DensityUtils.dp2px(MyApp.getApplication(), 1);
            frameLayout.setRadiusAndShadow(10 * pw, 1 * pw, .4f);
            ImageView imageView = view.findViewById(R.id.iv_vip_bg);
            TextView textTip = view.findViewById(R.id.txt_vip_tip);
            TextView textTip1 = view.findViewById(R.id.txt_vip_tip1);
            TextView txtPrice = view.findViewById(R.id.txt_price);
            TextView txtPriceOld = view.findViewById(R.id.txt_price_old);
            TextView txtUnit = view.findViewById(R.id.txt_unit_price);
            // Strike-through marks the old price shown on the quarterly and yearly cards; the
            // monthly card hides it.
            txtPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Benefit line for txt2: a fixed prefix, then the discount in bold at 1.4 times size,
            // then a fixed suffix.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("会员方案立享");
            String discount = "";
            // Quarterly card: white text on bg_vip2, old price ¥995 against 796, tip1 shown and
            // tip hidden.
            if (i == 1) {
                textView.setTextColor(Color.WHITE);
                txt2.setTextColor(Color.WHITE);
                txt3.setTextColor(Color.WHITE);
                txtVipTime.setTextColor(Color.WHITE);
                txtUnit.setTextColor(Color.WHITE);
                txtPrice.setTextColor(Color.WHITE);
                txtPriceOld.setTextColor(Color.WHITE);
                textTip.setVisibility(View.GONE);
                textTip1.setVisibility(View.VISIBLE);
                txtPriceOld.setVisibility(View.VISIBLE);
                textView.setText("VIP季卡");
                txtPriceOld.setText("¥995");
                txt3.setText("低至8.8元/天");
                discount = "8折";
                txtPrice.setText("796");
                imageView.setImageResource(R.drawable.bg_vip2);
            } else if (i == 2) {
                textView.setTextColor(Color.parseColor("#DDC18A"));
                txt2.setTextColor(Color.parseColor("#DDC18A"));
                txt3.setTextColor(Color.parseColor("#DDC18A"));
                txtVipTime.setTextColor(Color.parseColor("#DDC18A"));
                txtPrice.setTextColor(Color.parseColor("#DDC18A"));
                txtPriceOld.setTextColor(Color.parseColor("#DDC18A"));
                txtUnit.setTextColor(Color.parseColor("#DDC18A"));
                txtPrice.setText("2298");
                txtPriceOld.setVisibility(View.VISIBLE);
                textTip.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.bg_vip3);
                textView.setText("VIP年卡");
                discount = "7折";
                txt3.setText("立省 985元");
                txtPriceOld.setText("¥3283");
            } else if (i == 0) {
                txtPriceOld.setVisibility(View.GONE);
                textTip.setVisibility(View.GONE);
                textView.setTextColor(Color.parseColor("#82500b"));
                txt2.setTextColor(Color.parseColor("#82500b"));
                txt3.setTextColor(Color.parseColor("#82500b"));
                txtVipTime.setTextColor(Color.parseColor("#82500b"));
                imageView.setImageResource(R.drawable.bg_vip1);
                textView.setText("VIP月卡");
                discount = "9折";
                txt3.setText("低至26元/天");
                txtPrice.setText("268");
            }
            SpannableString spannableString = new SpannableString(discount);
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            // Both spans end at index 2, so discount must be at least two characters or setSpan
            // throws; each of the three branches sets a two-character value such as 9折, covering
            // the whole string.
            spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.4f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(spannableString);
            stringBuilder.append("优惠");
            txt2.setText(stringBuilder);
            views.add(view);
        }
        // The adapter holds exactly three views. Any change to the count must also change the % 3
        // used throughout this class. A rebuild keeps the card in view.
        int current = pagePaimai.getCurrentItem() % 3;
        pagePaimai.setAdapter(new UserVipAdapter(views));
        pagePaimai.setCurrentItem(current);


        // Adjust mode spreads the three titles evenly across the indicator's width.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                FindTextSizeChangTitleView colorTransitionPagerTitleView = new FindTextSizeChangTitleView(context);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorVip));
                colorTransitionPagerTitleView.setText(tab[i]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the pager to raw index i, the card whose title was tapped.
                        pagePaimai.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(UserVipActivity.this, 12));
                indicator.setRoundRadius(DensityUtils.dp2px(UserVipActivity.this, 8));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(),
                        R.color.colorVip));
                return indicator;
            }
        });
        indicatorPaimai.setNavigator(commonNavigator);
        pagePaimai.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Positions are reduced % 3 so the three-tab indicator tracks the card index
                // rather than the raw pager index.
                indicatorPaimai.onPageScrolled(i % 3, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                indicatorPaimai.onPageSelected(i % 3);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // The scroll state is a state constant, not a position, so it passes through
                // unreduced.
                indicatorPaimai.onPageScrollStateChanged(i);
            }
        });


    }

    /**
     * Fetches the monthly VIP status with the stored token; errors are ignored, and a failed
     * response leaves vipStatus at its previous value.
     */
    private void onGetVipMonth() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getVipMonthStatus(UserInfoManager.getUserToken()), new SimpleSubscriber<VipStatusModel>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(VipStatusModel vipStatusModel) {
                if (vipStatusModel.isSucc()) {
                    vipStatus = vipStatusModel.data.status;
                }
            }
        });
    }

    /**
     * Fetches the profile; on retCode 0 it caches the data, records member_type and rebuilds the
     * cards. Other codes and errors leave the screen as it is.
     */
    private void onRequestUSerData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getUseInfoZw(UserInfoManager.getUserToken()), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(UserInfoModel userInfoModel) {
                if (userInfoModel.retCode == 0) {
                    UserMode dataBean = userInfoModel.data;
                    // Stores the profile under USER_CACHE in Hawk so code reading that key sees
                    // the refreshed membership.
                    Hawk.put(UserInfoManager.USER_CACHE, dataBean);
                    memberType = dataBean.member_type;
                    initTab(dataBean);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread. vipStatus is reset to 0 first so that, if the month request
     * then fails, dialogs do not keep the pre-payment status; the same three requests as in
     * onResume follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucc(PaySuccModel paySuccModel) {
        vipStatus = 0;
        onGetVipStatus();
        onGetVipMonth();
        onRequestUSerData();
    }

    private void onGetVipStatus() {
        onGetVipStatus(false);
    }

    /**
     * Asks the server whether a purchase has succeeded; a success response opens the success
     * dialog, while failure or error shows nothing. It is called from onCreate, onResume and
     * onPaySucc.
     */
    private void onGetVipStatus(final boolean show) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getVipGetStatus(UserInfoManager.getUserToken()), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.isSucc()) {
                    onBuyVipSucc();
                }
            }
        });
    }

    /**
     * Builds the purchase-success dialog from layout_buyvip_succ: the close icon only dismisses
     * it, and the other button dismisses it and opens VipProfitActivity with type 1 in the bundle.
     */
    public void onBuyVipSucc() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.layout_buyvip_succ, null);
        final Dialog dialog = DialogHelper.getCommonDialog(this, view);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                goActivity(bundle, VipProfitActivity.class);
            }
        });
        dialog.show();
    }

    /**
     * One handler for the six benefit rows, the detail link and the bottom pay button; all of them
     * work on the card currently shown in the pager.
     */
    @OnClick({R.id.rl_1,
            R.id.rl_2,
            R.id.rl_3,
            R.id.rl_4,
            R.id.rl_5,
            R.id.rl_6,
            R.id.txt_vip_detail,
            R.id.btn_pay_dialog,

    })
    public void onClick(View view) {
        // Card index from the raw position, e.g. position 5 gives 2, the yearly card.
        final int position = pagePaimai.getCurrentItem() % 3;
        switch (view.getId()) {
            case R.id.rl_1:
                new VipItemDialog(memberType, vipStatus, this, position);
                break;
            case R.id.rl_2:
                // Rows 2 to 6 pass 1 to 5 as an extra argument after the activity; row 1 and the
                // detail link use the constructor without it.
                new VipItemDialog(memberType, vipStatus, this, 1, position);
                break;
            case R.id.rl_3:
                new VipItemDialog(memberType, vipStatus, this, 2, position);
                break;
            case R.id.rl_4:
                new VipItemDialog(memberType, vipStatus, this, 3, position);
                break;
            case R.id.rl_5:
                new VipItemDialog(memberType, vipStatus, this, 4, position);
                break;
            case R.id.rl_6:
                new VipItemDialog(memberType, vipStatus, this, 5, position);
                break;

            case R.id.txt_vip_detail:
                new VipItemDialog(memberType, vipStatus, this, position);
                break;
            case R.id.btn_pay_dialog:
                // Same flow as the card's own pay button in initTab: PayDialog reports the chosen
                // payment type, which goes to onPayPaimai with this card index.
                new PayDialog(position, UserVipActivity.this)
                        .setOnPayCallBack(new PayDialog.OnPayCallBack() {
                            @Override
                            public void payStatus(int type) {
                                onPayPaimai(position, type);
                            }
                        });
                break;
        }
    }

    /**
     * Refreshes the purchase status, monthly status and profile each time the screen becomes
     * visible, including right after onCreate on first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onGetVipStatus();
        onGetVipMonth();
        onRequestUSerData();
    }

    /**
     * Turns a card index and payment type into a server order, then starts the matching payment
     * client; position is expected to be 0, 1 or 2.
     */
    public void onPayPaimai(final int position, final int type) {
        // Price by card: 0 gives 268, 1 gives 796, and any other value gives 2298.
        int price = position == 0 ?
                268 :
                position == 1 ?
                        796 :
                        2298;
        // Sends the price as a string and position + 1 as the plan, the same 1-based numbering
        // initTab compares member_type against; position 1 sends "796" and 2.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onPayVip(UserInfoManager.getUserToken(), type, price + "", position + 1), new SimpleSubscriber<PayOrderModel>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(PayOrderModel payOrderModel) {
                // A non-zero retCode shows the server's error message and starts no payment.
                if (payOrderModel.retCode != 0) {
                    ToastUtils.show(payOrderModel.errorMsg);
                    return;
                }
                // Type 1 pays through Alipay with the order's alipayInfo; any other type is
                // handled as WeChat Pay using the order's data object.
                if (1 == type) {
                    AliPayHelper aliPayHelper = new AliPayHelper();
                    aliPayHelper.pay(UserVipActivity.this, payOrderModel.data.alipayInfo, new AliPayHelper.OnPayCallBack() {
                        @Override
                        public void onCallBack() {

                        }
                    });
                } else {
                    onBuyWx(payOrderModel.data);
                }

            }
        });
    }

    /**
     * Copies the server's signed prepay fields one to one into a WeChat PayReq; the server's sign
     * must cover exactly these values, so none may be altered here.
     */
    private void onBuyWx(PayModel.PayOrderBean.PayBean bean) {
        PayReq request = new PayReq();
        request.appId = bean.appid;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        // Fixed package value that the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.noncestr;
        request.timeStamp = bean.timestamp;
        request.sign = bean.sign;
        // The observer only logs failure, cancel and change and does not update the screen, so the
        // membership refresh relies on onPaySucc and onResume.
        new FastWxPay(bean.appid, this).pay(request, new WxPayObserver() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String msg) {
                LogUtils.d("onFailed :" + msg);
            }

            @Override
            public void onCancel() {

                LogUtils.d("onCancel :");

            }

            @SuppressLint("MissingSuperCall")
            @Override
            public void onChanged(PayResource payResource) {
                LogUtils.d("onChanged :");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
