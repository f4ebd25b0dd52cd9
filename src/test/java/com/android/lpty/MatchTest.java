/*
 * Tests the Matches tab, ChatIMFragment inside HomeActivity, with its football, basketball and
 * followed pages. It also covers the league picker MatchSelectActivity and MatchDetailActivity,
 * whose live text, events and statistics come over websockets. Pages are found by their position
 * argument. Rows are read from adapter data (games) or from laid-out children (shown), which can
 * differ until layout runs. polls and replies count ShadowLog lines to see what the sockets sent
 * and received. waitFor advances the main looper's clock on each check, because layout, pager
 * moves and 3 s polls are scheduled on it. Faults and RxJava hooks are undone in finally.
 */
package com.android.lpty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.activity.LoginPassActivity;
import com.android.lpty.module.activity.MatchDetailActivity;
import com.android.lpty.module.activity.MatchSelectActivity;
import com.android.lpty.module.fragment.ChatIMFragment;
import com.android.lpty.module.fragment.MatchEventBasketFragment;
import com.android.lpty.module.fragment.MatchEventCenterFragment;
import com.android.lpty.module.fragment.MatchEventFragment;
import com.android.lpty.module.fragment.MatchListFragment;
import com.android.lpty.module.fragment.MatchLiveBasketFragment;
import com.android.lpty.module.fragment.MatchfootballTxtLiveFragment;
import com.android.lpty.module.model.MatchEventBean;
import com.android.lpty.module.model.MatchResultModel;
import com.android.lpty.module.model.MeachBean;
import com.android.lpty.server.StubServer;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.widget.CustDownTimeTextView;
import com.android.lpty.widget.HorizontalProgressBar;
import com.android.lpty.ws.JWebSocketClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The Matches tab: schedule by sport and day, league filter, follow, and a match's live detail. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /** waitUntil, letting the main looper's clock run too (layout passes and pager scrolls wait for it). */
    private static void waitFor(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            // Each check advances 20 ms of looper time, so a 3 s poll comes after about 150
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Home's Matches tab, for a logged-in phone or (null) a visitor. */
    private static ChatIMFragment matches(String phone) {
        TestSupport.startServer();
        // login happens before HomeActivity is built, so the tab loads as that user; null leaves
        // whatever login state exists.
        if (phone != null) TestSupport.login(phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking ll_message shows the Matches tab, and idle lets its fragment be added before
        // the search below.
        home.findViewById(R.id.ll_message).performClick();
        TestSupport.idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof ChatIMFragment) return (ChatIMFragment) f;
        throw new AssertionError("no matches tab");
    }

    /** The page of a tab: 0 followed, 1 football, 2 basketball. */
    private static View tab(ChatIMFragment chat, int position) {
        for (Fragment f : chat.getChildFragmentManager().getFragments())
            if (f.getArguments().getInt("position") == position) return f.getView();
        throw new AssertionError("no tab " + position);
    }

    private static RecyclerView list(View page) {
        return ((PulltoRefreshRecyclerView) page.findViewById(R.id.list_home)).getRecyclerView();
    }

    /** "team_a-team_b" of each row a list holds. */
    private static List<String> games(View page) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) list(page).getAdapter()).getData())
            out.add(((MeachBean) o).team_a + "-" + ((MeachBean) o).team_b);
        return out;
    }

    /** "team_a-team_b" of each row the list shows now; until a layout pass these can still be an earlier day's. */
    private static List<String> shown(View page) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list(page).getChildCount(); i++) {
            View row = list(page).getChildAt(i);
            if (row.findViewById(R.id.txt_name_left) != null) // skips the empty view and the load-more footer
                out.add(text(row.findViewById(R.id.txt_name_left)) + "-" + text(row.findViewById(R.id.txt_name_right)));
        }
        return out;
    }

    /** Clicks cell i of a page's day strip (0 = four days ago, 4 = today, 5 = tomorrow). */
    private static void day(View page, int i) {
        ((RecyclerView) page.findViewById(R.id.list_date)).findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static String date(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Uses the same MM-dd form as the day strip, relative to today's date.
        return new SimpleDateFormat("MM-dd").format(c.getTime());
    }

    /** Texts of the shown TextViews under a view, in order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // isShown requires every ancestor to be visible, so text inside hidden views is left out.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The shown TextView with this text, or null. */
    private static TextView find(View v, String text) {
        // Needs the whole text to match, unlike a contains search.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Clicks the list row that holds a view. */
    private static void clickRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The click goes to the whole row, which holds the listener, not to the inner view.
        v.performClick();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** A fragment of a screen by its class. */
    private static <T extends Fragment> T part(MatchDetailActivity a, Class<T> c) {
        // Only the activity's own fragments are searched, not their child fragments.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static ActivityController<MatchDetailActivity> detail(String id) {
        // The controller is returned so a test can destroy the screen when it is done.
        return Robolectric.buildActivity(MatchDetailActivity.class, new Intent().putExtra("detailID", id)).setup();
    }

    /** Statistics polls a screen has sent over the websocket for a match. */
    private static int polls(String id) {
        int n = 0;
        // Sent messages give the id as a quoted string, so id "108" matches "match_id":"108".
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("JWebSocketClient"))
            if (l.msg.contains("\"event_technic\"") && l.msg.contains("\"match_id\":\"" + id + "\"")) n++;
        return n;
    }

    /** Statistics replies the screens have had from the websocket for a match. */
    private static int replies(String id) {
        int n = 0;
        // Replies give the id as a bare number followed by a comma, so id 101 matches
        // "match_id":101, and not 1010.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("JWebSClientService22")) if (l.msg.contains("\"match_id\":" + id + ",")) n++;
        return n;
    }

    @Test
    public void scheduleBySportAndDay() {
        ChatIMFragment chat = matches("13812000101");
        ViewPager pager = chat.getView().findViewById(R.id.vp_task);
        View football = tab(chat, 1), basket = tab(chat, 2), followed = tab(chat, 0);
        // The tab opens on football, page 1, where the league filter is shown.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, chat.getView().findViewById(R.id.iv_match_screen).getVisibility());
        waitFor(() -> texts(football).contains("今日"));
        List<String> strip = texts(football.findViewById(R.id.list_date));
        // Each strip cell shows two texts with the date second, so cell 0 (four days ago) is at
        // index 1 and cell 5 (tomorrow) at 5*2+1 = 11.
        assertEquals(date(-4), strip.get(1));
        assertEquals(date(1), strip.get(11));

        day(football, 0);
        waitFor(() -> games(football).equals(List.of("曼城-阿森纳")));
        assertTrue(texts(list(football)).containsAll(List.of("[英超]", "已完赛", "2 - 1", "曼城", "阿森纳")));
        // The next-day button is hidden while the day has matches.
        assertEquals(View.GONE, football.findViewById(R.id.txt_recommend).getVisibility());
        day(basket, 3);
        // Picking a day on the basketball page reloads only that page's list.
        waitFor(() -> games(basket).equals(List.of("广东宏远-辽宁本钢")));

        // the followed tab has no day strip and no filter; a new user follows nothing
        pager.setCurrentItem(0);
        TestSupport.idle();
        assertEquals(View.GONE, chat.getView().findViewById(R.id.iv_match_screen).getVisibility());
        assertEquals(View.GONE, followed.findViewById(R.id.ll_header).getVisibility());
        assertTrue(games(followed).isEmpty());
        assertTrue(texts(followed).contains("暂无数据"));
    }

    @Test
    public void leagueFilterReloadsTheListAndTomorrowShowsNextDay() {
        ChatIMFragment chat = matches("13812000102");
        View football = tab(chat, 1);
        chat.getView().findViewById(R.id.iv_match_screen).performClick();
        Intent intent = shadowOf(chat.getActivity()).getNextStartedActivity();
        assertEquals(MatchSelectActivity.class.getName(), intent.getComponent().getClassName());
        // The filter opens the picker for football, type 1, and the picker is built from that same
        // intent.
        assertEquals(1, intent.getIntExtra("type", -1));
        MatchSelectActivity select = Robolectric.buildActivity(MatchSelectActivity.class, intent).setup().get();
        waitFor(() -> find(select.getWindow().getDecorView(), "德甲") != null);
        View root = select.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("D", "X", "Y", "Z", "西甲", "英超", "中超")));
        // The football picker lists its index letters and football leagues only.
        assertFalse(texts(root).contains("NBA"));

        select.findViewById(R.id.txt_unit).performClick();
        TestSupport.idle();
        select.findViewById(R.id.txt_unit).performClick();
        TestSupport.idle();
        // Two clicks bring the toggle back to its 全选 label; the colour check below shows that only
        // 德甲 ends up picked.
        assertEquals("全选", text(select.findViewById(R.id.txt_unit)));
        clickRow(find(root, "德甲"));
        select.findViewById(R.id.txt_product_join).performClick();
        TestSupport.idle();
        // Confirming a valid choice closes the picker.
        assertTrue(select.isFinishing());

        // no German match today: the list empties and the "tomorrow" button shows
        waitFor(() -> games(football).isEmpty() && football.findViewById(R.id.txt_recommend).getVisibility() == View.VISIBLE);
        football.findViewById(R.id.txt_recommend).performClick();
        waitFor(() -> games(football).equals(List.of("勒沃库森-RB莱比锡")));
        // The next-day button takes the page to tomorrow's German match and then hides again.
        assertEquals(View.GONE, football.findViewById(R.id.txt_recommend).getVisibility());

        // the picks are kept: the screen opens again from them without asking the server
        MatchSelectActivity again = Robolectric.buildActivity(MatchSelectActivity.class, intent).setup().get();
        TestSupport.idle();
        View root2 = again.getWindow().getDecorView();
        // The picked league shows in red and the others in dark grey.
        assertEquals(0xFFE54A4A, find(root2, "德甲").getCurrentTextColor());
        assertEquals(0xFF222222, find(root2, "西甲").getCurrentTextColor());
    }

    @Test
    public void leagueChoiceMustNotBeEmpty() {
        TestSupport.startServer();
        MatchSelectActivity select = Robolectric.buildActivity(MatchSelectActivity.class, new Intent().putExtra("type", 2)).setup().get();
        waitFor(() -> find(select.getWindow().getDecorView(), "NBA") != null);
        // The basketball picker shows basketball leagues only.
        assertNull(find(select.getWindow().getDecorView(), "英超"));
        clickRow(find(select.getWindow().getDecorView(), "NBA"));
        // Both leagues start picked, so these two clicks leave none, which the confirm refuses.
        clickRow(find(select.getWindow().getDecorView(), "CBA"));
        select.findViewById(R.id.txt_product_join).performClick();
        TestSupport.idle();
        assertEquals("选择联赛不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
    }

    /** The stand-in keeps a phone's follows for the whole run, so each attempt follows with a phone of its own. */
    private static int followAttempts;

    @Test
    public void followMatchReloadsTheFollowedTab() {
        // Each run of this test takes the next number, e.g. "1381201" + 1000 = 13812011000 first.
        ChatIMFragment chat = matches("1381201" + (1000 + followAttempts++));
        View football = tab(chat, 1), followed = tab(chat, 0);
        waitFor(() -> texts(football).contains("今日"));
        day(football, 0);
        waitFor(() -> shown(football).equals(List.of("曼城-阿森纳")));

        // The day has one row, so the first attention icon found is that match's.
        list(football).findViewById(R.id.iv_attention).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow flips the row's own attention flag as well as showing the toast.
        assertTrue(((MeachBean) ((BaseQuickAdapter) list(football).getAdapter()).getData().get(0)).attention);
        // The followed page reloads to hold the match, and after the unfollow it is empty again.
        waitFor(() -> games(followed).equals(List.of("曼城-阿森纳")));

        list(football).findViewById(R.id.iv_attention).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> games(followed).isEmpty());
    }

    @Test
    public void expiredLoginIsDroppedAndFollowNeedsLogin() {
        TestSupport.startServer();
        // The stored token is rejected once the tab loads, so the user ends up logged out.
        UserInfoManager.getInstance().onLogin("expired-token");
        ChatIMFragment chat = matches(null);
        waitFor(() -> !UserInfoManager.getInstance().isUserLogin());
        View football = tab(chat, 1);
        waitFor(() -> texts(football).contains("今日"));
        day(football, 0);
        waitFor(() -> shown(football).equals(List.of("曼城-阿森纳")));
        list(football).findViewById(R.id.iv_attention).performClick();
        Intent next = shadowOf(chat.getActivity()).getNextStartedActivity();
        assertEquals(LoginPassActivity.class.getName(), next.getComponent().getClassName());
        // The follow goes to login with no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void footballDetailLiveTextEventsStatsAndPlans() {
        ChatIMFragment chat = matches("13812000104");
        View football = tab(chat, 1);
        waitFor(() -> texts(football).contains("今日"));
        day(football, 0);
        waitFor(() -> shown(football).equals(List.of("曼城-阿森纳")));
        clickRow(list(football).findViewById(R.id.txt_name_left));
        Intent open = shadowOf(chat.getActivity()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), open.getComponent().getClassName());
        // The list row opens the detail with the match id 101.
        assertEquals("101", open.getStringExtra("detailID"));

        // a match in play: header, then the plans tab with its count
        ActivityController<MatchDetailActivity> c = detail("108");
        MatchDetailActivity a = c.get();
        waitFor(() -> "北京国安".equals(text(a.findViewById(R.id.txt_name_left))));
        assertEquals("成都蓉城", text(a.findViewById(R.id.txt_name_right)));
        assertEquals("[中超]", text(a.findViewById(R.id.txt_match_type)));
        assertEquals("进行中", text(a.findViewById(R.id.txt_match_status)));
        assertTrue(texts(a.findViewById(R.id.tab_find)).containsAll(List.of("直播", "数据", "方案(1)")));
        ViewPager pager = a.findViewById(R.id.page_match);
        // For this in-play match the pager opens on the plans page, index 2, whose tab shows its
        // count.
        assertEquals(2, pager.getCurrentItem());
        View plans = part(a, MatchListFragment.class).getView();
        waitFor(() -> find(plans, "国安主场迎蓉城，主队胜") != null);
        clickRow(find(plans, "国安主场迎蓉城，主队胜"));
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // A plan row opens its article by id.
        assertEquals("1010", article.getStringExtra("detailID"));

        // live tab: the text live, then the events, both from the websocket
        pager.setCurrentItem(0);
        View live = part(a, MatchEventFragment.class).getView();
        waitFor(() -> texts(live).contains("进球！北京国安1-0领先，法比奥头球破门"));
        assertTrue(texts(live).contains("比赛开始，北京国安开球"));
        // New live text is announced with a toast.
        assertEquals("有新的直播消息", ShadowToast.getTextOfLatestToast());
        // The second switch moves to events: player names show and the text live lines are hidden.
        live.findViewById(R.id.txt_match_tab2).performClick();
        TestSupport.idle();
        waitFor(() -> texts(live).contains("罗慕洛"));
        assertTrue(texts(live).contains("法比奥"));
        assertFalse(texts(live).contains("比赛开始，北京国安开球"));

        // data tab: technical statistics, polled every 3 s while the match is in play
        pager.setCurrentItem(1);
        View data = part(a, MatchEventCenterFragment.class).getView();
        // Home and away statistics fill and the empty view hides.
        waitFor(() -> "12".equals(text(data.findViewById(R.id.t1_left))));
        assertEquals("9", text(data.findViewById(R.id.t1_right)));
        assertEquals(View.GONE, data.findViewById(R.id.ll_empty).getVisibility());
        // Destroying the screen ends it before the next test.
        c.destroy();
    }

    /** Football statistics are polled only while the match is in play, basketball's always; the text live polls on its own socket. */
    @Test
    public void liveScreensPollEvery3s() {
        TestSupport.startServer();
        ActivityController<MatchDetailActivity> football = detail("108"), basket = detail("201");
        // Two polls for each match need at least one 3 s gap on the looper clock.
        waitFor(() -> polls("108") >= 1 && polls("201") >= 1);
        waitFor(() -> polls("108") >= 2 && polls("201") >= 2);
        assertTrue(ShadowLog.getLogsForTag("JWebSClientService").size() >= 2); // the push on opening, then a poll's reply
        football.destroy();
        basket.destroy();
    }

    @Test
    public void basketballDetailShowsItsLiveTextAndStatistics() {
        TestSupport.startServer();
        ActivityController<MatchDetailActivity> c = detail("204");
        MatchDetailActivity a = c.get();
        // The team name shows the header has loaded before the pages are read.
        waitFor(() -> "丹佛掘金".equals(text(a.findViewById(R.id.txt_name_left))));
        View live = part(a, MatchLiveBasketFragment.class).getView(); // basketball's own live tab, without the football text/events switch
        waitFor(() -> texts(live).contains("约基奇篮下打成2+1"));
        // Minute marks and their lines are shown together, and the empty view is gone.
        assertTrue(texts(live).containsAll(List.of("0’", "比赛开始，掘金赢得跳球", "24’", "半场结束，掘金56-51太阳")));
        assertFalse(texts(live).contains("目前还没有分享过哦～"));
        View data = part(a, MatchEventBasketFragment.class).getView();
        waitFor(() -> "56".equals(text(data.findViewById(R.id.txt_score_left1))));
        // Half-time scores fill the statistics page, with the away team's name.
        assertEquals("51", text(data.findViewById(R.id.txt_score_right1)));
        assertEquals("菲尼克斯太阳", text(data.findViewById(R.id.txt_b_name)));
        c.destroy();

        // another match shows its own lines; one without live text keeps the empty view
        ActivityController<MatchDetailActivity> other = detail("203");
        waitFor(() -> "广东宏远".equals(text(other.get().findViewById(R.id.txt_name_left))));
        View otherLive = part(other.get(), MatchLiveBasketFragment.class).getView();
        waitFor(() -> texts(otherLive).contains("全场结束，广东宏远98-92辽宁本钢"));
        assertFalse(texts(otherLive).contains("约基奇篮下打成2+1"));
        other.destroy();
        ActivityController<MatchDetailActivity> none = detail("201");
        waitFor(() -> "洛杉矶湖人".equals(text(none.get().findViewById(R.id.txt_name_left))));
        View noLive = part(none.get(), MatchLiveBasketFragment.class).getView();
        waitFor(() -> texts(noLive).contains("目前还没有分享过哦～"));
        none.destroy();
    }

    @Test
    public void finishedMatchWithoutStatisticsAndUnknownMatch() {
        TestSupport.startServer();
        ActivityController<MatchDetailActivity> c = detail("101");
        MatchDetailActivity a = c.get();
        waitFor(() -> "已结束".equals(text(a.findViewById(R.id.txt_match_status))));
        // A finished match hides the countdown row.
        assertEquals(View.GONE, a.findViewById(R.id.ll_time_down).getVisibility());
        View data = part(a, MatchEventCenterFragment.class).getView();
        waitFor(() -> replies("101") >= 2);
        TestSupport.idle();
        // After two statistics replies the page still shows its empty view.
        assertEquals(View.VISIBLE, data.findViewById(R.id.ll_empty).getVisibility());
        c.destroy();

        MatchDetailActivity unknown = detail("999").get();
        waitFor(unknown::isFinishing);
        // An unknown match closes its screen with the server's error.
        assertEquals("赛事不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void basketballLeaguesReloadOnlyTheBasketballTab() {
        ChatIMFragment chat = matches("13812000105");
        // The picker is opened directly with basketball, type 2, while the tab is already on
        // screen.
        MatchSelectActivity select = Robolectric.buildActivity(MatchSelectActivity.class, new Intent().putExtra("type", 2)).setup().get();
        waitFor(() -> find(select.getWindow().getDecorView(), "CBA") != null);
        clickRow(find(select.getWindow().getDecorView(), "CBA"));
        select.findViewById(R.id.txt_product_join).performClick();
        TestSupport.idle();
        for (Fragment f : chat.getChildFragmentManager().getFragments())
            assertEquals(f.getArguments().getInt("position") == 2 ? "NBA," : "", ReflectionHelpers.getField(f, "league"));
    }

    @Test
    public void tappingAHeadingScrollsTheSavedLeagueList() {
        TestSupport.startServer();
        Intent intent = new Intent().putExtra("type", 1);
        MatchSelectActivity first = Robolectric.buildActivity(MatchSelectActivity.class, intent).setup().get();
        waitFor(() -> find(first.getWindow().getDecorView(), "德甲") != null);
        // Confirming with the default picks saves them for the next picker.
        first.findViewById(R.id.txt_product_join).performClick();
        TestSupport.idle();

        MatchSelectActivity again = Robolectric.buildActivity(MatchSelectActivity.class, intent).setup().get();
        TestSupport.idle();
        RecyclerView leagues = again.findViewById(R.id.list_match);
        clickRow(find(again.findViewById(R.id.list_type), "Z"));
        // Tapping a heading letter in the index smooth-scrolls the league list to that letter.
        assertTrue(leagues.getLayoutManager().isSmoothScrolling());
    }

    /** A reply that succeeds without data leaves the screen open; a refresh then fills it. */
    @Test
    public void detailReplyWithoutDataKeepsTheScreen() {
        TestSupport.startServer();
        StubServer.fault("index/match_article", "{\"code\":200,\"msg\":\"ok\"}");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // the reply is on the main looper when setup returns
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // on a phone an error thrown in a reply's handler ends the app
        try {
            ActivityController<MatchDetailActivity> c = detail("108");
            TestSupport.idle();
            // An empty data reply must not raise an error in the handler.
            assertEquals(List.of(), crashes);
            assertFalse(c.get().isFinishing());
            StubServer.clearFaults();
            // The fault and hooks go before refreshing, so the refresh gets the real reply on the
            // usual schedulers.
            RxJavaPlugins.reset();
            c.get().onRefresh();
            waitFor(() -> "北京国安".equals(text(c.get().findViewById(R.id.txt_name_left))));
            c.destroy();
        } finally {
            StubServer.clearFaults();
            RxJavaPlugins.reset();
        }
    }

    /** The match countdown hides its row and stops at zero; without a listener it still counts. */
    @Test
    public void countdownStopsAtItsEnd() {
        TestSupport.startServer();
        MatchResultModel reply = Api.getInstance().getMatchDetail(1, 10, "108").blockingFirst();
        // The real reply is changed to end 0 and time 2, then served for every detail request.
        reply.data.match.end = 0;
        reply.data.match.time = 2;
        StubServer.fault("index/match_article", new Gson().toJson(reply));
        try {
            ActivityController<MatchDetailActivity> c = detail("108");
            MatchDetailActivity a = c.get();
            waitFor(() -> "北京国安".equals(text(a.findViewById(R.id.txt_name_left))));
            waitFor(() -> a.findViewById(R.id.ll_time_down).getVisibility() == View.GONE);
            // At zero the row is hidden and the view's timer field is null.
            assertNull(ReflectionHelpers.getField(a.findViewById(R.id.txt_count_down), "timer"));

            CustDownTimeTextView bare = new CustDownTimeTextView(a);
            bare.setTime(3);
            // A countdown with no listener still ticks from 3 to 00:00:02.
            waitFor(() -> "00:00:02".equals(bare.getText().toString()));
            bare.stop();
            c.destroy();
        } finally {
            StubServer.clearFaults();
        }
    }

    @Test
    public void timelineTakesMinutesThatAreNotWholeNumbers() {
        TestSupport.startServer();
        ActivityController<MatchDetailActivity> c = detail("108");
        waitFor(() -> "北京国安".equals(text(c.get().findViewById(R.id.txt_name_left))));
        HorizontalProgressBar bar = part(c.get(), MatchEventCenterFragment.class).getView().findViewById(R.id.progress);
        List<MatchEventBean> events = new ArrayList<>();
        // One minute has a decimal part and one an added-time plus sign.
        for (String minute : new String[]{"30.5", "45+2"}) {
            MatchEventBean e = new MatchEventBean();
            e.type = 1;
            e.time = minute;
            events.add(e);
        }
        bar.setMatchList(2, events);
        bar.layout(0, 0, 900, 100);
        // Drawing to a 900x100 bitmap passes only if neither minute makes the bar throw.
        bar.draw(new Canvas(Bitmap.createBitmap(900, 100, Bitmap.Config.ARGB_8888)));
        c.destroy();
    }

    /** A page made again (the pager rebuilt on refresh) closes the sockets of its old view and adds no second text live. */
    @Test
    public void rebuiltPagesReleaseTheirOldSockets() {
        TestSupport.startServer();
        ActivityController<MatchDetailActivity> c = detail("108");
        MatchDetailActivity a = c.get();
        waitFor(() -> "北京国安".equals(text(a.findViewById(R.id.txt_name_left))));
        ((ViewPager) a.findViewById(R.id.page_match)).setCurrentItem(0);
        MatchEventFragment live = part(a, MatchEventFragment.class);
        waitFor(() -> texts(live.getView()).contains("进球！北京国安1-0领先，法比奥头球破门"));
        live.getView().findViewById(R.id.txt_match_tab2).performClick();
        TestSupport.idle();
        List<JWebSocketClient> old = new ArrayList<>();
        // Takes the clients of the statistics page and of the live page's text and events children
        // before the rebuild.
        for (Fragment f : List.of(part(a, MatchEventCenterFragment.class), live.getChildFragmentManager().getFragments().get(0),
                live.getChildFragmentManager().getFragments().get(1)))
            old.add(ReflectionHelpers.getField(f, "client"));

        a.onRefresh();
        // A refresh rebuilds the pages, and every old client must close.
        waitFor(() -> old.stream().allMatch(JWebSocketClient::isClosed));
        int txt = 0;
        for (Fragment f : live.getChildFragmentManager().getFragments()) if (f instanceof MatchfootballTxtLiveFragment) txt++;
        // The rebuilt live page holds one text live child, not two.
        assertEquals(1, txt);
        c.destroy();

        // basketball: the statistics socket of the old view closes, and a page whose view is gone drops what its socket brings
        ActivityController<MatchDetailActivity> b = detail("201");
        waitFor(() -> "洛杉矶湖人".equals(text(b.get().findViewById(R.id.txt_name_left))));
        MatchEventBasketFragment stats = part(b.get(), MatchEventBasketFragment.class);
        JWebSocketClient first = ReflectionHelpers.getField(stats, "client");
        b.get().onRefresh();
        waitFor(first::isClosed);
        // Detaching removes the statistics page's view while its socket can still reply.
        b.get().getSupportFragmentManager().beginTransaction().detach(stats).commitNow();
        int seen = replies("201");
        waitFor(() -> replies("201") > seen);
        // A further reply for match 201 must be handled without a view and without throwing.
        TestSupport.idle();
        b.destroy();
    }
}
