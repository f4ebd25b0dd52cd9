/*
 * Shows a two-column grid of products fetched page by page, under a header that holds a banner ad,
 * five price-range tabs and three sort tabs. The fields orderBy, orderType, minPrice and maxPrice
 * hold the current filter and sort, and requestData reads them for every request. Each header
 * control changes those fields, sets the list's page back to 0 and calls requestData. A page-0
 * answer then replaces the grid, and any later page is appended. The banner is fetched once by
 * requestAD, and a tap on it is routed by goType to a web page or to a screen chosen by its type
 * string.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.AdModel;
import com.android.lpty.model.BannerAdModel;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.module.adapter.GuanzhuPriceAdapter;
import com.android.lpty.module.adapter.IndexProductAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.HeaderSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductGuanzhuActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.list_guanzhu_product)
    PulltoRefreshRecyclerView listGuanzhuProduct;
    IndexProductAdapter productAdapter;
    /**
     * Backs productAdapter; the adapter is built on this list, so setNewData and addData change
     * what the grid shows.
     */
    List<ProductModel> list = new ArrayList<>();

    TextView txtProductAll;
    TextView txtProductPrice;
    TextView txtProductRecent;

    ImageView ivBannerAd;

    RecyclerView mListPrice;
    /**
     * Sort key sent with each request: "hot" by default, or "price" or "update_time" once a sort
     * tab is tapped in onClick.
     */
    String orderBy = "hot";
    /**
     * Both price bounds are empty while no price tab is selected, and requests then go out with
     * empty strings.
     */
    String minPrice = "";
    String maxPrice = "";
    /**
     * Sort direction; only a tap on the price tab that is already selected flips it, and no other
     * tab resets it.
     */
    String orderType = "desc";
    int pageIndex;
    /**
     * Index of the selected price tab, or -1 for none; a second tap on the same tab compares equal
     * to this and clears the filter.
     */
    int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_product_guanzhu);
        ButterKnife.bind(this);
        productAdapter = new IndexProductAdapter(this, R.layout.item_index_product, list);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_guanzhu, null);
        ivBannerAd = headerView.findViewById(R.id.iv_banner_pic);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_shouyi, null);
        // Lets the header stay visible while the empty view shows, so the filter tabs can still be
        // used when a filter returns no products.
        productAdapter.setHeaderAndEmpty(true);
        productAdapter.setEmptyView(emptyView);

        // Sizes the banner to the window width less 30dp, at a 750:150 ratio; for example a 1080
        // px window at density 3 gives 1080 - 90 = 990 px wide and 990 * 150 / 750 = 198 px tall.
        int width = DensityUtils.getWindowWidth(this) - DensityUtils.dip2px(this, 30);
        ivBannerAd.getLayoutParams().height = width * 150 / 750;

        mListPrice = headerView.findViewById(R.id.list_price);
        mListPrice.setLayoutManager(new GridLayoutManager(this, 3));
        List<String> listTabs = new ArrayList<>();
        listTabs.add("一到五万专区");
        listTabs.add("五到十万专区");
        listTabs.add("十到五十万专区");
        listTabs.add("五十到百万专区");
        listTabs.add("百万专区");
        GuanzhuPriceAdapter priceAdapter = new GuanzhuPriceAdapter(R.layout.item_guanzhu_price, listTabs);
        // A tap on a new tab sets its price range, while a tap on the selected tab clears both
        // bounds. For example, tapping position 1 sets 50000 to 99999 and selectPosition to 1, and
        // tapping it again restores "", "" and -1.
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(selectPosition == position){
                    minPrice = "";
                    maxPrice = "";
                    selectPosition = -1;
                }else{
                    if (position == 0){
                        minPrice = "10000";
                        maxPrice = "49999";
                    }else if(position == 1){
                        minPrice = "50000";
                        maxPrice = "99999";
                    }else if(position == 2){
                        minPrice = "100000";
                        maxPrice = "499999";
                    }else if(position == 3){
                        minPrice = "500000";
                        maxPrice = "999999";
                    }else if(position == 4){
                        minPrice = "1000000";
                        maxPrice = "10000000";
                    }
                    selectPosition = position;
                }
                // Passes the new selection, possibly -1, so the tab row can show which range is
                // active.
                priceAdapter.setSelectPosition(selectPosition);
                // Page 0 makes requestData's answer replace the grid rather than append filtered
                // results to the old ones.
                listGuanzhuProduct.mCurPager = 0;
                requestData();
            }
        });
        mListPrice.setAdapter(priceAdapter);

        txtProductAll = headerView.findViewById(R.id.txt_product_all);
        txtProductPrice = headerView.findViewById(R.id.txt_product_price);
        txtProductRecent = headerView.findViewById(R.id.txt_product_recent);
        // The "all" tab starts bold because orderBy starts as "hot", matching what onClick shows
        // for that tab.
        TextPaint paintTitle1 = txtProductAll.getPaint();
        paintTitle1.setFakeBoldText(true);
        txtProductAll.setOnClickListener(this);
        txtProductPrice.setOnClickListener(this);
        txtProductRecent.setOnClickListener(this);

        productAdapter.addHeaderView(headerView);
        productAdapter.setHeaderAndEmpty(true);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProductGuanzhuActivity.this, ProductDetailActivity.class);
                intent.putExtra("detailID",productAdapter.getData().get(position).getId()+"");
                startActivity(intent);
            }
        });
        listGuanzhuProduct.setAdapter(productAdapter);
        final GridLayoutManager gridLayoutManager =  new GridLayoutManager(this, 2);
        // Adapter position 0 is the header, so it takes both columns; every product takes one of
        // the two columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        listGuanzhuProduct.setLayoutManager(gridLayoutManager);
        int space = DensityUtils.dp2px(this, 10f);
        // Adds a 10dp spacing through HeaderSpaceItemDecoration.
        listGuanzhuProduct.getRecyclerView().addItemDecoration(new HeaderSpaceItemDecoration(space));
        // Load-more requests whatever page the list currently holds, and refresh first sets that
        // page to 0.
        listGuanzhuProduct.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onLoadMore() {
                requestData();
            }

            @Override
            public void onRefresh() {
                listGuanzhuProduct.mCurPager = 0;
                requestData();
            }
        });
        // Pull-to-refresh is turned off, so new pages come only from load-more and from the header
        // controls.
        listGuanzhuProduct.setEnableRefresh(false);
        // The first product page and the banner are requested independently, and either answer may
        // arrive first.
        requestData();
        requestAD();
    }

    public void requestAD(){
        // Asks for the banner of type "library". Errors are ignored, so the banner view keeps no
        // picture and no click handler.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getAdBanner("library"), new SimpleSubscriber<AdModel>() {
            @Override
            protected void _onNext(final AdModel data) {
                if(data != null && data.data != null){
                    ImageUtils.loadImage(ProductGuanzhuActivity.this, data.data.getPicture(), ivBannerAd);
                    // The click handler is set only after a banner has arrived, so it always has
                    // data.data to route.
                    ivBannerAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goType(data.data);
                        }
                    });
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * A non-empty URL opens the web view, titled with the banner's name. Otherwise app_type picks
     * the screen, and paramId goes along as "detailID" for goods, auction, liveRoom, author and
     * community. "library" reopens this screen and "auctionList" opens the article screen, both
     * with an empty bundle, and any other type does nothing.
     */
    public void goType(BannerAdModel mAdModel) {
        if (!TextUtils.isEmpty(mAdModel.getUrl())){
            Intent intent = new Intent(this, BaseWebViewActivity.class);
            intent.putExtra("title", mAdModel.getName());
            intent.putExtra("url",mAdModel.getUrl());
            startActivity(intent);
        }else {
            String type = mAdModel.app_type;
            String id = mAdModel.paramId;
            Bundle bundle = new Bundle();
            if ("goods".equals(type)){
                Intent intent = new Intent(ProductGuanzhuActivity.this, ProductDetailActivity.class);
                bundle.putString("detailID",id);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if ("library".equals(type)){
                Intent intent = new Intent(ProductGuanzhuActivity.this, ProductGuanzhuActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if ("auction".equals(type)){
                Intent intent = new Intent(ProductGuanzhuActivity.this, ArticleDetailActivity.class);
                bundle.putString("detailID",id);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if ("auctionList".equals(type)){
                Intent intent = new Intent(ProductGuanzhuActivity.this, ArticleDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if ("liveRoom".equals(type)){
                Intent intent = new Intent(ProductGuanzhuActivity.this, CangbeiLiveActivity.class);
                bundle.putString("detailID",id);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if ("author".equals(type)){
                Intent intent = new Intent(ProductGuanzhuActivity.this, AuthorDetailActivity.class);
                bundle.putString("detailID",id);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if ("community".equals(type)){
                Intent intent = new Intent(ProductGuanzhuActivity.this, FindDetailActivity.class);
                bundle.putString("detailID",id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    public void requestData(){
        // Sends the current page number along with the price bounds and sort fields, so every
        // control must set those fields before calling this.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getGuanzhuProductList(listGuanzhuProduct.mCurPager,minPrice,maxPrice,orderBy,orderType), new SimpleSubscriber<ProductListModel>() {
            @Override
            protected void _onNext(ProductListModel productListModel) {
                // A null answer or null data list leaves the grid and the list's refresh and
                // load-more state unchanged.
                if(productListModel != null && productListModel.data != null){
                    // Page 0 replaces the data and any other page appends. An answer of fewer than
                    // 20 items marks the end, so for example 12 items stops further load-more
                    // calls.
                    if(listGuanzhuProduct.mCurPager == 0){
                        productAdapter.setNewData(productListModel.data);
                    }else {
                        productAdapter.addData(productListModel.data);
                    }
                    listGuanzhuProduct.refreshComplete();
                    listGuanzhuProduct.loadMoreComplete();
                    if(productListModel.data.size() < 20){
                        listGuanzhuProduct.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                listGuanzhuProduct.refreshComplete();
                listGuanzhuProduct.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Un-bolds all three sort tabs first, so that only the tapped tab is set bold again below.
        TextPaint paint1 = txtProductAll.getPaint();
        paint1.setFakeBoldText(false);
        TextPaint paint2 = txtProductPrice.getPaint();
        paint2.setFakeBoldText(false);
        TextPaint paint3 = txtProductRecent.getPaint();
        paint3.setFakeBoldText(false);
        switch (v.getId()){
            case R.id.txt_product_all:
                // Only orderBy changes here, so orderType keeps any direction that the price tab
                // left behind.
                orderBy = "hot";
                listGuanzhuProduct.mCurPager = 0;
                requestData();
                paint1.setFakeBoldText(true);
                txtProductAll.setTextColor(getResources().getColor(R.color.colorAccent));
                txtProductPrice.setTextColor(getResources().getColor(R.color.color888));
                txtProductRecent.setTextColor(getResources().getColor(R.color.color888));
                break;
            case R.id.txt_product_price:
                // The price tab toggles direction only when price is already the sort. For
                // example, from "hot" with "desc" one tap sorts by price "desc", and a second tap
                // switches to "asc".
                if("price".equals(orderBy)){
                    if("desc".equals(orderType)){
                        orderType = "asc";
                    }else {
                        orderType = "desc";
                    }
                }
                orderBy = "price";
                listGuanzhuProduct.mCurPager = 0;
                requestData();
                paint2.setFakeBoldText(true);
                txtProductAll.setTextColor(getResources().getColor(R.color.color888));
                txtProductPrice.setTextColor(getResources().getColor(R.color.colorAccent));
                txtProductRecent.setTextColor(getResources().getColor(R.color.color888));
                break;
            case R.id.txt_product_recent:
                orderBy = "update_time";
                listGuanzhuProduct.mCurPager = 0;
                requestData();
                paint3.setFakeBoldText(true);
                txtProductAll.setTextColor(getResources().getColor(R.color.color888));
                txtProductPrice.setTextColor(getResources().getColor(R.color.color888));
                txtProductRecent.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
        }
    }
}
