package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds OrderListActivity's views: the constructor finds the tab indicator (id indicator_order)
 * and the view pager (id list_order) in the given root and assigns them to the activity's fields.
 * unbind clears both fields and the stored target.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no root given, the window's decor view is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.tabLayoutTask = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'tabLayoutTask'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Calling unbind a second time fails here because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutTask = null;
    target.viewPager = null;
  }
}
