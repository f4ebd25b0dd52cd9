/*
 * Connects HelpActivity's listFriend field to the PulltoRefreshRecyclerView with id list_friend,
 * searching the window's decor view unless another root is given. unbind() empties the field, and
 * a second call throws IllegalStateException.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the check above.
    this.target = null;

    target.listFriend = null;
  }
}
