/*
 * When created, fetches an invite-friend share link for the current user's token. A tap on the
 * invite image then opens a one-key share with a fixed title and text, the launcher image and that
 * link.
 */
package com.android.lpty.module.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ShareBean;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.base.BaseActivity;

import java.io.InputStream;

public class InvoteFirendActivity extends BaseActivity implements View.OnClickListener {

  public String dataUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invote_firend);
    requestData();
    findViewById(R.id.iv_invote_friend).setOnClickListener(this);
  }

  private void requestData() {
    // The user token comes from UserInfoManager at request time, and the response's data field
    // becomes the share link.
    HttpUtils.getInstance().toSubscribecaibei(
            Api.getInstance().invitaFriend(UserInfoManager.getUserToken()),
            new SimpleSubscriber<ShareBean>() {
              @Override
              protected void _onNext(ShareBean result) {
                // dataUrl remains null until this response arrives, and an error leaves it null. A
                // tap before then shares nothing.
                dataUrl = result.data;

              }
              @Override
              protected void _onError(String message) {
              }

            }
    );
  }

  void onShare() {
    OnekeyShare oks = new OnekeyShare();
    oks.setTitle("专业赛事情报，让你盈在罗盘");
    oks.setText("罗盘体育送您100彩豆");
    // The share image is decoded from the raw ic_launcher resource stream into a Bitmap through
    // BitmapDrawable.
    InputStream inputStream = getResources().openRawResource(R.raw.ic_launcher);
    BitmapDrawable bitmapDrawable = new BitmapDrawable(inputStream);
    Bitmap bitmap = bitmapDrawable.getBitmap();
    oks.setImageData(bitmap);
    // Uses the link stored by the response; onClick only calls this once the link is set.
    oks.setUrl(dataUrl);
    oks.show(InvoteFirendActivity.this);

  }

  @Override
  public void onClick(View v) {
    if (dataUrl == null) return;
    onShare();
  }
}
