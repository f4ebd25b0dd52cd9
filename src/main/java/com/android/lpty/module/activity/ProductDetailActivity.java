/*
 * Shows the detail screen for one goods item. onCreate takes either a goods id or an order number
 * from the intent, shows a loading dialog and calls requestData, which picks the matching API
 * call. On success, requestData fills the banner, attribute list, HTML detail web view,
 * recommendations, author info, flash-sale countdown and favourite icon, then reveals the root
 * layout. The loaded goods record is kept in mGoodsModel and read later by the click handlers, the
 * author lookup, the favourite toggle and the share builder. A PayErrorModel posted on the event
 * bus triggers a reload, and the isCanClick flag stops a second favourite request while one is
 * pending.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.PayErrorModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.adapter.ProductAttrAdapter;
import com.android.lpty.module.adapter.ProductRecommendAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.ProductDetailModel;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.GlideImageLoader;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.android.lpty.widget.ProductBuyCountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_product_name)
    TextView txtProductName;
    @BindView(R.id.txt_product_price)
    TextView txtProductPrice;
    @BindView(R.id.txt_product_author)
    TextView txtProductAutor;
    @BindView(R.id.iv_product_avator)
    CircleImageView ivProductAvator;
    @BindView(R.id.txt_product_desc)
    TextView txtProductDesc;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.banner_product)
    Banner bannerProduct;
    @BindView(R.id.list_product)
    RecyclerView listProduct;
    @BindView(R.id.list_product_desc)
    RecyclerView listProductDesc;
    @BindView(R.id.txt_product_times)
    TextView txtProductTime;
    @BindView(R.id.txt_product_join)
    TextView txtJoin;
    @BindView(R.id.txt_unJoin)
    TextView txtNoJoin;
    @BindView(R.id.layout_miaosha)
    View layoutMiaoSha;
    @BindView(R.id.ms_count_down)
    ProductBuyCountDownTimerView msCountDown;
    @BindView(R.id.rl_banner_pic)
    RelativeLayout rlBannerPic;

    @BindView(R.id.parent_layout)
    View layoutParent;


    ProductRecommendAdapter recommendAdapter;
    ProductAttrAdapter productAttrAdapter;

    /**
     * Goods id from the "detailID" extra; when it is null or empty the screen was opened by order
     * number, and mSignID from "orderSn" is used for the request instead.
     */
    String mIDProduct;
    String mSignID;
    /**
     * Local favourite state: it is overwritten by every successful load and flipped only after a
     * toggle request returns retCode 0; the collect icon is always redrawn from it.
     */
    boolean favorites;

    /**
     * True while no favourite request is pending; onCollect clears it, and both the success and
     * error callbacks set it back so a failed request does not lock the button.
     */
    boolean isCanClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; onPayError is delivered only between the two
        // calls.
        EventBusUtils.register(this);

        mIDProduct = getIntent().getStringExtra("detailID");
        mSignID = getIntent().getStringExtra("orderSn");

        // Dismissed by either callback of the request started on the next line.
        getLoadDialogAndShow();

        requestData(mIDProduct);

        webview.setWebViewClient(new WanWeiWebViewClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // The banner area gets a 3:4 portrait shape from the screen width, e.g. 1080 px wide gives
        // (int)(1080 * 4 / 3) = 1440 px high.
        rlBannerPic.getLayoutParams().height = (int) (UtilHelper.getWindowWidthPx(this) * 4f / 3);

        // Recommendations scroll sideways, while the attribute list below stacks vertically.
        listProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listProductDesc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayError(PayErrorModel model) {
        // Reloads the same item so that state changed by the payment (such as "sold") is redrawn;
        // when mIDProduct is empty, requestData falls back to mSignID.
        requestData(mIDProduct);
    }

    /**
     * Builds a Wechat share of the loaded goods; it reads name and thumbnail from mGoodsModel, so
     * it depends on a finished load.
     */
    private void showShare() {
        OnekeyShare shareMode = new OnekeyShare();
        shareMode.setText(mGoodsModel.getName());
        shareMode.setTitle(mGoodsModel.getName());
        shareMode.setImageUrl(mGoodsModel.getThumbPicture());
        shareMode.setPlatform("Wechat");
        String mini_app_id = "YOUR_MINI_PROGRAM_ORIGINAL_ID";//需要跳转的小程序原始ID
        // Mini-program page path carrying the intent's goods id, e.g. id "42" gives
        // "/pages/goods/detail?id=42".
        String mini_app_url = "/pages/goods/detail?id=" + mIDProduct;
        shareMode.setUrl(mini_app_url);
        shareMode.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Runs for the chosen platform at share time; only for Wechat are the params
                // rewritten to open the mini-program page at mini_app_url instead of a plain link.
                if (platform.getName().equals("Wechat") && !TextUtils.isEmpty(mini_app_url)) {
                    paramsToShare.setShareType(11);
                    paramsToShare.setWxUserName(mini_app_id);
                    paramsToShare.setWxPath(mini_app_url);//小程序页面路径
                }
            }
        });
        shareMode.show(this);
    }

    /**
     * Chooses the endpoint by testing the field mIDProduct, not the argument, and passes id or
     * mSignID accordingly; the callbacks below then build the whole screen from one response.
     */
    void requestData(String id) {
        Observable<ProductDetailModel> observableProduct;
        if (!TextUtils.isEmpty(mIDProduct)) {
            observableProduct = Api.getInstance().getProductDetail(id);
        } else {
            observableProduct = Api.getInstance().getProductDetailSign(mSignID);
        }
        HttpUtils.getInstance()
                .toSubscribecaibei(observableProduct, new SimpleSubscriber<ProductDetailModel>() {
                    @Override
                    protected void _onNext(ProductDetailModel model) {
                        getLoadDialogAndDismiss();
                        LogUtils.d("result :" + model.toString());
                        // If data is null, the only effects are the dialog dismissal and revealing
                        // the root layout, so every view keeps its layout defaults.
                        final ProductDetailModel.DataBean data = model.getData();
                        if (data != null) {
                            productAttrAdapter = new ProductAttrAdapter(R.layout.item_product_attr, data.goodsAttributes);
                            listProductDesc.setAdapter(productAttrAdapter);
                            mGoodsModel = data.getGoods();
                            // A sold item hides the join button and the days label and shows the
                            // unavailable label instead; onClick separately refuses to start an
                            // order for sold items.
                            if ("sold".equals(mGoodsModel.getState())) {
                                txtJoin.setText("被收藏增值中");
                                txtProductTime.setVisibility(View.GONE);
                                txtNoJoin.setVisibility(View.VISIBLE);
                                txtJoin.setVisibility(View.GONE);
                            }
                            // The countdown runs for endTime minus the current time in
                            // milliseconds, e.g. an endTime 60000 ms ahead gives one minute; onEnd
                            // hides the flash-sale layout again.
                            if (mGoodsModel.isActivity) {
                                layoutMiaoSha.setVisibility(mGoodsModel.isActivity ? View.VISIBLE : View.GONE);
                                msCountDown.setTime(0, mGoodsModel.endTime - System.currentTimeMillis());
                                msCountDown.setCountDownListener(new ProductBuyCountDownTimerView.CountDownListener() {
                                    @Override
                                    public void onNotStarted() {

                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onEnd() {
                                        layoutMiaoSha.setVisibility(View.GONE);
                                    }
                                });
                                msCountDown.start();
                            }
                            // Joins getDays() and getProspectiveEarnings() into one label, e.g. 30
                            // and 12.5 give "30天 预增值 ¥12.5".
                            txtProductTime.setText(mGoodsModel.getDays() + "天 预增值 ¥" + mGoodsModel.getProspectiveEarnings());
                            // The banner is set up only when a picture list exists; a tap hands
                            // the whole list plus the tapped index to ImageActivity.
                            if (data.goodsPicList != null) {
                                bannerProduct.setImageLoader(new GlideImageLoader());//设置图片加载器
                                bannerProduct.setImages(data.goodsPicList);//设置图片集合
                                bannerProduct.start();
                                bannerProduct.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        Bundle bundle = new Bundle();
                                        // The cast assumes the list object returned by the model
                                        // is Serializable at runtime.
                                        bundle.putSerializable("url", (Serializable) data.goodsPicList);
                                        bundle.putInt("position", position);
                                        goActivity(bundle, ImageActivity.class);
                                    }
                                });
                            }
                            // Scales every image in the detail HTML to the page width
                            String imageLoadScript = "<script type=\"text/javascript\">"
                                + "var imgs = document.getElementsByTagName('img');"
                                + "for(var i = 0; i<imgs.length; i++){"
                                + "imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}"
                                + "</script>";
                            // The script is appended after the HTML, so every img element is
                            // already parsed when it runs and gets width 100% with auto height.
                            String body = data.getDetail() + imageLoadScript;
                            // String.replace strips every occurrence of this fragment, not just
                            // the first.
                            body = body.replace("&amp;zoom=640w", "");
                            webview.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
                            txtTitle.setText(data.getGoods().getName());
                            final List<ProductModel> goodsList = data.productList;
                            if (goodsList != null) {
                                recommendAdapter = new ProductRecommendAdapter(ProductDetailActivity.this, R.layout.item_product_recomment, goodsList);
                                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // A tapped recommendation opens a new instance of this
                                        // activity with that goods id, stacked on top of the
                                        // current one.
                                        Intent intent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                                        intent.putExtra("detailID", goodsList.get(position).getId() + "");
                                        startActivity(intent);
                                    }
                                });
                                listProduct.setAdapter(recommendAdapter);
                            }
                            txtProductName.setText(data.getGoods().getName());
                            txtProductPrice.setText("¥" + data.getGoods().getPrice());
                            txtProductAutor.setText(data.getGoods().getAuthorName());
                            txtProductDesc.setText(data.getGoods().getAuthorIntro());
                            // Taken from the server on every load, replacing any state flipped
                            // locally by onCollect.
                            favorites = data.isFavorites();
                            ivCollect.setImageResource(data.isFavorites() ? R.drawable.icon_collect_collectd : R.drawable.icon_product_collect);
                            ImageUtils.loadImage(ProductDetailActivity.this, data.getGoods().getAuthorAvatar(), ivProductAvator);
                        }
                        // layoutParent is made visible only here, on success, even when data is
                        // null.
                        layoutParent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure, the dialog closes and the message is toasted, but the root
                        // layout is not revealed.
                        getLoadDialogAndDismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Null until the first successful load, and replaced on each reload; handlers below check it
     * before use or fall back to the intent values.
     */
    ProductDetailModel.DataBean.GoodsBean mGoodsModel;

    @OnClick({R.id.iv_product_home, R.id.iv_collect, R.id.txt_product_join, R.id.txt_author_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_product_home:
                goActivity(null, HomeActivity.class);
                break;
            case R.id.txt_product_join:
                // Ignored until the goods are loaded and while they are sold; a logged-out user is
                // sent to the login screen instead of the order screen.
                if (mGoodsModel != null && !"sold".equals(mGoodsModel.getState())) {
                    if (UserInfoManager.getInstance().isUserLogin()) {
                        Bundle bundle = new Bundle();
                        // The loaded goods id, which is also there when the screen was opened by
                        // order number.
                        bundle.putString("detailID", mGoodsModel.getId() + "");
                        goActivity(bundle, OrderSubmitActivity.class);
                    } else {
                        goActivity(null, LoginPassActivity.class);
                    }
                }
                break;
            case R.id.iv_collect:
                // Toggling a favourite needs a login; otherwise the login screen opens.
                if (UserInfoManager.getInstance().isUserLogin()) {
                    onCollect();
                } else {
                    goActivity(null, LoginPassActivity.class);
                }
                break;
            case R.id.txt_author_detail:
                requestAuthorDetail();
                break;
        }
    }

    /**
     * Looks up the loaded item's author and opens AuthorDetailActivity with name, detail text and
     * author id only when retCode is 0; other codes and errors just end silently.
     */
    private void requestAuthorDetail() {
        if (mGoodsModel == null) {
            return;
        }
        final int authorId = mGoodsModel.getAuthorId();
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getAuthorDetail(authorId), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel model) {
                // Resets the flag shared with onCollect, so an author lookup finishing also
                // unblocks the favourite button.
                isCanClick = true;
                if (model.retCode == 0) {
                    Intent intent = new Intent(ProductDetailActivity.this, AuthorDetailActivity.class);
                    intent.putExtra("title", model.data.name);
                    intent.putExtra("url", model.data.detail);
                    intent.putExtra("detailID", authorId);
                    intent.putExtra("from", "detail");
                    startActivity(intent);
                }


            }

            @Override
            protected void _onError(String message) {
                isCanClick = true;
            }
        });
    }

    /**
     * Sends one favourite toggle at a time, guarded by isCanClick, and flips the icon only when
     * the server accepts it.
     */
    private void onCollect() {
        if (!isCanClick) {
            return;
        }
        isCanClick = false;
        String categoryId = "";
        if (mGoodsModel != null) {
            categoryId = mGoodsModel.getCategoryId() + "";
        }
        // Before the goods have loaded, it sends the intent id and an empty category id.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onCollectProduct(mGoodsModel != null ? mGoodsModel.getId() + "" : mIDProduct, categoryId), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel model) {
                isCanClick = true;
                if (model.retCode == 0) {
                    // Inverts the local state rather than reading it back from the server; a
                    // nonzero retCode leaves both state and icon unchanged.
                    favorites = !favorites;
                    ivCollect.setImageResource(favorites ? R.drawable.icon_collect_collectd : R.drawable.icon_product_collect);
                }


            }

            @Override
            protected void _onError(String message) {
                isCanClick = true;
            }
        });
    }

    /**
     * Keeps link navigation inside this web view: each URL is loaded here and true is returned so
     * no other app handles it.
     */
    private class WanWeiWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
