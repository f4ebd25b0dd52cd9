/*
 * Shows one article's detail page: a header with the article, its expert, its matches, a countdown
 * and related articles, above a paged list of further articles taken from the same response.
 * requestData fetches by the "detailID" extra, picking the paid or free endpoint from the "type"
 * extra and the page from mListArtcle.mCurPager, and initData then fills header views that
 * initViewHeader must have looked up first. PaySuccModel and EventRefresh events reload the data.
 * Clicks need a logged-in user and lead to order submission, follow, collect, the expert page or
 * sharing; sharing builds a poster dialog with a QR code, saves the poster, opens OnekeyShare and,
 * after a completed share, may request a coupon.
 */
package com.android.lpty.module.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.HttpResult;
import com.android.lpty.model.FollowModel;
import com.android.lpty.model.PaySuccModel;
import com.android.lpty.model.ProductBean;
import com.android.lpty.model.ProductModel;
import com.android.lpty.model.ShareBean;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.adapter.ArticleMatchAdapter;
import com.android.lpty.module.adapter.IndexProductAdapter;
import com.android.lpty.module.adapter.UserProductAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.listener.PermissionListener;
import com.android.lpty.module.model.ArticleBean;
import com.android.lpty.module.model.ArticleResultModel;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.EventRefresh;
import com.android.lpty.module.model.ExpertBean;
import com.android.lpty.module.model.MeachBean;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.DateUtils;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.DialogHelper;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.OneLoginUtils;
import com.android.lpty.utils.QRCode;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.android.lpty.widget.RushBuyCountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh handler, list item click listener and click listener, so every
 * refresh, load-more, item tap and button tap lands in one of this class's methods.
 */
