/*
 * Fills ProductGuanzhuActivity's four bound view fields by id from a view tree, and unbind sets
 * them back to null. Bindings can be cleared once; a second unbind throws.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class ProductGuanzhuActivity_ViewBinding implements Unbinder {
  private ProductGuanzhuActivity target;

  @UiThread
  public ProductGuanzhuActivity_ViewBinding(ProductGuanzhuActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductGuanzhuActivity_ViewBinding(ProductGuanzhuActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once, with the
    // field name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.listGuanzhuProduct = Utils.findRequiredViewAsType(source, R.id.list_guanzhu_product, "field 'listGuanzhuProduct'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGuanzhuActivity target = this.target;
    // Clearing target first makes any later unbind fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.txtTitle = null;
    target.rlNav = null;
    target.listGuanzhuProduct = null;
  }
}
