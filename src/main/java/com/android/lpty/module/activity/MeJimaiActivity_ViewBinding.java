/*
 * Binds the list_friend view of MeJimaiActivity into its listFriend field when constructed, and
 * clears that field in unbind, which may run only once.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class MeJimaiActivity_ViewBinding implements Unbinder {
  private MeJimaiActivity target;

  @UiThread
  public MeJimaiActivity_ViewBinding(MeJimaiActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeJimaiActivity_ViewBinding(MeJimaiActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if list_friend is absent or is not a PulltoRefreshRecyclerView.
    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeJimaiActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
  }
}
