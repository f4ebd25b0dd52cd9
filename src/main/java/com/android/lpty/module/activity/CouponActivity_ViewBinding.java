/*
 * Assigns CouponActivity's MagicIndicator and ViewPager from tab_task and vp_task. unbind nulls
 * both fields and throws on a second call.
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

/**
 * Binds the tab strip and the pager of activity_coupon_tabs.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // The source defaults to the window's decor view, which holds activity_coupon_tabs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // Throws if tab_task is missing or is not a MagicIndicator; vp_task must likewise be a
    // ViewPager.
    target.tabLayoutTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabLayoutTask'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.tabLayoutTask = null;
    target.viewPager = null;
  }
}
