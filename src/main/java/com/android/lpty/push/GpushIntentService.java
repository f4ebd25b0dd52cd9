/*
 * Handles igexin push callbacks, and acts only on pass-through messages and the client id. For a
 * pass-through message it reports receipt back to the push service, logs the message fields, and
 * parses the payload as JSON. It then picks a screen from "app_type", read from the nested "extra"
 * object if there is one and otherwise from the top level. The chosen activity is opened from this
 * service, with "type_id" or "h5_url" passed along where the screen needs them. All other
 * callbacks do nothing.
 */
package com.android.lpty.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.activity.BaseListActivity;
import com.android.lpty.module.activity.CouponActivity;
import com.android.lpty.module.activity.ExpertDetailActivity;
import com.android.lpty.module.activity.MatchDetailActivity;
import com.android.lpty.module.activity.MsgDetailActivity;
import com.android.lpty.module.activity.RedPaperActivity;
import com.android.lpty.module.activity.VipActivity;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.utils.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class GpushIntentService extends GTIntentService {

    /**
     * Command results are not handled.
     */
    @Override
    public void onReceiveCommandResult(Context arg0, GTCmdMessage arg1) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // These fields are read only for logging, except taskid and messageid, which the feedback
        // call also needs.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();


        // Reports this message to the push service with the fixed action code 90001. The result is
        // only logged, and a failed report does not stop the payload from being handled.
        boolean ret = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtils.debug_thread("call sendFeedbackMessage = " + ((ret ? "success" : "failed")));
        LogUtils.debug_thread("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // A null payload ends handling here, and no screen is opened.
        if ( payload == null) {
            LogUtils.debug_thread("receiver payload = null");
        } else {

            // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
            String fm_payload = new String(payload);
            LogUtils.debug_thread("receiver payload = " + fm_payload);
            // The target page may be given both in "extra" and at the top level of the payload
            try {
                // A payload that is not a JSON object throws JSONException. The empty catch below
                // swallows it, so nothing opens.
                JSONObject json = new JSONObject(fm_payload);
                // optJSONObject returns null when "extra" is missing or is not an object, and that
                // null sends control to the top-level branch further down.
                JSONObject json_extra = json.optJSONObject("extra");
                if (json_extra != null) {
                    // optString returns "" for a missing key. A missing app_type therefore matches
                    // no type and falls through to the h5_url check, and a missing type_id gives
                    // an empty detailID.
                    String type = json_extra.optString("app_type");
                    String id = json_extra.optString("type_id");
                    String url = json_extra.optString("h5_url");
                    // One bundle is shared by all branches, but only the detail screens fill it.
                    Bundle bundle = new Bundle();
                    // The detail types pass the id as "detailID". For example,
                    // {"extra":{"app_type":"goods","type_id":"12"}} opens ArticleDetailActivity
                    // with detailID "12".
                    if ("goods".equals(type)) {
                        Intent intent = new Intent(context, ArticleDetailActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                        // service, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        bundle.putString("detailID", id);
                        intent.putExtras(bundle);
                        // startActivity is called on this service itself, not on the context
                        // parameter.
                        startActivity(intent);
                    } else if ("expert_detail".equals(type)) {
                        Intent intent = new Intent(context, ExpertDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        bundle.putString("detailID", id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("match_article".equals(type)) {
                        Intent intent = new Intent(context, MatchDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        bundle.putString("detailID", id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("free_article_list".equals(type)) {
                        // The three list types all open BaseListActivity and differ only in their
                        // title and int "type": 4 here, 8 and 3 below.
                        Intent intent = new Intent(context, BaseListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "免费文章");
                        intent.putExtra("type", 4);
                        startActivity(intent);
                    } else if ("free_discount_list".equals(type)) {
                        Intent intent = new Intent(context, BaseListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "低价专区");
                        intent.putExtra("type", 8);
                        startActivity(intent);
                    } else if ("history_red".equals(type)) {
                        Intent intent = new Intent(context, BaseListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "昨日红单");
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    } else if ("recharge_list".equals(type)) {
                        // Recharge, red packet and coupon screens open with no extras, so type_id
                        // is ignored for them.
                        Intent intent = new Intent(context, VipActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if ("red".equals(type)) {
                        Intent intent = new Intent(context, RedPaperActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if ("ticket".equals(type)) {
                        Intent intent = new Intent(context, CouponActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if ("message".equals(type)) {
                        Intent intent = new Intent(context, MsgDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        bundle.putString("detailID", id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(context, BaseWebViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", url);
                        intent.putExtra("from", "detail");
                        startActivity(intent);
                    }
                }
                // Only without "extra", so that one message opens one screen.
                if (json_extra == null) {
                    // The same three keys are read from the root object, and the branches below
                    // mirror the ones above.
                    String type = json.optString("app_type");
                    String id = json.optString("type_id");
                    String url = json.optString("h5_url");
                    Bundle bundle = new Bundle();
                    if ("goods".equals(type)) {
                        Intent intent = new Intent(context, ArticleDetailActivity.class);
                        bundle.putString("detailID", id);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("expert_detail".equals(type)) {
                        Intent intent = new Intent(context, ExpertDetailActivity.class);
                        bundle.putString("detailID", id);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("match_article".equals(type)) {
                        Intent intent = new Intent(context, MatchDetailActivity.class);
                        bundle.putString("detailID", id);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("free_article_list".equals(type)) {
                        Intent intent = new Intent(context, BaseListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "免费文章");
                        intent.putExtra("type", 4);
                        startActivity(intent);
                    } else if ("free_discount_list".equals(type)) {
                        Intent intent = new Intent(context, BaseListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "低价专区");
                        intent.putExtra("type", 8);
                        startActivity(intent);
                    } else if ("history_red".equals(type)) {
                        Intent intent = new Intent(context, BaseListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "昨日红单");
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    } else if ("recharge_list".equals(type)) {
                        Intent intent = new Intent(context, VipActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if ("red".equals(type)) {
                        Intent intent = new Intent(context, RedPaperActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if ("ticket".equals(type)) {
                        Intent intent = new Intent(context, CouponActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if ("message".equals(type)) {
                        Intent intent = new Intent(context, MsgDetailActivity.class);
                        bundle.putString("detailID", id);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(context, BaseWebViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", url);
                        intent.putExtra("from", "detail");
                        startActivity(intent);
                    }
                }
            } catch (JSONException e) {

            }
        }
    }

    /**
     * The client id is only logged, at error level, through android.util.Log rather than LogUtils.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    /**
     * Online state and service pid changes are ignored.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * Notification arrivals and clicks are ignored, so tapping a notification triggers no routing
     * here.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
