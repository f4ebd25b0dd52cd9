/*
 * Robolectric tests that drive the shop order, auction order and consignment screens against the
 * in-process StubServer. Before each test a new numbered user logs in and receives the shop data,
 * so every test starts from its own account. Each test opens a screen with its intent extras,
 * polls with waitUntil until the asynchronous load has rendered, clicks buttons, and then checks
 * both the views and the server state. The server state is read back through blocking Api calls.
 * Tests that inject server faults clear them in a finally block, so a failed assertion does not
 * leave faults active for later tests.
 */
package com.android.lpty;

import static com.android.lpty.ShopTest.click;
import static com.android.lpty.ShopTest.list;
import static com.android.lpty.ShopTest.open;
import static com.android.lpty.ShopTest.page;
import static com.android.lpty.ShopTest.row;
import static com.android.lpty.PlanTest.failingPullEnds;
import static com.android.lpty.ShopTest.rows;
import static com.android.lpty.ShopTest.screen;
import static com.android.lpty.ShopTest.showsError;
import static com.android.lpty.ShopTest.text;
import static com.android.lpty.ShopTest.waitNext;
import static com.android.lpty.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.module.activity.AddressManagerActivity;
import com.android.lpty.module.activity.OrderListActivity;
import com.android.lpty.module.activity.OrderPaimaiDetailActivity;
import com.android.lpty.module.activity.OrderPaimaiListActivity;
import com.android.lpty.module.activity.OrderWuliuActivity;
import com.android.lpty.module.activity.OrderdetailActivity;
import com.android.lpty.module.activity.MeJimaiActivity;
import com.android.lpty.module.activity.ProductJimaiListActivity;
import com.android.lpty.module.activity.ProductDetailActivity;
import com.android.lpty.module.activity.ProductJimaiOpActivity;
import com.android.lpty.module.activity.ProductYuyueActivity;
import com.android.lpty.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop orders, auction orders and consignment, for a user holding the seed user's orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Counter that makes each phone number unique; it is incremented before use, so the first call
     * builds 13815000001 and the second 13815000002.
     */
    private static int next;

    @Before
    public void user() {
        // %05d pads the counter to five digits, keeping the number at eleven digits for counters
        // up to 99999.
        String phone = "138150" + String.format("%05d", ++next);
        // Logs the user in first, then has the stub server attach the shop data to that same
        // number.
        TestSupport.login(phone);
        StubServer.giveShop(phone);
    }

    /**
     * Searches the list's rendered rows for the first one whose order-id text ends with orderSn.
     * Matching on the suffix tolerates a label placed before the number. Returns that row, or
     * fails the test with an AssertionError when no row matches.
     */
    static View rowOf(RecyclerView rv, String orderSn) {
        for (int i = 0; i < rows(rv); i++) {
            if (text(row(rv, i), R.id.txt_order_id).endsWith(orderSn)) return row(rv, i);
        }
        throw new AssertionError("no row " + orderSn);
    }

    /**
     * Fetches the order detail synchronously and returns its orderState field, which holds the
     * display text such as 寄售中, not the state code checked elsewhere.
     */
    static String state(String orderSn) {
        return Api.getInstance().getOrderDetail(orderSn).blockingFirst().data.orderState;
    }

    /**
     * Reads a label inside a dialog; it throws if the id is missing or the view is not a TextView.
     */
    static String dtext(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Accepts the most recently shown AlertDialog, so it only works right after a click that
     * opened a confirmation dialog.
     */
    static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void shopOrdersByTabAndTheRowButtons() {
        OrderListActivity a = open(OrderListActivity.class, "detailID", 4);
        RecyclerView all = list(page(a, 0), R.id.list_home);
        // Polls until the five tabs have loaded, with three, one, one and one rows on tabs 0, 1, 3
        // and 4.
        waitUntil(() -> rows(all) == 3 && rows(list(page(a, 1), R.id.list_home)) == 1 && rows(list(page(a, 3), R.id.list_home)) == 1
                && rows(list(page(a, 4), R.id.list_home)) == 1);
        // The empty tab is checked only after the other tabs have loaded, because waiting on zero
        // rows would pass before any request had returned.
        assertEquals(0, rows(list(page(a, 2), R.id.list_home)));
        assertEquals(4, all.getAdapter().getItemCount()); // three orders and the end-of-list footer

        View unpaid = rowOf(all, "G20240002");
        assertEquals("待付款", text(unpaid, R.id.txt_order_status));
        assertEquals("江南春", text(unpaid, R.id.txt_order_name));
        click(unpaid.findViewById(R.id.txt_order_cancel));
        confirm();
        // The cancelled order stays in the all tab, so the wait requires the row count to remain 3
        // while the status text changes.
        waitUntil(() -> rows(all) == 3 && "已关闭".equals(text(rowOf(all, "G20240002"), R.id.txt_order_status)));
        // Checks the server's state code, not the displayed text, to show the cancel reached the
        // server.
        assertEquals("closed", Api.getInstance().getOrderDetail("G20240002").blockingFirst().data.state);

        click(rowOf(all, "G20240001").findViewById(R.id.txt_order_wuliu));
        assertEquals("G20240001", waitNext(a).getStringExtra("orderSn"));
        // Confirming receipt opens a dialog as well, which confirm accepts.
        click(rowOf(all, "G20240001").findViewById(R.id.txt_order_makesure));
        confirm();
        waitUntil(() -> rows(all) == 3 && "已收货".equals(text(rowOf(all, "G20240001"), R.id.txt_order_status)));

        View paid = rowOf(all, "G20240003");
        assertEquals(View.VISIBLE, paid.findViewById(R.id.txt_order_jimai).getVisibility());
        // The consign button passes the order number under the extra name dataMode, not orderSn.
        click(paid.findViewById(R.id.txt_order_jimai));
        Intent consign = waitNext(a);
        assertEquals("ProductJimaiOpActivity", screen(consign));
        assertEquals("G20240003", consign.getStringExtra("dataMode"));
        // Clicking the row itself, not one of its buttons, opens the order detail with the order
        // number.
        click(rowOf(all, "G20240003"));
        assertEquals("G20240003", waitNext(a).getStringExtra("orderSn"));
    }

    @Test
    public void orderDetailCancelsAndConfirmsReceipt() {
        OrderdetailActivity a = open(OrderdetailActivity.class, "orderSn", "G20240002");
        View v = a.getWindow().getDecorView();
        waitUntil(() -> "待付款".equals(text(v, R.id.txt_status)));
        assertEquals("张三", text(v, R.id.txt_name));
        assertEquals("¥860.0", text(v, R.id.txt_total_price));
        // On the detail screen, cancel and confirm-receipt are followed by no confirm() call; the
        // status change alone is awaited.
        click(a.findViewById(R.id.txt_order_cancel));
        waitUntil(() -> "已关闭".equals(text(v, R.id.txt_status)));
        // Once closed, the cancel button is hidden with GONE rather than left visible and
        // disabled.
        assertEquals(View.GONE, a.findViewById(R.id.txt_order_cancel).getVisibility());

        OrderdetailActivity b = open(OrderdetailActivity.class, "orderSn", "G20240001");
        View w = b.getWindow().getDecorView();
        waitUntil(() -> "待收货".equals(text(w, R.id.txt_status)));
        click(b.findViewById(R.id.txt_order_makesure));
        waitUntil(() -> "已收货".equals(text(w, R.id.txt_status)));
        assertEquals(View.GONE, b.findViewById(R.id.txt_order_makesure).getVisibility());
        click(b.findViewById(R.id.txt_order_wuliu));
        Intent delivery = waitNext(b);
        assertEquals("OrderWuliuActivity", screen(delivery));
        assertEquals("G20240001", delivery.getStringExtra("orderSn"));
    }

    @Test
    public void aStaleOrderShowsWhyItCannotChange() {
        OrderdetailActivity a = open(OrderdetailActivity.class, "orderSn", "G20240002");
        // The screen loads while the order is still unpaid, so its cancel button stays shown.
        waitUntil(() -> "待付款".equals(text(a.getWindow().getDecorView(), R.id.txt_status)));
        // The order is then cancelled directly through the Api behind the screen's back. The later
        // click therefore reaches a server that refuses, and the refusal message appears as a
        // toast.
        Api.getInstance().onOrderCancel("G20240002").blockingFirst();
        click(a.findViewById(R.id.txt_order_cancel));
        waitUntil(() -> "当前订单状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deliveryTrailShowsTheNewestStepFirst() {
        OrderWuliuActivity a = open(OrderWuliuActivity.class, "orderSn", "G20240001");
        View v = a.getWindow().getDecorView();
        RecyclerView steps = list(v, R.id.list_friend);
        waitUntil(() -> rows(steps) == 3);
        assertEquals("顺丰速运", text(v, R.id.txt_company));
        assertEquals("SF1234567890", text(v, R.id.txt_code));
        // Row 0 holds the newest delivery step.
        assertEquals("快件正在派送中", text(row(steps, 0), R.id.txt_content));
        assertEquals(View.VISIBLE, row(steps, 0).findViewById(R.id.dot).getVisibility());
        // Only the first and last rows are checked. The last row's dot is INVISIBLE, so it still
        // takes up layout space, while the newest row's dot is VISIBLE.
        assertEquals(View.INVISIBLE, row(steps, 2).findViewById(R.id.dot).getVisibility());
    }

    @Test
    public void auctionOrdersByTabAndTheAddressButton() {
        OrderPaimaiListActivity a = open(OrderPaimaiListActivity.class, "detailID", 4);
        RecyclerView all = list(page(a, 0), R.id.list_home), bids = list(page(a, 1), R.id.list_home);
        // The auction list has three tabs, with two, one and one rows.
        waitUntil(() -> rows(all) == 2 && rows(bids) == 1 && rows(list(page(a, 2), R.id.list_home)) == 1);
        assertEquals("拍卖订单", text(a.getWindow().getDecorView(), R.id.title));
        assertEquals("出价7次", text(row(bids, 0), R.id.txt_authorTitle));

        View unpaid = rowOf(all, "A20240002");
        assertEquals("城市黄昏", text(unpaid, R.id.txt_order_name));
        // The address button is INVISIBLE on the order awaiting receipt but usable on the unpaid
        // one.
        assertEquals(View.INVISIBLE, rowOf(all, "A20240001").findViewById(R.id.txt_order_shouhuo).getVisibility());
        click(unpaid.findViewById(R.id.txt_order_shouhuo));
        Intent address = waitNext(a);
        assertEquals("AddressManagerActivity", screen(address));
        // The address screen is told where it was opened from and which order to update; the next
        // test relies on both extras.
        assertEquals("orderlist", address.getStringExtra("from"));
        assertEquals("A20240002", address.getStringExtra("orderSn"));

        click(rowOf(all, "A20240001"));
        Intent detail = waitNext(a);
        assertEquals("OrderPaimaiDetailActivity", screen(detail));
        assertEquals("A20240001", detail.getStringExtra("orderSn"));
    }

    @Test
    public void choosingAnAddressSetsItOnTheAuctionOrder() {
        AddressManagerActivity browse = open(AddressManagerActivity.class);
        RecyclerView plain = list(browse.getWindow().getDecorView(), R.id.list_address);
        waitUntil(() -> rows(plain) == 1);
        // Opened with no extras, choosing an address neither closes the screen nor changes an
        // order.
        click(row(plain, 0));
        assertTrue(!browse.isFinishing());

        AddressManagerActivity a = open(AddressManagerActivity.class, "from", "orderlist", "orderSn", "A20240002");
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.list_address);
        waitUntil(() -> rows(rv) == 1);
        assertEquals("张三", text(row(rv, 0), R.id.txt_name));
        assertEquals("广东省深圳市南山区科技园路1号", text(row(rv, 0), R.id.txt_address));
        click(row(rv, 0));
        // With from=orderlist and an orderSn, choosing a row sets the address on that auction
        // order and closes the screen. The server's receiverName confirms the change.
        waitUntil(a::isFinishing);
        assertEquals("张三", Api.getInstance().getOrderPaimaiDetail("A20240002").blockingFirst().data.receiverName);
    }

    @Test
    public void auctionOrderDetailConfirmsReceipt() {
        OrderPaimaiDetailActivity a = open(OrderPaimaiDetailActivity.class, "orderSn", "A20240001");
        View v = a.getWindow().getDecorView();
        waitUntil(() -> "待收货".equals(text(v, R.id.txt_status)));
        assertEquals("海边日落", text(v, R.id.txt_order_name));
        // The info block is shown for an order awaiting receipt and set to GONE for an unpaid one,
        // as checked at the end.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_info).getVisibility());
        click(a.findViewById(R.id.txt_order_wuliu));
        Intent delivery = waitNext(a);
        // Using 0 as the default means a missing type extra fails this check.
        assertEquals(1, delivery.getIntExtra("type", 0));
        click(a.findViewById(R.id.txt_order_makesure));
        waitUntil(() -> "已收货".equals(text(v, R.id.txt_status)));

        OrderPaimaiDetailActivity b = open(OrderPaimaiDetailActivity.class, "orderSn", "A20240002");
        waitUntil(() -> "待付款".equals(text(b.getWindow().getDecorView(), R.id.txt_status)));
        assertEquals(View.GONE, b.findViewById(R.id.ll_info).getVisibility());
    }

    @Test
    public void anUnpaidAuctionOrderIsPaidFromItsDetail() {
        OrderPaimaiDetailActivity a = open(OrderPaimaiDetailActivity.class, "orderSn", "A20240002");
        waitUntil(() -> "待付款".equals(text(a.getWindow().getDecorView(), R.id.txt_status)));
        try {
            // the payment request answers with an Alipay order (whose stand-in stays unpaid), then with a refusal
            click(a.findViewById(R.id.txt_order_topay));
            waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            // Replaces the pay response with a JSON error body; the toast shows its errorMsg text.
            StubServer.fault("auction/order/pay", "{\"retCode\":400,\"errorMsg\":\"订单已关闭\"}");
            click(a.findViewById(R.id.txt_order_topay));
            waitUntil(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.clearFaults();
        }
        // Neither payment attempt changed the server state.
        assertEquals("unpaid", Api.getInstance().getOrderPaimaiDetail("A20240002").blockingFirst().data.state);
        // the shop order's detail pays the same way
        OrderdetailActivity shop = open(OrderdetailActivity.class, "orderSn", "G20240002");
        waitUntil(() -> "待付款".equals(text(shop.getWindow().getDecorView(), R.id.txt_status)));
        // Clears the earlier 支付失败 toast, so the next wait cannot pass on a toast left over from
        // the auction screen.
        ShadowToast.reset();
        click(shop.findViewById(R.id.txt_order_topay));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedRequestsStopTheLoadingAndShowTheError() {
        try {
            for (String path : new String[]{"auction/subscribe/list", "user/auction_list", "order/get_delivery", "auction/order/list",
                    "auction/order/auction_list", "auction/order/confirm"}) {
                // Every listed endpoint is set to fail with a null body. The faults stay active
                // until the finally block clears them.
                StubServer.fault(path, null);
            }
            MeJimaiActivity mine = open(MeJimaiActivity.class);
            showsError(mine);
            // After the initial load fails, a pull-to-refresh on the list must still end.
            failingPullEnds(mine.findViewById(R.id.list_friend));
            ProductJimaiListActivity consigned = open(ProductJimaiListActivity.class);
            showsError(consigned);
            failingPullEnds(consigned.findViewById(R.id.list_friend));
            ProductYuyueActivity reminded = open(ProductYuyueActivity.class);
            showsError(reminded);
            failingPullEnds(reminded.findViewById(R.id.list_friend));
            showsError(open(OrderWuliuActivity.class, "orderSn", "G20240001"));
            OrderPaimaiListActivity orders = open(OrderPaimaiListActivity.class, "detailID", 4);
            showsError(orders);
            failingPullEnds(page(orders, 0).findViewById(R.id.list_home));
            failingPullEnds(page(orders, 1).findViewById(R.id.list_home));

            OrderPaimaiDetailActivity detail = open(OrderPaimaiDetailActivity.class, "orderSn", "A20240001");
            // The detail itself still loads, because its endpoint is not among the faulted paths;
            // only the confirm request fails.
            waitUntil(() -> "待收货".equals(text(detail.getWindow().getDecorView(), R.id.txt_status)));
            // Clears earlier toasts, so the check after the confirm click only sees what that
            // failing request produced.
            ShadowToast.reset();
            click(detail.findViewById(R.id.txt_order_makesure));
            showsError(detail);
        } finally {
            StubServer.clearFaults();
        }
    }

    @Test
    public void consignmentSetsDaysAndReservePriceThenShowsTheGoods() {
        ProductJimaiOpActivity a = open(ProductJimaiOpActivity.class, "dataMode", "G20240003");
        Dialog[] dialog = new Dialog[1];
        // Clicks the consign button again on each poll until the newest dialog's seek bar has the
        // expected maximum. The dialog may open before the order data has arrived, so a first
        // attempt can show the wrong bounds.
        waitUntil(() -> {
            click(a.findViewById(R.id.btn_jimai));
            dialog[0] = ShadowDialog.getLatestDialog();
            return ((SeekBar) dialog[0].findViewById(R.id.seekbar_price)).getMax() == 969;
        });
        click(dialog[0].findViewById(R.id.txt_submit));
        // Submitting without a reserve price is refused with a toast, and no screen is started.
        assertEquals("请设置保留价", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((SeekBar) dialog[0].findViewById(R.id.seekbar_price)).setProgress(15);
        assertEquals("30天", dtext(dialog[0], R.id.txt_days));
        assertTrue(dtext(dialog[0], R.id.txt_price).startsWith("2651.2"));
        ((EditText) dialog[0].findViewById(R.id.txt_num_money)).setText("2800");
        click(dialog[0].findViewById(R.id.txt_submit));
        Intent after = waitNext(a);
        assertEquals("寄售中", state("G20240003"));
        // The consignment list's first entry carries the typed price 2800, not the price derived
        // from the seek bar.
        assertEquals("2800", Api.getInstance().getJimaiProductList(1).blockingFirst().data.get(0).price);
        assertTrue(a.isFinishing());
        assertGoodsDetail(after);

        // 查看寄卖 on the shop order's row and on its detail opens the same goods
        OrderListActivity list = open(OrderListActivity.class, "detailID", 4);
        RecyclerView all = list(page(list, 0), R.id.list_home);
        waitUntil(() -> rows(all) == 3);
        View row = rowOf(all, "G20240003");
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_order_scanjimai).getVisibility());
        click(row.findViewById(R.id.txt_order_scanjimai));
        assertGoodsDetail(waitNext(list));
        OrderdetailActivity detail = open(OrderdetailActivity.class, "orderSn", "G20240003");
        waitUntil(() -> "寄售中".equals(text(detail.getWindow().getDecorView(), R.id.txt_status)));
        click(detail.findViewById(R.id.txt_order_scanjimai));
        assertGoodsDetail(waitNext(detail));
    }

    /** The screen opened is the goods detail of order G20240003's item. */
    private static void assertGoodsDetail(Intent intent) {
        assertEquals("ProductDetailActivity", screen(intent));
        assertEquals("G20240003", intent.getStringExtra("orderSn"));
        ProductDetailActivity goods = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitUntil(() -> "海边日落".equals(text(goods.getWindow().getDecorView(), R.id.txt_product_name)));
    }

    @Test
    public void consignmentDaysStartAt365ForShopOrdersAndCancelGoesBack() {
        ProductJimaiOpActivity a = open(ProductJimaiOpActivity.class, "dataMode", "G20240002");
        Dialog[] dialog = new Dialog[1];
        waitUntil(() -> {
            // This order's dialog opens from btn_shouhuo, and its seek bar has a different maximum
            // from the earlier order's.
            click(a.findViewById(R.id.btn_shouhuo));
            dialog[0] = ShadowDialog.getLatestDialog();
            return ((SeekBar) dialog[0].findViewById(R.id.seekbar_price)).getMax() == 634;
        });
        ((SeekBar) dialog[0].findViewById(R.id.seekbar_price)).setProgress(0);
        assertEquals("365天", dtext(dialog[0], R.id.txt_days));
        click(a.findViewById(R.id.btn_cancel));
        // Cancel returns to the order list and finishes the consignment screen.
        assertEquals("OrderListActivity", screen(shadowOf(a).getNextStartedActivity()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void consignedAndRemindedGoodsAreListed() {
        // Consigns the order directly through the Api, so the consigned list has an entry without
        // going through the dialog.
        Api.getInstance().onJimaiOrder("G20240003", "consign", "consignForSale", 30, "2800").blockingFirst();
        ProductJimaiListActivity consigned = open(ProductJimaiListActivity.class);
        RecyclerView c = list(consigned.getWindow().getDecorView(), R.id.list_friend);
        waitUntil(() -> rows(c) == 1);
        assertEquals("海边日落", text(row(c, 0), R.id.txt_product_name));

        ProductYuyueActivity reminded = open(ProductYuyueActivity.class);
        RecyclerView r = list(reminded.getWindow().getDecorView(), R.id.list_friend);
        waitUntil(() -> rows(r) == 1);
        assertEquals("秋山图", text(row(r, 0), R.id.txt_product_name));
        click(row(r, 0));
        // The reminded goods pass their id as the string "2" in detailID.
        assertEquals("2", waitNext(reminded).getStringExtra("detailID"));

        MeJimaiActivity mine = open(MeJimaiActivity.class);
        RecyclerView m = list(mine.getWindow().getDecorView(), R.id.list_friend);
        waitUntil(() -> rows(m) == 1);
        assertEquals("356", text(row(m, 0), R.id.txt_hot_num));
        click(row(m, 0));
        // A row on the user's own consignment screen opens TianxianDetailActivity, not the goods
        // detail screen.
        assertEquals("TianxianDetailActivity", screen(waitNext(mine)));
    }
}
