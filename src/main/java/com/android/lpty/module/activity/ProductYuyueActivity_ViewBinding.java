/*
 * Binds the list view of ProductYuyueActivity by its id when ButterKnife.bind runs, and clears it
 * again on unbind.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class ProductYuyueActivity_ViewBinding implements Unbinder {
  private ProductYuyueActivity target;

  @UiThread
  public ProductYuyueActivity_ViewBinding(ProductYuyueActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductYuyueActivity_ViewBinding(ProductYuyueActivity target, View source) {
    this.target = target;

    // Throws if list_friend is missing from the layout or is not a PulltoRefreshRecyclerView.
    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductYuyueActivity target = this.target;
    // Bindings can be cleared once only; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
  }
}
