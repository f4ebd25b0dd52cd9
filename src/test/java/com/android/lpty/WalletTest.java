/*
 * Robolectric tests for the wallet screens: adding a bank card, withdrawing, the balance records
 * and the withdrawal history. Before each test, a fresh user is logged in with a server balance of
 * 500. Screens are driven through the ShopTest helpers, while cards and withdrawals are sometimes
 * created by direct blocking Api calls so that a screen opens with data already on the server.
 * Fault-injection steps clear their faults in finally.
 */
package com.android.lpty;

import static com.android.lpty.ShopTest.click;
import static com.android.lpty.ShopTest.list;
import static com.android.lpty.ShopTest.open;
import static com.android.lpty.ShopTest.row;
import static com.android.lpty.PlanTest.failingPullEnds;
import static com.android.lpty.ShopTest.rows;
import static com.android.lpty.ShopTest.screen;
import static com.android.lpty.ShopTest.showsError;
import static com.android.lpty.ShopTest.text;
import static com.android.lpty.ShopTest.waitNext;
import static com.android.lpty.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.lpty.api.api.Api;
import com.android.lpty.module.activity.BankAddActivity;
import com.android.lpty.module.activity.MeWalletActivity;
import com.android.lpty.module.activity.RedBeanListActivity;
import com.android.lpty.module.activity.TixianActivity;
import com.android.lpty.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: balance and records, bank cards, withdrawals and their history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Per-JVM counter, so phone numbers run 13816000001, 13816000002 and so on.
     */
    private static int next;
    private String phone;

    @Before
    public void user() {
        phone = "138160" + String.format("%05d", ++next);
        TestSupport.login(phone);
        // Every test starts from a balance of 500, which the withdrawal limits and the record
        // amounts below depend on.
        StubServer.setBalance(phone, 500);
    }

    /**
     * Sets the text directly instead of typing keys; the id must name an EditText, or the cast
     * throws.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void aBankCardNeedsEveryField() {
        BankAddActivity a = open(BankAddActivity.class);
        type(a, R.id.et_bank_real_name, "李四");
        type(a, R.id.et_bank_name, "工商银行");
        // With the card number still empty, submitting only toasts and the screen stays open.
        click(a.findViewById(R.id.txt_bank_submit));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        type(a, R.id.et_bank_card, "6222 0000 1111");
        click(a.findViewById(R.id.txt_bank_submit));
        waitUntil(a::isFinishing);
        // Once all fields are filled, the screen finishes with RESULT_OK and the server's first
        // bank on page 0 is the new card.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("工商银行", Api.getInstance().getBankList(0).blockingFirst().data.get(0).bankName);
    }

    @Test
    public void withdrawNeedsAnAmountAndACardThenSucceeds() {
        TixianActivity a = open(TixianActivity.class);
        View v = a.getWindow().getDecorView();
        waitUntil(() -> "可提现全额500".equals(text(v, R.id.txt_money_tixian)));
        click(a.findViewById(R.id.rl_tixiaxn));
        // The empty amount is checked before the card, so the card message only shows once "all"
        // fills in 500.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.txt_money_all));
        assertEquals("500", text(v, R.id.txt_money));
        click(a.findViewById(R.id.rl_tixiaxn));
        assertEquals("请添加提现银行卡", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.rl_card));
        Dialog banks = ShadowDialog.getLatestDialog();
        click(banks.findViewById(R.id.txt_bank_add));
        // The add screen is not run; the card is added through the Api and RESULT_OK is delivered,
        // after which the open dialog must reload and list the one card.
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals("BankAddActivity", screen(add));
        Api.getInstance().getaddBank("招商银行", "6225 8888", "王五").blockingFirst();
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
        RecyclerView cards = banks.findViewById(R.id.listbank);
        waitUntil(() -> rows(cards) == 1);
        click(row(cards, 0));
        assertEquals("招商银行", text(v, R.id.txt_bank_name));
        // Choosing a card shows its bank name and hides the add-card row.
        assertEquals(View.GONE, a.findViewById(R.id.rl_card).getVisibility());

        type(a, R.id.txt_money, "600");
        click(a.findViewById(R.id.rl_tixiaxn));
        // 600 exceeds the 500 balance; the refusal toast comes asynchronously, hence the wait.
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.txt_money, "100");
        click(a.findViewById(R.id.rl_tixiaxn));
        Intent succ = waitNext(a);
        assertTrue(a.isFinishing());
        // The success screen is built from the intent the withdrawal started and shows the amount
        // as ¥100.00 with the chosen bank.
        Activity done = Robolectric.buildActivity(com.android.lpty.module.activity.TixianSuccActivity.class, succ).setup().get();
        assertEquals("¥100.00", text(done.getWindow().getDecorView(), R.id.txt_bank_money));
        assertEquals("招商银行", text(done.getWindow().getDecorView(), R.id.txt_bank_name));
        click(done.findViewById(R.id.rl_tixian_history));
        assertEquals("RedBeanListActivity", screen(shadowOf(done).getNextStartedActivity()));
    }

    @Test
    public void walletShowsBalanceRecordsAndWithdrawalHistory() {
        Api.getInstance().getaddBank("招商银行", "6225 8888", "王五").blockingFirst();
        int card = Api.getInstance().getBankList(0).blockingFirst().data.get(0).id;
        // Withdrawing 120 with the new card's id leaves 380 available and 120 locked.
        Api.getInstance().onWalletDraw("120", "" + card).blockingFirst();

        MeWalletActivity w = open(MeWalletActivity.class);
        RecyclerView records = list(w.getWindow().getDecorView(), R.id.list_friend);
        // Row 0 is the balance summary (500 − 120 = 380 available, 120 locked); row 1 is the
        // withdrawal entry shown as -120.
        waitUntil(() -> rows(records) == 1 && "可提现(¥380.00)".equals(text(row(records, 0), R.id.txt_money)));
        assertEquals("锁定(120)", text(row(records, 0), R.id.txt_stop_money));
        assertEquals("-120", text(row(records, 1), R.id.txt_money));
        assertEquals("提现", text(row(records, 1), R.id.txt_name));
        click(w.findViewById(R.id.txt_tixian));
        assertEquals("TixianActivity", screen(shadowOf(w).getNextStartedActivity()));

        RedBeanListActivity h = open(RedBeanListActivity.class);
        RecyclerView history = list(h.getWindow().getDecorView(), R.id.list_friend);
        // The history holds the one pending withdrawal, shown as "处理中".
        waitUntil(() -> rows(history) == 1);
        assertEquals("彩豆明细", text(h.getWindow().getDecorView(), R.id.txt_title));
        assertEquals("处理中", text(row(history, 0), R.id.txt_type));
        click(row(history, 0));
        Intent one = waitNext(h);
        Activity detail = Robolectric.buildActivity(com.android.lpty.module.activity.TianxianDetailActivity.class, one).setup().get();
        assertEquals("¥120", text(detail.getWindow().getDecorView(), R.id.txt_money));
        assertEquals("处理中", text(detail.getWindow().getDecorView(), R.id.txt_status));
        // A withdrawal still being processed has no completion time, so that row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_done_time).getVisibility());
    }

    @Test
    public void failedWithdrawalAndRecordsShowTheError() {
        Api.getInstance().getaddBank("招商银行", "6225 8888", "王五").blockingFirst();
        TixianActivity a = open(TixianActivity.class);
        waitUntil(() -> "可提现全额500".equals(text(a.getWindow().getDecorView(), R.id.txt_money_tixian)));
        click(a.findViewById(R.id.rl_card));
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.listbank);
        waitUntil(() -> rows(cards) == 1);
        click(row(cards, 0));
        type(a, R.id.txt_money, "100");
        try {
            // Null fault bodies make the withdrawal and the records list fail; each screen must
            // show the error, and the withdrawal screen must stay open.
            StubServer.fault("account/withdraw", null);
            StubServer.fault("account/balance_record/list", null);
            click(a.findViewById(R.id.rl_tixiaxn));
            showsError(a);
            assertTrue(!a.isFinishing());
            MeWalletActivity w = open(MeWalletActivity.class);
            showsError(w);
            // A pull-to-refresh on the failing list must still stop refreshing.
            failingPullEnds(w.findViewById(R.id.list_friend));
            // The history fault is added only here, so the records and history failures are
            // checked separately.
            StubServer.fault("account/withdraw/list", null);
            showsError(open(RedBeanListActivity.class));
        } finally {
            StubServer.clearFaults();
        }
    }

    @Test
    public void noWithdrawalsShowsTheEmptyState() {
        RedBeanListActivity h = open(RedBeanListActivity.class);
        // With no withdrawals, the history hides its list.
        waitUntil(() -> h.findViewById(R.id.list_friend).getVisibility() == View.GONE);
    }
}
