/*
 * Robolectric tests that drive the Me tab and the screens it opens against a local stub server,
 * checking both what the screens show and what the server then holds. Each test first calls login,
 * which signs in a fresh phone number so no account state leaks between tests; screens are then
 * launched with open, or with follow from the intent the previous screen started. The wait helpers
 * advance the main looper while polling, because server replies arrive asynchronously. Server
 * state is changed through StubServer setters or by forcing an endpoint's reply with fault, and
 * each fault is cleared in a finally block.
 */
package com.android.lpty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.PaySuccModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.AdviceActivity;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.activity.BaseListActivity;
import com.android.lpty.module.activity.CdKeyActivity;
import com.android.lpty.module.activity.ContactUsActivity;
import com.android.lpty.module.activity.CouponActivity;
import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.activity.InvoteFirendActivity;
import com.android.lpty.module.activity.LoginPassActivity;
import com.android.lpty.module.activity.MeInfoActivity;
import com.android.lpty.module.activity.MsgDetailActivity;
import com.android.lpty.module.activity.RedPaperActivity;
import com.android.lpty.module.activity.SettingActivity;
import com.android.lpty.module.activity.UpdateInfoActivity;
import com.android.lpty.module.activity.UserSignInActivity;
import com.android.lpty.module.activity.UserVipActivity;
import com.android.lpty.module.activity.VipActivity;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.module.model.EventRefresh;
import com.android.lpty.server.StubServer;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;


