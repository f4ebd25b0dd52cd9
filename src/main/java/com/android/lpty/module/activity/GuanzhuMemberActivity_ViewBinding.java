/*
 * Binds GuanzhuMemberActivity's list field to the list_friend view, failing if that view is
 * missing or of another type. unbind clears that one field and throws if the bindings were already
 * cleared.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class GuanzhuMemberActivity_ViewBinding implements Unbinder {
  private GuanzhuMemberActivity target;

  @UiThread
  public GuanzhuMemberActivity_ViewBinding(GuanzhuMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for list_friend; the one-argument constructor passes the window's
   * decor view here.
   */
  @UiThread
  public GuanzhuMemberActivity_ViewBinding(GuanzhuMemberActivity target, View source) {
    this.target = target;

    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanzhuMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
  }
}
