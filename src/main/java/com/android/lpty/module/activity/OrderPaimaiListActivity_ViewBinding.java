/*
 * Binds the activity's three view fields to the views with matching ids under a root view, and
 * clears them again on unbind.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderPaimaiListActivity_ViewBinding implements Unbinder {
  private OrderPaimaiListActivity target;

  /**
   * Searches the window's decor view, so it must run after setContentView has inflated the layout.
   */
  @UiThread
  public OrderPaimaiListActivity_ViewBinding(OrderPaimaiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaimaiListActivity_ViewBinding(OrderPaimaiListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.tabLayoutTask = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'tabLayoutTask'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'viewPager'", ViewPager.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaimaiListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutTask = null;
    target.viewPager = null;
    target.txtTitle = null;
  }
}
