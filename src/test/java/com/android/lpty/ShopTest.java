/*
 * Drives the goods screens against StubServer and checks both what they show and what they start.
 * The static helpers are shared with other tests: open builds an activity from key/value extras
 * and lets it settle, list and row reach a laid-out RecyclerView row, and waitNext waits for the
 * next started intent. The @Before step starts the server and logs out, so every test begins as a
 * guest and logs in only when it needs to. Server faults set by one test are cleared in a finally
 * block.
 */
package com.android.lpty;

import static com.android.lpty.TestSupport.idle;
import static com.android.lpty.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.AuthorDetailActivity;
import com.android.lpty.module.activity.MeZuliActivity;
import com.android.lpty.module.activity.PaimaiActivity;
import com.android.lpty.module.activity.ProductCollectActivity;
import com.android.lpty.module.activity.ProductDetailActivity;
import com.android.lpty.module.activity.ProductGuanzhuActivity;
import com.android.lpty.module.activity.ProductScanActivity;
import com.android.lpty.module.activity.ProductSearchActivity;
import com.android.lpty.module.activity.ZulidetailActivity;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.server.StubServer;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The goods library and search, a goods item, auctions, favourites, assists and the browsing history. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void server() {
        // The server has to be running before any screen is built, because screens send their
        // first requests while they are being set up.
        TestSupport.startServer();
        // Every test starts as a guest. This is why the sold-goods test expects the favourite tap
        // to open the login screen.
        UserInfoManager.getInstance().onUserExit();
    }

    /**
     * extras alternate key and value. An Integer value is put as an int extra, and every other
     * value is cast to String, so passing any other type throws ClassCastException.
     */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // setup() runs create, start and resume. idle() then runs whatever work those steps
        // posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static RecyclerView list(View root, int id) {
        View v = root.findViewById(id);
        // Pull-to-refresh lists wrap their RecyclerView, so the wrapper is unwrapped. Any other
        // view must itself be a RecyclerView.
        return v instanceof PulltoRefreshRecyclerView ? ((PulltoRefreshRecyclerView) v).getRecyclerView() : (RecyclerView) v;
    }

    /** The row view at an adapter position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        // The list gets an exact 1080 by 20000 size so that all rows of these short lists are
        // bound. findViewHolderForAdapterPosition returns null for rows that were never laid out,
        // and itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts only the adapter's data list. Header and empty views are not included, so in the
     * goods library four items sit at positions 1 to 4 and position 0 is the header.
     */
    static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static Intent waitNext(Activity activity) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes it from the queue.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static String screen(Intent intent) {
        // Strips everything up to the last dot of the class name, so
        // com.android.lpty.x.ProductDetailActivity becomes ProductDetailActivity.
        return intent.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    /** The view of the pager page at the index (its fragment). */
    static View page(FragmentActivity activity, int index) {
        List<View> pages = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only BaseFragment instances are kept, so other fragments held by the manager do not
            // shift the page indexes.
            if (f instanceof BaseFragment) pages.add(f.getView());
        }
        return pages.get(index);
    }

    @Test
    public void libraryListsGoodsAndSortsByPrice() {
        ProductGuanzhuActivity a = open(ProductGuanzhuActivity.class);
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.list_guanzhu_product);
        // The header takes position 0, which is why the rows read below are 1 to 4 even though the
        // data holds 4 goods.
        waitUntil(() -> rows(rv) == 4);
        assertEquals("城市黄昏", text(row(rv, 1), R.id.txt_content));
        // Each tap on the price header flips the order. The first tap puts one named item last,
        // and the second tap brings it to the top, with the other named item moving to the bottom.
        click(a.findViewById(R.id.txt_product_price));
        waitUntil(() -> rows(rv) == 4 && "江南春".equals(text(row(rv, 4), R.id.txt_content)));
        assertEquals("城市黄昏", text(row(rv, 1), R.id.txt_content));
        click(a.findViewById(R.id.txt_product_price));
        waitUntil(() -> rows(rv) == 4 && "江南春".equals(text(row(rv, 1), R.id.txt_content)));
        assertEquals("城市黄昏", text(row(rv, 4), R.id.txt_content));
        // The caidou text is checked on the item that the second sort put first.
        assertEquals("860彩豆", text(row(rv, 1), R.id.txt_caidou_num));
        click(row(rv, 1));
        // Tapping the top row after the second sort opens goods id 2, the item now at position 1.
        assertEquals("2", waitNext(a).getStringExtra("detailID"));
    }

    @Test
    public void priceBandFiltersAndTappingItAgainClearsIt_bannerOpensItsPage() {
        ProductGuanzhuActivity a = open(ProductGuanzhuActivity.class);
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.list_guanzhu_product);
        waitUntil(() -> rows(rv) == 4);
        // The price bands are a nested list inside the header row at position 0.
        RecyclerView bands = row(rv, 0).findViewById(R.id.list_price);
        assertEquals("一到五万专区", text(row(bands, 0), R.id.txt_price));
        click(row(bands, 0));
        // The first band filters the list down to no goods, and tapping the same band again
        // restores all four.
        waitUntil(() -> rows(rv) == 0);
        click(row(bands, 0));
        waitUntil(() -> rows(rv) == 4);

        View banner = row(rv, 0).findViewById(R.id.iv_banner_pic);
        // The banner gets its click listener only after its data arrives, so clicking earlier
        // would do nothing.
        waitUntil(banner::hasOnClickListeners);
        click(banner);
        Intent web = waitNext(a);
        assertEquals("BaseWebViewActivity", screen(web));
        assertEquals("春季藏品展", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/h5/author/1"));
    }

    @Test
    public void searchShowsMatchesAndCancelEmptiesTheGrid() {
        ProductSearchActivity a = open(ProductSearchActivity.class);
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.list_friend);
        ((EditText) a.findViewById(R.id.et_content)).setText("林青");
        // Typing alone starts the search, with no submit button. The adapter is null until the
        // first result arrives.
        waitUntil(() -> rv.getAdapter() != null && rows(rv) == 2);
        assertEquals("海边日落", text(row(rv, 0), R.id.txt_content));
        click(row(rv, 0));
        assertEquals("3", waitNext(a).getStringExtra("detailID"));
        click(a.findViewById(R.id.txt_cancel));
        // Cancel empties the grid at once, so there is no wait before the assertion.
        assertEquals(0, rows(rv));
        ((EditText) a.findViewById(R.id.et_content)).setText("无此作品");
        // With no match the data is empty while getItemCount is 1, so the adapter shows one extra
        // view that is not a data row.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rows(rv) == 0);
    }

    @Test
    public void goodsDetailFavouriteAuthorAndBuy() {
        // Favouriting and buying both need a logged-in user. Compare the guest case below.
        TestSupport.login("13814000001");
        ProductDetailActivity a = open(ProductDetailActivity.class, "detailID", "1");
        waitUntil(() -> "秋山图".equals(text(a.getWindow().getDecorView(), R.id.txt_product_name)));
        assertEquals("¥1280", ((TextView) a.findViewById(R.id.txt_product_price)).getText().toString());
        assertEquals("陈墨", ((TextView) a.findViewById(R.id.txt_product_author)).getText().toString());

        click(a.findViewById(R.id.iv_collect));
        // The favourite is confirmed from the server's list rather than from the icon, which
        // proves the request was sent.
        waitUntil(() -> Api.getInstance().getCollectProductList(0).blockingFirst().data.size() == 1);

        click(a.findViewById(R.id.txt_author_detail));
        Intent author = waitNext(a);
        assertEquals("AuthorDetailActivity", screen(author));
        // The author page is built from the intent it was sent. Its title and the URL its WebView
        // loads must both come from that intent.
        AuthorDetailActivity page = Robolectric.buildActivity(AuthorDetailActivity.class, author).setup().get();
        assertEquals("陈墨", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(author.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_base)).getLastLoadedUrl());
        assertTrue(author.getStringExtra("url").endsWith("/h5/author/1"));

        click(a.findViewById(R.id.txt_product_join));
        Intent buy = waitNext(a);
        assertEquals("OrderSubmitActivity", screen(buy));
        assertEquals("1", buy.getStringExtra("detailID"));
    }

    @Test
    public void soldGoodsCannotBeBoughtAndGuestsAreSentToLogin() {
        // Goods id 4 is sold. It shows txt_unJoin and hides the buy button.
        ProductDetailActivity a = open(ProductDetailActivity.class, "detailID", "4");
        waitUntil(() -> a.findViewById(R.id.txt_unJoin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.txt_product_join).getVisibility());
        click(a.findViewById(R.id.txt_product_join));
        // performClick still runs the listener of a GONE view, so this checks that the handler
        // itself refuses to start an order.
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a.findViewById(R.id.iv_collect));
        assertEquals("LoginPassActivity", screen(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void goodsOfAnOrderOpenByOrderNumber() {
        String phone = "13814000002";
        TestSupport.login(phone);
        // giveShop prepares shop data for this phone number so that order G20240003 can be opened
        // by this user.
        StubServer.giveShop(phone);
        // Only orderSn is passed, so the screen must find the goods id (3) from the order before
        // favourite and buy can act on it.
        ProductDetailActivity a = open(ProductDetailActivity.class, "orderSn", "G20240003");
        waitUntil(() -> "海边日落".equals(text(a.getWindow().getDecorView(), R.id.txt_product_name)));
        // favourite and buy act on the loaded goods (id 3)
        boolean favourite = Api.getInstance().getProductDetail("3").blockingFirst().getData().isFavorites();
        click(a.findViewById(R.id.iv_collect));
        // The favourite flag is compared with its state before the tap, so the test passes
        // whichever state the goods started in.
        waitUntil(() -> Api.getInstance().getProductDetail("3").blockingFirst().getData().isFavorites() != favourite);
        click(a.findViewById(R.id.txt_product_join));
        assertEquals("3", waitNext(a).getStringExtra("detailID"));
    }

    @Test
    public void auctionsListByTabAndAReminderIsBookedOnce() {
        TestSupport.login("13814000003");
        PaimaiActivity a = open(PaimaiActivity.class);
        // Page 0 holds the silent auctions and page 1 the coming ones. Both use the same list id
        // inside their own fragment view.
        RecyclerView silent = list(page(a, 0), R.id.list_home), coming = list(page(a, 1), R.id.list_home);
        waitUntil(() -> rows(silent) == 1 && rows(coming) == 1);
        assertEquals("江南春", text(row(silent, 0), R.id.txt_product_name));
        View tip = row(coming, 0).findViewById(R.id.txt_tip_status);
        assertEquals("秋山图", text(row(coming, 0), R.id.txt_product_name));
        assertEquals("预约", ((TextView) tip).getText().toString());
        click(tip);
        waitUntil(() -> "已预约".equals(((TextView) tip).getText().toString()));
        // After one tap, exactly one lot is booked on the server.
        assertEquals(1, Api.getInstance().getYuyueProductList(0).blockingFirst().data.size());
        click(tip);
        // A second tap on a booked lot only shows a toast with the booked status text.
        waitUntil(() -> "已预约".equals(ShadowToast.getTextOfLatestToast()));
        click(row(coming, 0));
        assertEquals("2", waitNext(a).getStringExtra("detailID"));
    }

    @Test
    public void favouritesShowGoodsAndComingLots() {
        String phone = "13814000004";
        TestSupport.login(phone);
        StubServer.giveShop(phone);
        ProductCollectActivity a = open(ProductCollectActivity.class);
        RecyclerView goods = list(page(a, 0), R.id.list_home), lots = list(page(a, 1), R.id.list_home);
        // Page 0 of the favourites holds goods and page 1 holds coming lots. The phone given a
        // shop has two goods favourites and one lot.
        waitUntil(() -> rows(goods) == 2 && rows(lots) == 1);
        assertEquals("江南春", text(row(goods, 0), R.id.txt_content));
        assertEquals("秋山图", text(row(lots, 0), R.id.txt_product_name));
        click(row(goods, 0));
        Intent detail = waitNext(a);
        assertEquals("ProductDetailActivity", screen(detail));
        assertEquals("2", detail.getStringExtra("detailID"));
        // each row opens the screen of its tab, not of its place in the list
        click(row(goods, 1));
        assertEquals("ProductDetailActivity", screen(waitNext(a)));
        click(row(lots, 0));
        assertEquals("ArticleDetailActivity", screen(waitNext(a)));
    }

    /** The screen shows the error of its failed request and its loading dialog is gone. */
    static void showsError(BaseActivity a) {
        // Any toast counts as the error message. reset() clears it, so the next call waits for a
        // toast from its own screen.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowToast.reset();
        // The loading dialog must be hidden once a request has failed, otherwise the screen would
        // stay blocked.
        assertFalse(a.getLoadDialog().isShowing());
    }

    @Test
    public void failedRequestsStopTheLoadingAndShowTheError() {
        // The seed user is needed because the assists screen reads that user's data.
        loginSeedUser();
        try {
            for (String path : new String[]{"goods/detail", "user/footprint", "auction/list", "goods/favorites", "auction/favorites/list", "user/assist", "category/list"}) {
                // Every listed path is faulted with a null body before any screen opens, so each
                // screen's first request fails.
                StubServer.fault(path, null);
            }
            showsError(open(ProductDetailActivity.class, "detailID", "1"));
            ProductScanActivity scan = open(ProductScanActivity.class);
            showsError(scan);
            // Besides the first load, a pull on the list must also end while its request keeps
            // failing.
            PlanTest.failingPullEnds(scan.findViewById(R.id.list_friend));
            PaimaiActivity auctions = open(PaimaiActivity.class);
            showsError(auctions);
            PlanTest.failingPullEnds(page(auctions, 0).findViewById(R.id.list_home));
            PlanTest.failingPullEnds(page(auctions, 1).findViewById(R.id.list_home));
            ProductCollectActivity favourites = open(ProductCollectActivity.class);
            showsError(favourites);
            PlanTest.failingPullEnds(page(favourites, 1).findViewById(R.id.list_home));
            MeZuliActivity assists = open(MeZuliActivity.class);
            showsError(assists);
            PlanTest.failingPullEnds(assists.findViewById(R.id.list_friend));
            showsError(open(ProductGuanzhuActivity.class));

            // a reply without its list
            StubServer.fault("user/footprint", "{\"code\":200,\"retCode\":0}");
            ProductScanActivity empty = open(ProductScanActivity.class);
            // A reply that has no list must still end the loading. No error toast is required
            // here.
            waitUntil(() -> !empty.getLoadDialog().isShowing());
        } finally {
            // The faults live in the server across tests, so they are cleared even when an
            // assertion above fails.
            StubServer.clearFaults();
        }
    }

    @Test
    public void browsingHistoryListsViewedGoodsAndOpensThem() {
        String phone = "13814000005";
        TestSupport.login(phone);
        // Viewing goods 3 and then goods 2 adds both of them to this new user's history.
        ProductDetailActivity detail = open(ProductDetailActivity.class, "detailID", "3");
        waitUntil(() -> "海边日落".equals(text(detail.getWindow().getDecorView(), R.id.txt_product_name)));
        ProductDetailActivity other = open(ProductDetailActivity.class, "detailID", "2");
        waitUntil(() -> "江南春".equals(text(other.getWindow().getDecorView(), R.id.txt_product_name)));
        ProductScanActivity a = open(ProductScanActivity.class);
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.list_friend);
        // History lists goods in viewing order: goods 3, viewed first, is row 0, and goods 2 is
        // row 1.
        waitUntil(() -> rows(rv) == 2);
        assertEquals("海边日落", text(row(rv, 0), R.id.txt_product_name));
        assertEquals("江南春", text(row(rv, 1), R.id.txt_product_name));
        // Both cover images must actually load, not just the texts.
        waitUntil(() -> ((ImageView) row(rv, 0).findViewById(R.id.iv_product_cover)).getDrawable() != null
                && ((ImageView) row(rv, 1).findViewById(R.id.iv_product_cover)).getDrawable() != null);
        click(row(rv, 1));
        Intent open = waitNext(a);
        assertEquals("ProductDetailActivity", screen(open));
        assertEquals("2", open.getStringExtra("detailID"));
    }

    /** Logs in the seed user who holds the assists (read only here). */
    static void loginSeedUser() {
        // This user's assist data is only read, so the fixed number can be reused by every test.
        String phone = "13800000001";
        Api.getInstance().postRegisterSms2(phone).blockingFirst();
        // The SMS code requested just before is read back from the server, and the returned token
        // becomes the app's logged-in user.
        UserInfoManager.getInstance().onLogin(Api.getInstance().postLogin("cid", phone, StubServer.smsCode(phone), -1).blockingFirst().data.token);
    }

    @Test
    public void assistsListTheAuctionAndItsHelpers() {
        loginSeedUser();
        MeZuliActivity a = open(MeZuliActivity.class);
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.list_friend);
        waitUntil(() -> rows(rv) == 1);
        assertEquals("江南春", text(row(rv, 0), R.id.txt_title));
        // The count text shows this user's two assists on the auction.
        assertEquals("助力了2次", text(row(rv, 0), R.id.txt_num));
        click(row(rv, 0));
        Intent intent = waitNext(a);
        assertEquals("1", intent.getStringExtra("detailID"));

        // The assist detail is built from the intent the list row sent, so its detailID drives
        // both the helper list and the later auction link.
        ZulidetailActivity d = Robolectric.buildActivity(ZulidetailActivity.class, intent).setup().get();
        RecyclerView helpers = list(d.getWindow().getDecorView(), R.id.list_friend);
        // The helper list and the days text come from separate data, so both are waited for
        // together.
        waitUntil(() -> rows(helpers) == 2 && "2".equals(text(d.getWindow().getDecorView(), R.id.txt_days)));
        assertEquals("小李飞刀", text(row(helpers, 0), R.id.txt_name));
        click(d.findViewById(R.id.btn_go_paimai));
        assertEquals("1", waitNext(d).getStringExtra("detailID"));
    }
}
