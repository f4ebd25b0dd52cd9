/*
 * Robolectric tests for top-up, buying VIP, the privileges dialog, the monthly gift and the gift
 * cards, run against StubServer. Each test logs in a fresh phone number, sets that user's VIP flag
 * on the server, then opens activities and clicks through the MeTest helpers. Replies arrive on
 * background threads, so every check after a click waits on the main looper through
 * TestSupport.waitUntil, waitText or waitToast. Server-side state is read back with direct
 * blocking Api calls. Tests that inject faults clear them in a finally block, because the server's
 * state outlives a single test.
 */
package com.android.lpty;

import static com.android.lpty.MeTest.click;
import static com.android.lpty.MeTest.clickRow;
import static com.android.lpty.MeTest.follow;
import static com.android.lpty.MeTest.open;
import static com.android.lpty.MeTest.settle;
import static com.android.lpty.MeTest.shown;
import static com.android.lpty.MeTest.tab;
import static com.android.lpty.MeTest.text;
import static com.android.lpty.MeTest.texts;
import static com.android.lpty.MeTest.waitText;
import static com.android.lpty.MeTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.PaySuccModel;
import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.activity.ReChargeResultActivity;
import com.android.lpty.module.activity.UserVipActivity;
import com.android.lpty.module.activity.VipActivity;
import com.android.lpty.module.activity.VipProfitActivity;
import com.android.lpty.module.activity.VipProfitDetailActivity;
import com.android.lpty.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Money and VIP: top-up, buying VIP, the privileges dialog, the monthly gift and the gift cards. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Static because JUnit builds a new instance for each test; the counter keeps rising across
     * tests in the same JVM, so no two logins share a phone number.
     */
    private static int seq;
    private String phone;
    private String token;

    @Before
    public void enableClicks() {
        TestSupport.enableClicks();
    }

    private void login(boolean vip) {
        // The counter is added to 500000 and padded to six digits, so the first call gives
        // 13813500001 and the second gives 13813500002.
        phone = String.format("13813%06d", 500000 + ++seq);
        token = TestSupport.login(phone);
        // The VIP flag is set after TestSupport.login has already written the user into Hawk, so
        // that cached copy holds the user as it was before the flag.
        StubServer.setVip(phone, vip);
    }

    /**
     * Fetches the user again from the server, so assertions check the stored balance or membership
     * rather than what a screen shows.
     */
    private UserMode user() {
        return Api.getInstance().getUseInfoZw(token).blockingFirst().data;
    }

    /**
     * Some payment failures are only logged, never toasted, so this polls Robolectric's captured
     * log under tag "lpty" for an exact message match.
     */
    private static void waitLog(String msg) {
        TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("lpty").stream().anyMatch(l -> msg.equals(l.msg)));
    }

    /**
     * Returns the resource id the view's background drawable was created from, so a button's state
     * can be compared with R.drawable ids.
     */
    private static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    // ---------------------------------------------------------------- top-up

    @Test
    public void topUpWithWechatOrAlipayStaysUnpaid() {
        login(false);
        VipActivity vip = open(VipActivity.class, new Intent());
        View list = vip.findViewById(R.id.list_price);
        // The price list fills asynchronously; this waits for the 300-bean row before anything is
        // clicked.
        waitText(list, "300彩豆");
        TestSupport.waitUntil(() -> text(vip, R.id.txt_caidou_bean).equals("0"));

        clickRow(list, "300彩豆");
        click(vip.findViewById(R.id.btn_pay));
        // The WeChat path ends with only a log line, so the test switches to Alipay to reach a
        // toast.
        waitLog("onFailed :微信支付不可用");

        click(vip.findViewById(R.id.rl_pay_alipay));
        click(vip.findViewById(R.id.btn_pay));
        waitToast("支付失败");
        // Neither attempt may change the server balance or the shown balance, and no result screen
        // may open.
        assertEquals("0", user().balance);
        assertEquals("0", text(vip, R.id.txt_caidou_bean));
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void paymentSuccessOpensTheResultThenHome() {
        login(false);
        VipActivity vip = open(VipActivity.class, new Intent());
        // Posting PaySuccModel on the default EventBus stands for a finished payment; the activity
        // must react by opening the result screen.
        EventBus.getDefault().post(new PaySuccModel(true));
        ReChargeResultActivity result = follow(vip, ReChargeResultActivity.class);
        click(result.findViewById(R.id.btn_join));
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must carry type 1; the default of 0 makes a missing extra fail.
        assertEquals(1, home.getIntExtra("type", 0));
    }

    // ---------------------------------------------------------------- buy VIP

    @Test
    public void buyVipThroughPayDialogStaysUnpaid() {
        login(false);
        UserVipActivity page = open(UserVipActivity.class, new Intent());
        // The cards load asynchronously; settle() then lets layout finish, so every visible price
        // label can be checked for the non-member's "立即开通".
        TestSupport.waitUntil(() -> shown(page.getWindow().getDecorView(), R.id.txt_pay_price).size() > 0);
        settle();
        for (View pay : shown(page.getWindow().getDecorView(), R.id.txt_pay_price)) assertEquals("立即开通", ((TextView) pay).getText().toString());
        // No dialog may be open before the pay button is pressed.
        assertNull(ShadowDialog.getLatestDialog());

        click(page.findViewById(R.id.btn_pay_dialog));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The first card (index 0) is priced ¥268 in the pay dialog.
        assertEquals("¥268", ((TextView) pay.findViewById(R.id.txt_pay_dialog_price)).getText().toString());
        click(pay.findViewById(R.id.txt_pay_dialog_alipay));
        // The dialog closes on choosing Alipay, before the payment result arrives.
        assertFalse(pay.isShowing());
        waitToast("支付失败");

        ((ViewPager) page.findViewById(R.id.page_paimai)).setCurrentItem(1);
        TestSupport.idle();
        // Moving the pager to item 1 must relabel the shared pay button with the season card and
        // its price.
        assertEquals("季卡¥796/季  立即开通", text(page, R.id.btn_pay_dialog));
        click(page.findViewById(R.id.btn_pay_dialog));
        pay = ShadowDialog.getLatestDialog();
        assertEquals("¥796", ((TextView) pay.findViewById(R.id.txt_pay_dialog_price)).getText().toString());
        click(pay.findViewById(R.id.txt_pay_dialog_wx));
        waitLog("onFailed :微信支付不可用");
        // After both failed payments the server still reports member_type 0.
        assertEquals(0, user().member_type);
    }

    @Test
    public void theChosenCardStaysWhenThePageComesBack() {
        login(false);
        // Built through a controller so the test can pause and resume the same activity instance.
        ActivityController<UserVipActivity> c = Robolectric.buildActivity(UserVipActivity.class, new Intent()).setup();
        UserVipActivity page = c.get();
        ViewPager pager = page.findViewById(R.id.page_paimai);
        // The adapter is set only once the cards arrive, so the test waits for it before selecting
        // item 2.
        TestSupport.waitUntil(() -> pager.getAdapter() != null);
        settle();
        pager.setCurrentItem(2);
        TestSupport.idle();
        assertEquals("年卡¥2298/年  立即开通", text(page, R.id.btn_pay_dialog));
        // 从支付应用回来：卡片重建
        PagerAdapter before = pager.getAdapter();
        // Pausing and resuming rebuilds the cards with a new adapter; comparing against the saved
        // instance waits for that rebuild.
        c.pause().resume();
        TestSupport.waitUntil(() -> pager.getAdapter() != before);
        settle();
        // After the rebuild the year card (index 2) must still be selected, both on the button and
        // in the pay dialog.
        assertEquals("年卡¥2298/年  立即开通", text(page, R.id.btn_pay_dialog));
        click(page.findViewById(R.id.btn_pay_dialog));
        assertEquals("¥2298", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_pay_dialog_price)).getText().toString());
    }

    @Test
    public void refusedOrdersAndAFailedCardListAreShown() {
        login(false);
        // A refusal body carrying code 400 and the message that both the VIP page and the top-up
        // page must toast.
        String refused = "{\"code\":400,\"msg\":\"金额有误\",\"retCode\":400,\"errorMsg\":\"金额有误\"}";
        try {
            StubServer.fault("user/member_recharge", refused);
            StubServer.fault("user/recharge", refused);
            UserVipActivity page = open(UserVipActivity.class, new Intent());
            TestSupport.waitUntil(() -> shown(page.getWindow().getDecorView(), R.id.txt_pay_price).size() > 0);
            click(page.findViewById(R.id.btn_pay_dialog));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_pay_dialog_alipay));
            waitToast("金额有误");

            // The toast is reset between steps so the next waitToast cannot match the previous
            // step's identical message.
            ShadowToast.reset();
            VipActivity vip = open(VipActivity.class, new Intent());
            View list = vip.findViewById(R.id.list_price);
            waitText(list, "300彩豆");
            clickRow(list, "300彩豆");
            click(vip.findViewById(R.id.btn_pay));
            waitToast("金额有误");

            ShadowToast.reset();
            // With a null fault body, the test checks only that some toast appears on the card
            // list.
            StubServer.fault("user/card_list", null);
            open(VipProfitDetailActivity.class, new Intent());
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Faults stay on the shared server, so they are cleared even when an assertion fails.
            StubServer.clearFaults();
        }
    }

    @Test
    public void memberSeesRenewAndTheGiftDialog() {
        login(true);
        UserVipActivity page = open(UserVipActivity.class, new Intent());
        // For a member the gift dialog opens by itself once the page loads.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog gift = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> texts(page.getWindow().getDecorView()).contains("立即续费"));
        // The expiry line is built from the server's member_time followed by "到期".
        assertTrue(texts(page.getWindow().getDecorView()).contains(user().member_time + "到期"));
        click(gift.findViewById(R.id.txt_update));
        assertFalse(gift.isShowing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipProfitActivity.class.getName(), next.getComponent().getClassName());
        // The gift dialog's button opens VipProfitActivity with type 1.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    // ---------------------------------------------------------------- privileges

    @Test
    public void privilegesDialogOffersTheClaimOnlyToMembers() {
        login(false);
        UserVipActivity page = open(UserVipActivity.class, new Intent());
        TestSupport.waitUntil(() -> shown(page.getWindow().getDecorView(), R.id.txt_pay_price).size() > 0);
        // rl_3 opens the privileges dialog at page 2; a non-member sees neither the claim button
        // nor the detail button.
        click(page.findViewById(R.id.rl_3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ViewPager) dialog.findViewById(R.id.page_vip)).getCurrentItem());
        assertTrue(shown(dialog.getWindow().getDecorView(), R.id.one_login_btn).isEmpty());
        assertTrue(shown(dialog.getWindow().getDecorView(), R.id.txt_detail_vip).isEmpty());

        // A second login replaces phone and token with a new member, so later user() calls read
        // that member.
        login(true);
        UserVipActivity member = open(UserVipActivity.class, new Intent());
        TestSupport.waitUntil(() -> shown(member.getWindow().getDecorView(), R.id.txt_pay_price).size() > 0);
        settle();
        click(member.findViewById(R.id.txt_vip_detail));
        Dialog vip = ShadowDialog.getLatestDialog();
        // txt_vip_detail opens the dialog at page 0, and a member gets exactly one visible claim
        // button.
        assertEquals(0, ((ViewPager) vip.findViewById(R.id.page_vip)).getCurrentItem());
        List<View> claim = shown(vip.getWindow().getDecorView(), R.id.one_login_btn);
        assertEquals(1, claim.size());
        click(claim.get(0));
        assertFalse(vip.isShowing());
        TestSupport.waitUntil(() -> shadowOf(member).peekNextStartedActivity() != null);
        Intent next = shadowOf(member).getNextStartedActivity();
        assertEquals(VipProfitActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes sure the type extra is present and equals 0.
        assertEquals(0, next.getIntExtra("type", -1));

        // 对话框打开后礼包已被领走：领取答 400，转到礼包列表
        click(member.findViewById(R.id.rl_1));
        // The claim button is captured first; the gift is then claimed directly through the Api,
        // so clicking the captured button meets a server that answers 400.
        View late = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.one_login_btn).get(0);
        assertEquals("领取成功", Api.getInstance().onGetVideo(token, null, 1, "YOUR_APP_ID", "0", "json", "x").blockingFirst().msg);
        click(late);
        TestSupport.waitUntil(() -> shadowOf(member).peekNextStartedActivity() != null);
        assertEquals(VipProfitDetailActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());

        // 本月已领：对话框改给“查看详情”
        UserVipActivity claimed = open(UserVipActivity.class, new Intent());
        TestSupport.waitUntil(() -> shown(claimed.getWindow().getDecorView(), R.id.txt_pay_price).size() > 0);
        settle();
        // A page opened after the claim offers the detail button instead of the claim.
        click(claimed.findViewById(R.id.rl_1));
        List<View> detail = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_detail_vip);
        assertEquals(1, detail.size());
        click(detail.get(0));
        assertEquals(VipProfitDetailActivity.class.getName(), shadowOf(claimed).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- monthly gift

    @Test
    public void monthlyGiftIsClaimedOnceByAMember() {
        login(true);
        // Type 1 opens the monthly-gift view.
        VipProfitActivity gift = open(VipProfitActivity.class, new Intent().putExtra("type", 1));
        View btn = gift.findViewById(R.id.btn_pay);
        // The claim button shows shape_btn only once membership has loaded, so the test waits for
        // that background before clicking.
        TestSupport.waitUntil(() -> btn.getBackground() != null && background(btn) == R.drawable.shape_btn);
        // An option is chosen before the claim button is clicked.
        click(gift.findViewById(R.id.ll_vip2));
        click(btn);
        waitToast("领取成功");
        // After the claim the button turns to shape_btn_unable, and a further click produces no
        // toast.
        TestSupport.waitUntil(() -> background(btn) == R.drawable.shape_btn_unable);
        ShadowToast.reset();
        click(btn);
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        click(gift.findViewById(R.id.txt_vip_detail));
        VipProfitDetailActivity cards = follow(gift, VipProfitDetailActivity.class);
        // The claimed card appears on tab 1 as "已领取" and is absent from tab 0.
        waitText(tab(cards, 1), "腾讯体育会员月卡");
        assertTrue(texts(tab(cards, 1)).contains("已领取"));
        assertFalse(texts(tab(cards, 0)).contains("腾讯体育会员月卡"));
    }

    @Test
    public void monthlyGiftButtonDoesNothingForNonMembers() {
        login(false);
        VipProfitActivity gift = open(VipProfitActivity.class, new Intent().putExtra("type", 1));
        View btn = gift.findViewById(R.id.btn_pay);
        // For a non-member the button stays shape_btn_unable and clicking it shows nothing.
        TestSupport.waitUntil(() -> btn.getBackground() != null && background(btn) == R.drawable.shape_btn_unable);
        ShadowToast.reset();
        click(btn);
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        VipProfitDetailActivity cards = open(VipProfitDetailActivity.class, new Intent());
        settle();
        // "领取" is also part of "已领取", so no tab may hold any claimable or claimed card.
        for (int i = 0; i < 3; i++) assertFalse(texts(tab(cards, i)).contains("领取"));
    }

    @Test
    public void giftCardIsClaimedFromTheList() {
        login(true);
        VipProfitDetailActivity cards = open(VipProfitDetailActivity.class, new Intent());
        waitText(tab(cards, 0), "领取");
        // The expected label uses the JVM's current month, for example "5月份月卡" in May.
        assertTrue(texts(tab(cards, 0)).contains(java.time.LocalDate.now().getMonthValue() + "月份月卡"));
        // Clicks the first claim button on tab 0.
        click(shown(tab(cards, 0), R.id.txt_redpaper_user).get(0));
        waitToast("领取成功");
        waitText(tab(cards, 1), "已领取");
        settle();
        // After settling, tab 0 no longer holds any entry containing "领取".
        assertFalse(texts(tab(cards, 0)).contains("领取"));
    }
}
