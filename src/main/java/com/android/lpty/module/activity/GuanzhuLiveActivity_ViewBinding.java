/*
 * Binds GuanzhuLiveActivity's list field to the list_friend view, failing if that view is absent
 * or is not a PulltoRefreshRecyclerView. There is no click wiring, and unbind only clears that
 * field and rejects a second call.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class GuanzhuLiveActivity_ViewBinding implements Unbinder {
  private GuanzhuLiveActivity target;

  @UiThread
  public GuanzhuLiveActivity_ViewBinding(GuanzhuLiveActivity target) {
    // Uses the window's decor view as the root that is searched for list_friend.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanzhuLiveActivity_ViewBinding(GuanzhuLiveActivity target, View source) {
    this.target = target;

    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanzhuLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
  }
}
