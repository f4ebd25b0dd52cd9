/*
 * Robolectric tests that drive the plan screens: the plan detail, the order page with its coupon
 * and red packet pickers, the home banners and entries, and the plan lists, all against a
 * StubServer. Each test logs a user in (or logs out), opens a screen from an Intent, waits for the
 * server reply to show, and reads the result back as joined visible text, view state, the latest
 * toast or the next started Intent. Robolectric only records the Intent a click starts, so each
 * test builds the following screen itself from that Intent. Balances, VIP state and faults are set
 * on the StubServer before a screen opens, and any fault set is cleared again in a finally block.
 */
package com.android.lpty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.model.ProductModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.activity.BaseListActivity;
import com.android.lpty.module.activity.CouponActivity;
import com.android.lpty.module.activity.ExpertDetailActivity;
import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.activity.LoginPassActivity;
import com.android.lpty.module.activity.MatchDetailActivity;
import com.android.lpty.module.activity.OrderSubmitActivity;
import com.android.lpty.module.activity.RedPaperActivity;
import com.android.lpty.module.activity.VipActivity;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.module.fragment.RedPaperBean;
import com.android.lpty.server.StubServer;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.time.Duration;
import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plans: reading one, buying it with 彩豆 (coupon, red packet), favourite, share. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @Before
    public void setUp() {
        TestSupport.enableClicks();
    }

    /**
     * setup() takes the activity through create, start, resume and visible before it is returned,
     * so its views can be found and clicked at once.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** All texts the view tree shows, joined with "|". */
    static String texts(View v) {
        // Only this view's own flag is checked, but since the walk stops here, no text below an
        // INVISIBLE or GONE view is collected either.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // The walk is depth-first and a view comes before its children, so containment checks
        // depend on layout order: two sibling TextViews showing "38彩豆" and "参与竞猜" give
        // "38彩豆|参与竞猜|".
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static String texts(Activity a) {
        // Starts from the activity's decor view; a dialog has its own window, so dialog texts are
        // read by passing that dialog's decor view instead.
        return texts(a.getWindow().getDecorView());
    }

    static Intent next(Activity a) {
        // Each call takes the next recorded Intent off the queue, or null when there is none, so
        // tests read it once right after the click that should start a screen.
        return shadowOf(a).getNextStartedActivity();
    }

    static ArticleDetailActivity plan(String id, int type) {
        // The type extra is passed next to detailID; the tests use 0 for paid plans and 1 for the
        // free plan.
        ArticleDetailActivity a = open(ArticleDetailActivity.class, new Intent().putExtra("detailID", id).putExtra("type", type));
        // rl_parent becoming visible is what the tests wait on as the sign that the detail reply
        // has been shown.
        TestSupport.waitUntil(() -> a.findViewById(R.id.rl_parent).getVisibility() == View.VISIBLE);
        return a;
    }

    static BaseQuickAdapter<?, ?> adapter(View list) {
        // Only works for a PulltoRefreshRecyclerView whose adapter is a BaseQuickAdapter; any
        // other view fails with a ClassCastException.
        return (BaseQuickAdapter<?, ?>) ((PulltoRefreshRecyclerView) list).getRecyclerView().getAdapter();
    }

    /** Taps row i (after the header) of a list, as a finger would. */
    static void clickRow(View list, int i) {
        // Accepts either the pull-to-refresh wrapper or a bare RecyclerView.
        RecyclerView rv = list instanceof PulltoRefreshRecyclerView ? ((PulltoRefreshRecyclerView) list).getRecyclerView() : (RecyclerView) list;
        // Adapter positions count header views first, so with one header, data row 0 sits at
        // adapter position 1.
        int position = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount() + i;
        rv.scrollToPosition(position);
        // Scrolling only asks for a layout; the main looper has to run before the row is bound,
        // otherwise findViewHolderForAdapterPosition returns null and the click below throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void paidPlanShowsExpertMatchesAndCountdownButNotTheContent() {
        TestSupport.login("13811000001");
        ArticleDetailActivity a = plan("1003", 0);
        String shown = texts(a);
        assertTrue(shown.contains("红魔迎战热刺，客队不败有价值|老K看球|英超专家|+ 关注|"));
        assertTrue(shown.contains("曼彻斯特联|VS|托特纳姆热刺|"));
        // String.matches must match the whole text, hence the leading and trailing ".*"; "\\|"
        // matches the literal separator, and the three two-digit groups are the hh:mm:ss
        // countdown.
        assertTrue(shown.matches(".*距比赛开始\\|\\d\\d:\\d\\d:\\d\\d\\|.*"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_first_order).getVisibility());
        assertTrue(shown.contains("38彩豆|参与竞猜|"));
        // The plan's analysis text must stay hidden until the plan is bought; the buying test
        // later waits for this same text to appear.
        assertFalse(shown.contains("热刺近期状态回升"));
        // 专家已结束的方案在列表里，相关方案在头部
        List<?> end = adapter(a.findViewById(R.id.list_paimai_price)).getData();
        assertEquals("1002", ((ProductModel) end.get(0)).id);
        assertEquals(2, end.size());
        assertTrue(shown.contains("相关推荐|老K看球|英超专家|德甲前瞻：药厂主场火力全开|"));

        a.findViewById(R.id.txt_username).performClick();
        // Tapping the author name opens the expert page with that expert's id "1" as detailID.
        Intent expert = next(a);
        assertEquals(ExpertDetailActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("1", expert.getStringExtra("detailID"));
        a.findViewById(R.id.txt_product_join).performClick();
        assertEquals("1003", next(a).getStringExtra("detailID"));
        // Row 0 of the related list opens plan 1004, and row 1 of the ended list opens plan 1001,
        // which shows the header offset in clickRow at work.
        clickRow(a.findViewById(R.id.list_related), 0);
        assertEquals("1004", next(a).getStringExtra("detailID"));
        clickRow(a.findViewById(R.id.list_paimai_price), 1);
        assertEquals("1001", next(a).getStringExtra("detailID"));
    }

    @Test
    public void freePlanShowsItsContentAndNoBuyBar() {
        TestSupport.login("13811000002");
        ArticleDetailActivity a = plan("1011", 1);
        assertTrue(texts(a).contains("免费看：泰山主场迎国安|"));
        assertTrue(texts(a).contains("泰山主场战绩出色，国安客场疲软。推荐：泰山 -0.5。|"));
        // A free plan hides both the buy bar and the countdown.
        assertEquals(View.GONE, a.findViewById(R.id.rl_bottom_paimai).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_count_down).getVisibility());
    }

    @Test
    public void unknownPlanShowsTheReplyAndCloses() {
        TestSupport.login("13811000003");
        // No type extra is given, and the server has no plan with this id; the activity shows the
        // server's reply as a toast and finishes.
        ArticleDetailActivity a = open(ArticleDetailActivity.class, new Intent().putExtra("detailID", "999"));
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("方案不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutUserIsSentToLoginInsteadOfBuyingOrCollecting() {
        TestSupport.startServer();
        // Clears the logged-in user after the server has started, so every guarded button below
        // has to start the password login screen.
        UserInfoManager.getInstance().onUserExit();
        ArticleDetailActivity a = plan("1003", 0);
        for (int id : new int[]{R.id.txt_product_join, R.id.iv_product_collect, R.id.txt_author_follow, R.id.iv_product_share}) {
            a.findViewById(id).performClick();
            // Lets any work posted by the click run before the started Intent is read.
            TestSupport.idle();
            assertEquals(LoginPassActivity.class.getName(), next(a).getComponent().getClassName());
        }
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void vipBuysPlanWithCouponAndRedPacketThenItsContentShows() {
        // The token from login is used for the direct Api calls that set up and check server state
        // next to the UI.
        String phone = "13811000004", token = TestSupport.login(phone);
        StubServer.setBalance(phone, 100);
        StubServer.setVip(phone, true);
        // Coupons 1 and 2 are claimed and the red packet code is redeemed through Api first;
        // blockingFirst waits for the reply so both are there before the order page loads.
        Api.getInstance().onGetCoupons(token, "1,2").blockingFirst();
        Api.getInstance().invitaCDkey(token, "HONGBAO8").blockingFirst();
        ArticleDetailActivity detail = plan("1003", 0);
        detail.findViewById(R.id.txt_product_join).performClick();
        // The order page is built from the Intent the join button recorded, so it gets the same
        // extras as the app would pass.
        OrderSubmitActivity order = open(OrderSubmitActivity.class, next(detail));
        // The balance showing "100" is the sign that the order page has loaded the user's data.
        TestSupport.waitUntil(() -> "100".equals(shown(order, R.id.txt_balance)));
        // 月卡会员九折：38 彩豆减 3
        assertEquals("-3", shown(order, R.id.txt_vip_bean));
        // 38 beans minus the VIP discount of 3 gives 35.0.
        assertEquals("35.0彩豆", shown(order, R.id.txt_sum_price));

        pick(order, R.id.rl_coupon, "新人专享券");
        pick(order, R.id.rl_redpaper, "活动红包");
        assertEquals("-10彩豆", shown(order, R.id.txt_youhui));
        assertEquals("-8彩豆", shown(order, R.id.txt_free_redpaper));
        // 38 − 3 − 10 − 8 = 17.0 beans to pay.
        assertEquals("17.0彩豆", shown(order, R.id.txt_sum_price));
        // The total saving adds VIP, coupon and red packet: 3 + 10 + 8 = 21.0.
        assertEquals("已优惠 21.0", shown(order, R.id.txt_money_coupon));

        order.findViewById(R.id.txt_product_join).performClick();
        TestSupport.waitUntil(order::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The detail screen, still open, reloads and now shows the bought content and hides the
        // buy bar.
        TestSupport.waitUntil(() -> texts(detail).contains("热刺近期状态回升，曼联伤病较多。推荐：热刺不败（负）。|"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom_paimai).getVisibility());
        // 100 − 17 = 83 beans are left after paying.
        assertEquals("83", Api.getInstance().getUseInfoZw(token).blockingFirst().data.balance);
        // Of the two claimed coupons one was spent, so this listing now expects one.
        assertEquals(1, Api.getInstance().getCouponList(token, 1, 1, 10).blockingFirst().data.size());
    }

    @Test
    public void orderIsRefusedForAPlanAlreadyReadableOrNoLongerOnSale() {
        TestSupport.login("13811000008");
        // Each pair is a plan id and the toast the order page must show before it closes: 1011 is
        // the free plan already readable, 1001 a plan whose match has started.
        for (String[] c : new String[][]{{"1011", "您已可查看该方案"}, {"1001", "比赛已开始，方案停止售卖"}}) {
            OrderSubmitActivity order = open(OrderSubmitActivity.class, new Intent().putExtra("detailID", c[0]));
            TestSupport.waitUntil(order::isFinishing);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFailedOrderRequestShowsTheError() {
        TestSupport.login("13811000015");
        OrderSubmitActivity order = open(OrderSubmitActivity.class, new Intent().putExtra("detailID", "1014"));
        // Waits for the page to load before the fault is set, so only the pay request fails.
        TestSupport.waitUntil(() -> "0".equals(shown(order, R.id.txt_balance)));
        try {
            // The fault is set inside try so that finally clears it even if the wait below times
            // out.
            StubServer.fault("article/pay", null);
            order.findViewById(R.id.txt_product_join).performClick();
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            StubServer.clearFaults();
        }
        // A failed payment leaves the order page open for another attempt.
        assertFalse(order.isFinishing());
    }

    @Test
    public void pickerOffersOnlyUsableCouponsAndASecondTapUnpicks() {
        String token = TestSupport.login("13811000009");
        Api.getInstance().onGetCoupons(token, "1,2").blockingFirst();
        OrderSubmitActivity order = open(OrderSubmitActivity.class, new Intent().putExtra("detailID", "1014"));
        TestSupport.waitUntil(() -> "0".equals(shown(order, R.id.txt_balance)));
        order.findViewById(R.id.rl_coupon).performClick();
        BaseListActivity list = open(BaseListActivity.class, next(order));
        // Waiting for the coupon that is offered proves the list loaded before the absence of the
        // other coupon is checked.
        TestSupport.waitUntil(() -> texts(list).contains("周末观赛券"));
        // 满 30 可用的券不能用在 8 彩豆的方案上
        assertFalse(texts(list).contains("新人专享券"));
        // The first tap picks the 5-bean coupon; the second tap on the same row drops it, so the
        // list total falls back to 0.
        clickRow(list.findViewById(R.id.list_home), 0);
        assertEquals("5彩豆", shown(list, R.id.txt_sum_price));
        clickRow(list.findViewById(R.id.list_home), 0);
        assertEquals("0彩豆", shown(list, R.id.txt_sum_price));
        list.findViewById(R.id.txt_product_join).performClick();
        TestSupport.idle();
        assertTrue(list.isFinishing());
        // With nothing picked, the order page shows its prompt again and the price stays at the
        // plan's full 8.0.
        assertEquals("选择优惠劵", shown(order, R.id.txt_youhui));
        assertEquals("8.0彩豆", shown(order, R.id.txt_sum_price));
    }

    /** Opens the coupon or red packet list from the order, picks the row with that title and confirms. */
    private void pick(OrderSubmitActivity order, int row, String title) {
        order.findViewById(row).performClick();
        Intent intent = next(order);
        assertEquals(BaseListActivity.class.getName(), intent.getComponent().getClassName());
        BaseListActivity list = open(BaseListActivity.class, intent);
        // The wait makes sure the title is in the data, so the search below ends before it runs
        // past the list.
        TestSupport.waitUntil(() -> texts(list).contains(title));
        List<?> rows = adapter(list.findViewById(R.id.list_home)).getData();
        int i = 0;
        while (!title.equals(((RedPaperBean) rows.get(i)).title)) {
            i++;
        }
        clickRow(list.findViewById(R.id.list_home), i);
        // The confirm button closes the picker; the order page then shows the picked item, as the
        // buying test checks.
        list.findViewById(R.id.txt_product_join).performClick();
        TestSupport.idle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void tooFewBeansOpensTopUp() {
        TestSupport.login("13811000005");
        OrderSubmitActivity order = open(OrderSubmitActivity.class, new Intent().putExtra("detailID", "1003"));
        TestSupport.waitUntil(() -> "0".equals(shown(order, R.id.txt_balance)));
        // This user is not a VIP, so the discount shows 0 and the full 38 beans are asked.
        assertEquals("0", shown(order, R.id.txt_vip_bean));
        order.findViewById(R.id.txt_product_join).performClick();
        // String.valueOf turns a missing toast into "null", so the check can run before any toast
        // exists without throwing.
        TestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("余额不足"));
        assertEquals(VipActivity.class.getName(), next(order).getComponent().getClassName());
        // Lack of beans sends the user to the top-up screen while the order page stays open.
        assertFalse(order.isFinishing());
    }

    @Test
    public void favouriteToggles() {
        String token = TestSupport.login("13811000006");
        ArticleDetailActivity a = plan("1003", 0);
        a.findViewById(R.id.iv_product_collect).performClick();
        TestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The star's drawable is compared by the resource id it was created from, which tells the
        // filled star from the empty one.
        assertEquals(R.drawable.article_btn_shoucang_s, shadowOf(((ImageView) a.findViewById(R.id.iv_product_collect)).getDrawable()).getCreatedFromResId());
        // The server's favourite list is checked as well, so the test proves the request reached
        // the server and not only that the icon changed.
        assertEquals("1003", Api.getInstance().getCollectArticleList(token, 1, 10).blockingFirst().data.get(0).id);
        a.findViewById(R.id.iv_product_collect).performClick();
        TestSupport.waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.article_btn_shoucang, shadowOf(((ImageView) a.findViewById(R.id.iv_product_collect)).getDrawable()).getCreatedFromResId());
        assertTrue(Api.getInstance().getCollectArticleList(token, 1, 10).blockingFirst().data.isEmpty());
    }

    @Test
    public void sharePosterHasQrCodeIsSavedAndGivesNoCouponWithoutWechat() {
        String token = TestSupport.login("13811000007");
        // Camera and storage permissions are granted up front, so sharing does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArticleDetailActivity a = plan("1003", 0);
        a.findViewById(R.id.iv_product_share).performClick();
        TestSupport.waitUntil(() -> shownDialogWith(R.id.iv_cover) != null);
        Dialog poster = shownDialogWith(R.id.iv_cover);
        // The poster is a dialog, so its texts are read from the dialog's own window.
        assertTrue(texts(poster.getWindow().getDecorView()).contains("红魔迎战热刺，客队不败有价值|"));
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_cover)).getDrawable());

        poster.findViewById(R.id.ll_wxChat).performClick();
        // Tapping the chat share closes the poster at once and leaves a saved image file behind.
        assertFalse(poster.isShowing());
        assertTrue(new File(UtilHelper.imgPath).length() > 0);
        TestSupport.idle();
        // Without the chat app, sharing grants no coupon.
        assertTrue(Api.getInstance().getCouponList(token, 1, 1, 10).blockingFirst().data.isEmpty());
    }

    static Dialog shownDialogWith(int id) {
        // The shown-dialogs list also keeps dialogs that were later dismissed, so isShowing
        // filters those out; the first match is returned, or null when none is open.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    static HomeActivity home() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        // Text containing "个免费文章" showing up is taken as the sign that the home data has arrived.
        TestSupport.waitUntil(() -> texts(home).contains("个免费文章"));
        return home;
    }

    @Test
    public void homePopupClaimsTheUnclaimedCouponsOnce() {
        String token = TestSupport.login("13811000010");
        home();
        TestSupport.waitUntil(() -> shownDialogWith(R.id.list_coupon) != null);
        Dialog popup = shownDialogWith(R.id.list_coupon);
        // The popup lists both unclaimed coupons in layout order, ending with the claim-all
        // button.
        assertEquals("10|彩豆|新人专享券|满30彩豆可用|5|彩豆|周末观赛券|无门槛|一键领取|", texts(popup.getWindow().getDecorView()));
        popup.findViewById(R.id.iv1).performClick();
        TestSupport.waitUntil(() -> !popup.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Api.getInstance().getCouponList(token, 1, 1, 10).blockingFirst().data.size());

        // 已全部领取：下次进首页不再弹出
        ShadowDialog.reset();
        home();
        // A wait for a condition cannot prove that a popup never comes, so a fixed settle time
        // lets a late reply show it before the null check.
        settle();
        assertNull(shownDialogWith(R.id.list_coupon));
    }

    @Test
    public void noCouponPopupWhenLoggedOut() {
        TestSupport.startServer();
        UserInfoManager.getInstance().onUserExit();
        home();
        settle();
        assertNull(shownDialogWith(R.id.list_coupon));
    }

    /** Lets replies still on their way arrive. */
    static void settle() {
        // Ten rounds of idling the main looper and sleeping 50 ms give roughly half a second; an
        // interrupt is rethrown unchecked, which fails the test.
        for (int i = 0; i < 10; i++) {
            TestSupport.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Taps the banner's page at that position (laid out at once: letting time pass would turn the pages). */
    static Intent tapBanner(Activity home, int position) {
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_ad)).getChildAt(0);
        // false jumps to the page without a smooth scroll.
        pager.setCurrentItem(position, false);
        // Measuring and laying out at the current size places the pages at once; after that, the
        // page whose left edge equals scrollX is the one on screen, and only that page is clicked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        return next(home);
    }

    @Test
    public void bannerOpensItsTarget() {
        TestSupport.login("13811000011");
        HomeActivity home = home();
        // The banner gets its adapter only once the home data has loaded, so taps before that
        // would find no pages.
        TestSupport.waitUntil(() -> ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner_ad)).getChildAt(0)).getAdapter() != null);
        // 种子里的横幅依次为：方案、比赛、免费方案、充值、网页、专家、特惠专区、昨日红单、红包、优惠券
        Class<?>[] screens = {ArticleDetailActivity.class, MatchDetailActivity.class, BaseListActivity.class, VipActivity.class,
                BaseWebViewActivity.class, ExpertDetailActivity.class, BaseListActivity.class, BaseListActivity.class,
                RedPaperActivity.class, CouponActivity.class};
        // Where a banner carries no detailID, getStringExtra gives null and getIntExtra falls back
        // to 0, which is why these arrays hold null and 0.
        String[] ids = {"1003", "108", null, null, null, "2", null, null, null, null};
        int[] types = {0, 0, 4, 0, 0, 0, 8, 3, 0, 0};
        for (int i = 0; i < screens.length; i++) {
            Intent target = tapBanner(home, i);
            assertEquals(screens[i].getName(), target.getComponent().getClassName());
            assertEquals(ids[i], target.getStringExtra("detailID"));
            assertEquals(types[i], target.getIntExtra("type", 0));
        }
        // The web page banner at index 4 also passes its page address in the url extra.
        assertEquals("http://127.0.0.1:8800/h5/help/21", tapBanner(home, 4).getStringExtra("url"));
    }

    @Test
    public void listEntriesOnHomeNeedLoginExceptYesterdaysWins() {
        TestSupport.startServer();
        UserInfoManager.getInstance().onUserExit();
        HomeActivity home = home();
        home.findViewById(R.id.ll_hot_art).performClick();
        Intent hot = next(home);
        // The yesterday's wins entry opens its list even when logged out, with type 3 and its
        // title.
        assertEquals(3, hot.getIntExtra("type", 0));
        assertEquals("昨日红单", hot.getStringExtra("title"));
        home.findViewById(R.id.ll_free_article).performClick();
        assertEquals(LoginPassActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.ll_low_article).performClick();
        assertEquals(LoginPassActivity.class.getName(), next(home).getComponent().getClassName());

        // Logging in while the same home screen stays open is enough for the two guarded entries
        // to open their lists.
        TestSupport.login("13811000012");
        home.findViewById(R.id.ll_free_article).performClick();
        assertEquals(4, next(home).getIntExtra("type", 0));
        home.findViewById(R.id.ll_low_article).performClick();
        Intent low = next(home);
        assertEquals(8, low.getIntExtra("type", 0));
        assertEquals("特惠专区", low.getStringExtra("title"));
    }

    /** Opens a plan list as the home entries do and returns the plan its first row opens. */
    static Intent firstRowOfList(int type, String firstSubject) {
        // Opens the list straight from an Intent with the same type extra the home entries send.
        BaseListActivity list = open(BaseListActivity.class, new Intent().putExtra("type", type).putExtra("title", "列表"));
        TestSupport.waitUntil(() -> texts(list).contains(firstSubject));
        clickRow(list.findViewById(R.id.list_home), 0);
        Intent intent = next(list);
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void yesterdaysWinsFreePlansAndDiscountZoneOpenTheirPlans() {
        TestSupport.login("13811000013");
        // Types 3, 4 and 8 lead to plans 1020, 1011 and 1014; only the free plan's Intent carries
        // type 1.
        assertEquals("1020", firstRowOfList(3, "CBA焦点：广东主场让2.5分").getStringExtra("detailID"));
        Intent free = firstRowOfList(4, "免费看：泰山主场迎国安");
        assertEquals("1011", free.getStringExtra("detailID"));
        assertEquals(1, free.getIntExtra("type", 0));
        assertEquals("1014", firstRowOfList(8, "特惠：那不勒斯客场不败").getStringExtra("detailID"));
    }

    /** Pulls the list down while its request fails: the pull ends and the error is shown (then cleared for the next check). */
    static void failingPullEnds(PtrFrameLayout list) {
        // Clears earlier toasts, so the wait below only counts a toast raised by this pull.
        ShadowToast.reset();
        // The header moves at once: the paused clock stands still while the looper runs, so a timed move would never end.
        list.setDurationToCloseHeader(0);
        list.autoRefresh();
        // Each check runs the main looper for 100 ms, which delivers the failed reply and lets the
        // header close; the wait ends once refreshing has stopped and a toast exists.
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !list.isRefreshing() && ShadowToast.getLatestToast() != null;
        });
        ShadowToast.reset();
    }

    @Test
    public void planListsThePlanAndHomeEndAFailedPullWithTheError() {
        TestSupport.login("13811000014");
        HomeActivity home = home();
        ArticleDetailActivity plan = plan("1003", 0);
        try {
            // Each list request path is set to fail before the screens are pulled.
            for (String path : new String[]{"user/collect", "user/order", "index/history_red", "free/article_list", "free/discount_list", "article/detail", "index/article"}) {
                StubServer.fault(path, null);
            }
            for (int type : new int[]{1, 2, 3, 4, 8}) {
                // A new list screen is opened for each of types 1, 2, 3, 4 and 8 and pulled once.
                failingPullEnds(open(BaseListActivity.class, new Intent().putExtra("type", type).putExtra("title", "列表")).findViewById(R.id.list_home));
            }
            // The plan detail's ended-plans list and the home screen's pull frame must also end a
            // failed pull with an error.
            failingPullEnds(plan.findViewById(R.id.list_paimai_price));
            failingPullEnds(home.findViewById(R.id.ptr_frame));
        } finally {
            // Runs even when a pull never ends, so the faults never outlast this test.
            StubServer.clearFaults();
        }
    }
}
