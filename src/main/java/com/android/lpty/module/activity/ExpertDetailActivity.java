/*
 * Shows an expert's profile and a paged list of their plans. requestData asks for page
 * listExpertArt.mCurPager, size 10, for the "detailID" expert; this class reads that page number
 * and never changes it. Each response redraws the header through initHeader. Page 1 replaces the
 * list with unstarted plans followed by finished ones, and later pages append finished plans only.
 * Refresh and load-more both call requestData. onFollow toggles the follow state and then redraws
 * the button from the reply text; tapping a plan opens ArticleDetailActivity with its id.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.FollowModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.adapter.UserProductAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.ArticleBean;
import com.android.lpty.module.model.ArticleResultModel;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.ExpertBean;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.OneLoginUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家主页：extra "detailID" 为专家 id；头部为专家信息与关注，列表为其方案（先未开赛，再已结束，分页 10）
 */
public class ExpertDetailActivity extends BaseActivity implements PulltoRefreshRecyclerView.RecyPtrHandler, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_expert_avator)
    CircleImageView ivExpertAvator;
    @BindView(R.id.txt_expert_name)
    TextView txtExpertName;
    @BindView(R.id.txt_expert_label)
    TextView txtExpertLabel;
    @BindView(R.id.txt_expert_hit)
    TextView txtExpertHit;
    @BindView(R.id.txt_expert_desc)
    TextView txtExpertDesc;
    @BindView(R.id.txt_expert_follow)
    TextView txtExpertFollow;
    @BindView(R.id.list_expert_art)
    PulltoRefreshRecyclerView listExpertArt;
    /**
     * Created with null data, so the list stays empty until the first response arrives.
     */
    UserProductAdapter productAdapter;
    /**
     * Null until a response carries an expert; until then onFollow returns without sending
     * anything.
     */
    ExpertBean mExpert;
    String mIdExpert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_home);
        ButterKnife.bind(this);
        mIdExpert = getIntent().getStringExtra("detailID");
        productAdapter = new UserProductAdapter(this, 0, null);
        productAdapter.setOnItemClickListener(this);
        listExpertArt.setLayoutManager(new LinearLayoutManager(this));
        listExpertArt.setAdapter(productAdapter);
        listExpertArt.setPullRefreshListener(this);
        requestData();
    }

    private void requestData() {
        // The size of 10 here is also the threshold used below to detect the last page.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getExpertDetail(UserInfoManager.getUserToken(), listExpertArt.mCurPager, 10, mIdExpert), new SimpleSubscriber<ArticleResultModel>() {
            @Override
            protected void _onNext(ArticleResultModel result) {
                if (!result.isSucc() || result.data == null) {
                    ToastUtils.show(result.msg);
                    return;
                }
                ArticleBean data = result.data;
                // The header is redrawn on every response, load-more pages included, so it tracks
                // the latest server state.
                initHeader(data.expert);
                List<ProductModel> list = new ArrayList<>();
                // Unstarted plans are taken only on page 1, so later pages do not repeat them when
                // appending.
                if (listExpertArt.mCurPager == 1 && data.not_started != null) {
                    list.addAll(data.not_started);
                }
                if (data.end != null) {
                    list.addAll(data.end);
                }
                // Page 1 replaces the data and ends the pull-to-refresh; any other page appends.
                if (listExpertArt.mCurPager == 1) {
                    productAdapter.setNewData(list);
                    listExpertArt.refreshComplete();
                } else {
                    productAdapter.addData(list);
                }
                // loadMoreComplete runs on both paths, then loadMoreEnd may follow. For example,
                // page 2 with 7 finished plans ends paging, while 10 plans leave load-more open.
                listExpertArt.loadMoreComplete();
                // 已结束方案按页取，不足 10 条即到底
                if (data.end == null || data.end.size() < 10) {
                    listExpertArt.loadMoreEnd();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    private void initHeader(ExpertBean expert) {
        // A null expert leaves both the previous header and mExpert untouched.
        if (expert == null) {
            return;
        }
        mExpert = expert;
        ImageUtils.loadImage(this, expert.avatar, ivExpertAvator);
        txtExpertName.setText(expert.nickname);
        txtExpertLabel.setText(expert.label);
        // With hit 65, red 3 and record R, this reads "65%命中率  3连红  R".
        txtExpertHit.setText(expert.hit + "%命中率  " + expert.red + "连红  " + expert.record);
        txtExpertDesc.setText(expert.description);
        // Only a follow value of 1 counts as followed; any other value shows the follow button.
        showFollow(expert.follow == 1);
    }

    private void showFollow(boolean follow) {
        txtExpertFollow.setText(follow ? "已关注" : "+ 关注");
        // Followed shows an outlined button with accent text; not followed shows a filled button
        // with white text.
        txtExpertFollow.setBackgroundResource(follow ? R.drawable.shape_btn_stoke : R.drawable.shape_btn);
        txtExpertFollow.setTextColor(ContextCompat.getColor(this, follow ? R.color.colorAccent : R.color.white));
    }

    /**
     * 关注/取消关注（服务端切换），与方案详情一样发 expert_id
     */
    @OnClick(R.id.txt_expert_follow)
    public void onFollow() {
        // The login check comes first, so a signed-out user is sent to the login flow even before
        // the header has loaded.
        if (!UserInfoManager.getInstance().isUserLogin()) {
            OneLoginUtils.onLogin(this);
            return;
        }
        if (mExpert == null) {
            return;
        }
        // Appending "" turns expert_id into the string the request takes.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onFollowUser(UserInfoManager.getUserToken(), mExpert.expert_id + ""), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean baseBean) {
                ToastUtils.show(baseBean.msg);
                if (baseBean.isSucc()) {
                    // The new state is read from the reply text. Exactly "关注成功" means followed,
                    // and any other success message is treated as unfollowed.
                    mExpert.follow = "关注成功".equals(baseBean.msg) ? 1 : 0;
                    showFollow(mExpert.follow == 1);
                    // An empty FollowModel is posted on the event bus after every successful
                    // toggle.
                    EventBusUtils.post(new FollowModel());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        // position indexes the adapter's data list, which holds unstarted plans first on page 1
        // and then finished ones.
        intent.putExtra("detailID", productAdapter.getData().get(position).id);
        startActivity(intent);
    }
}
