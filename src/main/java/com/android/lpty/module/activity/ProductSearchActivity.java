/*
 * Searches products by keyword and shows them in a two-column grid. Each change to the edit text
 * resets mCurPager to 0 and either requests results or, when the text is empty, installs an empty
 * adapter; the keyboard search action also sends a request. requestProductData sends mCurPager,
 * mSearchkeyword and "cash", and every non-null response builds a new IndexProductAdapter with an
 * empty view and a click handler. The cancel button clears the text, which runs through the text
 * watcher and empties the grid.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.module.adapter.IndexProductAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.KeyBoradUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.widget.ProductSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText edContent;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;
    /**
     * Replaced on every response and on every empty keyword rather than updated in place.
     */
    IndexProductAdapter productAdapter;
    /**
     * Set only by the text watcher, so it is null until the text first changes.
     */
    String mSearchkeyword;
    GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);
        ButterKnife.bind(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        listFriend.setLayoutManager(gridLayoutManager);
        // 10dp converted to pixels for the gap between grid cells.
        int spacing = DensityUtils.dp2px(this, 10);
        listFriend.getRecyclerView().addItemDecoration(new ProductSpaceItemDecoration(spacing));
        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onLoadMore() {
                // Since each response replaces the whole adapter, a later page is shown in place
                // of the earlier results rather than after them.
                requestProductData();
            }

            @Override
            public void onRefresh() {
                listFriend.mCurPager = 0;
                requestProductData();
            }
        });
        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoradUtils.closeKeyborad(ProductSearchActivity.this);
                    requestProductData();
                    return true;
                }
                return false;
            }
        });
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typed text and for setText alike, so each change sends a new request
                // while the text is non-empty.
                listFriend.mCurPager = 0;
                mSearchkeyword = s.toString();
                if (!TextUtils.isEmpty(mSearchkeyword)) {
                    requestProductData();
                } else {
                    // An empty keyword gets a fresh adapter with no empty view, so the
                    // empty_shouyi layout only appears after a search returns nothing.
                    productAdapter = new IndexProductAdapter(ProductSearchActivity.this, R.layout.item_index_product, new ArrayList<ProductModel>());
                    listFriend.setAdapter(productAdapter);
                }
            }
        });
    }

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }


    void requestProductData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getSearchProductList(listFriend.mCurPager, mSearchkeyword,"cash"), new SimpleSubscriber<ProductListModel>() {
            @Override
            protected void _onNext(ProductListModel result) {
                // result.toString() runs before the data check.
                LogUtils.d("result :"+result.toString());
                final List<ProductModel> data = result.data;
                // Null data leaves the previous adapter and the refresh indicators unchanged.
                if (data != null) {
                    productAdapter = new IndexProductAdapter(ProductSearchActivity.this, R.layout.item_index_product, data);
                    View view = LayoutInflater.from(ProductSearchActivity.this).inflate(R.layout.empty_shouyi, null);
                    productAdapter.setEmptyView(view);
                    listFriend.setAdapter(productAdapter);
                    productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(ProductSearchActivity.this,ProductDetailActivity.class);
                            // The position indexes the captured data list from this response.
                            intent.putExtra("detailID",""+data.get(position).getId());
                            startActivity(intent);
                        }
                    });
                    listFriend.refreshComplete();
                    listFriend.loadMoreComplete();
                    // loadMoreEnd is called on every successful response, whatever its size.
                    listFriend.loadMoreEnd();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @OnClick(R.id.txt_cancel)
    public void onClick() {
        // Clearing the text triggers afterTextChanged, which installs the empty adapter.
        edContent.setText("");
    }
}
