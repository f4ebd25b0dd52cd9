/*
 * Finds the tab strip and the pager of RedPaperActivity by id when ButterKnife.bind runs, and sets
 * both fields back to null on unbind.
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

public class RedPaperActivity_ViewBinding implements Unbinder {
  private RedPaperActivity target;

  @UiThread
  public RedPaperActivity_ViewBinding(RedPaperActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPaperActivity_ViewBinding(RedPaperActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or its view has a different type.
    target.tabLayoutTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabLayoutTask'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPaperActivity target = this.target;
    // Bindings can be cleared once only; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutTask = null;
    target.viewPager = null;
  }
}
