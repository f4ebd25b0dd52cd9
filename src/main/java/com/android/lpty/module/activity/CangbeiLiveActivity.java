/*
 * Plays a live stream and titles the screen with the room's name. onCreate starts the VideoView on
 * the "playUrl" extra and at the same time requests the room detail for "detailID". onDestroy
 * stops playback.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.base.BaseActivity;

/**
 * 直播间：extra "playUrl" 为拉流地址，"detailID" 为房间 id（取房间名作标题）
 */
public class CangbeiLiveActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.video_live)
    VideoView videoLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cangbei_live_room);
        ButterKnife.bind(this);
        videoLive.setVideoPath(getIntent().getStringExtra("playUrl"));
        // Playback starts before the detail request returns, so the video does not wait on the
        // title lookup.
        videoLive.start();
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getLiveDetail(getIntent().getStringExtra("detailID")), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onNext(UserInfoModel model) {
                // The title is set only when retCode is 0 and data is present; otherwise txtTitle
                // keeps its layout text.
                if (model.retCode == 0 && model.data != null) {
                    txtTitle.setText(model.data.name);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy, while videoLive is still assigned.
        videoLive.stopPlayback();
        super.onDestroy();
    }
}
