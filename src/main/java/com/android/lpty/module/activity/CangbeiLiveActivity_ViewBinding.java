/*
 * Assigns the activity's title text and video view from the source view. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

/**
 * Binds the room title and the video view of activity_cangbei_live_room.
 */
public class CangbeiLiveActivity_ViewBinding implements Unbinder {
  private CangbeiLiveActivity target;

  @UiThread
  public CangbeiLiveActivity_ViewBinding(CangbeiLiveActivity target) {
    // Looks the views up in the window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CangbeiLiveActivity_ViewBinding(CangbeiLiveActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // video_live must be a VideoView in activity_cangbei_live_room, otherwise the cast in
    // findRequiredViewAsType throws.
    target.videoLive = Utils.findRequiredViewAsType(source, R.id.video_live, "field 'videoLive'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CangbeiLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.txtTitle = null;
    target.videoLive = null;
  }
}
