/*
 * Binds ProductScanActivity's list_friend view to its listFriend field, using the decor view or a
 * given root, and unbind clears that field once and throws on a second call.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class ProductScanActivity_ViewBinding implements Unbinder {
  private ProductScanActivity target;

  /**
   * The default root is the window's decor view, so the content view must be set first.
   */
  @UiThread
  public ProductScanActivity_ViewBinding(ProductScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductScanActivity_ViewBinding(ProductScanActivity target, View source) {
    this.target = target;

    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
  }
}
