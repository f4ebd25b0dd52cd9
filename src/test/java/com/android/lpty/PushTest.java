/*
 * Feeds push payloads to GpushIntentService and checks which activity each one starts. push builds
 * a fresh service, hands it a GTTransmitMessage with the payload as UTF-8 bytes, asserts that a
 * feedback line was logged under the tag lpty, and returns the only intent started. opens adds
 * checks on the target class and the NEW_TASK flag. The tests cover app_type values inside extra,
 * top-level keys when there is no extra, and payloads that start nothing.
 */
package com.android.lpty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.activity.BaseListActivity;
import com.android.lpty.module.activity.CouponActivity;
import com.android.lpty.module.activity.ExpertDetailActivity;
import com.android.lpty.module.activity.MatchDetailActivity;
import com.android.lpty.module.activity.MsgDetailActivity;
import com.android.lpty.module.activity.RedPaperActivity;
import com.android.lpty.module.activity.VipActivity;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.push.GpushIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

/** A push message through the Getui stand-in: feedback, then the screen its payload names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Delivers the payload and returns the one screen it opened (null for none). */
    private static Intent push(String payload) {
        // Clearing the log first means the feedback check below sees only lines from this
        // delivery, not from an earlier push in the same test.
        ShadowLog.clear();
        GpushIntentService service = Robolectric.buildService(GpushIntentService.class).create().get();
        // A null payload stays null instead of being encoded, so the service gets a message with
        // no data at all.
        service.onReceiveMessageData(service, new GTTransmitMessage("appid", "task1", "msg1",
                payload == null ? null : payload.getBytes(StandardCharsets.UTF_8), "com.android.lpty", "cid"));
        // The feedback line is required on every push, including those that open nothing, so
        // acknowledging a message never depends on understanding its payload.
        assertTrue(ShadowLog.getLogsForTag("lpty").stream().anyMatch(l -> l.msg.endsWith("call sendFeedbackMessage = failed")));
        // getNextStartedActivity removes the intent it returns, so a null from the second call
        // proves that exactly one screen was started.
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return it;
    }

    private static Intent opens(String payload, Class<?> screen) {
        Intent it = push(payload);
        // The payload is the assertion message, so a failing table row names the payload that
        // broke.
        assertEquals(payload, screen.getName(), it.getComponent().getClassName());
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK, so its absence
        // would fail on a device.
        assertTrue((it.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return it;
    }

    @Test
    public void eachAppTypeInExtraOpensItsScreen() {
        // Each row pairs an app_type with its screen, and type_id 42 must come through as the
        // string extra detailID.
        Object[][] byId = {{"goods", ArticleDetailActivity.class}, {"expert_detail", ExpertDetailActivity.class}, {"match_article", MatchDetailActivity.class},
                {"message", MsgDetailActivity.class}};
        for (Object[] r : byId) {
            assertEquals("42", opens("{\"extra\":{\"app_type\":\"" + r[0] + "\",\"type_id\":\"42\"}}", (Class<?>) r[1]).getStringExtra("detailID"));
        }
        // Each row gives an app_type, the int extra type and the title extra that BaseListActivity
        // must receive.
        Object[][] lists = {{"free_article_list", 4, "免费文章"}, {"free_discount_list", 8, "低价专区"}, {"history_red", 3, "昨日红单"}};
        for (Object[] r : lists) {
            Intent it = opens("{\"extra\":{\"app_type\":\"" + r[0] + "\"}}", BaseListActivity.class);
            // A missing type extra reads as the default 0, which matches none of 4, 8 or 3.
            assertEquals(r[1], it.getIntExtra("type", 0));
            assertEquals(r[2], it.getStringExtra("title"));
        }
        opens("{\"extra\":{\"app_type\":\"recharge_list\"}}", VipActivity.class);
        opens("{\"extra\":{\"app_type\":\"red\"}}", RedPaperActivity.class);
        opens("{\"extra\":{\"app_type\":\"ticket\",\"type_id\":\"5\"}}", CouponActivity.class);
        // A notice forwards h5_url unchanged as url and marks the page with from set to detail.
        Intent web = opens("{\"extra\":{\"app_type\":\"notice\",\"h5_url\":\"http://127.0.0.1:8800/h5/help/11\"}}", BaseWebViewActivity.class);
        assertEquals("http://127.0.0.1:8800/h5/help/11", web.getStringExtra("url"));
        assertEquals("detail", web.getStringExtra("from"));
    }

    @Test
    public void topLevelKeysCountOnlyWithoutExtra() {
        // Without extra, app_type and type_id are read from the top level of the JSON.
        assertEquals("7", opens("{\"app_type\":\"match_article\",\"type_id\":\"7\"}", MatchDetailActivity.class).getStringExtra("detailID"));
        assertEquals("8", opens("{\"app_type\":\"message\",\"type_id\":\"8\"}", MsgDetailActivity.class).getStringExtra("detailID"));
        // A top-level h5_url with no app_type still opens the web page.
        assertEquals("http://127.0.0.1:8800/h5/help/12", opens("{\"h5_url\":\"http://127.0.0.1:8800/h5/help/12\"}", BaseWebViewActivity.class).getStringExtra("url"));
        // 同一条消息只开一个页面：extra 优先
        opens("{\"app_type\":\"red\",\"extra\":{\"app_type\":\"recharge_list\"}}", VipActivity.class);
    }

    @Test
    public void emptyOrBrokenPayloadOpensNothingButIsAcknowledged() {
        // Null, empty, plain text, a JSON array, an unknown app_type and an empty object each
        // start nothing, yet push still demands the feedback log line for every one of them.
        assertNull(push(null));
        assertNull(push(""));
        assertNull(push("打开会员页"));
        assertNull(push("[1,2]"));
        assertNull(push("{\"extra\":{\"app_type\":\"unknown\"}}"));
        assertNull(push("{}"));
    }
}
