/*
 * Binds PaimaiActivity's indicator and pager fields to their layout views and clears them again on
 * unbind. Construction throws if either id is missing or has the wrong type, and a second unbind
 * throws IllegalStateException.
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

public class PaimaiActivity_ViewBinding implements Unbinder {
  private PaimaiActivity target;

  @UiThread
  public PaimaiActivity_ViewBinding(PaimaiActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaimaiActivity_ViewBinding(PaimaiActivity target, View source) {
    this.target = target;

    target.indicatorPaimai = Utils.findRequiredViewAsType(source, R.id.indicator_paimai, "field 'indicatorPaimai'", MagicIndicator.class);
    target.pagePaimai = Utils.findRequiredViewAsType(source, R.id.page_paimai, "field 'pagePaimai'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaimaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorPaimai = null;
    target.pagePaimai = null;
  }
}
