/*
 * Searches entries by keyword, shows the matches and opens a detail screen when one is tapped.
 * Typing in the search box, pressing the keyboard's search key, pulling to refresh and loading
 * more all call requestProductData. That method reads the shared keyword field mSearchkeyword and
 * the list's current page. Each accepted response builds a fresh adapter instead of appending, so
 * the list shows one response at a time. Clearing the text, typed or through the cancel button,
 * swaps in an empty adapter and sends no request.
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
import com.android.lpty.module.adapter.FindAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.FindListModel;
import com.android.lpty.module.model.FindModel;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.KeyBoradUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FindSearchActivity extends BaseActivity {
    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;
    @BindView(R.id.et_content)
    EditText edContent;
    GridLayoutManager gridLayoutManager;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    /**
     * Latest text of the search box, set in afterTextChanged; requestProductData sends it, and its
     * reply handler compares it with the keyword captured when the request started.
     */
    String mSearchkeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_search);
        ButterKnife.bind(this);

        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                // Resetting the page to 0 before requesting makes a refresh fetch the first page
                // for the current keyword.
                listFriend.mCurPager = 0;
                requestProductData();
            }

            @Override
            public void onLoadMore() {
                // Requests whatever page mCurPager holds; nothing in this class changes mCurPager
                // except setting it back to 0.
                requestProductData();
            }
        });
        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key, and any other action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Closes the soft keyboard, then searches with mSearchkeyword, which the text
                    // watcher keeps in step with the box.
                    KeyBoradUtils.closeKeyborad(FindSearchActivity.this);
                    requestProductData();
                    return true;
                } else {
                    return false;
                }
            }
        });
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts at page 0, so a new keyword never asks for a later page of
                // the previous one.
                listFriend.mCurPager = 0;
                mSearchkeyword = editable.toString();
                // Empty text, e.g. after the cancel button sets "", sends no request; a blank
                // FindAdapter over a new empty list replaces earlier results, and unlike adapters
                // built from responses it has no empty view set.
                if (!TextUtils.isEmpty(mSearchkeyword)) {
                    requestProductData();
                } else {
                    productAdapter = new FindAdapter(FindSearchActivity.this, R.layout.item_index_product, new ArrayList<FindModel>());
                    listFriend.setAdapter(productAdapter);
                }
            }
        });
    }

    /**
     * Points at whichever adapter was last set on listFriend; it is replaced, not updated, on each
     * accepted response and each time the text is cleared.
     */
    FindAdapter productAdapter;

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }

    /**
     * Requests the page at listFriend.mCurPager for mSearchkeyword. A response with null data, or
     * for a keyword that has changed since, leaves the list and its indicators as they are. An
     * error ends the refresh and load-more and is shown.
     */
    void requestProductData() {
        // Captured before the request so the reply handler can tell whether the user has typed
        // since; e.g. a reply for "ab" arriving after the box reads "abc" is dropped.
        final String keyword = mSearchkeyword;
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getFindSearchList(listFriend.mCurPager, mSearchkeyword), new SimpleSubscriber<FindListModel>() {
            @Override
            protected void _onNext(FindListModel result) {
                LogUtils.d("result :" + result.toString());
                if (result.data != null && TextUtils.equals(keyword, mSearchkeyword)) {
                    // Kept final so the click listener below reads the same list the adapter was
                    // built from, indexing it by the tapped position.
                    final List<FindModel> productModels = result.data;
                    productAdapter = new FindAdapter(FindSearchActivity.this, R.layout.item_index_product, productModels);
                    // When the returned list is empty, this inflated view is shown in place of
                    // rows.
                    View emptyView = LayoutInflater.from(FindSearchActivity.this).inflate(R.layout.empty_shouyi, null);
                    productAdapter.setEmptyView(emptyView);
                    listFriend.setAdapter(productAdapter);
                    productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent it = new Intent(FindSearchActivity.this, FindDetailActivity.class);
                            // Sends the tapped item's id to FindDetailActivity under the
                            // "detailID" key.
                            it.putExtra("detailID", productModels.get(position).id);
                            startActivity(it);
                        }
                    });
                    // All three indicators are settled on every accepted response, and loadMoreEnd
                    // is called whatever the number of items returned.
                    listFriend.refreshComplete();
                    listFriend.loadMoreComplete();
                    listFriend.loadMoreEnd();

                }
            }

            @Override
            protected void _onError(String error) {
                listFriend.refreshComplete();
                listFriend.loadMoreEnd();
                ToastUtils.show(error);
            }
        });
    }

    @OnClick(R.id.txt_cancel)
    public void onClick() {
        // Setting "" fires afterTextChanged with an empty string, which shows the empty adapter
        // and skips the request.
        edContent.setText("");
    }

}
