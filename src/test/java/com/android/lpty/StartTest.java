/*
 * Covers the launcher's consent flow and the Home screen with its four tab fragments. launch
 * builds WelcomeLoginActivity and runs its posted work. home starts the server and builds
 * HomeActivity, and tab finds a tab fragment by its class. Most expected values are fetched from
 * Api directly rather than written into the test, so the tests follow whatever data the server
 * returns. texts flattens the shown text of a view tree for contains checks.
 */
package com.android.lpty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.activity.WelcomeLoginActivity;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.fragment.ChatIMFragment;
import com.android.lpty.module.fragment.FoundFragment;
import com.android.lpty.module.fragment.IndexFragment;
import com.android.lpty.module.fragment.MeSettingFragment;
import com.android.lpty.module.model.AppConfigModel;
import com.android.lpty.server.StubServer;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The launcher (the first-run consent dialog and the later start) and Home: its four tabs, the update check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private WelcomeLoginActivity launch() {
        ActivityController<WelcomeLoginActivity> controller = Robolectric.buildActivity(WelcomeLoginActivity.class).setup();
        // Running the main looper after setup lets posted work, such as showing the consent
        // dialog, happen before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void consentNeedsTheTickThenOpensHome() {
        WelcomeLoginActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.txt_sure).performClick();
        // Tapping confirm without the tick only shows a toast. The dialog stays open and nothing
        // is started.
        assertEquals("请勾选同意《用户协议》《隐私协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) dialog.findViewById(R.id.check_login)).setChecked(true);
        dialog.findViewById(R.id.txt_sure).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Hawk.get returns the default true unless firstload was stored as false, so false proves
        // that the consent was saved.
        assertFalse(Hawk.get("firstload", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingEndsTheAppAndAsksAgainNextTime() {
        WelcomeLoginActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // firstload still reads true after a refusal, so the next launch shows the dialog again.
        assertTrue(Hawk.get("firstload", true));
    }

    @Test
    public void laterRunGoesHomeAfterTheDelayWithoutDialog() {
        Hawk.put("firstload", false);
        WelcomeLoginActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing has started yet. Home opens only after the looper advances by up to 1500 ms.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static HomeActivity home(Intent intent) {
        // The server must be up before Home is built, because its fragments request data during
        // setup.
        TestSupport.startServer();
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Returns null when no fragment of that type has been added.
        return null;
    }

    /** The texts of the shown TextViews under v. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            // Each text is followed by '|'. So contains(nickname + "|") requires a text that ends
            // with the nickname, not one that merely contains it.
            out.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static String firstPlan(View feed) {
        // findViewByPosition returns null until row 0 is laid out, so firstPlan stays null while
        // the list is still loading.
        View row = ((RecyclerView) feed.findViewById(R.id.list_product)).getLayoutManager().findViewByPosition(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.txt_content)).getText().toString();
    }

    @Test
    public void homeFeedShowsBannerMatchesExpertsAndPlans() {
        View feed = tab(home(new Intent()), IndexFragment.class).getView();
        // Expected team, expert and plan come from the same calls the feed makes, so the test
        // holds for any server data.
        String team = Api.getInstance().getRecomGameList(5).blockingFirst().data.get(0).team_a;
        String expert = Api.getInstance().getExpertList(1).blockingFirst().data.get(0).nickname;
        String plan = Api.getInstance().getHotArticleList(1, 10, 1).blockingFirst().data.get(0).subject;
        TestSupport.waitUntil(() -> texts(feed).contains(team) && texts(feed).contains(expert) && plan.equals(firstPlan(feed))
                && texts(feed).contains("个免费文章"));
        ViewPager banner = (ViewPager) ((ViewGroup) feed.findViewById(R.id.banner_ad)).getChildAt(0);
        // The banner's pager has one page per banner the API returns for a size of 10.
        assertEquals(Api.getInstance().getIndexBanner(10).blockingFirst().data.size(), banner.getAdapter().getCount());
        // Without a login, Home must not show the coupon dialog at all.
        assertNull("no coupon pop-up when logged out", ShadowDialog.getLatestDialog());

        // the filter row asks for another ordering of the plans
        String byHit = Api.getInstance().getHotArticleList(1, 10, 2).blockingFirst().data.get(0).subject;
        // The two orderings must differ at the top, otherwise the filter tap below could not be
        // observed.
        assertFalse(byHit.equals(plan));
        feed.findViewById(R.id.txt_tab1).performClick();
        TestSupport.waitUntil(() -> byHit.equals(firstPlan(feed)));
    }

    @Test
    public void couponPopUpClaimsTheUnclaimedCoupons() {
        String token = TestSupport.login("13809000001");
        home(new Intent());
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must offer at least one coupon, otherwise an empty list after the claim would
        // prove nothing.
        int offered = ((RecyclerView) dialog.findViewById(R.id.list_coupon)).getAdapter().getItemCount();
        assertTrue(offered > 0);
        dialog.findViewById(R.id.iv1).performClick();
        TestSupport.waitUntil(() -> !dialog.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // After the claim, the server reports no unclaimed coupons for this token.
        assertTrue(Api.getInstance().getUnReciverCouponList(token).blockingFirst().data.isEmpty());
    }

    @Test
    public void expertsTabShowsFootballExperts() {
        HomeActivity home = home(new Intent());
        // The ll_home tab shows FoundFragment, despite its id.
        home.findViewById(R.id.ll_home).performClick();
        TestSupport.idle();
        View experts = tab(home, FoundFragment.class).getView();
        String name = Api.getInstance().getExpertList(1).blockingFirst().data.get(0).nickname;
        TestSupport.waitUntil(() -> texts(experts).contains(name));
    }

    @Test
    public void matchesTabShowsTodaysFootballMatches() {
        HomeActivity home = home(new Intent());
        home.findViewById(R.id.ll_message).performClick();
        TestSupport.idle();
        View matches = tab(home, ChatIMFragment.class).getView();
        // The date is formatted in the default time zone, as a request for today's matches would
        // use it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String team = Api.getInstance().getRecomGameList(null, 1, 1, 10, today, "").blockingFirst().data.get(0).team_a;
        TestSupport.waitUntil(() -> texts(matches).contains(team));
    }

    @Test
    public void meTabShowsTheUserOrTheLoginPrompt() {
        HomeActivity home = home(new Intent());
        home.findViewById(R.id.ll_setting).performClick();
        TestSupport.idle();
        View me = tab(home, MeSettingFragment.class).getView();
        // A guest sees the login prompt text.
        TestSupport.waitUntil(() -> texts(me).contains("登录可享受更多赛事信息"));

        TestSupport.login("13809000002");
        // A new Home is built after login, so the Me tab reads the logged-in user from the start.
        home = home(new Intent());
        home.findViewById(R.id.ll_setting).performClick();
        TestSupport.idle();
        View mine = tab(home, MeSettingFragment.class).getView();
        String nickname = UserInfoManager.getInstance().getUserModel().nickname;
        // A new user's bean count is shown as 0.
        TestSupport.waitUntil(() -> texts(mine).contains(nickname + "|") && ((TextView) mine.findViewById(R.id.txt_user_bean)).getText().toString().equals("0"));
    }

    @Test
    public void switchingTabsKeepsEachFragment() {
        HomeActivity home = home(new Intent());
        home.findViewById(R.id.ll_home).performClick();
        TestSupport.idle();
        View feed = tab(home, IndexFragment.class).getView(), experts = tab(home, FoundFragment.class).getView();
        for (int id : new int[]{R.id.ll_message, R.id.ll_setting, R.id.ll_index, R.id.ll_home}) {
            home.findViewById(id).performClick();
            TestSupport.idle();
        }
        // After visiting every tab twice there are still four tab fragments. A fragment added
        // again would raise the count.
        assertEquals(4, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof IndexFragment || f instanceof BaseFragment).count());
        // The same view objects prove the fragments were hidden and shown, not rebuilt.
        assertSame(feed, tab(home, IndexFragment.class).getView());
        assertSame(experts, tab(home, FoundFragment.class).getView());
        // ll_home was the last tab clicked, so only FoundFragment is visible.
        assertTrue(tab(home, FoundFragment.class).isVisible());
        assertTrue(tab(home, IndexFragment.class).isHidden() && tab(home, ChatIMFragment.class).isHidden() && tab(home, MeSettingFragment.class).isHidden());
    }

    @Test
    public void typeExtraPicksTheTab() {
        // The type extra picks the starting tab: 2 shows FoundFragment.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("type", 2)).setup();
        TestSupport.idle();
        HomeActivity home = controller.get();
        assertTrue(tab(home, FoundFragment.class).isVisible());
        assertTrue(tab(home, IndexFragment.class).isHidden());

        // newIntent delivers a second intent to the running activity, and type 1 switches it to
        // IndexFragment.
        controller.newIntent(new Intent().putExtra("type", 1));
        TestSupport.idle();
        assertTrue(tab(home, IndexFragment.class).isVisible());
        assertTrue(tab(home, FoundFragment.class).isHidden());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        HomeActivity home = home(new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The wait goes past the two-second window, so the next press counts as a new first press.
        Thread.sleep(2100); // the app reads the real clock
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A press outside the window only warns again and restarts the window.
        assertFalse("a later press only warns again", home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A press within two seconds of the previous one finishes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateDialogShowsOnlyForANewerVersionAndTheDownloadIsCheckedBeforeInstall() throws Exception {
        View feed = tab(home(new Intent()), IndexFragment.class).getView();
        TestSupport.waitUntil(() -> firstPlan(feed) != null);
        // The loop gives a late update dialog time to appear before its absence is asserted.
        for (int i = 0; i < 10; i++) {
            TestSupport.idle();
            Thread.sleep(50);
        }
        assertNull("the same version asks nothing", ShadowDialog.getLatestDialog());

        // A newer server version makes Home show the update dialog. It is reset in the finally
        // block so later tests see the same version as the app.
        StubServer.setAppVersion("1.1");
        try {
            HomeActivity home = home(new Intent());
            TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.txt_content);
            AppConfigModel config = Api.getInstance().getAppConfig().blockingFirst().getData();
            assertEquals(config.tipContent, content.getText().toString());

            // 立即更新: the whole file arrives, then the app's own signature check refuses it
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_update).performClick();
            // The download goes to the public Downloads folder under a name built from the new
            // version.
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lpty_1.1.apk");
            TestSupport.waitUntil(() -> "下载出现错误...".equals(ShadowToast.getTextOfLatestToast()));
            try (InputStream in = new URL(config.url).openStream()) {
                // The saved file must have the same length as the file served at config.url, which
                // shows the whole file was written before the error toast.
                assertEquals(in.readAllBytes().length, apk.length());
            }
            assertTrue(apk.length() > 0);
            // No install screen is started after the error.
            assertNull("nothing is installed", shadowOf(home).getNextStartedActivity());
        } finally {
            StubServer.setAppVersion("1.0");
        }
    }
}