import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Me tab: account summary, profile, sign-in and points, coupons, red packets, CD keys, invites, lists, messages, service, feedback, settings. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * Static so that it keeps counting across tests; JUnit makes a new MeTest instance for each
     * test, so an instance field would restart at zero.
     */
    private static int seq;
    private String phone;
    private String token;

    /**
     * Runs before every test, so each test starts with clicks handled by TestSupport's setup.
     */
    @Before
    public void enableClicks() {
        TestSupport.enableClicks();
    }

    /**
     * Makes an 11-digit number from a 5-digit prefix and the zero-padded counter: the first call
     * gives 13813000001, whose last four digits, 0001, appear in the default nickname the tests
     * expect. The token it returns is used for direct Api calls.
     */
    private void login() {
        phone = String.format("13813%06d", ++seq);
        token = TestSupport.login(phone);
    }

    /**
     * setup() takes the activity through create, start, resume and making it visible, so its views
     * exist and its first requests are sent before the activity is returned.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Consumes the intent the shadow recorded for the next started activity, asserts its target
     * class, then builds that class from the same intent so the extras the source screen put in
     * reach the new screen.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * The view must be a TextView; any other type fails the cast.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first and only for shown views: isShown needs the view and every ancestor to be
     * visible, so text on hidden pager pages or gone rows is left out.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Waits until a shown TextView under root reads s (lists lay out on the next frame). */
    static void waitText(View root, String s) {
        // Each poll advances the simulated clock by 20 ms, which lets posted layout passes and
        // reply callbacks run before the text is checked again.
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(root).contains(s);
        });
    }

    /**
     * The decor view holds the whole window, including fragments and lists, so searches from here
     * cover everything the activity shows.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Returns the first exact match in depth-first order and ignores visibility, unlike texts;
     * null when no view reads s.
     */
    static View findText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    /** The shown views with this id (pages of a pager, rows of a list). */
    static List<View> shown(View root, int id) {
        // Checks each view's own id, so several matches are all collected, for example the use
        // button of every visible coupon row.
        List<View> out = new ArrayList<>();
        if (root.getId() == id && root.isShown()) out.add(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /** The page of a tab screen whose fragment got this "position". */
    static View tab(FragmentActivity a, int position) {
        // Takes the first fragment whose "position" argument equals the one asked for; getInt
        // returns 0 when the key is absent, so such a fragment counts as position 0.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("position") == position) return f.getView();
        throw new AssertionError("no tab " + position);
    }

    /** Clicks the list row that shows s. */
    static void clickRow(View root, String s) {
        // Walks up from the matching TextView to the direct child of the RecyclerView, the row's
        // item view, where the adapter's item click handling is attached; the text must be on
        // screen, since findText returns null otherwise.
        View row = findText(root, s);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
    }

    /** Lets replies that might still come arrive (real time) before checking that nothing happened. */
    static void settle() {
        // Ten rounds of 50 ms of simulated time plus 30 ms of real sleep: 500 ms on the looper and
        // at least 300 ms of wall time, so replies from the server thread can arrive and be
        // handled before a test asserts that something did not happen.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt is turned into an unchecked exception so callers need no throws
                // clause.
                throw new RuntimeException(e);
            }
        }
    }

    /** ButterKnife drops a click until the one before has been posted through: let the looper run after each. */
    static void click(View v) {
        // The click is delivered synchronously; idling afterwards lets the posted work finish so
        // the next click is not dropped.
        v.performClick();
        TestSupport.idle();
    }

    /**
     * Compares against the latest toast only, so an earlier toast with the same text does not
     * satisfy a later wait after ShadowToast.reset.
     */
    static void waitToast(String s) {
        TestSupport.waitUntil(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Asks the server directly and blocks for the first emission, so the result is the server's
     * state, not what the app cached.
     */
    private UserMode user() {
        return Api.getInstance().getUseInfoZw(token).blockingFirst().data;
    }

    /**
     * The profile the app stores locally under UserInfoManager's cache key, used to check that the
     * app updated its copy after a change.
     */
    private static UserMode cached() {
        return Hawk.get(UserInfoManager.USER_CACHE);
    }

    /**
     * Opens the home screen, lets its startup work run, then taps the bottom-bar item that
     * switches to the Me page.
     */
    private HomeActivity meTab() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        TestSupport.idle();
        click(home.findViewById(R.id.ll_setting));
        return home;
    }

    // ---------------------------------------------------------------- account summary

    @Test
    public void summaryShowsTheAccountAndRefreshesOnEvents() {
        login();
        HomeActivity home = meTab();
        // The default nickname is the fixed prefix followed by the last four digits of the phone,
        // substring(7) of the 11-digit number.
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_name).equals("用户" + phone.substring(7)));
        assertEquals("0", text(home, R.id.txt_user_bean));
        assertEquals("立即开通", text(home, R.id.txt_grow_num));
        assertEquals(View.GONE, home.findViewById(R.id.iv_vip_status).getVisibility());

        // Changing the server alone does not update the screen; the posted EventRefresh makes the
        // Me page reload the profile.
        StubServer.setBalance(phone, 120);
        StubServer.setVip(phone, true);
        EventBus.getDefault().post(new EventRefresh());
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_bean).equals("120"));
        // A member account set up by the stub is expected to show 30 days left.
        assertEquals("您的会员还有30天过期", text(home, R.id.txt_vip_days));
        assertEquals("立即续费", text(home, R.id.txt_grow_num));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_vip_status).getVisibility());

        // A successful payment event triggers the same reload, so the balance drops from 120 to 82
        // on screen.
        StubServer.setBalance(phone, 82);
        EventBus.getDefault().post(new PaySuccModel(true));
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_bean).equals("82"));
    }

    @Test
    public void expiredTokenLogsOutAndEntriesAskForLogin() {
        login();
        // Replaces the stored token with one the test expects the server to reject, so the Me
        // page's profile request fails and the app ends up logged out.
        UserInfoManager.getInstance().onLogin("expired");
        HomeActivity home = meTab();
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_name).equals("登录"));
        assertEquals("登录可享受更多赛事信息", text(home, R.id.txt_user_desc));
        assertFalse(UserInfoManager.getInstance().isUserLogin());

        // While logged out, protected entries send the user to the password login screen instead
        // of their own screens.
        click(home.findViewById(R.id.ll_signin));
        assertEquals(LoginPassActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.rl_online));
        assertEquals(LoginPassActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entriesOpenTheirScreens() {
        login();
        HomeActivity home = meTab();
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_bean).equals("0"));
        // Pairs of clicked view id and the screen class it must start, checked in order against
        // the intent each click records.
        Object[][] entries = {
                {R.id.txt_user_name, MeInfoActivity.class}, {R.id.txt_chongzhi, VipActivity.class},
                {R.id.ll_vip_user, UserVipActivity.class}, {R.id.ll_signin, UserSignInActivity.class},
                {R.id.ll_coupon, CouponActivity.class}, {R.id.ll_hot_paper, CdKeyActivity.class},
                {R.id.iv_invote_friend, InvoteFirendActivity.class}, {R.id.rl_advice, AdviceActivity.class},
                {R.id.rl_setting, SettingActivity.class}};
        for (Object[] e : entries) {
            click(home.findViewById((Integer) e[0]));
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Each of these entries opens the shared list screen, told apart only by the "type" extra:
        // 9 for messages, 2 for bought articles, 1 for favourites; getIntExtra gives 0 if the
        // extra is missing, which matches none of these.
        int[][] lists = {{R.id.iv_msg, 9}, {R.id.rl_buy_article, 2}, {R.id.rl_collect, 1}};
        for (int[] l : lists) {
            click(home.findViewById(l[0]));
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(BaseListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(l[1], next.getIntExtra("type", 0));
        }
    }

    // ---------------------------------------------------------------- profile

    @Test
    public void profileUploadsAvatarAndChangesSexAndNickname() throws Exception {
        login();
        HomeActivity home = meTab();
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_bean).equals("0"));
        click(home.findViewById(R.id.iv_user_avator));
        // Keeps the controller so the screen can be paused and resumed later to make it reload the
        // nickname.
        ActivityController<MeInfoActivity> screen = Robolectric.buildActivity(MeInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MeInfoActivity info = screen.get();
        TestSupport.waitUntil(() -> text(info, R.id.txt_info_name).equals("用户" + phone.substring(7)));
        // The avatar flow starts only after a value has been stored under the "upload" key in
        // Hawk.
        TestSupport.waitUntil(() -> Hawk.get("upload") != null);

        // 头像：选图 → 上传替身 → edit_user_info
        Application app = info.getApplication();
        // Granted up front so tapping the avatar row goes straight to the image picker without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.me_info_avatar_lay));
        // The picker is started for a result; the recorded request is needed below to send a
        // matching result back.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 8 by 8 PNG so the app has an actual file to read and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The new avatar URL must point into the stub server's upload area, showing the upload
        // finished and edit_user_info saved the returned address.
        TestSupport.waitUntil(() -> user().avatar_image.startsWith("http://127.0.0.1:8800/cos/"));
        try (InputStream in = new URL(user().avatar_image).openStream()) {
            // Downloading the stored avatar gives back exactly as many bytes as the PNG file, so
            // the file was uploaded unaltered.
            assertEquals(png.length(), in.readAllBytes().length);
        }
        waitToast("修改成功");
        // The local cache must end with the same avatar URL the server holds.
        TestSupport.waitUntil(() -> cached().avatar_image.equals(user().avatar_image));

        // 性别
        assertEquals("男", text(info, R.id.txt_info_sex));
        click(info.findViewById(R.id.rl_info_sex));
        // The sex choice is shown in a popup window, reached through the application shadow's
        // latest popup.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.txt_sex_women));
        // The cached profile changes only after the server accepts the new value, so the test
        // waits on the cache before checking the label.
        TestSupport.waitUntil(() -> "女".equals(cached().getSex()));
        assertEquals("女", text(info, R.id.txt_info_sex));

        // 昵称
        click(info.findViewById(R.id.rl_name));
        UpdateInfoActivity update = follow(info, UpdateInfoActivity.class);
        ((EditText) update.findViewById(R.id.txt_info_nickName)).setText("看球的人");
        click(update.findViewById(R.id.txt_register_btn));
        // The edit screen closes itself once the server accepts the nickname.
        TestSupport.waitUntil(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the profile screen makes it read the profile again, which is when
        // the new nickname appears.
        screen.pause().resume();
        TestSupport.waitUntil(() -> text(info, R.id.txt_info_name).equals("看球的人"));
    }

    @Test
    public void nicknameMustNotBeEmptyAndBlankIsRefused() {
        login();
        UpdateInfoActivity update = open(UpdateInfoActivity.class, new Intent());
        click(update.findViewById(R.id.txt_register_btn));
        // An empty nickname is refused locally, with the toast shown at once and no request sent,
        // so no wait is needed.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());
        // 全是空格：本地放行，服务端拒绝；页面照样关闭，不提示成功
        ((EditText) update.findViewById(R.id.txt_info_nickName)).setText("   ");
        // Cleared so that the null check below proves no toast came from the blank-name reply.
        ShadowToast.reset();
        click(update.findViewById(R.id.txt_register_btn));
        TestSupport.waitUntil(update::isFinishing);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The server kept the default nickname, so the blank name was not stored.
        assertEquals("用户" + phone.substring(7), user().nickname);
    }

    // ---------------------------------------------------------------- sign-in and points

    @Test
    public void signInGivesPointsOncePerDay() {
        login();
        UserSignInActivity sign = open(UserSignInActivity.class, new Intent());
        TestSupport.waitUntil(() -> text(sign, R.id.txt_bean_num).equals("0"));
        // The sign-in calendar is a list laid out on a later frame, so its tile text is waited
        // for.
        waitText(sign.findViewById(R.id.list_sign), "+5");
        assertEquals("立即签到", text(sign, R.id.txt_btn_signin));

        click(sign.findViewById(R.id.txt_btn_signin));
        waitToast("签到成功，获得5积分");
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("今日获得+5积分", ((TextView) done.findViewById(R.id.txt_jifen)).getText().toString());
        // The dialog text states the reward of this sign-in and how far the next reward is.
        assertEquals("再签到+6天后有红包惊喜", ((TextView) done.findViewById(R.id.txt_content)).getText().toString());
        assertEquals("已签到", text(sign, R.id.txt_btn_signin));
        // The server now holds 5 points, so the reward was stored and not only displayed.
        assertEquals(5, Integer.parseInt(user().integral));

        // 今天已签过：再进来按钮为已签到，按下不再请求
        UserSignInActivity again = open(UserSignInActivity.class, new Intent());
        TestSupport.waitUntil(() -> text(again, R.id.txt_btn_signin).equals("已签到"));
        ShadowToast.reset();
        click(again.findViewById(R.id.txt_btn_signin));
        // Without settle, a reply to a request that was wrongly sent might arrive after the null
        // check and go unnoticed.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // 积分明细
        click(again.findViewById(R.id.txt_bean_detail));
        BaseListActivity detail = follow(again, BaseListActivity.class);
        assertEquals("积分明细", text(detail, R.id.txt_title));
        waitText(root(detail), "+5");
        // The detail row carries the reason for the points next to the amount.
        assertTrue(texts(root(detail)).contains("签到奖励"));

        // 带分类打开：2 只列支出，1 只列收入
        BaseListActivity spent = open(BaseListActivity.class, new Intent().putExtra("title", "积分明细").putExtra("type", 7).putExtra("position", 2));
        BaseListActivity earned = open(BaseListActivity.class, new Intent().putExtra("title", "积分明细").putExtra("type", 7).putExtra("position", 1));
        waitText(root(earned), "+5");
        // Gives the spent list time to load before checking that the earned +5 is absent from it;
        // checking at once would pass even if it were listed.
        settle();
        assertFalse(texts(root(spent)).contains("+5"));
    }

    @Test
    public void signInTilesAndRules() {
        login();
        UserSignInActivity sign = open(UserSignInActivity.class, new Intent());
        // The first three task tiles each start the home screen with type 1.
        for (int id : new int[]{R.id.cl_1, R.id.cl_2, R.id.cl_3}) {
            click(sign.findViewById(id));
            Intent next = shadowOf(sign).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("type", 0));
        }
        click(sign.findViewById(R.id.cl_5));
        assertEquals(VipActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        click(sign.findViewById(R.id.txt_signin_rule));
        // The rule text opens a dialog rather than a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- coupons, red packets, CD keys

    @Test
    public void cdKeyNeedsAValidUnusedCode() {
        login();
        CdKeyActivity cd = open(CdKeyActivity.class, new Intent());
        EditText code = cd.findViewById(R.id.et_cdkey);
        click(cd.findViewById(R.id.txt_cdkey_submit));
        // An empty code is refused locally, so the toast is already there.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCHKEY");
        click(cd.findViewById(R.id.txt_cdkey_submit));
        waitToast("兑换码无效");
        // The code is accepted with surrounding spaces and in lower case; redeeming its upper-case
        // form below is then reported as used, so both map to the same key.
        code.setText(" lpty2024 ");
        click(cd.findViewById(R.id.txt_cdkey_submit));
        waitToast("兑换成功");
        // A successful redemption closes the screen, while a used code below leaves it open.
        assertTrue(cd.isFinishing());

        CdKeyActivity again = open(CdKeyActivity.class, new Intent());
        ((EditText) again.findViewById(R.id.et_cdkey)).setText("LPTY2024");
        click(again.findViewById(R.id.txt_cdkey_submit));
        waitToast("兑换码已使用");
        assertFalse(again.isFinishing());
        CouponActivity coupons = open(CouponActivity.class, new Intent());
        // The redeemed coupon appears on the first page of the coupon screen.
        waitText(tab(coupons, 0), "兑换礼券");
    }

    @Test
    public void couponsAndRedPacketsMoveToUsedOnceSpent() {
        login();
        // Redeeming both codes through the Api gives the account one coupon and one red packet
        // without going through the screens.
        Api.getInstance().invitaCDkey(token, "LPTY2024").blockingFirst();
        Api.getInstance().invitaCDkey(token, "HONGBAO8").blockingFirst();
        CouponActivity coupons = open(CouponActivity.class, new Intent());
        waitText(tab(coupons, 0), "满50彩豆可用");
        // The use button on the first unused coupon row sends the user to the home screen with
        // type 1.
        click(shown(tab(coupons, 0), R.id.txt_redpaper_user).get(0));
        Intent next = shadowOf(coupons).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        RedPaperActivity reds = open(RedPaperActivity.class, new Intent());
        waitText(tab(reds, 0), "活动红包");

        // The balance is set so the order with both discounts can be paid.
        StubServer.setBalance(phone, 100);
        int ticket = Api.getInstance().getCouponList(token, 1, 1, 10).blockingFirst().data.get(0).id;
        int red = Api.getInstance().getHongBaoList(token, 1, 1, 10).blockingFirst().data.get(0).id;
        // Paying with both ids marks the coupon and the red packet as used on the server.
        assertTrue(Api.getInstance().onSubmitOrder(token, "1007", ticket, red).blockingFirst().isSucc());
        CouponActivity after = open(CouponActivity.class, new Intent());
        waitText(tab(after, 1), "兑换礼券");
        // Used coupons show no use button, unlike those on the unused page.
        assertTrue(shown(tab(after, 1), R.id.txt_redpaper_user).isEmpty());
        assertFalse(texts(tab(after, 0)).contains("兑换礼券"));
        RedPaperActivity redsAfter = open(RedPaperActivity.class, new Intent());
        waitText(tab(redsAfter, 1), "活动红包");
        assertFalse(texts(tab(redsAfter, 0)).contains("活动红包"));
    }

    // ---------------------------------------------------------------- invite

    @Test
    public void inviteLoadsTheLinkAndShareIsNotAvailable() {
        login();
        InvoteFirendActivity invite = open(InvoteFirendActivity.class, new Intent());
        // The link arrives in a reply, so the public dataUrl field is polled until it is set.
        TestSupport.waitUntil(() -> invite.dataUrl != null);
        assertTrue(invite.dataUrl.startsWith("http://127.0.0.1:8800/h5/invite?code=LP"));
        click(invite.findViewById(R.id.iv_invote_friend));
        // Sharing needs an app that is not installed under Robolectric, so the tap ends in the
        // failure toast.
        assertEquals("分享失败：未安装微信", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- bought and favourite plans

    @Test
    public void boughtAndFavouritePlansListAndOpen() {
        login();
        Intent buyList = new Intent().putExtra("title", "已购文章").putExtra("type", 2);
        BaseListActivity empty = open(BaseListActivity.class, buyList);
        // Settled before the absence check so a late reply would have time to fill the list.
        settle();
        assertFalse(texts(root(empty)).contains("红魔迎战热刺，客队不败有价值"));

        StubServer.setBalance(phone, 100);
        // Buying article 1003 and collecting 1005 give each list one known entry.
        assertTrue(Api.getInstance().onSubmitOrder(token, "1003", 0, 0).blockingFirst().isSucc());
        Api.getInstance().onCollectArt(token, "1005").blockingFirst();
        BaseListActivity bought = open(BaseListActivity.class, buyList);
        assertEquals("已购文章", text(bought, R.id.txt_title));
        waitText(root(bought), "红魔迎战热刺，客队不败有价值");
        clickRow(root(bought), "红魔迎战热刺，客队不败有价值");
        Intent plan = shadowOf(bought).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), plan.getComponent().getClassName());
        // The row passes the article id as the "detailID" extra.
        assertEquals("1003", plan.getStringExtra("detailID"));

        BaseListActivity fav = open(BaseListActivity.class, new Intent().putExtra("title", "我的收藏").putExtra("type", 1));
        waitText(root(fav), "皇马让一球，主场大胜可期");
        // The favourites list holds only collected articles, not bought ones.
        assertFalse(texts(root(fav)).contains("红魔迎战热刺，客队不败有价值"));
    }

    // ---------------------------------------------------------------- messages

    @Test
    public void messagesListAndDetail() {
        login();
        BaseListActivity list = open(BaseListActivity.class, new Intent().putExtra("title", "消息列表").putExtra("type", 9));
        waitText(root(list), "会员月度礼包上线");
        // Only the listed message appears; this other message text is absent from the list.
        assertFalse(texts(root(list)).contains("您的订单已发货"));
        clickRow(root(list), "会员月度礼包上线");
        MsgDetailActivity detail = follow(list, MsgDetailActivity.class);
        TestSupport.waitUntil(() -> text(detail, R.id.txt_title).equals("会员月度礼包上线"));
        assertTrue(text(detail, R.id.txt_time).startsWith("发送时间："));
        WebView web = detail.findViewById(R.id.web_base);
        // The message body is loaded as HTML data with a base URL, so it is read from the shadow's
        // last call of that kind.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每月可在“会员权益”中领取"));

        // 内容里的 # 和 % 原样交给网页，不被当成网址编码
        String html = "<p style=\\\"color:#E13432\\\">满100%可用</p>";
        try {
            // Replaces the detail endpoint's reply with this fixed JSON, so any detail id returns
            // the styled message.
            StubServer.fault("index/get_letter_detail", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"title\":\"样式消息\",\"create_time\":\"2024-01-01\",\"content\":\"" + html + "\"}}");
            MsgDetailActivity styled = open(MsgDetailActivity.class, new Intent().putExtra("detailID", "1"));
            TestSupport.waitUntil(() -> text(styled, R.id.txt_title).equals("样式消息"));
            String loaded = shadowOf((WebView) styled.findViewById(R.id.web_base)).getLastLoadDataWithBaseURL().data;
            // The colour hash and the percent sign must reach the web view unchanged.
            assertTrue(loaded.startsWith("<p style=\"color:#E13432\">满100%可用</p>"));
        } finally {
            // Done in finally so a failed assertion does not leave the forced reply for later
            // tests.
            StubServer.clearFaults();
        }
    }

    /** A reply of ten rows, the same on every call (these lists send no page). */
    static String tenRows() {
        // Builds ten JSON objects with ids 1 to 10, putting a comma before every object except the
        // first, and gives them fields that both messages and coupons can read.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++)
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"第").append(i)
                    .append("条\",\"description\":\"内容\",\"deduction\":\"5\",\"cut\":\"无门槛\",\"create_time\":\"2024-01-01\",\"end_time\":\"2024-12-31\"}");
        // The same body is returned on every call, since these lists send no page number.
        return "{\"code\":200,\"msg\":\"成功\",\"retCode\":0,\"data\":[" + rows + "]}";
    }

    @Test
    public void wholeListRepliesAreNotAppendedAgainAtTheEnd() {
        login();
        try {
            StubServer.fault("index/get_letter", tenRows());
            StubServer.fault("ticket/choose_ticket", tenRows());
            BaseListActivity messages = open(BaseListActivity.class, new Intent().putExtra("title", "消息列表").putExtra("type", 9));
            BaseListActivity coupons = open(BaseListActivity.class, new Intent().putExtra("title", "选择优惠券").putExtra("type", 5)
                    .putExtra("detailID", "1003").putExtra("dataMode", "38"));
            for (BaseListActivity a : new BaseListActivity[]{messages, coupons}) {
                // The list's RecyclerView is inside the pull-to-refresh wrapper, which hands it
                // out.
                RecyclerView rv = ((PulltoRefreshRecyclerView) a.findViewById(R.id.list_home)).getRecyclerView();
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
                TestSupport.waitUntil(() -> adapter.getData().size() == 10);
                // Scrolling to the last row is what would start loading more; if the full reply
                // were added again the adapter would hold 20 rows instead of 10.
                rv.scrollToPosition(adapter.getItemCount() - 1);
                settle();
                assertEquals(10, adapter.getData().size());
            }
        } finally {
            StubServer.clearFaults();
        }
    }

    @Test
    public void failedRequestsEndTheWaitAndAreShown() {
        login();
        try {
            // A null fault makes this endpoint fail instead of replying.
            StubServer.fault("user/edit_user_info", null);
            UpdateInfoActivity update = open(UpdateInfoActivity.class, new Intent());
            ((EditText) update.findViewById(R.id.txt_info_nickName)).setText("新昵称");
            click(update.findViewById(R.id.txt_register_btn));
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            // After the failure the progress view is hidden and the screen stays open.
            assertEquals(View.GONE, update.findViewById(R.id.progress).getVisibility());
            assertFalse(update.isFinishing());

            ShadowToast.reset();
            StubServer.fault("user/integral", null);
            open(BaseListActivity.class, new Intent().putExtra("title", "积分明细").putExtra("type", 7));
            // A failing list request is also reported with a toast.
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            StubServer.clearFaults();
        }
    }

    @Test
    public void inviteTapWithoutALinkAndAProfileReplyAfterLeavingAreHarmless() {
        login();
        try {
            // With the invitation request failing, dataUrl never gets set.
            StubServer.fault("user/invitation", null);
            InvoteFirendActivity invite = open(InvoteFirendActivity.class, new Intent());
            settle();
            click(invite.findViewById(R.id.iv_invote_friend));
            // The share tap does nothing while there is no link: no toast.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            StubServer.clearFaults();
        }

        List<Throwable> errors = new ArrayList<>();
        // Collects errors RxJava could not deliver, such as a reply arriving after its screen is
        // gone, so they can be checked instead of being thrown.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
            HomeActivity home = c.get();
            click(home.findViewById(R.id.ll_setting));
            TestSupport.waitUntil(() -> text(home, R.id.txt_user_name).equals("用户" + phone.substring(7)));
            settle();
            // 切到别的页再回到“我的”：资料请求发出后、回复到达前离开（占住 StubServer 的锁，回复就等着）
            synchronized (StubServer.class) {
                click(home.findViewById(R.id.ll_home));
                click(home.findViewById(R.id.ll_setting));
                c.pause().stop().destroy();
            }
            settle();
            // None of the collected errors may come from the Me page's fragment, so a late reply
            // to a destroyed page is ignored.
            for (Throwable e : errors) assertFalse(e.toString(), java.util.Arrays.toString(e.getStackTrace()).contains("MeSettingFragment"));
        } finally {
            // Restores RxJava's default error handling for the other tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    // ---------------------------------------------------------------- service, feedback, settings, about, growth

    @Test
    public void customerServiceCopiesTheWechatId() {
        login();
        HomeActivity home = meTab();
        click(home.findViewById(R.id.rl_online));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title shows the service account id.
        assertEquals("service_wechat_01", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The extra idle lets the copy the positive button starts finish before the clipboard is
        // read.
        TestSupport.idle();
        ClipboardManager cm = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service_wechat_01", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackNeedsTextThenIsSent() {
        login();
        AdviceActivity advice = open(AdviceActivity.class, new Intent());
        click(advice.findViewById(R.id.txt_advice_submit));
        // Empty feedback is refused locally and the screen stays open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        ((EditText) advice.findViewById(R.id.et_advice_content)).setText("希望多些篮球方案");
        click(advice.findViewById(R.id.txt_advice_submit));
        waitToast("感谢您的反馈");
        assertTrue(advice.isFinishing());
    }

    @Test
    public void settingsOpenAboutAndFeedbackAndLogOut() {
        login();
        SettingActivity setting = open(SettingActivity.class, new Intent());
        assertTrue(text(setting, R.id.txt_version).startsWith("版本号：V"));
        click(setting.findViewById(R.id.rl_about));
        ContactUsActivity about = follow(setting, ContactUsActivity.class);
        // The about screen shows the same version label as the settings screen.
        assertEquals(text(setting, R.id.txt_version), text(about, R.id.txt_version));
        click(setting.findViewById(R.id.rl_advice));
        follow(setting, AdviceActivity.class);
        click(setting.findViewById(R.id.txt_setting_exit));
        // Logging out clears the login state and closes the settings screen.
        assertFalse(UserInfoManager.getInstance().isUserLogin());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void growthBadgeOpensTheGrowthPage() {
        login();
        HomeActivity home = meTab();
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_bean).equals("0"));
        click(home.findViewById(R.id.iv_user_vip));
        BaseWebViewActivity web = follow(home, BaseWebViewActivity.class);
        assertEquals("成长值", text(web, R.id.txt_title));
        // The growth page loads the grow_url the server holds for this user.
        assertEquals(user().grow_url, shadowOf((WebView) web.findViewById(R.id.web_base)).getLastLoadedUrl());
    }
}
