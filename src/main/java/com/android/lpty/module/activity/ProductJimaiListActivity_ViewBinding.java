/*
 * Fills ProductJimaiListActivity's one bound field, listFriend, by id, and unbind sets it back to
 * null; a second unbind throws.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class ProductJimaiListActivity_ViewBinding implements Unbinder {
  private ProductJimaiListActivity target;

  @UiThread
  public ProductJimaiListActivity_ViewBinding(ProductJimaiListActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductJimaiListActivity_ViewBinding(ProductJimaiListActivity target, View source) {
    this.target = target;

    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductJimaiListActivity target = this.target;
    // Clearing target first makes the next unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
  }
}