public class ArticleDetailActivity extends BaseActivity implements PulltoRefreshRecyclerView.RecyPtrHandler, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Its mCurPager field decides which page requestData asks for and whether the adapter's data
     * is replaced or appended.
     */
    @BindView(R.id.list_paimai_price)
    PulltoRefreshRecyclerView mListArtcle;
    UserProductAdapter productAdapter;
    /**
     * These unbound fields live in the inflated header view rather than the content view, so
     * ButterKnife does not set them; initViewHeader finds them by id.
     */
    RecyclerView mlistMatch, mlistRelatedMatch;//比赛列表

    TextView txtHit, txtUserFollowStatus;//命中率 关注状态
    LinearLayout llArtcleRelated, llCountDown, llContent;//相关文章容器 倒计时 比赛内容
    @BindView(R.id.txt_title)
    TextView txtTitle;
    CircleImageView ivUserAvator;//专家头像
    TextView txtUserName, txtUserLabel, txtUserMatch, txtUserMatchNum;//专家名字 标签 战绩 连红
    RushBuyCountDownTimerView mMatchTimeCountdown;//计时器
    TextView txtArtTitle, txtContent, txtTime;
    @BindView(R.id.txt_product_join)
    TextView txtProductJoin;//参与竞猜
    @BindView(R.id.iv_product_collect)
    ImageView ivProductCollect;//文章收藏
    @BindView(R.id.iv_product_share)
    ImageView ivProductShare;//文章分享
    @BindView(R.id.iv_product_umoney)
    TextView txtProductUmoney;//文章彩豆
    @BindView(R.id.rl_parent)
    RelativeLayout rlPaiMai;
    @BindView(R.id.rl_bottom_paimai)
    RelativeLayout rlBottomPaimai;
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.iv_first_order)
    ImageView ivFirstOrder;
    /**
     * Set by initData from a successful response and null before that; the join branch of onClick
     * checks it before opening the order page.
     */
    ProductBean mArticle;
    /**
     * The article id from the "detailID" extra, reused for every reload, the collect request and
     * the order page.
     */
    String mIDProduct;
    /**
     * Recreated by initShare before each share; showShare does nothing while it is null.
     */
    OnekeyShare oneKeyShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_paimai2);
        ButterKnife.bind(this);
        // Registered here so onPaySucc and onLogin receive events; onDestroy unregisters.
        EventBusUtils.register(this);
        mIDProduct = getIntent().getStringExtra("detailID");
        // The adapter starts with no data, and setHeaderAndEmpty(true) keeps the header shown
        // while the list below it is still empty.
        productAdapter = new UserProductAdapter(this, 0, null);
        mListArtcle.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(this);
        View topView = LayoutInflater.from(this).inflate(R.layout.activity_product_paimai, null);
        productAdapter.addHeaderView(topView);
        productAdapter.setHeaderAndEmpty(true);
        mListArtcle.setPullRefreshListener(this);
        // Must run before requestData, because initData writes into the header fields this call
        // assigns.
        initViewHeader(topView);
        requestData(mIDProduct);
    }

    //支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucc(PaySuccModel model) {
        // Reloads the same article so that show, collect and follow state reflect the payment.
        requestData(mIDProduct);
    }

    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(EventRefresh model) {
        requestData(mIDProduct);
    }

    /**
     * 获取文章详情
     */
    private void requestData(String idArticle) {
        // Both endpoints get the user token, the current page, a page size of 10, a fixed 0 and
        // the article id.
        Observable<ArticleResultModel> observable;
        // A missing or 0 "type" extra selects the paid article detail; any other value selects the
        // free one.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {//文章详情
            observable = Api.getInstance().getArticleDetail(UserInfoManager.getUserToken(), mListArtcle.mCurPager, 10, 0, idArticle);
        } else {//免费文章详情
            observable = Api.getInstance().getFreeArticleDetail(UserInfoManager.getUserToken(), mListArtcle.mCurPager, 10, 0, idArticle);
        }
        HttpUtils.getInstance().toSubscribecaibei(observable, new SimpleSubscriber<ArticleResultModel>() {
            @Override
            protected void _onNext(ArticleResultModel articleResultModel) {
                ArticleBean data = articleResultModel.data;
                // Only a successful response makes the root layout visible and fills the header; a
                // failed one shows the server message and closes the activity.
                if (articleResultModel.isSucc()) {
                    rlPaiMai.setVisibility(View.VISIBLE);
                    initData(data);
                    if (data != null && data.end != null) {
                        // Page 1 replaces the list and ends the refresh indicator; any later page
                        // is appended.
                        if (mListArtcle.mCurPager == 1) {
                            productAdapter.setNewData(data.end);
                            mListArtcle.refreshComplete();
                        } else {
                            productAdapter.addData(data.end);
                        }
                        mListArtcle.loadMoreComplete();
                        // Fewer items than the page size of 10 marks the last page: 7 items stop
                        // further loading, while exactly 10 allow another load-more request.
                        if (data.end.size() < 10) {
                            mListArtcle.loadMoreEnd();
                        }
                    }
                } else {
                    ToastUtils.show(articleResultModel.msg);
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {
                // A network error ends both the refresh and the load-more state, so neither
                // indicator keeps spinning.
                mListArtcle.refreshComplete();
                mListArtcle.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * 刷新头部
     */
    private void initData(ArticleBean data) {
        // Keeps the article for later clicks, then fills every header view from it; runs on each
        // successful load, so the adapters are rebuilt each time.
        mArticle = data.article;
        List<MeachBean> listMeachTimesr = data.article.match;
        // The match adapter receives the article status along with the match list.
        mlistMatch.setAdapter(new ArticleMatchAdapter(data.article.status, 0, listMeachTimesr));//比赛清单

        // An empty related_articles list hides the whole related section.
        llArtcleRelated.setVisibility(data.related_articles.size() > 0 ? View.VISIBLE : View.GONE);//底部的相关推荐
        ivFirstOrder.setVisibility(data.article.first_order ? View.VISIBLE : View.GONE);
        IndexProductAdapter indexProductAdapter = new IndexProductAdapter(this, 0, data.related_articles);
        mlistRelatedMatch.setAdapter(indexProductAdapter);
        // Tapping a related article opens another instance of this activity with that id; no
        // "type" extra is passed, so it loads through the paid detail endpoint.
        indexProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ArticleDetailActivity.this, ArticleDetailActivity.class);
                ProductModel bean = indexProductAdapter.getData().get(position);
                intent.putExtra("detailID", bean.id);
                startActivity(intent);
            }
        });

        txtArtTitle.setText(data.article.subject);//文章标题
        //专家的用户信息
        ExpertBean userInfo = data.article.expert;
        txtUserFollowStatus.setOnClickListener(this);
        // A follow value of 1 shows the followed state; any other value shows the follow button
        // style.
        txtUserFollowStatus.setText(userInfo.follow == 1 ? "已关注" : "+ 关注");//关注状态
        txtUserFollowStatus.setBackgroundResource(userInfo.follow == 1 ? R.drawable.shape_btn_stoke : R.drawable.shape_btn);
        txtUserFollowStatus.setTextColor(ContextCompat.getColor(this, userInfo.follow == 1 ? R.color.colorAccent : R.color.white));
        ImageUtils.loadImage(this, userInfo.avatar, ivUserAvator);//头像
        txtUserLabel.setText(userInfo.label);//标签
        txtUserName.setText(userInfo.nickname);//用户名
        txtUserMatch.setText(userInfo.record);//战绩
        txtUserMatchNum.setText(userInfo.red + "连红");//连红
        txtHit.setText(userInfo.hit + "%命中率");//命中率
        //命中率低于60时不显示战绩、命中率和连红
        txtUserMatch.setVisibility("0".equals(userInfo.record) || userInfo.hit < 60 ? View.GONE : View.VISIBLE);
        txtHit.setVisibility(userInfo.hit < 60 ? View.GONE : View.VISIBLE);
        txtUserMatchNum.setVisibility(userInfo.hit < 60 || userInfo.red <= 0 ? View.GONE : View.VISIBLE);
        txtProductUmoney.setText(data.article.umoney + "彩豆");//彩豆

        txtContent.setText(data.article.content);
        txtTime.setText("发布于" + data.article.match_time);//发布时间
        // The current time is divided by 1000 before the subtraction, so the timer gets
        // match_time's value minus now in seconds.
        mMatchTimeCountdown.setTime(DateUtils.getTime(data.article.match_time) - System.currentTimeMillis() / 1000);//比赛开始时间

        // When show is true the content is shown and the bottom bar, tip and countdown are hidden;
        // when false it is the reverse.
        llContent.setVisibility(data.article.show ? View.VISIBLE : View.GONE);
        rlBottomPaimai.setVisibility(data.article.show ? View.GONE : View.VISIBLE);
        txtTip.setVisibility(data.article.show ? View.GONE : View.VISIBLE);
        llCountDown.setVisibility(data.article.show ? View.GONE : View.VISIBLE);

        //如果不显示底部的参与竞猜则头部去除margin
        if (data.article.show) {
            // With the bottom bar hidden, the list's own layout params are edited in place to drop
            // its margins; nothing here restores them if show later becomes false.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mListArtcle.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // A collect value of 0 shows the outline icon; any other value shows the filled one.
        ivProductCollect.setImageResource(data.article.collect == 0 ? R.drawable.article_btn_shoucang : R.drawable.article_btn_shoucang_s);
    }

    /**
     * Card container in the header, given rounded corners and a shadow in initViewHeader.
     */
    QMUIFrameLayout llMatchInfo;

    /**
     * 头部的控件
     */
    private void initViewHeader(View view) {
        llMatchInfo = (QMUIFrameLayout) view.findViewById(R.id.ll_match_info);
        // mRadius is DensityUtils' pixel value for 1, so the card gets five times that as corner
        // radius and twice it as shadow, at 0.6 alpha.
        int mRadius = DensityUtils.dp2px(this, 1);
        llMatchInfo.setRadiusAndShadow(mRadius * 5, mRadius * 2, 0.6f);
        txtHit = (TextView) view.findViewById(R.id.txt_hit);//命中率
        txtUserFollowStatus = (TextView) view.findViewById(R.id.txt_author_follow);//专家关注按钮
        llArtcleRelated = (LinearLayout) view.findViewById(R.id.ll_related_article);//相关文章父容器
        llCountDown = (LinearLayout) view.findViewById(R.id.ll_count_down);
        llContent = (LinearLayout) view.findViewById(R.id.ll_macth_content);
        txtContent = (TextView) view.findViewById(R.id.txt_content);
        txtTime = (TextView) view.findViewById(R.id.txt_content_time);
        mlistMatch = (RecyclerView) view.findViewById(R.id.list_match);//比赛列表
        mlistRelatedMatch = (RecyclerView) view.findViewById(R.id.list_related);//相关推荐

        mlistMatch.setLayoutManager(new LinearLayoutManager(this));
        mlistRelatedMatch.setLayoutManager(new LinearLayoutManager(this));

        txtArtTitle = (TextView) view.findViewById(R.id.txt_title);
        ivUserAvator = (CircleImageView) view.findViewById(R.id.findheadImg);//专家头像
        // Avatar and name taps go through onClick, which opens the expert page.
        ivUserAvator.setOnClickListener(this);
        txtUserName = (TextView) view.findViewById(R.id.txt_username);//用户名
        txtUserName.setOnClickListener(this);
        txtUserLabel = (TextView) view.findViewById(R.id.txt_label);//标签
        txtUserMatch = (TextView) view.findViewById(R.id.txt_match);//专家战绩
        txtUserMatchNum = (TextView) view.findViewById(R.id.txt_match_num);//连红
        mMatchTimeCountdown = (RushBuyCountDownTimerView) view.findViewById(R.id.time_match);//比赛倒计时
        // All three callbacks are empty, so the countdown only displays time and triggers nothing
        // when it starts, ends or has not started.
        mMatchTimeCountdown.setCountDownListener(new RushBuyCountDownTimerView.CountDownListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onNotStarted() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and unregisters from EventBus along with the activity.
        EventBusUtils.unregister(this);
        mMatchTimeCountdown.stop();
    }

    /**
     * The annotation binds the three bottom-bar views, while the header views are wired by hand in
     * initViewHeader and initData; all share this one handler.
     */
    @OnClick({R.id.iv_product_share, R.id.iv_product_collect, R.id.txt_product_join})
    @Override
    public void onClick(View v) {
        // Any tap by a logged-out user starts the login flow and does nothing else.
        if (!UserInfoManager.getInstance().isUserLogin()) {
            OneLoginUtils.onLogin(this);
            return;
        }
        switch (v.getId()) {
            case R.id.txt_product_join://参与竞猜
                if (mArticle != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("detailID", mIDProduct);
                    goActivity(bundle, OrderSubmitActivity.class);
                }
                break;
            case R.id.txt_author_follow:
                onFollow();
                break;
            case R.id.iv_product_collect:
                onCollect();
                break;
            case R.id.findheadImg:
            case R.id.txt_username:
                Bundle bundle = new Bundle();
                // The expert page takes expert.id, whereas onFollow sends expert.expert_id.
                bundle.putString("detailID", mArticle.expert.id + "");
                goActivity(bundle, ExpertDetailActivity.class);
                break;
            case R.id.iv_product_share:
                getShareData();
                break;
        }
    }

    /**
     * 文章收藏
     */
    private void onCollect() {
        // Logged-out users are sent to LoginPassActivity instead of sending the request.
        if (!UserInfoManager.getInstance().isUserLogin()) {
            goActivity(null, LoginPassActivity.class);
            return;
        }
        // The icon follows the message text: the exact collect-success message shows the filled
        // icon, and any other successful reply shows the outline icon. Errors are ignored.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onCollectArt(UserInfoManager.getUserToken(), mIDProduct), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean baseBean) {
                ToastUtils.show(baseBean.msg);
                if (baseBean.isSucc()) {
                    ivProductCollect.setImageResource("收藏成功".equals(baseBean.msg) ? R.drawable.article_btn_shoucang_s : R.drawable.article_btn_shoucang);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void onLoadMore() {
        requestData(mIDProduct);
    }

    @Override
    public void onRefresh() {
        requestData(mIDProduct);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        ProductModel bean = productAdapter.getData().get(position);
        intent.putExtra("detailID", bean.id);
        startActivity(intent);
    }

    /**
     * 专家关注/取消关注
     */
    private void onFollow() {
        // One endpoint handles both following and unfollowing; the button state comes from whether
        // the reply message equals the follow-success text, and a FollowModel event is posted to
        // other subscribers on any success.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onFollowUser(UserInfoManager.getUserToken(), mArticle.expert.expert_id + ""), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean baseBean) {
                ToastUtils.show(baseBean.msg);
                if (baseBean.isSucc()) {
                    EventBusUtils.post(new FollowModel());
                    txtUserFollowStatus.setText("关注成功".equals(baseBean.msg) ? "已关注" : "+ 关注");//关注状态
                    txtUserFollowStatus.setBackgroundResource("关注成功".equals(baseBean.msg) ? R.drawable.shape_btn_stoke : R.drawable.shape_btn);
                    txtUserFollowStatus.setTextColor(ContextCompat.getColor(ArticleDetailActivity.this, "关注成功".equals(baseBean.msg) ? R.color.colorAccent : R.color.white));
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    /**
     * 分享文章
     */
    private void getShareData() {
        // Share data is requested for the article id and the match_id of the first match.
        Observable<HttpResult<ProductModel>> observable = Api.getInstance().getArticleShareDetail(UserInfoManager.getUserToken(), mArticle.article_id, mArticle.match.get(0).match_id + "");
        HttpUtils.getInstance().toSubscribecaibei(observable, new SimpleSubscriber<HttpResult<ProductModel>>() {
            @Override
            protected void _onNext(HttpResult<ProductModel> shareModelHttpUtils) {
                if (shareModelHttpUtils.isSucc()) {
                    ProductModel data = shareModelHttpUtils.getData();
                    onShow(data);
                }

            }

            @Override
            protected void _onError(String message) {

            }

        });
    }

    /**
     * Builds the share poster from the share data and shows it in a bottom dialog; the ll_share
     * region is what later becomes the saved image.
     */
    public void onShow(ProductModel data) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_share_sign, null);
        QMUILinearLayout qmuiLeft = (QMUILinearLayout) view.findViewById(R.id.qmui_avator_left);
        QMUILinearLayout qmuiRight = (QMUILinearLayout) view.findViewById(R.id.qmui_avator_right);
        int mRadius = DensityUtils.dp2px(this, 1);
        // Both team avatar frames get a radius of 20 times the pixel value for 1 and a shadow of
        // twice it, at 0.6 alpha.
        qmuiLeft.setRadiusAndShadow(mRadius * 20, mRadius * 2, 0.6f);
        qmuiRight.setRadiusAndShadow(mRadius * 20, mRadius * 2, 0.6f);
        TextView txtTime = (TextView) view.findViewById(R.id.txt_time);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_username);
        TextView txtContent = (TextView) view.findViewById(R.id.txt_content);
        ImageView ivUsericon = (ImageView) view.findViewById(R.id.findheadImg);
        ImageView ivCode = (ImageView) view.findViewById(R.id.iv_cover);

        TextView name_right = (TextView) view.findViewById(R.id.txt_name_right);
        TextView name_left = (TextView) view.findViewById(R.id.txt_name_left);
        TextView matchTime = (TextView) view.findViewById(R.id.txt_match_time);
        TextView matchType = (TextView) view.findViewById(R.id.txt_match_type);

        ImageView name_img_left = (ImageView) view.findViewById(R.id.iv_avator_left);
        ImageView name_img_right = (ImageView) view.findViewById(R.id.iv_avator_right);

        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_share);
        txtContent.setText(data.subject);
        txtTime.setText(data.date);
        txtTitle.setText(data.expert.nickname);
        // The match time goes into txt_match_type and the bracketed league name into
        // txt_match_time, as the code assigns them.
        matchType.setText(data.match.match_time);
        matchTime.setText("[" + data.match.league_name + "]");
        name_left.setText(data.match.team_a);
        name_right.setText(data.match.team_b);
        ImageUtils.loadImage(this, data.expert.avatar, ivUsericon);
        ImageUtils.loadImage(this, data.match.team_a_logo, name_img_left);
        ImageUtils.loadImage(this, data.match.team_b_logo, name_img_right);
        // Encodes data.url as a 500-size QR code with the app logo drawn in.
        Bitmap qrCode = QRCode.createQRCodeWithLogo(data.url, 500, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        ivCode.setImageBitmap(qrCode);

        final Dialog commonDialog = DialogHelper.getCommonBottomDialog(this, view);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        // The chat option shares to the Wechat platform and the ll_wx option to WechatMoments;
        // each closes the dialog first and passes the poster region.
        view.findViewById(R.id.ll_wxChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                shareFind(ll, Wechat.NAME);
            }
        });
        view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                shareFind(ll, WechatMoments.NAME);
            }
        });
        commonDialog.show();
    }

    /**
     * The order matters: the poster is saved, then initShare creates the OnekeyShare instance that
     * showShare needs, and only then is the share opened.
     */
    private void shareFind(View view, String name) {
        savePoster(view);
        initShare();
        showShare(name);
    }

    /**
     * 生成并保存海报
     */
    private void savePoster(final View view) {
        // The bitmap is captured and saved only when the PHOTO permission callback runs.
        checkMyPermission(new PermissionListener(PermissionListener.PHOTO) {
            @Override
            public void onPermissionClick() {
                Bitmap posterBitmap = convertViewToBitmap(view);
                UtilHelper.saveImageToGallery(ArticleDetailActivity.this, posterBitmap);
            }
        });

    }

    /**
     * Turns on the view's drawing cache, builds it and returns the cached bitmap.
     */
    public Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 分享到指定平台
     */
    private void showShare(String platform) {
        // A null platform or an OnekeyShare not yet created makes this a no-op.
        if (platform != null && oneKeyShare != null) {
            oneKeyShare.setPlatform(platform);
            oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                }
            });
            oneKeyShare.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Only a completed share asks for the share count; errors and cancels are
                    // ignored.
                    onGetShareCount();//分享成功
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {


                }
            });
            oneKeyShare.show(this);
        }
    }

    /**
     * 查询分享次数，不超过3次时领取优惠券
     */
    private void onGetShareCount() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onShareCount(UserInfoManager.getUserToken()), new SimpleSubscriber<ShareBean>() {
            @Override
            protected void _onNext(ShareBean shareBean) {
                if (shareBean.isSucc()) {
                    // The count from the server decides the coupon: 2 or 3 sends the coupon
                    // request, while 4 or more sends nothing.
                    long num = UtilHelper.ParseLong(shareBean.data);
                    if (num <= 3) {
                        onShareGetCoupon();
                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * 分享赠送优惠券
     */
    private void onShareGetCoupon() {
        // Logged-out users go to LoginPassActivity instead of getting a coupon; otherwise the
        // server message is shown and errors are ignored.
        if (!UserInfoManager.getInstance().isUserLogin()) {
            goActivity(null, LoginPassActivity.class);
            return;
        }
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onShareGetCoupon(UserInfoManager.getUserToken()), new SimpleSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean baseBean) {
                ToastUtils.show(baseBean.msg);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * 初始化分享基本信息
     */
    public void initShare() {
        // A new instance is made for each share, with its image path set from UtilHelper.imgPath.
        oneKeyShare = new OnekeyShare();
        oneKeyShare.setImagePath(UtilHelper.imgPath);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
