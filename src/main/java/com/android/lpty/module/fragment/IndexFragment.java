/*
 * Builds the home screen: a pull-to-refresh frame around a collapsing app bar and a paged article
 * list, plus a horizontal match list, an ad banner, a two-page tabbed pager and a one-off coupon
 * dialog. onCreateView binds the views, wires the adapters and listeners, and then fires four
 * network requests whose callbacks fill those views. Pull-to-refresh, load-more and type selection
 * all call requestProductData. They differ only in how they set the shared mCurPager and
 * productType fields first. The response handler reads mCurPager again to decide whether to
 * replace the list or append to it. The app bar's last offset is stored in verticalOffset, and
 * pull-to-refresh is only allowed while that offset is zero.
 */
package com.android.lpty.module.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.config.MyConfig;
import com.android.lpty.model.AdResultModel;
import com.android.lpty.model.BannerAdModel;
import com.android.lpty.model.EventIndex;
import com.android.lpty.model.ProductModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.activity.BaseListActivity;
import com.android.lpty.module.activity.CouponActivity;
import com.android.lpty.module.activity.ExpertDetailActivity;
import com.android.lpty.module.activity.GuanzhuMemberActivity;
import com.android.lpty.module.activity.MatchDetailActivity;
import com.android.lpty.module.activity.MsgDetailActivity;
import com.android.lpty.module.activity.RedPaperActivity;
import com.android.lpty.module.activity.VipActivity;
import com.android.lpty.module.adapter.CouponIndexAdapter;
import com.android.lpty.module.adapter.GameResultModel;
import com.android.lpty.module.adapter.IndexGameAdapter;
import com.android.lpty.module.adapter.IndexProductAdapter;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.MeachBean;
import com.android.lpty.module.model.ProductResultModel;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.DialogHelper;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.GlideImageLoader;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.OneLoginUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.IndexSelectLayout;
import com.android.lpty.widget.ProductTitleView;
import com.android.lpty.widget.SimpleLoadViewMore;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the header views, as the item listener for the article
 * adapter, and as the listener for the type selector; the RecyPtrHandler methods are also
 * implemented here.
 */
public class IndexFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, PulltoRefreshRecyclerView.RecyPtrHandler, IndexSelectLayout.OnItemClickListener {


    /**
     * ButterKnife fields are only valid between the bind in onCreateView and the unbind in
     * onDestroyView.
     */
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;

    /**
     * Rounded corners and a shadow are applied to this layout in onCreateView.
     */
    @BindView(R.id.rl_guanzhu_expert)
    QMUIRelativeLayout rlExpertBanner;


    @BindView(R.id.ll_free_article)
    LinearLayout llFree;

