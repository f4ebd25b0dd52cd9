/*
 * Shows the detail screen for one match. onCreate reads the match ID from the launching intent,
 * looks up the header views and requests the match detail. The response fills the header with team
 * logos, names, league, status and countdown, and only then builds the three-page pager and its
 * tab strip, because the page fragments need the match's sport type and end state. The match ID in
 * mIDProduct and the sport type in matchTyp reach every page through fragment arguments.
 * Pull-to-refresh and load-more both re-run the same detail request.
 */
package com.android.lpty.module.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.module.adapter.IndexProductAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.fragment.MatchEventBasketFragment;
import com.android.lpty.module.fragment.MatchEventCenterFragment;
import com.android.lpty.module.fragment.MatchEventFragment;
import com.android.lpty.module.fragment.MatchListFragment;
import com.android.lpty.module.fragment.MatchLiveBasketFragment;
import com.android.lpty.module.model.MatchDetailBean;
import com.android.lpty.module.model.MatchResultModel;
import com.android.lpty.module.model.MeachBean;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ArgbAnimator;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.CustDownTimeTextView;
import com.android.lpty.widget.ProductTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MatchDetailActivity extends BaseActivity implements PulltoRefreshRecyclerView.RecyPtrHandler, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.appBar)
    AppBarLayout appBar;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.page_match)
    ViewPager mPageMatch;
    /**
     * Match ID from the "detailID" extra; it is used for the request and passed to every page
     * under the same key.
     */
    String mIDProduct;
    @BindView(R.id.tab_find)
    MagicIndicator tabFind;
    /**
     * Page titles in pager order (live, data, plan); the array length sets both the page count and
     * the tab count.
     */
    String[] tab = new String[]{"直播", "数据", "方案"};
    //header
    RelativeLayout rlMatchBg;
    TextView txtTeamTime; //开赛时间
    TextView txtTeamType; //比赛类型
    TextView txtTeamStatus; //比赛状态
    TextView txtTeamB1; //teamName1
    TextView txtTeamB2;
    ImageView ivTeamB1; //头像
    ImageView ivTeamB2;
    QMUILinearLayout llleft;
    QMUILinearLayout llRight;
    LinearLayout llDownTime;
    CustDownTimeTextView txtDownTime; //倒计时开始；
    IndexProductAdapter productAdapter;
    /**
     * Set from the response before initPage runs, so each page fragment created later reads the
     * right value in its arguments.
     */
    int matchTyp; //0:篮球，1：足球


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent so content draws under it; initPage later gives the
        // toolbar the status bar's height so it covers only that strip.
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_match_detail_v2);
        ButterKnife.bind(this);
        mIDProduct = getIntent().getStringExtra("detailID");
        // Must run before requestData, because the response handler writes into the header views
        // looked up here.
        initViewHeader();
        requestData(mIDProduct);
    }


    /**
     * Builds the pager once data has arrived. tyepData is the sport type (0 picks the basketball
     * pages), total is the plan count shown on the third tab, and match supplies team names and
     * the end state to the pages.
     */
    private void initPage(final int tyepData,final int total, final MeachBean match) {
        // The toolbar fades from transparent white to opaque white as the app bar collapses.
        final ArgbAnimator argbAnimator = new ArgbAnimator(Color.parseColor("#00ffffff"), Color.parseColor("#ffffff"));
        toolbar.getLayoutParams().height = DensityUtils.getStatusBarHeight(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is converted to dp and divided by 200, so 100 dp of scroll gives
                // fraction 0.5, halfway to white; once fully collapsed (abs equals the scroll
                // range) the color stays as last set.
                int abs = Math.abs(verticalOffset);
                if (abs < appBarLayout.getTotalScrollRange()) {
                    float px2dp = DensityUtils.px2dp(MatchDetailActivity.this, verticalOffset);
                    float fraction = Math.abs(px2dp / 200);
                    toolbar.setBackgroundColor(argbAnimator.getFractionColor(fraction));
                }
            }
        });
        //page
        mPageMatch.setOffscreenPageLimit(3);
        mPageMatch.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when a page is first needed; by then
                // match and matchTyp have been set by initData.
                if (position == 0) {
                    //直播
                    BaseFragment fragment;
                    Bundle b = new Bundle();
                    b.putString("detailID", mIDProduct);
                    b.putInt("type", matchTyp);
                    b.putInt("dataMode",match.end);
                    // Sport type 0 (basketball) gets the basketball live page; any other value
                    // gets the generic event page.
                    if (tyepData==0){
                        fragment = new MatchLiveBasketFragment();
                    }else {
                        fragment = new MatchEventFragment();
                    }
                    fragment.setArguments(b);
                    return fragment;
                } else if (position == 1) {
                    BaseFragment fragment = null;
                    //数据
                    //比赛ID，比赛类型
                    Bundle b = new Bundle();
                    b.putString("detailID", mIDProduct);
                    b.putInt("type", matchTyp);
                    b.putString("teamA",match.team_a);
                    b.putString("teamB",match.team_b);
                    b.putInt("end", match.end);

                    // Here type 1 picks the football data page and every other value the
                    // basketball one, so this check is the mirror of the one on page 0.
                    if (tyepData==1){
                        //足球
                        fragment = new MatchEventCenterFragment();
                    }else{
                        //篮球
                        fragment = new MatchEventBasketFragment();
                    }
                    fragment.setArguments(b);
                    return fragment;
                }
                //方案
                MatchListFragment fragmentList = new MatchListFragment();
                Bundle b = new Bundle();
                b.putString("detailID", mIDProduct);
                fragmentList.setArguments(b);
                return fragmentList;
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
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ProductTitleView customTextTitleV2View = new ProductTitleView(context);
                //内容处理
                if (index ==2&&total>0){
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(tab[index]);
                    String message = "("+total+")";
                    SpannableString content = new SpannableString(message);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E13432"));
                    content.setSpan(foregroundColorSpan, 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(content);
                    customTextTitleV2View.setText(ssb);
                }else {
                    customTextTitleV2View.setText(tab[index]);
                }
                customTextTitleV2View.setTextSize(17);
                // Normal and selected colors are the same, so only the indicator line marks the
                // active tab.
                customTextTitleV2View.setNormalColor(ContextCompat.getColor(MatchDetailActivity.this, R.color.black));
                customTextTitleV2View.setSelectedColor(ContextCompat.getColor(MatchDetailActivity.this, R.color.black));
                customTextTitleV2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPageMatch.setCurrentItem(index);
                    }
                });
                return customTextTitleV2View;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 40 dp set below, whatever the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(MatchDetailActivity.this, 40));
                indicator.setColors(ContextCompat.getColor(MatchDetailActivity.this, R.color.c_m));

                return indicator;
            }
        });
        tabFind.setNavigator(commonNavigator);
        // The binding keeps tab highlighting in step with pager scrolling; the screen then opens
        // on the plan tab.
        ViewPagerHelper.bind(tabFind, mPageMatch);
        mPageMatch.setCurrentItem(2);
    }


    /**
     * Fetches the match detail for detailID. On success with data the screen is filled; on success
     * with null data nothing changes; on failure the server message is shown and the activity
     * closes.
     */
    private void requestData(final String detailID) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getMatchDetail(1, 10, detailID), new SimpleSubscriber<MatchResultModel>() {
            @Override
            protected void _onNext(MatchResultModel model) {
                MatchDetailBean data = model.data;
                if (model.isSucc()) {
                    if (data != null) { //数据填充
                        initData(data);
                    }
                } else {
                    ToastUtils.show(model.msg);
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Fills the header from data.match and builds the pager; matchTyp is assigned before initPage
     * so the fragments get it.
     */
    private void initData(MatchDetailBean data) {
        MeachBean match = data.match;
        ImageUtils.loadImage(this, match.team_a_logo, ivTeamB1);
        ImageUtils.loadImage(this, match.team_b_logo, ivTeamB2);
        // Type 0 uses the basketball background and any other value the football one.
        rlMatchBg.setBackgroundResource(match.type == 0 ? R.drawable.match_bg_basketball : R.drawable.match_bg_football);
        matchTyp = match.type; //直播类型
        initPage(match.type,match.total, match);  //赛事类型
        txtTeamB1.setText(match.team_a);
        txtTeamB2.setText(match.team_b);
        txtTeamTime.setText(match.match_time);
        txtTeamType.setText("[" + match.league_name + "]");
        // end 1 shows "ended", end 2 is overwritten with "in progress", and any other value shows
        // "not started".
        txtTeamStatus.setText(match.end == 1 ? "已结束" : "未开赛");
        if (match.end==2){
            txtTeamStatus.setText("进行中");
        }
        // The countdown row is visible whenever the match has not ended, and it is hidden again
        // when the countdown view reports onEnd.
        llDownTime.setVisibility(match.end != 1 ? View.VISIBLE : View.GONE);
        if (match.end != 1) {
            txtDownTime.setTime(match.time);
            txtDownTime.setCountDownListener(new CustDownTimeTextView.CountDownListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onNotStarted() {

                }

                @Override
                public void onEnd() {
                    llDownTime.setVisibility(View.GONE);
                }
            });
        }
    }

    private void initViewHeader() {
        llleft = (QMUILinearLayout) findViewById(R.id.qmui_avator_left); //左侧团队
        llRight = (QMUILinearLayout) findViewById(R.id.qmui_avator_right);
        int dp2pxOne = DensityUtils.dp2px(this, 1);
        llleft.setRadiusAndShadow(30 * dp2pxOne,
                2 * dp2pxOne,
                0.6f);
        llRight.setRadiusAndShadow(30 * dp2pxOne,
                2 * dp2pxOne,
                0.6f);
        llDownTime = (LinearLayout) findViewById(R.id.ll_time_down);
        txtDownTime = (CustDownTimeTextView) findViewById(R.id.txt_count_down);
        rlMatchBg = (RelativeLayout) findViewById(R.id.rl_bg_match);  //背景图片
        txtTeamTime = (TextView) findViewById(R.id.txt_match_time); //开赛时间
        txtTeamType = (TextView) findViewById(R.id.txt_match_type); //比赛类型
        txtTeamStatus = (TextView) findViewById(R.id.txt_match_status); //比赛状态
        txtTeamB1 = (TextView) findViewById(R.id.txt_name_left); //teamName1
        txtTeamB2 = (TextView) findViewById(R.id.txt_name_right);
        ivTeamB1 = (ImageView) findViewById(R.id.iv_avator_left); //头像
        ivTeamB2 = (ImageView) findViewById(R.id.iv_avator_right);
    }


    /**
     * Both refresh callbacks refetch the whole detail, so each response fills the header and
     * builds the pager again.
     */
    @Override
    public void onLoadMore() {
        requestData(mIDProduct);

    }

    @Override
    public void onRefresh() {
        requestData(mIDProduct);
    }

    /**
     * Opens the article detail for the tapped item of productAdapter, passing its id under the
     * "detailID" key.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("detailID", productAdapter.getData().get(position).id);
        startActivity(intent);
    }
}
