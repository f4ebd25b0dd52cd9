/*
 * Tests expert screens: an expert's page, the list of followed experts, and the Experts pages
 * inside HomeActivity's FoundFragment. It reuses PlanTest's open, next, clickRow and texts
 * helpers. Follows made on one screen are checked on another and also read back through Api with
 * the logged-in token. Its helpers are static and not private: rows counts adapter data, pull
 * starts a refresh through the pull-down handler, and expertList finds a page's list by the
 * position argument of its fragment.
 */
package com.android.lpty;

import static com.android.lpty.PlanTest.clickRow;
import static com.android.lpty.PlanTest.next;
import static com.android.lpty.PlanTest.open;
import static com.android.lpty.PlanTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.activity.ExpertDetailActivity;
import com.android.lpty.module.activity.GuanzhuMemberActivity;
import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.activity.LoginPassActivity;
import com.android.lpty.module.fragment.FoundFragment;
import com.android.lpty.module.fragment.GameExpertFragment;
import com.android.lpty.server.StubServer;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Experts: following them from a plan, a list or their page; their page; the Experts tab; the experts I follow. */
@RunWith(RobolectricTestRunner.class)
public class ExpertTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any click the test makes.
        TestSupport.enableClicks();
    }

    static int rows(View list) {
        // Counts the adapter's data, not laid-out children, so rows that are loaded but not on
        // screen still count.
        return ((BaseQuickAdapter<?, ?>) ((PulltoRefreshRecyclerView) list).getRecyclerView().getAdapter()).getData().size();
    }

    static String follow(ExpertDetailActivity a) {
        return ((TextView) a.findViewById(R.id.txt_expert_follow)).getText().toString();
    }

    static ExpertDetailActivity expert(String id) {
        ExpertDetailActivity a = open(ExpertDetailActivity.class, new Intent().putExtra("detailID", id));
        // A first plan row shows the page has loaded; the returned screen is ready to check.
        TestSupport.waitUntil(() -> rows(a.findViewById(R.id.list_expert_art)) > 0);
        return a;
    }

    @Test
    public void expertPageShowsRecordAndPlansAndFollowToggles() {
        String token = TestSupport.login("13812000001");
        ExpertDetailActivity a = expert("1");
        assertTrue(texts(a).contains("老K看球|英超专家|50%命中率  0连红  2中1|十年英超观察，专注亚盘分析|"));
        // 未开赛的在前，已结束的在后
        assertEquals(4, rows(a.findViewById(R.id.list_expert_art)));
        assertEquals("+ 关注", follow(a));

        a.findViewById(R.id.txt_expert_follow).performClick();
        TestSupport.waitUntil(() -> "已关注".equals(follow(a)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // After the follow, the first followed expert on the server is this one.
        assertEquals("老K看球", Api.getInstance().getGuanzhuMember(token, 1, 10).blockingFirst().data.get(0).nickname);
        a.findViewById(R.id.txt_expert_follow).performClick();
        TestSupport.waitUntil(() -> "+ 关注".equals(follow(a)));
        assertTrue(Api.getInstance().getGuanzhuMember(token, 1, 10).blockingFirst().data.isEmpty());

        // Row 0 is plan 1003, the match not yet started.
        clickRow(a.findViewById(R.id.list_expert_art), 0);
        Intent plan = next(a);
        assertEquals(ArticleDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("1003", plan.getStringExtra("detailID"));
    }

    @Test
    public void expertPageRules() {
        TestSupport.startServer();
        // onUserExit leaves no user, so following from the page sends the guest to login.
        UserInfoManager.getInstance().onUserExit();
        ExpertDetailActivity a = expert("4");
        a.findViewById(R.id.txt_expert_follow).performClick();
        assertEquals(LoginPassActivity.class.getName(), next(a).getComponent().getClassName());

        open(ExpertDetailActivity.class, new Intent().putExtra("detailID", "99"));
        // An unknown expert id gets the server's error as a toast.
        TestSupport.waitUntil(() -> "专家不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followFromThePlanShowsInMyExpertsAndUnfollowFromTheirPageRemovesIt() throws Exception {
        TestSupport.login("13812000002");
        ArticleDetailActivity plan = PlanTest.plan("1003", 0);
        TextView button = plan.findViewById(R.id.txt_author_follow);
        button.performClick();
        // Following from a plan's author button waits until the button reads 已关注.
        TestSupport.waitUntil(() -> "已关注".equals(button.getText().toString()));

        GuanzhuMemberActivity mine = open(GuanzhuMemberActivity.class, new Intent());
        TestSupport.waitUntil(() -> texts(mine).contains("老K看球|英超专家|"));
        // 另关注一位后下拉刷新：第一页替换列表，而不是追加
        Api.getInstance().onFollowUser(UserInfoManager.getUserToken(), "4").blockingFirst();
        PulltoRefreshRecyclerView friends = mine.findViewById(R.id.list_friend);
        pull(friends);
        TestSupport.waitUntil(() -> rows(friends) >= 2);
        // The wait allows 2 or more and the assert then requires exactly 2; an appended first page
        // would give 3.
        assertEquals(2, rows(friends));
        clickRow(friends, 1);
        Intent page = next(mine);
        assertEquals(ExpertDetailActivity.class.getName(), page.getComponent().getClassName());
        ExpertDetailActivity expert = expert(page.getStringExtra("detailID"));
        assertEquals("已关注", follow(expert));
        expert.findViewById(R.id.txt_expert_follow).performClick();
        // Unfollowing from the expert's page removes them from the followed list that is still
        // open, with no refresh by the test.
        TestSupport.waitUntil(() -> rows(friends) == 1);
        assertFalse(texts(mine).contains("老K看球"));
    }

    /** What a pull-down does once the header is let go (without the header's endless spinner animation). */
    static void pull(PtrFrameLayout list) throws Exception {
        // mPtrHandler is private in PtrFrameLayout, so reflection fetches it and calls
        // onRefreshBegin as a released pull would.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(list)).onRefreshBegin(list);
    }

    /** The list of the Experts tab page at that position (0 关注, 1 足球, 2 篮球). */
    static View expertList(HomeActivity home, int position) {
        // Returns null until FoundFragment and its pages exist, which is why callers check for
        // null before counting.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoundFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof GameExpertFragment && page.getArguments().getInt("position") == position) {
                        return page.getView().findViewById(R.id.list_home);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void expertsTabListsBySportAndFollowFromTheListFillsTheFollowedTab() {
        TestSupport.login("13812000003");
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.findViewById(R.id.ll_home).performClick();
        // Football has 4 experts, basketball 2, and a new user follows no one.
        TestSupport.waitUntil(() -> expertList(home, 2) != null && rows(expertList(home, 1)) == 4 && rows(expertList(home, 2)) == 2);
        assertEquals(0, rows(expertList(home, 0)));
        assertTrue(texts(expertList(home, 2)).contains("篮球大师"));

        RecyclerView football = ((PulltoRefreshRecyclerView) expertList(home, 1)).getRecyclerView();
        clickRow(expertList(home, 1), 0);
        Intent page = next(home);
        assertEquals(ExpertDetailActivity.class.getName(), page.getComponent().getClassName());
        // The name and star are read from football row 0 before the follow, so they belong to the
        // expert the row click opened.
        String name = ((TextView) football.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_username)).getText().toString();
        ImageView star = football.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_follow_user);
        star.performClick();
        TestSupport.waitUntil(() -> rows(expertList(home, 0)) == 1);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Another 100 ms of looper time lets the followed page lay out its new row before its
        // texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts(expertList(home, 0)).contains(name));
        // The followed expert's id matches the detailID the row click sent, proving the star
        // followed that row's expert.
        assertEquals(page.getStringExtra("detailID"), Api.getInstance().getGuanzhuMember(UserInfoManager.getUserToken(), 1, 10)
                .blockingFirst().data.get(0).id + "");
    }

    @Test
    public void expertListsEndAFailedRequestWithTheErrorAndMyExpertsPageOnByTen() {
        TestSupport.login("13812000004");
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.findViewById(R.id.ll_home).performClick();
        TestSupport.waitUntil(() -> expertList(home, 2) != null && rows(expertList(home, 1)) == 4);
        // Builds one full page of ten experts, ids 1 to 10; the closing "]}" is added when it is
        // used.
        StringBuilder ten = new StringBuilder("{\"code\":200,\"msg\":\"\",\"data\":[");
        for (int i = 1; i <= 10; i++) {
            ten.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"nickname\":\"专家").append(i).append("\"}");
        }
        try {
            StubServer.fault("expert/expert_list", null);
            // A failed expert list must still end its pull-down.
            PlanTest.failingPullEnds((PtrFrameLayout) expertList(home, 1));
            StubServer.fault("user/follow", null);
            GuanzhuMemberActivity failed = open(GuanzhuMemberActivity.class, new Intent());
            // A failed followed list must still close its loading dialog.
            TestSupport.waitUntil(() -> !failed.getLoadDialog().isShowing());
            PlanTest.failingPullEnds(failed.findViewById(R.id.list_friend));

            // 每页 10 位：满页之后还能往下加载
            StubServer.fault("user/follow", ten + "]}");
            PulltoRefreshRecyclerView friends = open(GuanzhuMemberActivity.class, new Intent()).findViewById(R.id.list_friend);
            TestSupport.waitUntil(() -> rows(friends) >= 10);
            // Scrolling to the end triggers load-more; 20 rows means the second page was appended.
            friends.getRecyclerView().scrollToPosition(10);
            TestSupport.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Each check also advances 100 ms of looper time so the load-more step can run.
                return rows(friends) >= 20;
            });
        } finally {
            StubServer.clearFaults();
        }
    }
}
