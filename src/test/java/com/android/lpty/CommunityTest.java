/*
 * Drives the community screens under Robolectric against StubServer. Tests that need a user log in
 * with a phone number of their own; the rest stay guests. open() starts the server before building
 * each activity, so the requests the screen makes as it comes up are answered. Tests then act on
 * views and wait on shown text, toasts or started intents. The helpers lay the window out at
 * 1080x1920 before searching shown text, climb from a text to its RecyclerView row, and answer the
 * picture picker with temp files. Faults set on StubServer and RxJava plugin hooks are undone in
 * finally blocks so later tests get normal replies.
 */
package com.android.lpty;

import static com.android.lpty.TestSupport.idle;
import static com.android.lpty.TestSupport.login;
import static com.android.lpty.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.module.activity.CangbeiLiveActivity;
import com.android.lpty.module.activity.FindAddWeiboActivity;
import com.android.lpty.module.activity.FindDetailActivity;
import com.android.lpty.module.activity.FindSearchActivity;
import com.android.lpty.module.activity.GiveSuccessActivity;
import com.android.lpty.module.activity.GuanzhuLiveActivity;
import com.android.lpty.module.activity.HelpActivity;
import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.activity.ImageActivity;
import com.android.lpty.module.activity.LoginActivity;
import com.android.lpty.module.activity.LoginPassActivity;
import com.android.lpty.module.activity.PersonHomeActivity;
import com.android.lpty.module.activity.ProductAfterSaleActivity;
import com.android.lpty.module.activity.ReportActivity;
import com.android.lpty.module.activity.XieyiActivity;
import com.android.lpty.module.base.BaseImagePagerActivity;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.module.model.FindModel;
import com.android.lpty.server.StubServer;
import com.android.lpty.widget.DropdownPickerDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** Community posts, live rooms, help, report, the image viewers and the other unlinked screens. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void clicksEnabled() {
        // Runs before every test, ahead of any click the test makes.
        TestSupport.enableClicks();
    }

    private static void click(View v) {
        // View.performClick returns true only when an OnClickListener ran, so this also proves the
        // view is wired; plain performClick is used where the test waits on the effect instead.
        assertTrue(v.performClick());
        idle();
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        // The server must be up before setup(), because setup() runs create through resume and the
        // screen may request data on the way.
        TestSupport.startServer();
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    private static Intent with(String key, String value) {
        return new Intent().putExtra(key, value);
    }

    /** The shown TextView whose text contains s, after a layout pass. */
    private static TextView text(Activity a, String s) {
        View root = a.getWindow().getDecorView();
        // Without a measure and layout pass, RecyclerView has no child rows and isShown can miss
        // views, so every text search first lays out the whole window at a fixed phone size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Calling text(a, "") is also used only for this layout pass, since an empty string is
        // contained in any text.
        return find(root, s);
    }

    private static TextView find(View v, String s) {
        // EditText is left out so a typed search key never matches itself; the search is depth
        // first and returns the first hit in child order.
        if (v instanceof TextView && !(v instanceof EditText) && v.isShown() && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /** The list row holding the text. */
    private static View row(Activity a, String s) {
        // The text must be shown, or v starts as null; the loop then climbs until the parent is
        // the RecyclerView, so the returned view is the whole row that carries the click listener.
        View v = text(a, s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The post's like button in the bottom bar (the comment rows hold the same id). */
    private static View like(Activity a) {
        // Searching from the parent of the like count reaches the bar's own icon, where a search
        // over the whole activity could return the same id inside a comment row.
        return ((View) a.findViewById(R.id.txt_comment_dianzhan).getParent()).findViewById(R.id.iv_status_like);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // null means nothing more was started.
        Intent it = shadowOf(a).getNextStartedActivity();
        return it == null ? null : it.getComponent().getClassName();
    }

    /** Pictures as the system picker returns them, for the request the screen made. */
    private static void pick(Activity a, int count) throws IOException {
        // Consumes the screen's pending startActivityForResult, which must be a GET_CONTENT
        // request. Each temp file holds "picture i", so an uploaded copy can later be matched by
        // content: pick(a, 10) writes "picture 0" to "picture 9".
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        Intent data = new Intent();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("pic", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(("picture " + i).getBytes());
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first item creates the ClipData and later items are appended to it, so every
            // picture comes back in one result.
            if (i == 0) data.setClipData(new ClipData("pics", new String[]{"image/png"}, item));
            else data.getClipData().addItem(item);
        }
        // receiveResult hands the data to onActivityResult with the request code of the intent
        // taken above.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data);
        idle();
    }

    private static void grantPhoto() {
        // Camera and storage are granted up front so the picture screens go straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static List<FindModel> search(String key) {
        // Reads page 0 of the search straight from Api with blockingFirst, to check what the
        // server holds rather than what a screen shows.
        return Api.getInstance().getFindSearchList(0, key).blockingFirst().data;
    }

    @Test
    public void searchShowsMatchingPostsAndOpensOne() {
        FindSearchActivity a = open(FindSearchActivity.class, new Intent());
        EditText key = a.findViewById(R.id.et_content);
        key.setText("巴萨");
        // Filtering runs on a request, so the test waits for the matching post and then checks
        // that a non-matching one stays absent.
        waitUntil(() -> text(a, "昨晚巴萨这场赢得真不容易") != null);
        assertNotNull(text(a, "小李飞刀"));
        assertNull(text(a, "掘金"));
        row(a, "昨晚巴萨").performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(FindDetailActivity.class.getName(), it.getComponent().getClassName());
        // The row click passes the post's id, here "1", as detailID.
        assertEquals("1", it.getStringExtra("detailID"));

        // Cancel empties the key and the list; a key that matches nothing then shows the empty
        // text.
        click(a.findViewById(R.id.txt_cancel));
        assertEquals("", key.getText().toString());
        assertNull(text(a, "昨晚巴萨"));
        key.setText("没有这样的动态");
        waitUntil(() -> text(a, "暂无数据") != null);
    }

    @Test
    public void detailShowsThePostAndTakesCommentsAndReplies() {
        login("13800150001");
        FindDetailActivity a = open(FindDetailActivity.class, with("detailID", "1"));
        // A comment's text appearing shows that both the post and its comments have loaded.
        waitUntil(() -> text(a, "我也跟了，恭喜！") != null);
        assertEquals("小李飞刀", ((TextView) a.findViewById(R.id.txt_name)).getText().toString());
        assertNotNull(text(a, "昨晚巴萨这场赢得真不容易"));
        assertNotNull(text(a, "共2条评论"));
        assertNotNull(text(a, "一起吃肉"));

        EditText input = a.findViewById(R.id.et_comment_content);
        // An empty send is refused locally with a toast and no request.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("内容不能为空", toast());

        input.setText("这球踢得漂亮");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> text(a, "这球踢得漂亮") != null);
        assertEquals("评论成功", toast());
        // After a successful comment the input is cleared, ready for the reply below.
        assertEquals("", input.getText().toString());

        // Clicking a comment row turns the input into a reply to its author, seen in the hint; the
        // sent reply is shown as "回复 :author text".
        row(a, "我也跟了，恭喜！").performClick();
        assertEquals("回复球迷老张", input.getHint().toString());
        input.setText("同喜同喜");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> text(a, "回复 :球迷老张 同喜同喜") != null);
    }

    @Test
    public void detailLikesAndFollowsTheAuthorAndLikesAComment() {
        login("13800150002");
        FindDetailActivity a = open(FindDetailActivity.class, with("detailID", "1"));
        waitUntil(() -> text(a, "我也跟了，恭喜！") != null);
        TextView likes = a.findViewById(R.id.txt_comment_dianzhan), follow = a.findViewById(R.id.txt_status_guanzhu);
        // The post starts with 2 likes, so one tap gives 3 and a second tap gives 2 again, each
        // with its own toast.
        assertEquals("2", likes.getText().toString());

        click(like(a));
        waitUntil(() -> "3".contentEquals(likes.getText()));
        assertEquals("点赞成功", toast());
        click(like(a));
        waitUntil(() -> "2".contentEquals(likes.getText()));
        assertEquals("取消点赞成功", toast());

        // Follow toggles between 关注 and 已关注 on each click, and each change waits for the server's
        // reply.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
        follow.performClick();
        waitUntil(() -> "关注".contentEquals(follow.getText()));

        View comment = row(a, "我也跟了，恭喜！");
        TextView commentLikes = comment.findViewById(R.id.txt_like_num);
        assertEquals("1", commentLikes.getText().toString());
        comment.findViewById(R.id.ll_prise).performClick();
        // The row is looked up again on every check instead of reusing comment, so the count is
        // read from whichever view shows that comment once the list updates.
        waitUntil(() -> "2".contentEquals(((TextView) row(a, "我也跟了，恭喜！").findViewById(R.id.txt_like_num)).getText()));
    }

    @Test
    public void detailSendsAGuestToLogin() {
        FindDetailActivity a = open(FindDetailActivity.class, with("detailID", "3"));
        waitUntil(() -> text(a, "好画！") != null);
        // A guest's like, follow and send each start the login screen; next() consumes each
        // intent, so the three checks do not see each other's start.
        click(like(a));
        assertEquals(LoginPassActivity.class.getName(), next(a));
        a.findViewById(R.id.txt_status_guanzhu).performClick();
        assertEquals(LoginPassActivity.class.getName(), next(a));
        EditText input = a.findViewById(R.id.et_comment_content);
        input.setText("游客评论");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(LoginPassActivity.class.getName(), next(a));
    }

    @Test
    public void detailOfAMissingPostShowsTheServerError() {
        login("13800150007");
        FindDetailActivity a = open(FindDetailActivity.class, with("detailID", "999"));
        // The comment list of an unknown post shows its empty text, and the screen stays usable.
        waitUntil(() -> text(a, "暂无评论，快来抢沙发吧") != null);
        EditText input = a.findViewById(R.id.et_comment_content);
        input.setText("还在吗");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> "动态不存在".equals(toast()));
        // The toast is reset so the second wait cannot pass on the first toast.
        ShadowToast.reset();
        click(like(a));
        waitUntil(() -> "动态不存在".equals(toast()));
    }

    @Test
    public void publishUploadsUpToNinePicturesAndPosts() throws IOException {
        login("13800150003");
        grantPhoto();
        FindAddWeiboActivity a = open(FindAddWeiboActivity.class, new Intent());
        RecyclerView grid = a.findViewById(R.id.list_image);
        // The grid's first child, the add-picture cell, exists only after a layout pass.
        text(a, "");
        grid.getChildAt(0).findViewById(R.id.iv_find_img).performClick();
        pick(a, 10);
        // Ten pictures are offered and the grid keeps 9.
        assertEquals(9, grid.getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.ed_content_publish)).setText("九张图的新动态");
        click(a.findViewById(R.id.txt_publish));
        // The screen closes itself once the post is accepted.
        waitUntil(a::isFinishing);
        assertEquals("发布成功", toast());
        List<FindModel> posts = search("九张图的新动态");
        assertEquals(1, posts.size());
        assertEquals(9, posts.get(0).pictureList.size());
        // The ninth stored picture URL serves "picture 8", so the uploaded bytes come back
        // unchanged and in order.
        try (InputStream in = new URL(posts.get(0).pictureList.get(8)).openStream()) {
            assertEquals("picture 8", new String(in.readAllBytes()));
        }
    }

    @Test
    public void publishNeedsTextAndPicturesAndALogin() throws IOException {
        grantPhoto();
        FindAddWeiboActivity a = open(FindAddWeiboActivity.class, new Intent());
        click(a.findViewById(R.id.txt_publish));
        // Text is checked before pictures: without text the toast names the content, with text but
        // no picture it asks for pictures.
        assertEquals("内容不能为空", toast());
        ((EditText) a.findViewById(R.id.ed_content_publish)).setText("游客的动态");
        click(a.findViewById(R.id.txt_publish));
        assertEquals("请选择图片", toast());

        text(a, "");
        ((RecyclerView) a.findViewById(R.id.list_image)).getChildAt(0).findViewById(R.id.iv_find_img).performClick();
        pick(a, 1);
        click(a.findViewById(R.id.txt_publish));
        // A guest's publish gives no event to wait for, so the test lets 1.5 s of wall clock pass
        // and then checks that the screen stayed open and no post reached the server.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(a.isFinishing());
        assertTrue(search("游客的动态").isEmpty());
    }

    @Test
    public void liveRoomsListOpensARoomForAUser() {
        GuanzhuLiveActivity guest = open(GuanzhuLiveActivity.class, new Intent());
        waitUntil(() -> text(guest, "NBA赛前分析") != null);
        // A guest clicking a room is sent to login; the same click by a logged-in user opens the
        // live room with its play URL.
        row(guest, "今晚中超直播解说").performClick();
        assertEquals(LoginPassActivity.class.getName(), next(guest));

        login("13800150004");
        GuanzhuLiveActivity a = open(GuanzhuLiveActivity.class, new Intent());
        waitUntil(() -> text(a, "中超观察员") != null);
        row(a, "今晚中超直播解说").performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(CangbeiLiveActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("rtmp://127.0.0.1/live/1", it.getStringExtra("playUrl"));

        // The room is opened with the very intent the list built, and its title fills from the
        // room data.
        CangbeiLiveActivity room = open(CangbeiLiveActivity.class, it);
        TextView title = room.findViewById(R.id.txt_title);
        waitUntil(() -> "今晚中超直播解说".contentEquals(title.getText()));
    }

    @Test
    public void helpCentreOpensAnArticleInTheWebView() {
        HelpActivity a = open(HelpActivity.class, new Intent());
        waitUntil(() -> text(a, "彩豆与会员") != null);
        // The article title stays hidden until its category is clicked.
        assertNull(text(a, "什么是彩豆"));
        ((View) text(a, "彩豆与会员").getParent()).performClick();
        ((View) text(a, "什么是彩豆").getParent()).performClick();
        // The clicks go to each text's parent, the clickable item. peekNextStartedActivity leaves
        // the intent in place, so getNextStartedActivity below still returns it.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("什么是彩豆", it.getStringExtra("title"));
        // The web view gets the article's title and a help URL ending in the article id, 21.
        assertEquals("http://127.0.0.1:8800/h5/help/21", it.getStringExtra("url"));
    }

    @Test
    public void aFailedHelpListClosesTheLoadingDialog() {
        // With help/main faulted, any toast shows the failure has been handled, and the loading
        // dialog must be closed by then.
        StubServer.fault("help/main", null);
        try {
            HelpActivity a = open(HelpActivity.class, new Intent());
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(a.getLoadDialog().isShowing());
        } finally {
            // Faults are cleared even when an assertion fails, so other tests get normal replies.
            StubServer.clearFaults();
        }
    }

    @Test
    public void reportNeedsATypeUploadsItsPictureAndIsSent() throws IOException {
        String phone = "13800150005";
        login(phone);
        grantPhoto();
        ReportActivity a = open(ReportActivity.class, with("uid", "2"));
        // Submitting with no type chosen is refused with a toast and the screen stays.
        click(a.findViewById(R.id.txt_submit));
        assertEquals("举报类型不能为空！", toast());
        assertFalse(a.isFinishing());

        click(a.findViewById(R.id.rl_report));
        DropdownPickerDialog d = (DropdownPickerDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker without changing it keeps its first choice, shown in the type row.
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("色情低俗", ((TextView) a.findViewById(R.id.txt_info_report)).getText().toString());

        click(a.findViewById(R.id.rl_select_pic));
        pick(a, 1);
        // The field is read once; the wait then watches that list object until the picture's
        // upload URL is added.
        List<String> uploaded = ReflectionHelpers.getField(a, "image");
        waitUntil(() -> uploaded.size() == 1);
        assertTrue(uploaded.get(0), uploaded.get(0).matches("http://cdn.example//.+\\.png"));

        click(a.findViewById(R.id.txt_submit));
        waitUntil(a::isFinishing);
        assertEquals("举报成功", toast());
        ReportActivity b = open(ReportActivity.class, with("uid", "3"));
        click(b.findViewById(R.id.rl_report));
        DropdownPickerDialog other = (DropdownPickerDialog) ShadowDialog.getLatestDialog();
        other.setVal(2);
        click(other.getButton(AlertDialog.BUTTON_POSITIVE));
        click(b.findViewById(R.id.txt_submit));
        waitUntil(b::isFinishing);
        // StubServer lists this phone's reports in order, each pairing the reported uid with the
        // chosen type, so the second report's type comes from setVal(2).
        assertEquals(List.of("2:2", "3:3"), StubServer.reports(phone));
    }

    @Test
    public void imageViewersPageSaveAndSetTheAvatar() throws IOException {
        // login returns the token, which reads the avatar back through Api after each change.
        String token = login("13800150006");
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://127.0.0.1:8800/img/a50044.png", "http://127.0.0.1:8800/img/27ae60.png",
                "http://127.0.0.1:8800/img/e67e22.png"));
        Intent it = new Intent().putExtra("url", urls).putExtra("position", 1);

        ImageActivity viewer = open(ImageActivity.class, it);
        TextView pos = viewer.findViewById(R.id.txt_page_position);
        // Position 1 is shown as "2/3", and paging to 0 updates it to "1/3".
        assertEquals("2/3", pos.getText().toString());
        ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.base_viewpager)).setCurrentItem(0);
        assertEquals("1/3", pos.getText().toString());
        // Setting the avatar is hidden unless the intent says the pictures are the user's own.
        assertEquals(View.GONE, viewer.findViewById(R.id.txt_setting_avator).getVisibility());

        // one's own pictures: 设为头像 on the second, then on the third
        ImageActivity own = open(ImageActivity.class, new Intent(it).putExtra("oneself", true));
        click(own.findViewById(R.id.txt_setting_avator));
        waitUntil(() -> "设置成功".equals(toast()));
        assertEquals(urls.get(1), Api.getInstance().getUseInfoZw(token).blockingFirst().data.avatar);
        ((android.support.v4.view.ViewPager) own.findViewById(R.id.base_viewpager)).setCurrentItem(2);
        ShadowToast.reset();
        click(own.findViewById(R.id.txt_setting_avator));
        waitUntil(() -> "设置成功".equals(toast()));
        assertEquals(urls.get(2), Api.getInstance().getUseInfoZw(token).blockingFirst().data.avatar);

        // The plain pager opens on the same intent at "2/3", and setting the avatar from it makes
        // the second URL the avatar again.
        BaseImagePagerActivity pager = open(BaseImagePagerActivity.class, it);
        assertEquals("2/3", ((TextView) pager.findViewById(R.id.txt_page_position)).getText().toString());
        ShadowToast.reset();
        pager.findViewById(R.id.txt_setting_avator).performClick();
        waitUntil(() -> "设置成功".equals(toast()));
        assertEquals(urls.get(1), Api.getInstance().getUseInfoZw(token).blockingFirst().data.avatar);

        click(pager.findViewById(R.id.txt_download));
        waitUntil(() -> "下载成功".equals(toast()));
        // The download lands in the Test folder of external storage as its only file, with the
        // same length as the picture the server serves.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Test").listFiles();
        assertEquals(1, saved.length);
        try (InputStream in = new URL(urls.get(1)).openStream()) {
            assertEquals(in.readAllBytes().length, saved[0].length());
        }
    }

    @Test
    public void otherScreensOpenAndDoTheirPart() {
        // Each of these screens must at least build, with any extras it reads.
        assertNotNull(open(PersonHomeActivity.class, with("userid", "2")).findViewById(android.R.id.content));
        assertNotNull(open(LoginActivity.class, new Intent()).findViewById(android.R.id.content));
        assertNotNull(open(ProductAfterSaleActivity.class, with("orderSn", "SN1")).findViewById(android.R.id.content));
        XieyiActivity xieyi = open(XieyiActivity.class, new Intent());
        assertNotNull(text(xieyi, "协议"));
        GiveSuccessActivity give = open(GiveSuccessActivity.class, new Intent());
        // The join button sends the user home with type 1.
        click(give.findViewById(R.id.btn_join));
        Intent it = shadowOf(give).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), it.getComponent().getClassName());
        assertEquals(1, it.getIntExtra("type", 0));
    }

    /** Does the action with the requests it starts made at once on this thread; their replies still come through the main looper. */
    private static void rightAway(Runnable action) {
        // Work subscribed on Schedulers.io() runs on the calling thread while the action runs.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            action.run();
        } finally {
            // Set back to null in finally, so an action that throws still leaves the io scheduler
            // as it was.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void likeBeforeThePostLoadsAStaleSearchReplyAndAFailedSearchAreHandled() {
        login("13800150008");
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of being thrown, and the list
        // must stay empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // With the detail request failing, the post never loads, so the like is sent with no
            // post data on the screen.
            StubServer.fault("community/detail", null);
            FindDetailActivity a = open(FindDetailActivity.class, with("detailID", "1"));
            rightAway(() -> click(like(a)));
            assertEquals("[]", crashes.toString());
            assertEquals("点赞成功", toast());
            rightAway(() -> click(like(a)));
            assertEquals("取消点赞成功", toast());
            StubServer.clearFaults();

            FindSearchActivity s = open(FindSearchActivity.class, new Intent());
            EditText key = s.findViewById(R.id.et_content);
            // Both key changes run at once, so the reply for "巴萨" comes after the key is already
            // empty; the list staying empty shows that the late reply is dropped.
            rightAway(() -> {
                key.setText("巴萨");
                key.setText("");
            });
            idle();
            assertNull(text(s, "昨晚巴萨"));

            key.setText("巴萨");
            waitUntil(() -> text(s, "昨晚巴萨") != null);
            // The search is faulted only after a good search, so the failing pull starts from a
            // filled list.
            StubServer.fault("community/search", null);
            PlanTest.failingPullEnds(s.findViewById(R.id.list_friend));
        } finally {
            StubServer.clearFaults();
            // reset clears the error handler and every scheduler hook this test set.
            RxJavaPlugins.reset();
        }
    }
}
