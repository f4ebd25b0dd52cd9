/*
 * Binds MeZuliActivity's list view: the constructor finds the view with id list_friend in the
 * given root and assigns it to the activity's field, and unbind clears both that field and the
 * stored target.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class MeZuliActivity_ViewBinding implements Unbinder {
  private MeZuliActivity target;

  @UiThread
  public MeZuliActivity_ViewBinding(MeZuliActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeZuliActivity_ViewBinding(MeZuliActivity target, View source) {
    this.target = target;

    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeZuliActivity target = this.target;
    // Calling unbind twice fails here because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
  }
}
