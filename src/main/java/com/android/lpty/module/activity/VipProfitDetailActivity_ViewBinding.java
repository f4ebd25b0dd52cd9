/*
 * Binds VipProfitDetailActivity's tab indicator and pager fields to views found under a root, and
 * throws if either id is missing or has the wrong type. unbind clears both fields and may run only
 * once, because a second call finds target already null and throws.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VipProfitDetailActivity_ViewBinding implements Unbinder {
  private VipProfitDetailActivity target;

  @UiThread
  public VipProfitDetailActivity_ViewBinding(VipProfitDetailActivity target) {
    // Searches from the window's decor view, so setContentView must be called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipProfitDetailActivity_ViewBinding(VipProfitDetailActivity target, View source) {
    this.target = target;

    target.tabLayoutTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabLayoutTask'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipProfitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutTask = null;
    target.viewPager = null;
  }
}