    @BindView(R.id.list_product)
    RecyclerView listProduct;
    /**
     * Its vertical offset is mirrored into verticalOffset, and eventGoTop collapses it.
     */
    @BindView(R.id.index_appbar)
    AppBarLayout indexAppbar;
    @BindView(R.id.parent)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.index_select)
    IndexSelectLayout indexSelect;
    /**
     * Network callbacks check this for null before calling refreshComplete, because a response can
     * arrive after onDestroyView has unbound the views.
     */
    @BindView(R.id.ptr_frame)
    PtrFrameLayout ptrlayout;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    IndexProductAdapter productAdapter;

    //game
    RecyclerView mListGame;
    //ad
    Banner mBannerAd;

    /**
     * Starts with no data; requestGameData fills it through setNewData.
     */
    IndexGameAdapter mIndexGameAdapter;

    /**
     * The empty list handed to productAdapter when the adapter is built; later pages go through
     * the adapter's setNewData and addData calls.
     */
    List<ProductModel> mDataProduct;

    /**
     * Its length sets the page count of both the ViewPager adapter and the tab navigator, and each
     * index supplies that page's title. Adding an entry adds one GameFragment page, whose
     * "position" argument is the new index.
     */
    String tab[] = {"足球专家", "篮球专家"};

    /**
     * Assigned with findViewById in onCreateView, which must happen before initGameNav runs,
     * because initGameNav attaches the navigator to it.
     */
    MagicIndicator mTabGameName;

    ViewPager mPageGame;

    /**
     * Shows the free_total count from the banner response.
     */
    TextView txtFreeArticles;


    /**
     * The 1-based page of articles to request. When a response arrives, a value of 1 means replace
     * the list and finish the refresh; any other value means append. The value is read when the
     * response arrives, not when the request is sent.
     */
    public int mCurPager = 1;

    /**
     * Sent as the third argument of getHotArticleList. It starts at 1 and is replaced by the type
     * selector's callback.
     */
    int productType = 1;

    /**
     * The last offset reported by the app bar: 0 when fully expanded, negative while collapsing.
     * checkCanDoRefresh requires it to be 0.
     */
    int verticalOffset;

    /**
     * The order matters here. The views are bound before any field is used. The pager and
     * navigator are found before initGameNav. The requests go out last, because their callbacks
     * write into adapters that must already exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_index, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy.
        EventBusUtils.register(this);
        mDataProduct = new ArrayList<>();

        // shdow is 1dp in pixels, so the corner radius is 20dp and the shadow elevation is 6dp.
        // For example, at density 3, shdow is 3, the radius is 60px and the elevation is 18px.
        int shdow = DensityUtils.dp2px(getActivity(), 1);
        rlExpertBanner.setRadiusAndShadow(20 * shdow, 6 * shdow, 0.6f);
        // The header takes its spinner colours from the google_colors array and gets 15dp top and
        // 10dp bottom padding. It is added as a UI handler so it animates with the pull.
        final MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtils.dp2px(getContext(), 15), 0, DensityUtils.dp2px(getContext(), 10));
        ptrlayout.setHeaderView(header);
        // Horizontal swipes, such as those in the match list or the tab pager, are not treated as
        // a pull.
        ptrlayout.disableWhenHorizontalMove(true);
        ptrlayout.addPtrUIHandler(header);
        // A pull resets the page to 1 and reloads the articles, matches and banner; the coupon
        // list is not requested again. The spinner stops when the product response or error calls
        // refreshComplete.
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mCurPager = 1;
                requestProductData();
                requestGameData();
                requestBannerData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Both conditions are required: the app bar must be fully expanded, and the
                // content must be at its top by the library's default check.
                return verticalOffset == 0
                        && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        // pull to refresh is only allowed while the app bar is fully expanded
        indexAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Stored for checkCanDoRefresh, which runs on each pull attempt.
                verticalOffset = i;
                Log.d("scrollY", "onOffsetChanged: " + i);
            }
        });


        view.findViewById(R.id.ll_free_article).setOnClickListener(this);
        view.findViewById(R.id.iv_msg).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        llFree.setOnClickListener(this);

        mTabGameName = view.findViewById(R.id.tab_game_name);
        mPageGame = view.findViewById(R.id.vp_task);

        view.findViewById(R.id.ll_hot_art).setOnClickListener(this);
        view.findViewById(R.id.ll_low_article).setOnClickListener(this);

        // Depends on mTabGameName and mPageGame being assigned just above.
        initGameNav();
        txtFreeArticles = view.findViewById(R.id.txt_free_article);
        mBannerAd = view.findViewById(R.id.banner_ad);
        mListGame = view.findViewById(R.id.list_game);
        view.findViewById(R.id.txt_guanzhu_expert).setOnClickListener(this);

        //初始化游戏竞赛适配器
        mListGame.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mIndexGameAdapter = new IndexGameAdapter(0, null);
        mListGame.setAdapter(mIndexGameAdapter);
        // Opens the match detail screen. The match_id is turned into a String by concatenation and
        // passed as the "detailID" extra.
        mIndexGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                intent.putExtra("detailID", "" + mIndexGameAdapter.getData().get(position).match_id);
                getActivity().startActivity(intent);
            }
        });
        // setHeaderAndEmpty(true) lets the adapter show its header together with the empty view.
        listProduct.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        productAdapter = new IndexProductAdapter(getActivity(), R.layout.item_index_product, mDataProduct);
        productAdapter.setOnItemClickListener(this);
        productAdapter.setHeaderAndEmpty(true);
        listProduct.setAdapter(productAdapter);
        productAdapter.setEnableLoadMore(true);
        productAdapter.setUpFetchEnable(true);
        // Keeps load-more from firing when the first page does not fill the screen.
        productAdapter.disableLoadMoreIfNotFullPage(listProduct);
        // Load-more increments the page before requesting. Because mCurPager is then greater than
        // 1, the response is appended rather than replacing the list.
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载数据；
                mCurPager++;
                requestProductData();
                LogUtils.d("refresh curPager :" + mCurPager);
            }
        }, listProduct);
        SimpleLoadViewMore moreView = new SimpleLoadViewMore();
        productAdapter.setLoadMoreView(moreView);
        indexSelect.setOnItemClickListener(this);
        //请求数据
        requestProductData();
        requestGameData();
        requestBannerData();
        requestCouponList();
        return view;
    }


    /**
     * Runs on the main thread when an EventIndex is posted. Collapsing the app bar makes
     * verticalOffset nonzero, so pull-to-refresh is blocked until the bar is expanded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGoTop(EventIndex index) {
        indexAppbar.setExpanded(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Sets up the match tabs. A FragmentPagerAdapter on the child fragment manager supplies one
     * GameFragment per entry in tab. A CommonNavigator draws the titles and the indicator line.
     * ViewPagerHelper.bind keeps the indicator in sync with pager scrolling, and tapping a title
     * calls setCurrentItem for its index.
     */
    private void initGameNav() {
        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Each page gets a new GameFragment whose "position" argument equals its index, so
                // the fragment can tell which tab it belongs to.
                Fragment fragment = new GameFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return tab.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tab[position];
            }
        };
        mPageGame.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their natural width instead of splitting the width
        // evenly; 25dp of right padding follows the last title.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setRightPadding(DensityUtils.dip2px(getActivity(), 25));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ProductTitleView simplePagerTitleView = new ProductTitleView(context);
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black));
                simplePagerTitleView.setText(tab[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPageGame.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws an indicator line with a fixed 18dp width and an 8dp corner
                // radius, instead of matching the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(getActivity(), 18));
                linePagerIndicator.setRoundRadius(DensityUtils.dp2px(getActivity(), 8));
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.c_m));
                return linePagerIndicator;
            }
        });
        mTabGameName.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTabGameName, mPageGame);
    }

    /**
     * Fetches the coupons for the user token. The dialog is shown only when the call succeeds and
     * the list is not empty; errors are ignored.
     */
    void requestCouponList() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getUnReciverCouponList(UserInfoManager.getUserToken())
                , new SimpleSubscriber<RedPaperResultModel>() {
                    @Override
                    protected void _onNext(RedPaperResultModel model) {
                        if (model.isSucc()) {
                            if (model.data.size() > 0) {
                                onCoupon(model.data);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String e) {

                    }
                });
    }

    /**
     * Inflates the coupon layout, lists the coupons in it and shows it as a dialog. Tapping iv1
     * claims every coupon in the list at once through onGetCoupon.
     */
    public void onCoupon(final List<RedPaperBean> data) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.layout_index_coupon, null);
        RecyclerView listReturn = mView.findViewById(R.id.list_coupon);
        listReturn.setLayoutManager(new LinearLayoutManager(getActivity()));

        CouponIndexAdapter adapter = new CouponIndexAdapter(0, data);
        listReturn.setAdapter(adapter);
        final Dialog commonCustomDialog = DialogHelper.getCommonDialog(getActivity(), mView);
        mView.findViewById(R.id.iv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetCoupon(data, commonCustomDialog);
            }
        });
        commonCustomDialog.show();
    }


    /**
     * Joins the coupon ids with commas; for example, ids 3, 7 and 9 become "3,7,9". A null list
     * produces an empty string, which is still sent. The dialog is dismissed and the server
     * message is shown only on success; otherwise the dialog stays open.
     */
    private void onGetCoupon(List<RedPaperBean> list, final Dialog commonCustomDialog) {
        StringBuilder ids = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ids.append(list.get(i).id);
                if (i < list.size() - 1) {
                    ids.append(',');
                }
            }
        }
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onGetCoupons(UserInfoManager.getUserToken(), ids.toString()), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean model) {
                if (model.isSucc()) {
                    commonCustomDialog.dismiss();
                    ToastUtils.show(model.msg);
                }
            }

            @Override
            protected void _onError(String e) {

            }
        });
    }


    /**
     * Sets the free-article count, loads the banner images and maps taps back to targets. Failures
     * are ignored, so the previous banner and count remain.
     */
    void requestBannerData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getIndexBanner(10)
                , new SimpleSubscriber<AdResultModel>() {
                    @Override
                    protected void _onNext(AdResultModel model) {
                        if (model.isSucc()) {
                            txtFreeArticles.setText(model.free_total + "个免费文章");
                            LogUtils.d("result :" + model.toString());
                            final List<BannerAdModel> data = model.data;
                            List<String> list = new ArrayList<>();
                            // The image list is built in the same order as data, so a tapped
                            // position indexes directly back into data.
                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i).image);
                            }
                            mBannerAd.setImageLoader(new GlideImageLoader());
                            //banner 广告轮播

                            mBannerAd.setImages(list);
                            mBannerAd.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // The tap is dispatched on app_type. For "goods",
                                    // "expert_detail", "match_article" and "message", type_id is
                                    // passed as "detailID" to a detail screen. The list types open
                                    // BaseListActivity with a title and a MyConfig type.
                                    // "recharge_list", "red" and "ticket" open their screens
                                    // without extras. Any other value opens h5_url in the web
                                    // view, or does nothing if h5_url is empty.
                                    String app_type = data.get(position).app_type;
                                    String type_id = data.get(position).type_id;
                                    String h5_url = data.get(position).h5_url;
                                    Bundle bundle = new Bundle();
                                    if ("goods".equals(app_type)) {
                                        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                                        bundle.putString("detailID", type_id);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else if ("expert_detail".equals(app_type)) {
                                        Intent intent = new Intent(getActivity(), ExpertDetailActivity.class);
                                        bundle.putString("detailID", type_id);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else if ("match_article".equals(app_type)) {
                                        Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                                        bundle.putString("detailID", type_id);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else if ("free_article_list".equals(app_type)) {
                                        Intent intent = new Intent(getActivity(), BaseListActivity.class);
                                        intent.putExtra("title", "免费文章");
                                        intent.putExtra("type", MyConfig.FRAGEMNT_FREEART);
                                        startActivity(intent);
                                    } else if ("free_discount_list".equals(app_type)) {
                                        Intent intent = new Intent(getActivity(), BaseListActivity.class);
                                        intent.putExtra("title", "低价专区");
                                        intent.putExtra("type", MyConfig.FRAGEMNT_ART_LOW);
                                        startActivity(intent);
                                    } else if ("history_red".equals(app_type)) {
                                        Intent intent = new Intent(getActivity(), BaseListActivity.class);
                                        intent.putExtra("title", "昨日红单");
                                        intent.putExtra("type", MyConfig.FRAGEMNT_HOTART);
                                        startActivity(intent);
                                    } else if ("recharge_list".equals(app_type)) {
                                        Intent intent = new Intent(getActivity(), VipActivity.class);
                                        startActivity(intent);
                                    } else if ("red".equals(app_type)) {
                                        Intent intent = new Intent(getActivity(), RedPaperActivity.class);
                                        startActivity(intent);
                                    } else if ("ticket".equals(app_type)) {
                                        Intent intent = new Intent(getActivity(), CouponActivity.class);
                                        startActivity(intent);
                                    }else if("message".equals(app_type)){
                                        Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                                        bundle.putString("detailID", type_id);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }else {
                                        if (!TextUtils.isEmpty(h5_url)) {
                                            Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
                                            intent.putExtra("url", h5_url);
                                            intent.putExtra("from", "detail");
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                            // Called after the loader, images and listener are set, so the banner
                            // starts with its full configuration.
                            mBannerAd.start();
                        }
                    }

                    @Override
                    protected void _onError(String e) {

                    }
                });
    }


    /**
     * Replaces the match list only when data is non-null; on a null list or an error, the previous
     * list stays.
     */
    void requestGameData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getRecomGameList(5)
                , new SimpleSubscriber<GameResultModel>() {
                    @Override
                    protected void _onNext(GameResultModel model) {
                        LogUtils.d("result :" + model.toString());
                        List<MeachBean> data = model.data;
                        if (data != null) {
                            mIndexGameAdapter.setNewData(data);
                        }
                    }

                    @Override
                    protected void _onError(String e) {

                    }
                });
    }

    /**
     * Requests page mCurPager of up to 10 articles of productType. On page 1 the list is replaced,
     * the refresh is finished and the match list scrolls back to its start; on later pages the
     * items are appended. The threshold below uses the same 10 as the request. For example, if
     * page 2 returns 4 items, they are appended and the load-more footer moves to its end state.
     * If it returns exactly 10, load-more stays active for page 3.
     */
    void requestProductData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getHotArticleList(mCurPager, 10, productType)
                , new SimpleSubscriber<ProductResultModel>() {
                    @Override
                    protected void _onNext(ProductResultModel model) {
                        // Returns before any adapter or refresh-state call.
                        if (model == null || model.data == null) {
                            return;
                        }
                        if (mCurPager == 1) {
                            productAdapter.setNewData(model.data);
                            if (ptrlayout != null) {
                                ptrlayout.refreshComplete();
                            }
                            ((LinearLayoutManager) mListGame.getLayoutManager()).scrollToPosition(0);
                        } else {
                            productAdapter.addData(model.data);
                        }
                        // This call always runs, so the footer leaves its loading state before
                        // loadMoreEnd possibly ends it.
                        productAdapter.loadMoreComplete();
                        if (model.data.size() < 10) {
                            productAdapter.loadMoreEnd();
                        }
                    }

                    // On an error, the pull spinner stops, the load-more footer moves to its end
                    // state, and the error text is shown as a toast.
                    @Override
                    protected void _onError(String e) {
                        if (ptrlayout != null) {
                            ptrlayout.refreshComplete();
                        }
                        productAdapter.loadMoreEnd();
                        ToastUtils.show(e);
                    }
                });
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Most entries first check whether the user is logged in and start the login flow if not.
     * ll_hot_art opens its list without that check, and iv_close only hides the message bar.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the message bar only for the life of this view; it returns on the next
            // onCreateView.
            case R.id.iv_close:
                rlMsg.setVisibility(View.GONE);
                break;
            case R.id.iv_msg:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), BaseListActivity.class);
                    intent.putExtra("title", "消息列表");
                    intent.putExtra("type", MyConfig.FRAGEMNT_MESSAGE);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_free_article:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), BaseListActivity.class);
                    intent.putExtra("title", "免费文章");
                    intent.putExtra("type", MyConfig.FRAGEMNT_FREEART);
                    getActivity().startActivity(intent);
                }

                break;
            case R.id.ll_hot_art:
                Intent hotArtIntent = new Intent(getActivity(), BaseListActivity.class);
                hotArtIntent.putExtra("title", "昨日红单");
                hotArtIntent.putExtra("type", MyConfig.FRAGEMNT_HOTART);
                getActivity().startActivity(hotArtIntent);
                break;
            case R.id.ll_low_article:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), BaseListActivity.class);
                    intent.putExtra("title", "特惠专区");
                    intent.putExtra("type", MyConfig.FRAGEMNT_ART_LOW);
                    getActivity().startActivity(intent);
                }

                break;
            case R.id.txt_guanzhu_expert:
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    OneLoginUtils.onLogin(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), GuanzhuMemberActivity.class);
                    getActivity().startActivity(intent);
                }

                break;

        }
    }

    /**
     * The article id at the tapped position of the adapter's current data is passed as "detailID".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtra("detailID", productAdapter.getData().get(position).id);
        startActivity(intent);
    }

    /**
     * Reloads the same three sources as a pull, but leaves mCurPager unchanged. The product
     * response is therefore appended unless the page is already 1.
     */
    @Override
    public void onRefresh() {
        requestProductData();
        requestGameData();
        requestBannerData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * A new type resets the page to 1, so the response replaces the list instead of appending to
     * it.
     */
    @Override
    public void onItemClick(int productType) {
        this.productType = productType;
        mCurPager = 1;
        requestProductData();
    }
}
